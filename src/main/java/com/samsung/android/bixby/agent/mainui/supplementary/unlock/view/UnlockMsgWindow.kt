/*
 * Shows a message window over the locked screen and closes it on a timer, on back, on an outside
 * touch, on a dim or button tap, or when the keyguard reports an unlock. onShow starts a 3 s close
 * timer, subscribes to keyguard state broadcasts, may start recognition and plays the message with
 * text-to-speech. Stage events from the view model's internal use case later reschedule the close.
 * Every closing path ends in dismiss, and onDismiss then cancels the timer, disposes the broadcast
 * subscription, stops TTS and unlock monitoring, and clears subscriptions. The view model's
 * shouldReopen flag decides whether monitoring stops at once or after a 150 ms post on the main
 * handler.
 */
package com.samsung.android.bixby.agent.mainui.supplementary.unlock.view

import activity.UnlockReceiverActivity
import analytics.HistoryAnalytics
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import bixby.BixbyResult
import bixby.BixbyWindowState
import bixby.UserGuideEvent
import broadcast.observeBroadcast
import com.bumptech.glide.e_2
import com.samsung.android.bixby.agent.core.sdk.contract.UiOption
import com.samsung.android.bixby.agent.mainui.common.bixbywindow.BixbyWindow
import com.samsung.context.sdk.samsunganalytics.internal.sender.b_2
import device.isKeepOnUnlockEnabled
import com.samsung.android.bixby.agent.mainui.viewmodel.ViewModelFactory
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import com.samsung.android.bixby.agent.common.logging.LogModule as AppLogger
import model.UnlockAction
import model.UnlockState
import model.UnlockType
import notification.NotificationChannels
import com.samsung.android.bixby.agent.mainui.view.lifecycle.ViewLifecycleNotifier
import pendingintent.intentToPendingIntent
import pendingintent.requestActivity
import recognition.startRecognitionAction
import util.isCoverClosed
import util.isDeviceLocked
import util.isFingerprintUnlockSupported
import util.isLockScreenFingerprintActivated
import util.isRecognitionRunning
import util.sendPendingIntent
import util.startPendingIntent
import viewmodel.FrontUnlockViewModel
import windowparams.WindowLayoutParamsBuilder

class UnlockMsgWindow(context: Context) : BixbyWindow(context) {

    /**
     * Must be assigned before anything reads viewModel, because the lazy delegate reads this
     * factory on first access; reading it while unset throws UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelFactory
    /**
     * Told of view creation in createView, attachment in onShow and destruction in onDismiss, in
     * that order.
     */
    lateinit var viewLifecycleNotifier: ViewLifecycleNotifier

    /**
     * Created on first access from this window's own viewModelStore with empty creation extras;
     * every later read returns that same instance.
     */
    private val viewModel: FrontUnlockViewModel by ViewModelLazy(
        FrontUnlockViewModel::class,
        { viewModelStore },
        { viewModelFactory },
        { CreationExtras.Empty }
    )
    /**
     * Holds the stage-change subscription made in createView.
     */
    private val subscriptions = CompositeDisposable()
    /**
     * Set by a lock event; an unlock event dismisses the window only if this was set first, so an
     * unlock with no earlier lock event is ignored.
     */
    private var isWaitingForUnlock = false
    /**
     * Null until the first onShow; onShow registers again only when this is null or disposed, so
     * repeated shows do not stack subscriptions.
     */
    private var unlockReceiver : Disposable? = null
    private var ttsJob: Job? = null
    /**
     * The pending auto-close; at most one runs, because both scheduleClose and playTts cancel the
     * previous one before doing anything else.
     */
    private var timerJob: Job? = null
    /**
     * Bound to the main looper and used only for the delayed stop of unlock monitoring in
     * onDismiss.
     */
    private val handler = Handler(Looper.getMainLooper())


