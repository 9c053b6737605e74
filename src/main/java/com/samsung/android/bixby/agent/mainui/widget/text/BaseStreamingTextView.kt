/*
 * Provides the shared base for streaming text views. It reads the ASR text color and the
 * clear-cover flag from layout attributes. It looks up Layout's drawText(Canvas, int, int) once
 * per instance by reflection, so subclasses can draw chosen line ranges through drawText.
 */
package com.samsung.android.bixby.agent.mainui.widget.text

import android.content.Context
import android.graphics.Canvas
import android.text.Layout
import android.util.AttributeSet
import android.widget.TextView
import common.LogManager
import com.samsung.android.bixby.res.R
import java.lang.reflect.Method

/**
 * Base text view for streaming ASR text. Single layout lines are drawn through the
 * hidden [android.text.Layout] drawText(Canvas, int, int) method, called by reflection.
 */
abstract class BaseStreamingTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : TextView(context, attrs, defStyleAttr) {
    /**
     * The reflection method of [android.text.Layout] drawText(Canvas, int, int)
     */
    private val drawTextMethod: Method? = try {
        // The lookup runs once per instance at construction. If it fails, the field stays null and
        // every later drawText call does nothing.
        Layout::class.java.getMethod(
            "drawText", Canvas::class.java, Int::class.java, Int::class.java
        )
    } catch (e: NoSuchMethodException) {
        LogManager.MainUi.f(TAG, "getMethod", e)
        null
    }

    /**
     * The resource color is only the default; init replaces it with the asrTextColor attribute
     * when attrs are given.
     */
    var asrTextColor = context.getColor(R.color.conversation_view_asr_text_color)
    var clearCover: Boolean = false

    companion object {
        const val TAG = "StreamingTextView"
    }

    init {
        // With null attrs, as for a view built in code, both fields keep their defaults: the
        // resource color and false.
        attrs?.let {
            context.obtainStyledAttributes(it, R.styleable.StreamingTextView).apply {
                asrTextColor = getColor(
                    R.styleable.StreamingTextView_asrTextColor,
                    asrTextColor
                )
                clearCover = getBoolean(
                    R.styleable.StreamingTextView_isClearCover,
                    false
                )
                recycle()
            }
        }
    }

    /**
     * Invoke [android.text.Layout] drawText(Canvas, int, int) for the given lines
     */
    fun drawText(layout: Layout, canvas: Canvas, flags: Int, bidiFlags: Int) {
        try {
            // The two ints are passed to the reflected method unchanged; onDraw passes first and
            // last line indexes. Any exception from invoke is logged and swallowed, so a failed
            // draw never propagates out of onDraw.
            drawTextMethod?.invoke(layout, canvas, flags, bidiFlags)
        } catch (e: Exception) {
            LogManager.MainUi.e(TAG, "drawText Call Error:: ${e.message}")
        }
    }

    /**
     * Index of the last laid-out line, for example 2 for three lines; it is -1 while lineCount is
     * 0.
     */
    val lastLineCount: Int
        get() = lineCount - 1

    fun getTrimmedText(): String = text.toString().trim()
}
