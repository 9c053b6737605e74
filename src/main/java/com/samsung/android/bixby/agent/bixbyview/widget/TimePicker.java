package com.samsung.android.bixby.agent.bixbyview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.common.util.CommonUtils;
import com.samsung.android.bixby.agent.nativerenderer.R;

public class TimePicker extends FrameLayout {

    /**
     * Compared case-insensitively with the Bixby locale; a match selects the Korean meridiem wheel
     * and gives it the first highlight instead of the hour wheel.
     */
    private static final String GLOBAL_LANGUAGE_KOREAN = "ko-KR";

    /**
     * Hour of day as last derived; with the meridiem in use it stays in 0–23 even though the hour
     * wheel shows a 12-hour value.
     */
    public int mCurrentHour = 1;
    /**
     * Real minutes, not a wheel index: the minute wheel index times mStepSize.
     */
    public int mCurrentMinute = 0;
    public int mCurrentMeridiem = 0; //0 for am, 1 for pm

    public boolean mUseMeridiem = false;

    public OnTimeChangedListener mTimeChangedListener;
    public NumberPicker mHourPicker;
    public NumberPicker mMinutePicker;
    public NumberPicker mMeridiemPicker;
    public String[] mMinuteValues, mMeridiemValues;
    /**
     * Minutes between adjacent minute wheel entries; wheel index and minute convert through it in
     * both directions.
     */
    public int mStepSize = 1;

    public TimePicker(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Attaching to this lets findViewById in the init methods find the pickers, so inflation
        // has to come before them.
        inflater.inflate(R.layout.time_picker_widget, this, true);

        initHoursPicker();
        initMinutesPicker();
        initMeridiemPicker();

        // The setEnabled override reaches into all three pickers, which exist only after the init
        // calls above.
        if (!isEnabled()) {
            setEnabled(false);
        }
    }

    public TimePicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Rebuilds the minute labels as zero-padded multiples of the step and limits the wheel to
     * them. The count is 59/step + 1, so a step of 5 gives 12 labels "00" to "55", and a step of
     * 15 gives "00", "15", "30", "45". The step must be positive, since zero throws
     * ArithmeticException, and mMinutePicker must already be set.
     */
    public void setStepSize(int stepSize) {
        mStepSize = stepSize;
        int numPeriods = ((59 / mStepSize) + 1);
        mMinuteValues = new String[numPeriods];
        for (int i = 0; i < mMinuteValues.length; i++) {
            mMinuteValues[i] = String.format("%02d", i * mStepSize);
        }
        mMinutePicker.setMaxValue(mMinuteValues.length - 1);
        mMinutePicker.setDisplayedValues(mMinuteValues);
    }

    public final void initHoursPicker() {
        mHourPicker = (NumberPicker) findViewById(R.id.hour);
        mHourPicker.setMinValue(0);
        mHourPicker.setMaxValue(23);
        mHourPicker.setWrapSelectorWheel(true);

        // Both old and new values go on so setCurrentHour can spot the 11↔12 crossing; false
        // leaves the wheel where the user put it.
        mHourPicker.setOnValueChangedListener((picker, oldVal, newVal) -> {
            setCurrentHour(oldVal, newVal, false);
        });

        // Value-changed callbacks only update fields; the listener is told from this callback.
        mHourPicker.setOnValueSetListener((picker, value) -> {
            onTimeChanged();
        });

        // On touch-down the touched wheel takes the highlight from the others; returning false
        // leaves the event to the picker itself.
        mHourPicker.setOnTouchListener((v, event) -> {
            if (event.getAction() ==  MotionEvent.ACTION_DOWN) {
                resetAllFocusedPicker();
                setFocused(mHourPicker);
            }
            return false;
        });

        if (!isBixbyLanguageKorean()) {
            setFocused(mHourPicker);
        }
    }

    public final void initMinutesPicker() {

        mMinutePicker = (NumberPicker) findViewById(R.id.minute);
        mMinutePicker.setMinValue(0);
        mMinutePicker.setMaxValue(59);
        // Replaces the 0..59 range just set with one entry per step; at the default step of 1 that
        // is still 60 entries.
        setStepSize(mStepSize);
        mMinutePicker.setWrapSelectorWheel(true);

        // newVal is a wheel index here; setCurrentMinute scales it by the step.
        mMinutePicker.setOnValueChangedListener((picker, oldVal, newVal) -> {
            setCurrentMinute(newVal, false);
        });

        mMinutePicker.setOnValueSetListener((picker, value) -> {
            onTimeChanged();
        });

        mMinutePicker.setOnTouchListener((v, event) -> {
            if (event.getAction() ==  MotionEvent.ACTION_DOWN) {
                resetAllFocusedPicker();
                setFocused(mMinutePicker);
            }
            return false;
        });
    }

