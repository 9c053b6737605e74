/*
 * Runs a full-screen overlay window for the conversation UI. It inflates its binding, ties it to a
 * view model and subscribes to that model's streams, and it hosts a shared WebView renderer.
 * Touch, hover and key input pauses or resumes the standby timer, cancels listening or asks the
 * model to close the window. The fields viewModelFactory, rendererController and
 * viewLifecycleNotifier must be set before onCreateView runs. onShow installs the message
 * listener, which attaches the WebView, and onDismiss clears the listener, the timer and the
 * conversation job.
 */
package com.samsung.android.bixby.agent.mainui.main.front.view

import accessibility.LinkAccessibilityDelegate
import com.samsung.android.bixby.agent.data.analytics.AnalyticsLogger
import android.content.Context
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.samsung.android.bixby.agent.core.sdk.contract.UiOption
import com.samsung.android.bixby.agent.mainui.R
import com.samsung.android.bixby.agent.mainui.common.bixbywindow.BixbyWindow
import com.samsung.android.bixby.agent.mainui.common.conversationIndicator.ConversationIndicatorState
import com.samsung.android.bixby.agent.renderer.api.command.ClearCommand
import com.samsung.android.bixby.agent.renderer.api.command.HighTextContrastCommand
import com.samsung.android.bixby.agent.renderer.api.command.PaddingCommand
import com.samsung.android.bixby.agent.renderer.api.command.ThemeCommand
import conversationevent.ConversationEvent
import databinding.FrontWindowBinding
import device.getHighTextContrast
import device.getThemeEnable
import device.isAccessibilityTalkBackOn
import device.isStandByTimerSupported
import eventbus.EventDispatcher
import eventbus.EventObserver
import extensions.viewModels
import com.samsung.android.bixby.agent.mainui.viewmodel.ViewModelFactory
import feature.BlurSupport
import guide.UserGuideEvent
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.plusAssign
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import com.samsung.android.bixby.agent.common.logging.LogModule as AppLogger
import recognition.RecognitionResult
import renderer.RendererController
import renderersupport.resetRenderer
import rendering.RendererType
import screen.getDisplayRotation
import standby.StandByReason
import com.samsung.android.bixby.agent.mainui.view.lifecycle.ViewLifecycleNotifier
import viewmodel.FrontWindowMessage
import viewmodel.FrontWindowViewModel
import viewutil.applyBlur
import viewutil.dpToPx
import viewutil.enableLayoutTransition
import viewutil.isLayoutTransitionRunning
import viewutil.isTouchInside
import viewutil.updateLayout
import webview.WebViewHolder
import webview.WebViewType
import windowparams.LayoutParamsBuilder

class FrontWindow(context: Context) : BixbyWindow(context) {

    /**
     * Inflated once, on first access, with no locking, so it must only be touched from the UI
     * thread; it is not attached to this view, and onCreateView returns its root.
     */
    private val viewBinding by lazy(LazyThreadSafetyMode.NONE) {
        FrontWindowBinding.inflate(LayoutInflater.from(context), this, false)
    }

    lateinit var viewModelFactory: ViewModelFactory

    /**
     * The factory is read only when the view model is first accessed, so viewModelFactory must be
     * assigned before onCreateView.
     */
    private val viewModel by viewModels<FrontWindowViewModel> { viewModelFactory }

    /**
     * Removed from EventDispatcher in onDismiss.
     */
    private val eventObserver = EventObserver(this, 2)

    lateinit var rendererController: RendererController

    /**
     * Holds the display rotation seen at the last inset pass; handleInsetsChanged compares against
     * it to decide between a full relayout and just re-enabling the transition.
     */
    private var lastRotation = INITIAL_ROTATION

    lateinit var viewLifecycleNotifier: ViewLifecycleNotifier

    companion object {
        private const val INITIAL_ROTATION = 0
    }

    /**
     * Keeps the screen on while shown; the AND with the inverted mask clears only the
     * turn-screen-on bit and leaves any other flag the builder set.
     */
    override fun createLayoutParams(): WindowManager.LayoutParams {
        val builder = LayoutParamsBuilder(context, fullName)

        builder.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        builder.flags = builder.flags and WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON.inv()
        builder.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        builder.isFullScreen = true
        return builder.build()
    }

