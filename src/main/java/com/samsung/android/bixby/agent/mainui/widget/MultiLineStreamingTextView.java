/*
 * Shows text that arrives in chunks, keeping only the last maxLines lines and animating the growth
 * of the final line while streaming. lineOffset holds how much of the last line's width is already
 * revealed, trackedLineNo the line being tracked, and carryOverWidth the width saved by an end
 * chunk for the next animation. onDraw draws earlier lines in place and shifts the last line by
 * half of its unrevealed width, so centred text slides out as the offset animates toward the full
 * width. When the view has no width yet, the call is also queued through a LayoutChangeListener
 * holding the same arguments.
 */
package com.samsung.android.bixby.agent.mainui.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.google.android.material.textfield.f_2;
import com.samsung.android.bixby.agent.mainui.util.ActivityFlags;

import app.policy.LayoutChangeListener;

import java.util.Optional;

import consumers.ConsumerAdapter;

public class MultiLineStreamingTextView extends StreamingTextView {

    public static final int DEFAULT_FLAG = 0;
    public ValueAnimator animator = null;
    /**
     * Width of the last line recorded by an end chunk; the next animated chunk adds it to
     * lineOffset and resets it to 0.
     */
    public float carryOverWidth = 0;
    public int trackedLineNo = 0;
    /**
     * Revealed width of the last line, animated from its old value to the line's full width.
     */
    public float lineOffset = 0;
    public boolean streaming = false;
    public LayoutChangeListener layoutChangeListener;

    public MultiLineStreamingTextView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public MultiLineStreamingTextView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
    }

    public final boolean setStreamingText(String text, boolean isStreaming, boolean end) {
        streaming = isStreaming;

        // With zero width, any pending listener is replaced by one holding this call's arguments,
        // so only the latest call is replayed after layout; processing still continues below.
        if (getWidth() == 0) {
            removeOnLayoutChangeListener(layoutChangeListener);

            layoutChangeListener = new LayoutChangeListener(this, text, isStreaming, end);
            addOnLayoutChangeListener(layoutChangeListener);
        }

        StaticLayout staticLayout = ActivityFlags.buildLayout(this, text, getWidth(), true);

        // Trims to the last maxLines lines: 5 laid-out lines with maxLines 3 keep the text from
        // the start of line index 2; this happens only once the width is known.
        if (getWidth() > 0 && staticLayout.getLineCount() > getMaxLines()) {
            text = text.substring(staticLayout.getLineStart(staticLayout.getLineCount() - getMaxLines()));
        }

        // Empty or non-streaming text resets line tracking so the next stream starts from offset
        // 0.
        if (TextUtils.isEmpty(text) || !isStreaming) {
            lineOffset = 0;
            trackedLineNo = 0;
        }

        Optional.ofNullable(animator).ifPresent(new ConsumerAdapter(29));

        String oldText = getText().toString();
        setText(text);

        // Non-streaming text is shown at once with the base colour, with no animation, and returns
        // true.
        if (!isStreaming) {
            setTextColor(textColor);
            return true;
        }

        int lastLineNo = getLastLineNo();
        // Full width of the current last line; without a layout the current offset is kept.
        float endOffset = getLayout() == null ? lineOffset : getLayout().getLineWidth(lastLineNo);

        // If the last line got shorter, the revealed width is clamped to its new width.
        if (endOffset < lineOffset) {
            lineOffset = endOffset;
        }

        boolean isNewLine = false;
        // A different last line index restarts the reveal from 0 and is reported to the caller as
        // a new line.
        if (trackedLineNo != lastLineNo) {
            trackedLineNo = lastLineNo;
            lineOffset = 0;
            isNewLine = true;
        }

        // An end chunk stops streaming without animating and keeps the line width for the next
        // chunk.
        if (end) {
            streaming = false;
            carryOverWidth = endOffset;
            return isNewLine;
        }

        lineOffset += carryOverWidth;
        carryOverWidth = 0;

        f_2 animationListener = new f_2(this, 7);
        // Animates the revealed width from lineOffset to the line's full width over 250 ms.
        animator = ValueAnimator.ofFloat(lineOffset, endOffset);
        animator.setDuration(250);
        animator.setInterpolator(INTERPOLATOR);
        animator.addUpdateListener(animationListener);

        // index of the first character that differs from the previous text
        int startIndex = -1;
        // For "hello" after "help" the loop stops at index 3; if one text is a prefix of the other
        // it ends at the shorter length.
        while (++startIndex < Math.min(oldText.length(), text.length())) {
            if (oldText.charAt(startIndex) != text.charAt(startIndex)) {
                break;
            }
        }

        // Starts the inherited text animator at the first changed character, alongside the width
        // animation.
        createAnimator(startIndex, 250).start();
        animator.start();

        return isNewLine;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        Layout layout = getLayout();

        if (layout == null) {
            super.onDraw(canvas);
            return;
        }

        // With fewer lines than minLines, the canvas is moved down by the last line's baseline
        // before drawing.
        if (getMinLines() > layout.getLineCount()) {
            canvas.translate(0, layout.getLineBaseline(layout.getLineCount() - 1));
        }

        if (!streaming) {
            super.onDraw(canvas);
            return;
        }

        int lastLineNo = getLastLineNo();

        // When the tracked line lies beyond the current last line, the text is drawn without any
        // shift.
        if (trackedLineNo > lastLineNo) {
            super.onDraw(canvas);
            return;
        }

        float endOffset = layout.getLineWidth(lastLineNo);
        // For a 200 px line with 120 px revealed, the last line shifts 40 px right; the shift
        // falls to 0 as the offset reaches 200.
        float translateX = (endOffset - lineOffset) * 0.5f;

        // Earlier lines are drawn unshifted first, because the translate below would otherwise
        // move them as well.
        drawText(layout, canvas, 0, lastLineNo - 1);
        canvas.translate(translateX, 0);
        drawText(layout, canvas, lastLineNo, lastLineNo);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        // Centre alignment is what the half-width shift in onDraw is built around.
        setTextAlignment(android.view.View.TEXT_ALIGNMENT_CENTER);
    }
}
