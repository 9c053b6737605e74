/*
 * Runs the reset flow. A click on the remove button checks the network and opens a confirm dialog,
 * and OK starts the account manager intent for a result. A RESULT_OK result disables the button,
 * shows progress and asks the presenter to reset. The presenter answers through the view
 * callbacks: success shows a dialog that sends the reset broadcast on OK, while a failure dialog
 * or the device-in-use toast re-enables the button.
 */
package com.samsung.android.bixby.settings.privacy;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.samsung.android.bixby.agent.common.samsungaccount.SaHelper;
import com.samsung.android.bixby.agent.common.util.analytics.AnalyticsUiLog;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;
import com.samsung.android.bixby.resources.LayoutIds;
import com.samsung.android.bixby.resources.StringResources;
import com.samsung.android.bixby.resources.ViewIds;
import com.samsung.android.bixby.settings.base.SettingsBaseActivity;

/**
 * ResetBixbyActivity
 * <p>
 * Screen that lets the user remove Bixby data and reset Bixby.
 */
public class ResetBixbyActivity extends SettingsBaseActivity implements ResetBixbyView, View.OnClickListener {
    /**
     * Request code matched in onActivityResult to recognise the account manager result.
     */
    private static final int DELETE_DEVICE_REQUEST = 5002;
    /**
     * Holds only the most recently shown dialog; each dialog method overwrites it.
     */
    AlertDialog dialog;
    TextView descriptionView;
    ProgressBar progressBar;
    ResetBixbyPresenter presenter;
    Button removeButton;

    /**
     * OK on the confirm dialog hands off to the account manager screen.
     */
    private void onRemoveConfirmed(DialogInterface dialog, int which) {
        startRemoveActivity();
    }

    /**
     * Dismissing the failure dialog re-enables the button so the user can try again.
     */
    private void onRetryDismissed(DialogInterface dialog, int which) {
        dialog.dismiss();
        removeButton.setEnabled(true);
    }

    /**
     * The broadcast is sent before the dialog is dismissed.
     */
    private void onSuccessConfirmed(DialogInterface dialog, int which) {
        presenter.sendResetBroadcast(this);
        dialog.dismiss();
    }

    @Override
    public void showDeviceInUseError() {
        Toast
                .makeText(this, getString(StringResources.settings_reset_bixby_delete_requested_already_registered),
                        Toast.LENGTH_SHORT).show();
        // Re-enables the button that showProgress disabled.
        removeButton.setEnabled(true);
    }

    public void showConfirmDialog() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        // Title is the reset-title template formatted with the Bixby category name, the same text
        // onCreate builds.
        dialog.setTitle(
                String.format(
                        getString(StringResources.settings_privacy_reset_bixby_title),
                        getString(StringResources.settings_privacy_pref_category_bixby)));
        dialog.setMessage(StringResources.settings_reset_bixby_remove_confirm_dialog_msg);
        dialog.setPositiveButton(StringResources.settings_common_ok, (dialog1, which) -> onRemoveConfirmed(dialog1, which));
        dialog.setNegativeButton(StringResources.settings_reset_bixby_remove_confirm_dialog_cancel, (dialog12, which) -> dialog12.dismiss());
        this.dialog = dialog.create();
        // Tapping outside only closes the dialog; nothing is started.
        this.dialog.setCanceledOnTouchOutside(true);
        this.dialog.show();
    }

    public void startRemoveActivity() {
        Intent intent = SaHelper.getAccountManagerIntent();

        startActivityForResult(intent, DELETE_DEVICE_REQUEST);
    }

    @Override
    public void hideLoading() {
        progressBar.setVisibility(View.INVISIBLE);
    }

    /**
     * Disables the button while the reset runs so a second flow cannot be started.
     */
    public void showProgress() {
        removeButton.setEnabled(false);
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void showResetFailure() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle(StringResources.settings_reset_bixby_delete_requested_failed_title);
        dialog.setMessage(StringResources.settings_reset_bixby_delete_requested_failed_descripton);
        dialog.setPositiveButton(StringResources.settings_common_ok, (dialog1, which) -> onRetryDismissed(dialog1, which));
        // Cancelling the failure dialog re-enables the button too, so every way out of it does.
        dialog.setOnCancelListener(dialog1 -> removeButton.setEnabled(true));
        this.dialog = dialog.create();
        this.dialog.setCanceledOnTouchOutside(true);
        this.dialog.show();
    }

    @Override
    protected int getLayoutRes() {
        return LayoutIds.settings_reset_bixby_activity;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as a cancelled account screen, does nothing, and the button stays
        // enabled because showProgress never ran.
        if (requestCode == DELETE_DEVICE_REQUEST && resultCode == RESULT_OK) {
            showProgress();
            presenter.resetBixby(this);
        }
    }

    @Override
    public void onClick(View v) {
        // Without a network only a toast is shown, but the click event is logged in either case.
        if (v.getId() == ViewIds.remove_data_btn){
            if (!DeviceInfoUtils.isNetworkAvailable(this)) {
                Toast.makeText(this, StringResources.settings_voice_wakeup_could_not_connect_to_network,
                        Toast.LENGTH_LONG).show();
            } else {
                showConfirmDialog();
            }
            AnalyticsUiLog.logScreenEvent("682", "6821");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = String.format(getString(
                StringResources.settings_privacy_reset_bixby_title),
                getString(StringResources.settings_privacy_pref_category_bixby));
        setupExtendedAppBar(title);

        presenter = new ResetBixbyPresenter();
        // Attached right after creation; onDestroy detaches it.
        presenter.attachView(this);

        removeButton = findViewById(ViewIds.remove_data_btn);
        removeButton.setText(title);
        removeButton.setOnClickListener(this);

        descriptionView = findViewById(ViewIds.reset_description);
        progressBar = findViewById(ViewIds.reset_progress);
        // INVISIBLE keeps the bar's space in the layout so the other views do not shift when it
        // appears.
        progressBar.setVisibility(View.INVISIBLE);

        // The three description paragraphs are joined with a blank line between each.
        String descriptionAll =
                getString(StringResources.settings_reset_bixby_remove_data_and_reset_bixby_des1) + "\n\n"
                        + getString(StringResources.settings_reset_bixby_remove_data_and_reset_bixby_des2) + "\n\n"
                        + getString(StringResources.settings_reset_bixby_remove_data_and_reset_bixby_des3);
        descriptionView.setText(descriptionAll);
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsUiLog.logScreenOnly("682");
    }

    @Override
    public void showResetSuccess() {
        AnalyticsUiLog.logScreenEvent("682", "6822");
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle(StringResources.settings_reset_bixby_delete_requested_success_title);
        dialog.setMessage(StringResources.settings_reset_bixby_delete_requested_success_descripton);
        dialog.setPositiveButton(StringResources.settings_common_ok,
                (dialog1, which) -> onSuccessConfirmed(dialog1, which));
        // Neither back nor an outside tap can close the success dialog, so OK, which sends the
        // reset broadcast, is the only way out.
        dialog.setCancelable(false);
        this.dialog = dialog.create();
        this.dialog.setCanceledOnTouchOutside(false);
        this.dialog.show();
    }
}