    override fun handleEvent(event: UserGuideEvent) {
        // A phone state change closes the window only while it is attached; every other event, or
        // any event while detached, goes to the base class.
        if (isAttachedToWindow && UserGuideEvent.PHONE_STATE_CHANGED == event) {
            dismiss()
        } else {
            super.handleEvent(event)
        }
    }

    override fun onCreateView(inflater: LayoutInflater): View {
        // The lifecycle notifier is told first, before the binding is wired or any subscription
        // starts.
        viewLifecycleNotifier.onViewCreated()

        viewBinding.apply {
            windowContext = this@FrontWindow
            viewModel = this@FrontWindow.viewModel
            rendererController = this@FrontWindow.rendererController
        }

        // Seeding lastRotation here means the first inset callback takes the relayout branch only
        // if rotation changed after creation, e.g. created at 1 and insets arrive at 1, so only
        // the transition is re-checked.
        lastRotation = getDisplayRotation(display)
        val rotation = lastRotation
        viewModel.displayRotation.update { rotation }

        if (BlurSupport.isEnabled(context)) {
            viewBinding.blurBackground.run {
                // The blur radius is 18 dp converted to pixels for the current density.
                applyBlur(dpToPx(18, this@FrontWindow.context),
                    R.color.flexible_window_blur_background_color, true)
            }
        }

        // Content size changes animate over 350 ms.
        viewBinding.frontContentView.enableLayoutTransition(350L, null)

        // A TalkBack activation on the content routes to onTalkBackTouched.
        viewBinding.frontContentView.accessibilityDelegate =
            LinkAccessibilityDelegate { onTalkBackTouched() }

        viewBinding.frontConversationView.setContent {
            FrontWindowConversationIndicatorComponent(
                viewModel = viewModel,
                onError = ::handleError,
                onDeeplink = ::handleDeeplink)
        }

        fitsSystemWindows = false
        systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
        // Drawing under the navigation bar while not fitting system windows leaves cutout padding
        // to handleInsetsChanged.
        ViewCompat.setOnApplyWindowInsetsListener(viewBinding.frontContentView, ::handleInsetsChanged)

        // Start observing the view model's event sources for this window.
        viewModel.conversationIndicator.start()
        // Every subscription goes into viewModel.disposables; only renderer events are moved to
        // the main thread before handling, and the rest run on whatever thread emits them.
        viewModel.disposables += viewModel.windowStateSource.observeVisibility()
            .subscribe { viewModel.handleVisibility(it) }
        viewModel.disposables.add(
            viewModel.conversationIndicator.observeState()
                .subscribe { viewModel.handleIndicatorState(it) })
        viewModel.disposables.add(
            viewModel.windowStateSource.observeCoverState()
                .subscribe { viewModel.handleCoverState(it) })
        viewModel.disposables.add(
            viewModel.rendererEventHandler.events
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { viewModel.handleRendererEvent(it) })
        viewModel.disposables.add(
            viewModel.conversationController.conversationState.toObservable()
                .subscribe(viewModel::handleConversationState))
        return viewBinding.rootLayout
    }

    /**
     * Always pauses the standby timer; only while listening or speaking does it also stop TTS and
     * the earcon and report TALK_BACK_TTS_PLAYED to the conversation controller.
     */
    private fun onTalkBackTouched() {
        AppLogger.MainUi.info("FrontWindowViewModel", "onTalkBackTouched()")
        viewModel.standByTimerDelegator.pause()
        val conversationController = viewModel.conversationController
        if (conversationController.isListening() || viewModel.ttsController.isSpeaking()) {
            viewModel.ttsController.stop()
            viewModel.earconPlayer.stop()
            conversationController.onEvent(ConversationEvent.TALK_BACK_TTS_PLAYED)
        }
    }

    /**
     * Starts the standby timer with reason ERROR only when the device supports it, then stops TTS
     * and sets the indicator to Idle regardless.
     */
    private fun handleError() {
        AppLogger.MainUi.error("FrontWindowViewModel", "handleError()")
        val delegator = viewModel.standByTimerDelegator
        if (isStandByTimerSupported()) {
            AppLogger.MainUi.info("FrontStandByTimerDelegator", "handleError")
            delegator.timer.start(StandByReason.ERROR)
        }
        viewModel.ttsController.stop()
        viewModel.conversationIndicator.setState(ConversationIndicatorState.Idle)
    }

