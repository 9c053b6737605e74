/*
 * Shows a toast-style window that is set untouchable and queues its destroy message two seconds
 * after creation and again after each new intent. The layout params use a fixed layout type and
 * the cover-window animation; they are handed to the base class, and the base class's params are
 * then returned.
 */
package com.samsung.android.bixby.agent.mainui.widget

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.databinding.f_2
import bindings.ToastViewBinding
import com.samsung.android.bixby.agent.R
import com.samsung.android.bixby.agent.mainui.common.bixbywindow.BixbyWindow
import com.samsung.android.bixby.agent.common.logging.LogModule as BixbyLog
import windowparams.WindowParamsBuilder

class BixbyToastWindow(context: Context) : BixbyWindow(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        BixbyLog.MainUi.info(LOG_TAG, "onCreate()")
        super.onCreate(savedInstanceState)
        // TOAST_DESTROY_MESSAGE is queued DESTROY_DELAY ms ahead; handling the message is left to
        // the base window.
        sendDelayedMessage(TOAST_DESTROY_MESSAGE, DESTROY_DELAY)
    }

    override fun onNewIntent(intent: Bundle?) {
        BixbyLog.MainUi.info(LOG_TAG, "onNewIntent()")
        super.onNewIntent(intent)
        sendDelayedMessage(TOAST_DESTROY_MESSAGE, DESTROY_DELAY)
    }

    override fun createLayoutParams(): WindowManager.LayoutParams {

        val builder = WindowParamsBuilder(context, BixbyToastWindow::class.java.name).apply {
            layoutType = 2009
            windowAnimations = R.style.animation_coverWindow
        }
        setBixbyWindowLayoutParams(builder.build())
        setWindowUntouchable(true)

        // The builder's params are handed to the base class before this call, so the returned
        // value comes from the base class rather than from builder.build() directly.
        return super.createLayoutParams()
    }

    override fun onCreateView(inflater: LayoutInflater): View {
        val root = inflater.inflate(R.layout.toast_view, this, false).apply {
            systemUiVisibility = SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
        }
        f_2.b(root, R.layout.toast_view) as ToastViewBinding
        return root
    }

    companion object {
        private const val LOG_TAG = "BixbyToastWindow"
        /**
         * Delay in milliseconds before the destroy message is delivered.
         */
        private const val DESTROY_DELAY = 2000L
        private const val TOAST_DESTROY_MESSAGE = 1
    }
}
