/*
 * Shows a blocking dialog whose OK button and cancel action both end the task and try to exit the
 * process. When a provision string exists, the activity also runs a three-step server check while
 * a progress bar is visible. If the check succeeds while the provision status is still 6, the
 * progress bar is hidden and the dialog stays. If the status has changed, the activity finishes.
 * The single dialog field is shared by the show, progress, confirm and dismiss helpers. Each
 * helper returns early when the field is null, so callbacks that arrive after onDestroy do
 * nothing.
 */
package com.samsung.android.bixby.onboarding.provision;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.provision.ProvisionHelper;
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;
import com.samsung.android.bixby.onboarding.OnboardingBaseActivity;
import com.samsung.android.bixby.onboarding.OnboardingViewIds;
import com.samsung.android.bixby.onboarding.LayoutResourceIds;
import com.samsung.android.bixby.onboarding.StringResources;
import com.samsung.android.bixby.onboarding.provisioning.ModelProvider;
import com.samsung.android.bixby.onboarding.provisioning.ProvisioningRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Optional;

public class GDPRRestrictedActivity extends OnboardingBaseActivity {
    private static final String TAG = "GDPRRestrictedActivity";
    /**
     * Assigned in showDialog and set back to null in dismissDialog. While it is null,
     * setProgressVisible and setConfirmEnabled return without doing anything.
     */
    private AlertDialog dialog;

    private void showDialog() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        // setProgressVisible looks for progress_bar in this inflated layout. If the view is
        // missing, progress toggling is silently skipped.
        View dialogView = inflater.inflate(LayoutResourceIds.onboarding_provision_gdpr_restricted_dialog, null);

        dialog = new AlertDialog.Builder(this)
                .setTitle(StringResources.onboarding_provision_gdpr_restricted_dialog_title)
                .setView(dialogView)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> onPositiveClick(dialog, which))
                .setOnCancelListener(dialog -> onCancelClick(dialog))
                .create();

        // Tapping outside no longer cancels the dialog, but the back key still cancels it, which
        // runs onCancelClick and exits just as OK does.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    private void dismissDialog() {
        // The dialog is dismissed and the field cleared only while it is showing. A dialog that
        // exists but is not showing keeps its reference.
        if (dialog != null
                && dialog.getWindow() != null
                && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    private void setConfirmEnabled(boolean enabled) {
        if (dialog == null) {
            return;
        }
        // getButton can return null when the button does not exist, and Optional skips the update
        // in that case.
        Optional.ofNullable(dialog.getButton(Dialog.BUTTON_POSITIVE))
                .ifPresent(button -> {
                    button.setEnabled(enabled);
                    // The enabled state is also shown visually: alpha 1 when the button is enabled
                    // and 0.4 when it is disabled.
                    button.setAlpha(enabled ? 1f : 0.4f);
                });
    }

    private void exitApp() {
        // The task is removed first so nothing is left in recents. If System.exit throws
        // SecurityException, the error is only logged and the finished task stays removed.
        finishAndRemoveTask();
        try {
            System.exit(0);
        } catch (SecurityException e) {
            LogModule.OnBoarding.error(TAG, "Failed to close app, " + e.getMessage());
        }
    }

    private void onPositiveClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        exitApp();
    }

    private void onCancelClick(DialogInterface dialog) {
        dialog.dismiss();
        exitApp();
    }

    private void setProgressVisible(boolean visible) {
        if (dialog == null) {
            return;
        }
        View progressBar = dialog.findViewById(OnboardingViewIds.progress_bar);
        if (progressBar == null) {
            return;
        }
        int visibility = visible ? View.VISIBLE : View.INVISIBLE;
        // Returning early when the requested state is already set avoids toggling the confirm
        // button again. For example, true makes the bar VISIBLE and the button disabled at 0.4. A
        // later false makes the bar INVISIBLE and the button enabled at 1.
        if (progressBar.getVisibility() == visibility) {
            return;
        }
        progressBar.setVisibility(visibility);
        setConfirmEnabled(!visible);
    }

    private void onConfigurationSucceeded() {
        LogModule.OnBoarding.info(TAG, "Configuration check succeeded");
        // Stay on this screen only while the provision status is still restricted
        if (ProvisionHelper.getProvisionStatus(false) == 6) {
            setProgressVisible(false);
            return;
        }
        // The status is no longer 6, so the screen is closed and onDestroy dismisses the dialog.
        finish();
    }

    private void onConfigurationFailed(Throwable throwable) {
        LogModule.OnBoarding.info(TAG, "Configuration check faild, " + throwable.getMessage());
        // A failure only hides the progress bar and re-enables OK. The user stays on this screen,
        // and the only way forward is exiting.
        setProgressVisible(false);
    }

    private void requestConfigurationCheck() {
        ProvisioningRepository model = ModelProvider.getModel();
        // andThen runs the three requests one after another, each starting after the previous one
        // completes. Any error skips the remaining steps and goes to onConfigurationFailed.
        // Results are observed on the main thread because both callbacks touch views.
        model.requestGoToAndromeda()
                .andThen(model.requestEndpointsForLocale(true, ProvisionDataManager.getAgreedCountryCode()))
                .andThen(model.requestOnBoarding(true))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> onConfigurationSucceeded(), throwable -> onConfigurationFailed(throwable));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window and locale setup run before showDialog, so the dialog is built after them.
        setupFullscreenWindow();
        applyLocaleOverride();
        showDialog();
        // Without a provision string, no check runs and the dialog waits only for the user to
        // exit.
        if (ProvisionDataManager.hasProvisionString()) {
            setProgressVisible(true);
            requestConfigurationCheck();
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here prevents the dialog from outliving the activity. Clearing the field also
        // makes any late subscription callback do nothing.
        dismissDialog();
    }
}
