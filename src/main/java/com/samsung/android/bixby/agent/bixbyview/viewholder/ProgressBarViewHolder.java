/*
 * Shows a content value on a 0–100 progress bar, reading values up to 1 as fractions and larger
 * ones as percentages.
 */
package com.samsung.android.bixby.agent.bixbyview.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;

import com.samsung.android.bixby.agent.bixbyview.base.BaseViewHolder;
import com.samsung.android.bixby.agent.bixbyview.data.Content;
import com.samsung.android.bixby.agent.nativerenderer.R;

/**
 * A determinate bar; the item's value is a fraction from 0 to 1 (or a percentage above 1).
 */
public class ProgressBarViewHolder extends BaseViewHolder<Content> {
    public static final String TAG = "ProgressBarViewHolder";

    public ProgressBarViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setItem(Content item, boolean fullSize, String hAlign) {
        super.setItem(item, fullSize, hAlign);
        ProgressBar bar = itemView.findViewById(R.id.progress_bar_view);
        bar.setMax(100);
        // An empty or unparseable value leaves the bar at 0.
        float value = 0;
        if (!TextUtils.isEmpty(item.getValue())) {
            try {
                value = Float.parseFloat(item.getValue());
            } catch (NumberFormatException e) {
                value = 0;
            }
        }
        // Worked cases: "0.42" gives 42, "1" gives 100, "75" gives 75, "150" gives 150 and is
        // clamped to 100, and "-5" gives -500 and is clamped to 0.
        int progress = Math.round(value <= 1 ? value * 100 : value);
        bar.setProgress(Math.max(0, Math.min(100, progress)));
    }
}
