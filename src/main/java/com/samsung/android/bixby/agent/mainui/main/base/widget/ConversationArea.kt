/*
 * Shows one area of a conversation screen that switches between a streaming-text display and a
 * typing input, driven by conversation indicator states. Callers push states through
 * setIndicatorState, text through setStreamTextEvent and mode changes through setTypingMode; each
 * path routes into setInputType, setIndicatorCapsuleVisible and showDoneState, which show, hide
 * and dim the child views. Typing status flows the other way: a subscription made in
 * onAttachedToWindow feeds onTypingCommandStatusChanged, which shows or dims the send button and,
 * in full screen, may fire onTouchStreamingTextListener. The fields inputType, indicatorState,
 * isTypingMode and isStreamingResultProcessing are shared by these paths, and styled attributes
 * must be read in init before the child views are configured.
 */
package com.samsung.android.bixby.agent.mainui.main.base.widget

import accessibility.RoleDescriptionDelegate

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.lifecycle.Observer

import com.samsung.android.bixby.agent.commonui.conversationIndicator.ConversationIndicatorState

import conversation.ConversationInputType

import databinding.ConversationAreaBinding

import device.DeviceState

import indicator.IndicatorInternalState

import logging.Logger

import com.samsung.android.bixby.agent.mainui.R

import mo.e_2

import policy.ClipboardPolicy

import resource.ResourceUtils

import rp.b_2

import stream.StreamTextEvent
import stream.StreamTextType

import text.TextNormalizer

import typing.TypingCommandStatus

import util.ViewStyler
import com.samsung.android.bixby.agent.mainui.util.ViewUtils