    /**
     * Goes through messageListener, so it does nothing before onShow or after onDismiss, when the
     * listener is null.
     */
    private fun handleDeeplink() {
        AppLogger.MainUi.info("FrontWindowViewModel", "handleDeeplink()")
        viewModel.messageListener?.invoke(FrontWindowMessage.ADJUST_WEB_VIEW_SCALE)
    }

    private fun handleMessageFromViewModel(message: FrontWindowMessage) {
        // Messages other than these two are ignored here.
        when (message) {
            FrontWindowMessage.ATTACH_WEB_VIEW -> initRenderer(false)
            FrontWindowMessage.ADJUST_WEB_VIEW_SCALE -> viewBinding.renderer.adjustWebViewAttributes()
            else -> Unit
        }
    }

    /**
     * On a rotation change the content is relaid out and the new rotation stored; otherwise an
     * existing transition that is not running is re-enabled.
     */
    private fun handleInsetsChanged(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val rotation = getDisplayRotation(display)
        if (lastRotation != rotation) {
            viewBinding.frontContentView.updateLayout()
            lastRotation = rotation
        } else {
            if (viewBinding.frontContentView.layoutTransition != null &&
                !viewBinding.frontContentView.isLayoutTransitionRunning()) {
                viewBinding.frontContentView.enableLayoutTransition(350L, null)
            }
        }

        // Left, top and right padding follow the display cutout while the bottom keeps its current
        // value, e.g. an 80 px top cutout gives top padding 80 and an unchanged bottom.
        val cutoutInsets = insets.getInsets(WindowInsetsCompat.Type.displayCutout())
        viewBinding.frontContentViewContainer.setPadding(
            cutoutInsets.left,
            cutoutInsets.top,
            cutoutInsets.right,
            viewBinding.frontContentViewContainer.paddingBottom)

        // The rotation is published to the view model on every inset pass, changed or not.
        val newRotation = getDisplayRotation(display)
        viewModel.displayRotation.update { newRotation }
        return insets
    }

    /**
     * Prepares the shared WebView with the application context, inflating it only if it is not
     * being reused, resets the controller, and hands it the WebView if one exists. It then
     * attaches the view to the cover parent and sends the initial commands before starting the
     * controller as a cover renderer.
     */
    private fun initRenderer(forcePortrait: Boolean) {
        val rendererView = viewBinding.renderer
        AppLogger.MainUi.info("FrontRendererView", "initRendererComponent")
        WebViewHolder.init(rendererView.context.applicationContext)
        AppLogger.MainUi.info("FrontRendererView",
            "initRendererComponent: WebView Reused? ${WebViewHolder.isReused()}")
        if (!WebViewHolder.isReused()) {
            AppLogger.MainUi.info("FrontRendererView", "inflateWebView")
            WebViewHolder.inflate(rendererView.context.applicationContext)
        }
        resetRenderer(rendererView.rendererController)
        WebViewHolder.webView?.let {
            rendererView.rendererController.setWebViewHolder(it)
        }
        AppLogger.MainUi.info("FrontRendererView", "addToParentView")
        WebViewHolder.addToParentView(WebViewType.COVER, rendererView.binding.renderer) {
            rendererView.onWebViewAttached(forcePortrait)
        }
        // This class only calls with false, so the clear command is always sent here.
        if (!forcePortrait) {
            rendererView.rendererController.sendCommand(ClearCommand())
        }
        rendererView.rendererController.sendCommand(ThemeCommand(getThemeEnable(rendererView.context)))
        rendererView.rendererController.sendCommand(
            HighTextContrastCommand(getHighTextContrast(rendererView.context)))
        rendererView.rendererController.sendCommand(PaddingCommand(20))
        rendererView.rendererController.notifyStart(RendererType.COVER)
        // The check loop runs in the lifecycle owner's scope, so it is cancelled when that
        // lifecycle is destroyed; without an owner it never starts.
        rendererView.findViewTreeLifecycleOwner()?.let {
            it.lifecycleScope.launch { rendererView.repeatCheckBixbyValueChange() }
        }
        viewBinding.renderer.adjustWebViewAttributes()
    }

    override fun onShow(option: UiOption?) {
        AppLogger.MainUi.run { info("FrontWindow", "onShow") }
        super.onShow(option)
        viewLifecycleNotifier.onViewAttachedToWindow()
        // The listener must be set before ATTACH_WEB_VIEW is invoked, or the message would go
        // nowhere; it ends in initRenderer(false).
        viewModel.messageListener = ::handleMessageFromViewModel
        viewModel.messageListener?.invoke(FrontWindowMessage.ATTACH_WEB_VIEW)
    }

