/*
 * Shows the permission prompts that PermissionHelper launches and reports their outcome. onCreate
 * picks one path from the intent extras. A special permission opens a dialog that leads to a
 * settings screen. A single mic or Bluetooth permission goes through PermissionRequester with
 * request code 18. A capsule or punch-in list shows a grouped list dialog with code 19, and its
 * result is sent as a local broadcast. Both a permission result and a dialog dismissal schedule a
 * delayed check that may show the standby window, and that check then finishes the activity.
 */
package com.samsung.android.bixby.agent.permission;

import android.Manifest;
import android.app.PendingIntent;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.samsung.android.bixby.agent.StringResourceIds;
import com.samsung.android.bixby.agent.LayoutIds;
import com.samsung.android.bixby.agent.R;
import com.samsung.android.bixby.agent.ViewIds;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.IntentBridge;
import com.samsung.android.bixby.agent.common.util.LaunchUtils;
import com.samsung.android.bixby.agent.common.util.NewApiWrapper;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;
import com.samsung.android.bixby.agent.commonui.utils.PermissionRequester;
import com.samsung.android.bixby.agent.launch.WindowHelper;
import com.samsung.android.bixby.agent.location.util.Vendor;

import java.util.Arrays;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.TimeUnit;

public class PermissionRequestActivity extends AppCompatActivity {
    private AlertDialog dialog;
    private PermissionRequester requestDialog;

    /**
     * Dismisses the tracked dialog first so it does not outlive the activity.
     */
    @Override public void finish() {
        if (dialog != null) {
            dialog.dismiss();
        }
        super.finish();
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogModule.CoreSvc.info(TAG, "onCreate()");

        // Applied before any dialog exists; dialogs get the same window type in onDialogCreated.
        applyWindowType(getWindow());

        Intent intent = getIntent();
        if (intent == null) {
            finish();
        } else if (!handleSpecialIntent(intent)) {
            if (!handleCapsuleIntent(intent)) {
                if (!handlePunchInIntent(intent)) {
                    finish();
                }
            }
        }
    }

    private boolean handleSpecialIntent(Intent intent) {
        List<String> permissions = getPermissionList(intent, PermissionHelper.KEY_SPECIAL_PERMISSIONS);
        if (permissions != null && !permissions.isEmpty()) {
            showSpecialPermissionDialog(permissions);
            return true;
        }
        return false;
    }

    private void showSpecialPermissionDialog(List<String> permissions) {
        // Only one-element lists are shown, and only for the two names from PermissionHelper; any
        // other name leaves alert null and nothing is shown.
        if (permissions.size() == 1) {
            AlertDialog alert = null;
            String permission = permissions.get(0);
            if (PermissionHelper.PERMISSION_APPEAR_ON_TOP.equals(permission)) {
                alert = createSettingsDialog(StringResourceIds.permission_appear_on_top_dialog, Settings.ACTION_MANAGE_OVERLAY_PERMISSION).build();
            } else if (PermissionHelper.PERMISSION_USAGE_ACCESS.equals(permission)) {
                alert = createSettingsDialog(StringResourceIds.permission_usage_dialog, Settings.ACTION_USAGE_ACCESS_SETTINGS).build();
            }
            if (alert != null) {
                // screen reader setDescriptions when dialog is shown
                final AlertDialog tempAlert = alert;
                // AlertDialog buttons exist only once the dialog is shown, so the descriptions are
                // set from this listener, which also records the dialog for finish().
                alert.setOnShowListener((dialogInterface) -> {
                    onDialogCreated(tempAlert);
                    setButtonDescriptions(tempAlert, dialogInterface);
                });
                alert.show();
            }
        }
    }

