/*
 * Button view whose click starts the intent returned by g_2.o in one of three ways, chosen by
 * device and feature checks, and then passes any post-click Runnable to a ConsumerAdapter.
 * Inflation binds the layout, refreshes the promotion locale, wires the click through a
 * ViewClickListener with code 28 and adds an accessibility role description. Each attach to a
 * window refreshes the locale again if the stored promotion language differs from the current
 * primary locale, and then resets the button text from resources.
 */
package com.samsung.android.bixby.agent.mainui.widget;

import device.DeviceTypeChecker;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import com.bumptech.glide.g_2;
import com.samsung.android.bixby.agent.R;
import com.samsung.android.bixby.agent.commonui.utils.RoleDescriptionDelegate;
import com.samsung.android.bixby.assistanthome.util.PromotionUtils;

import intents.PendingIntentFlags;

import app.policy.BadgeType;

import launcher.ActivityLauncher;

import accessibility.ViewAccessibility;

import bindings.DiscoverViewBinding;

import listeners.ViewClickListener;

import java.util.Optional;

import consumers.ConsumerAdapter;

import com.samsung.android.bixby.agent.common.util.provision.FeatureFlags;

public class DiscoverView extends LinearLayout {

    public static final int DEFAULT_STATE = 0;

    /**
     * Always NONE, so setBadgeVisibility can only show the default badge.
     */
    public final BadgeType badgeType = BadgeType.NONE;
    public DiscoverViewBinding binding;
    /**
     * Optional; when null, nothing runs after a launch.
     */
    public Runnable clickPostAction;

    public DiscoverView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public DiscoverView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    public void setDiscoverClickPostAction(Runnable runnable) {
        clickPostAction = runnable;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Compares the stored promotion language tag with the first configured locale's tag; for
        // example "en-US" against "ko-KR" triggers a locale refresh before the text is set.
        String currentPromotionLang = PromotionUtils.getLanguageTag();
        // Index 0 of the locale list is the primary locale.
        String currentLang = getContext().getResources().getConfiguration().getLocales().get(DEFAULT_STATE).toLanguageTag();

        Boolean changedLang = Boolean.valueOf(!currentPromotionLang.equals(currentLang));

        if (changedLang) {
            PromotionUtils.updateLocale(getContext().getResources());
        }

        // Resetting the text on every attach keeps it in step with the current resources after a
        // locale change.
        binding.discoverText.setText(getDiscoverText());
    }

    public String getDiscoverText() {
        return getContext().getResources().getString(R.string.discover_button_description);
    }

    public final void launchDiscover() {

        Context context = getContext();
        // Three launch paths in priority order: start with launch options, send a PendingIntent
        // through FeatureFlags with an explicit class name, or fall back to ActivityLauncher.
        if (DeviceTypeChecker.supportsLaunchOptions(context)) {
            context.startActivity(g_2.o(context), DeviceTypeChecker.getLaunchOptions(context, null));
        } else if (FeatureFlags.isPendingIntentLaunchRequired(context)) {
            Intent intent = g_2.o(context);
            intent.setClassName(context, "com.samsung.android.bixby.assistanthome.main.AssistantHomeActivity");
            // Uses request code 0, with FLAG_CANCEL_CURRENT cancelling any earlier matching
            // PendingIntent so the new one carries this intent; the other flags come from
            // PendingIntentFlags.getFlags(false).
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntentFlags.getFlags(false) | PendingIntent.FLAG_CANCEL_CURRENT);
            FeatureFlags.sendPendingIntent(context, pendingIntent);
        } else {
            ActivityLauncher.launch(context, g_2.o(context));
        }

        // Runs after whichever launch path was taken; a null action is skipped.
        Optional.ofNullable(clickPostAction).ifPresent(new ConsumerAdapter(28));
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();

        LayoutInflater inflater = LayoutInflater.from(getContext());
        int bindingMarker = DiscoverViewBinding.BINDING_MARKER;
        DataBinderMapperImpl mapper = androidx.databinding.f_2.a;
        // The binding must exist before onAttachedToWindow, which writes to binding.discoverText.
        binding = (DiscoverViewBinding) ViewDataBinding.z(inflater, R.layout.discover_view, this, true, null);

        PromotionUtils.updateLocale(getContext().getResources());

        binding.discoverButton.setOnClickListener(new ViewClickListener(this, 28));
        binding.discoverButton.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        // Lets accessibility services announce the discover role description string for the
        // button.
        ViewAccessibility.setAccessibilityDelegate(binding.discoverButton, new RoleDescriptionDelegate(getContext().getString(R.string.discover_button_role_description), 1, 0));
    }

    /**
     * ICON shows only the icon badge and any other type shows only the default badge; the other
     * badge is always GONE, so at most one is visible.
     */
    private void setBadgeVisibility(boolean isVisible) {
        if (badgeType == BadgeType.ICON) {
            binding.iconBadge.setVisibility(isVisible ? View.VISIBLE : View.GONE);
            binding.defaultBadge.setVisibility(View.GONE);
        } else {
            binding.iconBadge.setVisibility(View.GONE);
            binding.defaultBadge.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
    }
}
