package com.samsung.android.bixby.agent.bixbyview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;

/**
 * The pickers' wheel: the platform NumberPicker, plus a listener told once the wheel comes to rest
 * on a value, a separate color and size for the selected value, and a format string for the values.
 */
public class NumberPicker extends android.widget.NumberPicker {

    public interface OnValueSetListener {
        void onValueSet(NumberPicker picker, int value);
    }

    private OnValueSetListener mOnValueSetListener;

    public NumberPicker(Context context) {
        this(context, null);
    }

    public NumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnScrollListener((view, scrollState) -> {
            if (scrollState == OnScrollListener.SCROLL_STATE_IDLE && mOnValueSetListener != null) {
                mOnValueSetListener.onValueSet(this, getValue());
            }
        });
    }

    public void setOnValueSetListener(OnValueSetListener listener) {
        mOnValueSetListener = listener;
    }

    public void setSelectedTextColor(int color) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof EditText) {
                ((EditText) child).setTextColor(color);
            }
        }
    }

    public void setSelectedTextSize(float size) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof EditText) {
                ((EditText) child).setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
            }
        }
    }

    public void setFormatter(String format) {
        setFormatter(value -> String.format(format, value));
    }
}
