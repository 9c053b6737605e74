/*
 * Shows recognized speech text inside a shadowed content card above the screen's bottom edge.
 * Inflation sets up the binding, shadow colors on API 28 and above, the background, and a bottom
 * margin that grows when a navigation handler is present. setAsrText makes the view visible; it
 * hides the text when it is empty and otherwise fades it in.
 */
package com.samsung.android.bixby.agent.mainui.front.view

import android.animation.AnimatorSet
import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import com.samsung.android.bixby.agent.R
import com.samsung.android.bixby.agent.mainui.util.MainUiUtils
import databinding.FrontConversationBinding
import com.samsung.android.bixby.agent.common.logging.LogModule as BixbyLog
import navigation.NaviUtils

class FrontConversationView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    companion object {
        const val INITIAL_VALUE = 0
    }

    lateinit var binding: FrontConversationBinding

    private val asrShowingAnimator by lazy { AnimatorSet() }
    val bottomMargin by lazy { context.resources.getDimensionPixelSize(R.dimen.full_front_bottom_margin) }
    private val naviHandlerMargin by lazy { context.resources.getDimensionPixelSize(R.dimen.full_front_navi_handler_margin) }

    /**
     * Makes the text visible and updates it; only with animate does it start the content animator
     * and fade the text in.
     */
    fun showAsrText(text: String, isFinal: Boolean, animate: Boolean) {
        binding.asrText.apply {
            visibility = VISIBLE
            updateText(text, isFinal, animate)
        }

        if (animate) {
            asrShowingAnimator.apply {
                setTarget(binding.contentView)
                start()
            }

            // Fades the text to full opacity over 200 ms at a constant rate.
            binding.asrText.animate()
                .alpha(1.0f)
                .setDuration(200)
                .setInterpolator(LinearInterpolator())
                .start()
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        binding = FrontConversationBinding.inflate(LayoutInflater.from(context), this, true)
        binding.asrText.text = ""

        val color = context.getColor(R.color.full_front_content_view_shadow_color)
        binding.contentView.apply {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                outlineAmbientShadowColor = color
                outlineSpotShadowColor = color
            }
        }

        MainUiUtils.applyBackground(context, binding.frontConversationViewBackground)

        binding.contentView.layoutParams = (binding.contentView.layoutParams as ViewGroup.MarginLayoutParams).apply {
            // When a navigation handler is present, the handler margin is added to the base bottom
            // margin so the card clears it.
            bottomMargin = if (NaviUtils.hasNaviHandler(context)) {
                this@FrontConversationView.bottomMargin + naviHandlerMargin
            } else {
                this@FrontConversationView.bottomMargin
            }
        }

        setBackgroundResource(R.drawable.front_conversation_bg)
    }

    /**
     * Always shows the whole view; empty text hides only the text and clears it, and any other
     * text is shown as non-final with animation.
     */
    fun setAsrText(asrText: String) {
        BixbyLog.MainUi.log("FrontConversationView", "setAsrText")

        setVisibility(VISIBLE)
        if (asrText.isEmpty()) {
            binding.asrText.apply {
                visibility = GONE
                text = ""
            }
        } else {
            showAsrText(asrText, false, true)
        }
    }

    /**
     * Copies the cutout inset rectangle onto the padding view, one side each.
     */
    fun setCutoutPadding(rect: Rect) {
        binding.cutoutPaddingView.setPadding(rect.left, rect.top, rect.right, rect.bottom)
    }
}
