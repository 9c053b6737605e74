/*
 * Shows a bottom-anchored dialog about the usage data access setting and finishes the activity
 * once the user acts on it. createDialog picks one of two dialogs depending on whether the
 * usage-stats permission is already granted. The granted form has an OK button and an inline link
 * to settings; the other form has a settings button and a cancel button. Both settings paths open
 * the usage access screen and log an analytics event. The granted form's OK or cancel also calls
 * notifyCompletion, and onDestroy dismisses the dialog if it is still showing.
 */
package com.samsung.android.bixby.onboarding.provision;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.samsung.android.bixby.agent.common.pkg.PackageUtils;
import com.samsung.android.bixby.agent.common.util.CommonUtils;
import com.samsung.android.bixby.agent.common.util.LaunchUtils;
import com.samsung.android.bixby.agent.common.util.analytics.AnalyticsUiLog;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;
import com.samsung.android.bixby.agent.commonui.widget.HyperLinkTextView;
import com.samsung.android.bixby.onboarding.LayoutResourceIds;
import com.samsung.android.bixby.onboarding.OnboardingViewIds;
import com.samsung.android.bixby.onboarding.StringResources;

import java.util.HashMap;
import java.util.Map;

public class UsageDataAccessActivity extends AppCompatActivity {
    private AlertDialog dialog;
    /**
     * Read from the launching intent in onCreate and set to -1 when the extra is absent; only
     * notifyCompletion reads it.
     */
    private int triggerSourceType;

    private void showDialog() {
        dialog = createDialog();
        // Gravity is set on the window that create() produced, before show() displays it.
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    private AlertDialog createDialog() {
        if (PackageUtils.hasUsageStatsPermission()) {
            LayoutInflater inflater = (LayoutInflater)getSystemService(LAYOUT_INFLATER_SERVICE);
            View messagePage = inflater.inflate(LayoutResourceIds.onboarding_provision_usage_data_access_dialog, null);
            HyperLinkTextView message = (HyperLinkTextView)messagePage.findViewById(OnboardingViewIds.message);
            // The string resource gets "<a>" and "</a>" as its two format arguments, and the link
            // action set next opens settings with the enabled status.
            message.setText(getString(StringResources.onboarding_provision_usage_data_access_dialog_enabled_message,
                    "<a>", "</a>"));
            message.setHyperLinkAction(this::onEnableSettingsClick);
            return new AlertDialog.Builder(this)
                    .setView(messagePage)
                    .setPositiveButton(android.R.string.ok, this::onEnabledConfirmed)
                    .setOnCancelListener(this::onEnabledDismissed)
                    .create();
        } else {
            return new AlertDialog.Builder(this)
                    .setMessage(getString(StringResources.onboarding_provision_usage_data_access_dialog_disabled_message))
                    .setPositiveButton(StringResources.onboarding_provision_usage_data_access_dialog_button_settings,
                            this::onDisabledSettingsClick)
                    .setNegativeButton(android.R.string.cancel, this::onDisabledCancelled)
                    .setOnCancelListener(this::onDisabledDismissed)
                    .create();
        }
    }

    private Map<String, String> buildUsageData(boolean isEnabled) {
        Map<String, String> eventData = new HashMap<>();
        // isEnabled records which dialog form led to settings: true from the granted form's link,
        // false from the other form's settings button.
        String usageStatsValue = isEnabled ? "Turned on" : "Turned off";
        eventData.put("Usage data access settings status", usageStatsValue);
        return eventData;
    }

    private void openUsageAccessSettings(Context context, boolean isEnabled) {
        // First tries the usage access screen scoped to this package through a package: URI; if
        // that cannot start, it falls back to the general usage access screen.
        boolean started = LaunchUtils.startActivity(context,
                new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS, Uri.fromParts("package", context.getPackageName(), null)));
        if (!started) {
            LaunchUtils.startActivity(context, new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS));
        }

        // UI analytics
        logEvent("1046", buildUsageData(isEnabled));
        // Finishes right after launching settings, without calling notifyCompletion, so neither
        // settings path reports completion.
        finish();
    }

    private void onEnableSettingsClick() {
        openUsageAccessSettings(this, true);
    }

    private void onEnabledConfirmed(DialogInterface dialog, int which) {
        // UI analytics
        logEvent("1044", null);

        // Only the granted form reports completion; the other form's cancel and back paths just
        // finish.
        notifyCompletion();
        finish();
    }

    /**
     * A back press or an outside touch, which showDialog allows, cancels the dialog and lands
     * here; this is handled like OK but without the analytics event.
     */
    private void onEnabledDismissed(DialogInterface dialog) {
        notifyCompletion();
        finish();
    }

    private void onDisabledSettingsClick(DialogInterface dialog, int which) {
        openUsageAccessSettings(this, false);
    }

    private void onDisabledCancelled(DialogInterface dialog, int which) {
        finish();
    }

    private void onDisabledDismissed(DialogInterface dialog) {
        finish();
    }

    private void logEvent(String event, Map<String, String> eventData) {
        // Every event is logged under the same screen id with the device country ISO; eventData is
        // null for the OK event.
        AnalyticsUiLog.logEventFull("119", null,
                event, DeviceInfoUtils.getCountryIso(), eventData);
    }

    private void notifyCompletion() {
        // Trigger source 11 skips the request; any other value, including -1 for a missing extra,
        // sends it.
        if (triggerSourceType == 11) {
            return;
        }
        CommonUtils.sendEpdRequest(this, false, 0L, 14);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before content is set; this activity sets no content
        // view and shows only the dialog.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        Intent intent = getIntent();
        triggerSourceType = intent.getIntExtra("bixby_trigger_source_type", -1);

        showDialog();
    }

    @Override
    protected void onDestroy() {
        // A dialog that is still showing, as after the settings link, which finishes without
        // dismissing it, is dismissed here so its window does not outlive the activity.
        if (dialog != null && dialog.getWindow() != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }

        super.onDestroy();
    }
}
