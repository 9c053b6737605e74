/*
 * Hosts a shared WebView-based renderer in full screen and turns each RendererMessage from its
 * owner into WebView state changes or into commands sent through the RendererController.
 * setRendererController must be called before any message that sends a command, because the
 * controller is lateinit and is cast to RendererControllerImpl at every use. InflateWebView is the
 * setup path: it gets or creates the shared WebView, attaches the controller, gives it the
 * WebView, places the WebView in the renderer container, then pushes theme, contrast and clear
 * commands. Every touch event goes to a gesture detector before normal dispatch.
 */
package com.samsung.android.bixby.agent.mainui.main.fullscreen.widget

import databinding.FullScreenRendererBinding
import renderer.RendererController
import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.FrameLayout
import lazyutil.createLazy
import rendererutil.RendererAttacher
import com.samsung.android.bixby.agent.mainui.main.base.viewmodel.RendererMessage
import com.samsung.android.bixby.agent.renderer.api.command.ClearCommand
import com.samsung.android.bixby.agent.renderer.api.command.DisplaySizeCommand
import com.samsung.android.bixby.agent.renderer.api.command.HighTextContrastCommand
import com.samsung.android.bixby.agent.renderer.api.command.NotifyUserInteractionOnNativeUiCommand
import com.samsung.android.bixby.agent.renderer.api.command.ResetCommand
import com.samsung.android.bixby.agent.renderer.api.command.ScreenOrientationCommand
import com.samsung.android.bixby.agent.renderer.api.command.ThemeCommand
import handlerutil.postRunnable
import rendererimpl.RendererControllerImpl
import gesture.GestureListener
import touch.TouchRunnable
import callback.ViewCallback
import appinfo.AppInfo
import com.samsung.android.bixby.agent.common.logging.LogModule as AppLogger
import focus.FocusRunnable
import session.UserSessionHolder
import viewmodel.FullScreenViewModel
import com.samsung.android.bixby.agent.renderer.ScreenOrientation
import webview.ArrayGenerator
import webview.WebViewInstance

/**
 * FullScreenRendererView is for full screen renderer view
 */
