/*
 * Hosts a Compose animation inside a classic view: each attach to a window builds a fresh
 * ComposeView running AnimatedComposeView and adds it as a child, and each detach removes all
 * children again.
 */
package com.samsung.android.bixby.agent.mainui.widget.conversation.conversationarea.base

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.ComposeView

import kotlinx.coroutines.CoroutineScope

import overlay.OverlayScope

class StreamingGradientBackgroundView(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {

    var overlayScope: OverlayScope? = null

    val gradientState = mutableStateOf(false)

    val scope = CoroutineScope(AndroidUiDispatcher.Main)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val composeView = ComposeView(context).apply {
            setContent {
                AnimatedComposeView()
            }
        }
        addView(composeView)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Removing the ComposeView here means the next attach adds one new ComposeView instead of
        // stacking a second beside the old one.
        removeAllViews()
    }
}
