/*
 * Lets the user pick a fake date and time with a date picker and three number pickers, pre-filled
 * from the saved fake time, and saves the choice as year-month-day hour:minute:second text.
 * onCreate inflates the layout, looks up the views, sets the picker ranges, restores the saved
 * value and binds the buttons, in that order. The ranges go first because a NumberPicker keeps
 * setValue within its own range. OK builds the string, stores it, shows a toast and closes; Cancel
 * only closes.
 */
package com.samsung.android.bixby.agent.debugsettings;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.NumberPicker;
import android.widget.Toast;

import com.samsung.android.bixby.agent.ViewIds;
import com.samsung.android.bixby.agent.R;
import com.samsung.android.bixby.agent.preferences.BixbyConfigPreferences;

import java.util.Locale;

/* Dialog to set the fake time for test mode */
public class FakeTimeDialog extends AlertDialog {

    /**
     * Read when the dialog is created and written when OK is pressed.
     */
    private BixbyConfigPreferences preferences;

    /**
     * Views are looked up in onCreate and stay null until then, so every helper below needs
     * onCreate to have run.
     */
    private Button okButton;
    private Button cancelButton;
    private DatePicker datePicker;
    private NumberPicker hourPicker;
    private NumberPicker minutePicker;
    private NumberPicker secondPicker;

    public FakeTimeDialog(Context context, BixbyConfigPreferences preferences) {
        super(context);
        this.preferences = preferences;
    }

    /**
     * Pads single digits with a leading zero: 7 gives "07", while 12 stays "12".
     */
    private String formatTwoDigits(int value) {
        if (value < 10) {
            return String.format(Locale.getDefault(), "0%d", value);
        }
        return String.format(Locale.getDefault(), "%d", value);
    }

    /**
     * The string is built from the pickers, stored, and only then is the dialog closed.
     */
    private void onOkClicked(View view) {
        String dateTimeString = buildDateTimeString();
        saveFakeTime(dateTimeString);
        dismiss();
    }

    private void onCancelClicked(View view) {
        dismiss();
    }

    private String buildDateTimeString() {
        // The year is written unpadded; the picker's month is zero-based, so index 0 is written as
        // "01" and index 11 as "12".
        return datePicker.getYear()
                + "-" + formatTwoDigits(datePicker.getMonth() + 1)
                + "-" + formatTwoDigits(datePicker.getDayOfMonth())
                + " " + formatTwoDigits(hourPicker.getValue())
                + ":" + formatTwoDigits(minutePicker.getValue())
                + ":" + formatTwoDigits(secondPicker.getValue());
    }

    private void bindButtons() {
        okButton.setOnClickListener(view -> onOkClicked(view));
        cancelButton.setOnClickListener(view -> onCancelClicked(view));
    }

    /**
     * An empty saved value leaves the pickers at their defaults. Any other value is read as
     * date and time parts of three numbers each; restoring stops where a value of another shape fails to parse.
     */
    private void restoreSavedTime() {
        String savedTime = preferences.getFakeTime();

        if (!"".equals(savedTime)) {
            try {
                // The space splits date from time; the date is then split on dashes and the time
                // on colons.
                String dateTimePart[] = savedTime.split(" ");
                String datePart[] = dateTimePart[0].split("-");
                int year = Integer.parseInt(datePart[0]);
                // Stored months run from 1 to 12 and the picker's from 0 to 11, undoing the +1
                // added in buildDateTimeString.
                int month = Integer.parseInt(datePart[1]) - 1;
                int day = Integer.parseInt(datePart[2]);
                // The date is applied before the time is parsed, so a broken time part still
                // leaves the restored date in place.
                datePicker.updateDate(year, month, day);

                String timePart[] = dateTimePart[1].split(":");
                hourPicker.setValue(Integer.parseInt(timePart[0]));
                minutePicker.setValue(Integer.parseInt(timePart[1]));
                secondPicker.setValue(Integer.parseInt(timePart[2]));
            } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
                // Keep whatever the pickers hold so far.
            }
        }
    }

    private void saveFakeTime(String dateTimeString) {
        preferences.setFakeTime(dateTimeString);
        // The toast echoes the exact text that was stored.
        Toast.makeText(getContext(), "Fake time set : " + dateTimeString, Toast.LENGTH_LONG).show();
    }

    /**
     * Hours run from 0 to 23; minutes and seconds run from 0 to 59.
     */
    private void configurePickerRanges() {
        hourPicker.setMinValue(0);
        hourPicker.setMaxValue(23);
        minutePicker.setMinValue(0);
        minutePicker.setMaxValue(59);
        secondPicker.setMinValue(0);
        secondPicker.setMaxValue(59);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.dialog_timepicker);

        datePicker = findViewById(ViewIds.datePicker);
        hourPicker = findViewById(ViewIds.datePicker_hour);
        minutePicker = findViewById(ViewIds.datePicker_minute);
        secondPicker = findViewById(ViewIds.datePicker_second);
        okButton = findViewById(ViewIds.ok);
        cancelButton = findViewById(ViewIds.cancel);

        // Ranges are set before restoring, or the pickers would hold restored values within their
        // default range.
        configurePickerRanges();
        restoreSavedTime();
        bindButtons();
    }
}
