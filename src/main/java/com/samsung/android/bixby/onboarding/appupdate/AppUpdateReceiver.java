/*
 * Handles three broadcasts. When this app's package is replaced, it refreshes components and
 * settings and restarts the provisioning requests, but only if a provision string exists. A cancel
 * action asks AppUpdateManager to cancel the update. A download-state action registers a
 * short-lived receiver that tracks store download states for the given event id. That receiver
 * counts in-progress packages and unregisters itself once all of them finish; it logs the event id
 * as a screen event only when the last package finishes with INSTALL_SUCCESS.
 */
package com.samsung.android.bixby.onboarding.appupdate;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import com.samsung.android.bixby.agent.common.component.ComponentManager;
import com.samsung.android.bixby.agent.common.contract.ServiceJobType;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.CommonUtils;
import com.samsung.android.bixby.agent.common.util.LaunchUtils;
import com.samsung.android.bixby.agent.common.util.analytics.AnalyticsUiLog;
import com.samsung.android.bixby.agent.common.util.appupdate.StubUtils;
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;
import com.samsung.android.bixby.agent.common.util.provision.SettingsDataManager;
import com.samsung.android.bixby.agent.common.sidekeyguide.SideKeyGuide;
import com.samsung.android.bixby.agent.data.setting.SettingSyncManager;
import com.samsung.android.bixby.onboarding.provision.util.CompanionUtils;
import com.samsung.android.bixby.onboarding.provisioning.LanguageUtils;
import com.samsung.android.bixby.onboarding.provisioning.ModelProvider;
import com.samsung.android.bixby.onboarding.util.OnboardingUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AppUpdateReceiver extends BroadcastReceiver {

    private BroadcastReceiver createDownloadStateReceiver(final String id) {
        return new BroadcastReceiver() {
            // One list per registered receiver. A package starting twice is added twice, and each
            // end state removes one occurrence.
            private final List<String> pendingPackages = new ArrayList<>();

            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent == null) {
                    return;
                }
                if (!"com.sec.android.app.samsungapps.DOWNLOAD_STATE".equals(intent.getAction())) {
                    return;
                }
                final String pkg = intent.getStringExtra("packageName");
                if (TextUtils.isEmpty(pkg)) {
                    return;
                }
                LogModule.OnBoarding.info("AppUpdateReceiver", "onReceive, " + pkg + " " +
                        intent.getStringExtra("downloadState"));
                // Other states change nothing. After INSTALL_SUCCESS, USER_CANCEL or FAILED, the
                // receiver unregisters itself from the application context once the list is empty.
                // Only an emptying INSTALL_SUCCESS logs the screen event.
                switch (intent.getStringExtra("downloadState")) {
                    case "DOWNLOAD_START":
                        pendingPackages.add(pkg);
                        break;
                    case "INSTALL_SUCCESS":
                        pendingPackages.remove(pkg);
                        if (pendingPackages.isEmpty()) {
                            context.getApplicationContext().unregisterReceiver(this);
                            AnalyticsUiLog.logScreenEvent(null, id);
                        }
                        break;
                    case "USER_CANCEL":
                    case "FAILED":
                        pendingPackages.remove(pkg);
                        if (pendingPackages.isEmpty()) {
                            context.getApplicationContext().unregisterReceiver(this);
                        }
                        break;
                }
            }
        };
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        final String action = intent.getAction();
        LogModule.OnBoarding.info("AppUpdateReceiver", "onReceive, Action : " + action);
        switch (action) {
            case Intent.ACTION_MY_PACKAGE_REPLACED:
                // The update service is stopped only when StubUtils.isMpiEnabled() is false.
                // Component state is applied in every case, even when the provision-string check
                // below returns early.
                if (!StubUtils.isMpiEnabled()) {
                    AppUpdateHelper.stopAppUpdateService(context);
                }
                new ComponentManager().applyComponentState(context, intent.getAction());
                if (!ProvisionDataManager.hasProvisionString()) {
                    LogModule.OnBoarding.info("AppUpdateReceiver", "Do nothing without service id");
                    return;
                }
                sendVersionUpdate(context);
                syncLocale();
                initOnBoarding(context);
                SettingSyncManager.initialize(context);
                // The stored voice_feedback_enable value is read and written back through
                // setIntValue.
                SettingsDataManager.setIntValue("voice_feedback_enable",
                        SettingsDataManager.getIntPreference("voice_feedback_enable"));
                refreshProvisionCache();
                requestLanguageSuperset();
                requestOnBoarding();
                SideKeyGuide.markGuideShown(context);
                break;
            case "com.samsung.android.bixby.onboarding.action.APP_UPDATE_CANCEL":
                AppUpdateManager.getInstance(context).cancelUpdate();
                break;
            case "com.samsung.android.bixby.onboarding.action.RECEIVE_DOWNLOAD_STATE":
                registerDownloadStateReceiver(context,
                        intent.getStringExtra("app_updated_event_id"));
                break;
        }
    }

    private void registerDownloadStateReceiver(Context context, String event) {
        // An empty or null event id registers nothing. Each valid call registers a new receiver on
        // the application context, which stays registered after this onReceive returns until its
        // own list empties.
        if (TextUtils.isEmpty(event)) {
            return;
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.sec.android.app.samsungapps.DOWNLOAD_STATE");
        context.getApplicationContext().registerReceiver(createDownloadStateReceiver(event), filter);
    }

    private void requestLanguageSuperset() {
        // Runs only when ProvisionDataManager reports no provision string. Success and failure are
        // both only logged.
        if (ProvisionDataManager.hasNoProvisionString()) {
            ModelProvider.getModel().requestLanguageSuperSet().subscribe(
                    () -> LogModule.OnBoarding.info("AppUpdateReceiver", "Language superset API succeeded"),
                    e -> LogModule.OnBoarding.info("AppUpdateReceiver", "Language superset API failed, " +
                            e.getMessage()));
        }
    }

    private void requestOnBoarding() {
        // Skipped when CommonUtils reports the service unavailable, or when an on-device list is
        // already stored. A failed request is only logged.
        if (!CommonUtils.isAvailable()) {
            return;
        } else if (ProvisionDataManager.getOnDeviceBixbyList() != null) {
            return;
        }
        ModelProvider.getModel().requestOnBoarding(true).subscribe(
                () -> LogModule.OnBoarding.info("AppUpdateReceiver", "requestOnBoarding successful"),
                e -> LogModule.OnBoarding.info("AppUpdateReceiver", "requestOnBoarding failed, " + e.getMessage()));
    }

    private void syncLocale() {
        final String language =
                SettingsDataManager.getStringPreference("bixby_locale");
        LogModule.OnBoarding.info("AppUpdateReceiver", "Language, " + language);
        // An empty or unsupported stored language is replaced with "en-US" from Locale.US.
        if (TextUtils.isEmpty(language) || !LanguageUtils.isLanguageSupported(language)) {
            SettingsDataManager.setLanguage(Locale.US.toLanguageTag());
        }
    }

    private void initOnBoarding(Context context) {
        OnboardingUtils.insertQuickCommandData(context);
    }

    private void refreshProvisionCache() {
        CompanionUtils.setCompanionCountry();
    }

    private void sendVersionUpdate(Context context) {
        Intent intent = new Intent();
        // The package_name extra is added only when the model's update time is positive, but the
        // version-update job starts either way.
        if (ModelProvider.getModel().getUpdateTime() > 0L) {
            intent.putExtra("package_name", "com.samsung.android.bixby.agent");
        }
        LaunchUtils.startJobServiceWithIntent(context, ServiceJobType.APP_VERSION_UPDATE, intent);
    }
}
