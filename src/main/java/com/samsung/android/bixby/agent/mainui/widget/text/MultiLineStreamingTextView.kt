/*
 * Shows streaming ASR text and keeps at most maxLines trailing lines, with coloring chosen by the
 * indicator state. For ASR updates, updateText starts two animators. One runs over 0 to 255 from
 * the first changed character, and one runs over the last line's width from lineOffset. onDraw
 * uses the shared state isAsr, lineOffset and lastAnimatedLine to draw the last line apart,
 * shifted by half the width not yet covered by lineOffset. carriedWidth links a final update to
 * the next one, so the width of a finished chunk is added to the next starting offset.
 */
package com.samsung.android.bixby.agent.mainui.widget.text

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.text.StaticLayout
import android.util.AttributeSet
import com.samsung.android.bixby.agent.commonui.conversationIndicator.ConversationIndicatorState
import interpolator.StreamingInterpolator
import listeners.FloatUpdateListener
import com.samsung.android.bixby.res.R
import streaming.LineAnimationListener
import streaming.PendingLayoutListener

/**
 * Streaming text view that keeps only the last [getMaxLines] lines of the text
 * and animates the last line while ASR text is coming in.
 * If the view has no width yet, the update is repeated on the next layout change.
 */
class MultiLineStreamingTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = DEFAULT_STYLE
) : BaseStreamingTextView(context, attrs, defStyleAttr) {

    /**
     * Used for idle-like indicator states when the view is not in clear-cover mode.
     */
    private val idleTextColor = context.getColor(R.color.conversation_area_status_text_color)
    /**
     * Only the width animator is stored here, so the cancel in updateText stops the previous width
     * animation, not the 0 to 255 one.
     */
    private var animator: ValueAnimator? = null
    /**
     * Set on each update and cleared after a last-line update; onDraw draws the last line
     * separately only while this is true.
     */
    private var isAsr = false
    private var layoutChangeListener: PendingLayoutListener? = null
    private var hasPendingLayout = false
    /**
     * Index of the line that lineOffset refers to; when text wraps onto a later line, the offset
     * restarts from 0.
     */
    private var lastAnimatedLine = 0
    /**
     * Width of the last line at a last-line update, added to lineOffset by the next non-final
     * update, then cleared.
     */
    private var carriedWidth = 0f
    /**
     * Width of the last line treated as already shown; it is the start value of the width
     * animation.
     */
    private var lineOffset = 0f

    fun updateText(
        newText: String?,
        isNewAsr: Boolean,
        isLastLine: Boolean,
        lastUiState: ConversationIndicatorState?
    ) {
        isAsr = isNewAsr
        // With no width yet, any earlier pending listener is replaced by one built from this
        // call's arguments, so only the latest update waits. The rest of this method still runs at
        // width 0.
        if (width == 0) {
            removeOnLayoutChangeListener(layoutChangeListener)
            layoutChangeListener = PendingLayoutListener(
                this,
                newText,
                isNewAsr,
                isLastLine,
                lastUiState
            )
            addOnLayoutChangeListener(layoutChangeListener)
        }

        var text = newText ?: ""
        // The StaticLayout at the current width finds the line breaks; at width 0 the trimming
        // below is skipped.
        val sl =
            StaticLayout.Builder.obtain(text, 0, text.length, paint, width).build()
        if (width > 0 && sl.lineCount > maxLines) {
            // For example, with 5 lines and maxLines 3, the text is cut at the start of line index
            // 2, keeping the last three lines.
            val lineStartPos = sl.getLineStart(sl.lineCount - maxLines)
            text = text.substring(lineStartPos)
        }

        // Empty or non-ASR text resets the offset state, so the next ASR stream starts its
        // animation from 0.
        if (text.isEmpty() || !isAsr) {
            lineOffset = 0f
            lastAnimatedLine = 0
        }

        animator?.cancel()
        val oldText = this.text.toString()
        this.text = text

        val isIdle = (lastUiState is ConversationIndicatorState.Idle
                || lastUiState is ConversationIndicatorState.None
                || lastUiState is ConversationIndicatorState.Processing
                || lastUiState is ConversationIndicatorState.ResultSpeaking)

        // In clear-cover mode, idle-like states do not switch to the idle color and fall through
        // to the ASR handling.
        if (!clearCover && isIdle) {
            setTextColor(idleTextColor)
            return
        }

        if (!isAsr) {
            setTextColor(asrTextColor)
            return
        }

        // Finds the first index where the old and new text differ. For example, "hello" against
        // "help" stops at 3, and "hel" against "hello" stops at 3, the shorter length.
        var lastSamePos = -1
        val length = oldText.length.coerceAtMost(text.length)

        while (++lastSamePos < length && oldText[lastSamePos] == text[lastSamePos]);

        // A 400 ms animation from 0 to 255 is handed to LineAnimationListener with that index; it
        // is not stored, so later updates do not cancel it.
        ValueAnimator.ofInt(0, 255)
            .apply {
                duration = 400L
                interpolator = StreamingInterpolator()
                addUpdateListener(LineAnimationListener(this@MultiLineStreamingTextView, lastSamePos))
            }
            .start()
        // Width of the new last line; with no layout, lineOffset is used, so nothing grows.
        val curLineWidth = layout?.getLineWidth(lastLineCount) ?: lineOffset
        // If the line got shorter, for example after a corrected result, the start is clamped so
        // the animation never begins past the line's end.
        if (curLineWidth < lineOffset) {
            lineOffset = curLineWidth
        }
        // The text wrapped to a later line, for example lastAnimatedLine 1 and lastLineCount 2, so
        // the offset starts over from the line's beginning.
        if (lastAnimatedLine < lastLineCount) {
            lastAnimatedLine = lastLineCount
            lineOffset = 0f
        }

        // A final chunk ends the split drawing and carries its width over to the next update
        // instead of animating.
        if (isLastLine) {
            isAsr = false
            carriedWidth = curLineWidth
        } else {
            // prevLineWidth includes the carried width of a previous final chunk, and the carry is
            // used only once.
            lineOffset += carriedWidth
            val prevLineWidth = lineOffset
            carriedWidth = 0f

            // Animates from prevLineWidth to curLineWidth over 400 ms, with FloatUpdateListener
            // given this view.
            animator = ValueAnimator.ofFloat(prevLineWidth, curLineWidth)
                .apply {
                    duration = 400L
                    interpolator = StreamingInterpolator()
                    addUpdateListener(FloatUpdateListener(this@MultiLineStreamingTextView, 8))
                }
                .also { it.start() }
        }
    }

    /**
     * While ASR text is streaming, draws the lines before the last one as they are
     * and the last line shifted by the animated offset; otherwise draws as usual.
     */
    override fun onDraw(canvas: Canvas) {
        val layout = this.layout ?: kotlin.run {
            super.onDraw(canvas)
            return
        }
        // With fewer lines than minLines, for example minLines 2 and one line, the canvas moves
        // down by the last line's baseline before any drawing path.
        if (minLines > layout.lineCount) {
            canvas.translate(
                0f,
                layout.getLineBaseline(layout.lineCount - 1).toFloat()
            )
        }

        if (!isAsr) {
            super.onDraw(canvas)
            return
        }

        // If the text now has fewer lines than the animated line index, normal drawing is used.
        if (lastAnimatedLine > lastLineCount) {
            super.onDraw(canvas)
            return
        }

        // For example, a line width of 200 and a lineOffset of 120 give a shift of 40 to the
        // right. The shift becomes 0 when lineOffset equals the line width.
        val offsetX = (layout.getLineWidth(lastLineCount) - lineOffset) * 0.5f
        // draw text in position 0 to target line - 1
        drawText(layout, canvas, 0, lastLineCount - 1)
        // draw target line
        canvas.translate(offsetX, 0f)
        // After the translate, only the last line is drawn, shifted by offsetX.
        drawText(layout, canvas, lastLineCount, lastLineCount)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Clear-cover views center the text; all others align it to the view start.
        textAlignment = if (clearCover) TEXT_ALIGNMENT_CENTER else TEXT_ALIGNMENT_VIEW_START
    }

    companion object {
        private const val DEFAULT_STYLE = 0
    }
}
