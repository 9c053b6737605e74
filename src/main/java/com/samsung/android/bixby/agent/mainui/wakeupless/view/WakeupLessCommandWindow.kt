/*
 * Window that keeps the screen on without taking touches or focus, draws a Compose screen at the
 * bottom centre and manages one companion hint window. The latest UiOption from onRequest or
 * onUpdate is kept in pendingUiOption; onShow, and onPrepare while already shown, use it to create
 * a WakeupLessHintWindow through the window manager, replacing any earlier one. hide, onDismiss
 * and any dispatched key or touch event close the hint and clear viewModel.isShowing, and
 * visibility changes are posted on the EventBus. onCreateLayoutParams stores its parameters in
 * bixbyWindowLayoutParams before returning the base result.
 */
package com.samsung.android.bixby.agent.mainui.wakeupless.view

import com.samsung.android.bixby.agent.data.analytics.AnalyticsLogger
import android.content.Context
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelLazy
import com.samsung.android.bixby.agent.core.sdk.contract.UiOption
import com.samsung.android.bixby.agent.mainui.R
import com.samsung.android.bixby.agent.mainui.common.bixbywindow.BixbyWindow
import com.samsung.android.bixby.agent.mainui.viewmodel.ViewModelFactory
import com.samsung.android.bixby.agent.event.EventBus
import event.EventType
import event.VisibilityEvent
import guide.UserGuideEvent
import kotlinx.coroutines.flow.update
import layoutparams.LayoutParamsBuilder
import com.samsung.android.bixby.agent.common.logging.LogModule as AppLogger
import panel.QuickPanelWindowUtil
import session.UserSessionHolder
import com.samsung.android.bixby.agent.mainui.view.lifecycle.ViewLifecycleNotifier
import viewmodel.WakeupLessCommandViewModel
import windowmanager.WindowCreateOption
import windowutil.HistoryFeedbackUtil

class WakeupLessCommandWindow(context: Context) : BixbyWindow(context) {
    companion object {
        const val NO_FLAG = 0
    }

    /**
     * Must be assigned before viewModel is first read, because the ViewModelLazy factory lambda
     * reads it at that moment.
     */
    lateinit var viewModelFactory: ViewModelFactory

    lateinit var viewLifecycleNotifier: ViewLifecycleNotifier

    /**
     * Created on first access and scoped to this window's viewModelStore.
     */
    private val viewModel: WakeupLessCommandViewModel by ViewModelLazy(
        WakeupLessCommandViewModel::class,
        { viewModelStore },
        { viewModelFactory },
        { defaultViewModelCreationExtras }
    )
    /**
     * Flags to strip from the layout parameters: the system-bar and no-limits flags when isDexMode
     * is true, else the screen-on flag when voice focus is shown, else nothing. Example: outside
     * isDexMode with voice focus hidden it yields 0, so the mask in onCreateLayoutParams leaves
     * flags unchanged.
     */
    private val removeFlag: Int
        get() {
            return if (UserSessionHolder.isDexMode(context)) {
                WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS or
                        WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
            } else if (viewModel.screenState.isVoiceFocusShown()) {
                WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
            } else {
                NO_FLAG
            }
        }

    private var hintWindow: BixbyWindow? = null
    private var pendingUiOption: UiOption? = null

    /**
     * Safe to call repeatedly: with no hint it does nothing, otherwise it hides the hint and drops
     * the reference so the next show creates a fresh one.
     */
    fun hideHintWindow() {
        hintWindow?.let { window ->
            AppLogger.MainUi.info(
                "WakeupLessCommandWindow", "hideWakeupLessHintWindow()"
            )
            window.hide()
            hintWindow = null
        }
    }


    /**
     * Nothing happens to the hint until a UiOption has arrived via onRequest or onUpdate, but the
     * visibility event is posted in every case.
     */
    fun showHintWindow() {
        pendingUiOption?.let {
            // Closing the old hint first means this field never holds more than one hint window.
            hideHintWindow()
            viewModel.isShowing.update { true }
            val uiOption = it
            // A non-WakeupLess option or a null sender becomes an empty string, which takes the
            // error branch and creates no hint, although isShowing has already been set to true.
            val sender = (uiOption as? UiOption.WakeupLess)?.sender.orEmpty()
            when {
                sender.isEmpty() -> {
                    AppLogger.MainUi.error("WakeupLessCommandWindow", "WakeupLess sender is empty. Do not show WakeupLess hint")
                }
                else -> {
                    AppLogger.MainUi.info(
                        "WakeupLessCommandWindow", "showWakeupLessHintWindow"
                    )
                    // The new window is kept in hintWindow so hideHintWindow can close it later.
                    bixbyWindowManager.createWindow(
                        WakeupLessHintWindow::class,
                        uiOption,
                        WindowCreateOption.DEFAULT
                    ).also { window -> hintWindow = window }.show(null)
                }
            }
        }

        EventBus.post(
            EventType.WAKE_UP_LESS_VISIBILITY_CHANGE,
            VisibilityEvent(0)
        )
    }

