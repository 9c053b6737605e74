/*
 * Base class for the streaming text views. It supplies a fade animator that recolours the text
 * from the first changed character on as alpha rises from 0 to 255. It also supplies a float
 * animator with the same easing for subclass offsets, and a drawLines helper that calls
 * Layout.drawText(Canvas, int, int) through reflection so a subclass can draw a chosen range of
 * lines. Both colours are read from resources once at construction, and the fade uses the cover
 * colour when the caller asks for it.
 */
package com.samsung.android.bixby.agent.mainui.view.widget;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.mainui.ColorResources;
import com.samsung.android.bixby.agent.mainui.util.MainUiUtils;

import app.ui.animation.SoftEaseInOutInterpolator;

import java.lang.reflect.Method;

public abstract class StreamingTextView extends TextView {
	private final int coverTextColor;
	private final int textColor;
	/**
	 * Null if the lookup failed; drawLines then catches the resulting exception, logs it and draws
	 * nothing.
	 */
	private Method drawTextMethod;

	public StreamingTextView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public StreamingTextView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		try {
			// Layout.drawText(Canvas, int, int) draws a range of lines
			drawTextMethod = Layout.class.getMethod("drawText", Canvas.class, int.class, int.class);
		} catch (NoSuchMethodException e) {
			LogModule.MainUi.info("StreamingTextView", "getMethod", e);
		}

		textColor = context.getColor(ColorResources.conversation_view_asr_text_color);
		coverTextColor = context.getColor(ColorResources.conversation_view_asr_text_color_with_cover);
	}

	protected static int commonPrefixLength(String s1, String s2) {
		// For example, "hel" and "help" return 3: matches at 0, 1 and 2 raise l to 3, which
		// reaches the shorter length and stops the loop. Two empty strings return 0.
		int l = -1;
		do {
			++l;
		} while (l < Math.min(s1.length(), s2.length()) && s1.charAt(l) == s2.charAt(l));
		return l;
	}

	private void updateHighlight(boolean isCoverVisible, int commonPrefixLen, ValueAnimator animation) {
		String text = getText().toString();
		if (TextUtils.isEmpty(getText())) {
			return;
		}

		int color = textColor;
		if (isCoverVisible) {
			color = coverTextColor;
		}
		int alpha = (int) animation.getAnimatedValue();
		int fadingColor = Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color));

		// Spans are applied only when there are new characters past the prefix. The prefix keeps
		// the full colour, and the rest uses the current alpha.
		if (commonPrefixLen < text.length()) {
			SpannableString span = new SpannableString(text);
			span.setSpan(new ForegroundColorSpan(color), 0, commonPrefixLen, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			span.setSpan(new ForegroundColorSpan(fadingColor), commonPrefixLen, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			setText(span);
		}
	}

	protected Animator createAlphaAnimator(int commonPrefixLen, long duration, boolean isCoverVisible) {
		ValueAnimator animator = ValueAnimator.ofInt(0, 255);
		animator.setDuration(duration);
		animator.setInterpolator(new SoftEaseInOutInterpolator());
		animator.addUpdateListener(animation -> updateHighlight(isCoverVisible, commonPrefixLen, animation));
		return animator;
	}

	protected Animator createFloatAnimator(float start, float end, long duration, ValueAnimator.AnimatorUpdateListener updater) {
		ValueAnimator animator = ValueAnimator.ofFloat(start, end);
		animator.setDuration(duration);
		animator.setInterpolator(new SoftEaseInOutInterpolator());
		animator.addUpdateListener(updater);
		return animator;
	}

	protected void drawLines(Layout layout, Canvas canvas, int firstLine, int lastLine) {
		try {
			drawTextMethod.invoke(layout, canvas, firstLine, lastLine);
		} catch (Exception e) {
			LogModule.MainUi.error("StreamingTextView", "drawText Call Error:: " + e.getMessage());
		}
	}

	/**
	 * A null argument formats the view's current text instead.
	 */
	public String formatText(String oldText) {
		return MainUiUtils.stripQuotes(oldText == null ? getText().toString() : oldText);
	}

	/**
	 * Index of the last laid-out line, or -1 when the view has no lines.
	 */
	protected int getLastLineNo() {
		return getLineCount() - 1;
	}
}
