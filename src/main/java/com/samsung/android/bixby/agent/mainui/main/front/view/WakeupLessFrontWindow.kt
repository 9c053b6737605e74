/*
 * Shows a full-screen Compose front window for wakeup-less mode and keeps a separate hint window
 * in step with it through dispatched events. setUiOptionWithFlag and updateUiOption store the
 * UiOption before calling the superclass. onPrepare later reads that stored option to mark the
 * mode active, choose a delay and decide whether to send a SHOW hint event. onApplyWindowInsets
 * turns the display cutout into a status bar padding, and onWindowFocusChanged asks for a restart
 * for "call" senders. onShow subscribes to fold events and keeps the subscription in disposables,
 * which onDismiss clears while also hiding the hint and notifying the lifecycle notifier.
 */
package com.samsung.android.bixby.agent.mainui.main.front.view

import Xp.b_2
import activity.ActivityStarter
import analytics.ScreenLogger
import android.content.Context
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowInsets
import android.view.WindowManager
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.Dp
import com.samsung.android.bixby.agent.core.sdk.contract.UiOption
import com.samsung.android.bixby.agent.mainui.common.bixbywindow.BixbyWindow
import dispatch.EventDispatcher
import event.EventAction
import event.EventData
import event.EventType
import kotlinx.coroutines.flow.MutableStateFlow
import com.samsung.android.bixby.agent.mainui.view.lifecycle.ViewLifecycleNotifier
import com.samsung.android.bixby.agent.common.logging.LogModule as AppLogger
import notification.NotificationFactory
import params.Callback
import screen.ScreenUtils

class WakeupLessFrontWindow(context: Context) : BixbyWindow(context) {
    /**
     * Holds the fold subscription added in onShow; onDismiss clears it so the subscription does
     * not outlive the window.
     */
    private val disposables = b_2()
    private lateinit var layoutParams: WindowManager.LayoutParams
    private var uiOption: UiOption? = null
    /**
     * Set after a SHOW hint event is sent, so hideWakeupLessHintWindow sends at most one HIDE for
     * each SHOW.
     */
    private var wakeupLessHintVisible = false

    private val isWakeupLessActive = MutableStateFlow(false)
    private val delayMillis = MutableStateFlow(0L)
    private val displayCutoutHeight = MutableStateFlow(0)
    /**
     * The starting value depends on compact mode only; onApplyWindowInsets adjusts it once a
     * cutout height is known.
     */
    private val statusBarPadding = MutableStateFlow(Dp(if (ActivityStarter.isCompactMode()) 12f else 59f))

    /**
     * Must be assigned before createView, onShow or onDismiss run, or accessing this lateinit
     * property throws.
     */
    lateinit var viewLifecycleNotifier: ViewLifecycleNotifier

    private fun hideWakeupLessHintWindow() {
        if (wakeupLessHintVisible) {
            AppLogger.MainUi.info(TAG, "hideWakeupLessHintWindow")
            EventDispatcher.send(EventType.WAKEUP_LESS_HINT_VISIBILITY, EventData(EventAction.HIDE))
            wakeupLessHintVisible = false
        }
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        AppLogger.MainUi.info(TAG, "dispatchKeyEvent()")
        // Every key event counts as user interaction before normal dispatch.
        onUserInteraction()
        return super.dispatchKeyEvent(event)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        AppLogger.MainUi.info(TAG, "dispatchTouchEvent()")
        // Every touch counts as user interaction too, before normal dispatch.
        onUserInteraction()
        return super.dispatchTouchEvent(ev)
    }

    override fun buildLayoutParams(): WindowManager.LayoutParams {
        // The built params are kept in layoutParams as well as returned, and flags are cleared
        // with a mask so the flags added above stay set.
        layoutParams = Callback(context, fullName).apply {
            addFlags(152)
            flags = flags and 2097152.inv()
            type = 2407
            extendedMode = true
        }.build()
        fitsSystemWindows = false
        return layoutParams
    }

    override fun createView(inflater: LayoutInflater?): View {
        // The notifier hears about creation before the Compose content is built.
        viewLifecycleNotifier.notifyCreated()
        rootView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
        return ComposeView(context).apply {
            setContent { WakeupLessContainer(this@WakeupLessFrontWindow) }
        }
    }

