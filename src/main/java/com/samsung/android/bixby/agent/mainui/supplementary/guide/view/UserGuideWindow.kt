/*
 * Shows an overlay window that draws the interactive guide with Compose and keeps its view model
 * fed from several streams. onPrepare subscribes the view model's step, progress, highlight,
 * provider and close streams and turns each emission into a view-model action; the subscriptions
 * are tied to the view model's scope. onShow sends the shown notification, dispatches the started
 * session event and logs analytics. onDismiss sends the dismissal notifications and dispatches the
 * stopped event. Incoming events hide the window unless they are one of a few ignored kinds, and
 * outside touches reset a flag in progress state.
 */
package com.samsung.android.bixby.agent.mainui.supplementary.guide.view

import com.samsung.android.bixby.agent.mainui.view.lifecycle.ViewLifecycleNotifier
import Ae.ViewLifecycleNotifierImpl
import Dg.ViewModelLazy
import com.samsung.android.bixby.agent.common.logging.LogModule as AppLogger
import Pf.UserGuideContent
import Qf.UserGuideViewModel
import android.content.Context
import android.content.res.Configuration
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.h0_2
import bb.UserGuideEvent
import bi.NotificationFactory
import bq.Schedulers
import com.bumptech.glide.e_2
import com.samsung.android.bixby.agent.core.sdk.InteractiveUserGuideRequest
import com.samsung.android.bixby.agent.core.sdk.contract.UiOption
import com.samsung.android.bixby.agent.mainui.common.bixbywindow.BixbyWindow
import com.samsung.android.bixby.agent.mainui.session.event.SessionEvent
import com.samsung.android.bixby.agent.mainui.session.impl.context.UserGuideState
import dq.ObservableSubscriber
import javax.inject.Inject
import com.samsung.android.bixby.agent.UiController
import com.samsung.android.bixby.agent.data.analytics.AnalyticsLogger
import lb.ObservableProvider
import oa.ActivityStarter
import pe.StoreProducer
import pt.DebugMode
import com.samsung.android.bixby.agent.mainui.viewmodel.ViewModelFactory
import sh.HistoryFeedbackUtil
import ta.PrefsHelper
import ve.WindowParamsBuilder
import vf.UiSessionManager
import yq.ArrayUtils2

class UserGuideWindow(context: Context) : BixbyWindow(context) {
    /**
     * Created lazily on the first read of viewModel; the factory lambda reads the lateinit
     * viewModelFactory, so reading viewModel before injection throws
     * UninitializedPropertyAccessException.
     */
    private val viewModelHolder = ViewModelLazy(
        UserGuideViewModel::class,
        StoreProducer(this, 0),
        { viewModelFactory },
        StoreProducer(this, 1)
    )

    private val viewModel: UserGuideViewModel
        get() = viewModelHolder.value

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var viewLifecycleNotifier: ViewLifecycleNotifier

    @Inject
    lateinit var uiSessionManager: UiSessionManager

    @Inject
    lateinit var uiController: UiController

    /**
     * Events that reach a detached window are dropped before onEventReceived, so nothing reacts to
     * them.
     */
    override fun onEvent(event: UserGuideEvent) {
        AppLogger.MainUi.log(TAG, "Event : $event on $name")
        if (!isAttachedToWindow) {
            AppLogger.MainUi.log(TAG, "Window is not attached. Ignored $event on $name")
            return
        }

        // A late SCREEN_OFF is checked against the real screen state: if the screen is on again,
        // the event is discarded instead of hiding the guide.
        if (event == UserGuideEvent.SCREEN_OFF && ActivityStarter.isScreenOn(context)) {
            AppLogger.MainUi.log(TAG, "Ignore late-delivered SCREEN_OFF event")
            return
        }

        // Runs for every event that passed the two filters above, including the ones the when
        // below leaves visible.
        onEventReceived(event)
        when (event) {
            // These five events leave the guide on screen; every other event hides the window.
            UserGuideEvent.CALENDAR_HUN,
            UserGuideEvent.CLOCK_ALARM_HUN,
            UserGuideEvent.PHONE_STATE_CHANGED,
            UserGuideEvent.HOME_KEY,
            UserGuideEvent.RECENT_KEY -> {
                AppLogger.MainUi.log(TAG, "Ignored $event. Not Try to hide $name")
            }
            else -> {
                hideWindow()
            }
        }
    }

    override fun onCreateLayoutParams(): WindowManager.LayoutParams {
        AppLogger.MainUi.log(TAG, "onCreateLayoutParams()")

        val feedbackConfig = HistoryFeedbackUtil.feedbackConfig
        // The params are built first, then adjusted by the feedback config's flags and position,
        // and only then handed to setBixbyWindowLayoutParams; the value returned is whatever the
        // base class's onCreateLayoutParams yields.
        WindowParamsBuilder(context, UserGuideWindow::class.java.name)
            .apply {
                // Draws system bar backgrounds, no layout limits, keeps the screen on, not focusable
                setFlags(-2147483000)
                token = 0
                gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
                windowFlags = feedbackConfig.resolveWindowFlags()
            }
            .build()
            .apply {
                feedbackConfig.applyFlags(this)
                feedbackConfig.applyPosition(this)
                setBixbyWindowLayoutParams(this)
            }
        return super.onCreateLayoutParams()
    }

