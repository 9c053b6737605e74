/*
 * Hosts the command edit text, inflated into this layout in onFinishInflate and wired there with a
 * watcher, click and editor listeners and an input filter. setViewMode decides whether the edit
 * text gets a long-click listener, and onAttachedToWindow uses the same mode to pick the
 * background, so the mode should be set before attach. submitTypedText logs every submit, then
 * drops blank text and text sent while dimmed. Otherwise it emits a TypingState to subscribers of
 * afterTypingTextChanged and posts a TypingRunnable to the main thread. A shortcut flag, set
 * through setShortcut, is consumed at the next window focus gain to post input method handling.
 */
package com.samsung.android.bixby.agent.mainui.widget.text

import analytics.AnalyticsTracker
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.InputFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.RelativeLayout
import click.TypingClickListener
import com.samsung.android.bixby.framework.utils.TypingRunnable
import common.AnalyticsEvent
import common.LogManager
import databinding.TypingCommandLayoutBinding
import device.DeviceUtils
import editor.EditorActionListener
import filter.TypingInputFilter
import longclick.LongClickListener
import observable.Observable
import com.samsung.android.bixby.res.R
import streaming.TypingState
import strings.ResourceUtils
import subject.TypingTextSubject
import watcher.TypingTextWatcher

/**
 * Layout holding the edit text in which a command can be typed.
 */
class TypingCommandView(context: Context, attrs: AttributeSet?) :
    RelativeLayout(context, attrs) {

    /**
     * Assigned in onFinishInflate; any method using binding before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: TypingCommandLayoutBinding
    /**
     * Main-looper handler, so the submit runnable runs on the UI thread after submitTypedText
     * returns.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Exposed only as a read-only Observable through afterTypingTextChanged.
     */
    private val typingTextChangedSubject = TypingTextSubject()
    /**
     * Attached to the edit text in onFinishInflate.
     */
    val textWatcher = TypingTextWatcher(this, 5)
    /**
     * Stays null until set, and the hidden-code check in submitTypedText skips it while null.
     */
    private var windowHideAction: Runnable? = null
    val afterTypingTextChanged: Observable<TypingState> = typingTextChangedSubject

    /**
     * Set when the view is launched by a shortcut; consumed on the next window focus gain.
     */
    private var isShortcut: Boolean = false

    /**
     * While true, submitTypedText treats non-blank text as a duplicate request and drops it.
     */
    private var isDim: Boolean = false

    private var pendingCount = 0

    /**
     * Read only when the view is attached, so changing the mode afterwards does not change the
     * background until the next attach.
     */
    private var isFullScreenMode: Boolean = false

    fun setViewMode(isFullScreenMode: Boolean) {
        this.isFullScreenMode = isFullScreenMode
        if (isFullScreenMode) {
            binding.bixbyEditText.setOnLongClickListener(null)
        } else {
            binding.bixbyEditText.setOnLongClickListener(LongClickListener(this, 2))
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // With attachToRoot true, the inflated views become children of this layout.
        binding = TypingCommandLayoutBinding.inflate(LayoutInflater.from(context), this, true)
        binding.bixbyEditText.apply {
            this.addTextChangedListener(textWatcher)
            // Wraps up to 3 lines instead of scrolling sideways.
            this.maxLines = 3
            this.setHorizontallyScrolling(false)
            setOnEditorActionListener(EditorActionListener(this@TypingCommandView, 1))
            // Assigning a new array replaces any filters set before, leaving only this one.
            filters = arrayOf<InputFilter>(TypingInputFilter())
            setOnClickListener(TypingClickListener(this@TypingCommandView, 11))
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val background = if (isFullScreenMode) {
            R.drawable.full_screen_mode_typing_view_area_background
        } else {
            R.drawable.flexible_typing_view_area_background
        }
        binding.areaBackground.background = context.getDrawable(background)
    }

    /**
     * After a shortcut launch, schedules the input method handling once the window
     * gains focus while the input method is not accepting text.
     *
     * @param hasWindowFocus
     */
    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        // The shortcut flag is reset here, so it acts on one focus gain only.
        if (hasWindowFocus && isShortcut) {
            // To reset.
            isShortcut = false
            // Posts the TypingRunnable 100 ms later only if the input method is not already
            // accepting text.
            if (!(context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).isAcceptingText) {
                val manager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                postDelayed(
                    TypingRunnable(7, manager, this),
                    100L
                )
            }
        }
    }


    fun setTextToEditText(text: String) {
        binding.bixbyEditText.setText(text)
        // Places the cursor after the last character, for example at 3 for "abc".
        binding.bixbyEditText.setSelection(text.length)
    }

    fun updateHintText() {
        binding.bixbyEditText.hint =
            ResourceUtils.getString(context, R.string.typing_command_hint_text)
    }


    fun setEditTextFocusable(shouldFocus: Boolean) {
        // Both flags follow the same value, so the field cannot take focus by touch when
        // shouldFocus is false.
        binding.bixbyEditText.focusable = if (shouldFocus) View.FOCUSABLE else View.NOT_FOCUSABLE
        binding.bixbyEditText.isFocusableInTouchMode = shouldFocus
    }

    fun setDim(isDim: Boolean) {
        this.isDim = isDim
    }

    fun setShortcut(isShortcut: Boolean) {
        this.isShortcut = isShortcut
    }

    fun setWindowHideAction(runnable: Runnable) {
        windowHideAction = runnable
    }

    fun submitTypedText() {
        // A null editable is treated as empty text.
        val text: String = binding.bixbyEditText.text?.toString() ?: ""
        // Tracking runs before the blank and dim checks, so blank and duplicate submits are logged
        // too, with the current time in milliseconds as a string.
        AnalyticsTracker.instance().track(
            AnalyticsEvent(
                "typed_input",
                System.currentTimeMillis().toString(),
                "0",
                text))
        if(text.isBlank()) {
            return
        } else if (isDim) {
            LogManager.MainUi.f(TAG, "Duplicated request. Ignore it")
            return
        }
        // Subscribers are told before the runnable is posted, and only for accepted text.
        typingTextChangedSubject.onNext(TypingState(false, true))
        handler.post(TypingRunnable(8, this, text))

        // Runs only when hidden codes are enabled on the device. Trimmed text such as " *#abc# "
        // matches, and so does "*#" alone, since it both starts with "*#" and ends with "#".
        if (DeviceUtils.isHiddenCodeEnabled(context)) {
            val hiddenCode = text.trim()
            if (hiddenCode.startsWith("*#") && hiddenCode.endsWith("#")) {
                windowHideAction?.run()
            }
        }
    }

    companion object {
        private const val TAG = "TypingCommandView"
    }
}