    override fun onDismiss(isCancel: Boolean) {
        AppLogger.MainUi.run { info("FrontWindow", "onDismiss") }
        // Stops event delivery first; onViewDetached is sent only for a cancel, while
        // onViewDetachedFromWindow is sent in both cases.
        EventDispatcher.removeObserver(eventObserver)
        if (isCancel) {
            viewLifecycleNotifier.onViewDetached()
        }
        // Pending cover requests are dropped only when the WebView is currently attached as the
        // cover.
        if (WebViewHolder.isAttachedTo(WebViewType.COVER)) {
            WebViewHolder.pendingRequests.removeAll { it.type == WebViewType.COVER }
        }
        viewLifecycleNotifier.onViewDetachedFromWindow()
        // With the listener cleared, later view model messages are dropped until the next onShow.
        viewModel.messageListener = null
        val delegator = viewModel.standByTimerDelegator
        AppLogger.MainUi.info("FrontStandByTimerDelegator", "clear")
        delegator.timer.clear()
        viewModel.conversationJob?.cancel(null)
        // Teardown finishes before the base class handles the dismiss.
        super.onDismiss(isCancel)
    }

    override fun onPrepare(uiOption: UiOption) {
        AppLogger.MainUi.run { info("FrontWindow", "onPrepare") }
        super.onPrepare(uiOption)
        // Marked prepared only after the base preparation returns.
        isPrepared = true
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // A press inside the content always pauses the standby timer. It cancels listening only
        // when the press is outside the conversation view and TTS is neither speaking nor pending;
        // then it stores UNRECOGNIZED, clears hasResult and logs an analytics event.
        if (ev.action == MotionEvent.ACTION_DOWN) {
            if (viewBinding.frontContentView.isTouchInside(ev)) {
                val touchedConversation = viewBinding.frontConversationView.isTouchInside(ev)
                viewModel.standByTimerDelegator.pause()
                AppLogger.MainUi.info("FrontWindowViewModel", "onTouchDown $touchedConversation")
                val conversationController = viewModel.conversationController
                if (conversationController.isListening() && !touchedConversation) {
                    val ttsController = viewModel.ttsController
                    if (!ttsController.isSpeaking() && !ttsController.isPending()) {
                        viewModel.recognitionResult = RecognitionResult.UNRECOGNIZED
                        viewModel.hasResult = false
                        conversationController.onEvent(ConversationEvent.CANCEL_LISTENING)
                        AnalyticsLogger.sendEvent(null, "822", null, "8221", null)
                    }
                }
            }
        } else if (ev.action == MotionEvent.ACTION_UP || ev.action == MotionEvent.ACTION_CANCEL) {
            AppLogger.MainUi.info("FrontWindowViewModel", "onTouchUp")
            viewModel.standByTimerDelegator.resume()
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun dispatchGenericMotionEvent(event: MotionEvent): Boolean {
        // Hover is tracked only with TalkBack on: entering the content pauses the timer, and
        // exiting anywhere resumes it.
        if (context.isAccessibilityTalkBackOn()) {
            if (viewBinding.frontContentView.isTouchInside(event) &&
                event.action == MotionEvent.ACTION_HOVER_ENTER) {
                AppLogger.MainUi.info("FrontWindowViewModel", "onHoverEnter")
                viewModel.standByTimerDelegator.pause()
            } else if (event.action == MotionEvent.ACTION_HOVER_EXIT) {
                AppLogger.MainUi.info("FrontWindowViewModel", "onHoverExit")
                viewModel.standByTimerDelegator.resume()
            }
        }
        return super.dispatchGenericMotionEvent(event)
    }

    /**
     * The base back handling runs first, then the view model is asked to close.
     */
    override fun onBackPressed2() {
        super.onBackPressed2()
        AppLogger.MainUi.info("FrontWindowViewModel", "onBackPressed()")
        viewModel.requestClose()
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // Only the release of a back press that was not cancelled requests a close; the down event
        // and cancelled presses just pass to super.
        if (event.keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP &&
            !event.isCanceled) {
            AppLogger.MainUi.info("FrontWindowViewModel", "onBackPressed()")
            viewModel.requestClose()
        }
        return super.dispatchKeyEvent(event)
    }

}
