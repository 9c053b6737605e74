/*
 * Switches an inner background view between a listening drawable and a masking background. It also
 * fades a gradient view in while streaming and out otherwise by animating the gradient view's
 * alpha. updateFullScreen picks which masking drawable backgroundDrawable returns, and
 * updateListening either shows the listening visuals or restores that masking drawable. The fields
 * animator and interruptible are shared by both branches of updateListening: interruptible is true
 * after a fade-in starts and false after a fade-out starts. A running fade in the requested
 * direction is therefore kept, while one in the other direction is cancelled and replaced.
 */
package com.samsung.android.bixby.agent.mainui.main.base.widget

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.PathInterpolator
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import databinding.StreamingBackgroundLayoutBinding
import com.samsung.android.bixby.res.R
import x.a_2

class StreamingBackgroundView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private val binding: StreamingBackgroundLayoutBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.streaming_background_layout, this, true)
    private var animator: ObjectAnimator? = null

    private var interruptible = true

    private val flexibleBackground: Drawable? =
        a_2.q(context, R.drawable.flexible_streaming_masking_background)

    private val fullScreenBackground: Drawable? =
        a_2.q(context, R.drawable.full_screen_streaming_masking_background)

    private var fullScreen = false

    /**
     * Read on every access, so the drawable follows the latest fullScreen value when
     * updateListening(false) restores it.
     */
    private val backgroundDrawable
        get() = if (fullScreen) fullScreenBackground else flexibleBackground

    fun updateFullScreen(value: Boolean) {
        fullScreen = value
        binding.backgroundView.background = backgroundDrawable
    }

    fun updateListening(streaming: Boolean) {
        if (streaming) {
            binding.backgroundView.background = context.getDrawable(R.drawable.listening_base_background)
            binding.gradientView.apply {
                if (alpha == 1f) {
                    // This only leaves apply; the gradient background below is still set and its
                    // AnimationDrawable restarted even when alpha is already 1.
                    return@apply
                }
                if (animator?.isStarted == true) {
                    if (interruptible) {
                        return@apply
                    }
                    animator?.cancel()
                }

                interruptible = true
                animator = ObjectAnimator
                    .ofFloat(this, "alpha", alpha, 1f)
                    .apply {
                        // Duration scales with the distance left to travel: from alpha 0.4 it is
                        // 250 * 0.6 = 150 ms, and from 0 it is the full 250 ms.
                        duration = (250 * (1 - alpha)).toLong()
                        interpolator = PathInterpolator(0.6f, 0f, 0.83f, 0.83f)
                        start()
                    }
            }.background = context.getDrawable(R.drawable.listening_gradient_animation_background)
            (binding.gradientView.background as AnimationDrawable).apply {
                setEnterFadeDuration(350)
                setExitFadeDuration(350)
                start()
            }
        } else {
            binding.gradientView.apply {
                if (alpha == 0f) {
                    return@apply
                }
                if (animator?.isStarted == true) {
                    if (!interruptible) {
                        return@apply
                    }
                    animator?.cancel()
                }

                interruptible = false
                animator = ObjectAnimator
                    .ofFloat(this, "alpha", alpha, 0f)
                    .apply {
                        // From alpha 0.5 the fade-out lasts 200 * 0.5 = 100 ms, and from full
                        // opacity it lasts 200 ms.
                        duration = (200 * alpha).toLong()
                        interpolator = PathInterpolator(0.6f, 0f, 0.83f, 0.83f)
                        start()
                    }
            }
            binding.backgroundView.background = backgroundDrawable
        }
    }
}