    // Capsule
    private boolean handleCapsuleIntent(Intent intent) {
        boolean isCapsulePermission = intent.hasExtra(PermissionHelper.KEY_PERMISSIONS_FOR_CAPSULE);
        // The capsule key wins when present; otherwise the plain key sent by PermissionHelper's
        // mic and Bluetooth checks is read.
        String extraName = isCapsulePermission ? PermissionHelper.KEY_PERMISSIONS_FOR_CAPSULE : PermissionHelper.KEY_PERMISSIONS;
        List<String> permissions = getPermissionList(intent, extraName);
        if (permissions == null || permissions.isEmpty()) {
            return false;
        }
        // Reached only after a non-empty list is found, so an intent that falls through to the
        // punch-in handler leaves the windows untouched here.
        resetStandby();
        if (isCapsulePermission) {
            showCapsuleDialog(permissions);
        } else {
            handleSingleRuntimePermission(permissions);
        }
        return true;
    }

    private void showCapsuleDialog(List<String> permissions) {
        PermissionRequester.PermissionGuideDialog builder = createListDialogBuilder(StringResourceIds.permission_capsule_dialog, permissions);
        // Request code 19 routes the result in onRequestPermissionsResult to the granted or denied
        // broadcast.
        requestDialog = new PermissionRequester(this, permissions, 19, builder);
        requestDialog.checkPermissions();
    }

    private void handleSingleRuntimePermission(List<String> permissions) {
        // Each permission gets its own tablet toast, phone toast and dialog text; lists of other
        // sizes or with other names start no request.
        if (permissions.size() == 1) {
            if (Manifest.permission.RECORD_AUDIO.equals(permissions.get(0))) {
                handleRuntimePermissionRequest(permissions, StringResourceIds.permission_mic_toast_tablet, StringResourceIds.permission_mic_toast_phone, StringResourceIds.permission_mic_dialog);
            } else if (Manifest.permission.BLUETOOTH_CONNECT.equals(permissions.get(0))) {
                handleRuntimePermissionRequest(permissions, StringResourceIds.permission_bluetooth_toast_tablet, StringResourceIds.permission_bluetooth_toast_phone, StringResourceIds.permission_bluetooth_dialog);
            }
        }
    }

    // Punch in
    private boolean handlePunchInIntent(Intent intent) {
        List<String> permissions = getPermissionList(intent, PermissionHelper.KEY_PERMISSIONS_FOR_PUNCH_IN);
        if (permissions != null && !permissions.isEmpty()) {
            resetStandby();
            showPunchInDialog(permissions);
            return true;
        }
        return false;
    }

    // Punch in
    private void showPunchInDialog(List<String> permissions) {
        PermissionRequester.PermissionGuideDialog builder = createListDialogBuilder(StringResourceIds.permission_punch_in_dialog, permissions);
        requestDialog = new PermissionRequester(this, permissions, 19, builder);
        requestDialog.checkPermissions();
    }


    private void handleRuntimePermissionRequest(List<String> permissions, int toastTablet, int toastPhone, int dialogMessage) {
        // Deferred path: the keyguard is up and filterRequestablePermissions finds nothing to ask
        // for now. The toast appears only when the device is locked; the request is then replayed
        // after unlock and this instance finishes.
        if (DeviceInfoUtils.isKeyguardLocked(this) && PermissionRequester.filterRequestablePermissions(this, permissions).isEmpty()) {
            if (DeviceInfoUtils.isDeviceLocked(this)) {
                Toast.makeText(getApplicationContext(), DeviceInfoUtils.isTablet() ? toastTablet : toastPhone, Toast.LENGTH_LONG).show();
            }

            // A copy of the launch intent keeps the same extras, so the relaunched activity takes
            // this same path again.
            Intent intentForReturn = new Intent(getIntent());

            // Relaunch this request once the keyguard is unlocked
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intentForReturn, PendingIntent.FLAG_UPDATE_CURRENT | NewApiWrapper.getPendingIntentFlags(true));
            DeviceInfoUtils.requestKeyguardUnlock(this, pendingIntent);
            finish();
        } else {
            // Otherwise the prompt runs now with request code 18, and its guide dialog opens this
            // app's details settings.
            PermissionRequester.PermissionGuideDialog builder = createSettingsDialog(dialogMessage, Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            requestDialog = new PermissionRequester(this, permissions, 18, builder);
            requestDialog.checkPermissions();
        }
    }

    private List<String> getPermissionList(Intent intent, String extraName) {
        // Returns null rather than an empty list when the extra is missing; every caller treats
        // both as no request.
        return Optional.ofNullable(intent.getStringArrayExtra(extraName)).map(Arrays::asList).orElse(null);
    }

