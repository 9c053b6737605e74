package com.samsung.android.bixby.companionui.widget.marketplace

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.animation.RotateAnimation
import android.widget.ImageView
import market.ExpandAnimationListener
import market.ExpandState
import motion.BezierInterpolator
import res.Colors
import res.Drawables
import res.Strings
import text.StringFormatter

class ExpandWidget : ImageView {
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        setImageResource(Drawables.companionui_expand_close)
        imageTintList = ColorStateList.valueOf(context.getColor(Colors.companionui_expand_icon_color))
    }

    /**
     * closeState is a string resource id, resolved with getString.
     */
    fun buildContentDescription(closeState: Int): String {
        return StringFormatter.concat(context.getString(closeState), ", ", context.getString(Strings.companionui_button))
    }

    @JvmField
    var state: ExpandState? = ExpandState.Closed

    fun animateToState(nextState: ExpandState?) {
        // Repeating the current state is ignored, so the icon does not rotate again.
        if (nextState == state) {
            return
        }
        state = nextState

        // Always rotates 0 to 180 degrees around the centre; fillAfter keeps the end pose once the
        // 150ms animation finishes.
        RotateAnimation(0F, 180F, width / 2F, height / 2F).run {
            duration = 150
            interpolator = BezierInterpolator(0.33F, 0F, 0.4F, 1F)
            fillAfter = true
            setAnimationListener(ExpandAnimationListener(this@ExpandWidget, 0))
            startAnimation(this)
        }
    }
}
