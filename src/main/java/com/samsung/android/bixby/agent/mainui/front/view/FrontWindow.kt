/*
 * Runs an overlay window with a dim layer, a conversation view for recognized speech, a result
 * view and an action center, and routes back keys, touches and dim taps to FrontWindowViewModel.
 * onCreate resolves the view model and onCreateView inflates and binds the layout. onStart and
 * everything after it read the lateinit binding and viewModel fields, so both of those steps must
 * have run first. onSizeChanged and onApplyWindowInsets record the window geometry and queue a
 * coalesced handler message. The static redrawWhenWindowIsChanged turns rotation and cutout into
 * paddings, margins and size limits on the result view. onStart wires the stream subscriptions,
 * and onStop and onDestroy undo them.
 */
package com.samsung.android.bixby.agent.mainui.front.view

import android.animation.LayoutTransition
import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.view.DisplayCutout
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.view.WindowManager
import android.view.animation.LinearInterpolator
import android.view.animation.PathInterpolator
import android.widget.Toast

import androidx.appcompat.widget.x1_2

import accessibility.AccessibilityDelegateAdapter

import actions.ViewModelAction

import bindings.FrontWindowLayoutBinding
import bindings.FrontWindowLayoutBindingImpl

import bixbystate.BixbyStateSource

import blur.BlurProviders

import com.samsung.android.bixby.agent.R
import com.samsung.android.bixby.agent.mainui.common.bixbywindow.BixbyWindow
import com.samsung.android.bixby.agent.mainui.common.bixbywindow.BixbyWindowHost
import com.samsung.android.bixby.agent.mainui.util.MainUiUtil
import com.samsung.android.bixby.agent.mainui.util.QuickCommandUtil
import com.samsung.android.bixby.agent.mainui.widget.ActionCenterView
import com.samsung.android.bixby.assistanthome.promotion.promotionRepository.utils.ResUtil

import consumers.CallbackBundle
import consumers.ConsumerAdapter

import contexts.ContextWrapUtil

import conversation.ConversationViewRunnable

import com.samsung.android.bixby.agent.device.DeviceInfo

import events.EventDispatcher

import eventtypes.EventType

import com.samsung.android.bixby.agent.mainui.viewmodel.ViewModelFactory

import frontviewmodel.FrontViewModelFunction
import frontviewmodel.FrontViewModelObserver
import frontviewmodel.FrontWindowViewModel

import frontwindow.FrontClickListener
import frontwindow.FrontDisplayModel
import frontwindow.FrontLayoutChangeListener
import frontwindow.FrontResultAnimationWrapper
import frontwindow.FrontSizeCalculator
import frontwindow.FrontStreamConsumer
import frontwindow.FrontStreamFunctions
import frontwindow.FrontWindowCallback
import frontwindow.FrontWindowFunction
import frontwindow.FrontWindowObserver
import frontwindow.FrontWindowRunnable

import handlers.CallbackHandler

import listeners.WindowEventListener

import logging.Logger

import mappers.FunctionAdapter

import operators.FilterStream
import operators.MapStream

import schedulers.MainThreadScheduler

import scoped.ScopedStream

import scopes.ViewScopes

import state.FrontState

import statehandlers.StateAction

import systemevents.SystemEvent

import tasks.DebounceRunner
import tasks.StreamHelpers

import touch.TouchEvent

import uimode.UiModeUtil

import viewmodels.ViewModelResolver

import webview.WebViewSupport
import webview.WebViewType

import windowparams.LayoutParamsBuilder

/**
 * Holds the geometry and flags that the companion's static helpers read and write directly, so
 * those helpers and the instance methods share one set of state.
 */
