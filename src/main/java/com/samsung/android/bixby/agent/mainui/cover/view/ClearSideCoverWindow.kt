/*
 * Drives the rotated side-edge clear cover: it inflates the layout, rotates the content to match
 * the cover's orientation and rounds the display width down to a fixed step. observeViewModel
 * subscribes to messages, ASR text, TTS text, listening states and cover events, and routes each
 * one to a display method. Messages appear in a multi-line text view through an animator set
 * loaded from a resource, which animates the single-line ASR text and the message view together.
 * Saved state is applied through processBundle both on restore and when the view is created, and
 * either path needs binding to be set already.
 */
package com.samsung.android.bixby.agent.mainui.cover.view

import a40.f_2
import android.animation.Animator
import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import animation.TextAnimatorListener
import com.samsung.android.bixby.agent.R
import com.samsung.android.bixby.assistanthome.util.PromotionUtils
import coverui.LayoutWidthUpdater
import coverui.ScrollResetRunnable
import coverui.StateMapper
import databinding.ClearSideCoverLayoutBinding
import display.DpiChanger
import event.CoverEvent
import fa0.c_2
import indicator.DeepLinkIndicatorState
import indicator.IdleIndicatorState
import indicator.ListeningIndicatorState
import listener.CoverClickListener
import listener.PreDrawListener
import listening.CameraPermissionStatus
import com.samsung.android.bixby.agent.common.logging.LogModule as BixbyLog
import orientation.OrientationHolder
import orientation.OrientationUtils
import sc0.a1_2
import scroll.TextViewScroller

class ClearSideCoverWindow(context: Context) : BaseClearCoverWindow(context) {
    lateinit var binding: ClearSideCoverLayoutBinding
    /**
     * Created in observeViewModel; onReset uses it, so a reset before observeViewModel throws.
     */
    lateinit var dpiChanger: DpiChanger
    lateinit var touchHelper: TextViewScroller
    /**
     * Holds the latest ASR text shown in the single-line view; listening resets it to empty.
     */
    lateinit var asrText: String
    var animator: ValueAnimator? = null
    /**
     * Restored from the saved bundle, and 1 when the bundle has no value.
     */
    var coverVersion = 1

    override fun onRestoreState(bundle: Bundle?) {
        super.onRestoreState(bundle)
        processBundle(bundle)
    }

    override fun onRestoreVersion(bundle: Bundle) {
        super.onRestoreVersion(bundle)
        coverVersion = bundle.getInt("clear_side_view_cover_version", 1)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        val orientationProvider = OrientationHolder.provider
        // Rotates the content by -90 degrees when the cover is not top-to-bottom, and by 90
        // degrees otherwise.
        if (!OrientationUtils.isTopToBottom(context)) {
            BixbyLog.MainUi.info(TAG, "onStart on isBottomToTop")
            binding.rotatableView.rotation = -90.0f
        } else {
            BixbyLog.MainUi.info(TAG, "onStart on isTopToBottom")
            binding.rotatableView.rotation = 90.0f
        }
        dpiChanger = DpiChanger(context, 0)
        // Rounds the width down to 280, 420 or 560; for example, 500 falls below 560 and becomes
        // 420, and anything under 420 becomes 280.
        if (dpiChanger.width < 420) {
            dpiChanger.updateWidth(280)
        } else if (dpiChanger.width < 560) {
            dpiChanger.updateWidth(420)
        } else {
            dpiChanger.updateWidth(560)
        }
        BixbyLog.MainUi.info(TAG, "setLayoutWidthForRotation")
        val oldConfig = context.resources.configuration
        val densityDpi: Int = oldConfig.densityDpi
        // Captures densityDpi now, so the pre-draw width update uses the density as it was at
        // subscription.
        viewTreeObserver.addOnPreDrawListener(PreDrawListener(this, LayoutWidthUpdater(densityDpi, this)))
        // Resets any horizontal scroll left over in the single-line ASR text.
        binding.singleLineText.scrollX = 0

        val messages = baseViewModel.messageObservable()
        c_2(f_2.d(this), messages).b { message: String -> showMessage(message) }

        val colorThemes = baseViewModel.colorThemeObservable()
        c_2(f_2.d(this), colorThemes).b { updateColorTheme() }

        val asrTexts = a1_2(baseViewModel.speechRepository.asrObservable(), StateMapper.ASR_TEXT, 0)
        c_2(f_2.d(this), asrTexts).b { asr: String ->
            asrText = asr
            binding.singleLineText.text = asr
        }

        val ttsTexts = baseViewModel.speechRepository.ttsObservable()
        // TTS text is shown without changing the indicator state.
        c_2(f_2.d(this), ttsTexts).b { tts: String -> showPlainMessage(tts) }

        val states = baseViewModel.dialogStateRepository.listeningState.observe()
        c_2(f_2.d(this), states).b { cameraPermissionStatus: CameraPermissionStatus ->
            onStateUpdate(cameraPermissionStatus)
        }

        val events = baseViewModel.coverEventObservable()
        c_2(f_2.d(this), events).b { event: CoverEvent? -> onEventReceived(event) }
    }

