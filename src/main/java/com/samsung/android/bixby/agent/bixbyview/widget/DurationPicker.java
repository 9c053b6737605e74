/*
 * Shows hours, minutes and seconds on three NumberPicker wheels and mirrors them in fields. Each
 * setter stores its value, moves its wheel and calls onTimeChanged, which passes all three fields
 * to the listener. Each wheel's value-changed callback goes through its setter, so a change on any
 * wheel is reported with the full duration.
 */
package com.samsung.android.bixby.agent.bixbyview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.samsung.android.bixby.agent.nativerenderer.R;

/**
 * A view for selecting a duration in hours, minutes and seconds
 */

public class DurationPicker extends FrameLayout {
    public final NumberPicker mHourPicker;
    public final NumberPicker mMinutePicker;
    public final NumberPicker mSecondPicker;
    public int mCurrentHour = 0;
    public int mCurrentMinute = 0;
    public int mCurrentSeconds = 0;

    // Callback
    public DurationPicker.OnTimeChangedListener mOnTimeChangedListener;

    public interface OnTimeChangedListener {
        void onTimeChanged(DurationPicker view, int hour, int minute, int seconds);
    }

    public DurationPicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    /**
     * Inflates the layout and configures the pickers immediately, so no separate init call is
     * needed.
     */
    public DurationPicker(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        LayoutInflater inflater =
                (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.duration_picker_widget, this, true);

        mHourPicker = (NumberPicker) findViewById(R.id.hour);
        mHourPicker.setMinValue(0);
        mHourPicker.setMaxValue(99);
        // Hours are limited to 0-99 and minutes and seconds to 0-59. The %02d formatter pads to
        // two digits, so 7 shows as 07.
        mHourPicker.setFormatter("%02d");
        mHourPicker.setOnValueChangedListener((picker, oldVal, newVal) -> setCurrentHour(newVal));

        mMinutePicker = (NumberPicker) findViewById(R.id.minute);
        mMinutePicker.setMinValue(0);
        mMinutePicker.setMaxValue(59);
        mMinutePicker.setFormatter("%02d");
        mMinutePicker.setOnValueChangedListener((picker, oldVal, newVal) -> setCurrentMinute(newVal));

        mSecondPicker = (NumberPicker) findViewById(R.id.seconds);
        mSecondPicker.setMinValue(0);
        mSecondPicker.setMaxValue(59);
        mSecondPicker.setFormatter("%02d");
        mSecondPicker.setOnValueChangedListener((picker, oldVal, newVal) -> setCurrentSecond(newVal));

        mCurrentHour = 0;
        mCurrentMinute = 0;
        mCurrentSeconds = 0;

        // Pushes the zero values into the pickers; the listener is still null here, so
        // onTimeChanged reports nothing.
        setCurrentHour(mCurrentHour);
        setCurrentMinute(mCurrentMinute);
        setCurrentSecond(mCurrentSeconds);

        // Passes a disabled state on this view to the three pickers, all of which are assigned by
        // this point.
        if (!isEnabled()) {
            setEnabled(false);
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        mMinutePicker.setEnabled(enabled);
        mHourPicker.setEnabled(enabled);
        mSecondPicker.setEnabled(enabled);
    }

    /**
     * Sets the callback that indicates the current time is changed
     *
     * @param callback the callback, or null.
     */
    public void setOnTimeChangedListener(DurationPicker.OnTimeChangedListener callback) {
        mOnTimeChangedListener = callback;
    }

    public Integer getCurrentHour() {
        return mCurrentHour;
    }

    /**
     * A null argument throws when it is unboxed into the int field.
     */
    public void setCurrentHour(Integer currentHour) {
        mCurrentHour = currentHour;
        updateHourDisplay();
    }

    public Integer getCurrentMinute() {
        return mCurrentMinute;
    }

    public void setCurrentMinute(Integer currentMinute) {
        mCurrentMinute = currentMinute;
        updateMinuteDisplay();
    }

    public Integer getCurrentSeconds() {
        return mCurrentSeconds;
    }

    public void setCurrentSecond(Integer currentSeconds) {
        mCurrentSeconds = currentSeconds;
        updateSecondsDisplay();
    }

    @Override
    public int getBaseline() {
        return mHourPicker.getBaseline();
    }

    /**
     * Reports the fields, which match the wheels after each setter. With no listener set, nothing
     * happens.
     */
    public final void onTimeChanged() {
        if(mOnTimeChangedListener != null)
            mOnTimeChangedListener.onTimeChanged(this, getCurrentHour(), getCurrentMinute(), getCurrentSeconds());
    }

    public final void updateHourDisplay() {
        mHourPicker.setValue(mCurrentHour);
        onTimeChanged();
    }
    public final void updateMinuteDisplay() {
        mMinutePicker.setValue(mCurrentMinute);
        onTimeChanged();
    }

    public final void updateSecondsDisplay() {
        mSecondPicker.setValue(mCurrentSeconds);
        onTimeChanged();
    }
}