class FrontWindow(context: Context) : BixbyWindow(context), BixbyWindowHost {
    companion object {
        const val DEFAULT_STATE = 0

        /**
         * Caps the result view at the laid-out height minus the footer, if the footer is shown.
         * For example, top 0, bottom 2000 and a 150 px footer give 1850. Unlike
         * setContentViewMaxHeight, it ignores the header, top margin and cutout.
         */
        @JvmStatic
        fun updateMaxHeightOnLayout(window: FrontWindow, top: Int, bottom: Int) {
            val displayHeight: Int = bottom - top
            val binding: FrontWindowLayoutBinding = window.binding
            val sizeCalculator: FrontSizeCalculator = window.sizeCalculator
            val maxContentViewHeight: Int =
                if (window.displayModel.showsFooter) displayHeight - sizeCalculator.footerHeight else displayHeight
            binding.frontCapsuleResultView.setPossibleMaxHeight(maxContentViewHeight)
        }

        /**
         * Recomputes cutout padding, the action-center margin and the bottom inset, but only when
         * the rotation has changed or contentNeedsRedraw is set; otherwise it does nothing.
         */
        @JvmStatic
        fun redrawWhenWindowIsChanged(window: FrontWindow, cutout: DisplayCutout?) {
            val currentDisplayRotation: Int = MainUiUtil.getDisplayRotation(window.display)

            // The flag is cleared before the work, so further calls with the same rotation are
            // no-ops until onSizeChanged sets the flag again.
            if (window.displayRotation != currentDisplayRotation || window.contentNeedsRedraw) {
                window.displayRotation = currentDisplayRotation
                window.contentNeedsRedraw = false

                Logger.MainUi.info("FrontWindow", "redrawWhenWindowIsChanged() :$currentDisplayRotation")
                window.displayModel.rotation = currentDisplayRotation
                window.displayModel.cutout = cutout
                // Before the first layout the height is 0, and passing it on would yield a
                // negative maximum height, so the stored height and cap are left as they are.
                if (window.height > 0) {
                    window.displayModel.height = window.height
                    window.setContentViewMaxHeight(window.height)
                }

                // The width uses the cutout from the current root insets, while the paddings below
                // use the cutout passed in. setContentViewWidth returns early if no size has been
                // recorded yet.
                window.setContentViewWidth(window.rootWindowInsets.displayCutout)
                val sizeCalculator: FrontSizeCalculator = window.sizeCalculator
                val contentViewPadding: Rect
                val displayModel: FrontDisplayModel = window.displayModel
                val displayCutout: DisplayCutout? = displayModel.cutout
                // With no cutout the padding is explicitly zeroed, which clears any padding left
                // from an earlier rotation.
                if (displayCutout == null) {
                    contentViewPadding = Rect(0, 0, 0, 0)
                } else {
                    val currentRotation: Int = displayModel.rotation
                    val paddingLeft: Int =
                        if (currentRotation == Surface.ROTATION_270) sizeCalculator.cutoutPadding else 0
                    val paddingRight: Int =
                        if (currentRotation == Surface.ROTATION_90) sizeCalculator.cutoutPadding else 0
                    val paddingTop: Int =
                        if (currentRotation == Surface.ROTATION_180 && displayModel.height > 654) sizeCalculator.cutoutPadding else 0
                    val paddingBottom = 0

                    contentViewPadding = Rect(paddingLeft, paddingTop, paddingRight, paddingBottom)
                }
                val binding: FrontWindowLayoutBinding = window.binding
                binding.mainLayout.setPadding(
                    contentViewPadding.left,
                    contentViewPadding.top,
                    contentViewPadding.right,
                    contentViewPadding.bottom
                )

                // The conversation view receives the same rect, so its inner content lines up with
                // the padded main layout.
                binding.frontConversationView.setCutoutPadding(contentViewPadding)

                // Lift the action center above the bottom cutout and pass the bottom inset to the result view
                val resultView: FrontCapsuleResultView = binding.frontCapsuleResultView
                val actionCenter: View = resultView.binding.frontActionCenterView
                val bottomMargin: Int = resultView.context.resources
                    .getDimensionPixelSize(R.dimen.full_front_action_button_bottom_margin)
                val params = actionCenter.layoutParams as ViewGroup.MarginLayoutParams
                // The margin is rebuilt from the dimension resource on every redraw, so the extra
                // 66 px is added at most once. For example, a base of 40 gives 106 when the cutout
                // has a bottom inset and 40 otherwise.
                params.bottomMargin = bottomMargin + (if (cutout != null && cutout.safeInsetBottom > 0) 66 else 0)
                actionCenter.layoutParams = params
                val cutoutHeight: Int = resultView.context.resources
                    .getDimensionPixelSize(R.dimen.full_front_cut_out_height)
                var cutoutBottomInset = 0
                // Devices flagged by DeviceInfo always use the fixed dimension. Other devices use
                // the cutout's real bottom inset, or 0 when there is no cutout.
                if (DeviceInfo.usesFixedCutoutHeight(resultView.context)) {
                    cutoutBottomInset = cutoutHeight
                } else if (cutout != null) {
                    cutoutBottomInset = cutout.safeInsetBottom
                }
                resultView.cutoutBottomInset = cutoutBottomInset

                window.binding.dimLayout.refresh()

                // A response that arrived before the result view was shown is re-laid out with the
                // new display model; showResultView clears this flag.
                if (window.responsePending) {
                    window.updateContentView()
                }
            }
        }

        @JvmStatic
        fun postShowResultView(window: FrontWindow) {
            window.post(FrontWindowRunnable(window, 0))
        }

        @JvmStatic
        fun showResultView(window: FrontWindow) {
            window.showMainView()
            window.binding.contentView.visibility = View.VISIBLE
            window.frontResultAnimationWrapper.playShowAnimation()
            window.binding.frontCapsuleResultView.showContent()
            window.binding.frontCapsuleResultView.setResponseText(window.viewModel.getResponseText())
            window.updateContentView()
            // Cleared only after updateContentView, so the redraw path stops re-laying out content
            // that is now shown.
            window.responsePending = false
            // Emits true on touchUpRelay, the same value dispatchTouchEvent emits when a finger
            // lifts.
            window.viewModel.touchState.touchUpRelay.emit(true)
        }

        @JvmStatic
        fun applyContentViewMaxHeight(window: FrontWindow, height: Int) {
            window.setContentViewMaxHeight(height)
        }
    }

