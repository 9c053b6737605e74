/*
 * Number entry field that paints a prefix before its text and a suffix after it, on the first
 * line's baseline, but only while the field holds text. The prefix is painted before the base
 * class draws, and the suffix after, at the text's measured width.
 */
package com.samsung.android.bixby.agent.bixbyview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputEditText;

public class NumberInputEditText extends TextInputEditText {

    public String mPrefix;
    public String mSuffix;

    public NumberInputEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public NumberInputEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setPrefix(String prefix) {
        // No redraw is requested here, so a new prefix shows on the next draw.
        mPrefix = prefix;
    }

    public void setSuffix(String suffix) {
        mSuffix = suffix;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        Rect rect = new Rect();
        getLineBounds(0, rect);
        if(!(TextUtils.isEmpty(getText())) && (mPrefix != null)) {
            canvas.drawText(mPrefix, 0, rect.bottom - getPaint().descent(), getPaint());
        } else {
            canvas.drawText("", 0, rect.bottom - getPaint().descent(), getPaint());
        }
        super.onDraw(canvas);
        if(!(TextUtils.isEmpty(getText())) && (mSuffix != null)) {
            float textWidth = getPaint().measureText(String.valueOf(getText()));
            canvas.drawText(mSuffix, textWidth, rect.bottom - getPaint().descent(), getPaint());
        }
    }
}
