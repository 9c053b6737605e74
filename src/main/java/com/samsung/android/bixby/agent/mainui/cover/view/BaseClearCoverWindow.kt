/*
 * Base Bixby window for a clear cover. It builds a window that keeps the screen on and turns it
 * on, creates BaseCoverViewModel in onCreate, and in onStart subscribes to its events, present
 * states, reprompts, session end and clicks. Session end and phone-state lightbox events close the
 * window through hideAllWindowsSequentially, which does nothing once a reprompt has been counted;
 * a cover click closes it through handleOnClickEvent. onNewIntent loads the cover message and
 * launch flags and may speak the message, a main-looper handler clears them, and onStop resets the
 * per-session fields.
 */
package com.samsung.android.bixby.agent.mainui.cover.view

import a40.f_2

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.WindowInsets
import android.view.WindowManager

import androidx.appcompat.widget.x1_2

import com.samsung.android.bixby.agent.R
import com.samsung.android.bixby.agent.mainui.common.bixbywindow.BixbyWindow
import com.samsung.android.bixby.agent.mainui.util.ActivityFlags

import fa0.c_2

import lightbox.LightboxEvent

import sc0.a1_2
import sc0.d0_2

import eventbus.EventBus

import flex.FlexEvent

import provider.ViewModelStoreProvider

import com.samsung.android.bixby.agent.common.logging.LogModule as BixbyLog

import com.samsung.android.bixby.assistanthome.util.PromotionUtils

import permission.CameraPermissionStatus

import event.BixbyEvent

import viewmodel.BaseCoverViewModel

import com.samsung.android.bixby.agent.mainui.viewmodel.ViewModelFactory

import window.WindowParamsBuilder

open class BaseClearCoverWindow(context: Context) : BixbyWindow(context) {

    /**
     * Set from the "cover_message" extra, and cleared to empty by the handler, by onStop and by an
     * intent with null extras.
     */
    protected var coverMessage: String? = null
    /**
     * Both flags are read from extras in onNewIntent. Speech plays only when directAppLaunch is
     * true and mediaControl is false, and directAppLaunch is reset after speaking.
     */
    private var directAppLaunch = false
    private var mediaControl = false
    /**
     * Counts reprompts since the last onStop. While it is nonzero, hideAllWindowsSequentially
     * returns early.
     */
    var rePromptCount = 0
    /**
     * When true at onStop, speech is left playing; onStop always resets it to false.
     */
    protected var pendingClear = false
    /**
     * Assigned in onCreate. Any access before that throws, so onStart and the click and hide paths
     * depend on onCreate having run first.
     */
    lateinit var baseViewModel: BaseCoverViewModel
    private lateinit var layoutParams: WindowManager.LayoutParams