    lateinit var windowLayoutParams: WindowManager.LayoutParams
    lateinit var viewModel: FrontWindowViewModel
    lateinit var binding: FrontWindowLayoutBinding
    lateinit var actionCenterView: ActionCenterView
    lateinit var frontResultAnimationWrapper: FrontResultAnimationWrapper
    /**
     * Set while a response waits to be shown. It makes redrawWhenWindowIsChanged call
     * updateContentView after geometry changes.
     */
    var responsePending: Boolean = false
    /**
     * When true, handleDimTouch proceeds even while a quick command is running.
     */
    var skipDimTouchCheck: Boolean = false
    /**
     * Stays 0 until onSizeChanged, and setContentViewWidth treats 0 as "not measured yet".
     */
    var windowWidth = 0
    var windowHeight = 0
    /**
     * The last rotation applied by redrawWhenWindowIsChanged, compared against the display's
     * current rotation.
     */
    var displayRotation = 0
    var state: FrontState = FrontState.NONE

    @JvmField
    var contentNeedsRedraw: Boolean = true

    @JvmField
    val pendingLayoutRunner: DebounceRunner = DebounceRunner(FrontWindowFunction(this, 0))

    @JvmField
    val locationPopupListener: WindowEventListener = WindowEventListener(this, 3)

    /**
     * Lazy, so the calculator is built on first use from the window's context and then reused.
     */
    private val sizeCalculator: FrontSizeCalculator by lazy { FrontSizeCalculator(context) }

    /**
     * Replaced in onStart, so values written during an earlier show are not carried into the next
     * one.
     */
    var displayModel: FrontDisplayModel = FrontDisplayModel(displayRotation)

    @JvmField
    val handler: CallbackHandler

    init {
        // Bound to the main looper, so its messages are handled on the UI thread.
        handler = CallbackHandler(this, Looper.getMainLooper(), 18)
    }

    @JvmField
    val layoutChangeListener: FrontLayoutChangeListener = FrontLayoutChangeListener(this, 0)

    /**
     * Starts from the display model's height and subtracts the cutout padding (only at rotation
     * 180 above 654 px), one top margin, the top margin plus header when the header shows, and the
     * footer when it shows. For example, 2200 - 80 - 50 - (50 + 100) - 150 = 1770.
     */
    private fun setContentViewMaxHeight(totalHeight: Int) {
        Logger.MainUi.info("FrontWindow", "setContentViewMaxHeight : $totalHeight ")
        val displayModel: FrontDisplayModel = this.displayModel
        val sizeCalculator: FrontSizeCalculator = this.sizeCalculator
        var displayHeight: Int = displayModel.height
        if (displayModel.cutout != null && displayModel.rotation == Surface.ROTATION_180 && displayHeight > 654) {
            displayHeight = displayHeight - sizeCalculator.cutoutPadding
        }
        var maxContentViewHeight: Int = displayHeight - sizeCalculator.topMargin
        if (displayModel.showsHeader) {
            maxContentViewHeight -= (sizeCalculator.topMargin + sizeCalculator.headerHeight)
        }
        if (displayModel.showsFooter) {
            maxContentViewHeight -= sizeCalculator.footerHeight
        }
        binding.frontCapsuleResultView.setPossibleMaxHeight(maxContentViewHeight)
    }

    private fun setContentViewWidth(displayCutout: DisplayCutout?) {
        // windowWidth is 0 before the first size change, and a width computed from it would be
        // negative.
        if (windowWidth == 0) { // Set width after onSizeChanged()
            return
        }

        var leftPadding: Int = context.getResources().getDimensionPixelSize(R.dimen.front_content_view_side_margin) // Default margin
        var rightPadding: Int = leftPadding
        // DisplayCutout's safe insets exist only from API 28, so older devices get only the side
        // margins.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            leftPadding += (displayCutout?.getSafeInsetLeft() ?: 0)
            rightPadding += (displayCutout?.getSafeInsetRight() ?: 0)
        }
        // For example, a 1080 px window with 24 px margins and a 90 px left safe inset gives 1080
        // - 114 - 24 = 942.
        val contentWidth: Int = windowWidth - leftPadding - rightPadding

