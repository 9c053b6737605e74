/*
 * Keeps the maximum line count equal to an integer resource, which can differ per configuration,
 * by re-reading it after each configuration change and after each measure pass.
 */
package com.samsung.android.bixby.companionui.widget

import com.samsung.android.bixby.companionui.R

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.widget.TextView

class ResponsiveTextView constructor(context: Context, attrs: AttributeSet?) :
    TextView(context, attrs) {
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val maxLines = resources.getInteger(R.integer.companionui_card_subtext_max_lines)
        if (getMaxLines() != maxLines) {
            setMaxLines(maxLines)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val maxLines = resources.getInteger(R.integer.companionui_card_subtext_max_lines)
        // setMaxLines requests a new layout, so calling it only when the value differs keeps
        // onMeasure from triggering layout passes over and over.
        if (getMaxLines() != maxLines) {
            setMaxLines(maxLines)
        }
    }
}
