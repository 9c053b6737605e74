/*
 * Shows an hours, minutes and seconds picker and writes the chosen duration into an intent string.
 * populate sets type and goal and registers a listener that copies each change into mHour, mMinute
 * and mSeconds, which createActionIntent reads. No initial value is applied. Until the user moves
 * the picker, the fields hold zero on first use, or the previous prompt's duration afterwards,
 * since one instance is shared.
 */
package com.samsung.android.bixby.agent.bixbyview.data;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.samsung.android.bixby.agent.bixbyview.widget.BixbyViewInflater;
import com.samsung.android.bixby.agent.bixbyview.widget.DurationPicker;
import com.samsung.android.bixby.agent.nativerenderer.R;

public class NativeDurationPicker extends Picker {

    public static final String TAG = "NativeDurationPicker";
    public static volatile NativeDurationPicker sDurationPicker;
    public int mHour;
    public int mMinute;
    public int mSeconds;

    /**
     * Double-checked locking on the volatile field, so callers racing on first use still end up
     * with a single instance.
     */
    public static NativeDurationPicker getInstance() {
        if (sDurationPicker == null) {
            synchronized (NativeDurationPicker.class) {
                if (sDurationPicker == null) {
                    sDurationPicker = new NativeDurationPicker();
                }
            }
        }
        return sDurationPicker;
    }

    @Override
    public View populate(Form form, Context context, String prompt) {
        LinearLayout datePickerViewGroup = (LinearLayout) LayoutInflater.from(context)
                .inflate(R.layout.duration_picker, null, false);
        setType(form.getType());
        setGoalType(prompt);
        DurationPicker picker = (DurationPicker) datePickerViewGroup
                .findViewById(R.id.duration_picker);

        BixbyViewInflater.getInstance(picker).validateActionButton("value-prompt-submit", false);

        picker.setOnTimeChangedListener(
                new DurationPicker.OnTimeChangedListener() {
                    @Override
                    public void onTimeChanged(DurationPicker view, int hour, int minutes, int seconds) {
                        mHour = hour;
                        mMinute = minutes;
                        mSeconds = seconds;
                    }
                });
        return datePickerViewGroup;
    }

    @Override
    public String createActionIntent() {
        // Nested blocks: goal, then value holding the type. periodHours and periodMinutes use
        // viv.core.Decimal and periodSeconds uses viv.core.Integer. The last three closing lines
        // close the type, value and intent. For 1 h 30 min 0 s the entries read Decimal(1),
        // Decimal(30) and Integer(0).
        String intent = "intent {\n";
        intent = intent + " goal:" + mGoalType + "\n";
        intent = intent + " value {\n";
        intent = intent + "    " + mType + " {\n";
        intent = intent + "      periodHours {\n";
        intent = intent + "        viv.core.Decimal(" + mHour + ")\n";
        intent = intent + "      }\n";
        intent = intent + "      periodMinutes {\n";
        intent = intent + "        viv.core.Decimal(" + mMinute + ")\n";
        intent = intent + "      }\n";
        intent = intent + "      periodSeconds {\n";
        intent = intent + "        viv.core.Integer(" + mSeconds + ")\n";
        intent = intent + "     }\n";

        intent = intent + "      }\n";
        intent = intent + "    }\n";
        intent = intent + "  }";
        Log.i(TAG, "createActionIntent: "+"::hour " +  mHour + " mMinute "  + mMinute + " mSeconds " + mSeconds + " intent value is " + intent );
        return intent;
    }

}