class FullScreenRendererView(
    context: Context, attrs: AttributeSet?
) : FrameLayout(context, attrs) {
    companion object {
        private const val TAG = "FullScreenRendererView"
    }

    /**
     * Inflating with attachToParent true adds the layout as a child of this view on first access
     * to binding, so binding.renderer exists from that point on.
     */
    private val binding by createLazy {
        FullScreenRendererBinding.inflate(
            LayoutInflater.from(context), this, true
        )
    }

    /**
     * Holds the last focus state reported by RendererTextInputFocusChanged.
     */
    private var textInputFocused = false
    /**
     * Reading this before setRendererController throws UninitializedPropertyAccessException, so
     * every command-sending branch depends on that call.
     */
    private lateinit var rendererController: RendererController
    private val gestureDetector = GestureDetector(context, GestureListener(context, this, 1))

    fun setViewModel(fullScreenViewModel: FullScreenViewModel) {
    }

    /**
     * Delegates to the shared WebViewInstance, so it scrolls whichever WebView is currently held
     * there.
     */
    fun setWebViewToScrollWithAnimation(y: Int) {
        WebViewInstance.scrollWithAnimation(y)
    }

    /**
     * Unlisted messages fall through to the empty else branch and are ignored after logging.
     */
    fun handleRendererMessage(message: RendererMessage) {
        AppLogger.MainUi.info(TAG, "handleRendererMessage : $message")
        when (message) {
            RendererMessage.Touchable -> {
                WebViewInstance.instance?.setTouchable(true)
            }

            RendererMessage.Untouchable -> {
                WebViewInstance.instance?.setTouchable(false)
            }

            RendererMessage.ClearRendererContent -> {
                AppLogger.MainUi.info(TAG, "clearRendererContent")
                // The renderer is hidden only when a WebView instance exists, but ClearCommand is
                // sent in either case.
                WebViewInstance.instance?.run {
                    binding.renderer.alpha = 0f
                }
                (rendererController as RendererControllerImpl).sendCommand(ClearCommand())
            }

            RendererMessage.ShowRenderer -> {
                // With no WebView instance this branch does nothing; otherwise the WebView fills
                // its parent, takes touches without grabbing focus in touch mode, and the
                // container becomes fully opaque.
                WebViewInstance.instance?.run {
                    setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                    setTouchable(true)
                    setWebViewFocusableInTouchMode(false)
                    binding.renderer.alpha = 1f
                }
            }

            is RendererMessage.InflateWebView -> {
                AppLogger.MainUi.info(TAG, "initRendererComponent")
                WebViewInstance.getOrCreateWebView(context)
                AppLogger.MainUi.info(TAG, "initRendererComponent: WebView Reused? ${WebViewInstance.isInitialized()}")

                // The initialized check runs after getOrCreateWebView, so createWebView runs only
                // if that call left the instance uninitialized.
                if (!WebViewInstance.isInitialized()) {
                    AppLogger.MainUi.info(TAG, "inflateWebView")

                    // The exact user gets a WebView built on this view's context; any other user
                    // gets one built on the application context.
                    if (UserSessionHolder.isExactUser(context)) {
                        WebViewInstance.createWebView(context)
                    } else {
                        WebViewInstance.createWebView(context.applicationContext)
                    }
                }

                // The controller is attached, then given the WebView, and only then is the WebView
                // added to the container.
                RendererAttacher.attach(rendererController)

                WebViewInstance.instance?.let {
                    (rendererController as RendererControllerImpl).setWebView(it)
                }

                AppLogger.MainUi.info(TAG, "addToParentView")
                WebViewInstance.addToParentView(
                    ArrayGenerator.FULL_SCREEN,
                    binding.renderer,
                    ViewCallback(this, 22)
                )

                (rendererController as RendererControllerImpl).sendCommand(
                    ThemeCommand(
                        AppInfo.getThemeType(
                            context
                        )
                    )
                )

                (rendererController as RendererControllerImpl).sendCommand(
                    HighTextContrastCommand(
                        AppInfo.isHighTextContrastEnabled(
                            context
                        )
                    )
                )
                (rendererController as RendererControllerImpl).sendCommand(ClearCommand())
            }

            RendererMessage.NotifyStartProcessing -> {
                (rendererController as RendererControllerImpl).sendCommand(ResetCommand())
            }

            RendererMessage.OrientationChanged -> sendScreenOrientation()

            RendererMessage.NotifyUserInteraction -> {
                (rendererController as RendererControllerImpl).sendCommand(NotifyUserInteractionOnNativeUiCommand())
            }

            is RendererMessage.SendDisplaySize -> {
                (rendererController as RendererControllerImpl).sendCommand(
                    DisplaySizeCommand(message.size)
                )
            }

            RendererMessage.RendererTextInputClicked -> {
                // Handling the text-input click is deferred to a runnable on this view's handler
                // rather than run inline.
                handler.postRunnable(TouchRunnable(this, 8))
            }

            is RendererMessage.RendererTextInputFocusChanged -> {
                textInputFocused = message.isFocused
                // Only losing focus posts the runnable; gaining focus just records the state.
                if (!textInputFocused) {
                    handler.postRunnable(FocusRunnable(1))
                }
            }

            else -> {}
        }
    }

    fun sendScreenOrientation() {
        // Only ORIENTATION_PORTRAIT maps to PORTRAIT; landscape and undefined both map to
        // LANDSCAPE.
        val orientation = when (context.resources.configuration.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> ScreenOrientation.PORTRAIT
            else -> ScreenOrientation.LANDSCAPE
        }
        (rendererController as RendererControllerImpl).sendCommand(ScreenOrientationCommand(orientation))
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // The detector's result is ignored, so every event still reaches super and the WebView
        // child.
        gestureDetector.onTouchEvent(ev)
        return super.dispatchTouchEvent(ev)
    }

    fun setRendererController(rendererController: RendererController) {
        this.rendererController = rendererController
    }
}
