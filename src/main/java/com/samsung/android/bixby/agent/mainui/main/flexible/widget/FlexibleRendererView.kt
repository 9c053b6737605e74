/*
 * Hosts the shared renderer WebView in a FrameLayout and turns each RendererMessage into renderer
 * controller commands, WebView touch and focus changes, and layout work. Setup order matters:
 * onFinishInflate creates the binding, and setRendererController and setViewModel must run before
 * addWebView or handleRendererMessage, which read those lateinit fields. An InflateWebView message
 * initializes, binds and inflates the WebView, then addWebView attaches it to the binding's
 * renderer container and pushes theme, contrast and padding. The rendererVisible flag links
 * ShowRenderer, CollapseRenderer and ReAttacheRenderer, and WebView clearing and layout updates
 * are posted to a main-looper handler instead of running inline.
 */
package com.samsung.android.bixby.agent.mainui.main.flexible.widget

import android.content.Context
import android.content.res.Configuration
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.viewModelScope
import binder.RendererBinder
import capsule.CapsuleState
import com.bumptech.glide.e_2
import com.samsung.android.bixby.agent.mainui.main.base.viewmodel.RendererMessage
import com.samsung.android.bixby.agent.mainui.main.flexible.viewmodel.EnabledCapsuleMapper
import com.samsung.android.bixby.agent.renderer.api.command.ClearCommand
import com.samsung.android.bixby.agent.renderer.api.command.DisplaySizeCommand
import com.samsung.android.bixby.agent.renderer.api.command.HighTextContrastCommand
import com.samsung.android.bixby.agent.renderer.api.command.NotifyUserInteractionOnNativeUiCommand
import com.samsung.android.bixby.agent.renderer.api.command.PaddingCommand
import com.samsung.android.bixby.agent.renderer.api.command.ResetCommand
import com.samsung.android.bixby.agent.renderer.api.command.ScreenOrientationCommand
import com.samsung.android.bixby.agent.renderer.api.command.ThemeCommand
import controller.RendererController
import databinding.MessageSupplier
import focus.FocusRestoreAction
import input.TextInputClickAction
import kotlinx.coroutines.launch
import listener.ClearWebViewRunnable
import listener.GestureListener
import listener.InflateCallback
import listener.WebViewRunnable
import com.samsung.android.bixby.agent.common.logging.LogModule as AppLogger
import com.samsung.android.bixby.agent.mainui.R
import model.RendererState
import com.samsung.android.bixby.agent.renderer.ScreenOrientation
import runnable.ShowHandlerRunnable
import session.UserSessionHolder
import threading.MainThreadPoster
import utils.ActivityStarter
import webview.ArrayGenerator
import webview.WebView

