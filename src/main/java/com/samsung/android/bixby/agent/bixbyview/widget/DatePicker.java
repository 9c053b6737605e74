/*
 * Shows day, month and optional year as three NumberPicker wheels kept between a minimum and
 * maximum date. init must run after construction to look up the pickers and load their labels;
 * setMinDate, setMaxDate and setDate come after it. Months and days are zero-based picker values.
 * A table of each month's last day index, with February recomputed whenever the year changes,
 * bounds the day wheel. Value-changed callbacks update the mCurrent fields and the ranges, and
 * value-set callbacks report the picker values to the listener.
 */
package com.samsung.android.bixby.agent.bixbyview.widget;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.nativerenderer.R;

import java.util.HashMap;

/**
 * A view for selecting the date
 */

public class DatePicker extends FrameLayout {
    public NumberPicker mDayPicker;
    public NumberPicker mMonthPicker;
    public NumberPicker mYearPicker;

    /**
     * Set by init. When false, init does not make the year wheel visible, the month and day wheels
     * are narrowed with smaller text, and setDate skips the year-based month range.
     */
    public boolean mIncludeYear;

    /**
     * Minimum date as picker values: the year as given, month 0-11 and a zero-based day.
     */
    public int mMinDay;
    public int mMinMonth;
    public int mMinYear;

    /**
     * Maximum date, stored the same way as the minimum.
     */
    public int mMaxDay;
    public int mMaxMonth;
    public int mMaxYear;

    // Current date (initially set to default date)
    public int mCurrentYear = 1;
    /**
     * Month 0-11 and zero-based day. initMonthDays computes February from year 1, which is not a
     * leap year, so February has 28 days until a year is set.
     */
    public int mCurrentMonth = 0;
    public int mCurrentDay = 1;

    // Months and #days
    public HashMap<Integer, Integer> mMonthDays = new HashMap<Integer, Integer>();
    /**
     * Labels shown on the day and month wheels in place of the raw indices; initMonthDays loads
     * them before the pickers use them.
     */
    public String [] mDayValues;
    public String [] mMonthValues;

    /**
     * Text size and pixel width applied to the month and day wheels when no year is shown.
     */
    public float mTextSizeWithoutYear;
    public int mNumberPickerWidthWithoutYear;


    // Callback
    public OnDateChangedListener mOnDateChangedListener;

    // Internal class
    public static class SavedState extends BaseSavedState {
        public final int mYear;
        public final int mMonth;
        public final int mDay;

        /**
         * Constructor called from {@link DatePicker#onSaveInstanceState()}
         */
        private SavedState(Parcelable superState, int year, int month, int day) {
            super(superState);
            mYear = year;
            mMonth = month;
            mDay = day;
        }

        /**
         * Constructor called from {@link #CREATOR}
         */
        private SavedState(Parcel in) {
            super(in);
            mYear = in.readInt();
            mMonth = in.readInt();
            mDay = in.readInt();
        }

        public int getYear() {
            return mYear;
        }

        public int getMonth() {
            return mMonth;
        }

        public int getDay() {
            return mDay;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            // The year, month, day write order here must match the read order in the Parcel
            // constructor.
            dest.writeInt(mYear);
            dest.writeInt(mMonth);
            dest.writeInt(mDay);
        }

        @SuppressWarnings({"unused", "hiding"})
        public static final Parcelable.Creator<DatePicker.SavedState> CREATOR = new Creator<DatePicker.SavedState>() {
            public DatePicker.SavedState createFromParcel(Parcel in) {
                return new DatePicker.SavedState(in);
            }

            public DatePicker.SavedState[] newArray(int size) {
                return new DatePicker.SavedState[size];
            }
        };
    }

    public interface OnDateChangedListener {
        /**
         * Called upon a date change.
         *
         * @param view The view associated with this listener.
         * @param year The year that was set.
         * @param month The month that was set (0-11) for compatibility
         *            with {@link java.util.Calendar}.
         * @param dayOfMonth The zero-based day of the month that was set.
         */
        void onDateChanged(DatePicker view, int year, int month, int dayOfMonth);
    }

    public DatePicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflates the picker layout into this view but does not look up the pickers, so init must be
     * called before other methods use them.
     */
    public DatePicker(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        LayoutInflater inflater =
                (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.date_picker_widget, this, true);

        mTextSizeWithoutYear =
                getResources().getDimension(R.dimen.date_picker_without_year_text_size);

        mNumberPickerWidthWithoutYear = getResources().getDimensionPixelSize(R.dimen.date_picker_element_width_with_out_year);
    }