    private void resetStandby() {
        new WindowHelper().hideAllUisKeepSession();
    }

    private void scheduleStandbyCheck(final Bundle bundle) {
        // Runs on the main thread 100 ms later, and checkStandbyNeeded always ends by calling
        // finish().
        io.reactivex.android.schedulers.AndroidSchedulers.mainThread().scheduleDirect(() -> checkStandbyNeeded(bundle), 100L, TimeUnit.MILLISECONDS);
    }

    @Override public void onRequestPermissionsResult(
            int requestCode, @androidx.annotation.NonNull String[] permissions, @androidx.annotation.NonNull int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        Bundle returnParamsForStandby = null;

        if (requestDialog != null) {
            // The requester consumes every result first; the branches below only add the standby
            // bundle or the broadcast.
            PermissionRequester.PermissionState permissionState = requestDialog.handlePermissionResult(requestCode, permissions, grantResults);

            // single runtime permission request
            if (requestCode == 18) {
                // Only a mic result builds the standby bundle; a Bluetooth result leaves it null,
                // so the delayed check just finishes.
                if (permissions.length == 1 && permissions[0].equals(Manifest.permission.RECORD_AUDIO)) {
                    returnParamsForStandby = createStandbyBundle();
                }
            // capsule or punch in request
            } else if (requestCode == 19) {
                // Any state other than GRANTED is reported as denied.
                if (permissionState == PermissionRequester.PermissionState.GRANTED) {
                    LogModule.CoreSvc.info(TAG, "Permissions all granted!");
                    sendResultBroadcast(PermissionHelper.EXTRA_RESULT_GRANTED);
                    onAllPermissionsGranted();
                } else {
                    LogModule.CoreSvc.info(TAG, "Some permissions are not granted!");
                    sendResultBroadcast(PermissionHelper.EXTRA_RESULT_DENIED);
                }
            }
        }

        // Scheduled even when requestDialog is null or the code is neither 18 nor 19, so every
        // result ends with the activity finishing.
        scheduleStandbyCheck(returnParamsForStandby);
    }


    private static final String TAG = "PermissionRequestActivity";


    private void applyWindowType(Window window) {
        // The vendor UI control edits the attributes, and setAttributes writes them back so the
        // change takes effect.
        android.view.WindowManager.LayoutParams params = window.getAttributes();
        Vendor.getUiControl().setWindowType(params);
        window.setAttributes(params);
    }

    private void sendResultBroadcast(String result) {
        LogModule.CoreSvc.info(TAG, "sendBroadcast() " + result);
        Intent intent = new Intent(PermissionHelper.ACTION_PERMISSION_REQUEST_RESULT);
        intent.putExtra(PermissionHelper.EXTRA_RESULT, result);
        // LocalBroadcastManager delivers only to receivers registered with it in this process.
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
    }

    private void onAllPermissionsGranted() {
        WindowHelper windowHelper = new WindowHelper();
        windowHelper.setResultProcessingState();
    }

    private void showStandbyBixbyWindow(Bundle returnParamsForStandby) {
        LogModule.CoreSvc.info(TAG, "showStandbyBixbyWindow()");
        WindowHelper windowHelper = new WindowHelper();
        windowHelper.standBy(returnParamsForStandby);
    }


    private void showStandbyWindowIfNeeded(Bundle returnParamsForStandby, final Bundle presentParams) {
        showStandbyBixbyWindow(returnParamsForStandby);
    }

    private void checkStandbyNeeded(Bundle returnParamsForStandby) {
        // A null bundle, or one with need_standby false, just finishes. The bundle from
        // createStandbyBundle has need_standby true, so the standby window is shown with it before
        // finishing.
        Optional.ofNullable(returnParamsForStandby).filter((params) -> params.getBoolean("need_standby")).ifPresent((params) -> showStandbyWindowIfNeeded(returnParamsForStandby, params));
        finish();
    }

    //
    // Dialog Creators
    //

