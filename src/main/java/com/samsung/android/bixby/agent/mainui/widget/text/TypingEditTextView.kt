/*
 * Text field for typed commands. After inflation it wraps input to at most MAX_LINES lines,
 * installs a length filter and a ViewFilter, and sets the hint. Callers then push recognized
 * speech into it, request focus at once or later, and switch long-press handling by screen mode.
 */
package com.samsung.android.bixby.agent.mainui.widget.text

import com.samsung.android.bixby.agent.common.logging.LogModule as AppLogger
import filter.ViewFilter

import textfilter.LengthFilter

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import android.widget.EditText

import com.samsung.android.bixby.agent.mainui.R

import listener.LongClickListener

import resource.ResourceUtils

class TypingEditTextView(context: Context, attrs: AttributeSet?) :
    EditText(context, attrs) {

    fun requestFocusToEditText(isRunNow: Boolean) {
        AppLogger.MainUi.info(TAG, "requestFocusToEditText ")
        val requestFocusRunnable = { requestFocus() }
        if (isRunNow) {
            requestFocusRunnable.invoke()
        } else {
            // Posting queues requestFocus on the view's message queue instead of running it inside
            // the current call.
            post { requestFocusRunnable.invoke() }
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        setMaxLines(MAX_LINES)
        setHorizontallyScrolling(false)
        setFilters(
            arrayOf<InputFilter>(
                LengthFilter(LENGTH),
                ViewFilter(this@TypingEditTextView)
            )
        )
        setHint(ResourceUtils.getString(context, R.string.typing_command_hint_text))
    }

    fun setAsrTextToEditText(text: String) {
        setText(text)
        // If the stored text ends up shorter than text, selecting at text.length is out of range;
        // runCatching logs that failure instead of letting it crash.
        kotlin.runCatching {
            with(text) {
                setSelection(this.length)
            }
        }.onFailure {
            AppLogger.MainUi.error(TAG, "Exception", it)
        }
    }

    fun setViewMode(isFullScreenMode: Boolean) {
        if (isFullScreenMode) {
            // Full-screen mode removes the long-click handler, and any other mode installs a
            // LongClickListener built with this view and 2.
            setOnLongClickListener(null)
        } else {
            setOnLongClickListener(LongClickListener(this, 2))
        }

    }

    companion object {
        private const val TAG = "TypingEditTextView"
        private const val LENGTH = 1
        private const val MAX_LINES = 3
    }


}
