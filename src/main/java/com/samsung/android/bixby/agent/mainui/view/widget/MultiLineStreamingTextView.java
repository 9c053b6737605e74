/*
 * updateStreamingText keeps only the last max-lines lines, sets the text, fades in the characters
 * past the common prefix with the old text, and animates lineOffset toward the width of the last
 * line. onDraw draws the earlier lines normally and shifts the last line right by half of its
 * width not yet revealed. maxLineNo holds the highest last-line index seen, so a new line restarts
 * the offset at zero. A flush update saves the line width in carryOffset for the next non-flush
 * update to start from. Calls made before the view has a width are replayed through a one-shot
 * layout-change listener.
 */
package com.samsung.android.bixby.agent.mainui.view.widget;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import java.util.Optional;

/**
 * Streams multi-line text: newly added characters fade in and the last line
 * is shifted horizontally as it grows, keeping at most max-lines of text.
 */
public class MultiLineStreamingTextView extends StreamingTextView {

	private OnLayoutChangeListener layoutListener;
	private Animator scrollAnimator;
	private Animator fadeAnimator;
	/**
	 * Line width saved by a flush update and added to lineOffset by the next non-flush update.
	 */
	private float carryOffset = 0f;
	private int maxLineNo = 0;
	/**
	 * Revealed width of the last line; onDraw centres the last line as if it were only this wide.
	 */
	private float lineOffset = 0f;
	private boolean isStreaming = false;

	public MultiLineStreamingTextView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public MultiLineStreamingTextView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		setTextAlignment(TEXT_ALIGNMENT_CENTER);
	}

	private void onLayoutChanged(String updateText,
			boolean streaming,
			boolean flush,
			boolean isCoverEnded,
			View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
		updateStreamingText(updateText, streaming, flush, isCoverEnded);
		// Removing the listener after the first layout change makes the replay happen only once.
		removeOnLayoutChangeListener(layoutListener);
	}

	public void setStreamingText(String newText, boolean isStreaming, boolean isCoverEnded) {
		updateStreamingText(newText, isStreaming, false, isCoverEnded);
	}

	private void onOffsetAnimated(ValueAnimator valueAnimator) {
		lineOffset = (float) valueAnimator.getAnimatedValue();
		invalidate();
	}

	public boolean updateStreamingText(String newText, boolean isStreaming, boolean flush, boolean isCoverEnded) {
		this.isStreaming = isStreaming;
		if (getWidth() == 0) {
			// Not laid out yet: apply the text again once the view has a width
			removeOnLayoutChangeListener(layoutListener);
			String updateText = newText;
			layoutListener = (view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> onLayoutChanged(updateText, isStreaming, flush, isCoverEnded, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
			addOnLayoutChangeListener(layoutListener);
		}
		StaticLayout layout = StaticLayout.Builder.obtain(newText, 0, newText.length(), getPaint(), getWidth()).build();

		if (getWidth() > 0 && layout.getLineCount() > getMaxLines()) {
			newText = newText.substring(layout.getLineStart(layout.getLineCount() - getMaxLines()));
		}

		// Empty or non-streaming text resets the reveal state, so the next streamed line starts
		// from zero.
		if (TextUtils.isEmpty(newText) || !isStreaming) {
			lineOffset = 0f;
			maxLineNo = 0;
		}

		// Cancelling first stops a stale fade from recolouring the new text with the old prefix
		// length, and stops the old scroll from overwriting lineOffset.
		Optional.ofNullable(scrollAnimator).ifPresent(Animator::cancel);
		Optional.ofNullable(fadeAnimator).ifPresent(Animator::cancel);

		String oldText = getText().toString();
		setText(newText);

		if (!isStreaming) {
			return true;
		}

		fadeAnimator = createAlphaAnimator(commonPrefixLength(oldText, newText), 400L, isCoverEnded);
		fadeAnimator.start();

		int lastLine = getLastLineNo();
		float lineWidth = getLayout() == null ? lineOffset : getLayout().getLineWidth(lastLine);
		// If the last line became narrower, the offset is clamped so the reveal never exceeds the
		// line.
		if (lineWidth < lineOffset) {
			lineOffset = lineWidth;
		}
		boolean isLineChanged = maxLineNo < lastLine;
		if (isLineChanged) {
			maxLineNo = lastLine;
			lineOffset = 0f;
		}
		// A flush turns off the shifted drawing and records the full width, so the next streamed
		// update animates on from there.
		if (flush) {
			this.isStreaming = false;
			carryOffset = lineWidth;
		} else {
			lineOffset += carryOffset;
			carryOffset = 0f;
			scrollAnimator = createFloatAnimator(lineOffset, lineWidth, 400L, this::onOffsetAnimated);
			scrollAnimator.start();
		}
		// True only when this update moved the text onto a new last line.
		return isLineChanged;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		Layout layout = getLayout();
		if (layout == null) {
			super.onDraw(canvas);
			return;
		}

		// With fewer lines than the minimum, the canvas moves down by the last line's baseline.
		if (getMinLines() > layout.getLineCount()) {
			int last = layout.getLineCount() - 1;
			float bottom = layout.getLineBaseline(last);
			canvas.translate(0, bottom);
		}

		if (!isStreaming) {
			super.onDraw(canvas);
			return;
		}

		int lastLine = getLastLineNo();
		// If the line count fell below the tracked maximum, the text is drawn without any shift.
		if (maxLineNo > lastLine) {
			super.onDraw(canvas);
		} else {
			float lineWidth = layout.getLineWidth(lastLine);
			// For example, a 200px last line with 100px revealed is shifted 50px right, which
			// places it where a centred 100px line would start; as lineOffset reaches 200 the
			// shift reaches 0.
			float offset = (lineWidth - lineOffset) * 0.5f;

			drawLines(layout, canvas, 0, lastLine - 1);
			canvas.translate(offset, 0);

			drawLines(layout, canvas, lastLine, lastLine);
		}
	}
}
