/*
 * Hosts a floating, resizable conversation window on top of BixbyWindow. It wires a
 * FlexibleViewModel to a lazily inflated layout binding and adapts it to dex mode, TalkBack, the
 * on-screen keyboard and system insets. onCreateView must run first: it binds the view model,
 * installs the inset listeners and builds the dex layout. onShow then fills the Compose slots,
 * installs the view-model callbacks and broadcasts view state 1. onDismiss clears those callbacks
 * and, when forced, broadcasts state 0. Dragging the swipe handle is intercepted and passed to a
 * GestureRecognizer, which turns the motion into a main-layout height.
 */
package com.samsung.android.bixby.agent.mainui.main.flexible.view

import accessibility.LinkAccessibilityDelegate
import com.samsung.android.bixby.assistanthome.market.base.EventLogger
import closing.CloseReason
import databinding.FlexibleWindowBinding
import dexwindow.DexWindowHelper
import eventdetail.EventDetail
import events.WindowEvent
import events.WindowVisibilityEvent
import com.samsung.android.bixby.agent.mainui.viewmodel.ViewModelFactory
import feature.ActivityStarter
import com.samsung.android.bixby.agent.common.util.device.FeatureFlag
import flexible.BottomContent
import flexible.DexWindowContent
import flexible.FullModeEnterTransitionAnimator
import flexible.GestureRecognizer
import flexible.LayoutTransitionListener
import flexible.NotificationContent
import flexible.SwipeHandleContent
import flexible.TitleContent
import flexible.WindowInsetsHandler
import input.InputHelper
import logging.LogTag
import mode.UiMode
import com.samsung.android.bixby.agent.mainui.view.lifecycle.ViewLifecycleNotifier
import platform.PlatformVersion
import renderer.RendererController
import com.samsung.android.bixby.res.R
import session.UserSessionHolder
import statuslog.StatusValue
import com.samsung.android.bixby.agent.UiState
import ui.UserGuideEvent
import viewutils.currentOrientation
import viewutils.dpToPx
import viewutils.hasLayoutTransition
import viewutils.hide
import viewutils.hideIme
import viewutils.isImeVisible
import viewutils.isTouched
import viewutils.resetLayoutTransition
import viewutils.setBlurBackground
import viewutils.setShown
import viewutils.show
import viewutils.updateHeight
import windowparams.WindowParamsBuilder
import com.samsung.android.bixby.agent.core.sdk.contract.UiOption
import com.samsung.android.bixby.agent.mainui.common.bixbywindow.BixbyWindow
import com.samsung.android.bixby.agent.mainui.common.conversationIndicator.ConversationIndicatorState
import com.samsung.android.bixby.agent.mainui.main.base.viewmodel.RendererMessage
import com.samsung.android.bixby.agent.mainui.main.flexible.viewmodel.FlexibleViewModel
import com.samsung.android.bixby.agent.mainui.main.flexible.viewmodel.WindowMessage
import com.samsung.android.bixby.agent.mainui.session.event.SessionEvent
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Point
import android.graphics.Rect
import android.provider.Settings
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowManager
import android.view.accessibility.AccessibilityEvent
import androidx.compose.ui.geometry.Rect as ComposeRect
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import javax.inject.Inject
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FlexibleWindow(context: Context) : BixbyWindow(context) {

    /**
     * Inflated on first access with attachToParent false, and its root is returned from
     * onCreateView. NONE skips locking, so the binding must only be touched from the UI thread.
     */
    private val viewBinding: FlexibleWindowBinding by lazy(LazyThreadSafetyMode.NONE) {
        FlexibleWindowBinding.inflate(LayoutInflater.from(context), this, false)
    }
    /**
     * Captured on attach and replaced in onConfigurationChanged. While it differs from the
     * context's current orientation, onApplyWindowInsets leaves the margins alone.
     */
    private var orientation = Configuration.ORIENTATION_UNDEFINED

    /**
     * Cancelled when a handle drag begins and on a forced dismiss.
     */
    private var pendingJob: Job? = null
    /**
     * Set by updateMainLayoutPadding when the dim background padding moves after it already had a
     * top padding. The next inset pass reads it, re-shows the main layouts and clears it.
     */
    private var contentLocationChanged = false
    /**
     * Sum of the fixed parts below and around the renderer. For example, a 24 px handle, 56 px
     * bottom bar, 44 px conversation area and 16 px bottom padding give 140 px.
     */
    internal val contentViewMinHeight: Int
        get() = viewBinding.swipeHandle.height +
            viewBinding.bottomComposeView.height +
            viewBinding.conversationArea.height +
            viewBinding.mainLayout.paddingBottom

    /**
     * Its isAnimating flag blocks margin and padding updates from insets while the full-mode enter
     * transition runs.
     */
    private val fullModeAnimator by lazy { FullModeEnterTransitionAnimator(context, viewBinding, rendererController) }

    /**
     * Bounds reported by the dex Compose layout, relative to the root view. While null,
     * dispatchTouchEvent treats no touch as hitting the close button.
     */
    private var dexCloseButtonBounds: ComposeRect? = null
    /**
     * Set on the first focus gain while dex is enabled, so the touchable area is refreshed only
     * once here. Nothing in this class clears it.
     */
    private var windowFocused = false

    private val gestureRecognizer by lazy { GestureRecognizer(context, this) }

    /**
     * Resolved on first access from this window's own viewModelStore and the injected factory, so
     * injection must be done before anything reads viewModel.
     */
    private val viewModel: FlexibleViewModel by ViewModelLazy(
        FlexibleViewModel::class,
        { viewModelStore },
        { viewModelFactory },
        { CreationExtras.Empty }
    )

    /**
     * The injected fields are lateinit and are used from onCreateView on. Reading one before
     * injection throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var rendererController: RendererController

    @Inject
    lateinit var globalScope: CoroutineScope

    @Inject
    lateinit var viewLifecycleNotifier: ViewLifecycleNotifier

    override fun onCreateView(inflater: LayoutInflater): View {
        super.onCreateView(inflater)
        Log.i("VerificationLog", "onCreate")
        viewLifecycleNotifier.start()

        // Lets binding expressions observe the view model with this window's lifecycle.
        viewBinding.lifecycleOwner = this
        viewBinding.viewModel = viewModel
        viewBinding.rendererController = rendererController

        // Lets the content draw behind the status and navigation bars. The bottom inset is then
        // added back by hand in updateMainLayoutPadding as padding on the dim background.
        systemUiVisibility = systemUiVisibility or
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

        if (!InputHelper.isBlurUnsupported(context)) {
            // Blur radius is 26 dp converted to pixels for the current density.
            viewBinding.blurBackground.setBlurBackground(dpToPx(26f, context), R.color.flexible_window_blur_background_color, false)
        }

        // dim background view to close flexible window
        viewBinding.dimBackground.setOnClickListener { handleDimTouch() }

        // Consumes every touch on the content panel so that taps there never reach the dim
        // background's click listener, which dismisses the window.
        viewBinding.mainLayout.setOnTouchListener { _, _ -> true }

        if (!UserSessionHolder.isDexMode(context)) {
            viewBinding.dimBackground.accessibilityDelegate = LinkAccessibilityDelegate(viewModel::onTalkBackTouched)
        }
        // Without blur, the dim layer becomes transparent and drops out of focus order, but its
        // click-to-dismiss listener stays.
        if (InputHelper.isBlurUnsupported(context)) {
            viewBinding.dimBackground.setFocusable(false)
            viewBinding.dimBackground.setBackgroundColor(0)
        }

        // Each conversation state handed to this block is forwarded to the conversation area.
        com.bumptech.glide.e_2.I(viewModel.conversationState.state.asStateFlow(), lifecycleScope) {
            viewBinding.conversationArea.setUiState(it)
        }
        viewModel.textFormatter = { resId: Int -> context.getString(resId) }
        // The view model reports pocket mode through this reference; entering pocket mode hides
        // both main layouts.
        viewModel.pocketModeHandler = this::setPocketMode

        // Typing mode changes the conversation area's layout, so the dp-based sizes are applied
        // again afterwards.
        com.bumptech.glide.e_2.I(viewModel.typingFlow, lifecycleScope) { isTypingActive ->
            viewBinding.conversationArea.setTypingUi(isTypingActive)
            updateResourceSizes()
        }

        // Null is filtered out, so only an explicit true or false changes the layouts' visibility.
        com.bumptech.glide.e_2.I(viewModel.visibilityFlow.filterNotNull(), lifecycleScope) { isVisible ->
            setMainLayoutsVisibility(isVisible)
        }
        viewModel.observeUiEvents()
        fitsSystemWindows = false
        // The listener returns the insets unconsumed, so child views still receive them after the
        // padding is computed.
        ViewCompat.setOnApplyWindowInsetsListener(viewBinding.mainLayout) { _, insets ->
            updateMainLayoutPadding(insets)
            insets
        }
        ViewCompat.setWindowInsetsAnimationCallback(viewBinding.mainLayout, WindowInsetsHandler(this))
        // Passes dismiss and the close-button bounds setter as plain functions, so the dex content
        // can call back without holding the whole window API.
        createView(viewModel, this::dismiss, this::onDexComposeLayoutCreated, viewBinding)
        return viewBinding.root
    }

    /**
     * Only acts in dex mode. There it hides the swipe handle, shows a Compose view with the dex
     * content, pins the capsule content's bottom to the top of that view and flattens the main
     * layout's elevation. Outside dex mode the layout stays as inflated.
     */
    private fun createView(
        viewModel: FlexibleViewModel,
        onDismissRequest: () -> Unit,
        setDexCloseButtonBounds: (ComposeRect) -> Unit,
        binding: FlexibleWindowBinding
    ) {
        if (UserSessionHolder.isDexMode(context)) {
            binding.swipeHandle.visibility = View.GONE
            val view = binding.dexComposeView
            view.setContent {
                DexWindowContent(this@FlexibleWindow, viewModel, onDismissRequest, setDexCloseButtonBounds, binding)
            }
            view.visibility = View.VISIBLE
            val constraintSet = ConstraintSet()
            val mainLayout = binding.mainLayout
            // Cloning first keeps every existing constraint, so only the one capsule-to-dex
            // connection is replaced.
            constraintSet.clone(mainLayout)
            constraintSet.connect(binding.capsuleContent.id, ConstraintSet.BOTTOM, view.id, ConstraintSet.TOP)
            constraintSet.applyTo(mainLayout)
            mainLayout.elevation = 0f
        }
    }

    /**
     * Skips margin updates while the recorded orientation differs from the current one, meaning a
     * configuration change has not been handled yet. It also skips them while the full-mode
     * animation runs. The insets always go on to super.
     */
    override fun onApplyWindowInsets(insets: WindowInsets): WindowInsets {
        if (orientation != context.currentOrientation()) {
            return super.onApplyWindowInsets(insets)
        }

        val isInDexMode = UserSessionHolder.isDexMode(context)
        if (!fullModeAnimator.isAnimating) {
            updateFlexibleMargins(viewBinding.mainLayout, insets, isInDexMode)
            updateFlexibleMargins(viewBinding.swipeHandleExtendArea, insets, isInDexMode)
            updateFlexibleMargins(viewBinding.notification, insets, isInDexMode)
        }
        return super.onApplyWindowInsets(insets)
    }

    /**
     * Runs each time the window is shown. It installs the Compose contents with the theme read at
     * that moment and hooks the view model's message and renderer callbacks, which onDismiss
     * clears. It then notifies the session, applies the optional UiOption, broadcasts view state 1
     * and subscribes to visibility events. The main layouts are shown last.
     */
    override fun onShow(option: UiOption?) {
        super.onShow(option)
        val log = LogTag.MainUi
        log.info("FlexibleWindow", "onShow")
        val isDarkTheme = ActivityStarter.isDarkTheme(context)
        viewBinding.notification.setContent {
            NotificationContent(isDarkTheme, this@FlexibleWindow)
        }
        viewBinding.swipeHandle.setContent {
            SwipeHandleContent(isDarkTheme, this@FlexibleWindow)
        }
        viewBinding.titleComposeView.setContent {
            TitleContent(isDarkTheme, this@FlexibleWindow)
        }
        viewBinding.bottomComposeView.setContent {
            BottomContent(isDarkTheme, this@FlexibleWindow)
        }
        viewModel.messageHandler = this::handleMessageFromViewModel
        viewModel.rendererHandler = viewBinding.rendererView::handleRendererMessage
        viewBinding.rendererView.setRestoreWindowAction(this::restoreFromHidden)
        viewModel.coreServiceConverter.notifyWindowEvent("FlexibleWindow", "conversation_window_on_start")
        viewLifecycleNotifier.onResume()
        viewModel.sendSessionEvent(SessionEvent.FlexStarted, null)
        viewModel.onBringToFront()

        // Earlier handle drags leave a fixed pixel height on the main layout; a new show starts
        // from wrap-content again.
        viewBinding.mainLayout.updateHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
        if (option != null) {
            viewModel.applyUiOption(option)
            // The initial state is applied only when the option carries one.
            if (option.hasInitialState()) {
                viewModel.applyInitialState(option.getInitialState())
            }
            val scope = viewModel.viewModelScope
            val uiService = viewModel.uiService
            val coreServiceConverter = viewModel.coreServiceConverter
            // Only a Conversation option starts a conversation. It runs in the view model's scope
            // instead of inside onShow itself.
            if (option is UiOption.Conversation) {
                scope.launch {
                    uiService.startConversation(option, coreServiceConverter)
                }
            }
        }

        hideIme()
        log.info("BixbyWindowCompat", "sendBroadcast for view state : 1")
        val intent = Intent("com.samsung.android.bixby.intent.action.CLIENT_VIEW_STATE_UPDATED")
        intent.putExtra("com.samsung.android.bixby.intent.extra.VIEW_STATE", 1)
        // Only receivers holding the named permission get this broadcast. The extra is 1 here and
        // 0 in a forced onDismiss.
        context.sendBroadcast(intent, "com.samsung.android.bixby.agent.permission.RECEIVE_BIXBY_VIEW_STATE")
        // When the other activity window becomes visible this window hides, and it shows again
        // when that activity goes away.
        com.bumptech.glide.e_2.I(
            com.bumptech.glide.e_2.O(WindowEvent.BIXBY_ACTIVITY_VISIBILITY_CHANGED),
            lifecycleScope
        ) { event ->
            onActivityVisibilityChanged(event)
        }
        // A location popup hides the main layouts. restoreFromHidden and the next onShow bring
        // them back.
        com.bumptech.glide.e_2.I(
            com.bumptech.glide.e_2.O(WindowEvent.LOCATION_POPUP_SHOWING),
            lifecycleScope
        ) {
            hideMainLayouts()
        }
        showMainLayouts()
        updateResourceSizes()
    }

    /**
     * Updates reach the view model only while the window is shown; the window is shown again
     * before the option is applied.
     */
    override fun onOptionUpdated(uiOption: UiOption) {
        super.onOptionUpdated(uiOption)
        if (isShown) {
            showWindow()
            viewModel.applyUiOption(uiOption)
        }
    }

    /**
     * Recomputes bixbyWindowLayoutParams before the base class builds its params from them.
     */
    override fun createWindowLayoutParams(): WindowManager.LayoutParams {
        updateWindowLayoutParams()
        return super.createWindowLayoutParams()
    }

    /**
     * Builds params that keep the screen on. On supported devices it also picks the first display
     * mode within 1 Hz of 80, so a 79.5 Hz mode qualifies while 60, 90 and 120 Hz modes do not. In
     * that last case the preferred rate stays as the builder set it. In dex mode the params are
     * adjusted before being stored.
     */
    fun updateWindowLayoutParams() {
        val builder = WindowParamsBuilder(context, fullName)
        com.bumptech.glide.e_2.G()
        builder.flags = builder.flags or WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        builder.isFlagsChanged = true

        val currentDisplay = this.display
        if (ActivityStarter.supportsRefreshRateMode(context) && currentDisplay != null) {
            currentDisplay.supportedModes?.firstOrNull {
                val targetRate = 80.0
                val refreshRate = it.refreshRate.toDouble()
                targetRate - 1.0 <= refreshRate && refreshRate <= targetRate + 1.0
            }?.let {
                builder.preferredRefreshRate = it.refreshRate
            }
        }

        val params = builder.build()
        if (UserSessionHolder.isDexMode(context))
            DexWindowHelper.applyDexLayoutParams(this@FlexibleWindow, params)

        bixbyWindowLayoutParams = params
    }

    /**
     * A press on the swipe handle or its extended area is taken from the children only when the
     * flow holder's value is false and dex mode is off. Returning true routes the rest of the
     * gesture to onTouchEvent.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (viewBinding.swipeHandle.isTouched(ev) || viewBinding.swipeHandleExtendArea.isTouched(ev)) {
            if (!(viewModel.flowHolder.flow.value || UserSessionHolder.isDexMode(context))) {
                pendingJob?.cancel()
                val log = LogTag.MainUi
                log.info("LayoutTransitionExt", "disableViewTransitionAnimation")
                // Layout transitions are removed so that every height change during the drag is
                // applied at once instead of being animated.
                viewBinding.mainLayout.layoutTransition = null
                log.info("LayoutTransitionExt", "disableViewTransitionAnimation")
                viewBinding.capsuleContent.layoutTransition = null

                viewModel.setHandleDragging(true)
                // The keyboard is hidden only at the start of a gesture, not while a drag or fling
                // is already running.
                if (viewModel.keyboardState.isShown() && !viewModel.touchState.isDragging() && !viewModel.touchState.isFlinging()) {
                    viewModel.hideKeyboard()
                }
                return true
            }
        }
        return super.onInterceptTouchEvent(ev)
    }

    /**
     * Turns a handle drag into a main-layout height. Events from virtual devices go to super
     * unless the recognizer allows them. The velocity tracker is obtained lazily and fed every
     * event. Every other event is consumed.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val gestureRecognizer = gestureRecognizer
        val device = event.device
        if (device != null && device.isVirtual && !gestureRecognizer.allowVirtualDevice) {
            return super.onTouchEvent(event)
        }
        val actionMasked = event.actionMasked
        if (gestureRecognizer.velocityTracker == null) {
            gestureRecognizer.velocityTracker = VelocityTracker.obtain()
        }
        gestureRecognizer.velocityTracker?.addMovement(event)
        when (actionMasked) {
            MotionEvent.ACTION_DOWN -> gestureRecognizer.onDragStart(event)
            MotionEvent.ACTION_UP -> {
                val maxVelocity = gestureRecognizer.maxFlingVelocity
                // Units of 1000 give velocity in pixels per second.
                gestureRecognizer.velocityTracker?.computeCurrentVelocity(1000, maxVelocity)
                val yVelocity = gestureRecognizer.velocityTracker?.getYVelocity(gestureRecognizer.pointerId) ?: 0f
                val speed = abs(yVelocity)
                var velocity = 0f
                // Flings slower than the minimum velocity end without momentum; faster ones are clamped
                if (!(speed < gestureRecognizer.minFlingVelocity)) {
                    // For example, with a minimum of 150 and a maximum of 8000, a yVelocity of 100
                    // ends with velocity 0 and -9000 is clamped to -8000. A yVelocity of 3000
                    // passes through unchanged.
                    velocity = if (speed > maxVelocity) {
                        if (yVelocity > 0f) maxVelocity else -maxVelocity
                    } else {
                        yVelocity
                    }
                }
                gestureRecognizer.onDragEnd(event.rawY.toInt(), velocity)
            }
            MotionEvent.ACTION_MOVE -> {
                // A move that arrives without a down, as after interception, starts the drag here.
                if (!gestureRecognizer.isDragStarted) {
                    gestureRecognizer.onDragStart(event)
                }
                // Positive when the finger moves up, since raw Y shrinks upwards. For example,
                // startRawY 1500 and rawY 1400 give 100, and a start height of 600 becomes 700.
                val dragDistance = gestureRecognizer.startRawY - event.rawY.toInt()
                // The expand state advances once per drag, the first time an upward drag exceeds
                // the touch slop.
                if (!gestureRecognizer.isExpandNotified && dragDistance > gestureRecognizer.touchSlop) {
                    viewModel.updateExpandState(viewModel.nextExpandState())
                    gestureRecognizer.isExpandNotified = true
                }
                val height = gestureRecognizer.startHeight + dragDistance
                val minHeight = gestureRecognizer.minHeight
                // Heights below the minimum are dropped, so the layout keeps its last valid height
                // instead of being clamped.
                if (height < minHeight) {
                    LogTag.MainUi.debug(
                        "FlexibleGestureRecognizer",
                        "Ignore height smaller than minimum height $height $minHeight"
                    )
                } else {
                    viewBinding.mainLayout.updateHeight(height)
                }
            }
            // A cancelled gesture ends with zero velocity, so no fling follows.
            MotionEvent.ACTION_CANCEL -> gestureRecognizer.onDragEnd(event.rawY.toInt(), 0f)
        }
        return true
    }

    /**
     * Runs before any child sees the event. In dex mode the dex controller sees each event first,
     * and a touch on the close button is dispatched directly, skipping the timer and keyboard
     * bookkeeping below. Otherwise a press in the main layout pauses the auto-close timer, and any
     * release or cancel restarts it when allowed.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (UserSessionHolder.isDexMode(context)) {
            dexViewController.handleTouchEvent(ev)
            val bounds = dexCloseButtonBounds
            // The Compose bounds are shifted by the root's screen position. For example, root at
            // (100, 200) and bounds (10, 10, 50, 50) give the screen rect (110, 210, 150, 250),
            // which holds raw point (120, 220).
            val contains = if (bounds != null) {
                val location = IntArray(2)
                rootView.getLocationOnScreen(location)
                val rect = Rect(
                    bounds.left.toInt() + location[0],
                    bounds.top.toInt() + location[1],
                    location[0] + bounds.right.toInt(),
                    location[1] + bounds.bottom.toInt()
                )
                val point = Point(ev.rawX.toInt(), ev.rawY.toInt())
                rect.contains(point.x, point.y)
            } else {
                false
            }
            if (contains) {
                LogTag.MainUi.info("FlexibleWindow", "dex close button touched")
                return super.dispatchTouchEvent(ev)
            }
        }

        if (ev.action == MotionEvent.ACTION_DOWN) {
            if (viewBinding.mainLayout.isTouched(ev)) {
                val isConversationAreaTouched = viewBinding.conversationArea.isTouched(ev)
                val log = LogTag.MainUi
                log.info("FlexibleViewModel", "onTouchDown $isConversationAreaTouched")
                if (isConversationAreaTouched) {
                    viewModel.sendRendererMessage(RendererMessage.NotifyUserInteraction)
                }
                // Touching the panel outside the conversation area hides the keyboard unless a
                // drag or fling is in progress.
                if (viewModel.keyboardState.isShown() && !isConversationAreaTouched) {
                    if (!viewModel.touchState.isDragging() && !viewModel.touchState.isFlinging()) {
                        viewModel.hideKeyboard()
                    }
                }
                val timerDelegator = viewModel.timerDelegator
                log.info("FlexibleTimerDelegator", "onTouchDown")
                timerDelegator.isTouching = true
                timerDelegator.timer.cancel()
            }
        } else if (ev.action == MotionEvent.ACTION_UP || ev.action == MotionEvent.ACTION_CANCEL) {
            val log = LogTag.MainUi
            log.info("FlexibleViewModel", "onTouchUp")
            viewModel.setHandleDragging(false)
            val timerDelegator = viewModel.timerDelegator
            log.info("FlexibleTimerDelegator", "onTouchUp")
            timerDelegator.isTouching = false
            // The timer restarts only if it was ever created, is not paused and the UI is idle.
            // The isInitialized check avoids creating a timer just to start it.
            if (timerDelegator.timerLazy.isInitialized() && !timerDelegator.isPaused() && timerDelegator.uiState == UiState.IDLE) {
                timerDelegator.timer.start()
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // Only a completed, uncanceled back release goes to the view model, and its result is
        // returned. Back presses and every other key go to super.
        return if (event.keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP && !event.isCanceled) {
            viewModel.onBackKey()
        } else {
            super.dispatchKeyEvent(event)
        }
    }

    /**
     * Before the IME sees it, a key press matching InputHelper's typing-mode check switches to
     * typing mode. This happens only while the enter button is visible and the configuration
     * reports no keyboard. The event is always passed on.
     */
    override fun dispatchKeyEventPreIme(event: KeyEvent): Boolean {
        if (viewBinding.conversationArea.isTypingModeEnterButtonVisible()) {
            val config = resources.configuration
            if (config.keyboard == Configuration.KEYBOARD_NOKEYS &&
                event.action == KeyEvent.ACTION_DOWN &&
                InputHelper.isTypingModeKey(event)
            ) {
                LogTag.MainUi.info(
                    "FlexibleWindow",
                    "switch to typing mode: ${if (LogTag.isDebuggable()) event.keyCode.toString() else "XX"}"
                )
                viewModel.setTypingMode(true)
            }
        }

        return super.dispatchKeyEventPreIme(event)
    }

    override fun dispatchHoverEvent(event: MotionEvent): Boolean {
        // While hovering over the window content, the dim background is kept out of TalkBack
        if (ActivityStarter.isTalkBackEnabled(context)) {
            if (viewBinding.mainLayout.isTouched(event) ||
                viewBinding.notification.isTouched(event) ||
                viewBinding.swipeHandleExtendArea.isTouched(event)
            ) {
                viewBinding.dimBackground.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
            } else {
                viewBinding.dimBackground.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
            }
        }
        return super.dispatchHoverEvent(event)
    }

    /**
     * While dex is enabled, losing focus in typing mode without a visible IME makes the window
     * non-focusable. The first focus gain refreshes the dex touchable area. On any focus gain in
     * typing mode the typing field takes focus again. In dex mode this happens only with a
     * hardware keyboard, and the two modes pass different flags.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        val log = LogTag.MainUi
        log.info("FlexibleWindow", "onWindowFocusChanged $hasFocus")
        if (UserSessionHolder.isDexEnabled(context)) {
            if (!hasFocus) {
                log.info("FlexibleWindow", "focus is gone change to not focusable")
                if (viewModel.isTypingModeActive && !isImeVisible()) {
                    dexViewController.clearFocusable()
                }
            } else {
                if (!windowFocused) {
                    windowFocused = true
                    dexViewController.refreshTouchableArea(viewBinding.mainLayout)
                }
            }
        }
        if (hasFocus && viewModel.isTypingModeActive) {
            log.info("FlexibleWindow", "refocus to edit view when focus gain")
            if (UserSessionHolder.isDexMode(context)) {
                if (InputHelper.hasHardwareKeyboard(context)) {
                    viewBinding.conversationArea.setFocusToTypingText(false)
                }
            } else {
                viewBinding.conversationArea.setFocusToTypingText(true)
            }
        }
    }

    /**
     * Records the orientation, marks the view model attached and clears FLAG_TURN_SCREEN_ON from
     * the stored params. If the view is already laid out this is done in a coroutine. Otherwise a
     * layout-change listener does it, and that listener runs on each later layout change. In dex
     * mode it also initialises the controller and keeps its touchable area in step with layout.
     */
    override fun onAttachedToWindow() {
        val log = LogTag.MainUi
        log.info("FlexibleWindow", "onAttachedToWindow")
        orientation = context.currentOrientation()
        viewModel.coreServiceConverter.notifyWindowEvent("FlexibleWindow", "conversation_window_on_resume")
        viewModel.isAttached = true
        if (isLaidOut && !isLayoutRequested) {
            log.info("BixbyWindow", "clear FLAG_TURN_SCREEN_ON LayoutParams")
            lifecycleScope.launch {
                bixbyWindowLayoutParams?.let { params ->
                    params.flags = params.flags and WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON.inv()
                    applyLayoutParams(params)
                }
            }
        } else {
            addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
                bixbyWindowLayoutParams?.let { params ->
                    params.flags = params.flags and WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON.inv()
                    applyLayoutParams(params)
                }
            }
        }
        val viewBinding = viewBinding

        val isTypingModeActive = viewModel.isTypingModeActive
        if (UserSessionHolder.isDexMode(context)) {
            dexViewController.initialize()
            val mainLayout = viewBinding.mainLayout
            // Hooks layout transitions of the main layout so the dex content can follow them.
            mainLayout.layoutTransition.addTransitionListener(LayoutTransitionListener(this@FlexibleWindow, viewBinding))
            // In typing mode the dex window position is recomputed right away.
            if (isTypingModeActive) {
                dexViewController.updatePosition()
            }
            if (isLaidOut && !isLayoutRequested) {
                dexViewController.refreshTouchableArea(mainLayout)
            } else {
                addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
                    dexViewController.refreshTouchableArea(viewBinding.mainLayout)
                }
            }
        }
        super.onAttachedToWindow()
    }

    /**
     * The flag is cleared before super so the view model stops treating the window as attached
     * during detach.
     */
    override fun onDetachedFromWindow() {
        viewModel.isAttached = false
        super.onDetachedFromWindow()
    }

    /**
     * A real orientation change resets both layout transitions, stores the new orientation and
     * tells the renderer. Sizes are always reapplied. In dex mode the params are adjusted, applied
     * when non-null and stored even if null, then the touchable area is refreshed after the next
     * layout pass through post.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val newOrientation = newConfig.orientation
        LogTag.MainUi.info("FlexibleWindow", "handleOrientationChanged// current: $orientation new: $newOrientation")
        if (orientation != newOrientation) {
            viewBinding.mainLayout.resetLayoutTransition()
            viewBinding.capsuleContent.resetLayoutTransition()
            orientation = newOrientation
            viewModel.sendRendererMessage(RendererMessage.OrientationChanged)
        }
        updateResourceSizes()

        val layout = viewBinding.mainLayout
        if (UserSessionHolder.isDexMode(context)) {
            bixbyWindowLayoutParams?.let { DexWindowHelper.applyDexLayoutParams(this@FlexibleWindow, it) }
            val windowLayoutParams = dexViewController.adjustLayoutParams(bixbyWindowLayoutParams)
            if (windowLayoutParams != null) {
                applyLayoutParams(windowLayoutParams)
            }
            bixbyWindowLayoutParams = windowLayoutParams
            dexViewController.updatePosition()
            post {
                dexViewController.refreshTouchableArea(layout)
            }
        }
    }

    /**
     * The logo indicator is hidden whenever the window pauses.
     */
    override fun onPause() {
        super.onPause()
        viewBinding.conversationArea.hideLogoIndicator()
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Recents and explicit collapse both log the current UI state under the same category and
     * collapse the renderer; they differ only in the event id.
     */
    override fun onCollapseOnRecent() {
        val uiState = viewModel.uiStateHolder.uiState
        EventLogger.logEvent(EventDetail.of("Bixby status", StatusValue.from(uiState)), "214", null, "2151", null)
        viewModel.sendRendererMessage(RendererMessage.CollapseRenderer)
    }

    override fun onCollapseRequested() {
        val uiState = viewModel.uiStateHolder.uiState
        EventLogger.logEvent(EventDetail.of("Bixby status", StatusValue.from(uiState)), "214", null, "2152", null)
        viewModel.sendRendererMessage(RendererMessage.CollapseRenderer)
    }

    /**
     * Maps the event to a close reason: home, recents and the close button get their own, and
     * every other event, such as PHONE_STATE_CHANGED, becomes REASON_EXTERNAL_EVENT. A phone state
     * change also closes the window after the cancel.
     */
    override fun onCancel(event: UserGuideEvent) {
        LogTag.MainUi.info("FlexibleWindow", "onCancel: $event")
        val reason = when (event) {
            UserGuideEvent.HOME_KEY -> CloseReason.HOME_PRESSED
            UserGuideEvent.RECENT_KEY -> CloseReason.RECENT_PRESSED
            UserGuideEvent.CLOSE_BUTTON -> CloseReason.CLOSED_BUTTON_PRESSED
            else -> CloseReason.REASON_EXTERNAL_EVENT
        }
        viewModel.uiStateHolder.cancel(reason)
        if (event == UserGuideEvent.PHONE_STATE_CHANGED) {
            closeWindow()
        }
        super.onCancel(event)
    }

    /**
     * Hides a visible IME first, then signals the front-window close request before the base class
     * closes the window.
     */
    override fun closeWindow() {
        if (isImeVisible()) {
            hideIme()
        }
        LogTag.MainUi.info("InternalUseCase", "requestCloseFrontWindow")
        viewModel.internalUseCase.closeFrontWindowRequests.onNext(Unit)
        super.closeWindow()
    }

    override fun onFlexRecreated() {
        viewModel.sendSessionEvent(SessionEvent.FlexRecreated, null)
    }

    /**
     * A forced close also clears stop disposables, stops the lifecycle notifier, cancels the
     * pending job, reports FlexStopped and broadcasts view state 0. Every dismiss turns off layout
     * transitions and unhooks the handlers set in onShow, so the view model no longer calls into a
     * dismissed window. It then releases the timer and cancels both full-mode animators.
     */
    override fun onDismiss(forceClose: Boolean) {
        val log = LogTag.MainUi
        log.info("FlexibleWindow", "onDismiss")
        if (forceClose) {
            log.info("BaseViewModel", "onUiStop")
            viewModel.onStopDisposables.clear()
            viewLifecycleNotifier.stop()
            pendingJob?.cancel()
            viewModel.sendSessionEvent(SessionEvent.FlexStopped, null)
            log.info("BixbyWindowCompat", "sendBroadcast for view state : 0")
            val intent = Intent("com.samsung.android.bixby.intent.action.CLIENT_VIEW_STATE_UPDATED")
            intent.putExtra("com.samsung.android.bixby.intent.extra.VIEW_STATE", 0)
            context.sendBroadcast(intent, "com.samsung.android.bixby.agent.permission.RECEIVE_BIXBY_VIEW_STATE")
        }
        log.info("LayoutTransitionExt", "disableViewTransitionAnimation")
        viewBinding.mainLayout.layoutTransition = null
        log.info("LayoutTransitionExt", "disableViewTransitionAnimation")
        viewBinding.capsuleContent.layoutTransition = null
        viewBinding.rendererView.setRestoreWindowAction(null)
        log.info("BaseViewModel", "onUiDestroy")
        viewModel.onDestroyDisposables.clear()
        viewModel.messageHandler = null
        viewModel.rendererHandler = null
        viewModel.uiStateHolder.unregister()
        viewModel.uiStateHolder.clear()
        viewModel.timerDelegator.release()
        fullModeAnimator.enterAnimator?.cancel()
        fullModeAnimator.exitAnimator?.cancel()
        viewLifecycleNotifier.destroy()
        super.onDismiss(forceClose)
    }

    /**
     * Applies fixed dp sizes converted for the current density; at density 3.0 the 44 dp minimum
     * height is 132 px. The extended handle area is 40 dp tall with a -20 dp bottom margin, so it
     * reaches 20 dp below its anchor. If a view's layout params are not of the expected type, the
     * exception is logged and the sizes already set stay as they are.
     */
    fun updateResourceSizes() {
        try {
            viewBinding.notification.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                bottomMargin = dpToPx(10f, context).toInt()
            }
            viewBinding.swipeHandleExtendArea.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                height = dpToPx(40f, context).toInt()
                bottomMargin = -dpToPx(20f, context).toInt()
            }
            viewBinding.conversationArea.updateLayoutParams<ConstraintLayout.LayoutParams> {
                matchConstraintMinHeight = dpToPx(44f, context).toInt()
            }
            viewBinding.conversationArea.minHeight = dpToPx(44f, context).toInt()
            viewBinding.conversationArea.setPadding(0, 0, 0, dpToPx(6f, context).toInt())
        } catch (e: Exception) {
            LogTag.MainUi.error("FlexibleWindow", "updateResource params $e")
        }
    }

    /**
     * Only Dismiss acts; every other message is ignored here.
     */
    private fun handleMessageFromViewModel(message: WindowMessage) {
        when (message) {
            WindowMessage.Dismiss -> dismiss()
            else -> Unit
        }
    }

    /**
     * Pocket mode hides the main layouts, and leaving it shows them again.
     */
    private fun setPocketMode(isPocketMode: Boolean) {
        setMainLayoutsVisibility(!isPocketMode)
    }

    /**
     * Receives the close-button bounds from the dex Compose layout for hit testing in
     * dispatchTouchEvent.
     */
    private fun onDexComposeLayoutCreated(rect: ComposeRect) {
        dexCloseButtonBounds = rect
    }

    private fun setMainLayoutsVisibility(visible: Boolean) {
        viewBinding.mainLayout.setShown(visible)
        viewBinding.capsuleContent.setShown(visible)
    }

    fun showMainLayouts() {
        viewBinding.mainLayout.show()
        viewBinding.capsuleContent.show()
    }

    /**
     * Sets the dim background's padding from the insets, leaving the panel above the system bars,
     * task bar or keyboard. It is skipped while the full-mode animation runs. A pending location
     * change re-shows the layouts once no panel or layout transition is running, except in dex
     * mode.
     */
    private fun updateMainLayoutPadding(insets: WindowInsetsCompat) {
        if (fullModeAnimator.isAnimating) return

        if (contentLocationChanged && !viewModel.panelState.isTransitioning()) {
            val mainLayout = viewBinding.mainLayout
            if ((!mainLayout.hasLayoutTransition() || !mainLayout.layoutTransition.isRunning) &&
                !UserSessionHolder.isDexMode(context)
            ) {
                showMainLayouts()
            }
            contentLocationChanged = false
        }
        val uiVersion = PlatformVersion.getVersion(context)
        val systemBarsAndIme = WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.ime()
        var bottomInset: Int
        // From platform version 6.1, a visible IME wins. Otherwise the task bar's reported size is
        // used when the task bar setting is 1, dex mode is off and the device is a non-flip
        // foldable or a tablet. A size of 0 or less falls back to the system-bar and IME insets.
        if (uiVersion >= 6.1f) {
            if (isImeVisible()) {
                bottomInset = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
            } else if (Settings.Global.getInt(context.contentResolver, "task_bar", 0) == 1 &&
                !UserSessionHolder.isDexMode(context) &&
                (ActivityStarter.isFoldDevice() && !ActivityStarter.isFlipDevice() || FeatureFlag.IS_TABLET.isEnabled())
            ) {
                bottomInset = Settings.Global.getInt(context.contentResolver, "task_bar_current_size", 0)
                if (bottomInset <= 0) {
                    bottomInset = insets.getInsets(systemBarsAndIme).bottom
                }
            } else {
                bottomInset = insets.getInsets(systemBarsAndIme).bottom
            }
        } else {
            bottomInset = insets.getInsets(systemBarsAndIme).bottom
        }
        com.bumptech.glide.e_2.G()
        val bottomMargin = if (UserSessionHolder.isDexMode(context)) {
            dpToPx(10f, context)
        } else {
            dpToPx(16f, context)
        }
        // For example, outside dex mode at density 3.0 with a 48 px navigation bar, 48 px of
        // margin plus 48 px of inset gives 96 px.
        val paddingBottom = bottomMargin.toInt() + bottomInset
        onBottomPaddingChanged(paddingBottom, isImeVisible())

        val dimBackground = viewBinding.dimBackground
        // Padding is rewritten only when it changes. A change after the top padding was already
        // set counts as a relocation; the first layout, with top padding 0, does not.
        if (dimBackground.paddingTop != topMarginPx || dimBackground.paddingBottom != paddingBottom) {
            val log = LogTag.MainUi
            log.info("FlexibleWindow", "adjustMainLayoutTopAndBottomPadding $bottomInset $topMarginPx $paddingBottom")
            if (dimBackground.paddingTop > 0) {
                log.info("FlexibleWindow", "content view location is changed")
                contentLocationChanged = true
            }
            dimBackground.setPadding(
                dimBackground.paddingLeft,
                topMarginPx,
                dimBackground.paddingRight,
                paddingBottom
            )
        }
    }

    private fun hideMainLayouts() {
        viewBinding.mainLayout.hide()
        viewBinding.capsuleContent.hide()
    }

    internal fun enableTypingMode() {
        viewModel.setTypingMode(true)
    }

    /**
     * Hides this window while the other activity is visible and shows it again once it is not.
     */
    private fun onActivityVisibilityChanged(event: WindowVisibilityEvent) {
        LogTag.MainUi.info("FlexibleWindow", "BixbyActivityVisibilityChanged isVisible? ${event.isVisible}")
        if (event.isVisible) {
            hideWindow()
        } else {
            showWindow()
        }
    }

    /**
     * Given to the renderer view in onShow and removed in onDismiss.
     */
    private fun restoreFromHidden() {
        showMainLayouts()
    }

    /**
     * Logs the state with an event id chosen by whether the UI is listening. It then collapses the
     * renderer and the UI and asks the session to close with DIM_TOUCH.
     */
    private fun handleDimTouch() {
        LogTag.MainUi.info("FlexibleWindow", "handle DimTouch - Dismiss UI.")
        val uiStateHolder = viewModel.uiStateHolder
        val isListening = uiStateHolder.isListening
        val uiState = uiStateHolder.uiState
        val eventId = if (isListening) "2149" else "2142"
        EventLogger.logEvent(EventDetail.of("Bixby status", StatusValue.from(uiState)), "214", null, eventId, null)
        viewModel.sendRendererMessage(RendererMessage.CollapseRenderer)
        viewModel.collapseUi()
        viewModel.sendSessionEvent(SessionEvent.CloseRequest(CloseReason.DIM_TOUCH), null)
        if (ActivityStarter.isTalkBackEnabled(context)) {
            // The focus event is sent on the main thread from the global scope, so it runs after
            // the current click handling has returned.
            globalScope.launch(Dispatchers.IO) {
                withContext(Dispatchers.Main) {
                    viewBinding.dimBackground.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                }
            }
        }
    }

    /**
     * The indicator is set to idle only when listening was active, but the state holder is
     * cancelled with CANCEL_LISTENING in every case.
     */
    fun cancelListening() {
        LogTag.MainUi.info("FlexibleViewModel", "handleCancelUiState")
        val uiStateHolder = viewModel.uiStateHolder
        if (uiStateHolder.isListening) {
            viewModel.indicatorState.update(ConversationIndicatorState.Idle)
        }
        uiStateHolder.cancel(CloseReason.CANCEL_LISTENING)
    }

    fun resetViewModelState() {
        viewModel.resetState()
    }
}
