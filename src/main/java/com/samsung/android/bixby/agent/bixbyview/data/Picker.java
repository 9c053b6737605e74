/*
 * Abstract base for the native prompt pickers. getInstance maps a form type string to one shared
 * picker, and populate builds that picker's view and stores its type and goal. A later
 * createActionIntent builds the intent string from that stored state. hideDivider offers a way to
 * blank a NumberPicker's selection divider, with a path for each API level.
 */
package com.samsung.android.bixby.agent.bixbyview.data;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.View;
import android.widget.NumberPicker;

import com.samsung.android.bixby.agent.bixbyview.base.FormSubmitAction;
import com.samsung.android.bixby.agent.common.log.Log;

import java.lang.reflect.Field;

public abstract class Picker extends FormSubmitAction {

    /**
     * The goal the submit intent asks for: the prompt the picker was populated with.
     */
    protected String mGoalType;

    public void setGoalType(String goalType) {
        mGoalType = goalType;
    }

    /**
     * Null input is ignored. From API 29 the public setSelectionDividerHeight(0) is used; older
     * releases fall back to setDividerColor.
     */
    public void hideDivider(NumberPicker picker) {
        if (picker == null) {
            return;
        }

        // Hide the selection divider.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            picker.setSelectionDividerHeight(0);
        } else {
            setDividerColor(picker);
        }
    }

    /**
     * Uses reflection on NumberPicker's private mSelectionDivider field to replace it with a
     * transparent drawable. Any failure, such as the field not being declared on the picker's
     * class, is logged as a warning instead of thrown.
     */
    private void setDividerColor(NumberPicker picker) {
        if (picker == null) {
            return;
        }

        final int pickerCount = picker.getChildCount();
        for (int pickerIndex = 0; pickerIndex < pickerCount; pickerIndex++) {
            try {
                Field pickerField = picker.getClass().getDeclaredField("mSelectionDivider");
                pickerField.setAccessible(true);
                pickerField.set(picker, new ColorDrawable(picker.getResources()
                        .getColor(android.R.color.transparent)));
                picker.invalidate();

            } catch (Exception e) {
                Log.MainUi.w("setDividerColor", e.toString());
            }
        }
    }


    public abstract View populate(Form form, Context context, String prompt);

    /**
     * Returns null for any type it does not recognise, and a null type throws NullPointerException
     * from the String switch. Repeated calls with the same type return the same instance.
     */
    public static Picker getInstance(String type) {

        switch (type) {
            case "image-picker":
                return NativeImagePicker.getInstance();
            case "time-picker":
                return NativeTimePicker.getInstance();
            case "date-picker":
                return NativeDatePicker.getInstance();
            case "duration-picker":
                return NativeDurationPicker.getInstance();
            case "calendar":
                return NativeCalendar.getInstance();
            default:
                return null;
        }
    }
}
