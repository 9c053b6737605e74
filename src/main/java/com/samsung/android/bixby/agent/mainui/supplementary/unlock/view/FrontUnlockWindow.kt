/*
 * Shows a Compose overlay asking the user to unlock, and its behaviour depends on the view model's
 * unlockType. onShow hides the window at once for NONE or TTS_ONLY. It also subscribes to a
 * display-state stream so that opening the display logs an event and hides the window, and it logs
 * a screen id for the known types. The subscription lives in disposables, which onDismiss clears.
 * The companion's button handler hides the window and logs the tap. If the view model has not
 * handled the request yet, it also broadcasts to its own package, requests an unlock and, for some
 * types, opens a settings screen through a pending intent.
 */
package com.samsung.android.bixby.agent.mainui.supplementary.unlock.view

import com.samsung.android.bixby.agent.mainui.view.lifecycle.ViewLifecycleNotifier
import Ae.ViewLifecycleNotifierImpl
import Dg.ViewModelLazy
import E7.PendingIntentFactory
import com.samsung.android.bixby.agent.common.logging.LogModule as AppLogger
import Tf.UnlockAction
import Tf.UnlockType
import Wf.FrontUnlockViewModel
import Xp.Subscription
import Yf.UiControllerImpl
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.compose.ui.platform.ComposeView
import bb.DisplayState
import bb.UnlockResult
import bi.NotificationFactory
import bq.Schedulers
import com.bumptech.glide.e_2
import com.samsung.android.bixby.agent.core.sdk.contract.UiOption
import com.samsung.android.bixby.agent.mainui.common.bixbywindow.BixbyWindow
import dq.ObservableSubscriber
import javax.inject.Inject
import com.samsung.android.bixby.agent.UiController
import com.samsung.android.bixby.agent.data.analytics.AnalyticsLogger
import lb.ObservableProvider
import oa.ActivityStarter
import pe.StoreProducer
import r.MapMath
import com.samsung.android.bixby.agent.mainui.viewmodel.ViewModelFactory
import ve.WindowParamsBuilder
import xq.StringPair

class FrontUnlockWindow(context: Context): BixbyWindow(context) {
    private val viewModelHolder = ViewModelLazy(
        FrontUnlockViewModel::class,
        StoreProducer(this, 0),
        { viewModelFactory },
        StoreProducer(this, 1)
    )
    private val viewModel: FrontUnlockViewModel get() = viewModelHolder.value
    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    @Inject
    lateinit var viewLifecycleNotifier: ViewLifecycleNotifier
    @Inject
    lateinit var uiController: UiController
    /**
     * Owned by this window and cleared in onDismiss, so the display-state subscription lasts no
     * longer than the window.
     */
    private val disposables = Subscription()

    override fun onCreateLayoutParams(): WindowManager.LayoutParams {
        // Keyed by fullName; only windowFlags is set, and the rest comes from the builder's
        // defaults.
        return WindowParamsBuilder(context, fullName).apply {
            windowFlags = 2407
        }.build()
    }

    override fun onCreateView(inflater: LayoutInflater?): View {
        AppLogger.MainUi.log(TAG, "onCreateView()")

        (viewLifecycleNotifier as ViewLifecycleNotifierImpl).notifyCreated()

        return ComposeView(context).apply {
            setContent {
                FrontUnlockContent(this@FrontUnlockWindow)
            }
        }
    }

    override fun onDismiss(dismissedBySystem: Boolean) {
        AppLogger.MainUi.log(TAG, "onDismiss")

        // Cleared before the lifecycle notifications so no display change can call hideWindow
        // during teardown.
        disposables.clear()

        if (dismissedBySystem) {
            (viewLifecycleNotifier as ViewLifecycleNotifierImpl).notifyDestroyed()
        }
        (viewLifecycleNotifier as ViewLifecycleNotifierImpl).notifyDismissed()

        super.onDismiss(dismissedBySystem)
    }

    override fun onPrepare(option: UiOption) {
        AppLogger.MainUi.log(TAG, "onPrepare")
        super.onPrepare(option)
        // Set after super.onPrepare, so the base class's preparation has already run when the flag
        // turns true.
        isPrepared = true
    }

    override fun onShow(option: UiOption?) {
        AppLogger.MainUi.log(TAG, "onShow")
        super.onShow(option)

        (viewLifecycleNotifier as ViewLifecycleNotifierImpl).notifyShown()

        // hideWindow does not return early here: the subscription and screen logging below still
        // run for NONE and TTS_ONLY.
        when(viewModel.unlockType) {
            UnlockType.NONE, UnlockType.TTS_ONLY -> {
                hideWindow()
            }
            else -> {}
        }

        val displayStateStream = (viewModel.provider as ObservableProvider).create()
        // A null emission throws at the !!, because onDisplayChanged needs a non-null state.
        val displayStateSubscriber = ObservableSubscriber(
            { displayState -> onDisplayChanged(displayState!!) },
            Schedulers.defaultOnError, Schedulers.emptyOnComplete, Schedulers.emptyOnSubscribe
        )
        displayStateStream.subscribe(displayStateSubscriber)
        NotificationFactory.addSubscription(disposables, displayStateSubscriber)

        // Maps the four message types to screen ids, for example PERSONAL_RESULTS_MESSAGE to
        // "843"; any other type logs nothing.
        val screenId = when (viewModel.unlockType) {
            UnlockType.PERSONAL_RESULTS_MESSAGE -> "843"
            UnlockType.AOM_WAKEUP_MESSAGE_WITH_VOICE_UNLOCK_OFF -> "841"
            UnlockType.AOM_WAKEUP_MESSAGE_WITH_VOICE_UNLOCK_ON -> "842"
            UnlockType.SMART_HOME_CONTROL_MESSAGE -> "844"
            else -> null
        }
        if (screenId != null) {
            AnalyticsLogger.logScreen(screenId)
        }
    }