        binding.frontCapsuleResultView.setContentViewWidth(contentWidth)
    }

    /**
     * Resets the display model and result view, installs view listeners, registers the callback
     * bundle, starts view-model observation and then subscribes to all streams through
     * registerCallbacks. Every step uses binding and viewModel.
     */
    override fun onStart() {
        Logger.MainUi.info("FrontWindow", "onStart")
        super.onStart()
        com.samsung.context.sdk.samsunganalytics.internal.sender.b_2.u0()
        displayModel = FrontDisplayModel(displayRotation)
        binding.frontCapsuleResultView.reset()
        binding.frontCapsuleResultView.setActionButtonEnabledSupplier(FrontWindowFunction(this, 1))
        val scrollRunnable: Runnable = FrontWindowRunnable(this, 1)
        binding.frontCapsuleResultView.setOnWebViewScrollRunnable(scrollRunnable)
        binding.dimLayout.setOnTouchListener(com.google.android.material.textfield.g_2(this, 1))
        binding.actionButton.setOnClickListener(FrontClickListener(this, 0))
        val callbackModel: FrontWindowViewModel = viewModel
        // Registers ViewModelAction index 26 together with FrontWindowCallback indexes 0 to 2 in
        // the view model's callback registry; onStop's clearCallbacks undoes this.
        callbackModel.callbackRegistry.register(
            CallbackBundle(
                ViewModelAction(callbackModel, 26),
                FrontWindowCallback(this, 0),
                FrontWindowCallback(this, 1),
                FrontWindowCallback(this, 2)
            )
        )
        viewModel.startObserving()
        binding.popupView.setOnCloseListener(FrontClickListener(this, 1))
        registerCallbacks()
    }

    /**
     * True only when a quick command is pending and has not started yet.
     */
    fun isPendingQuickCommand(): Boolean = viewModel.hasPendingQuickCommand() && !viewModel.isQuickCommandStarted()

    // Internal View Callbacks
    fun handleDimTouch() {
        if (!this.skipDimTouchCheck && viewModel.isQuickCommandRunning()) {
            Logger.MainUi.info("FrontWindow", "Ignore dim touch since Quick Command processing")
            return
        }

        (viewModel.stateRepository.stateSource as BixbyStateSource).getState().ifPresent(StateAction("Dim Touch", 2))
        MainUiUtil.hideConversation("FrontConversationView due to Dim touch")
        showMainView()
    }

    /**
     * Reverses showAsrResult. It clears the speech-shown flag in both the field and the relay so
     * they agree, fades the speech text out, restores the action center and shows the navigation
     * bars again.
     */
    fun showMainView() {
        viewModel.interactionRelay.emit(TouchEvent.MAIN_VIEW_SHOWN)
        viewModel.isAsrShown = false
        viewModel.asrShownRelay.emit(false)
        val conversationView: FrontConversationView = binding.frontConversationView
        // Cancels any running animation first, so an unfinished fade-in cannot override the 100 ms
        // fade-out started below.
        conversationView.binding.asrTextContainer.animate().cancel()
        conversationView.binding.asrTextContainer.animate().alpha(0.0f).setDuration(100L)
            .setInterpolator(LinearInterpolator())
            .withEndAction(ConversationViewRunnable(conversationView, 1)).start()
        // The action center returns only if the view model reports it enabled; otherwise it stays
        // GONE.
        actionCenterView.setVisibility(if (viewModel.isActionCenterEnabled()) View.VISIBLE else View.GONE)

        // View.getWindowInsetsController returns null when the view has no window, so the
        // navigation bars are shown only when attached.
        val controller: WindowInsetsController? = this.getWindowInsetsController()
        controller?.show(WindowInsets.Type.navigationBars())
    }

    /**
     * Shows recognized text in the conversation view, sets the speech-shown flag in both places,
     * hides the action center and hides the navigation bars.
     */
    fun showAsrResult(text: String?) {
        binding.frontCapsuleResultView.setDrivingHiddenView(false)
        binding.frontConversationView.setAsrText(text)
        viewModel.isAsrShown = true
        viewModel.asrShownRelay.emit(true)
        actionCenterView.setVisibility(View.GONE)

        val controller: WindowInsetsController? = this.getWindowInsetsController()
        if (controller != null) {
            controller.hide(WindowInsets.Type.navigationBars())
            x1_2.B(controller)
        }
    }

    fun updateContentView() {
        // Sends the current display model and expanded state to the result view; callers invoke
        // this after either one changes.
        binding.frontCapsuleResultView.updateContent(displayModel, viewModel.isResultExpanded)
    }

    /**
     * Handles only a completed Back release; a canceled release or any other key goes straight to
     * the base class. A running quick command is canceled and the key is consumed. With no result
     * showing and input active, the input is hidden and the window stays open. Otherwise the
     * window is closed.
     */
    override fun dispatchKeyEvent(keyEvent: KeyEvent): Boolean {
        if (keyEvent.keyCode == KeyEvent.KEYCODE_BACK && keyEvent.action == KeyEvent.ACTION_UP && !keyEvent.isCanceled) {
            Logger.MainUi.info("FrontWindow", "onKeyDown()")
            if (viewModel.isQuickCommandRunning()) {
                viewModel.cancelQuickCommand()
                viewModel.hideInput()
                return true
            }
            if (!viewModel.resultRepository.isShowing()) {
                val p: FrontWindowViewModel = viewModel
                val keyHandled: Boolean = p.inputRepository.isActive()
                Logger.MainUi.info("FrontWindowViewModel", "onUiBackPressed $keyHandled")
                if (keyHandled) {
                    p.hideInput()
                }
                // This reset runs even when input was not active, just before that case goes on to
                // closeWindow.
                if (p.restoreInputOnBack) {
                    p.inputRepository.reset()
                }
                // When active input was hidden, returning here skips closeWindow, so one Back
                // press closes the input and a second press closes the window.
                if (keyHandled) {
                    return super.dispatchKeyEvent(keyEvent)
                }
            }
            viewModel.closeWindow()
        }
        return super.dispatchKeyEvent(keyEvent)
    }

    /**
     * Pauses listening while a finger is down or moving and resumes it on release, unless speech
     * output is still playing. Every event is still passed to the base class, so this never
     * consumes touches.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                if (viewModel.pauseOnTouch) {
                    viewModel.listeningRepository.pause()
                }
                viewModel.touchState.touchDownRelay.emit(false)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (viewModel.pauseOnTouch && !viewModel.speakingState.isSpeaking()) {
                    viewModel.listeningRepository.resume()
                }
                viewModel.touchState.touchUpRelay.emit(true)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Checks run in a fixed priority. If speech text is shown, the main view is restored. A
     * pending quick command triggers a notification and the window is dismissed. A running one
     * only shows a toast and keeps the window open. In all other cases the window is closed.
     */
    override fun onDimClickEvent(v: View) {
        Logger.MainUi.info("FrontWindow", "onDimClickEvent")
        if (viewModel.isAsrShown) {
            handleDimTouch()
            return
        }
        if (viewModel.hasPendingQuickCommand()) {
            QuickCommandUtil.notifyPendingQuickCommand(context)
            dismiss()
            return
        }
        if (viewModel.isQuickCommandRunning()) {
            Logger.MainUi.info("FrontWindow", "Show quick command closing toast message")
            Toast.makeText(
                ContextWrapUtil.getThemedContext(context),
                viewModel.getQuickCommandClosingMessage(),
                Toast.LENGTH_SHORT
            ).show()
        } else {
            viewModel.closeWindow()
        }
    }

    override fun onSystemEvent(event: SystemEvent) {
        // A phone state change dismisses the window only while it is attached; every other event,
        // or a detached window, goes to the base class.
        if (this.isAttachedToWindow && SystemEvent.PHONE_STATE_CHANGED == event) {
            dismiss()
        } else {
            super.onSystemEvent(event)
        }
    }

    override fun onApplyWindowInsets(insets: WindowInsets?): WindowInsets {
        if (insets != null) {
            // Adds the fullscreen flag each time insets are applied, keeping the status bar hidden
            // after the system reapplies insets.
            setSystemUiVisibility(systemUiVisibility or View.SYSTEM_UI_FLAG_FULLSCREEN)
            // Removing before resending leaves at most one message 10 queued, so bursts of insets
            // and size changes within 50 ms collapse into one message.
            handler.removeMessages(10)
            handler.sendEmptyMessageDelayed(10, 50L)
        }
        return super.onApplyWindowInsets(insets)
    }

    override fun onAttachedToWindow() {
        binding.windowLayout.addOnLayoutChangeListener(layoutChangeListener)
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        binding.windowLayout.removeOnLayoutChangeListener(layoutChangeListener)
        super.onDetachedFromWindow()
    }

    /**
     * Records the new size and forces the next redraw, even if the rotation did not change.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        Logger.MainUi.info("FrontWindow", "onSizeChanged : $w $h")
        contentNeedsRedraw = true
        // Set before setContentViewWidth, which would otherwise return early on the initial 0.
        windowWidth = w
        windowHeight = h
        displayModel.height = h
        setContentViewWidth(rootWindowInsets.displayCutout)

        handler.removeMessages(10)
        handler.sendEmptyMessageDelayed(10, 50L)
        pendingLayoutRunner.schedule()
        super.onSizeChanged(w, h, oldw, oldh)
    }

    /**
     * Wires repository streams to numbered view-model functions and window observers. The first
     * group is added to the view model's subscriptions container. The second group is wrapped in
     * ScopedStream with this view's scope. Streams that reach views are moved with observeOn to
     * the scheduler from MainThreadScheduler first.
     */
    private fun registerCallbacks() {
        val model: FrontWindowViewModel = viewModel
        val conversationRepository = model.conversationRepository
        val subscriptions = model.subscriptions
        subscriptions.add(
            conversationRepository.conversationChanges()
                .doOnNext(FrontStreamConsumer(19, FrontViewModelFunction(model, 4))).subscribe()
        )
        val listeningRepository = model.listeningRepository
        subscriptions.add(
            listeningRepository.changes()
                .doOnNext(FrontStreamConsumer(20, FrontViewModelFunction(model, 5))).subscribe()
        )
        val stateRepository = model.stateRepository
        subscriptions.add(
            stateRepository.observeStateUpdates().subscribe(FrontStreamConsumer(6, FrontViewModelObserver(model)))
        )
        // Maps each value of the read-only state relay with BIXBY_STATE_MAPPER before it reaches
        // view-model function 17.
        subscriptions.add(
            MapStream(
                stateRepository.stateRelay.asReadOnly(),
                FunctionAdapter(7, FrontStreamFunctions.BIXBY_STATE_MAPPER),
                0
            ).subscribe(FrontStreamConsumer(7, FrontViewModelFunction(model, 17)))
        )
        subscriptions.add(
            conversationRepository.dialogRelay.asReadOnly()
                .doOnNext(FrontStreamConsumer(22, FrontViewModelFunction(model, 8))).subscribe()
        )
        subscriptions.add(
            conversationRepository.sessionChanges().subscribe(FrontStreamConsumer(8, FrontViewModelFunction(model, 18)))
        )
        val resultRepository = model.resultRepository
        val resultUpdates = MapStream(
            resultRepository.resultChanges(),
            FunctionAdapter(8, FrontStreamFunctions.RESULT_MAPPER),
            0
        )
        val resultListUpdates = MapStream(
            resultRepository.resultListRelay.asReadOnly(),
            FunctionAdapter(9, FrontStreamFunctions.RESULT_LIST_MAPPER),
            0
        )
        // Single results and result lists are mapped separately and then merged, so one handler,
        // view-model function 7, sees both.
        subscriptions.add(
            resultUpdates.mergeWith(resultListUpdates)
                .doOnNext(FrontStreamConsumer(11, FrontViewModelFunction(model, 7))).subscribe()
        )
        subscriptions.add(
            model.deviceStateRepository.changes()
                .doOnNext(FrontStreamConsumer(17, FrontViewModelFunction(model, 9))).subscribe()
        )
        // Layout updates are tapped, then filtered by LAYOUT_FILTER, so only values that pass
        // reach view-model function 16.
        val layoutUpdates = StreamHelpers.tapped(13, model.uiRepository.layoutRelay.asReadOnly())
        subscriptions.add(
            FilterStream(layoutUpdates, FunctionAdapter(15, FrontStreamFunctions.LAYOUT_FILTER), 0)
                .doOnNext(FrontStreamConsumer(21, FrontViewModelFunction(model, 16))).subscribe()
        )
        subscriptions.add(
            conversationRepository.endChanges().subscribe(FrontStreamConsumer(9, FrontViewModelFunction(model, 19)))
        )
        subscriptions.add(
            model.observeWindowState()
                .doOnNext(FrontStreamConsumer(14, FrontViewModelFunction(model, 6))).subscribe()
        )
        val listeningStates = listeningRepository.stateRelay().asReadOnly()
        // The listening state relay is filtered by view-model function 11, and only values that
        // pass run function 12.
        subscriptions.add(
            FilterStream(listeningStates, FunctionAdapter(19, FrontViewModelFunction(model, 11)), 0)
                .doOnNext(FrontStreamConsumer(23, FrontViewModelFunction(model, 12))).subscribe()
        )
        // Cleared before the response streams below are subscribed, so their handlers start from
        // no previous response.
        model.responseReceived = false
        model.lastResponseText = ""

        val bixbyStates = MapStream(
            viewModel.stateRepository.observeState(),
            FunctionAdapter(18, FrontStreamFunctions.LISTENING_MAPPER),
            0
        )
        ScopedStream(ViewScopes.from(this), bixbyStates).subscribe(
            ConsumerAdapter(14, FrontWindowObserver(this, 10)),
            ConsumerAdapter(24, FrontStreamFunctions.ERROR_LOGGER)
        )
        val windowEvents = viewModel.windowEvents.observeOn(MainThreadScheduler.get())
        ScopedStream(ViewScopes.from(this), windowEvents).subscribe(ConsumerAdapter(26, FrontWindowObserver(this, 13)))
        val resultEvents = viewModel.resultEvents.observeOn(MainThreadScheduler.get())
        ScopedStream(ViewScopes.from(this), resultEvents).subscribe(ConsumerAdapter(27, FrontWindowObserver(this, 14)))
        val recognitionChanges = viewModel.observeRecognition()
        ScopedStream(ViewScopes.from(this), recognitionChanges).subscribe(ConsumerAdapter(28, FrontWindowObserver(this, 15)))
        val keyboardChanges = viewModel.observeKeyboard()
        ScopedStream(ViewScopes.from(this), keyboardChanges).subscribe(ConsumerAdapter(29, FrontWindowObserver(this, 16)))
        // Responses from observeResponses and from responseEvents are merged into one stream,
        // delivered on the main-thread scheduler to window observer 17.
        val responses = viewModel.observeResponses().mergeWith(viewModel.responseEvents)
            .observeOn(MainThreadScheduler.get())
        ScopedStream(ViewScopes.from(this), responses).subscribe(FrontStreamConsumer(0, FrontWindowObserver(this, 17)))
        val ttsModel: FrontWindowViewModel = viewModel
        // View-model function 3 runs as a side effect before window observer 18 receives each
        // speech-output change.
        val ttsChanges = ttsModel.ttsRepository.changes()
            .doOnNext(FrontStreamConsumer(10, FrontViewModelFunction(ttsModel, 3)))
        ScopedStream(ViewScopes.from(this), ttsChanges).subscribe(FrontStreamConsumer(1, FrontWindowObserver(this, 18)))
        val ttsStates = MapStream(
            viewModel.ttsRepository.stateChanges(),
            FunctionAdapter(16, FrontStreamFunctions.TTS_STATE_MAPPER),
            0
        )
        ScopedStream(ViewScopes.from(this), ttsStates).subscribe(FrontStreamConsumer(2, FrontWindowObserver(this, 19)))
        val activeChanges = viewModel.touchState.activeRelay.asReadOnly()
            .doOnNext(FrontStreamConsumer(15, FrontStreamFunctions.ACTIVE_LOGGER))
        ScopedStream(ViewScopes.from(this), activeChanges).subscribe(FrontStreamConsumer(3, FrontWindowObserver(this, 0)))
        // Scroll values are tapped, then filtered by window observer 1, and only values that pass
        // reach window observer 2.
        val scrollChanges = FilterStream(
            StreamHelpers.tapped(9, viewModel.uiRepository.scrollRelay.asReadOnly()),
            FunctionAdapter(6, FrontWindowObserver(this, 1)),
            0
        )
        ScopedStream(ViewScopes.from(this), scrollChanges).subscribe(ConsumerAdapter(15, FrontWindowObserver(this, 2)))
        val uiModel: FrontWindowViewModel = viewModel
        val uiResults = FilterStream(
            uiModel.uiRepository.resultChanges(),
            FunctionAdapter(13, FrontViewModelFunction(uiModel, 13)),
            0
        ).doOnNext(FrontStreamConsumer(16, FrontViewModelFunction(uiModel, 14)))
        ScopedStream(ViewScopes.from(this), uiResults).subscribe(ConsumerAdapter(16, FrontWindowObserver(this, 3)))
        val resultModel: FrontWindowViewModel = viewModel
        // Results pass RESULT_FILTER, run view-model function 0, are mapped by function 1, run
        // function 2, and are mapped again by RESULT_VIEW_MAPPER before window observer 4 gets
        // them.
        val shownResults = FilterStream(
            resultModel.resultRepository.resultChanges(),
            FunctionAdapter(10, FrontStreamFunctions.RESULT_FILTER),
            0
        ).doOnNext(FrontStreamConsumer(12, FrontViewModelFunction(resultModel, 0)))
        val mappedResults = MapStream(
            shownResults,
            FunctionAdapter(11, FrontViewModelFunction(resultModel, 1)),
            0
        ).doOnNext(FrontStreamConsumer(13, FrontViewModelFunction(resultModel, 2)))
        val resultViews = MapStream(mappedResults, FunctionAdapter(12, FrontStreamFunctions.RESULT_VIEW_MAPPER), 0)
        ScopedStream(ViewScopes.from(this), resultViews).subscribe(ConsumerAdapter(17, FrontWindowObserver(this, 4)))
        ScopedStream(ViewScopes.from(this), viewModel.layoutEvents)
            .subscribe(ConsumerAdapter(18, FrontWindowObserver(this, 5)))
        val visibilityChanges = StreamHelpers.tapped(8, viewModel.uiRepository.visibilityRelay.asReadOnly())
        ScopedStream(ViewScopes.from(this), visibilityChanges).subscribe(ConsumerAdapter(19, FrontWindowObserver(this, 6)))
        val sizeModel: FrontWindowViewModel = viewModel
        val sizeChanges = StreamHelpers.tapped(12, sizeModel.uiRepository.sizeRelay.asReadOnly())
            .doOnNext(FrontStreamConsumer(18, FrontViewModelFunction(sizeModel, 15)))
        ScopedStream(ViewScopes.from(this), sizeChanges).subscribe(ConsumerAdapter(20, FrontWindowObserver(this, 7)))
        val expandedChanges = MapStream(
            viewModel.resultRepository.expandedRelay.asReadOnly(),
            FunctionAdapter(17, FrontStreamFunctions.EXPANDED_MAPPER),
            0
        )
        ScopedStream(ViewScopes.from(this), expandedChanges).subscribe(ConsumerAdapter(21, FrontWindowObserver(this, 8)))
        // onStart calls this method on every start and onStop unregisters the same listener, so
        // registration is paired per start and stop.
        EventDispatcher.instance.register(locationPopupListener, EventType.SHOW_LOCATION_POPUP)
        val popups = viewModel.observePopups()
        ScopedStream(ViewScopes.from(this), popups).subscribe(ConsumerAdapter(22, FrontWindowObserver(this, 9)))
        val popupEvents = viewModel.popupEvents.observeOn(MainThreadScheduler.get())
        ScopedStream(ViewScopes.from(this), popupEvents).subscribe(ConsumerAdapter(23, FrontWindowObserver(this, 11)))
        val locationModel: FrontWindowViewModel = viewModel
        // Location values reach window observer 12 only after passing view-model function 10.
        val locationChanges = FilterStream(
            locationModel.resultRepository.locationRelay.asReadOnly(),
            FunctionAdapter(14, FrontViewModelFunction(locationModel, 10)),
            0
        )
        ScopedStream(ViewScopes.from(this), locationChanges).subscribe(ConsumerAdapter(25, FrontWindowObserver(this, 12)))
    }

    /**
     * Marks that a session is in progress, hands the current resources to ResUtil and resolves the
     * view model from this window's store through the factory, so repeated lookups in the same
     * store return the same instance.
     */
    override fun onCreate(bundle: Bundle) {
        Logger.MainUi.info("FrontWindow", "onCreate")
        super.onCreate(bundle)
        com.samsung.context.sdk.samsunganalytics.internal.sender.b_2.s0()
        sVoiceIsHappening = true
        ResUtil.setResources(getResources())
        val factory = ViewModelFactory(this.context, 7)
        this.viewModel = ViewModelResolver(viewModelStore, factory).get(FrontWindowViewModel::class.java)
    }

    /**
     * Builds the overlay's window parameters: the screen stays on, the window extends under the
     * status bar, and the type is TYPE_APPLICATION_OVERLAY, which Android allows only with the
     * draw-over-other-apps permission. The result is also kept in windowLayoutParams.
     */
    override fun createLayoutParams(): WindowManager.LayoutParams {
        val builder: LayoutParamsBuilder = LayoutParamsBuilder(context, FrontWindow::class.java.getName())
        builder.flags = builder.flags or WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        builder.addExtraFlags(2097152)
        builder.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        builder.extendToStatusBar = true

        this.windowLayoutParams = builder.build()
        // With fitsSystemWindows off, insets are handled by onApplyWindowInsets and the redraw
        // helpers instead of by automatic padding.
        this.setFitsSystemWindows(false)

        return windowLayoutParams
    }

    /**
     * Inflates the layout without attaching it, binds it and gives the binding this window, then
     * builds the pieces that onStart relies on: actionCenterView, the animation wrapper,
     * transitions, shadow colors and blur.
     */
    override fun onCreateView(inflater: LayoutInflater): View {
        val frontWindowView: View = inflater.inflate(R.layout.front_window_layout, this, false)
        frontWindowView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION)

        binding = androidx.databinding.f_2.b(frontWindowView, R.layout.front_window_layout) as FrontWindowLayoutBinding
        val bindingImpl = binding as FrontWindowLayoutBindingImpl
        bindingImpl.mWindow = this
        // The dirty flags are updated under the binding's lock before the rebind request, so the
        // new window value is included in the next rebind.
        synchronized(bindingImpl) {
            bindingImpl.mDirtyFlags = bindingImpl.mDirtyFlags or 1L
        }
        bindingImpl.notifyPropertyChanged(44)
        bindingImpl.requestRebind()

        // The action center sits inside mainLayout and is looked up by id there.
        actionCenterView = binding.mainLayout.findViewById<View>(R.id.front_action_center_view) as ActionCenterView

        frontResultAnimationWrapper = FrontResultAnimationWrapper(binding.frontCapsuleResultView)

        configLayoutTransitionAnimations()
        initViewShadowColor()
        layerBlur()

        // The accessibility delegate wraps FrontWindowRunnable index 2.
        binding.contentView.setAccessibilityDelegate(AccessibilityDelegateAdapter(0, FrontWindowRunnable(this, 2)))

        return frontWindowView
    }

    /**
     * LayoutTransition leaves CHANGING disabled by default, so it is enabled here, letting the
     * content view animate size changes over 240 ms.
     */
    private fun configLayoutTransitionAnimations() {
        val easeInOutQuintInterpolator: PathInterpolator = PathInterpolator(0.22f, 0.25f, 0.0f, 1.0f)

        val transition: LayoutTransition = LayoutTransition()
        transition.enableTransitionType(LayoutTransition.CHANGING)
        transition.setDuration(240L)
        transition.setInterpolator(3, easeInOutQuintInterpolator)
        binding.contentView.setLayoutTransition(transition)
    }

    private fun initViewShadowColor() {
        val color: Int = getContext().getColor(R.color.full_front_content_view_shadow_color)
        val view: View = binding.contentView
        // The outline shadow color setters exist only from API 28, so older devices keep the
        // default shadow.
        if (Build.VERSION.SDK_INT >= 28) {
            view.setOutlineAmbientShadowColor(color)
            view.setOutlineSpotShadowColor(color)
        }
    }

    /**
     * Applies blur only when the current provider supports it on this context. The 24 dp radius is
     * converted to pixels and used for both the blur radius and the scale factor; for example, a
     * density of 3 gives 72 px for each. The blur color is read from resources, and the night-mode
     * flag is passed along with it.
     */
    private fun layerBlur() {
        val context = context
        val view = binding.blurBackground
        val blurEffect = BlurProviders.current
        if (blurEffect.isSupported(context)) {
            val radius = 24f
            val blurRadius = ResUtil.dpToPx(context, radius)
            val scaleFactor = ResUtil.dpToPx(context, radius)
            val blurColor = context.getColor(R.color.full_front_view_capsule_content_background_blur)
            val isDarkTheme = UiModeUtil.isNightMode(context)
            blurEffect.applyBlur(view, blurRadius, scaleFactor, blurColor, isDarkTheme)
        }
    }

    /**
     * Stops observation and unregisters the listener added in registerCallbacks. It then clears
     * the callbacks registered in onStart and notifies the view model before the base class stops.
     * Window action 2 is requested with a 40 ms delay as the last step.
     */
    override fun onStop() {
        Logger.MainUi.info("FrontWindow", "onStop")
        viewModel.stopObserving()
        EventDispatcher.instance.unregister(locationPopupListener)
        viewModel.clearCallbacks()
        com.samsung.context.sdk.samsunganalytics.internal.sender.b_2.v0()
        viewModel.onWindowStopped()
        super.onStop()
        requestWindowAction(2, 40L)
    }

    override fun onDestroy() {
        Logger.MainUi.info("FrontWindow", "onDestroy")
        val resultView: FrontCapsuleResultView = binding.frontCapsuleResultView
        val webViewWrapper = resultView.webViewWrapper
        // The web view is destroyed only if it was created and cover web view support is enabled.
        if (webViewWrapper != null && WebViewSupport.isEnabled(WebViewType.COVER)) {
            webViewWrapper.destroy()
        }
        // The window controller is released before the base class's onDestroy runs.
        windowController.release()
        com.samsung.context.sdk.samsunganalytics.internal.sender.b_2.t0()
        super.onDestroy()
    }
}
