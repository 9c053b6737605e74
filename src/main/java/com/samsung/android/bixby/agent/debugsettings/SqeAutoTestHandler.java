/*
 * Turns SQE auto test on only after the user confirms an alert, and turns it off at once. Either
 * way the setting is stored, the checkbox is set, and the SqeAutoTestReceiver component is enabled
 * or disabled through the package manager. The branch depends on the checkbox state when the
 * change arrives, not on newValue: an unchecked box opens the dialog, and a checked one switches
 * the feature off.
 */
package com.samsung.android.bixby.agent.debugsettings;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;

import androidx.preference.CheckBoxPreference;
import androidx.preference.Preference;

import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.agent.StringResourceIds;
import com.samsung.android.bixby.agent.preferences.BixbyConfigPreferences;
import com.samsung.android.bixby.agent.receivers.SqeAutoTestReceiver;

class SqeAutoTestHandler extends PreferenceChangeHandler {

    /**
     * Read to choose the branch and written again once the outcome is known.
     */
    private final CheckBoxPreference checkBoxPreference;
    private final Activity activity;

    SqeAutoTestHandler(CheckBoxPreference checkBoxPreference, Activity activity) {
        this.checkBoxPreference = checkBoxPreference;
        this.activity = activity;
    }

    /**
     * Cancel clears the checkbox and stores nothing, so the feature stays off.
     */
    private void onCancelClicked(DialogInterface dialog, int which) {
        checkBoxPreference.setChecked(false);
    }

    /**
     * The preferences object is the one captured from the onPreferenceChange call that opened the
     * dialog.
     */
    private void onConfirmClicked(BixbyConfigPreferences preferences, DialogInterface dialog, int which) {
        applySqeAutoTest(preferences, true);
    }

    /**
     * Enabling or disabling the receiver component controls whether the system delivers its
     * broadcasts; DONT_KILL_APP keeps the app's process running through the change. A null context
     * skips only this step.
     */
    private void setSqeReceiverEnabled(Context context, boolean enabled) {
        if (context != null) {
            context.getPackageManager().setComponentEnabledSetting(
                    new ComponentName(context.getPackageName(), SqeAutoTestReceiver.class.getName()),
                    enabled ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED
                            : PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP
            );
        }
    }

    private void applySqeAutoTest(BixbyConfigPreferences preferences, boolean enabled) {
        preferences.setDebugSqeTest(enabled);
        checkBoxPreference.setChecked(enabled);
        // The package manager call uses the context from ContextHolder, not the activity held
        // here.
        setSqeReceiverEnabled(ContextHolder.getContext(), enabled);
    }

    @Override
    public boolean onPreferenceChange(BixbyConfigPreferences preferences, Preference preference, Object newValue) {
        if (!checkBoxPreference.isChecked()) {
            new AlertDialog.Builder(activity)
                    .setTitle("Support SQE Auto Test")
                    .setMessage(StringResourceIds.alert_message_for_sqe_auto_test)
                    .setNegativeButton("Cancel", (dialog, which) -> onCancelClicked(dialog, which))
                    .setPositiveButton("OK", (dialog, which) -> onConfirmClicked(preferences, dialog, which))
                    .create().show();
        } else {
            applySqeAutoTest(preferences, false);
        }
        // Returns true in both branches, even before the dialog is answered; the dialog's buttons
        // then set the checkbox themselves.
        return true;
    }
}
