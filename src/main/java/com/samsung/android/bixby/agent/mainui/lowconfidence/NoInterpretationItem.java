/*
 * Builds one tappable row of the no-interpretation card, inflating it into the parent binding's
 * content container. The title goes into the caption, the subtitle into the title view, and the
 * icon URL into a circular image. Tapping the row opens the details screen for the row's capsule.
 * render() inflates only on its first call and reuses that binding afterwards. updateText() may
 * come before or after render(), because the subtitle is stored and only written to the view once
 * a binding exists.
 */
package com.samsung.android.bixby.agent.mainui.lowconfidence;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.ImageUtil;
import com.samsung.android.bixby.agent.mainui.binding.FlexNoInterpretationBinding;
import com.samsung.android.bixby.agent.mainui.binding.FlexNoInterpretationItemBinding;
import com.samsung.android.bixby.agent.mainui.util.MainUiAnalytics;
import com.samsung.android.bixby.agent.mainui.util.MainUiUtils;
import com.samsung.android.bixby.agent.mainui.common.bixbywindow.FlexWindow;
import com.samsung.android.bixby.agent.location.util.Vendor;

public class NoInterpretationItem {
    protected final Context context;
    private final String iconUrl;
    private final String capsuleId;
    private final String title;
    private String subtitle;
    private FlexNoInterpretationItemBinding binding;
    private final FlexNoInterpretationBinding parentBinding;

    private final FlexWindow window;

    public NoInterpretationItem(String title, String iconUrl, String capsuleId, Context context,
                                FlexNoInterpretationBinding parentBinding, FlexWindow window) {
        // Every string field is normalised, so later setText and isEmpty calls never receive null.
        this.title = nullToEmpty(title);
        this.iconUrl = nullToEmpty(iconUrl);
        this.capsuleId = nullToEmpty(capsuleId);
        subtitle = "";
        binding = null;
        this.context = context;
        this.parentBinding = parentBinding;
        this.window = window;
    }

    /**
     * The window is closed before the details screen is started; when no capsule id was given, an
     * empty id is passed because nullToEmpty replaced the null.
     */
    private void onItemClick(View view) {
        window.dismiss();
        MainUiAnalytics.logEvent3201();
        MainUiUtils.startCapsuleDetails(context, capsuleId);
    }

    String getCapsuleId() {
        return capsuleId;
    }

    /**
     * render() must have run first, because the binding is only created there.
     */
    void hide() {
        binding.iconView.setVisibility(View.GONE);
    }

    /**
     * The subtitle is kept even if no row exists yet, so a later render() shows it; a null hint
     * becomes an empty subtitle.
     */
    void updateText(String subTitle) {
        this.subtitle = nullToEmpty(subTitle);
        if (binding != null) {
            binding.titleView.setText(this.subtitle);
        }
    }

    void render() {
        if (binding == null) {
            binding = FlexNoInterpretationItemBinding.inflate(LayoutInflater.from(context), parentBinding.content, true);
        }

        binding.getRoot().setOnClickListener(v -> onItemClick(v));

        // An empty URL leaves the icon unloaded; any exception from image loading is only logged,
        // so the text fields below are still set.
        try {
            if (!TextUtils.isEmpty(iconUrl)) {
                ImageUtil.loadCircularImage(binding.secondIconView, iconUrl);
            }
        } catch (Exception e) {
            LogModule.MainUi.error("NoInterpretationServiceItem", e.getMessage());
        }

        binding.captionView.setText(title);
        binding.titleView.setText(subtitle);
        binding.secondIconView.setContentDescription(title);
        Vendor.getUiControl().applyIconStyle(binding.secondIconView);
    }

    String nullToEmpty(String value) {
        return value == null ? "" : value;
    }
}
