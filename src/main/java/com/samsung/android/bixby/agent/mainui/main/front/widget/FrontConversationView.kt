/*
 * Wraps the conversation indicator in a FrameLayout and lets callers push indicator states and
 * screen rotation into it. Clicks on the indicator are reported to an optional listener. The
 * binding is inflated and attached to this view the first time any method touches it. The click
 * handler is installed in onAttachedToWindow, so clicks are only reported after the view has been
 * attached.
 */
package com.samsung.android.bixby.agent.mainui.main.front.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Surface
import android.widget.FrameLayout
import com.samsung.android.bixby.agent.commonui.conversationIndicator.ConversationIndicatorState
import databinding.FrontConversationBinding
import logging.Logger

class FrontConversationView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {
    /**
     * The lazy holder does no locking. The first access inflates the layout and adds it as a child
     * of this view.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        FrontConversationBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private var indicatorState: ConversationIndicatorState = ConversationIndicatorState.Idle

    var onTouchIndicatorListener: ((ConversationIndicatorState) -> Unit)? = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        binding.indicator.setOnClickListener { notifyIndicatorClicked() }
    }

    fun setIndicatorState(state: ConversationIndicatorState?) {
        state?.let {
            binding.indicator.setIndicatorState(state)

            // Two Streaming states in a row are neither logged nor stored, but the indicator still
            // receives every state on the line above. For example, Idle followed by Streaming is
            // logged and stored, while Streaming followed by Streaming is not.
            if ((state is ConversationIndicatorState.Streaming && (indicatorState is ConversationIndicatorState.Streaming)).not()) {
                Logger.MainUi.info(TAG, "handleIndicatorState() state on conv : $state")
                indicatorState = state
            }
        }
    }

    fun setScreenRotation(rotation: Int?) {
        rotation?.let {
            // ROTATION_0 puts the indicator at start-bottom, and any other value, such as
            // ROTATION_90, centres it at the bottom.
            val gravity = if (rotation == Surface.ROTATION_0) {
                Gravity.START or Gravity.BOTTOM
            } else {
                Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
            }
            (binding.indicator.layoutParams as LayoutParams).gravity = gravity
        }
    }

    private fun notifyIndicatorClicked() {
        // Reports the indicator's own current state, not the indicatorState field.
        onTouchIndicatorListener?.invoke(binding.indicator.state)
    }

    companion object {
        private const val TAG = "FrontConversationView"
    }
}