    override fun onStateUpdate(state: CameraPermissionStatus) {
        when (state) {
            CameraPermissionStatus.LISTENING -> {
                // asrText is cleared before it is assigned to the single-line view, so listening
                // always starts with an empty line.
                binding.indicator.setIndicatorState(ListeningIndicatorState)
                asrText = ""
                binding.indicator.apply { visibility = View.VISIBLE }
                binding.singleLineText.apply {
                    visibility = View.VISIBLE
                }
                binding.textView.apply {
                    text = ""
                    visibility = View.GONE
                }

                // Restores full opacity for the indicator and the ASR line, since showMessage and
                // showPlainMessage set opacity before animating.
                binding.indicator.alpha = 1.0f
                binding.singleLineText.alpha = 1.0f
                binding.singleLineText.text = asrText

                binding.hiddenText.apply {
                    text = ""
                    visibility = View.GONE
                }
            }
            CameraPermissionStatus.CANCELED -> {
                // A stored pendingMessage is shown once on cancel and then cleared; with none
                // stored the message area is cleared.
                if (pendingMessage.isEmpty()) {
                    clearMessage()
                } else {
                    showPlainMessage(pendingMessage)
                    pendingMessage = ""
                }
            }
            else -> {
            }
        }
    }

    override fun onReset() {
        animator?.let {
            if (it.isRunning) it.cancel()
        }
        binding.textView.text = ""
        binding.indicator.setIndicatorState(IdleIndicatorState)
        // Re-applies the current width through dpiChanger before the base reset.
        dpiChanger.updateWidth(dpiChanger.width)
        super.onReset()
    }

    override fun onEventReceived(event: CoverEvent?) {
        // The event's content is ignored; only a scrolled message view is returned to the top, and
        // ScrollResetRunnable is then posted after 300 ms.
        if (binding.textView.scrollY != 0) {
            binding.textView.scrollTo(0, 0)
            mainHandler.postDelayed(ScrollResetRunnable(0, this), 300)
        }
    }

    private fun processBundle(bundle: Bundle?) {
        bundle?.let {
            if (it.getBoolean("key_is_deeplink_processing", false)) {
                binding.indicator.setIndicatorState(DeepLinkIndicatorState)
                binding.textView.visibility = View.GONE
                binding.singleLineText.visibility = View.VISIBLE
            } else {
                // TextUtils.isEmpty treats both a missing key and an empty string as no message.
                if (!TextUtils.isEmpty(it.getString("cover_message"))) {
                    val message = bundle.getString("cover_message", "")
                    showMessage(message)
                }
            }
        }
    }

    fun showMessage(message: String) {
        // Unlike showPlainMessage, this also switches the indicator to the deep-link state.
        binding.indicator.setIndicatorState(DeepLinkIndicatorState)
        binding.textView.apply {
            this.visibility = View.VISIBLE
            // The message view starts fully transparent so that animateText can reveal it.
            alpha = 0.0f
            text = message
        }
        animateText(message)
    }

    fun showPlainMessage(message: String) {
        binding.textView.apply {
            this.visibility = View.VISIBLE
            alpha = 0.0f
            text = message
        }
        animateText(message)
    }

    fun animateText(message: String) {
        // Loads a new AnimatorSet on every call; the cast and the two indexed children require a
        // set resource with at least two child animations, in this order.
        val set = AnimatorInflater.loadAnimator(context, R.animator.clear_side_cover_dialog_text_animator) as AnimatorSet
        with(set.childAnimations) {
            (get(0) as Animator).setTarget(binding.singleLineText)
            (get(1) as Animator).setTarget(binding.textView)
            // Only the second child, the one that animates the message view, gets the listener
            // with the message.
            this[1].addListener(TextAnimatorListener(this@ClearSideCoverWindow, message, 6))
        }
        set.start()
    }

    override fun createView(inflater: LayoutInflater): View {
        PromotionUtils.updateResources(resources)
        val view = inflater.inflate(R.layout.clear_side_cover_layout, this, false)
        view.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
        binding = ClearSideCoverLayoutBinding.bind(view)
        binding.clickArea.setOnClickListener(CoverClickListener(this, 16))
        // Allows the message to wrap across lines; TextViewScroller then handles scrolling when
        // the text overflows.
        binding.textView.setSingleLine(false)
        touchHelper = TextViewScroller(binding.textView, 300, 300)
        // binding is assigned before this step because processBundle writes to it.
        getBundle().ifPresent { processBundle(it) }
        return view
    }

    companion object {
        private const val TAG = "ClearSideCoverWindow"
        /**
         * Shared by all side-cover instances and kept separate from the full cover's
         * pendingMessage.
         */
        var pendingMessage: String = ""
    }
}
