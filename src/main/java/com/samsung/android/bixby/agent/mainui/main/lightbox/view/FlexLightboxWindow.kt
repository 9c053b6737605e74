/*
 * Shows a Compose lightbox of items in its own BixbyWindow. initLightboxData must run before the
 * view and layout params are created, because onCreateView reads lightboxItems and
 * onCreateLayoutParams and onApplyWindowInsets read transparent. The transparent flag picks
 * between a translucent window that keeps the screen on and an opaque one that also draws system
 * bar backgrounds, and it decides how insets are handled. The window closes on back-key release,
 * when hidden, and on a configuration change while open.
 */
package com.samsung.android.bixby.agent.mainui.main.lightbox.view

import com.samsung.android.bixby.agent.common.logging.LogModule as AppLogger
import windowutil.WindowUtils
import W1.E_2
import tts.TtsUseCase
import android.content.Context
import android.content.res.Configuration
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.WindowInsets
import android.view.WindowManager
import androidx.compose.ui.platform.ComposeView
import com.samsung.android.bixby.agent.core.sdk.contract.UiOption
import com.samsung.android.bixby.agent.mainui.common.bixbywindow.BixbyWindow
import lightbox.LightboxVisibilityData
import ttsimpl.TtsPlayer
import callback.ViewCallback
import session.UserSessionHolder
import layoutparams.LayoutParamsBuilder

class FlexLightboxWindow(context: Context) : BixbyWindow(context) {

    companion object {
        private const val TAG = "FlexLightboxWindow"
    }

    /**
     * Must be set before onPrepare and onCreateView, which read it; onPrepare casts it to
     * TtsPlayer.
     */
    lateinit var ttsUseCase: TtsUseCase
    private var lightboxItems: List<*>? = null
    private var transparent = false

    override fun onShow(uiOption: UiOption?) {
        AppLogger.MainUi.info(TAG, "onShow")
        super.onShow(uiOption)
    }

    override fun onHidden() {
        super.onHidden()
        // Being hidden always closes the window.
        close()
    }

    override fun onDismiss(dismissImmediately: Boolean) {
        AppLogger.MainUi.info(TAG, "onDismiss")
        super.onDismiss(dismissImmediately)
    }

    override fun onPrepare(uiOption: UiOption) {
        AppLogger.MainUi.info(TAG, "onPrepare")
        // TTS is stopped after base preparation, so speech from an earlier showing does not carry
        // into this one.
        super.onPrepare(uiOption)
        (ttsUseCase as TtsPlayer).stopTts()
    }

    override fun onCreateView(inflater: LayoutInflater?): View {
        AppLogger.MainUi.info(TAG, "onCreateView")
        super.onCreateView(inflater)
        fitsSystemWindows = false
        val context: Context = context

        val view = ComposeView(context).apply {
            // lightboxItems is a plain field, not Compose state, so a later initLightboxData does
            // not by itself recompose this content.
            setContent {
                ProvideCompositionLocals {
                    FlexLightbox(
                        onClose = { close() },
                        ttsUseCase = ttsUseCase,
                        launchController = { launchController(it) },
                        lightboxItems = lightboxItems
                    )
                }
            }
            // Inside apply, rootView is the ComposeView's root, and only the
            // layout-hide-navigation flag is set on it.
            rootView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
        }

        E_2.m(view, ViewCallback(this, 25))

        return view
    }

    override fun onCreateLayoutParams(): WindowManager.LayoutParams {
        AppLogger.MainUi.info(TAG, "onCreateLayoutParams")
        // Both branches keep the screen on; only the non-transparent one also draws system bar
        // backgrounds.
        val builder = if (transparent) {
            LayoutParamsBuilder(context, fullName).apply {
                addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                // ANDing with the inverse clears just the FLAG_TURN_SCREEN_ON bit and leaves the
                // other flags as they are.
                flags = flags and (WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON.inv())
                isTranslucent = true
            }
        } else {
            LayoutParamsBuilder(context, fullName).apply {
                com.bumptech.glide.e_2.G()
                flags = flags or WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            }
        }
        val params = builder.build()
        // Only the exact user gets applyLayoutParams; for other users the params are just stored.
        if (UserSessionHolder.isExactUser(context)) {
            WindowUtils.applyLayoutParams(this, params)
        }
        // The built params are stored in bixbyWindowLayoutParams before the base implementation
        // runs.
        bixbyWindowLayoutParams = params
        return super.onCreateLayoutParams()
    }

    fun initLightboxData(visibilityData: LightboxVisibilityData) {
        lightboxItems = visibilityData.items
        transparent = visibilityData.isTransparent
        AppLogger.MainUi.info(
            TAG,
            "initLightBoxData: " + visibilityData.state + ", " + transparent
        )
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // Only an uncanceled back-key release closes and consumes the event; the back-key press
        // and other keys go to super.
        if (event.keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP && !event.isCanceled) {
            close()
            return true
        }
        return super.dispatchKeyEvent(event)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The isOpened check keeps a closed window from being closed again.
        if (isOpened()) {
            close()
        }
    }

    override fun onApplyWindowInsets(insets: WindowInsets): WindowInsets {
        // The transparent window adds the fullscreen flag to its current flags. Otherwise it
        // refreshes the system bars and, for users other than the exact user, applies insets to
        // the content view if there is one. Both cases then defer to super.
        if (transparent) {
            systemUiVisibility = systemUiVisibility or (View.SYSTEM_UI_FLAG_FULLSCREEN)
        } else {
            refreshSystemBars()

            if (!UserSessionHolder.isExactUser(context)) {
                val bixbyView = view
                if (bixbyView != null) {
                    applyInsets(bixbyView, insets, false)
                }
            }
        }

        return super.onApplyWindowInsets(insets)
    }
}
