/*
 * Resolves three text colors once at construction and lets the asrTextColor attribute override the
 * asr one. The view starts in the status color, and each setState call replaces the text and its
 * color together.
 */
package com.samsung.android.bixby.agent.mainui.widget.text

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

import com.samsung.android.bixby.agent.mainui.R

import streaming.StreamingState

/**
 * View that displays streaming conversation text.
 *
 * The text color is picked from the status, deep link and asr text colors by the type of the
 * streaming state.
 *
 * @see R.styleable.StreamingTextView
 */
class StreamingTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : TextView(context, attrs, defStyleAttr) {


    // Text colors for each streaming type
    private val statusTextColor: Int
    private val deeplinkTextColor: Int
    private var asrTextColor: Int

    /**
     * The asr color from resources is read first so it can serve as the fallback when the layout
     * does not set asrTextColor; the TypedArray is recycled right after that single read.
     */
    init {
        statusTextColor = context.getColor(R.color.conversation_area_status_text_color)
        deeplinkTextColor = context.getColor(R.color.conversation_area_deeplink_text_color)
        asrTextColor = context.getColor(R.color.conversation_view_asr_text_color)

        val defaultAsrTextColor = asrTextColor
        if (attrs != null) {
            context.obtainStyledAttributes(
                attrs,
                R.styleable.StreamingTextView,
            ).apply {
                asrTextColor =
                    getColor(R.styleable.StreamingTextView_asrTextColor, defaultAsrTextColor)
                recycle()
            }
        }

        setTextColor(statusTextColor)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Set after inflation, so this overrides any textAlignment given in XML; views built in
        // code without inflation never reach this.
        textAlignment = TEXT_ALIGNMENT_VIEW_START
    }

    fun setState(state: StreamingState) {
        // The mapping uses the enum ordinal rather than the constant. Ordinals 0 and 3 share the
        // asr color, 2 is status and 1 is deep link, so a type with ordinal 3 is drawn in
        // asrTextColor. Reordering that enum changes the colors, and any ordinal above 3 throws.
        val color = when (state.type.ordinal) {
            0, 3 -> asrTextColor
            2 -> statusTextColor
            1 -> deeplinkTextColor
            else -> throw NoWhenBranchMatchedException()
        }
        setText(state.text)
        setTextColor(color)
    }

}