    /**
     * Acts only on back key down. A locked interaction also clears shouldReopen, and this happens
     * before dismissWindow so the flag is already false whenever onDismiss reads it. Every event,
     * handled or not, still reaches the base class.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        if (event.keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
            AppLogger.MainUi.info(TAG, "onKeyDown()")
            if (viewModel.isInteractionLocked()) viewModel.shouldReopen = false
            dismissWindow()
            stopTts()
            viewModel.onDimClick()
        }
        return super.dispatchKeyEvent(event)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (MotionEvent.ACTION_OUTSIDE == ev.action) {
            // Outside touches are ignored while interaction is locked. This matches
            // createLayoutParams, which makes the window untouchable only in that case.
            if (!viewModel.isInteractionLocked()) {
                AppLogger.MainUi.info(TAG, "dispatchTouchEvent : ACTION_OUTSIDE")
                stopTts()
                dismissWindow()
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Always clears shouldReopen, so onDismiss stops unlock monitoring with no delay; only system
     * dialog and recent-key cancels also count as a dim click.
     */
    override fun onCancel(event: UserGuideEvent) {
        AppLogger.MainUi.info(TAG, "onCancel() : $event")
        viewModel.shouldReopen = false
        if (UserGuideEvent.SYSTEM_DIALOG == event || UserGuideEvent.RECENT_KEY == event) {
            viewModel.onDimClick()
        }
        dismiss()
        super.onCancel(event)
    }

    /**
     * Reads viewModel, so viewModelFactory must already be set when the base class asks for layout
     * params.
     */
    override fun createLayoutParams(): WindowManager.LayoutParams {
        val params = WindowLayoutParamsBuilder(
            context,
            fullName
        ).apply {
            addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            gravity = 0
            type = type
        }.build()

        setBixbyWindowLayoutParams(params)
        // Untouchable only while interaction is locked, so touches pass through to what is below.
        if (viewModel.isInteractionLocked()) setWindowUntouchable(true)

        return params
    }

    /**
     * Stage changes come in through an Rx subscription, while unlock and keyguard state are
     * collected in two lifecycleScope coroutines. Both feed the ComposeView, whose dim and button
     * callbacks go to the static companion handlers.
     */
    override fun createView(inflater: LayoutInflater?): View {
        AppLogger.MainUi.info(TAG, "onCreateView()")

        viewLifecycleNotifier.onViewCreated()

        viewModel.internalUseCase.stageChanged.subscribe {
            when (it) {
                // Sends the pending intent only when notifications are enabled and b_2.X(context)
                // is true, then reschedules the close.
                BixbyWindowState.DONE -> {
                    if (NotificationChannels.isEnabled(context)) {
                        val resultIntent = Intent(context, UnlockReceiverActivity::class.java)
                        if (b_2.X(context)) {
                            context.sendPendingIntent(context.requestActivity(resultIntent), 4000, true)
                        }
                    }
                    // Example: PERSONAL_RESULTS_MESSAGE gives 3, so a new 3 s timer replaces any
                    // pending one; any other type gives 0 and the window closes almost at once.
                    val delay = if (viewModel.unlockType == UnlockType.PERSONAL_RESULTS_MESSAGE) 3 else 0
                    scheduleClose(delay.seconds)
                }

                // Takes the same notification path as DONE, with 1 instead of 4000 as the second
                // argument, then closes at once.
                BixbyWindowState.STOPPED,
                BixbyWindowState.ERROR -> {
                    if (NotificationChannels.isEnabled(context)) {
                        val resultIntent = Intent(context, UnlockReceiverActivity::class.java)
                        if (b_2.X(context)) {
                            context.sendPendingIntent(context.requestActivity(resultIntent), 1, true)
                        }
                    }
                    scheduleClose(0.seconds)
                }

                else -> Unit
            }
        }.also { subscriptions.add(it) }

        // Kept as separate coroutines so that neither collector blocks the other.
        lifecycleScope.launch {
            viewModel.observeUnlockState()
        }

        lifecycleScope.launch {
            viewModel.observeKeyguardState()
        }

        return ComposeView(context).apply {
            systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            setContent {
                UnlockWindowView(
                    viewModel = viewModel,
                    view = this,
                    onDimClick = { handleDimClick(this@UnlockMsgWindow) },
                    onAdditionalButtonClick = { handleAdditionalButtonAction(this@UnlockMsgWindow) }
                )
            }
        }
    }

    override fun onDismiss(isDismissed: Boolean) {
        AppLogger.MainUi.info(TAG, "onDismiss()")
        unregisterUnlockReceiver()
        timerJob?.cancel()
        timerJob=null
        // If the window may reopen, stopping monitoring is posted 150 ms later instead of running
        // now.
        if (viewModel.shouldReopen) {
            handler.postDelayed({
                stopUnlockMonitoring()
            }, 150)
        } else {
            stopUnlockMonitoring()
        }
        stopTts()
        // Clearing keeps subscriptions usable, so a later createView on this window keeps its
        // stage subscription.
        subscriptions.clear()
        // With the cover closed, a close request is emitted on the internal use case's clear
        // camera cover subject.
        if (context.isCoverClosed()) {
            val internalUseCase = viewModel.internalUseCase
            AppLogger.MainUi.info("InternalUseCase", "requestCloseClearCameraCover")
            internalUseCase.closeClearCameraCoverSubject.onNext(Unit)
        }
        // onAppStateChanged is sent only for a real dismiss, while onViewDestroyed is sent either
        // way, before the base class runs.
        if (isDismissed) viewLifecycleNotifier.onAppStateChanged()
        viewLifecycleNotifier.onViewDestroyed()
        super.onDismiss(isDismissed)
    }

