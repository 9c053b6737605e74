/*
 * Preference row with a sensitivity seek bar, low, medium and high labels, and a callback that
 * gets each new step. onBindViewHolder looks up the views and stretches the widget frame to full
 * width. It then registers this object as the seek bar listener and calls onUpdateFinished, after
 * which setSensitivityLevel can reach the seek bar. The view fields are filled only at bind, so
 * setSensitivityLevel and setViewsEnabled need an earlier bind. Progress changes are checked
 * against the last reported value before the callback runs.
 */
package com.samsung.android.bixby.settings.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SeslSeekBar;
import androidx.preference.Preference;
import androidx.preference.PreferenceViewHolder;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.resources.LayoutIds;
import com.samsung.android.bixby.resources.StringResources;
import com.samsung.android.bixby.resources.ViewIds;

public class CustomSeekBarPreference extends Preference implements SeslSeekBar.OnSeekBarChangeListener {

    private SeslSeekBar seekBar;
    private static String logTag = "CustomSeekBarPreference";
    /**
     * Starts at -1 so that the first progress value is not taken for a repeat.
     */
    private int progress = -1;
    private UpdateCallback listener;
    private View progressView;
    private TextView titleView, summaryView, lowView, mediumView, highView;

    public CustomSeekBarPreference(Context context, AttributeSet attrs) {
        super(context, attrs);

        setWidgetLayoutResource(LayoutIds.settings_voice_wakeup_options_seekbar_preference);
    }

    /**
     * Runs on every bind because rows can be recycled, so the fields always point at the views
     * currently shown.
     */
    private void bindViews(PreferenceViewHolder holder) {
        titleView = (TextView) holder.findViewById(android.R.id.title);
        summaryView = (TextView) holder.findViewById(android.R.id.summary);
        lowView = (TextView) holder.findViewById(ViewIds.low);
        mediumView = (TextView) holder.findViewById(ViewIds.medium);
        highView = (TextView) holder.findViewById(ViewIds.high);
        seekBar = (SeslSeekBar) holder.findViewById(ViewIds.seek_bar);
        progressView = holder.findViewById(ViewIds.seek_bar_progress);
    }

    private void setViewsEnabled(boolean enabled) {
        // 0.4 is the dimmed alpha for a disabled row. The seek bar itself is not faded here, only
        // the labels and the progress view.
        float alpha = enabled ? 1.0f : 0.4f;

        titleView.setAlpha(alpha);
        summaryView.setAlpha(alpha);
        lowView.setAlpha(alpha);
        mediumView.setAlpha(alpha);
        highView.setAlpha(alpha);
        progressView.setAlpha(alpha);
    }

    @Override // androidx.appcompat.widget.SeslSeekBar.OnSeekBarChangeListener
    public void onStartTrackingTouch(SeslSeekBar seekBar) {

    }

    @Override // androidx.appcompat.widget.SeslSeekBar.OnSeekBarChangeListener
    public void onProgressChanged(SeslSeekBar seekBar, int progress, boolean fromUser) {
        // Without a listener the change is dropped and progress is not recorded, so the same value
        // is reported again once a listener is set.
        if (listener == null) {
            LogModule.Settings.error(logTag, "Listener is null!!");
            return;
        }

        // Skips repeats: moving from 1 to 1 sends nothing, while 1 to 2 gives one haptic tick and
        // one callback. fromUser is not checked, so setProgress calls from setSensitivityLevel
        // also reach the callback when the value changes.
        if (this.progress == progress) {
            return;
        }

        seekBar.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK);
        this.progress = progress;
        LogModule.Settings.info(logTag, "onProgressChanged() : " + this.progress);
        listener.onUpdateProgress(this.progress);
    }

    @Override  // androidx.appcompat.widget.SeslSeekBar.OnSeekBarChangeListener
    public void onStopTrackingTouch(SeslSeekBar seekBar) {

    }

    @Override // androidx.preference.Preference
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);

        bindViews(holder);

        LinearLayout.LayoutParams params =
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Full width and zero padding let the seek bar span the row instead of sitting in the
        // small trailing widget slot.
        holder.findViewById(android.R.id.widget_frame).setLayoutParams(params);
        holder.findViewById(android.R.id.widget_frame).setPadding(0, 0, 0, 0);

        // The row itself is kept out of accessibility so focus goes to the seek bar, which gets
        // its own description below.
        holder.itemView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);

        seekBar.setOnSeekBarChangeListener(this);
        // Called only after the seek bar listener is set, so progress set by the callback here is
        // reported through onProgressChanged.
        if (listener != null) {
            listener.onUpdateFinished();
        }

        seekBar.setContentDescription(getContext().getString(StringResources.settings_voice_wakeup_sensitivity_preference));

        setViewsEnabled(isEnabled());
    }

    public void setListener(UpdateCallback listener) {
        this.listener = listener;
    }

    /**
     * Accepts only 0, 1 or 2; any other level is ignored. seekBar is assigned only in bindViews,
     * so this needs a bind first.
     */
    public void setSensitivityLevel(int level) {
        if (level == 0) {
            seekBar.setProgress(0);
        } else if (level == 1) {
            seekBar.setProgress(1);
        } else if (level != 2) {
            return;
        } else {
            seekBar.setProgress(2);
        }
    }

    /**
     * After this, progress changes are logged as errors and not reported until setListener is
     * called again.
     */
    public void clearListener() {
        this.listener = null;
    }
}
