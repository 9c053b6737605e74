/*
 * Keeps this text view's maximum line count equal to an integer resource that can differ by
 * configuration, rereading it after each configuration change and after each measure pass.
 */
package com.samsung.android.bixby.assistanthome.main.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.widget.TextView;

import com.samsung.android.bixby.assistanthome.AssistantHomeDimenRes;

public final class ResponsiveTextView extends TextView {

    public ResponsiveTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The resource is read on every call so a value for the new configuration takes effect.
     * Comparing first matters because setMaxLines requests a new layout, and calling it with an
     * unchanged value from onMeasure would request layout on every pass.
     */
    private final void updateMaxLines() {
        int maxLines = getResources().getInteger(AssistantHomeDimenRes.assi_home_card_subtext_max_lines);
        if (getMaxLines() != maxLines) {
            setMaxLines(maxLines);
        }
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updateMaxLines();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Runs after the superclass measure, so a changed limit applies on the layout pass that
        // setMaxLines requests.
        updateMaxLines();
    }
}
