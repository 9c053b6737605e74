/*
 * Builds a date-range calendar prompt and turns the chosen range into an intent string. populate
 * inflates the calendar layout, records the form's type and the prompt as goal, and sets the
 * picker to range selection over a five-year window. It also makes every selection change re-check
 * the submit button. createActionIntent later reads the first and last selected dates from that
 * same picker. One shared instance serves every calendar prompt, so populate must run before
 * createActionIntent, whose fields and view it supplies.
 */
package com.samsung.android.bixby.agent.bixbyview.data;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.samsung.android.bixby.agent.bixbyview.widget.BixbyViewInflater;
import com.samsung.android.bixby.agent.bixbyview.widget.calendar.CalendarPickerView;
import com.samsung.android.bixby.agent.nativerenderer.R;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class NativeCalendar extends Picker {
    public static final String TAG = "NativeCalendar";
    public static final boolean SHOW_WEEKDAYS_AT_TOP = false;
    public String mCalendarType;
    /**
     * Held weakly, so this long-lived shared instance does not by itself keep the view alive.
     * get() can return null once the view is collected, which is why each reader checks for null.
     */
    public WeakReference<CalendarPickerView> calendarPickerView;

    public static volatile NativeCalendar sInstance;

    /**
     * Double-checked locking on the volatile field. The unlocked check skips the lock once the
     * instance exists. The second check inside the lock stops two threads that both saw null from
     * each creating one.
     */
    public static NativeCalendar getInstance() {
        if (sInstance == null) {
            synchronized (NativeCalendar.class) {
                if (sInstance == null) {
                    sInstance = new NativeCalendar();
                }
            }
        }
        return sInstance;
    }

    @Override
    public View populate(Form form, Context context, String prompt) {
        final LinearLayout calendarLayout = (LinearLayout) LayoutInflater.from(context)
                .inflate(R.layout.calendar, null, false);
        mCalendarType = form.getType();
        setGoalType(prompt);
        calendarPickerView = new WeakReference<>(calendarLayout.findViewById(R.id.calendar_view));
        final CalendarPickerView datePicker = calendarPickerView.get();

        // Despite the names, nextYear becomes the lower bound and lastYear the upper bound. The
        // lower bound is two years back, set to January; the upper bound is two years ahead, set
        // to December; both keep the current day of month. With the current year as y, the window
        // runs from January of y-2 to December of y+2.
        Calendar nextYear = Calendar.getInstance();
        nextYear.add(Calendar.YEAR, -2);
        nextYear.set(Calendar.MONTH, Calendar.JANUARY);
        Calendar lastYear = Calendar.getInstance();
        lastYear.add(Calendar.YEAR, 2);
        lastYear.set(Calendar.MONTH, Calendar.DECEMBER);

        java.util.Date defaultDate = new java.util.Date();
        if (datePicker != null) {
            // init takes the bounds and a month-title format. The fluent calls then switch to
            // range selection and preselect today, and scrollToDate brings that month into view.
            CalendarPickerView.FluentInitializer initializer = datePicker
                    .init(nextYear.getTime(), lastYear.getTime(),
                            new SimpleDateFormat("MMMM YYYY", Locale.getDefault()));
            initializer.inMode(CalendarPickerView.SelectionMode.RANGE);
            initializer.withSelectedDate(defaultDate);

            datePicker.scrollToDate(defaultDate);
            // Both selecting and unselecting re-check the submit button, since either one changes
            // how many dates are selected.
            datePicker.setOnDateSelectedListener(new CalendarPickerView.OnDateSelectedListener() {
                @Override
                public void onDateSelected(java.util.Date date) {
                    updateActionButton();
                }

                @Override
                public void onDateUnselected(java.util.Date date) {
                    updateActionButton();
                }
            });
        }
        BixbyViewInflater.getInstance(null).validateActionButton("value-prompt-submit",
                                                                 true);
        return calendarLayout;
    }

    /**
     * Passes true to the submit button check while at most one date is selected, and false once
     * more are selected. Does nothing if the view has been collected.
     */
    private void updateActionButton(){
        final CalendarPickerView datePicker = calendarPickerView.get();
        if(datePicker != null) {
            BixbyViewInflater.getInstance(null).validateActionButton("value-prompt-submit",
                                                                     datePicker.getSelectedDates().size() <=
                                                                             1);
        }
    }

    @Override
    public String createActionIntent() {
        final CalendarPickerView datePicker = calendarPickerView.get();
        if (datePicker != null) {
            // Expects at least one selected date, because get(0) on an empty list throws. With a
            // single date the first and last entries are the same, so start and end match.
            List<java.util.Date> selectedDateList = datePicker.getSelectedDates();
            // java.util.Date numbers months from zero and counts years from 1900, hence the
            // offsets. A month index of 0 becomes 1, and adding 1900 restores the full year.
            int startDay = selectedDateList.get(0).getDate();
            int startMonth = selectedDateList.get(0).getMonth() + 1;
            int startYear = selectedDateList.get(0).getYear() + 1900;
            int endDay = selectedDateList.get(selectedDateList.size() - 1).getDate();
            int endMonth = selectedDateList.get(selectedDateList.size() - 1).getMonth() + 1;
            int endYear =
                    selectedDateList.get(selectedDateList.size() - 1).getYear() + 1900;
            // Nested blocks: goal, then value holding the calendar type, whose start and end
            // blocks each hold month, day and year wrapped in _( ). The six closing braces at the
            // end close year, _, end, type, value and intent.
            String intent = "intent { goal:" + mGoalType + " value { "
                    + mCalendarType + " { "
                    + "start { _ { month { _(" + startMonth + ") } day { _(" + startDay + ") } year { _(" + startYear + ") } } }"
                    + " end { _ { month { _(" + endMonth + ") } day { _(" + endDay + ") } year { _(" + endYear + ") }}}}}}";
            return intent;
        } else {
            Log.e(TAG, "createActionIntent calendar null");
            return null;
        }
    }
}