    override fun onCreateView(inflater: LayoutInflater?): View {
        AppLogger.MainUi.log(TAG, "onCreateView()")

        (viewLifecycleNotifier as ViewLifecycleNotifierImpl).notifyCreated()

        // Takes the refresh rate of the highest-resolution supported mode. If there is no display,
        // no mode list or no mode is picked, -1f is passed to the content instead.
        val refreshRate = bixbyWindowManager.display
            ?.supportedModes
            ?.let { ArrayUtils2.findHighestResolution(it) }
            ?.refreshRate
            ?: -1f

        return ComposeView(context).apply {
            // Lets the Compose content lay out behind the navigation bar.
            systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            setContent {
                UserGuideContent(refreshRate, this@UserGuideWindow)
            }
        }
    }

    override fun onDismiss(dismissedBySystem: Boolean) {
        // Destroyed is signalled only for a system dismissal, while dismissed is always signalled;
        // the stopped session event follows and super runs last.
        if (dismissedBySystem) {
            (viewLifecycleNotifier as ViewLifecycleNotifierImpl).notifyDestroyed()
        }
        (viewLifecycleNotifier as ViewLifecycleNotifierImpl).notifyDismissed()

        DebugMode.dispatch(uiSessionManager, SessionEvent.UserGuideStopped)
        super.onDismiss(dismissedBySystem)
    }

    override fun onPrepare(option: UiOption) {
        super.onPrepare(option)

        // The step stream and the provider stream both map to UpdateStep, so either source can
        // move the guide to a new step. Each call registers a new set of five subscribers.
        viewModel.apply {
            val stepSubscriber = ObservableSubscriber(
                { onAction(UserGuideViewModel.Companion.UserGuideAction.UpdateStep(it)) },
                Schedulers.defaultOnError, Schedulers.emptyOnComplete, Schedulers.emptyOnSubscribe
            )
            streams.stepStream.subscribe(stepSubscriber)
            NotificationFactory.addSubscription(viewModelScope, stepSubscriber)

            val progressSubscriber = ObservableSubscriber(
                { onAction(UserGuideViewModel.Companion.UserGuideAction.UpdateProgress(it)) },
                Schedulers.defaultOnError, Schedulers.emptyOnComplete, Schedulers.emptyOnSubscribe
            )
            streams.progressStream.subscribe(progressSubscriber)
            viewModelScope.add(progressSubscriber)

            val highlightSubscriber = ObservableSubscriber(
                { onAction(UserGuideViewModel.Companion.UserGuideAction.UpdateHighlight(it)) },
                Schedulers.defaultOnError, Schedulers.emptyOnComplete, Schedulers.emptyOnSubscribe
            )
            streams.highlightStream.subscribe(highlightSubscriber)
            viewModelScope.add(highlightSubscriber)

            // The cast throws ClassCastException if the view model's provider is not an
            // ObservableProvider.
            val providedStream = (provider as ObservableProvider).create()
            val providedSubscriber = ObservableSubscriber(
                { onAction(UserGuideViewModel.Companion.UserGuideAction.UpdateStep(it)) },
                Schedulers.defaultOnError, Schedulers.emptyOnComplete, Schedulers.emptyOnSubscribe
            )
            providedStream.subscribe(providedSubscriber)
            viewModelScope.add(providedSubscriber)

            val closeSubscriber = ObservableSubscriber(
                { onAction(UserGuideViewModel.Companion.UserGuideAction.CloseEvent(it)) },
                Schedulers.defaultOnError, Schedulers.emptyOnComplete, Schedulers.emptyOnSubscribe
            )
            streams.closeStream.subscribe(closeSubscriber)
            viewModelScope.add(closeSubscriber)
        }
    }

    override fun onShow(option: UiOption?) {
        super.onShow(option)

        (viewLifecycleNotifier as ViewLifecycleNotifierImpl).notifyShown()

        DebugMode.dispatch(uiSessionManager, SessionEvent.UserGuideStarted)

        // "Time" is the elapsed milliseconds since the stored click start: a stored 1000 and a
        // current 4500 give "3500". toLong throws NumberFormatException if the stored value is not
        // numeric.
        LinkedHashMap<String, String>().let { extraLoggingInfo ->
            extraLoggingInfo["Time"] = (System.currentTimeMillis() - PrefsHelper.read("interactive_user_guide_click_start_time").toLong()).toString()
            extraLoggingInfo["Scenario Name"] = PrefsHelper.read("interactive_user_guide_scenario_name")
            AnalyticsLogger.logEvent(extraLoggingInfo, "1500", null, "15000", null)
        }

        // Each event emitted by the view model is logged as a screen with its id and extra data.
        e_2.I(viewModel.events, h0_2.h(this)) { event ->
            AnalyticsLogger.logScreen(event.eventId, event.extra)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // After a configuration change, a refresh request is sent through the host's current
        // notifier; if there is no notifier, nothing is sent.
        viewModel.streams
            .source
            .host
            .currentNotifier()
            ?.sendRequest(InteractiveUserGuideRequest.RefreshRequest)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event?.action == MotionEvent.ACTION_OUTSIDE) {
            // A touch outside the window only matters in Progress state: the state is rebuilt with
            // the same step and false as the second argument, and other states are left unchanged.
            // The event is always passed on to super.
            val value = viewModel.state.value
            if (value is UserGuideState.Progress) {
                viewModel.updateState(UserGuideState.Progress(value.step, false))
            }
        }
        return super.onTouchEvent(event)
    }

    companion object {
        private const val TAG = "UserGuideWindow"
    }
}
