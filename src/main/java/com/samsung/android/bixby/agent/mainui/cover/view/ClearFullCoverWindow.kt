/*
 * Drives the full-screen clear cover view: it inflates the layout and binds it, then switches
 * between a listening or deep-link indicator, a streaming text line and a static message view.
 * observeViewModel subscribes to messages, merged text updates, color themes and listening states,
 * and each one calls into a UI method. Streaming text changes in two steps: setAnimatedMessage
 * fades the old text out, and TextAnimatorListener is handed the new message for the next step.
 * binding is lateinit and is assigned in createView, so every other method needs createView to
 * have run first.
 */
package com.samsung.android.bixby.agent.mainui.cover.view

import a40.f_2
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.os.Bundle
import android.transition.ChangeBounds
import android.transition.TransitionManager
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import animation.TextAnimatorListener
import bd0.e_2
import com.samsung.android.bixby.agent.R
import com.samsung.android.bixby.agent.logging.tracker.AuthorizationStatusTask
import com.samsung.android.bixby.assistanthome.util.PromotionUtils
import coverui.StateMapper
import databinding.ClearFullCoverLayoutBinding
import fa0.c_2
import indicator.DeepLinkIndicatorState
import indicator.IdleIndicatorState
import indicator.ListeningIndicatorState
import interpolator.CoverInterpolator
import listener.CoverClickListener
import listening.CameraPermissionStatus
import com.samsung.android.bixby.agent.common.logging.LogModule as BixbyLog
import sc0.a1_2
import sc0.d0_2
import sc0.p_2
import viewmodel.ViewModelAction
import java.util.concurrent.TimeUnit

