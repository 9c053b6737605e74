/*
 * Shows a full-screen front window for wake-up-less mode that holds a hint and an info layout, and
 * closes itself on the first key or touch event. The layout is inflated and bound in onCreateView,
 * so binding must exist before onNewIntent or onStop use it. onStart marks the hint as visible and
 * subscribes to conversation-list visibility, and hideWakeupLessHintWindow sends one hide request
 * through EventDispatcher, then sends no more until the next onStart. The window's bundle carries
 * flags both ways: a position flag is read and cleared so the info layout shows once, and the
 * current focus state is written back.
 */
package com.samsung.android.bixby.agent.mainui.front.view

import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowInsets
import android.view.WindowManager
import androidx.databinding.f_2
import bindings.FullFrontWakeupLessLayoutBinding
import com.samsung.android.bixby.agent.R
import com.samsung.android.bixby.agent.mainui.common.bixbywindow.BixbyWindow
import com.samsung.android.bixby.agent.mainui.util.MainUiUtils
import com.samsung.android.bixby.assistanthome.util.PromotionUtils
import com.samsung.android.bixby.companion.repository.common.utils.CompanionRepositoryUtils
import com.samsung.android.bixby.companion.repository.common.utils.ConversationWindowFlags
import com.samsung.context.sdk.samsunganalytics.internal.sender.b_2
import conversationlist.ConversationListState
import dispatch.EventDispatcher
import flexevent.FlexEvent
import flexevent.LightboxVisibility
import flexevent.LightboxVisibilityRequest
import com.samsung.android.bixby.agent.common.logging.LogModule as BixbyLog
import stream.ObservableSubscriber
import windowparams.WindowParamsBuilder
import windowtype.WindowTypeResolver

class WakeupLessFrontWindow(context: Context) : BixbyWindow(context) {

    companion object {
        private const val DEFAULT_VALUE = 0
        private const val LOG_TAG = "WakeupLessFrontWindow"
    }

    /**
     * Assigned in onCreateView; onNewIntent and onStop read it, so they rely on the view having
     * been created first.
     */
    private lateinit var binding: FullFrontWakeupLessLayoutBinding
    private lateinit var layoutParams: WindowManager.LayoutParams
    /**
     * True from onStart until the first hide request, so the hint hide event goes out at most once
     * per start.
     */
    private var hintVisible = false

    override fun onCreate(bundle: Bundle) {
        BixbyLog.MainUi.info(LOG_TAG, "onCreate")
        super.onCreate(bundle)
        b_2.s0()
        isValidDevice = true
        PromotionUtils.updateResources(resources)
    }

    override fun onStart() {
        BixbyLog.MainUi.info(LOG_TAG, "onStart")
        super.onStart()
        b_2.u0()
        // Set before subscribing; otherwise a visibility update that arrives right after
        // subscribing would find the flag false and send no hide request.
        hintVisible = true
        val repository = CompanionRepositoryUtils.getCompanionRepository()
        val conversationListVisibility =
            ConversationListState.isConversationListOrRecentConversationVisible(this)
        // Only a true value acts; a false value leaves the hint as it is.
        ObservableSubscriber(conversationListVisibility, repository)
            .subscribe({ isVisibleConversationList: Boolean ->
                if (isVisibleConversationList) {
                    hideWakeupLessHintWindow()
                }
            })
    }

    override fun onNewIntent(intent: Bundle?) {
        BixbyLog.MainUi.info(LOG_TAG, "onNewIntent")
        super.onNewIntent(intent)
        // Handles the flag the same way as onCreateView: the title is refreshed every time, and
        // the info layout is shown only when the flag is set, after which the flag is cleared so a
        // later intent without it does not show the layout again.
        bundle.ifPresent { bundle ->
            bundle.apply {
                binding.wakeupLessInfoLayout.updateInfoTitle()
                if (getBoolean(ConversationWindowFlags.IS_WAKEUPLESS_AND_USER_POSITION_LONG, false)) {
                    binding.wakeupLessInfoLayout.showInfoLayout()
                    putBoolean(ConversationWindowFlags.IS_WAKEUPLESS_AND_USER_POSITION_LONG, false)
                }
            }
        }
    }

