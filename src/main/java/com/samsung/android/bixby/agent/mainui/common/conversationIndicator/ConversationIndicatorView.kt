/*
 * Indicator view that shrinks to 0.9 scale while pressed and returns to full size on release. It
 * also switches its motion and accessibility description when given a new conversation state.
 * Touch handling only adds the scale animation, and every event is still handed to the base view.
 */
package com.samsung.android.bixby.agent.mainui.common.conversationIndicator

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.animation.PathInterpolator

import com.samsung.android.bixby.agent.commonui.indicator.IndicatorView
import com.samsung.context.sdk.samsunganalytics.internal.sender.b_2

class ConversationIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : IndicatorView(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Both the press and release animations share this one interpolator, so the two directions
         * follow the same curve.
         */
        private val interpolator = PathInterpolator(0.22f, 0.25f, 0f, 1f)
    }

    private var state: ConversationIndicatorState = ConversationIndicatorState.Idle

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when(event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Stopping the running animation first means the shrink starts from whatever scale
                // a half-finished release left behind.
                animate().cancel()
                animate().scaleX(0.9f)
                    .scaleY(0.9f)
                    .setDuration(450)
                    .setInterpolator(interpolator)
                    .start()
            }
            MotionEvent.ACTION_UP -> {
                animate().cancel()
                animate().scaleX(1f)
                    .scaleY(1f)
                    .setDuration(450)
                    .setInterpolator(interpolator)
                    .start()
            }
        }
        // The base result is returned unchanged, so the scale effect does not alter how the event
        // is consumed.
        return super.onTouchEvent(event)
    }

    fun setIndicatorState(state: ConversationIndicatorState) {
        changeMotion(state.motion)
        // -1 means the state has no content description
        contentDescription = if (state.contentDescriptionRes == -1) {
            ""
        } else {
            // The resource is resolved through the context that b_2.y returns, not through the
            // view's own context.
            b_2.y(context).resources.getString(state.contentDescriptionRes)
        }
        this.state = state
    }
}
