/*
 * Small translucent hint window pinned to the bottom centre, whose flags, system-UI visibility and
 * bottom margin depend on the sender stored in its view model and on whether the instance is the
 * WakeupLessFrontHintWindow subclass. onPrepare copies sender and timer data from a WakeupLess
 * UiOption into the view model, restarts the hint and re-applies the sender rules to the current
 * layout; onCreateLayoutParams applies the same helpers when the parameters are first built. A
 * hide requested before the window is attached is remembered in pendingDismiss and replayed from
 * onShow. Any key event also hides the command window found through the window manager.
 */
package com.samsung.android.bixby.agent.mainui.wakeupless.view

import android.content.Context
import android.content.pm.ActivityInfo
import android.graphics.PixelFormat
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelLazy
import com.samsung.android.bixby.agent.core.sdk.contract.UiOption
import com.samsung.android.bixby.agent.mainui.R
import com.samsung.android.bixby.agent.mainui.common.bixbywindow.BixbyWindow
import device.DeviceUtils
import com.samsung.android.bixby.agent.mainui.viewmodel.ViewModelFactory
import disposable.Subscription
import com.samsung.android.bixby.agent.common.logging.LogModule as AppLogger
import packages.PackageUtils
import panel.QuickPanelWindowUtil
import session.UserSessionHolder
import utils.dpToPx
import com.samsung.android.bixby.agent.mainui.view.lifecycle.ViewLifecycleNotifier
import viewmodel.WakeupLessHintViewModel
import windowutil.HistoryFeedbackUtil

open class WakeupLessHintWindow(context: Context) : BixbyWindow(context) {

    companion object {

        /**
         * Foreground packages that get the smaller bottom margin when the sender is call.
         */
        private val CALL_APP_PACKAGES = setOf(
            "com.skt.skaf.l001mtm091",
            "com.skt.tmap.ku"
        )
    }

    /**
     * Must be assigned before viewModel is first read, because the ViewModelLazy factory lambda
     * reads it at that moment.
     */
    lateinit var viewModelFactory: ViewModelFactory

    lateinit var viewLifecycleNotifier: ViewLifecycleNotifier

    /**
     * Set only by hide while detached, and cleared once onShow has run it.
     */
    private var pendingDismiss: Runnable? = null

    private val viewModel: WakeupLessHintViewModel by ViewModelLazy(
        WakeupLessHintViewModel::class,
        { viewModelStore },
        { viewModelFactory },
        { defaultViewModelCreationExtras }
    )
    private val disposables = Subscription()

