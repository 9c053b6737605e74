/*
 * Radio-button row with an icon that adds download, remove and update buttons and a progress
 * spinner to its widget area. A button is shown only when a click listener has been set for it.
 * The whole widget frame is hidden when no listener is set and no download is running. At bind,
 * the listeners and the checked state decide between one wide button and two narrow ones. On the
 * checked row with no update flagged, the remove button is dimmed and cannot be clicked. The
 * setters only store values, so changes show at the next bind.
 */
package com.samsung.android.bixby.settings.customview;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.preference.PreferenceViewHolder;

import com.samsung.android.bixby.agent.common.util.CommonUtils;
import com.samsung.android.bixby.resources.DrawableResources;
import com.samsung.android.bixby.resources.LayoutIds;
import com.samsung.android.bixby.resources.ViewIds;

public class RadioButtonPreferenceWithDownloadStateButton extends RadioButtonPreferenceWithIcon {
    private View.OnClickListener downloadListener;
    private View.OnClickListener removeListener;
    private View.OnClickListener updateListener;
    private boolean downloading = false;
    private boolean updateAvailable = false;

    /**
     * A null listener hides the button with GONE, so it takes up no space.
     */
    private void bindButton (View button, View.OnClickListener onClickListener) {
        if (onClickListener != null) {
            button.setOnClickListener(onClickListener);
            button.setVisibility(View.VISIBLE);
        } else {
            button.setVisibility(View.GONE);
        }
    }
    public RadioButtonPreferenceWithDownloadStateButton(Context context) {
        super(context);

        setWidgetLayoutResource(LayoutIds.settings_download_state_buttons);
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        View view = holder.itemView;

        // The frame shows if any button or the spinner could show. No listeners and no download
        // running hide the whole widget area.
        if (downloadListener != null || removeListener != null || updateListener != null || downloading) {
            holder.findViewById(android.R.id.widget_frame).setVisibility(View.VISIBLE);
        } else {
            holder.findViewById(android.R.id.widget_frame).setVisibility(View.GONE);
        }

        ImageView download = (ImageView) holder.findViewById(ViewIds.download_button);
        ImageView remove = (ImageView) holder.findViewById(ViewIds.remove_button);
        ImageView update = (ImageView) holder.findViewById(ViewIds.update_button);
        ProgressBar progressBar = (ProgressBar) holder.findViewById(ViewIds.progress_bar);

        // The spinner shows only while a download runs on an enabled row.
        if (downloading && isEnabled()) {
            progressBar.setVisibility(View.VISIBLE);
        } else {
            progressBar.setVisibility(View.GONE);
        }

        RadioButton button = (RadioButton) holder.findViewById(ViewIds.radio_button);
        float alpha = alphaFor(isEnabled());
        button.setAlpha(alpha);

        ViewGroup.LayoutParams remove_params = remove.getLayoutParams();
        ViewGroup.LayoutParams update_params = update.getLayoutParams();
        // No update listener: remove gets the 43 dp full icon. An update listener and either no
        // remove listener or the checked row with no update flagged: update gets the 43 dp full
        // icon. Otherwise both get 28 dp short icons side by side.
        if (updateListener == null) {
            remove_params.width = (int) CommonUtils.dpToPxInt(getContext(), 43);
            remove.setImageResource(DrawableResources.settings_radio_button_image_buttons_preference_ic_remove_full);
        } else if (!updateAvailable && isChecked() || updateListener != null && removeListener == null) {
            update_params.width = (int) CommonUtils.dpToPxInt(getContext(), 43);
            update.setImageResource(DrawableResources.settings_radio_button_image_buttons_preference_ic_update_full);
        } else {
            remove_params.width = (int) CommonUtils.dpToPxInt(getContext(), 28);
            remove.setImageResource(DrawableResources.settings_radio_button_image_buttons_preference_ic_remove_short);
            update_params.width = (int) CommonUtils.dpToPxInt(getContext(), 28);
            update.setImageResource(DrawableResources.settings_radio_button_image_buttons_preference_ic_update_short);
        }

        bindButton(download, downloadListener);
        bindButton(remove, removeListener);
        bindButton(update, updateListener);

        // This must come after bindButton, which would otherwise attach the remove listener again.
        // It leaves the checked row's remove button faded and unclickable while no update is
        // flagged.
        if (isChecked() && !updateAvailable) {
            remove.setAlpha(0.4f);
            remove.setOnClickListener(null);
        } else {
            remove.setAlpha(1f);
        }

        TextView summary = (TextView) holder.findViewById(android.R.id.summary);
        // An empty summary is set to GONE so it takes no space in the row.
        if (TextUtils.isEmpty(getSummary())) {
            summary.setVisibility(View.GONE);
        } else {
            summary.setVisibility(View.VISIBLE);
        }

        TextView titleView = (TextView) view.findViewById(android.R.id.title);
        titleView.setAlpha(alpha);
        summary.setAlpha(alpha);

        // The buttons follow the preference's enabled state, so a disabled row ignores taps on
        // them even when they are visible.
        download.setEnabled(isEnabled());
        remove.setEnabled(isEnabled());
        update.setEnabled(isEnabled());
    }

    public void setDownloadListener(View.OnClickListener listener) {
        downloadListener = listener;
    }

    public void setRemoveListener(View.OnClickListener listener) {
        removeListener = listener;
    }

    public void setUpdateListener(View.OnClickListener listener) {
        updateListener = listener;
    }

    private float alphaFor(boolean enabled) {
        return enabled ? 1f : 0.4f;
    }
}