    public final boolean isBixbyLanguageKorean() {
        String lang = CommonUtils.getBixbyLocale();
        Log.MainUi.d("TimePicker", " Bixby Language = " + lang);
        return ( GLOBAL_LANGUAGE_KOREAN.equalsIgnoreCase(lang) ) ;
    }


    public final void initMeridiemPicker() {
        // The layout holds both meridiem wheels, and only the one chosen here is wired and used
        // afterwards.
        if ( isBixbyLanguageKorean() ) {
             mMeridiemPicker = (NumberPicker) findViewById(R.id.meridiemKorean);
        } else {
             mMeridiemPicker = (NumberPicker) findViewById(R.id.meridiemEng);
        }
        mMeridiemPicker.setMinValue(0);
        mMeridiemPicker.setMaxValue(1);
        // Wheel values 0 and 1 show this array's entries and are copied straight into
        // mCurrentMeridiem.
        mMeridiemValues = getResources().getStringArray(R.array.meridiem_array);
        mMeridiemPicker.setDisplayedValues(mMeridiemValues);
        mMeridiemPicker.setWrapSelectorWheel(true);

        mMeridiemPicker.setOnValueChangedListener((picker, oldVal, newVal) -> {
            setCurrentMeridiem(oldVal, newVal, false);
        });

        mMeridiemPicker.setOnValueSetListener((picker, value) -> {
            onTimeChanged();
        });

        mMeridiemPicker.setOnTouchListener((v, event) -> {
            if (event.getAction() ==  MotionEvent.ACTION_DOWN) {
                resetAllFocusedPicker();
                setFocused(mMeridiemPicker);
            }
            return false;
        });

        if ( isBixbyLanguageKorean() ) {
            setFocused(mMeridiemPicker);
        }
    }

    /**
     * Returns every looked-up wheel to the normal colors; the null checks skip pickers not yet
     * assigned.
     */
    public final void resetAllFocusedPicker() {
        if (mHourPicker != null) {
            mHourPicker.setSelectedTextColor(getResources().getColor(R.color.bixby_view_font_color_normal, null));
            mHourPicker.setTextColor(getResources().getColor(R.color.bixby_view_font_color_normal_40, null));
        }

        if (mMinutePicker != null) {
            mMinutePicker.setSelectedTextColor(getResources().getColor(R.color.bixby_view_font_color_normal, null));
            mMinutePicker.setTextColor(getResources().getColor(R.color.bixby_view_font_color_normal_40, null));
        }

        if (mMeridiemPicker != null) {
            mMeridiemPicker.setSelectedTextColor(getResources().getColor(R.color.bixby_view_font_color_normal, null));
            mMeridiemPicker.setTextColor(getResources().getColor(R.color.bixby_view_font_color_normal_40, null));
        }
    }

    private void setFocused(NumberPicker picker) {
        picker.setSelectedTextColor(getResources().getColor(R.color.bixby_view_text_colored_blue, null));
        picker.setTextColor(getResources().getColor(R.color.bixby_view_text_colored_blue_40, null));
    }

    /**
     * Stores the raw wheel value. With the meridiem in use, it flips am/pm when the wheel crosses
     * between 11 and 12 in either direction, then rederives the 24-hour value. Example: pm with
     * the wheel moving 11→12 flips to am, and a wheel reading 12 under am gives hour 0.
     * bAutoMoveMeridiem true also moves the hour wheel to match.
     */
    public void setCurrentHour(int oldVal, int newVal, boolean bAutoMoveMeridiem) {
        this.mCurrentHour = newVal;

        if (this.mUseMeridiem) {
            if (((oldVal == 11) && (newVal == 12)) || ((oldVal == 12) && (newVal == 11))) {
                // true here also moves the meridiem wheel so it shows the flipped value.
                setCurrentMeridiem(this.mCurrentMeridiem, (this.mCurrentMeridiem == 0) ? 1 : 0, true);
            }
            setCurrentHourInternal(this.mCurrentMeridiem);
        }

        if (bAutoMoveMeridiem) {
            updateHourDisplay();
        }
    }

    public void setCurrentMinute(Integer newVal, boolean bAutoMoveHour) {
        // Wheel index 3 at a step of 5 stores minute 15.
        this.mCurrentMinute = newVal * mStepSize;

        if (bAutoMoveHour) {
            updateMinuteDisplay();
        }
    }