    /**
     * Any message it receives clears the cover message and both launch flags. Only what 1 is used:
     * onNewIntent sends it for null extras and removes it before speaking, and onPause removes it.
     */
    private val handler =
        object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                BixbyLog.MainUi.log("BaseClearCoverWindow", "handler triggered")
                coverMessage = ""
                directAppLaunch = false
                mediaControl = false
            }
        }
    open fun onEventReceived(event: BixbyEvent?) {}

    open fun onStateUpdate(state: CameraPermissionStatus) {}

    final override fun onPause() {
        BixbyLog.MainUi.log("BaseClearCoverWindow", "onPause()")
        // Cancels a queued clear, so fields set before pausing survive.
        handler.removeMessages(1)
        super.onPause()
    }

    final override fun onResume() {
        BixbyLog.MainUi.log("BaseClearCoverWindow", "onResume()")
        super.onResume()
    }

    override fun onCreate(savedInstanceState: Bundle) {
        BixbyLog.MainUi.log("BaseClearCoverWindow", "onCreate")
        super.onCreate(savedInstanceState)
        com.samsung.context.sdk.samsunganalytics.internal.sender.b_2.s0()
        isCoverWindow = true

        val vmFactory = ViewModelFactory(context, 4)
        val viewModelStore = this.viewModelStore
        // Created here so that onStart can subscribe to it.
        baseViewModel = ViewModelStoreProvider(viewModelStore, vmFactory).get(BaseCoverViewModel::class.java)
    }

    override fun onStart() {
        BixbyLog.MainUi.log("BaseClearCoverWindow", "onStart")
        super.onStart()
        com.samsung.context.sdk.samsunganalytics.internal.sender.b_2.u0()
        // Forwards each view model event to onEventReceived, a no-op hook that subclasses
        // override.
        c_2(f_2.d(this), baseViewModel.events.observe())
            .b { onEventReceived(it) }

        // only present states are passed on
        c_2(
            f_2.d(this),
            a1_2(
                d0_2(baseViewModel.state.observe(), { it.isPresent }, 0),
                { it.get() },
                0
            )
        )
            .b { onStateUpdate(it) }

        // Each reprompt raises rePromptCount, which blocks closing until onStop resets it; errors
        // are only logged.
        c_2(f_2.d(this), baseViewModel.speech.observeReprompt())
            .e(
                { rePromptCount++ },
                { BixbyLog.MainUi.log("BaseClearCoverWindow", "onError: " + it.message) }
            )

        // Session end closes the window unless a reprompt has been counted.
        c_2(f_2.d(this), baseViewModel.session.observeEnd().E(gc0.c_2.b()))
            .b { hideAllWindowsSequentially() }

        c_2(f_2.d(this), baseViewModel.observeClicks())
            .b { handleOnClickEvent() }
    }

    override fun onStop() {
        BixbyLog.MainUi.log("BaseClearCoverWindow", "onStop")
        com.samsung.context.sdk.samsunganalytics.internal.sender.b_2.v0()
        // Speech stops unless a clear is pending. All per-session fields are then reset, so the
        // next start begins with an empty message and zero reprompts.
        if (!pendingClear) {
            baseViewModel.speech.stop()
        }
        coverMessage = ""
        rePromptCount = 0
        pendingClear = false
        super.onStop()
    }

    fun handleOnClickEvent() {
        BixbyLog.MainUi.log("BaseClearCoverWindow", "handleOnClickEvent()")
        // The view model is told of the click and finishing is flagged before CLOSE_COVER is
        // posted; then speech stops and the window finishes.
        baseViewModel.interaction.onCoverClicked()
        ActivityFlags.setFinishing(true)
        EventBus.instance.post(FlexEvent.CLOSE_COVER)
        ActivityFlags.onCoverClosed(context)
        baseViewModel.speech.stop()
        finish()
    }

    fun hideAllWindowsSequentially() {
        BixbyLog.MainUi.log("BaseClearCoverWindow", "hideAllWindowsSequentially")
        // Example: with rePromptCount 1 this returns without hiding, so a session end or
        // phone-state event leaves the window open.
        if (rePromptCount != 0) {
            return
        }
        hide()
        baseViewModel.speech.stop()
        ActivityFlags.setFinishing(true)
        ActivityFlags.clear()
        finish()
        // Below API 29, the windows-hidden callback also runs after finish.
        if (Build.VERSION.SDK_INT < 29) {
            ActivityFlags.onWindowsHidden(context)
        }
    }

    override fun onNewIntent(extras: Bundle?) {
        BixbyLog.MainUi.log("BaseClearCoverWindow", "onNewIntent")
        super.onNewIntent(extras)
        PromotionUtils.refresh(context)
        // With null extras the fields are cleared at once and the handler's clear is also queued.
        // directAppLaunch is then false, so nothing is spoken below.
        if (extras == null) {
            handler.sendEmptyMessage(1)
            coverMessage = ""
            directAppLaunch = false
            mediaControl = false
        } else {
            // A missing key gives "" for the message and false for each flag.
            coverMessage = extras.getString("cover_message", "")
            directAppLaunch = extras.getBoolean("is_direct_app_launch")
            mediaControl = extras.getBoolean("is_media_control")
        }
        // Example: is_direct_app_launch true, is_media_control false and no do_not_play_server_tts
        // speaks coverMessage. An earlier queued clear is cancelled first, and directAppLaunch is
        // reset, so a repeat intent without that flag does not speak again.
        if (directAppLaunch && !mediaControl) {
            val isServerTtsDisabled = (extras?.getBoolean("do_not_play_server_tts") == true)
            if (!isServerTtsDisabled) {
                val message = coverMessage
                handler.removeMessages(1)
                c_2(f_2.d(this), baseViewModel.speech.speak(message)).c()
                directAppLaunch = false
            }
        }
    }

    final override fun onLightboxEvent(event: LightboxEvent) {
        // Only a phone-state change while attached closes the window, through the same path
        // guarded by the reprompt count.
        if (isAttachedToWindow && LightboxEvent.PHONE_STATE_CHANGED == event)
            hideAllWindowsSequentially()
    }

    final override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // From API 30 on, navigation bars are hidden when an insets controller exists.
        if (Build.VERSION.SDK_INT > 29 && windowInsetsController != null) {
            windowInsetsController?.let { insetsController ->
                insetsController.hide(WindowInsets.Type.navigationBars())
                x1_2.B(insetsController)
            }
        }
    }

    final override fun getWindowLayoutParams(): WindowManager.LayoutParams {
        // The params are named after the runtime class, and the built result is also stored in
        // layoutParams.
        val builder = WindowParamsBuilder(context, javaClass.name)

        builder.flags = builder.flags or WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        builder.addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON)
        builder.type = 2414
        builder.windowAnimations = R.style.animation_coverWindow
        builder.softInputMode = 1
        layoutParams = builder.build()
        fitsSystemWindows = false
        return layoutParams
    }

    final override fun onDestroy() {
        BixbyLog.MainUi.log("BaseClearCoverWindow", "onDestroy")
        com.samsung.context.sdk.samsunganalytics.internal.sender.b_2.t0()
        super.onDestroy()
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
