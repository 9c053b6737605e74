/*
 * An abstract TextView base for text that streams in with an animation. The constructor looks up
 * Layout.drawText(Canvas, int, int) by reflection. It also resolves a text colour from the styled
 * attributes and wraps that colour in a ForegroundColorSpan. Subclasses call createAnimator after
 * setting new text, passing the first changed index. drawText invokes the reflected method and
 * logs any failure instead of throwing.
 */
package com.samsung.android.bixby.agent.mainui.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.text.Layout;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.animation.PathInterpolator;
import android.widget.TextView;

import com.samsung.android.bixby.agent.R;
import com.samsung.android.bixby.agent.mainui.util.ActivityFlags;

import app.concurrency.ThrowableFormatter;

import listeners.StreamingAnimationListener;

import java.lang.reflect.Method;

import attrs.Styleables;

import com.samsung.android.bixby.agent.common.logging.LogModule;

public abstract class StreamingTextView extends TextView {

    /**
     * A cubic Bezier with control points (0.22, 0.25) and (0, 1): progress rises quickly and then
     * settles slowly toward the end.
     */
    public static final PathInterpolator INTERPOLATOR = new PathInterpolator(0.22f, 0.25f, 0.0f, 1.0f);
    /**
     * Stays null if the lookup fails. drawText then hits a NullPointerException inside invoke,
     * which its catch block logs.
     */
    public Method mDrawText;
    public int mTextColor;
    public final ForegroundColorSpan mForegroundColorSpan;

    public StreamingTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StreamingTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        try {
            Class<?> clazz = Layout.class;
            // Layout#drawText(Canvas, int, int) is looked up by reflection
            mDrawText = clazz.getMethod("drawText", Canvas.class, int.class, int.class);
        } catch (NoSuchMethodException e) {
            LogModule.MainUi.info("StreamingTextView", "getMethod", e);
        }

        int textColor = context.getColor(R.color.conversation_view_asr_text_color);
        mTextColor = textColor;

        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, Styleables.STREAMING_TEXT_VIEW);

            // Styleable index 0 overrides the resource colour; without that attribute the resource
            // colour stays.
            mTextColor = typedArray.getColor(0, textColor);
            typedArray.recycle();
        }
        // The span is built after any override, so it uses the final colour.
        mForegroundColorSpan = new ForegroundColorSpan(mTextColor);
    }

    public final ValueAnimator createAnimator(int firstDiffIndex, long animDurationMillis) {
        // Animates an int from 0 to 255 over the given duration, for example 400 ms. The listener
        // receives firstDiffIndex so it knows where the changed text starts.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(0, 255);
        valueAnimator.setDuration(animDurationMillis);
        valueAnimator.setInterpolator(INTERPOLATOR);
        valueAnimator.addUpdateListener(new StreamingAnimationListener(this, firstDiffIndex, 1));
        return valueAnimator;
    }

    public final void drawText(Layout layout, Canvas canvas, int firstCharIdx, int start) {
        try {
            mDrawText.invoke(layout, canvas, firstCharIdx, start);
        } catch (Exception e) {
            LogModule.MainUi.error("StreamingTextView", ThrowableFormatter.appendMessage(e, new StringBuilder("drawText Call Error:: ")));
        }
    }

    public int getLastLineNo() {
        // Returns -1 when there are no lines yet.
        return getLineCount() - 1;
    }

    public String getTrimmedText() {
        return ActivityFlags.trimText(getText().toString());
    }
}