    override fun onPrepare(uiOption: UiOption) {
        AppLogger.MainUi.info(TAG, "onPrepare()")
        super.onPrepare(uiOption)

        // Masks out only the light status bar and light navigation bar bits, so the bars draw
        // light icons and every other visibility bit is kept.
        systemUiVisibility = systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        systemUiVisibility = systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR.inv()
    }

    override fun onShow(option: UiOption?) {
        AppLogger.MainUi.info(TAG, "onShow()")
        super.onShow(option)
        AppLogger.MainUi.verbose("UnlockMsgViewModel", "requestCloseFlexibleWindow")
        val internalUseCase = viewModel.internalUseCase
        internalUseCase.closeFlexibleWindow()
        internalUseCase.sendMessage(viewModel.uiState.value.message, false)

        viewLifecycleNotifier.onViewAttached()

        scheduleClose(3.seconds)

        if (unlockReceiver == null || unlockReceiver!!.isDisposed) {
            registerUnlockReceiver()
        }

        // NONE and TTS_ONLY always start recognition; any other type starts it only when
        // b_2.X(context) is true and recognition is not already running.
        if (UnlockType.NONE == viewModel.unlockType || UnlockType.TTS_ONLY == viewModel.unlockType) {
            context.startRecognitionAction()
        } else if (b_2.X(context) && !isRecognitionRunning()) {
            context.startRecognitionAction()
        }

        playTts()

        if (isFingerprintUnlockSupported()) {
            AppLogger.MainUi.info(TAG,
                "Activate lockScreen fingerprint auth: ${context.isLockScreenFingerprintActivated()}")
        }
    }

    fun dismissWindow() {
        AppLogger.MainUi.info(TAG, "dismissWindow()")
        dismiss()
    }

    /**
     * Sends a broadcast limited to this package asking for the unlock receiver to unregister, then
     * disables the view model's unlock monitor. This is separate from disposing unlockReceiver.
     */
    fun stopUnlockMonitoring() {
        context.sendBroadcast(
            Intent("action_unregister_unlock_receiver")
                .setPackage(context.packageName)
        )
        viewModel.unlockMonitor.get().setEnabled(false)
    }

    /**
     * Cancels any pending auto-close first, even when it then returns early, and starts reading
     * the message in lifecycleScope only while the device is still locked.
     */
    private fun playTts() {
        AppLogger.MainUi.debug(TAG, "playTts()")
        timerJob?.cancel()
        timerJob = null

        if (!context.isDeviceLocked()) {
            AppLogger.MainUi.info(TAG, "Already Unlocked. playTtS event Ignored!()")
            return
        }
        ttsJob = lifecycleScope.launch { viewModel.playTtsMessage() }
    }

    /**
     * A second call finds ttsJob null and only stops the engine again.
     */
    fun stopTts() {
        AppLogger.MainUi.info(TAG, "stopTts")
        viewModel.tts.stop()
        ttsJob?.cancel()
        ttsJob = null
    }

    /**
     * Replaces any pending close. Example: scheduleClose(3.seconds) followed 1 s later by
     * scheduleClose(0.seconds) closes at about 1 s, not at 3 s.
     */
    fun scheduleClose(delayMillis: Duration) {
        timerJob?.cancel()
        timerJob = null

        timerJob = lifecycleScope.launch {
            delay(delayMillis)
            dismissWindow()
        }
    }

    fun updateResult(result: BixbyResult) {
        viewModel.updateResult(result)
    }

    /**
     * Maps each keyguard state update intent to an UnlockState and hands it, with this window, to
     * handleUnlockState; the Disposable is kept so that onDismiss can end it.
     */
    private fun registerUnlockReceiver() {
        AppLogger.MainUi.info(TAG, "registerUnlockReceiver")

        unlockReceiver = context.observeBroadcast(true, "com.samsung.keyguard.KEYGUARD_STATE_UPDATE")
            .map { intent -> UnlockState.from(intent) }
            .doOnNext { state -> AppLogger.MainUi.debug(TAG, "keyguard state : $state") }
            .subscribe { state ->
                handleUnlockState(this, state)
            }
    }