class ClearFullCoverWindow(context: Context) :
    BaseClearCoverWindow(context) {
    /**
     * Assigned in createView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ClearFullCoverLayoutBinding
    /**
     * Records the flag from the latest accepted setAnimatedMessage call, so it is still available
     * after the fade finishes.
     */
    var removingText: Boolean = false

    override fun onRestoreState(bundle: Bundle?) {
        super.onRestoreState(bundle)
        bundle?.let {
            // A deep-link flag takes priority: any saved "cover_message" is ignored and the view
            // shows the deep-link indicator with both texts emptied.
            if (it.getBoolean("key_is_deeplink_processing", false)) {
                binding.indicator.setIndicatorState(DeepLinkIndicatorState)
                binding.indicator.visibility = View.VISIBLE
                binding.textView.visibility = View.GONE
                binding.textView.text = ""
                binding.streamingText.text = ""
                binding.streamingText.visibility = View.VISIBLE
            } else {
                // An empty or absent saved message leaves the current view unchanged.
                val message = bundle.getString("cover_message", "")
                if (message.isNotEmpty()) {
                    setMessage(message)
                }
            }
        }
    }

    override fun createView(inflater: LayoutInflater): View {
        PromotionUtils.updateResources(resources)
        val view: View =
            inflater.inflate(R.layout.clear_full_cover_layout, this, false /* attachToRoot */)
        view.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
        binding = ClearFullCoverLayoutBinding.bind(view)

        binding.clickArea.setOnClickListener(CoverClickListener(this, 15))

        // Resets visibility, opacity, scale and vertical offset to their defaults, so the window
        // never starts half-hidden from an earlier animation.
        visibility= View.VISIBLE

        alpha=1.0f
        scaleX=1.0f
        scaleY=1.0f
        translationY=0.0f


        binding.streamingText.setStreamingText("",false, true)
        return view
    }

    override fun observeViewModel() {
        super.observeViewModel()

        val messages = baseViewModel.messageObservable()
        // Incoming messages go to onMessageReceived and then to setMessage, which replaces the
        // streaming view with the static text view.
        c_2(f_2.d(this), messages).b { message: String -> onMessageReceived(message) }

        val viewModel = baseViewModel
        val asrText = a1_2(viewModel.dialogStateRepository.asrTextObservable(), ViewModelAction(viewModel, 1), 0)
        // ASR, streaming-text, dialog-text and response-text sources are merged into one stream of
        // (message, isRemovingRequest) pairs.
        val streamingText = asrText.D(
            a1_2(viewModel.streamingTextRepository.textObservable(), StateMapper.STREAMING_TEXT, 0))
        val dialogText = a1_2(
            d0_2(
                d0_2(viewModel.dialogRepository.stateObservable(), StateMapper.DIALOG_STATE, 0),
                StateMapper.DIALOG_TEXT, 0),
            StateMapper.DIALOG_MESSAGE, 0)
        val unit = TimeUnit.MILLISECONDS
        val scheduler = e_2.b
        if (unit == null) {
            throw NullPointerException("unit is null")
        }
        if (scheduler == null) {
            throw NullPointerException("scheduler is null")
        }
        val textUpdates = streamingText.D(p_2(dialogText, unit, scheduler).E(gc0.c_2.b()))
            .D(viewModel.responseRepository.textObservable())
        c_2(f_2.d(this), textUpdates).b { (message, isRemovingRequest) ->
            setAnimatedMessage(message, isRemovingRequest)
        }

        val colorThemes = baseViewModel.colorThemeObservable()
        c_2(f_2.d(this), colorThemes).b { updateColorTheme() }

        val states = baseViewModel.dialogStateRepository.listeningState.observe()
        // Listening-state changes decide whether the indicator or a message is shown.
        c_2(f_2.d(this), states).b { state: CameraPermissionStatus -> onStateUpdate(state) }
    }

    override fun onStateUpdate(state: CameraPermissionStatus) {
        when (state) {
            // Listening shows the indicator above an empty streaming line and hides any earlier
            // static message.
            CameraPermissionStatus.LISTENING -> {
                binding.indicator.visibility = View.VISIBLE
                binding.streamingText.text = ""
                binding.streamingText.visibility = View.VISIBLE
                binding.textView.visibility = View.GONE
                binding.indicator.setIndicatorState(ListeningIndicatorState)
            }
            CameraPermissionStatus.CANCELED -> {
                // A pendingMessage stored while listening is shown once on cancel and then
                // cleared; with none stored the message area is cleared.
                if (pendingMessage.isEmpty()) {
                    clearMessage()
                } else {
                    setMessage(pendingMessage)
                    pendingMessage = ""
                }
            }
            else -> {
            }
        }
    }

    override fun onReset() {
        // Clears this view's own text and indicator before the base reset runs.
        binding.textView.text = ""
        binding.indicator.setIndicatorState(IdleIndicatorState)
        super.onReset()
    }

    private fun setMessage(message: String) {
        binding.indicator.visibility = View.GONE
        binding.streamingText.visibility = View.GONE
        binding.textView.visibility = View.VISIBLE
        binding.textView.text = message
        // Posts AuthorizationStatusTask with the same message 200 ms after the text is shown.
        postDelayed(AuthorizationStatusTask(8, this, message), 200L)
    }

    fun setAnimatedMessage(message: String, isRemovingRequest: Boolean) {
        BixbyLog.MainUi.info(TAG, "setAnimatedMessage()")
        // Skips empty updates and updates equal to the text already shown, so repeated emissions
        // don't restart the fade.
        if (message.isEmpty() || message == binding.streamingText.text) {
            return
        }

        removingText = isRemovingRequest

        BixbyLog.MainUi.info(TAG, "startTextRemoveAnimation")
        // Fades the streaming text from its current opacity to 0 over 200 ms; the listener
        // receives the new message.
        val textRemoveAnimation = ObjectAnimator.ofFloat(binding.streamingText, "alpha", binding.streamingText.alpha, 0f).apply {
            duration = 200L
            interpolator = LinearInterpolator()
            addListener(TextAnimatorListener(
                this@ClearFullCoverWindow, message, 5))
        }
        textRemoveAnimation.start()
    }

    fun updateStreamingText(message: String, isRemovingRequest: Boolean) {
        if(isRemovingRequest) {
            // Removal updates animate the container's bounds change over 100 ms.
            TransitionManager.beginDelayedTransition(binding.container, ChangeBounds().setDuration(100))
        }

        var initMessage = false
        if(isRemovingRequest) {
            // initMessage is true only for a removal update that puts non-empty text into an empty
            // line, e.g. trimmedText "" and message "Hi"; with isRemovingRequest false it stays
            // false.
            initMessage = binding.streamingText.trimmedText.isNullOrEmpty() && message.isNotEmpty()
        }

        if(initMessage) {
            // Animates an int from 0 up to the default bottom margin over 400 ms.
            val adjustAnimator = ValueAnimator.ofInt(0, getStreamingTextLayoutDefaultBottomMargin())
            adjustAnimator.apply {
                duration = 400L
                interpolator = CoverInterpolator(1)
                start()
            }
        }

        binding.streamingText.visibility = View.VISIBLE
        // Because initMessage is false whenever isRemovingRequest is false, the third argument
        // always equals initMessage.
        binding.streamingText.setStreamingText(message, isRemovingRequest, initMessage.takeIf { isRemovingRequest } ?: false)
    }

    private fun onMessageReceived(message: String) {
        BixbyLog.MainUi.info(TAG, "onMessageReceived")
        setMessage(message)
    }

    private fun getStreamingTextLayoutDefaultBottomMargin(): Int {
        // getDimension returns pixels as a float; toInt truncates it, so 24.75 becomes 24.
        return context.resources.getDimension(R.dimen.clear_full_cover_streaming_text_layout_bottom_margin).toInt()
    }

    companion object {
        private const val TAG = "ClearFullCoverWindow"
        /**
         * Lives in the companion object, so all instances share one value; onStateUpdate consumes
         * it on CANCELED.
         */
        var pendingMessage: String = ""
    }
}