class FlexibleRendererView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = DEFAULT_STYLE_ATTR
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        private const val DEFAULT_STYLE_ATTR = 0
    }

    private lateinit var binding: MessageSupplier

    private lateinit var viewModel: EnabledCapsuleMapper

    private lateinit var rendererController: RendererController

    /**
     * Bound to the main looper, so runnables posted here run on the UI thread whichever thread
     * delivered the message.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Set by ShowRenderer, cleared by CollapseRenderer, and read by ReAttacheRenderer to decide
     * whether layout and touch are restored after reattaching.
     */
    private var rendererVisible = false

    /**
     * Set on the first InflateWebView and never reset in this class, so later InflateWebView
     * messages to the same instance are skipped.
     */
    private var webViewInflateStarted = false

    private var textInputFocused = false

    var restoreWindowAction: (() -> Unit)? = null

    private val gestureDetector = GestureDetector(context, GestureListener(context, this))

    // The WebView keeps the view's own context only when it is usable for UI, otherwise the application context.
    private val webViewContext: Context
        get() = if (UserSessionHolder.isUiContext(context)) {
            context
        } else {
            context.applicationContext
        }

    override fun onFinishInflate() {
        super.onFinishInflate()
        AppLogger.MainUi.info("FlexibleRendererView", "onFinishInflate /start/")
        val layoutInflater: LayoutInflater = LayoutInflater.from(context)
        // With attachToRoot true the container layout becomes a child of this FrameLayout, so
        // binding.renderer lives inside this view.
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.flexible_renderer_container, this, true)
        AppLogger.MainUi.info("FlexibleRendererView", "onFinishInflate /end/")
    }

    fun setRendererController(rendererController: RendererController) {
        this.rendererController = rendererController
    }

    fun setViewModel(flexibleViewModel: EnabledCapsuleMapper) {
        this.viewModel = flexibleViewModel
    }

    /**
     * Attaches the shared WebView to the renderer container, then sends theme, high-contrast and
     * top-padding settings to the controller. When the WebView is not inflated it returns before
     * any command is sent, so none of those settings change.
     */
    fun addWebView(needToShowHistory: Boolean) {
        AppLogger.MainUi.info(
            "FlexibleRendererView",
            "addWebView to Capsule View // needToShowHistory : $needToShowHistory"
        )
        if (!WebView.isInflated()) {
            AppLogger.MainUi.error(
                "FlexibleRendererView",
                "addWebView(): Can't add Webview because Webview isn't inflated"
            )
            return
        }

        // needToShowHistory is only handed to the attach callback; this method does nothing else
        // with it.
        WebView.attachTo(
            ArrayGenerator.MAIN,
            binding.renderer,
            InflateCallback(this, needToShowHistory)
        )
        e_2.G()
        val themeValue = ActivityStarter.getThemeType(context)
        rendererController.execute(ThemeCommand(themeValue))
        val isHighTextContrast: Boolean = ActivityStarter.isHighTextContrast(context)
        rendererController.execute(HighTextContrastCommand(isHighTextContrast))
        setRendererTopPadding()
    }

    /**
     * Most branches use rendererController and some use viewModel, so both setters must have run
     * before any message arrives.
     */
    fun handleRendererMessage(message: RendererMessage) {
        AppLogger.MainUi.info(
            "FlexibleRendererView",
            "handleRendererMessage : $message"
        )
        when (message) {
            is RendererMessage.Touchable -> {
                WebView.webView?.setTouchable(true)
            }

            is RendererMessage.Untouchable -> {
                WebView.webView?.setTouchable(false)
            }

            is RendererMessage.ExpandRenderer -> {
                // The state is set before the layout update is posted, so it is already EXPANDING
                // when the posted runnable runs.
                rendererController.setState(RendererState.EXPANDING)
                updateWebViewLayout()
            }

            is RendererMessage.ClearRendererContent -> {
                AppLogger.MainUi.info(
                    "FlexibleRendererView",
                    "clearRendererContent"
                )
                // The controller clear runs at once while the WebView-side clear is posted; with
                // no WebView only the command is sent.
                rendererController.execute(ClearCommand())
                WebView.webView?.let {
                    MainThreadPoster.postOnHandler(mainHandler, ClearWebViewRunnable(it, this))
                }
            }

            is RendererMessage.ReAttacheRenderer -> {
                // Uses the view model's current history flag, and reattaching also resends theme,
                // contrast and padding.
                addWebView(viewModel.needToShowHistory())

                // Layout and touch are restored only if a ShowRenderer arrived after the last
                // CollapseRenderer.
                if (rendererVisible) {
                    updateWebViewLayout()
                    WebView.webView?.setTouchable(true)
                }
            }

            is RendererMessage.CollapseRenderer -> {
                rendererController.setState(RendererState.PARTIAL)
                rendererVisible = false
            }

            is RendererMessage.InflateWebView -> {
                // The return leaves handleRendererMessage, but nothing follows the when, so only
                // this message is dropped.
                if (webViewInflateStarted) {
                    AppLogger.MainUi.error("FlexibleRendererView", "inflateWebViewAfterProcessingState skip")
                    return
                }
                webViewInflateStarted = true
                // When the WebView is reusable, this message only sets the flag: no init, bind,
                // inflate or attach happens.
                if (!ActivityStarter.isWebViewReusable()) {
                    AppLogger.MainUi.info(
                        "FlexibleRendererView",
                        "/RENDERER/initRendererComponent /start/"
                    )
                    WebView.initWebView(webViewContext)
                    AppLogger.MainUi.info(
                        "FlexibleRendererView",
                        "initRendererComponent: WebView Reused? ${WebView.isInflated()}"
                    )
                    AppLogger.MainUi.info("FlexibleRendererView", "/RENDERER/initRendererComponent /end/")

                    // Bound right after initialization, so the controller is bound even when the
                    // renderer turns out to be disabled below.
                    RendererBinder.bind(rendererController)

                    if (!WebView.isInflated()) {
                        AppLogger.MainUi.info("FlexibleRendererView", "inflateWebViewAfterProcessingState inflate")
                        WebView.inflateWebView(webViewContext)
                    }

                    WebView.webView?.let {
                        rendererController.attachWebView(it)
                    }

                    // With the renderer disabled the WebView is still inflated and attached to the
                    // controller, but it is not added to this view and the view model gets no
                    // attach notification.
                    if (!ActivityStarter.isRendererDisabled()) {
                        addWebView(message.needToShowHistory)
                        AppLogger.MainUi.info("FlexibleViewModel", "onRendererAttached")
                        // The first attach after a skip request keeps the current renderer content.
                        if (viewModel.skipClearRendererContent) {
                            viewModel.skipClearRendererContent = false
                        } else {
                            viewModel.sendRendererMessage(RendererMessage.ClearRendererContent)
                        }
                        // Launched in viewModelScope, so this handler does not wait for it and the
                        // work is cancelled if the view model is cleared.
                        viewModel.viewModelScope.launch {
                            viewModel.notifyRendererAttached()
                        }
                    }
                }
            }

            is RendererMessage.NotifyStartProcessing -> {
                rendererController.execute(ResetCommand())
            }

            is RendererMessage.ShowRenderer -> {
                AppLogger.MainUi.info("FlexibleRendererView", "/RENDERER/showView")
                rendererVisible = true
                updateWebViewLayout()
                // A disabled renderer still gets the visible flag and a layout update but keeps
                // its current touch and focus settings.
                if (!ActivityStarter.isRendererDisabled()) {
                    WebView.webView?.setTouchable(true)
                    WebView.webView?.setWebViewFocusableInTouchMode(false)
                }
            }

            is RendererMessage.HideRenderer -> {
                // Clears WebView content the same way as ClearRendererContent, but sends no
                // ClearCommand and leaves rendererVisible unchanged.
                WebView.webView?.let {
                    MainThreadPoster.postOnHandler(mainHandler, ClearWebViewRunnable(it, this))
                }
            }

            is RendererMessage.RendererRequested -> {
                // True only when the capsule result state equals LOADED; any other value makes
                // this message do nothing beyond logging.
                val isCapsuleResultShowing =
                    rendererController.currentState.get()
                        .state
                        .stateHolder
                        .resultState
                        .value == CapsuleState.LOADED
                AppLogger.MainUi.info(
                    "FlexibleRendererView",
                    "handleCapsuleShow // isCapsuleResultShowing : $isCapsuleResultShowing"
                )

                if (isCapsuleResultShowing) {
                    // Posted rather than run inline, so showing happens on a later main-loop pass
                    // after this message is handled.
                    mainHandler.post(ShowHandlerRunnable(this))
                }
            }

            is RendererMessage.OrientationChanged -> {
                updateScreenOrientation()
            }

            is RendererMessage.NotifyUserInteraction -> {
                rendererController.execute(NotifyUserInteractionOnNativeUiCommand())
            }

            is RendererMessage.SendDisplaySize -> {
                rendererController.execute(DisplaySizeCommand(message.size))
            }

            is RendererMessage.RendererTextInputClicked -> {
                MainThreadPoster.postOnHandler(mainHandler, TextInputClickAction(this))
            }

            is RendererMessage.RendererTextInputFocusChanged -> {
                textInputFocused = message.isFocused
                // Only losing focus posts a focus restore; gaining focus just records the flag.
                if (!textInputFocused) {
                    MainThreadPoster.postOnHandler(mainHandler, FocusRestoreAction())
                }
            }
        }
    }

    fun updateScreenOrientation() {
        val context = getContext()
        // Any configuration orientation other than portrait, including undefined or square, is
        // reported as LANDSCAPE.
        val orientation =
            if (context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                ScreenOrientation.PORTRAIT
            } else {
                ScreenOrientation.LANDSCAPE
            }
        rendererController.execute(ScreenOrientationCommand(orientation))
    }

    fun setRendererTopPadding() {
        // The same value, 10, is sent on every call; nothing here derives it from screen size or
        // insets.
        val paddingHeightUnit = 10
        AppLogger.MainUi.info("FlexibleRendererView", "setRendererTopPadding()")
        rendererController.execute(PaddingCommand(paddingHeightUnit))
    }

    /**
     * The gesture detector sees every event first, but its result is ignored, so normal dispatch
     * to children always continues and the return value comes only from FrameLayout.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        gestureDetector.onTouchEvent(ev)
        return super.dispatchTouchEvent(ev)
    }

    fun setWebViewToScrollWithAnimation(y: Int) {
        // Delegates straight to the WebView holder without checking that a WebView is inflated or
        // attached to this view.
        WebView.scrollWithAnimation(y)
    }

    fun updateWebViewLayout() {
        // Does nothing when there is no WebView; otherwise each call posts its own runnable, so
        // several calls in one pass queue several layout updates.
        WebView.webView?.let {
            MainThreadPoster.postOnHandler(mainHandler, WebViewRunnable(this, it))
        }
    }
}