    private fun onDisplayChanged(isOpen: DisplayState) {
        AppLogger.MainUi.log(TAG, "onDisplayChanged() isOpen = $isOpen")
        // Only OPEN acts. The event id is the screen id with "2" appended, so "843" becomes
        // "8432", and the window hides even when there is no id.
        if (isOpen == DisplayState.OPEN) {
            val screenId = when (viewModel.unlockType) {
                UnlockType.PERSONAL_RESULTS_MESSAGE -> "843"
                UnlockType.AOM_WAKEUP_MESSAGE_WITH_VOICE_UNLOCK_OFF -> "841"
                UnlockType.AOM_WAKEUP_MESSAGE_WITH_VOICE_UNLOCK_ON -> "842"
                UnlockType.SMART_HOME_CONTROL_MESSAGE -> "844"
                else -> null
            }
            if (screenId != null) {
                AnalyticsLogger.logEvent(null, screenId, null, screenId + "2", null)
            }
            hideWindow()
        }
    }

    /**
     * Passes the result, null included, straight to the view model.
     */
    fun submitResult(result: UnlockResult?) {
        viewModel.submit(result)
    }

    companion object {
        private const val TAG = "FrontUnlockWindow"

        /**
         * Works on the given window's members through with, so hideWindow, viewModel and context
         * all belong to that window.
         */
        fun handleAdditionalButtonAction(window: FrontUnlockWindow) {
            with(window) {
                AppLogger.MainUi.log(TAG, "handleAdditionalButtonAction")
                // The window hides first, before any logging or launch.
                hideWindow()
                val unlockType = viewModel.unlockType
                // Only SMART_HOME_CONTROL_MESSAGE sends its command text to analytics; every other
                // type sends an empty string.
                val command = if (viewModel.unlockType == UnlockType.SMART_HOME_CONTROL_MESSAGE) {
                    viewModel.command.text
                } else {
                    ""
                }
                val screenId = when (unlockType) {
                    UnlockType.PERSONAL_RESULTS_MESSAGE -> "843"
                    UnlockType.AOM_WAKEUP_MESSAGE_WITH_VOICE_UNLOCK_OFF -> "841"
                    UnlockType.AOM_WAKEUP_MESSAGE_WITH_VOICE_UNLOCK_ON -> "842"
                    UnlockType.SMART_HOME_CONTROL_MESSAGE -> "844"
                    else -> null
                }
                if (screenId != null) {
                    // The tap event id is the screen id with "1" appended, for example "844"
                    // becomes "8441".
                    AnalyticsLogger.logEvent(null, screenId, null, screenId + "1", command)
                }

                // Everything below is skipped once the view model reports the request as handled.
                if (!viewModel.isHandled()) {
                    context.let {
                        // setPackage limits the broadcast to receivers in this app's own package.
                        it.sendBroadcast(Intent("action_unregister_unlock_receiver").setPackage(it.packageName))

                        (uiController as UiControllerImpl).requestUnlock(true)
                        // Both AOM variants open lock screen settings and PERSONAL_RESULTS_MESSAGE
                        // opens the personal results screen. Any other type, including smart home
                        // control, gives null, so nothing is launched and isActionPending is left
                        // as it is.
                        val action = when (viewModel.unlockType) {
                            UnlockType.AOM_WAKEUP_MESSAGE_WITH_VOICE_UNLOCK_OFF,
                            UnlockType.AOM_WAKEUP_MESSAGE_WITH_VOICE_UNLOCK_ON -> UnlockAction.LOCK_SCREEN
                            UnlockType.PERSONAL_RESULTS_MESSAGE -> UnlockAction.PERSONAL_RESULTS
                            else -> null
                        }
                        if (action != null) {
                            val intent = when (action) {
                                UnlockAction.LOCK_SCREEN -> {
                                    // The bundle carries the fragment argument key that is passed
                                    // as the show-fragment extra.
                                    val bundle = MapMath.toBundle(StringPair(":settings:fragment_args_key", "lockscreen_trust_agent"))
                                    Intent("com.android.settings.LOCKSCREEN_SETTINGS").apply {
                                        setPackage("com.android.settings")
                                        putExtra(":settings:show_fragment_args", bundle)
                                    }
                                }
                                UnlockAction.PERSONAL_RESULTS -> {
                                    Intent("com.samsung.android.bixby.settings.PERSONAL_RESULTS").setPackage(it.packageName)
                                }
                                else -> null
                            }
                            if (intent != null) {
                                // The target activity starts in a new task, and any existing task
                                // is cleared first.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                val pendingIntent = PendingIntentFactory.createPendingIntent(it, intent)
                                // If no pending intent is created, nothing is launched, but
                                // isActionPending is still set to false below.
                                if (pendingIntent != null) {
                                    ActivityStarter.startPendingIntent(it, pendingIntent)
                                }
                            }
                            viewModel.isActionPending = false
                        }
                        // Runs whenever the request was not handled, whether or not an action was
                        // launched.
                        e_2.G()
                    }
                }
            }
        }
    }
}