    /**
     * Order matters: initMonthDays loads the labels the month and day pickers display, and
     * setEnabled dereferences the month and day pickers, so it runs last.
     */
    public void init(boolean includeYear) {
        this.mIncludeYear = includeYear;
        initMonthDays();
        initYearsPicker();
        // The year wheel is only made visible here; with includeYear false, its visibility stays
        // as the layout set it.
        if(includeYear) {
            mYearPicker.setVisibility(VISIBLE);
        }
        initMonthsPicker();
        initDaysPicker();

        // Pushes a disabled state on this view down to the pickers now that they exist.
        if (!isEnabled()) {
            setEnabled(false);
        }
    }

    /**
     * The 1-based day is stored zero-based, so day 5 becomes picker value 4. The picker minimums
     * are set directly here; setDate and the listeners later narrow them through adjustMonthRange
     * and adjustDaysRange.
     */
    public void setMinDate(int year, int month, int day) {
        mMinYear = year;
        mMinMonth = month;
        mMinDay = day - 1;

        mYearPicker.setMinValue(mMinYear);
        mMonthPicker.setMinValue(mMinMonth);
        mDayPicker.setMinValue(mMinDay);
    }

    /**
     * Same conversion as setMinDate, so day 31 becomes picker value 30.
     */
    public void setMaxDate(int year, int month, int day) {
        mMaxYear = year;
        mMaxMonth = month;
        mMaxDay = day - 1;

        mYearPicker.setMaxValue(mMaxYear);
        mMonthPicker.setMaxValue(mMaxMonth);
        mDayPicker.setMaxValue(mMaxDay);
    }

    /**
     * The year is set first and February recomputed before the ranges, so the day range uses the
     * right February length. Each range is adjusted before its value is set. Day is 1-based, e.g.
     * 29 becomes picker value 28.
     */
    public void setDate(int year, int month, int day) {
        setCurrentYear(year, true);
        initFebDays(isLeapYear(mCurrentYear));

        if(mIncludeYear) {
            adjustMonthRange(year);
        }
        setCurrentMonth(month, true);
        adjustDaysRange(year, month);
        setCurrentDay(day - 1, true);
    }

    /**
     * Set up the year picker and its listeners.
     */
    public final void initYearsPicker() {
        mYearPicker = (NumberPicker) findViewById(R.id.year);

        // Set listener for year
        mYearPicker.setOnValueChangedListener((picker, oldVal, newVal) -> {
            // February is recomputed before the day range is rebuilt, so the range uses the new
            // year's length; the day range reads the month picker's current value.
            setCurrentYear(newVal, false);
            initFebDays(isLeapYear(newVal));
            adjustMonthRange(newVal);
            adjustDaysRange(newVal, mMonthPicker.getValue());
        });

        // Set listener for year
        mYearPicker.setOnValueSetListener((picker, value) -> { initFebDays(isLeapYear(value));
            onDateChanged(); });

        // Touching a wheel clears the highlight from all three and highlights this one. Returning
        // false lets the picker still handle the touch, as the month and day wheels do too.
        mYearPicker.setOnTouchListener((v, event) -> {
            if(event.getAction() == MotionEvent.ACTION_DOWN) {
                resetAllFocusedPicker();
                setFocused(mYearPicker);
            }
            return false;
        });
    }

    /**
     * This utility function returns whether the given year is a leap year or not.
     *
     * @param year The year under question
     * @return true if year is a leap year else false
     */
    public final boolean isLeapYear(int year){
        boolean isLeapYear = false;

        if(year%4 == 0)
        {
            if(year%100 == 0)
            {
                if(year%400 == 0)
                    isLeapYear = true;
                else
                    isLeapYear = false;
            }
            else
                isLeapYear = true;
        }
        else
            isLeapYear = false;
        return isLeapYear;
    }

    /**
     * Only the ends of the allowed span are limited. In the minimum year months start at
     * mMinMonth, in the maximum year they end at mMaxMonth, and both apply when the two years are
     * equal; any other year allows 0-11. For example, a minimum month of 3 in the minimum year
     * gives 3-11.
     */
    public final void adjustMonthRange(final int newYear)
    {
        Log.MainUi.i("DatePicker", "adjustMonthRange: year " + newYear);
        if(mMinYear == newYear && mMaxYear == newYear) {
            mMonthPicker.setMinValue(mMinMonth);
            mMonthPicker.setMaxValue(mMaxMonth);
        } else if(mMinYear == newYear) {
            mMonthPicker.setMinValue(mMinMonth);
            mMonthPicker.setMaxValue(11);
        } else if (mMaxYear == newYear) {
            mMonthPicker.setMinValue(0);
            mMonthPicker.setMaxValue(mMaxMonth);
        } else {
            mMonthPicker.setMinValue(0);
            mMonthPicker.setMaxValue(11);
        }
    }