    override fun onStop() {
        BixbyLog.MainUi.info(LOG_TAG, "onStop")
        b_2.v0()
        // The hint and the info layout are both hidden before super.onStop, so the next start
        // begins with the info layout hidden unless the flag shows it again.
        hideWakeupLessHintWindow()
        binding.wakeupLessInfoLayout.hideInfoLayout()
        super.onStop()
    }

    override fun onDestroy() {
        BixbyLog.MainUi.info(LOG_TAG, "onDestroy")
        windowController.release()
        b_2.t0()
        super.onDestroy()
    }

    override fun onApplyWindowInsets(insets: WindowInsets?): WindowInsets {
        if (insets != null) {
            // Any non-null insets add the fullscreen flag to the existing flags; null insets pass
            // through unchanged.
            systemUiVisibility = systemUiVisibility or SYSTEM_UI_FLAG_FULLSCREEN
        }
        return super.onApplyWindowInsets(insets)
    }

    private fun hideWakeupLessHintWindow() {
        if (hintVisible) {
            BixbyLog.MainUi.info(LOG_TAG, "hideWakeupLessHintWindow")
            EventDispatcher.instance.send(
                FlexEvent.WAKEUP_LESS_HINT_VISIBILITY,
                LightboxVisibilityRequest(LightboxVisibility.HIDE, 2)
            )
            // Cleared after sending, so calls from both onStop and the subscription produce only
            // one request.
            hintVisible = false
        }
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        BixbyLog.MainUi.info(
            LOG_TAG,
            "onWindowFocusChanged : " + hasWindowFocus
        )
        // Records the focus state in the bundle when a bundle is present; without one the change
        // is only logged.
        bundle.ifPresent { bundle: Bundle ->
            bundle.putBoolean(
                ConversationWindowFlags.HAS_WINDOW_FOCUS,
                hasWindowFocus
            )
        }
    }

    override fun createLayoutParams(): WindowManager.LayoutParams {
        val builder = WindowParamsBuilder(context, WakeupLessFrontWindow::class.java.name).apply {
            this.extraFlags = this.extraFlags or 0x90

            addFlags(2097152)
            // the resolver is still invoked, but a fixed window type is applied
            WindowTypeResolver.instance.resolve()
            layoutType = 2407

            immersive = true
        }
        // The built params are kept in the field and returned; fitsSystemWindows is cleared so the
        // view does not pad its content for system bars.
        layoutParams = builder.build()
        fitsSystemWindows = false
        return layoutParams
    }

    override fun onCreateView(inflater: LayoutInflater): View {
        val root = inflater.inflate(
            R.layout.full_front_wakeup_less_layout,
            this, false
        ).apply {
            systemUiVisibility = SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
        }
        binding = f_2.b(root, R.layout.full_front_wakeup_less_layout) as FullFrontWakeupLessLayoutBinding
        binding.wakeupLessInfoLayout.apply {
            // The close and settings callbacks do the same thing and simply cancel the window.
            setPortraitOnly(true)
            setListener(object : WakeupLessInfoData.Callback {
                override fun onCloseSelected() {
                    cancelWindow()
                }

                override fun onSettingsSelected() {
                    cancelWindow()
                }

            })
        }
        // When the long-position flag is set, the info layout is shown and the flag is written
        // back as false, so it is acted on only once.
        bundle.ifPresent { bundle: Bundle ->
            bundle.apply {
                binding.wakeupLessInfoLayout.updateInfoTitle()
                if (getBoolean(ConversationWindowFlags.IS_WAKEUPLESS_AND_USER_POSITION_LONG, false)) {
                    binding.wakeupLessInfoLayout.showInfoLayout()
                    putBoolean(ConversationWindowFlags.IS_WAKEUPLESS_AND_USER_POSITION_LONG, false)
                }
            }
        }
        return root
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        BixbyLog.MainUi.info(LOG_TAG, "dispatchKeyEvent()")
        // Any key event closes the window and is still passed to the superclass for normal
        // dispatch.
        cancelWindow()
        MainUiUtils.logEvent("WakeupLessCommandWindow cancelWindow")
        return super.dispatchKeyEvent(event)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        BixbyLog.MainUi.info(LOG_TAG, "dispatchTouchEvent()")
        // As with keys, any touch closes the window and the event is still dispatched.
        cancelWindow()
        MainUiUtils.logEvent("WakeupLessCommandWindow cancelWindow")
        return super.dispatchTouchEvent(ev)
    }

}
