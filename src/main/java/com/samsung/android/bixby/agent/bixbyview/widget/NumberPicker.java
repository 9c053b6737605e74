package com.samsung.android.bixby.agent.bixbyview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;

import java.util.Arrays;

/**
 * The pickers' wheel: the platform NumberPicker, plus a listener told once the wheel comes to rest
 * on a value, a separate color and size for the selected value, and a format string for the values.
 * The labels given to setDisplayedValues are one a value from 0 on, whatever the range.
 */
public class NumberPicker extends android.widget.NumberPicker {

    public interface OnValueSetListener {
        void onValueSet(NumberPicker picker, int value);
    }

    private OnValueSetListener mOnValueSetListener;
    private String[] mLabels;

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

    @Override
    public void setDisplayedValues(String[] displayedValues) {
        mLabels = displayedValues;
        showLabels();
    }

    @Override
    public void setMinValue(int minValue) {
        super.setDisplayedValues(null);
        super.setMinValue(minValue);
        showLabels();
    }

    @Override
    public void setMaxValue(int maxValue) {
        super.setDisplayedValues(null);
        super.setMaxValue(maxValue);
        showLabels();
    }

    // The platform shows label value - getMinValue(), so it gets only the labels of the range.
    private void showLabels() {
        int min = getMinValue();
        int max = getMaxValue();
        // The platform clamps the value only when a bound changes: bring it into the range first.
        if (min <= max) {
            setValue(Math.min(Math.max(getValue(), min), max));
        }
        super.setDisplayedValues(mLabels == null || min > max ? null : Arrays.copyOfRange(mLabels, min, max + 1));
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
