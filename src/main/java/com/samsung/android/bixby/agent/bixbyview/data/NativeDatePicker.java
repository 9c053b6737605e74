/*
 * Shows a single-date picker seeded from the form and writes the chosen year, month and day into
 * an intent string. populate sets type and goal, applies the form's minimum and maximum dates and
 * any initial value, and registers a listener that keeps mYear, mMonth and mDay current.
 * createActionIntent reads those fields. The shared instance keeps the fields between prompts, so
 * a form without a value leaves the previous prompt's date in place until the user changes it.
 */
package com.samsung.android.bixby.agent.bixbyview.data;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.samsung.android.bixby.agent.bixbyview.widget.BixbyViewInflater;
import com.samsung.android.bixby.agent.bixbyview.widget.DatePicker;
import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.nativerenderer.R;

import java.util.Date;

public class NativeDatePicker extends Picker {

    public static final String TAG = "NativeDatePicker";

    /**
     * Created lazily on first call, without synchronization.
     */
    public static NativeDatePicker mNativeDatePicker;
    public int mYear;
    public int mMonth;
    public int mDay;

    public static NativeDatePicker getInstance() {
        if (mNativeDatePicker == null) {
            mNativeDatePicker = new NativeDatePicker();
        }
        return mNativeDatePicker;
    }

    @Override
    public String createActionIntent() {
        Log.MainUi.d(TAG, "createActionIntent: year " + mYear + " mMonth " + mMonth + " mDay "
                + mDay);
        // Nested blocks: goal, then value holding the form type, whose year, month and day entries
        // wrap the stored ints in viv.time constructors. mMonth is already one-based by this
        // point.
        String intent = "intent {\n";
        intent = intent + " goal:" + mGoalType + "\n";
        intent = intent + " value {\n";
        intent = intent + "  " + mType + " {\n";
        intent = intent + "   year {\n";
        intent = intent + "    viv.time.Year(" + mYear + ")\n";
        intent = intent + "   }\n";
        intent = intent + "   month {\n";
        intent = intent + "    viv.time.Month(" + mMonth + ")\n";

        intent = intent + "   }\n";
        intent = intent + "   day {\n";
        intent = intent + "    viv.time.Day(" + mDay + ")\n";
        intent = intent + "   }\n";
        intent = intent + "  } }}";
        return intent;
    }

    @Override
    public View populate(Form form, Context context, String prompt) {
        // date1 is the upper bound and feeds setMaxDate; date2 is the lower bound and feeds
        // setMinDate below.
        Date date1 = form.getMaxDate();
        Date date2 = form.getMinDate();
        setType(form.getType());
        setGoalType(prompt);
        LinearLayout datePickerViewGroup = (LinearLayout) LayoutInflater.from(context).inflate(
                R.layout.native_date_picker, null, false);
        DatePicker picker = (DatePicker) datePickerViewGroup.findViewById(R.id.date_picker);

        BixbyViewInflater.getInstance(picker).validateActionButton("value-prompt-submit", false);
        boolean includeYear = form.isIncludeYear();
        picker.init(includeYear);
        DatePicker.OnDateChangedListener dateChangeListener =
                (view, year, monthOfYear, dayOfMonth) -> {
                    mDay = dayOfMonth + 1;
                    mYear = year;
                    mMonth = monthOfYear + 1;
                };
        // The picker receives the zero-based month straight from Date.getMonth, and the full year
        // as getYear plus 1900.
        picker.setMinDate(date2.getYear() + 1900, date2.getMonth(), date2.getDate());
        picker.setMaxDate(date1.getYear() + 1900, date1.getMonth(), date1.getDate());
        // For the initial value, the picker gets the month exactly as getMinuteMonth returns it.
        // mMonth stores that number plus one, matching the one-based month the listener also
        // stores.
        if (form.getValue() != null) {
            Value v = form.getValue();
            mYear = v.getHourYear();
            mMonth = v.getMinuteMonth() + 1;
            mDay = v.getSecondDay();
            picker.setDate(v.getHourYear(),
                    v.getMinuteMonth(),
                    v.getSecondDay());
        }
        picker.setOnDateChangedListener(dateChangeListener);
        return datePickerViewGroup;
    }
}