    private AlertDialog.Builder createDialogBuilder(int message, String openSettingsAction) {
        // Cancel has no listener and only dismisses, while Settings opens openSettingsAction.
        // Either button, and any other dismissal, reaches onDialogDismissed, which schedules the
        // delayed finish.
        return new AlertDialog.Builder(this, R.style.CommonTheme_Dialog)
                .setMessage(message)
                .setNegativeButton(StringResourceIds.permissions_dialog_button_cancel, null)
                .setPositiveButton(StringResourceIds.permissions_dialog_button_settings,  (dialog, which) -> { // onClick
                    openPermissionSettings(openSettingsAction, dialog, which);
                })
                .setOnDismissListener(dialog -> onDialogDismissed(dialog));
    }

    private PermissionRequester.PermissionGuideDialog createListDialogBuilder(int message, List<String> permissions) {
        // List dialogs always send the user to this app's details settings.
        AlertDialog.Builder builder = createDialogBuilder(message, Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        LayoutInflater inflater = getLayoutInflater();
        View content = inflater.inflate(LayoutIds.permission_list_layout, null);

        ListView listView = content.findViewById(ViewIds.permissionList);
        listView.setAdapter(new PermissionListAdapter(inflater, permissions));
        listView.setOnItemClickListener(null);

        builder.setView(content);

        return buildDialog(builder);
    }

    private PermissionRequester.PermissionGuideDialog createSettingsDialog(int message, String openSettingsAction) {
        AlertDialog.Builder builder = createDialogBuilder(message, openSettingsAction);
        return buildDialog(builder);
    }

    private PermissionRequester.PermissionGuideDialog buildDialog(AlertDialog.Builder builder) {
        // The show listener records the dialog and sets its window type for dialogs shown through
        // PermissionRequester.
        return PermissionRequester.PermissionGuideDialog.wrap(builder)
                .setOnShowListener((dlg) -> onDialogCreated(dlg))
                ;
    }

    //
    // Dialog Event Listeners
    //

    private void openPermissionSettings(String settingAction, DialogInterface dialog, int which) {
        // The package: URI plus this app's package name aims the settings screen at this app.
        Intent intent = new Intent(settingAction, Uri.parse("package:" + getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);

        // With the keyguard up, settings open through a pending intent after unlock. Otherwise
        // they start directly, and if LaunchUtils reports failure, the same action is retried
        // without the package URI.
        if (DeviceInfoUtils.isKeyguardLocked(this)) {
            PendingIntent settingsIntent = IntentBridge.createActivityPendingIntent(PermissionRequestActivity.this, PermissionHelper.REQUEST_CODE_SYSTEM_SETTINGS, intent, true);
            DeviceInfoUtils.requestKeyguardUnlock(PermissionRequestActivity.this, settingsIntent);
        } else if (!LaunchUtils.startActivity(this, intent)) {
            LaunchUtils.startActivity(this, new Intent(settingAction));
        }
    }

    private void onDialogDismissed(DialogInterface dialog) {
        // Clearing the field keeps finish() from dismissing a dialog that is already gone.
        this.dialog = null;
        scheduleStandbyCheck(null);
    }

    private void onDialogCreated(AlertDialog alert) {
        // getWindow() may return null, in which case only the field is set.
        Optional.ofNullable(alert.getWindow()).ifPresent((window) -> applyWindowType(window));
        this.dialog = alert;
    }

    private void setButtonDescriptions(AlertDialog tempAlert, DialogInterface dialogInterface) {
        Button button = tempAlert.getButton(DialogInterface.BUTTON_POSITIVE);
        button.setContentDescription(getString(StringResourceIds.permissions_dialog_button_settings));
        button = tempAlert.getButton(DialogInterface.BUTTON_NEGATIVE);
        button.setContentDescription(getString(StringResourceIds.permissions_dialog_button_cancel));
    }

    private Bundle createStandbyBundle() {
        Bundle bundle = new Bundle();
        // need_standby is read by checkStandbyNeeded, and the whole bundle is then passed to
        // WindowHelper.standBy.
        bundle.putBoolean("need_standby", true);
        bundle.putBoolean("on_mic_permission_granted", true);
        return bundle;
    }
}
