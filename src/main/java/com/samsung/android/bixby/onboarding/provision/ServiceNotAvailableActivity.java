/*
 * Shows a bottom-anchored, non-cancelable dialog saying Bixby isn't available, on a full-screen
 * window that also shows over the lock screen. The message depends on the endpoint-blocked-by
 * value in ProvisionPrefs. OK dismisses the dialog and finishes, and every dismissal, including
 * the one in onDestroy, goes through the dismiss listener that exits the app.
 */
package com.samsung.android.bixby.onboarding.provision;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.location.util.Vendor;
import com.samsung.android.bixby.onboarding.StringResources;
import com.samsung.android.bixby.onboarding.provisioning.ModelProvider;
import com.samsung.android.bixby.onboarding.provision.storage.ProvisionPrefs;

public class ServiceNotAvailableActivity extends Activity {

    private static final String TAG = "ServiceNotAvailableActivity";

    private AlertDialog dialog;

    /**
     * A SecurityException is only logged, so the activity stays alive.
     */
    private void exitApp() {
        try {
            Vendor.getUiControl().exitApplication(this);
        } catch (SecurityException e) {
            LogModule.OnBoarding.error(
                    TAG,
                    "Failed to exit application : " + e.getMessage());
        }
    }

    /**
     * True only for that exact stored string; any other value, including null, selects the "not
     * available in your country" message.
     */
    private boolean isBixbyUnavailableModel() {
        final String svcModelName = ProvisionPrefs.getEndpointBlockedBy();
        return "SVC_UNAVAILABLE_MODEL_NAME".equals(svcModelName);
    }

    private void onDialogOkClicked(DialogInterface dialog, int id) {
        dialog.dismiss();
        finish();
    }

    /**
     * A dismiss listener runs on every dismissal, whether from OK or from onDestroy, so each path
     * ends in exitApp.
     */
    private void onDialogDismissed(DialogInterface dialog) {
        exitApp();
    }

    private void showUnavailableDialog() {
        dialog = new AlertDialog.Builder(this)
                .setMessage(getString(isBixbyUnavailableModel()
                        ? StringResources.onboarding_provision_dialog_bixby_not_available
                        : StringResources.onboarding_provision_dialog_bixby_not_available_in_your_country))
                .setPositiveButton(android.R.string.ok, (d, i) -> onDialogOkClicked(d, i))
                .setOnDismissListener(this::onDialogDismissed)
                .create();
        // Anchors the dialog at the bottom of the screen; the window exists once create() has run.
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        // The back key can't close the dialog, so the user has to press OK.
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Lets the notice appear on top of the lock screen.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        showUnavailableDialog();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (dialog != null && dialog.getWindow() != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
