/*
 * Horizontal scroll view whose left fading edge always has zero strength, so no fade is drawn on
 * the left.
 */
package com.samsung.android.bixby.agent.mainui.widget.actioncenter

import android.content.Context
import android.util.AttributeSet
import android.widget.HorizontalScrollView

class ActionCenterHorizontalScrollView: HorizontalScrollView {
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun getLeftFadingEdgeStrength(): Float {
        return 0f
    }
}
