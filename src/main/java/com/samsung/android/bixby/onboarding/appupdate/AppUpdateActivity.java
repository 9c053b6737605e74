/*
 * Runs the update prompt shown during onboarding and reports how it ended. onCreate reads the
 * provision update type and the launching intent, then picks one of four paths: finish at once,
 * start a package install screen, show an update dialog, or start the update directly. Dialog
 * buttons either hand work to AppUpdateController or start the update service through
 * AppUpdateHelper. The service's outcome comes back through a local broadcast caught by
 * updateResultReceiver. Every exit path goes through showResult or finishWithCallingResult, which
 * unregister the receiver, close dialogs and either return a result code to a caller or finish the
 * activity.
 */
package com.samsung.android.bixby.onboarding.appupdate;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.pkg.PackageUtils;
import com.samsung.android.bixby.agent.common.util.LaunchUtils;
import com.samsung.android.bixby.agent.common.util.appupdate.StubUtils;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;
import com.samsung.android.bixby.agent.location.util.Vendor;
import com.samsung.android.bixby.onboarding.LayoutResourceIds;
import com.samsung.android.bixby.onboarding.OnboardingBaseActivity;
import com.samsung.android.bixby.onboarding.OnboardingViewIds;
import com.samsung.android.bixby.onboarding.StringResources;
import com.samsung.android.bixby.onboarding.provisioning.ModelProvider;

import java.util.List;

public class AppUpdateActivity extends OnboardingBaseActivity implements AppUpdateView {

    /**
     * Created in onCreate and set to null in onDestroy after its startUpdate call, so a second
     * destroy does not repeat that call.
     */
    private AppUpdateController updateController;
    /**
     * The one visible alert dialog at a time. Each show path overwrites it, and dismissDialogs
     * clears it.
     */
    private AlertDialog updateDialog;
    /**
     * Shown only while the update service runs from this activity; dismissDialogs closes it.
     */
    private ProgressDialog progressDialog;
    /**
     * Non-null only between registerUpdateReceiver and unregisterUpdateReceiver, so the null check
     * in unregister makes repeated cleanup harmless.
     */
    private BroadcastReceiver updateResultReceiver;
    /**
     * True when the provision update type is 2. Read again in showUpdateFailedDialog, and it
     * decides whether closing ends with RESULT_CANCELED or code 1.
     */
    private boolean isForcedUpdate;

    @Override
    public void showResult(int resultCode) {
        LogModule.OnBoarding.info("AppUpdateActivity", "finish, Result code : " + resultCode);

        // Unregisters first, so a late completion broadcast cannot reopen a dialog on a finishing
        // activity.
        unregisterUpdateReceiver();
        dismissDialogs();
        if (finishWithCallingResult(resultCode)) {
            return;
        }
        if (resultCode == RESULT_CANCELED) {
            exitApplication();
        } else {
            finish();
        }
    }