    /**
     * A bound applies only when both year and month match that limit; otherwise the maximum is the
     * month's last index from mMonthDays, which holds every month 0-11. For example, February in a
     * non-leap year away from the limits gives 0-27, that is 28 days.
     */
    public final void adjustDaysRange(final int newYear, final int newMonth)
    {
        Log.MainUi.i("DatePicker", "adjustDaysRange: newYear " + newYear + " newMonth " + newMonth);
        if(mMinYear == newYear && mMaxYear == newYear && mMinMonth == newMonth
                && mMaxMonth == newMonth) {
            mDayPicker.setMinValue(mMinDay);
            mDayPicker.setMaxValue(mMaxDay);
        } else if(mMinMonth == newMonth && mMinYear == newYear) {
            mDayPicker.setMinValue(mMinDay);
            mDayPicker.setMaxValue(mMonthDays.get(newMonth));
        } else if (mMaxMonth == newMonth && mMaxYear == newYear) {
            mDayPicker.setMinValue(0);
            mDayPicker.setMaxValue(mMaxDay);
        } else {
            mDayPicker.setMinValue(0);
            mDayPicker.setMaxValue(mMonthDays.get(newMonth));
        }
    }

    public final void initMonthsPicker() {
        mMonthPicker = (NumberPicker) findViewById(R.id.month);

        if(!mIncludeYear) {
            mMonthPicker.getLayoutParams().width = mNumberPickerWidthWithoutYear;
            setTextSize(mMonthPicker, mTextSizeWithoutYear);
        }

        mMonthPicker.setMinValue(0);
        mMonthPicker.setMaxValue(11);
        mMonthPicker.setDisplayedValues(mMonthValues);

        mMonthPicker.setOnValueChangedListener((picker, oldVal, newVal) -> {
            setCurrentMonth(newVal, false);
            // Reads the year picker's value, which stays set even when the year wheel is hidden.
            adjustDaysRange(mYearPicker.getValue(), newVal);
        });

        // Set listener for month
        mMonthPicker.setOnValueSetListener((picker, value) ->
                onDateChanged());

        mMonthPicker.setOnTouchListener((v, event) -> {
            if(event.getAction() == MotionEvent.ACTION_DOWN) {
                resetAllFocusedPicker();
                setFocused(mMonthPicker);
            }
            return false;
        });

        // The month wheel stays highlighted until a wheel is touched.
        setFocused(mMonthPicker);
    }

    public final void initDaysPicker() {
        mDayPicker = (NumberPicker) findViewById(R.id.day);
        if(!mIncludeYear) {
            mDayPicker.getLayoutParams().width = mNumberPickerWidthWithoutYear;
            setTextSize(mDayPicker, mTextSizeWithoutYear);
        }
        // Starts at 0-30, that is 31 days, until adjustDaysRange narrows it.
        mDayPicker.setMinValue(0);
        mDayPicker.setMaxValue(30);
        mDayPicker.setDisplayedValues(mDayValues);
        // Set listener for day
        mDayPicker.setOnValueChangedListener((picker, oldVal, newVal) -> {
            // Only the day is stored, because no range depends on it.
            setCurrentDay(newVal, false);
        });

        mDayPicker.setOnValueSetListener((picker, value) -> onDateChanged());

        mDayPicker.setOnTouchListener((v, event) -> {
            if(event.getAction() == MotionEvent.ACTION_DOWN) {
                resetAllFocusedPicker();
                setFocused(mDayPicker);
            }
            return false;
        });
    }

    /**
     * Applies one size to both the selected value and the others so the wheel text is uniform; a
     * null picker is ignored.
     */
    public final void setTextSize(NumberPicker picker, float textSize) {
        if(picker == null)
            return;
        picker.setTextSize(textSize);
        picker.setSelectedTextSize(textSize);
        picker.invalidate();
    }


    /**
     * Restores the normal colors, using the 40 variant for unselected values. The null checks let
     * it run before all pickers are looked up.
     */
    public final void resetAllFocusedPicker() {
        if(mMonthPicker != null) {
            mMonthPicker.setSelectedTextColor(getResources().getColor(R.color.bixby_view_font_color_normal, null));
            mMonthPicker.setTextColor(getResources().getColor(R.color.bixby_view_font_color_normal_40, null));
        }
        if(mDayPicker != null) {
            mDayPicker.setSelectedTextColor(getResources().getColor(R.color.bixby_view_font_color_normal, null));
            mDayPicker.setTextColor(getResources().getColor(R.color.bixby_view_font_color_normal_40, null));
        }
        if(mYearPicker != null) {
            mYearPicker.setSelectedTextColor(getResources().getColor(R.color.bixby_view_font_color_normal, null));
            mYearPicker.setTextColor(getResources().getColor(R.color.bixby_view_font_color_normal_40, null));
        }
    }