    override fun onDismiss(clearCache: Boolean) {
        AppLogger.MainUi.info(TAG, "onDismiss")
        // The cleared callback is sent only when the cache is cleared, while the hidden callback
        // is sent on every dismissal.
        if (clearCache) viewLifecycleNotifier.notifyCleared()

        hideWakeupLessHintWindow()
        isWakeupLessActive.value = false
        disposables.e()
        viewLifecycleNotifier.notifyHidden()
        super.onDismiss(clearCache)
    }

    override fun onPrepare(uiOption: UiOption) {
        AppLogger.MainUi.info(TAG, "onPrepare")
        super.onPrepare(uiOption)

        isPrepared = true

        // Reads the stored field, not the parameter, so the option last set through
        // setUiOptionWithFlag or updateUiOption decides the outcome; if it is null, nothing below
        // runs.
        this.uiOption?.let {
            hideWakeupLessHintWindow()
            isWakeupLessActive.value = true

            val wakeupLess = (it as? UiOption.WakeupLess)
            // A sender of "call" gives a delay of 1200 ms; any other sender, or an option that is
            // not WakeupLess, gives 0.
            if (wakeupLess?.sender == "call") {
                delayMillis.value = 1200L
            } else {
                delayMillis.value = 0L
            }

            val sender = (this@WakeupLessFrontWindow.uiOption as? UiOption.WakeupLess)?.sender
            // The active flag and the delay are already set by this point, so an empty sender
            // leaves the mode active with no hint shown.
            if (sender.isNullOrEmpty()) {
                AppLogger.MainUi.error(TAG, "WakeupLess sender is empty. Do not show WakeupLess hint")
                return@let
            }

            AppLogger.MainUi.info(TAG, "showWakeupLessHintWindow")
            EventDispatcher.sendWithUiOption(EventType.WAKEUP_LESS_HINT_VISIBILITY, EventData(EventAction.SHOW), it)
            wakeupLessHintVisible = true
        }
    }

    override fun onApplyWindowInsets(insets: WindowInsets?): WindowInsets {
        insets?.let {
            systemUiVisibility = systemUiVisibility or View.SYSTEM_UI_FLAG_FULLSCREEN
            it.displayCutout?.let {
                val cutoutHeight = ScreenUtils.getCutoutHeight(display)
                AppLogger.MainUi.info(TAG, "onApplyWindowInsets() :$cutoutHeight")
                // Padding changes only when the cutout height changes. Compact mode gives 12 dp;
                // otherwise a height of 0 gives 59 dp and any other height gives 12 dp.
                if (displayCutoutHeight.value != cutoutHeight) {
                    displayCutoutHeight.value = cutoutHeight

                    if (ActivityStarter.isCompactMode()) {
                        statusBarPadding.value = Dp(12f)
                    } else if (displayCutoutHeight.value == 0) {
                        statusBarPadding.value = Dp(59f)
                    } else {
                        statusBarPadding.value = Dp(12f)
                    }
                }
            }
        }

        return super.onApplyWindowInsets(insets)
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        AppLogger.MainUi.info(TAG, "onWindowFocusChanged : $hasWindowFocus")

        uiOption?.let {
            // Losing focus while a WakeupLess option from "call" is stored sends a restart event
            // that carries that option.
            if (!hasWindowFocus && it is UiOption.WakeupLess && it.sender == "call") {
                EventDispatcher.sendWithUiOption(EventType.WAKEUP_LESS_RESTART, EventData(EventAction.SHOW), it)
            }
        }
    }

    override fun onShow(uiOption: UiOption?) {
        AppLogger.MainUi.info(TAG, "onShow")
        super.onShow(uiOption)

        ScreenLogger.logScreen("880")

        viewLifecycleNotifier.notifyShown()

        // Folding the device resets and closes the window; the subscription is added to
        // disposables so onDismiss can dispose of it.
        foldEventSource.observeFoldEvents()
            .subscribe { fold ->
                if (fold) {
                    resetWindowAndClose()
                }
            }.let {
                NotificationFactory.addDisposable(disposables, it)
            }
    }

    override fun setUiOptionWithFlag(uiOption: UiOption, openOnEdgeIcon: Boolean) {
        // The option is stored before the superclass call so that onPrepare and focus changes can
        // read it later.
        this.uiOption = uiOption
        super.setUiOptionWithFlag(uiOption, openOnEdgeIcon)
    }

    override fun updateUiOption(uiOption: UiOption?) {
        this.uiOption = uiOption
        super.updateUiOption(uiOption)
    }

    companion object {
        private const val TAG = "WakeupLessFrontWindow"
    }
}
