/*
 * Shows a confirmation dialog pinned to the bottom of the screen, and only when the launching
 * intent carries the extra "mode" equal to "pwrkey"; otherwise the activity just finishes. The
 * positive button hands off to the provisioning action. Cancel, back, a tap outside the dialog,
 * and the home or recents keys each finish the activity and call restoreSetupState. The home-key
 * receiver is registered in onCreate before the dialog appears and is unregistered in onDestroy,
 * so it covers the whole time the dialog is visible.
 */
package com.samsung.android.bixby.onboarding.provision;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.CommonUtils;
import com.samsung.android.bixby.agent.common.util.LaunchUtils;
import com.samsung.android.bixby.agent.common.util.PowerKeyMappingUtils;
import com.samsung.android.bixby.onboarding.StringResources;

import java.util.Locale;

public class ProvisionPopupActivity extends Activity {

    private AlertDialog popupDialog;
    /**
     * Only close-system-dialog broadcasts whose "reason" extra is "homekey" or "recentapps" end
     * the popup, and they are handled like a cancel; broadcasts with any other reason leave it
     * open.
     */
    private BroadcastReceiver homeKeyReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(intent.getAction())
                    && ("homekey".equals(intent.getStringExtra("reason"))
                    || "recentapps".equals(intent.getStringExtra("reason")))) {
                LogModule.OnBoarding.info("ProvisionPopupActivity", "Home key or recent event");
                finish();
                restoreSetupState();
            }
        }
    };

    /**
     * Of the dialog's exits, only the positive button skips restoreSetupState; each of the other
     * listeners restores state.
     */
    private AlertDialog createPowerKeyDialog() {
        return new AlertDialog.Builder(this)
                .setTitle(StringResources.onboarding_provision_power_key_popup_title)
                .setMessage(StringResources.onboarding_provision_power_key_popup_message)
                .setPositiveButton(StringResources.onboarding_provision_power_key_popup_positive_text,
                        (dialog, which) -> onStartProvisionClicked(dialog, which))
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> onCancelClicked(dialog, which))
                .setOnCancelListener(dialog -> onPopupDismissed(dialog))
                .setOnKeyListener((dialog, keyCode, event) -> onPopupKey(dialog, keyCode, event))
                .create();
    }

    /**
     * This path does not restore state: it dismisses the dialog, finishes, then starts the
     * provisioning action.
     */
    private void onStartProvisionClicked(DialogInterface dialog, int which) {
        dialog.dismiss();
        finish();

        Intent intent = new Intent("com.samsung.android.bixby.onboarding.action.START_PROVISION");
        // CLEAR_TASK only takes effect together with NEW_TASK; combined, they clear any existing
        // task of the target before it starts.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        LaunchUtils.startActivity(this, intent);
    }

    private void onCancelClicked(DialogInterface dialog, int which) {
        dialog.dismiss();
        finish();
        restoreSetupState();
    }

    /**
     * Cancel also covers a tap outside the dialog, because showPowerKeyPopup enables
     * setCanceledOnTouchOutside.
     */
    private void onPopupDismissed(DialogInterface dialog) {
        dialog.dismiss();
        finish();
        restoreSetupState();
    }

    /**
     * Only the back key is consumed, and it restores state here; returning false for other keys
     * leaves them to the dialog's default handling.
     */
    private boolean onPopupKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dialog.dismiss();
            finish();
            restoreSetupState();
            return true;
        }
        return false;
    }

    /**
     * A null locale is ignored. CommonUtils.setLocale runs only when language tags differ: for
     * example, a current "en-US" and a requested "en-US" are skipped.
     */
    private void applyLocale(Locale locale) {
        if (locale == null) {
            return;
        }
        Locale currentLocale = getResources().getConfiguration().getLocales().get(0);
        if (!currentLocale.toLanguageTag().equals(locale.toLanguageTag())) {
            CommonUtils.setLocale(this, locale);
        }
    }

    /**
     * Shared by every exit except the positive button.
     */
    private void restoreSetupState() {
        PowerKeyMappingUtils.setPowerKeyMapping(this, 1);
        PowerKeyMappingUtils.sendPowerKeyMenuValue(this, false);
    }

    /**
     * An absent "mode" extra also finishes, because equals is called on the constant. Finishing
     * here shows no dialog and leaves setup state untouched.
     */
    private void showPowerKeyPopup() {
        Intent intent = getIntent();
        if (intent == null) {
            finish();
        } else if (!"pwrkey".equals(intent.getStringExtra("mode"))) {
            finish();
        } else {
            popupDialog = createPowerKeyDialog();
            popupDialog.getWindow().setGravity(Gravity.BOTTOM);
            popupDialog.setCanceledOnTouchOutside(true);
            popupDialog.show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window flags are set, and the locale applied, before the dialog is built, so the dialog
        // is created after any locale change.
        requestWindowFeature(1);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Lets the activity's window appear over the lock screen.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        applyLocale(Locale.getDefault());

        // Registered before showPowerKeyPopup, so home or recents presses while the dialog is up
        // are caught.
        IntentFilter intentFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        registerReceiver(homeKeyReceiver, intentFilter);

        showPowerKeyPopup();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // A dialog still showing is dismissed here so its window is not left attached after the
        // activity is destroyed.
        if (popupDialog != null) {
            if (popupDialog.getWindow() != null && popupDialog.isShowing()) {
                popupDialog.dismiss();
                popupDialog = null;
            }
        }

        // Clearing the field after unregistering keeps the receiver from being unregistered a
        // second time.
        if (homeKeyReceiver != null) {
            unregisterReceiver(homeKeyReceiver);
            homeKeyReceiver = null;
        }
    }
}