    /**
     * Returns early when isDexMode is true. For sender call both hide-navigation flags are ORed
     * in; for any other sender both are masked out, leaving the other visibility bits untouched.
     * Example: visibility 0 with sender call gives the two flags combined.
     */
    fun applySystemUiVisibility() {
        if (UserSessionHolder.isDexMode(context)) {
            return
        }

        val uiVisibility = rootView.systemUiVisibility

        val newFlags = if (viewModel.sender == "call") {
            uiVisibility or (View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
        } else {
            uiVisibility and (View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION).inv()
        }

        rootView.systemUiVisibility = newFlags
    }

    /**
     * The front variant returns 65 as is, with no dp conversion; other cases are dp values
     * converted to pixels: call with a listed foreground package gives 8, call otherwise 56, any
     * other sender 13.
     */
    private fun getBottomMargin(): Int {

        if (this is WakeupLessFrontHintWindow) {
            return 65
        }

        val defaultMargin = when (viewModel.sender) {
            "call" -> {
                val primaryPackage = PackageUtils.getForegroundPackage(context)
                if (CALL_APP_PACKAGES.contains(primaryPackage)) 8 else 56
            }
            else -> 13
        }

        return defaultMargin.dpToPx(context).toInt()
    }

    /**
     * The front variant always uses 2407; every other instance uses the helper's window type.
     */
    private fun getBixbyClientWindowType(): Int {
        val windowType = HistoryFeedbackUtil.windowHelper.getWindowType(context)

        val bixbyClientWindowType = when {
            this is WakeupLessFrontHintWindow -> {
                2407
            }
            else -> windowType
        }

        AppLogger.MainUi.info(
            "WakeupLessHintWindow", "getBixbyClientWindowType(): $bixbyClientWindowType"
        )
        return bixbyClientWindowType
    }

    /**
     * When detached, the base hide still runs now, and the same hide is also queued to run again
     * from onShow.
     */
    override fun hide() {
        if (!isAttachedToWindow) {
            AppLogger.MainUi.info(
                "WakeupLessHintWindow", " hide() called: isAttachedToWindow()? false"
            )
            // Replayed from onShow() once the window is attached.
            pendingDismiss = Runnable { hide() }
        }
        super.hide()
    }

    /**
     * Written as an extension so it works both on newly built parameters and on the existing
     * layoutParams in onPrepare. Non-front call windows become fullscreen and not-touch-modal and
     * lose not-focusable, so they can take focus; the front variant and all other senders keep
     * not-focusable and drop fullscreen.
     */
    private fun WindowManager.LayoutParams.setCustomizedParamsForSender() {
        if (UserSessionHolder.isDexMode(context)) {
            return
        }
        when (viewModel.sender) {
            "call" -> {
                if (this@WakeupLessHintWindow !is WakeupLessFrontHintWindow) {
                    flags = (flags or (WindowManager.LayoutParams.FLAG_FULLSCREEN or
                            WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)) and WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE.inv()
                } else {
                    flags = (flags or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) and WindowManager.LayoutParams.FLAG_FULLSCREEN.inv()
                }
            }
            else -> {
                flags = (flags or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) and
                        WindowManager.LayoutParams.FLAG_FULLSCREEN.inv()
            }
        }
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        AppLogger.MainUi.info(
            "WakeupLessHintWindow", "dispatchKeyEvent() + ${event}"
        )
        // Any key event closes the command window if the window manager still holds one, then
        // dispatches normally.
        bixbyWindowManager.findWindow(WakeupLessCommandWindow::class)?.let {
            bixbyWindowManager.hideWindow(it)
        }
        return super.dispatchKeyEvent(event)
    }

    override val dexWindowHeight: Int
        get() = context.resources.getDimensionPixelSize(R.dimen.dex_wakeupless_hint_window_height)

    override val dexWindowWidth: Int
        get() = context.resources.getDimensionPixelSize(R.dimen.dex_window_default_width)

    override fun onCreateLayoutParams(): WindowManager.LayoutParams {
        AppLogger.MainUi.info(
            "WakeupLessHintWindow", "onCreateLayoutParams()"
        )
        // Height is fixed at 40 dp converted to pixels, while the width wraps the content.
        return (40.dpToPx(context)).let { defaultHeight ->
            val type = getBixbyClientWindowType()
            WindowManager.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, defaultHeight.toInt(), type, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT
            ).apply {
                // Non-tablet devices are locked to portrait; tablets keep the default orientation.
                if (!DeviceUtils.isTablet()) {
                    screenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                }
                // Sender flags are applied after the constructor flag so they can remove
                // not-focusable, and gravity and y are set after the common and isDexMode
                // parameters so those cannot override them.
                setCustomizedParamsForSender()
                applySystemUiVisibility()
                HistoryFeedbackUtil.windowHelper.applyCommonParams(this)
                if (UserSessionHolder.isDexMode(context)) {
                    QuickPanelWindowUtil.applyDexParams(
                        this@WakeupLessHintWindow,
                        this
                    )
                }
                gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
                y = getBottomMargin()
                setTitle("${context.packageName}/WakeupLessHintWindow")
            }.let {
                // Stored before the base call, whose result is returned.
                bixbyWindowLayoutParams = it
                super.onCreateLayoutParams()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater?): View {
        AppLogger.MainUi.info(
            "WakeupLessHintWindow", "onCreateView()"
        )
        viewLifecycleNotifier.notifyCreate()
        // Started here and again in onPrepare; onDismiss stops it.
        viewModel.startHint()
        return ComposeView(context).apply {
            setContent {
                BixbyTheme {
                    BixbyWindowRoot(windowElevation = 1.dp) {
                        WakeupLessHintScreen()
                    }
                }
            }
        }
    }

    /**
     * notifyRemove runs only on removal; stopping the hint, clearing disposables and notifyDismiss
     * run on every dismiss.
     */
    override fun onDismiss(isRemoved: Boolean) {
        AppLogger.MainUi.info(
            "WakeupLessHintWindow",
            "onDismiss - isFlipCover ?" + (this is WakeupLessFrontHintWindow)
        )
        if (isRemoved) {
            viewLifecycleNotifier.notifyRemove()
        }
        viewModel.stopHint()
        disposables.clear()
        viewLifecycleNotifier.notifyDismiss()
        super.onDismiss(isRemoved)
    }

    override fun onPrepare(uiOption: UiOption) {
        AppLogger.MainUi.info(
            "WakeupLessHintWindow", "onPrepare()"
        )
        super.onPrepare(uiOption)
        // Stops any running hint before replacing its data and restarts it at the end, so the hint
        // runs with the new sender and a display count of 0. A non-WakeupLess option sets sender
        // to empty and isMultipleTimer to false.
        viewModel.apply {
            val uiOption = uiOption as? UiOption.WakeupLess

            stopHint()

            sender = uiOption?.sender.orEmpty()
            isMultipleTimer = uiOption?.isMultipleTimer == true
            displayCount = 0

            AppLogger.MainUi.info(
                "WakeupLessHintViewModel", "WakeupLess hint data update - ${sender}, ${isMultipleTimer}"
            )

        }

        (layoutParams as WindowManager.LayoutParams?)?.apply {
            // Only when the window already has layout parameters: re-applies the sender rules to
            // them and pushes the update, since the sender may have changed.
            setCustomizedParamsForSender()
            applySystemUiVisibility()
            y = getBottomMargin()
            updateLayoutParams(this)
        }

        viewModel.startHint()
    }

    override fun onShow(option: UiOption?) {
        super.onShow(option)
        viewLifecycleNotifier.notifyShow()
        // Runs a hide requested while detached, then clears the request.
        pendingDismiss?.run {
            AppLogger.MainUi.info("WakeupLessHintWindow", "doPendingDismissRequest()")
            run()
            pendingDismiss = null
        }
        AppLogger.MainUi.info(
            "WakeupLessHintWindow",
            "onShow - isFlipCover ?" + (this is WakeupLessFrontHintWindow)
        )
    }
}