    @Override
    public void showCompletion() {
        Toast.makeText(this, StringResources.onboarding_provision_appupdate_dialog_unable_to_update, Toast.LENGTH_SHORT).show();
        if (!finishWithCallingResult(RESULT_CANCELED)) {
            finish();
        }
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogModule.OnBoarding.info("AppUpdateActivity", "requestCode : " + requestCode +
                ", resultCode : " + resultCode);
        // 257 is the request code of the package install screen
        if (requestCode == 257) {
            switch (resultCode) {
                case RESULT_OK:
                    sendInstallResult(33);
                    break;
                case RESULT_CANCELED:
                case RESULT_FIRST_USER:
                    sendInstallResult(34);
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Window and locale are set up before setContentView, so the layout inflates with both in
        // effect.
        setupFullscreenWindow();
        applyLocaleOverride();

        setContentView(LayoutResourceIds.onboarding_provision_appupdate_activity);

        updateController = new AppUpdatePresenter(this, getIntent());
        int updateType = ProvisionDataManager.getAppUpdateType();
        LogModule.OnBoarding.info("AppUpdateActivity", "Update type : " + updateType);
        isForcedUpdate = (updateType == 2);
        if (updateType == 0 && !updateController.isUpdating()) {
            finish();
        } else if ("com.samsung.android.bixby.onboarding.action.INSTALL_PACKAGE".equals(getIntent().getAction())) {
            startInstallIntent(getIntent().getStringExtra("file_path"));
        } else if (!ProvisionDataManager.hasProvisionString() ||
                getIntent().getBooleanExtra("app_update_show_pop_up", true)) {
            showUpdateDialog();
        } else {
            if (StubUtils.isUnitTestMode()) {
                // In unit-test mode the update runs inside this activity with a blocking progress
                // dialog.
                showUpdatingProgress();
                startUpdateService();
            } else if (StubUtils.isMpiEnabled()) {
                // Here no dialog is shown; the progress bar appears only if the controller decides
                // the update should run.
                showProgressIfStarted(updateController.isUpdating());
            } else {
                showSingleUpdateDialog();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (updateController != null) {
            updateController.startUpdate();
            updateController = null;
        }
        cleanUpOnDestroy();
    }

    private void showUpdateDialog() {
        // Outside unit-test mode, a non-forced update with pending updates gets the cancelable
        // on-device-only dialog. All other cases get a non-cancelable dialog: the multiple-update
        // form when StubUtils.isMpiEnabled() is true, and the single-update form otherwise.
        if (StubUtils.isUnitTestMode()) {
            showSingleUpdateDialog();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            if (!isForcedUpdate && updateController.hasPendingUpdates()) {
                builder.setCancelable(true);
                createOnDeviceUpdateOnlyBuilder(builder);
            } else {
                builder.setCancelable(false);
                if (StubUtils.isMpiEnabled()) {
                    createMultipleUpdateBuilder(builder);
                } else {
                    createSingleUpdateBuilder(builder);
                }
            }
            updateDialog = builder.create();
            updateDialog.show();
        }
    }

    /**
     * Builds the multi-update dialog from its own layout. The positive button reads the checkbox
     * when pressed, so the checkbox must stay reachable from the lambda.
     */
    private void createMultipleUpdateBuilder(AlertDialog.Builder builder) {
        LogModule.OnBoarding.info("AppUpdateActivity", "createMultipleUpdateBuilder");
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogView = inflater.inflate(LayoutResourceIds.onboarding_provision_appupdate_dialog, null);
        TextView description = (TextView) dialogView.findViewById(OnboardingViewIds.description);
        CheckBox onDeviceUpdateCheckbox = (CheckBox) dialogView.findViewById(OnboardingViewIds.enable_on_device_checkbox);
        // When an on-device update is available, its message is added after a blank line, the
        // opt-in row is shown, and the checkbox starts checked. Tapping the title text also
        // toggles the checkbox.
        if (updateController.isUpdateAvailable()) {
            final String onDeviceUpdateMessage = getString(
                    StringResources.onboarding_provision_dialog_on_device_mode_update_available);
            description.setText(String.format("%s%n%n%s",
                    description.getText(), onDeviceUpdateMessage));
            dialogView.findViewById(OnboardingViewIds.enable_on_device).setVisibility(View.VISIBLE);
            onDeviceUpdateCheckbox.setChecked(true);
            dialogView.findViewById(OnboardingViewIds.enable_on_device_title).setOnClickListener(v ->
                    onDeviceUpdateCheckbox.setChecked(!onDeviceUpdateCheckbox.isChecked()));
        }
        if (getIntent().getBooleanExtra("show_power_off_guide", false)) {
            final String sideKeyGuideMessage = getString(StringResources.onboarding_provision_guide_side_key_message);
            // The side-key message goes before the existing description. The button label is
            // underlined across its full length and given a transparent highlight.
            description.setText(String.format("%s %s", sideKeyGuideMessage, description.getText()));
            SpannableString content = new SpannableString(
                    getResources().getString(DeviceInfoUtils.isTablet() ?
                            StringResources.onboarding_provision_dialog_power_off_tablet :
                                    StringResources.onboarding_provision_dialog_power_off_phone));
            content.setSpan(new UnderlineSpan(), 0, content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            Button howToPowerOffBtn = (Button) dialogView.findViewById(OnboardingViewIds.how_to_power_off);
            howToPowerOffBtn.setVisibility(View.VISIBLE);
            howToPowerOffBtn.setText(content);
            howToPowerOffBtn.setHighlightColor(Color.TRANSPARENT);
            howToPowerOffBtn.setMovementMethod(LinkMovementMethod.getInstance());
            howToPowerOffBtn.setOnClickListener(this::openSideKeyTips);
        }
        builder.setTitle(StringResources.onboarding_provision_appupdate_dialog_title);
        builder.setView(dialogView);
        builder.setPositiveButton(StringResources.onboarding_provision_appupdate_dialog_update,
                (dialog, which) -> onUpdateConfirmed(onDeviceUpdateCheckbox, dialog, which));
        builder.setNegativeButton(StringResources.onboarding_provision_appupdate_dialog_cancel, this::onMultipleCancelClicked);
    }

    private void showUpdatingProgress() {
        // Any open alert is closed first, so only the non-cancelable progress dialog stays on
        // screen.
        dismissDialogs();
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getResources().getString(StringResources.onboarding_provision_appupdate_dialog_updating));
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }

    private void createOnDeviceUpdateOnlyBuilder(AlertDialog.Builder builder) {
        LogModule.OnBoarding.info("AppUpdateActivity", "createOnDeviceUpdateOnlyBuilder");
        builder.setTitle(StringResources.onboarding_provision_appupdate_download_on_device_mode);
        builder.setMessage(StringResources.onboarding_provision_appupdate_on_device_mode_description);
        builder.setPositiveButton(StringResources.onboarding_provision_appupdate_dialog_update, this::onDeviceUpdateClicked);
        builder.setNegativeButton(StringResources.onboarding_provision_appupdate_dialog_cancel, this::onDeviceCancelClicked);
    }

    private void createSingleUpdateBuilder(AlertDialog.Builder builder) {
        LogModule.OnBoarding.info("AppUpdateActivity", "createSingleUpdateBuilder");
        // The same list is used for the message and captured by the positive-button lambda, so the
        // user updates exactly the packages that were listed.
        List<String> pendingApps = ModelProvider.getModel().getInstalledPackages();
        builder.setTitle(StringResources.onboarding_provision_appupdate_single_dialog_title);
        builder.setMessage(buildUpdateDescription(pendingApps));
        builder.setPositiveButton(StringResources.onboarding_provision_appupdate_dialog_update,
                (dialog, which) -> onSingleUpdateClicked(pendingApps, dialog, which));
        builder.setNegativeButton(StringResources.onboarding_provision_appupdate_dialog_cancel, this::onSingleCancelClicked);
    }

    private void showSingleUpdateDialog() {
        // Always non-cancelable; only the two buttons can close it.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        createSingleUpdateBuilder(builder);
        updateDialog = builder.create();
        updateDialog.show();
    }

    private void showUpdateFailedDialog() {
        // The update type is read again from provision data, and the result also controls the
        // negative-button label and onCloseClicked. When forced, back cannot dismiss the dialog.
        // When not forced, back counts as "later" and ends with code 1.
        isForcedUpdate =
                ProvisionDataManager.getAppUpdateType() == 2;
        dismissDialogs();
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(StringResources.onboarding_provision_appupdate_dialog_unable_to_update);
        builder.setPositiveButton(StringResources.onboarding_base_retry, this::onRetryClicked);
        builder.setNegativeButton(isForcedUpdate ? StringResources.onboarding_provision_appupdate_dialog_try_close :
                StringResources.onboarding_provision_appupdate_dialog_later, this::onCloseClicked);
        if (isForcedUpdate) {
            builder.setCancelable(false);
        } else {
            builder.setCancelable(true);
            builder.setOnCancelListener(this::onUpdateDialogDismissed);
        }
        updateDialog = builder.create();
        // Touches outside the dialog are ignored in both modes, so only the buttons or back (when
        // allowed) close it.
        updateDialog.setCanceledOnTouchOutside(false);
        updateDialog.show();
    }

    private void registerUpdateReceiver() {
        // Any earlier receiver is removed first, so at most one is registered and one broadcast
        // produces one reaction.
        unregisterUpdateReceiver();
        updateResultReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // A missing update_result extra counts as a failure and opens the retry dialog.
                boolean isDownloadSuccessful =
                        intent.getBooleanExtra("update_result", false);
                LogModule.OnBoarding.info("AppUpdateActivity", "Update result : " + isDownloadSuccessful);
                if (isDownloadSuccessful) {
                    // On success, the caller's ResultReceiver from the launching intent, if
                    // present, gets code 0 before the activity closes with code 1.
                    ResultReceiver resultReceiver =
                            getIntent().getParcelableExtra("app_update_result_receiver");
                    if (resultReceiver != null) {
                        resultReceiver.send(0, new Bundle());
                    }
                    showResult(1);
                } else {
                    showUpdateFailedDialog();
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.samsung.android.bixby.onboarding.action.APP_UPDATE_COMPLETE");
        // Registered with LocalBroadcastManager, so only broadcasts sent inside this app's process
        // reach it.
        LocalBroadcastManager.getInstance(this).registerReceiver(updateResultReceiver, filter);
    }

    private void unregisterUpdateReceiver() {
        if (updateResultReceiver == null) {
            return;
        }
        LocalBroadcastManager.getInstance(this).unregisterReceiver(updateResultReceiver);
        updateResultReceiver = null;
    }

    private void sendInstallResult(int result) {
        LogModule.OnBoarding.info("AppUpdateActivity", "updateAppUpdateService result : " + result);
        // The receiver is registered before the service starts, so a completion broadcast sent
        // afterwards is caught.
        registerUpdateReceiver();
        AppUpdateHelper.startAppUpdateService(this, "com.samsung.android.bixby.onboarding.action.INSTALL_PACKAGE_RESULT", result);
    }

    private String buildUpdateDescription(List<String> packages) {
        // Null or empty gives an empty message. One package uses the description_3 sentence with
        // that app's label. For two or more, ["a", "b"] gives description_1, a blank line, label-a
        // and label-b each on its own line, another blank line, then description_2 filled with
        // label-a.
        if (packages == null || packages.size() == 0) {
            return "";
        } else if (packages.size() == 1) {
            return getString(StringResources.onboarding_provision_appupdate_single_update_description_3,
                    PackageUtils.getAppLabel(packages.get(0)));
        }
        StringBuilder builder = new StringBuilder();
        builder.append(getString(StringResources.onboarding_provision_appupdate_single_update_description_1));
        builder.append("\n\n");
        for (String pkg : packages) {
            builder.append(PackageUtils.getAppLabel(pkg)).append("\n");
        }
        builder.append("\n");
        return builder.append(getString(StringResources.onboarding_provision_appupdate_single_update_description_2,
                PackageUtils.getAppLabel(packages.get(0)))).toString();
    }

    private void startInstallIntent(String filePath) {
        Intent installIntent = AppUpdateInstaller.getInstance(this).createInstallIntent(filePath);
        // Request code 257 is the value onActivityResult checks for.
        startActivityForResult(installIntent, 257);
    }

    private void dismissDialogs() {
        // The window and isShowing checks keep dismiss away from dialogs that are not on screen. A
        // dialog that is no longer showing keeps its field reference until a later show overwrites
        // it.
        if (updateDialog != null && updateDialog.getWindow() != null && updateDialog.isShowing()) {
            updateDialog.dismiss();
            updateDialog = null;
        }
        if (progressDialog != null && progressDialog.getWindow() != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    private void cleanUpOnDestroy() {
        unregisterUpdateReceiver();
        dismissDialogs();
    }

    private boolean finishWithCallingResult(int resultCode) {
        // Returns false when the activity was not started for a result. Otherwise it always sets
        // RESULT_OK, puts the real code in the app_update_result_code extra, finishes, and returns
        // true so callers skip their own finish or exit.
        LogModule.OnBoarding.info("AppUpdateActivity", "getCallingActivity is " + getCallingActivity());
        if (getCallingActivity() == null) {
            return false;
        }
        Intent intent = new Intent();
        intent.putExtra("app_update_result_code", resultCode);
        setResult(RESULT_OK, intent);
        finish();
        return true;
    }

    private void exitApplication() {
        // A SecurityException is only logged, so this call never throws to its callers.
        try {
            Vendor.getUiControl().exitApplication(this);
        } catch (SecurityException e) {
            LogModule.OnBoarding.error("AppUpdateActivity", "Failed to exit application : " + e.getMessage());
        }
    }

    private void startUpdateProgress() {
        showUpdatingProgress();
        startUpdateService();
    }

    private void startUpdateService() {
        registerUpdateReceiver();
        AppUpdateHelper.startAppUpdateMain(this);
    }

    private void showProgressIfStarted(boolean onDeviceUpdate) {
        // Passes both the forced flag and the on-device choice to the controller. Only a true
        // answer reveals the inline progress bar; the controller decides whether anything else
        // happens.
        if (updateController.shouldUpdate(this, isForcedUpdate, onDeviceUpdate)) {
            findViewById(OnboardingViewIds.progress_bar).setVisibility(View.VISIBLE);
        }
    }

    private void openSideKeyTips(View v) {
        final String ACTION_SIDE_KEY_TIPS = "com.samsung.android.intent.action.SIDE_KEY_TIPS";
        Intent intent = new Intent(ACTION_SIDE_KEY_TIPS);
        LaunchUtils.startActivity(this, intent);
    }

    private void onUpdateConfirmed(CheckBox checkBox, DialogInterface dialog, int which) {
        // The checkbox state is read even if its row stayed hidden. It only changes controller
        // state when an update is available: the current update is stopped, and an unchecked box
        // marks ondevice_enable as not updating.
        boolean isOnDeviceUpdateEnabled = checkBox.isChecked();
        if (updateController.isUpdateAvailable()) {
            updateController.stopUpdate();
            if (!isOnDeviceUpdateEnabled) {
                updateController.setPackageUpdating("ondevice_enable", false);
            }
        }
        showProgressIfStarted(isOnDeviceUpdateEnabled);
    }

    private void onMultipleCancelClicked(DialogInterface dialog, int which) {
        showResult(RESULT_CANCELED);
    }

    private void onDeviceUpdateClicked(DialogInterface dialog, int which) {
        // The progress bar is shown before the controller's own dialog takes over.
        findViewById(OnboardingViewIds.progress_bar).setVisibility(View.VISIBLE);
        updateController.showUpdateDialog(this);
    }

    private void onDeviceCancelClicked(DialogInterface dialog, int which) {
        // Declining the on-device update clears its updating flag and ends with code 1, so the
        // application is not exited.
        updateController.setPackageUpdating("ondevice_enable", false);
        showResult(1);
    }

    private void onSingleUpdateClicked(List<String> pendingApps, DialogInterface dialog, int which) {
        if (StubUtils.isUnitTestMode()) {
            showUpdatingProgress();
            startUpdateService();
        } else {
            // Outside unit-test mode the helper takes the package list, and this activity closes
            // with RESULT_CANCELED. Without a waiting caller, that also exits the application.
            AppUpdateHelper.startSingleAppUpdate(this, pendingApps);
            showResult(RESULT_CANCELED);
        }
    }

    private void onSingleCancelClicked(DialogInterface dialog, int which) {
        showResult(RESULT_CANCELED);
    }

    private void onUpdateDialogDismissed(DialogInterface dialog) {
        showResult(1);
    }

    private void onRetryClicked(DialogInterface dialog, int which) {
        // While the service is still running, no second run starts; only this dialog closes, and
        // the receiver stays registered for the pending result.
        if (AppUpdateHelper.isServiceRunning(this)) {
            Toast.makeText(this, StringResources.onboarding_provision_appupdate_update_in_progress, Toast.LENGTH_LONG).show();
            dialog.dismiss();
        } else {
            dismissDialogs();
            startUpdateProgress();
        }
    }

    private void onCloseClicked(DialogInterface dialog, int which) {
        // Dismisses the dialog directly before showResult, because the forced and non-forced paths
        // end with different codes.
        updateDialog.dismiss();
        if (isForcedUpdate) {
            showResult(RESULT_CANCELED);
        } else {
            showResult(1);
        }
    }
}
