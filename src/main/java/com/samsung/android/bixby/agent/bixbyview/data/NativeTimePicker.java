/*
 * Shows a time picker configured from the form and writes the chosen hour and minute, with zero
 * seconds and the device time zone, into an intent string. populate sets type and goal, applies
 * step size, 12-hour mode and any initial value, and registers a listener that keeps mHour and
 * mMinute current for createActionIntent. One instance is shared, so without an initial value the
 * fields keep the previous prompt's time until the user changes it.
 */
package com.samsung.android.bixby.agent.bixbyview.data;

import android.content.Context;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.samsung.android.bixby.agent.bixbyview.widget.BixbyViewInflater;
import com.samsung.android.bixby.agent.bixbyview.widget.TimePicker;
import com.samsung.android.bixby.agent.nativerenderer.R;

import java.util.TimeZone;

public class NativeTimePicker extends Picker {

    public static final String TAG = "NativeTimePicker";
    public static NativeTimePicker mNativeTimePicker;
    public int mHour;
    public int mMinute;

    public static NativeTimePicker getInstance() {
        if (mNativeTimePicker == null) {
            mNativeTimePicker = new NativeTimePicker();
        }
        return mNativeTimePicker;
    }

    @Override
    public String createActionIntent() {
        String intent = "intent {\n";
        intent = intent + " goal:" + mGoalType + "\n";
        intent = intent + " value {\n";
        intent = intent + "  " + mType + " {\n";
        intent = intent + "   hour {\n";
        intent = intent + "    viv.time.Hour(" + mHour + ")\n";
        intent = intent + "   }\n";
        intent = intent + "   minute {\n";
        intent = intent + "    viv.time.Minute(" + mMinute + ")\n";
        intent = intent + "   }\n";
        intent = intent + "   second {\n";
        // Seconds are always written as 0, because the picker reports only hour and minute.
        intent = intent + "    viv.time.Second(" + 0 + ")\n";
        intent = intent + "   }\n";
        // The zone ID comes from the device default at submit time, not from when the picker was
        // populated.
        String currentTimeZone = TimeZone.getDefault().getID();
        intent = intent + "   timezone {\n";
        intent = intent + "    viv.time.TimeZoneId(" + currentTimeZone + ")\n";
        intent = intent + "   }\n";
        intent = intent + "  } }}";
        return intent;
    }

    @Override
    public View populate(Form form, Context context, String prompt) {
        final Value value = form.getValue();
        final int stepSize = form.getStep();
        // 12-hour mode needs both the form's AM/PM flag and a device not set to 24-hour format. If
        // either is false, the picker is 24-hour.
        final boolean use12HoursMode = form.getUseAmPm() && !DateFormat.is24HourFormat(context);

        setType(form.getType());
        setGoalType(prompt);
        Log.i(TAG,
              "populateLayout: time " + value + " Watch Format is24HourFormat()  " + DateFormat
                      .is24HourFormat(context));
        LinearLayout timePickerViewGroup = (LinearLayout) LayoutInflater.from(context)
                .inflate(R.layout.native_time_picker, null, false);
        TimePicker picker = (TimePicker) timePickerViewGroup.findViewById(R.id.time_picker);

        BixbyViewInflater.getInstance(picker).validateActionButton("value-prompt-submit", false);
        picker.setStepSize(stepSize);
        picker.setUseMeridiem(use12HoursMode);
        // Stores the form's hour and minute before pushing them to the picker, so a submit without
        // any user change still sends the initial time.
        if (null != value) {
            mHour = value.getHourYear();
            mMinute = value.getMinuteMonth();
            picker.setHour(mHour, true);
            picker.setMinute(mMinute, true);
        }
        picker.setOnTimeChangedListener((view, hour, minute) -> {
            mHour = hour;
            mMinute = minute;
        });
        return timePickerViewGroup;
    }
}
