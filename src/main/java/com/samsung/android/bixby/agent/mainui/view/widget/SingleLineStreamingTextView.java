/*
 * Streams single-line text: each changed string fades in from the first character that differs
 * from the previous text, always in the cover colour, and the view scrolls horizontally so the end
 * of the line stays in view.
 */
package com.samsung.android.bixby.agent.mainui.view.widget;

import android.animation.Animator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

public class SingleLineStreamingTextView extends StreamingTextView {
	private Animator fadeAnimator;

	public SingleLineStreamingTextView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public SingleLineStreamingTextView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		setTextAlignment(TEXT_ALIGNMENT_TEXT_START);
		setSingleLine();
		setHorizontallyScrolling(true);
	}

	public void setStreamingText(String newContent, boolean isStreaming, boolean isCoverEnded) {
		String oldContent = getText().toString();
		// Identical text returns early, so a running fade is neither cancelled nor restarted.
		if (TextUtils.equals(newContent, oldContent)) {
			return;
		}

		if (fadeAnimator != null) {
			fadeAnimator.cancel();
		}
		setText(newContent);
		if (!isStreaming) {
			return;
		}

		fadeAnimator = createAlphaAnimator(commonPrefixLength(oldContent, newContent), 400L, true);
		fadeAnimator.start();

		// Scroll so that the end of the text stays visible
		if (getLayout() == null) {
			return;
		}
		int lastLine = getLineCount() - 1;
		float lineWidth = getLayout().getLineWidth(lastLine);
		// For example, a 300px-wide view with a 450px line gives -150, so the view scrolls by
		// 150px.
		int shiftWidth = (int) (getWidth() - lineWidth);
		if (shiftWidth < 0) {
			setScrollX(-shiftWidth);
		}
	}
}
