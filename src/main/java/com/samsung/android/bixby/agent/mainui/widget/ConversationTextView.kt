/*
 * A streaming multi-line text view that swaps in new text behind a short fade-out.
 */
package com.samsung.android.bixby.agent.mainui.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.animation.LinearInterpolator

class ConversationTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : MultiLineStreamingTextView(context, attrs, defStyleAttr) {

    fun setTemporaryText(message: String) {
        // Fades linearly from the current alpha to 0 over 200 ms. Only when the fade ends is the
        // text replaced and alpha snapped back to 1, so a view starting at 0.5 fades to 0 and then
        // shows the new text at full opacity.
        val animator = ObjectAnimator.ofFloat(this, "alpha", this.alpha, 0.0f)
        animator.duration = 200
        animator.interpolator = LinearInterpolator()
        animator.addListener(
            object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    text = message
                    alpha = 1.0f
                }
            }
        )
        animator.start()
    }
}