    /**
     * Highlight colors: blue for the selected value and the blue 40 variant for the others.
     */
    private void setFocused(NumberPicker picker) {
        picker.setSelectedTextColor(getResources().getColor(R.color.bixby_view_text_colored_blue, null));
        picker.setTextColor(getResources().getColor(R.color.bixby_view_text_colored_blue_40, null));
    }

    /**
     * Initialize the month names etc
     */
    public final void initMonthDays() {
        // Each entry is the last zero-based day index, one less than the day count: January's 30
        // means 31 days, April's 29 means 30.
        mMonthValues = getResources().getStringArray(R.array.month_array);
        mDayValues = getResources().getStringArray(R.array.day_array);

        mMonthDays.put(0,30); // Jan
        initFebDays(isLeapYear(mCurrentYear));
        mMonthDays.put(2,30); // Mar
        mMonthDays.put(3,29); // Apr
        mMonthDays.put(4,30); // May
        mMonthDays.put(5,29); // Jun
        mMonthDays.put(6,30); // Jul
        mMonthDays.put(7,30); // Aug
        mMonthDays.put(8,29); // Sep
        mMonthDays.put(9,30); // Oct
        mMonthDays.put(10,29); // Nov
        mMonthDays.put(11,30); // Dec
    }

    /**
     * Writes February's last index: 28 (29 days) in leap years and 27 (28 days) otherwise.
     */
    public final void initFebDays(boolean isLeapYear) {
        if (isLeapYear)
            mMonthDays.put(1,28);
        else
            mMonthDays.put(1,27); // Feb
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);

        // The year picker is enabled or disabled only when it is shown. Month and day are
        // dereferenced without checks, so init must have run.
        if(mYearPicker != null && mIncludeYear) {
            mYearPicker.setEnabled(enabled);
        }
        mMonthPicker.setEnabled(enabled);
        mDayPicker.setEnabled(enabled);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        // Saves the mCurrent fields rather than the picker values, with the day zero-based.
        return new DatePicker.SavedState(superState, mCurrentYear, mCurrentMonth, mCurrentDay);
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // The cast assumes the state came from onSaveInstanceState; each value is pushed back into
        // its picker through the setters.
        DatePicker.SavedState ss = (DatePicker.SavedState) state;
        super.onRestoreInstanceState(ss.getSuperState());

        setCurrentYear(ss.getYear(), true);
        setCurrentMonth(ss.getMonth(), true);
        setCurrentDay(ss.getDay(), true);
    }

    /**
     * Sets the listener to be notified on a date change.
     *
     * @param onDateChangedListener The listener.
     */
    public void setOnDateChangedListener(OnDateChangedListener onDateChangedListener) {
        mOnDateChangedListener = onDateChangedListener;
    }

    public Integer getCurrentYear() {
        return mCurrentYear;
    }

    /**
     * The picker listeners pass update false because the picker already shows the value; true also
     * moves the picker.
     */
    public void setCurrentYear(Integer currentYear, boolean update) {
        mCurrentYear = currentYear;
        if (update)
            updateYearDisplay();
    }

    public Integer getCurrentMonth() {
        return mCurrentMonth;
    }

    public void setCurrentMonth(Integer currentMonth, boolean update) {
        mCurrentMonth = currentMonth;
        if(update)
            updateMonthDisplay();
    }

    public Integer getCurrentDay() {
        return mCurrentDay;
    }

    public void setCurrentDay(Integer currentDay, boolean update) {
        mCurrentDay = currentDay;
        if(update)
            updateDayDisplay();
    }

    @Override
    public int getBaseline() {
        // The year picker gives the baseline whether or not it is visible.
        return mYearPicker.getBaseline();
    }

    /**
     * Reports the picker values, not the mCurrent fields: month 0-11 and a zero-based day.
     */
    public final void onDateChanged() {
        if (mOnDateChangedListener != null) {
            mOnDateChangedListener.onDateChanged(this, mYearPicker.getValue(), mMonthPicker.getValue(),
                    mDayPicker.getValue() );
        }
    }

    public final void updateYearDisplay() {
        // The null check skips the update before init has looked up the year picker; the month and
        // day updates have no such check.
        if(mYearPicker != null)
            mYearPicker.setValue(mCurrentYear);
    }

    public final void updateMonthDisplay() {
        mMonthPicker.setValue(mCurrentMonth);
    }

    public final void updateDayDisplay() {
        mDayPicker.setValue(mCurrentDay);
    }
}