    /**
     * The hint is closed together with this window, so this path never leaves it on screen alone.
     */
    override fun hide() {
        viewModel.isShowing.update { false }
        hideHintWindow()
        super.hide()
    }

    /**
     * Only system-dialog, recent-key and home-key events dismiss the window; every other event is
     * ignored.
     */
    override fun onSystemEvent(event: UserGuideEvent) {
        when (event) {
             UserGuideEvent.SYSTEM_DIALOG, UserGuideEvent.RECENT_KEY, UserGuideEvent.HOME_KEY -> {
                 dismissByEvent(event)
            }
            else -> {}
        }
    }

    /**
     * Any key press hides the window, and the event is still passed on to the base dispatch.
     */
    override fun dispatchKeyEvent(ev: KeyEvent): Boolean {
        AppLogger.MainUi.info(
            "WakeupLessCommandWindow", "dispatchKeyEvent()"
        )
        hide()
        return super.dispatchKeyEvent(ev)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        AppLogger.MainUi.info(
            "WakeupLessCommandWindow", "dispatchTouchEvent()"
        )
        hide()
        return super.dispatchTouchEvent(ev)
    }

    override val dexWindowHeight: Int
        get() = context.resources.getDimensionPixelSize(R.dimen.dex_window_default_height)

    override val dexWindowWidth: Int
        get() = context.resources.getDimensionPixelSize(R.dimen.dex_wakeupless_window_width)

    override fun onCreateLayoutParams(): WindowManager.LayoutParams {
        AppLogger.MainUi.info(
            "WakeupLessCommandWindow", "onCreateLayoutParams()"
        )
        // Adds the full flag set first, then masks out removeFlag via flags = ~removeFlag & flags.
        // Example: with isDexMode true the system-bar and no-limits flags just added are cleared
        // again, leaving keep-screen-on, not-touchable and not-focusable.
        LayoutParamsBuilder(context, fullName).apply {
            addFlags(
                WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS or WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS or
                        WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON or WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE or
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
            )
            flags = removeFlag.inv() and flags
            format = 0
            gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
        }.build().apply {
            HistoryFeedbackUtil.windowHelper.applyCommonParams(this)
            // isDexMode chooses between the quick-panel parameters and the usual window type;
            // applyCommonParams runs in both cases.
            if (UserSessionHolder.isDexMode(context)) {
                QuickPanelWindowUtil.applyDexParams(
                    this@WakeupLessCommandWindow,
                    this
                )
            } else {
                HistoryFeedbackUtil.windowHelper.applyWindowType(this)
            }
            // Stored before the base call, whose result is what this override returns.
            bixbyWindowLayoutParams = this
        }
        return super.onCreateLayoutParams()
    }

    override fun onCreateView(inflater: LayoutInflater?): View {
        AppLogger.MainUi.info(
            "WakeupLessCommandWindow", "onCreateView()"
        )
        viewLifecycleNotifier.notifyCreate()
        // Lets the content lay out under the navigation bar area.
        rootView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
        return ComposeView(context).apply {
            setContent {
                BixbyTheme {
                    BixbyWindowBackground {
                        WakeupLessCommandScreen()
                    }
                }
            }
        }
    }

    /**
     * notifyRemove and the visibility event run only when the window is removed; hint teardown and
     * notifyDismiss run on every dismiss.
     */
    override fun onDismiss(isRemoved: Boolean) {
        if (isRemoved) {
            viewLifecycleNotifier.notifyRemove()
            EventBus.post(
                EventType.WAKE_UP_LESS_VISIBILITY_CHANGE,
                VisibilityEvent(8)
            )
        }
        viewModel.isShowing.update { false }
        hideHintWindow()
        viewLifecycleNotifier.notifyDismiss()
        super.onDismiss(isRemoved)
    }

    /**
     * A new option arriving while the window is already shown refreshes the hint at once;
     * otherwise onShow does it later.
     */
    override fun onPrepare(uiOption: UiOption) {
        super.onPrepare(uiOption)
        AppLogger.MainUi.info(
            "WakeupLessCommandWindow", "onPrepare()"
        )
        AnalyticsLogger.logEvent("280")
        if (isShown) {
            showHintWindow()
        }
    }

    override fun onShow(option: UiOption?) {
        AppLogger.MainUi.info(
            "WakeupLessCommandWindow", "onShow()"
        )
        super.onShow(option)
        viewLifecycleNotifier.notifyShow()

        showHintWindow()
    }

    override fun onRequest(uiOption: UiOption, isConcurrent: Boolean) {
        // Recorded before delegating; showHintWindow reads it afterwards.
        this.pendingUiOption = uiOption
        super.onRequest(uiOption, isConcurrent)
    }

    /**
     * A null option keeps the previous pendingUiOption instead of clearing it.
     */
    override fun onUpdate(option: UiOption?) {
        option?.let {
            this.pendingUiOption = it
        }
        super.onUpdate(option)
    }
}