class ConversationArea(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    /**
     * Called with the stored indicatorState when the streaming text or the typing-mode button is
     * tapped. onTypingCommandStatusChanged also calls it when typing starts in full screen
     * streaming mode with a hardware keyboard.
     */
    var onTouchStreamingTextListener: ((ConversationIndicatorState) -> Unit)? = null
    /**
     * Changed by setTypingMode. When true, showDoneState does not write the done status message.
     */
    @JvmField var isTypingMode = false
    /**
     * Read instead of isTypingMode by several methods. A null supplier makes both "== true" and
     * "== false" checks fail, so it counts as neither typing nor streaming.
     */
    var typingModeSupplier: (() -> Boolean)? = null
    /**
     * Chooses the message shown on ResultSpeaking. The Processing state resets it to false.
     */
    @JvmField var isStreamingResultProcessing = false
    var onTouchIndicatorListener: ((ConversationIndicatorState) -> Unit)? = null
    @JvmField var isFullScreenMode = false
    @JvmField var isFlipCover = false

    /**
     * LazyThreadSafetyMode.NONE adds no locking, so first access must happen on one thread. init
     * makes that first access, inflating the layout into this view with attachToParent set to
     * true.
     */
    private val viewBindingLazy: Lazy<ConversationAreaBinding> =
        lazy(LazyThreadSafetyMode.NONE) {
            ConversationAreaBinding.inflate(
                LayoutInflater.from(context),
                this,
                true,
            )
        }

    private val viewBinding: ConversationAreaBinding
        get() = viewBindingLazy.value

    /**
     * Starts as STREAMING_TEXT, so an early setInputType(STREAMING_TEXT) returns at once and
     * leaves the inflated layout's visibilities untouched.
     */
    private var inputType: ConversationInputType = ConversationInputType.STREAMING_TEXT
    /**
     * Last state accepted by setIndicatorState. It can differ from the indicator view's own state,
     * because some methods set the view to Idle without updating this field.
     */
    private var indicatorState: ConversationIndicatorState = ConversationIndicatorState.Idle.instance
    /**
     * Wraps onTypingCommandStatusChanged. It is driven by the subscription made in
     * onAttachedToWindow, not by LiveData observation.
     */
    private val indicatorTouchHandler = Observer<TypingCommandStatus> { onTypingCommandStatusChanged(it) }

    /**
     * The typing-text subscription is handed to this object on attach, and its e() is called on
     * detach.
     */
    private val disposables = b_2()

    init {
        if (attrs != null) {
            // Two styleables are read separately. Each getBoolean defaults to the field's current
            // value, false, when the attribute is absent.
            val a = context.obtainStyledAttributes(attrs, R.styleable.StreamingTextView)
            isFullScreenMode = a.getBoolean(R.styleable.StreamingTextView_isFullScreenMode, isFullScreenMode)
            a.recycle()
            val b = context.obtainStyledAttributes(attrs, R.styleable.FrontWindow)
            isFlipCover = b.getBoolean(R.styleable.FrontWindow_isFlipCover, isFlipCover)
            b.recycle()
        }

        // Runs after the attributes are read, so the capsule and typing view receive the final
        // isFullScreenMode value.
        viewBinding.indicatorCapsule.setFullScreenMode(isFullScreenMode)
        viewBinding.typingCommandView.setViewMode(isFullScreenMode)
        updateTypingButtonVisibility()

        // In full screen the area starts Idle. At this point typingModeSupplier is still null, so
        // showDoneState picks STREAMING_TEXT, which matches inputType, and shows the done message.
        if (isFullScreenMode) {
            setDefaultIndicatorInternalState(IndicatorInternalState.IDLE)
            setIndicatorState(ConversationIndicatorState.Idle.instance)
        }
    }

    private fun resetTypingView() {
        viewBinding.typingCommandView.submitTypedText()
    }

    private fun applyIndicatorAlpha(iIndicatorAlpha: Float) {
        viewBinding.conversationAreaIndicatorView.setIndicatorAlpha(iIndicatorAlpha)
    }

    fun isTouchInsideIndicator(motionEvent: MotionEvent): Boolean {
        return ViewUtils.isTouchInside(viewBinding.conversationAreaIndicatorView, motionEvent)
    }

    private fun notifyTouchIndicator() {
        // Passes the indicator view's own state, not the indicatorState field. After
        // setStreamingResultProcessing(true) the view is Idle while the field may still hold
        // ResultSpeaking.
        onTouchIndicatorListener?.invoke(viewBinding.conversationAreaIndicatorView.state)
    }

    private fun requestTypingFocus() {
        val typingCommandView = viewBinding.typingCommandView
        Logger.MainUi.info("TypingCommandView", "requestFocusToEditText")
        typingCommandView.binding.editText.requestFocus()
        // A layout is requested right after focus so the edit text is re-laid out with focus.
        typingCommandView.binding.editText.requestLayout()
    }

    /**
     * Dimming makes the send button unfocusable and unclickable, swaps it to the dim drawable, and
     * dims the typing view too. Passing false reverses all three.
     */
    private fun setSendButtonAttribute(shouldDim: Boolean) {
        val sendButton: ImageView = viewBinding.sendButton
        sendButton.isFocusable = !shouldDim
        sendButton.isClickable = !shouldDim
        sendButton.setImageDrawable(
            if (shouldDim) {
                getContext().getDrawable(R.drawable.conversation_typing_send_dim_button)
            } else {
                getContext().getDrawable(R.drawable.conversation_typing_send_button)
            },
        )
        viewBinding.typingCommandView.setDim(shouldDim)
    }

    private fun setSendButtonVisibility(typingCommandStatus: TypingCommandStatus) {
        val sendBtnVisibility = if (typingCommandStatus.hasText) View.VISIBLE else View.GONE
        viewBinding.sendButton.visibility = sendBtnVisibility

        // null : dim status follows the indicator state
        if (typingCommandStatus.hasText || typingCommandStatus.isDisabled == true) {
            val shouldDim = typingCommandStatus.isDisabled
                ?: (
                    viewBinding.conversationAreaIndicatorView.state == ConversationIndicatorState.Processing.instance ||
                        viewBinding.conversationAreaIndicatorView.state == ConversationIndicatorState.ResultSpeaking.instance
                    )
            setSendButtonAttribute(shouldDim)
        }
    }

    private fun onTypingCommandStatusChanged(typingCommandStatus: TypingCommandStatus) {
        if (isFullScreenMode) {
            val onClickListener = onTouchStreamingTextListener
            // A null supplier gives false here, so no switch happens.
            val isInStreamingMode = typingModeSupplier?.invoke() == false
            // HARDKEYBOARDHIDDEN_NO means a hardware keyboard is currently exposed.
            val isHardKeyboardAvailable = resources.configuration.hardKeyboardHidden == Configuration.HARDKEYBOARDHIDDEN_NO
            // Typing on a physical keyboard while in streaming mode fires the same callback as
            // tapping the streaming text, with the stored indicatorState.
            if (isInStreamingMode && isTypingButtonVisible() && isHardKeyboardAvailable) {
                Logger.MainUi.info(TAG, "typing in streaming mode switch to typing mode")
                onClickListener?.invoke(indicatorState)
            }
        }
        setSendButtonVisibility(typingCommandStatus)
    }

    fun restoreTypingText() {
        // Status messages such as listening or done are never copied into the edit text. Only real
        // streamed text is restored.
        if (!viewBinding.streamingTextView.isStatusMessage) {
            viewBinding.typingCommandView.setTextToEditText(viewBinding.streamingTextView.getTrimmedText())
        }
    }

    fun setFocusToTypingText() {
        val isInTypingMode = typingModeSupplier?.invoke() == true
        if (isInTypingMode) {
            // Deferred with post, so focus is requested after work already queued on the view,
            // such as the input-type switch.
            post {
                requestTypingFocus()
            }
        }
    }

    fun updateTypingButtonVisibility() {
        // Checked in order: typing input, then flip cover, then the external flag. The button is
        // visible only if all three are false.
        viewBinding.typingModeEnterButton.visibility = when {
            inputType == ConversationInputType.TYPING_TEXT -> View.GONE
            isFlipCover -> View.GONE
            com.samsung.context.sdk.samsunganalytics.internal.sender.b_2.y().b().g() -> View.GONE
            else -> View.VISIBLE
        }
    }
    fun showSoftKeyboard() {
        // Skipped when the soft keyboard is already shown. Otherwise it is requested on the typing
        // view after 100 ms with SHOW_IMPLICIT.
        if (!ViewUtils.isKeyboardShown(viewBinding.typingCommandView)) {
            // if SIP not opened, show SIP
            val imManager = viewBinding.typingCommandView.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            viewBinding.typingCommandView.postDelayed(
                {
                    imManager.showSoftInput(viewBinding.typingCommandView, InputMethodManager.SHOW_IMPLICIT)
                },
                100L,
            )
        }
    }

    /**
     * Does nothing for the current type. inputType is assigned only after the views are switched.
     */
    fun setInputType(newInputType: ConversationInputType) {
        val oldInputType = inputType
        if (oldInputType == newInputType) {
            return
        }

        Logger.MainUi.info(TAG, "newInputType : $newInputType oldInputType : $oldInputType ")
        when (newInputType) {
            ConversationInputType.TYPING_TEXT -> {
                viewBinding.typingCommandView.updateHintText()
                viewBinding.typingCommandView.setVisibility(VISIBLE)
                val typingCommandView = viewBinding.typingCommandView
                Logger.MainUi.info("TypingCommandView", "showTypingCommand")
                typingCommandView.binding.editText.requestFocus()
                // The input counter restarts at zero on every switch into typing.
                typingCommandView.inputCount = 0
                val disableClipboard = ClipboardPolicy.isRestricted(typingCommandView.context)
                // The clipboard flag follows the policy. For example, a restricted device yields
                // "disableEmoticonInput=true;disableImage=true;disableClipboard=true;".
                typingCommandView.binding.editText.privateImeOptions =
                    "disableEmoticonInput=true;disableImage=true;disableClipboard=$disableClipboard;"
                viewBinding.streamingTextLayout.setVisibility(GONE)
            }
            else -> {
                // Hint and text are cleared when leaving typing. updateHintText restores the hint
                // on the next switch back.
                viewBinding.typingCommandView.binding.editText.hint = ""
                val typingCommandView = viewBinding.typingCommandView
                Logger.MainUi.info("TypingCommandView", "clearEditText")
                typingCommandView.binding.editText.text.clear()
                typingCommandView.binding.editText.clearFocus()
                viewBinding.streamingTextLayout.setVisibility(VISIBLE)
                viewBinding.typingCommandView.setVisibility(GONE)
            }
        }
        inputType = newInputType
    }

    fun setIndicatorCapsuleVisible(visible: Boolean, animationVisible: Boolean) {
        // On a flip cover, any call with animationVisible true hides the whole capsule, and
        // visible is ignored. Otherwise the capsule view is shown and only its inner capsule
        // follows visible. Example: Processing calls (false, true), so the capsule is gone on a
        // flip cover and present but with the capsule hidden elsewhere.
        if (isFlipCover && animationVisible) {
            viewBinding.indicatorCapsule.setVisibility(GONE)
        } else {
            viewBinding.indicatorCapsule.setVisibility(VISIBLE)
            viewBinding.indicatorCapsule.setCapsuleVisible(visible)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Each emission of afterTypingTextChanged goes to indicatorTouchHandler and then to
        // onTypingCommandStatusChanged. A new subscription is made on every attach.
        e_2.c0(
            disposables,
            viewBinding.typingCommandView
                .afterTypingTextChanged
                .w(
                    { indicatorTouchHandler.onChanged(it) },
                    vp.c_2.e,
                    vp.c_2.c,
                    vp.c_2.d,
                ),
        )

        // Indicator taps report the indicator view's state through notifyTouchIndicator.
        viewBinding.conversationAreaIndicatorView.setOnClickListener {
            notifyTouchIndicator()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        disposables.e()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The streaming text and the typing-mode button share one callback, both passing the
        // stored indicatorState.
        viewBinding.streamingTextView.setOnClickListener {
            onTouchStreamingTextListener?.invoke(indicatorState)
        }
        // On a flip cover the button gets no click listener and is hidden.
        if (!isFlipCover) {
            viewBinding.typingModeEnterButton.setOnClickListener { onTouchStreamingTextListener?.invoke(indicatorState) }
        } else {
            viewBinding.typingModeEnterButton.setVisibility(GONE)
        }
        viewBinding.sendButton.setOnClickListener {
            resetTypingView()
        }

        ViewStyler.style(viewBinding.typingCommandView)
        ViewStyler.style(viewBinding.conversationTextArea)
    }

    fun setDefaultIndicatorInternalState(iDefaultIndicatorInternalState: IndicatorInternalState) {
        viewBinding.conversationAreaIndicatorView.setDefaultIndicatorInternalState(iDefaultIndicatorInternalState)
    }

    fun setEditTextFocusable(enabled: Boolean) {
        viewBinding.typingCommandView.setEditTextFocusable(enabled)
    }

    fun setIndicatorAlpha(indicatorAlpha: Float) {
        // Deferred with post, so the alpha is applied on a later pass of the view's message queue.
        post {
            applyIndicatorAlpha(indicatorAlpha)
        }
    }

    fun setIndicatorDexScale(isDexLarge: Boolean) {
        viewBinding.conversationAreaIndicatorView.setIsDexFlexCapsuleWindow(isDexLarge)
    }

    /**
     * A null state is ignored. Any other state is always forwarded to the indicator view first,
     * even a repeated Streaming state.
     */
    fun setIndicatorState(nextIndicatorState: ConversationIndicatorState?) {
        if (nextIndicatorState == null) {
            return
        }

        viewBinding.conversationAreaIndicatorView.setIndicatorState(nextIndicatorState)

        // Streaming followed by Streaming stops here, so per-update streaming does not reset text,
        // input type or the stored state.
        if (nextIndicatorState is ConversationIndicatorState.Streaming &&
            indicatorState is ConversationIndicatorState.Streaming
        ) {
            return
        }

        Logger.MainUi.info(TAG, "handleIndicatorState() isFullScreen : $isFullScreenMode state on conv : $nextIndicatorState")
        indicatorState = nextIndicatorState

        when (nextIndicatorState) {
            is ConversationIndicatorState.Listening -> {
                // Listening shows the listening message, forces streaming input and hides a soft
                // keyboard that is open.
                setStreamTextEvent(
                    StreamTextEvent(
                        ResourceUtils.getString(
                            context,
                            R.string.listening_status_message,
                        ),
                        StreamTextType.STATUS_MESSAGE,
                    ),
                )
                setIndicatorCapsuleVisible(true, false)
                setInputType(ConversationInputType.STREAMING_TEXT)
                if (DeviceState.isSoftInputShown(context)) {
                    val imm = viewBinding.typingCommandView.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(viewBinding.typingCommandView.binding.editText.windowToken, 0)
                }
                updateTypingButtonVisibility()
            }

            is ConversationIndicatorState.Streaming -> {
                // The switch and capsule change happen only when leaving typing input. Streaming
                // updates in streaming input only hide the typing-mode button.
                if (inputType != ConversationInputType.STREAMING_TEXT) {
                    setInputType(ConversationInputType.STREAMING_TEXT)
                    setIndicatorCapsuleVisible(true, false)
                }
                viewBinding.typingModeEnterButton.setVisibility(GONE)
            }

            is ConversationIndicatorState.Processing -> {
                // The flag is reset here, so a following ResultSpeaking shows the responding
                // message unless setStreamingResultProcessing(true) arrives in between.
                isStreamingResultProcessing = false
                setInputType(ConversationInputType.STREAMING_TEXT)
                setIndicatorCapsuleVisible(false, true)
                viewBinding.streamingTextView.setTextColor(context.getColor(R.color.conversation_area_status_text_color))
                viewBinding.typingModeEnterButton.setVisibility(GONE)
            }
            is ConversationIndicatorState.ResultSpeaking -> {
                setIndicatorCapsuleVisible(false, true)
                updateTypingButtonVisibility()
                // Example: after setStreamingResultProcessing(true) with no Processing state
                // since, the streaming-result message is chosen. Otherwise the responding message
                // is chosen.
                val messageId = if (isStreamingResultProcessing) {
                    R.string.streaming_result_processing_message
                } else {
                    R.string.responding_status_message
                }
                setStreamTextEvent(
                    StreamTextEvent(
                        ResourceUtils.getString(
                            context,
                            messageId,
                        ),
                        StreamTextType.STATUS_MESSAGE,
                    ),
                )
            }
            // None and Idle both end in the done state. DotPrepare changes only the indicator
            // view, which was already updated above.
            ConversationIndicatorState.None.instance, is ConversationIndicatorState.Idle -> showDoneState()
            is ConversationIndicatorState.DotPrepare -> {
            }
        }
    }

    fun setShortcut(isShortcut: Boolean) {
        viewBinding.typingCommandView.setShortcut(isShortcut)
    }

    /**
     * A null event or text that is blank after normalization leaves the view unchanged.
     * isStatusMessage is set before updateText, and the third argument is true when the currently
     * shown text normalizes to blank.
     */
    fun setStreamTextEvent(textEvent: StreamTextEvent?) {
        if (textEvent == null) return
        val streamingTextView = viewBinding.streamingTextView
        val currentIndicatorState = indicatorState
        val text = TextNormalizer.normalize(textEvent.text)
        if (!text.isBlank()) {
            streamingTextView.isStatusMessage = textEvent.type == StreamTextType.STATUS_MESSAGE
            streamingTextView.updateText(
                text,
                false,
                TextNormalizer.normalize(streamingTextView.text.toString()).isBlank(),
                currentIndicatorState,
            )
        }
    }

    /**
     * Null is ignored. True sets the indicator view to Idle without touching the indicatorState
     * field. Both true and false then show the matching status message.
     */
    fun setStreamingResultProcessing(isStreamingResultProcessing: Boolean?) {
        if (isStreamingResultProcessing == null) return
        Logger.MainUi.info(TAG, "setStreamingResultProcessing $isStreamingResultProcessing")

        this.isStreamingResultProcessing = isStreamingResultProcessing
        if (isStreamingResultProcessing) {
            viewBinding.conversationAreaIndicatorView.setIndicatorState(ConversationIndicatorState.Idle.instance)
        }

        setStreamTextEvent(
            StreamTextEvent(
                ResourceUtils.getString(
                    context,
                    if (isStreamingResultProcessing) {
                        R.string.streaming_result_processing_message
                    } else {
                        R.string.responding_status_message
                    },
                ),
                StreamTextType.STATUS_MESSAGE,
            ),
        )
    }

    fun setTextToTypingEditText(editable: String?) {
        if (editable != null) {
            viewBinding.typingCommandView.setTextToEditText(editable)
        }
    }

    fun setTypingButtonVisibility(visible: Boolean) {
        viewBinding.typingModeEnterButton.visibility = if (visible) VISIBLE else GONE
    }

    fun setTypingMode(isTypingMode: Boolean) {
        Logger.MainUi.info(TAG, "setTypingMode $isTypingMode")

        // Acts only on a real change. If the mode is unchanged and still typing, the keyboard is
        // reopened only when hidden.
        if (isTypingMode != this.isTypingMode) {
            // Assigned before showDoneState, so entering typing mode skips the done message.
            // Leaving typing shows the done message and then overwrites it with the listening
            // message.
            this.isTypingMode = isTypingMode
            if (indicatorState == ConversationIndicatorState.Idle.instance) {
                showDoneState()
            }
            if (isTypingMode) {
                setInputType(ConversationInputType.TYPING_TEXT)
                showSoftKeyboard()
                // The indicator view goes Idle while the stored indicatorState is kept.
                viewBinding.conversationAreaIndicatorView.setIndicatorState(ConversationIndicatorState.Idle.instance)
            } else {
                ViewUtils.hideKeyboard(this)
                setStreamTextEvent(
                    StreamTextEvent(
                        ResourceUtils.getString(
                            context,
                            R.string.listening_status_message,
                        ),
                        StreamTextType.STATUS_MESSAGE,
                    ),
                )
                setInputType(ConversationInputType.STREAMING_TEXT)
            }
        } else if (isTypingMode && !ViewUtils.isKeyboardShown(this)) {
            showSoftKeyboard()
        }
    }

    fun setWindowHideAction(runnable: Runnable) {
        viewBinding.typingCommandView.setWindowHideAction(runnable)
    }

    fun showDoneState() {
        // The done message is written only outside typing mode.
        if (!isTypingMode) {
            setStreamTextEvent(
                StreamTextEvent(
                    ResourceUtils.getString(
                        context,
                        R.string.done_status_message,
                    ),
                    StreamTextType.STATUS_MESSAGE,
                ),
            )
        }
        // The input type comes from the supplier, not isTypingMode. A null supplier selects
        // STREAMING_TEXT.
        val nextInputType = if (typingModeSupplier?.invoke() == true) {
            ConversationInputType.TYPING_TEXT
        } else {
            ConversationInputType.STREAMING_TEXT
        }
        setInputType(nextInputType)
        setIndicatorCapsuleVisible(false, true)
        // The send button is always un-dimmed here, whatever its earlier state.
        setSendButtonAttribute(false)
        if (nextInputType == ConversationInputType.TYPING_TEXT) {
            val typingCommandView = viewBinding.typingCommandView
            val text = typingCommandView.binding.editText.text
            // A null or whitespace-only edit text counts as empty.
            val isEmpty = text == null || text.isBlank()
            // Builds a TypingCommandStatus from whether the edit text has content, with null as
            // the second argument, and passes it to typingStatusSubject.a.
            typingCommandView.typingStatusSubject.a(TypingCommandStatus(!isEmpty, null))
        }
        updateTypingButtonVisibility()
    }

    fun isTypingFocused(): Boolean {
        return viewBinding.typingCommandView.binding.editText.hasFocus()
    }

    fun isTypingButtonVisible(): Boolean {
        return viewBinding.typingModeEnterButton.getVisibility() == VISIBLE
    }

    fun resetLogoState() {
        // Safe calls skip the reset when the logo view or its animator is null.
        viewBinding.conversationAreaIndicatorView.logoView?.animator?.isRunning = false
    }

    fun updateAccessibility() {
        val indicatorView = viewBinding.conversationAreaIndicatorView
        val currentState = indicatorView.currentState
        val indicatorContext = indicatorView.context
        // Description and tooltip use the same text from the indicator view's currentState.
        indicatorView.contentDescription = currentState.getDescription(indicatorContext)
        indicatorView.tooltipText = currentState.getDescription(indicatorContext)
        val elementType = indicatorContext.getString(com.samsung.android.bixby.agent.commonui.R.string.mic_button_element_type)
        ViewCompat.setAccessibilityDelegate(indicatorView, RoleDescriptionDelegate(elementType, 2))
        // The typing hint is refreshed only while typing input is shown.
        if (inputType == ConversationInputType.TYPING_TEXT) {
            viewBinding.typingCommandView.updateHintText()
        }
    }

    companion object {
        private const val TAG = "ConversationArea"
    }
}
