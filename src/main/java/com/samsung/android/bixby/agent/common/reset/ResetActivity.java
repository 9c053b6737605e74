/*
 * Shows one bottom-anchored, non-cancelable dialog picked from the stored reset status, then runs
 * that status's teardown when the dialog is dismissed. Each OK button only dismisses and finishes;
 * the work sits in the dismiss listeners. Withdrawn clears push data, then broadcasts the reset
 * and clears the app. Still-resetting clears the stored status and exits. Unlinked clears the
 * status, schedules the provisioning screen three seconds ahead, broadcasts the unlink and clears
 * the app.
 */
package com.samsung.android.bixby.agent.common.reset;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;

import com.samsung.android.bixby.agent.common.StringResourceIds;
import com.samsung.android.bixby.agent.common.dataclear.DataClearManager;
import com.samsung.android.bixby.agent.common.diagmon.DiagMonLogger;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.push.PushManager;
import com.samsung.android.bixby.agent.common.util.NewApiWrapper;
import com.samsung.android.bixby.agent.common.util.analytics.AnalyticsUtil;
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;
import com.samsung.android.bixby.agent.location.util.Vendor;

public class ResetActivity extends Activity {

    private AlertDialog dialog;

    /**
     * doFinally runs sendResetBroadcast on both success and error, so the reset proceeds even if
     * clearing push data fails; observeOn moves the callbacks and that step onto the main thread.
     */
    private void clearPushData() {
        PushManager.getInstance().getSession(this)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doFinally(this::sendResetBroadcast)
                .subscribe(() -> LogModule.Common.info("ResetActivity", "PushManager.clearData succeeded"),
                        throwable -> LogModule.Common.error("ResetActivity", "PushManager.clearData failed, " + throwable));
    }

    /**
     * Dismissing this dialog, whether by OK or by onDestroy, triggers onClearAllDataConfirmed.
     */
    private AlertDialog buildWithdrawnDialog() {
        return new AlertDialog.Builder(this)
                .setMessage(getString(StringResourceIds.common_withdrawn_dialog_message))
                .setPositiveButton(android.R.string.ok, this::dismissWithdrawnDialog)
                .setOnDismissListener(this::onClearAllDataConfirmed)
                .create();
    }

    /**
     * Dismissal triggers onResetConfirmed, which clears the stored status and exits.
     */
    private AlertDialog buildStillResettingDialog() {
        return new AlertDialog.Builder(this)
                .setMessage(getString(StringResourceIds.common_still_resetting_dialog_message))
                .setPositiveButton(android.R.string.ok, this::dismissStillResettingDialog)
                .setOnDismissListener(this::onResetConfirmed)
                .create();
    }

    /**
     * Dismissal triggers onUnlinkConfirmed, which schedules the provisioning restart.
     */
    private AlertDialog buildUnlinkedDeviceDialog() {
        return new AlertDialog.Builder(this)
                .setMessage(getString(StringResourceIds.common_unlinked_device_dialog_message))
                .setPositiveButton(android.R.string.ok, this::dismissUnlinkedDialog)
                .setOnDismissListener(this::onUnlinkConfirmed)
                .create();
    }

    private void exitApp() {
        // A SecurityException is logged rather than thrown, so a denied exit cannot crash the
        // dismiss callback.
        try {
            Vendor.getUiControl().exitApplication(this);
        } catch (SecurityException e) {
            LogModule.Common.error("ResetActivity", "Failed to exit application : " + e.getMessage());
        }
    }

    private void sendResetBroadcast() {
        /* Send broadcast message to notify reset action. */
        Intent intent = new Intent("com.samsung.android.bixby.agent.common.action.RESET");
        // setPackage limits delivery to that single package.
        intent.setPackage("com.samsung.android.bixby.wakeup");
        sendBroadcast(intent);

        AnalyticsUtil.flush();
        DiagMonLogger.shutdown(this);
        // Runs last, after the broadcast, the analytics flush and the logger shutdown.
        DataClearManager.getInstance().clearAndCloseApp();
    }

    private void dismissWithdrawnDialog(DialogInterface dialogInterface, int i) {
        // dismiss() fires the dismiss listener that does the real work; finish() then closes this
        // activity.
        dialogInterface.dismiss();
        finish();
    }

    private void onClearAllDataConfirmed(DialogInterface dialogInterface) {
        LogModule.Common.info("ResetActivity", "Clear all data");
        clearPushData();
    }

    private void dismissStillResettingDialog(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        finish();
    }

    private void onResetConfirmed(DialogInterface dialogInterface) {
        // "NONE" takes applyResetResult's clearing branch: the stored status becomes "" and no
        // account reset starts.
        ResetHelper.applyResetResult("NONE");
        exitApp();
    }

    private void dismissUnlinkedDialog(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        finish();
    }

    private void onUnlinkConfirmed(DialogInterface dialogInterface) {
        LogModule.Common.info("ResetActivity", "Clear all data");
        ResetHelper.applyResetResult("NONE");

        // Restart Bixby after the data for Provisioning is cleared.
        Intent page1Intent = new Intent("com.samsung.android.bixby.onboarding.action.START_PROVISION");
        // NEW_TASK lets the alarm start the activity outside any task; CLEAR_TASK empties the
        // existing task first.
        page1Intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        page1Intent.setClassName(this, "com.samsung.android.bixby.onboarding.provision.ProvisionActivity");

        PendingIntent restartIntent = PendingIntent.getActivity(this, 0, page1Intent,
                PendingIntent.FLAG_CANCEL_CURRENT | NewApiWrapper.getPendingIntentFlags(false));
        AlarmManager mgr = (AlarmManager) getSystemService(ALARM_SERVICE);
        // RTC uses wall-clock time and does not wake the device; for example, at now=1,000,000 ms
        // it fires at 1,003,000 ms.
        mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 3000, restartIntent);

        Intent intent = new Intent("com.samsung.android.bixby.agent.common.action.UNLINK");
        intent.setPackage("com.samsung.android.bixby.wakeup");
        sendBroadcast(intent);

        // The alarm is already scheduled by the time the app data is cleared.
        DataClearManager.getInstance().clearAndCloseApp();
    }

    /**
     * Unlinked and still resetting get their own dialogs; every other result picks withdrawn if a
     * provision string exists, else still resetting.
     */
    private void showResetDialog() {
        String resetResult = ProvisionDataManager.getResetStatus();
        switch (resetResult) {
            case ResetHelper.RESULT_UNLINKED:
                dialog = buildUnlinkedDeviceDialog();
                break;
            case ResetHelper.RESULT_STILL_RESET:
                dialog = buildStillResettingDialog();
                break;
            default:
                // Any other status, such as "" or RESULT_WITHDRAWN, shows the withdrawn dialog
                // when a provision string exists and the still-resetting dialog otherwise.
                dialog = ProvisionDataManager.hasProvisionString() ? buildWithdrawnDialog() : buildStillResettingDialog();
                break;
        }

        dialog.getWindow().setGravity(Gravity.BOTTOM);
        // Back and outside touches cannot dismiss the dialog, so it closes only through OK or
        // onDestroy.
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    public void finish() {
        super.finish();
        // Disables the exit animation.
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before any content is set; the activity has no layout of its own and shows
        // only the dialog.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Lets the dialog appear over the lock screen.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);

        showResetDialog();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Dismissing a showing dialog here also fires its dismiss listener, so the teardown runs
        // even if the activity is destroyed some other way.
        if (dialog != null && dialog.getWindow() != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