    /**
     * Disposes only a live subscription and then resets isWaitingForUnlock, so a later show starts
     * waiting from scratch; the disposed reference is kept for onShow's isDisposed check.
     */
    private fun unregisterUnlockReceiver() {
        AppLogger.MainUi.info(TAG, "unregisterUnlockReceiver")
        if(null!=unlockReceiver){
            if(!unlockReceiver!!.isDisposed) {
                unlockReceiver?.dispose()
                isWaitingForUnlock = false
            }
        }
    }

    /**
     * The handlers take the window as an argument and reach its private members through companion
     * access.
     */
    companion object Handlers {
        private const val TAG = "UnlockMsgWindow"

        @JvmStatic
        private fun handleUnlockState(window: UnlockMsgWindow, state: UnlockState) {
            // Destructures by component order, so the first component is isUnlocked and the second
            // is isLocked.
            val (isUnlocked, isLocked) = state
            if (!window.context.isDeviceLocked()) {
                AppLogger.MainUi.info(TAG, "Already Unlocked. Hide Window.")
                window.dismissWindow()
            } else {
                if (isLocked) {
                    window.isWaitingForUnlock = true
                } else if (isUnlocked && window.isWaitingForUnlock) {
                    if (!window.viewModel.isInteractionLocked()) {
                        val viewModel = window.viewModel
                        val environment = viewModel.environment

                        // Keep the window while the message is still being read out
                        if (isKeepOnUnlockEnabled(environment.context)
                            && viewModel.tts.isPlaying()
                            && !HistoryAnalytics.instance.isRecording(environment.context)
                            && !HistoryAnalytics.instance.isUploading(environment.context)
                        ) {
                            // The window stays only when keep-on-unlock is enabled, TTS is playing
                            // and HistoryAnalytics is neither recording nor uploading; returning
                            // leaves isWaitingForUnlock set, so the next unlock event is checked
                            // again.
                            return
                        }
                        window.isWaitingForUnlock = false
                        // Clearing shouldReopen before dismissWindow makes onDismiss stop unlock
                        // monitoring at once.
                        window.viewModel.shouldReopen = false
                        window.dismissWindow()
                    }
                }
            }
        }

        @JvmStatic
        private fun handleAdditionalButtonAction(window: UnlockMsgWindow) {
            AppLogger.MainUi.info(TAG, "handleAdditionalButtonAction")
            if (!window.viewModel.isNotifying()) {
                window.stopUnlockMonitoring()
                val action = when (window.viewModel.unlockType) {
                    UnlockType.AOM_WAKEUP_MESSAGE_WITH_VOICE_UNLOCK_OFF,
                    UnlockType.AOM_WAKEUP_MESSAGE_WITH_VOICE_UNLOCK_ON -> UnlockAction.LOCK_SCREEN

                    UnlockType.PERSONAL_RESULTS_MESSAGE -> UnlockAction.PERSONAL_RESULTS
                    else -> null
                }

                if (null != action) {
                    val context = window.context
                    val intent = when (action) {
                        UnlockAction.LOCK_SCREEN -> {
                            val bundle = bundleOf(":settings:fragment_args_key" to "lockscreen_trust_agent")
                            Intent("com.android.settings.LOCKSCREEN_SETTINGS").apply {
                                setPackage("com.android.settings")
                                putExtra(":settings:show_fragment_args", bundle)
                            }
                        }

                        UnlockAction.PERSONAL_RESULTS ->
                            Intent("com.samsung.android.bixby.settings.PERSONAL_RESULTS").apply {
                                setPackage(context.packageName)
                            }

                        else -> null
                    }

                    if (null != intent) {
                        // NEW_TASK is needed to start an activity from a non-activity context, and
                        // CLEAR_TASK replaces any existing task.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        context.intentToPendingIntent(intent)
                            ?.let(context::startPendingIntent)
                    }
                    // Cleared even when no pending intent could be created.
                    window.viewModel.shouldReopen = false
                }
                // Called whenever not notifying, even when no action was chosen.
                e_2.G()
            }
            window.dismiss()
        }

        @JvmStatic
        private fun handleDimClick(window: UnlockMsgWindow) {
            AppLogger.MainUi.info(TAG, "onDimClickEvent")
            window.viewModel.onDimClick()
            window.dismiss()
        }

    }
}