    /**
     * Rederives the 24-hour field from the current hour wheel under the new period; isAutoMoved
     * true also moves the meridiem wheel.
     */
    public void setCurrentMeridiem(int oldVal, int newVal, boolean isAutoMoved) {
        this.mCurrentMeridiem = newVal;
        setCurrentHourInternal(newVal);

        if (isAutoMoved) {
            updateMeridiemDisplay();
        }
    }

    /**
     * Reads the wheel, not mCurrentHour. pm adds 12 except at 12 (pm 3 → 15, pm 12 → 12); am keeps
     * the value except that 12 becomes 0 (am 12 → 0, am 7 → 7).
     */
    private void setCurrentHourInternal(int nPeriod) {
        int hourValue = this.mHourPicker.getValue();
        if (nPeriod == 1) {    // pm
            if (hourValue == 12) {
                this.mCurrentHour = hourValue;
            } else {
                this.mCurrentHour = this.mHourPicker.getValue() + 12;
            }
        } else {    // am
            if (hourValue == 12) {
                this.mCurrentHour = hourValue - 12;
            } else {
                this.mCurrentHour = hourValue;
            }
        }
    }

    /**
     * With the meridiem, hour 15 gives meridiem 15/12 = 1 and wheel value 15 % 12 = 3, while hour
     * 9 gives meridiem 0 and wheel 9. Without it the 0–23 value goes on the wheel unchanged.
     */
    public final void updateHourDisplay() {
        if (this.mUseMeridiem) {
            // 0 ~ 11 is am, 12 ~ 23 is pm
            this.mCurrentMeridiem = this.mCurrentHour / 12;
            updateMeridiemDisplay();

            this.mHourPicker.setValue(this.mCurrentHour % 12);
        } else {
            this.mHourPicker.setValue(this.mCurrentHour);
        }
    }

    public final void updateMinuteDisplay() {
        // Converts minutes back to a wheel index: 35 minutes at step 5 is index 7.
        this.mMinutePicker.setValue(this.mCurrentMinute / mStepSize);
    }

    public final void updateMeridiemDisplay() {
        this.mMeridiemPicker.setValue(this.mCurrentMeridiem);
    }

    /**
     * true narrows the hour wheel to 1–12; false restores the 0–23 range set in initHoursPicker.
     */
    public final void adjustHoursRange(boolean use24Hour) {
        if (use24Hour) {
            this.mHourPicker.setMinValue(1);
            this.mHourPicker.setMaxValue(12);
        } else {
            this.mHourPicker.setMinValue(0);
            this.mHourPicker.setMaxValue(23);
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        this.mHourPicker.setEnabled(enabled);
        this.mMinutePicker.setEnabled(enabled);
        this.mMeridiemPicker.setEnabled(enabled);
    }

    public void setHour(Integer hour, boolean autoAdvance) {
        this.mCurrentHour = hour.intValue();

        if (autoAdvance) {
            updateHourDisplay();
        }
    }

    public void setMinute(Integer minute, boolean autoAdvance) {
        // Rounds down to the step: 37 at step 5 stores 35. A null minute throws on unboxing.
        this.mCurrentMinute = minute - (minute % mStepSize);

        if (autoAdvance) {
            updateMinuteDisplay();
        }
    }

    /**
     * true shows the meridiem wheel, syncs it to mCurrentMeridiem and narrows the hour range;
     * false only clears the flag and leaves wheel and range as they are.
     */
    public void setUseMeridiem(boolean use24Hour) {
        this.mUseMeridiem = use24Hour;
        if (use24Hour) {
            mMeridiemPicker.setVisibility(View.VISIBLE);
            updateMeridiemDisplay();

            adjustHoursRange(use24Hour);
        }
    }

    private int getCurrentHour() {
        return this.mCurrentHour;
    }

    private int getCurrentMinute() {
        return this.mCurrentMinute;
    }

    public void setOnTimeChangedListener(OnTimeChangedListener timeChangedListener) {
        this.mTimeChangedListener = timeChangedListener;
    }

    /**
     * Hour goes out as stored (0–23 when the meridiem is used) and minute in real minutes; with no
     * listener set nothing happens.
     */
    public final void onTimeChanged() {
        if (this.mTimeChangedListener != null) {
            this.mTimeChangedListener.onTimeChanged(this, getCurrentHour(), getCurrentMinute());
        }
    }

    public interface OnTimeChangedListener {
        void onTimeChanged(TimePicker view, int hourOfDay, int minute);
    }
}
