/*
 * A horizontal scroll view whose left fading edge strength is always zero, so only the right edge
 * can fade.
 */
package com.samsung.android.bixby.agent.mainui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.HorizontalScrollView

class RightOnlyFadingHorizontalScrollView : HorizontalScrollView {

    override fun getLeftFadingEdgeStrength(): Float {
        return 0f
    }

    /**
     * The two-argument form passes a default style of 0.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )
}
