/*
 * Expand/collapse arrow icon that rotates half a turn whenever its state changes. It starts closed
 * with a tinted close drawable. animateToState runs a 150 ms rotation, and when it ends the view's
 * rotation is set to the new state's degree.
 */
package com.samsung.android.bixby.companionui.widget.marketplace

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.animation.Animation
import android.view.animation.PathInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import com.samsung.android.bixby.companionui.R

class ExpandWidget : ImageView {
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        setImageResource(R.drawable.companionui_expand_close)
        imageTintList = ColorStateList.valueOf(context.getColor(R.color.companionui_expand_icon_color))
    }

    /**
     * The argument is used as a string resource id. The result is that string, a comma, and the
     * localized button word.
     */
    fun buildContentDescription(closeState: Int): String {
        return context.getString(closeState) + ", " + context.getString(R.string.companionui_button)
    }

    @JvmField
    var state: ExpandState? = ExpandState.Closed

    fun animateToState(nextState: ExpandState?) {
        // Passing the current state again, including null when the state is null, does nothing.
        if (nextState == state) {
            return
        }
        state = nextState

        // The rotation always runs from 0 to 180 degrees about the view's centre, whichever way
        // the state changes.
        RotateAnimation(0F, 180F, width / 2F, height / 2F).run {
            duration = 150
            interpolator = PathInterpolator(0.33F, 0F, 0.4F, 1F)
            // fillAfter holds the final frame until the end callback sets the rotation and cancels
            // the animation.
            fillAfter = true
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}

                // The resting angle is read when the animation ends.
                override fun onAnimationEnd(animation: Animation) {
                    rotation = state!!.degree.toFloat()
                    animation.cancel()
                }

                override fun onAnimationRepeat(animation: Animation) {}
            })
            startAnimation(this)
        }
    }
}
