/*
 * Broadcast receiver that resets companion server state when the country, language or endpoints
 * change. Each case clears prefs and services to a different depth, re-registers the device with a
 * language, and refetches the marketplace status. An action not matched by any case does nothing.
 */
package com.samsung.android.bixby.companion.repository;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.samsung.android.bixby.bridge.LogBridge;
import com.samsung.android.bixby.companion.repository.pref.BixbyUtil;
import com.samsung.android.bixby.companion.repository.pref.PrefsUtils;
import com.samsung.android.bixby.companion.repository.member.MemberServiceManager;
import com.samsung.android.bixby.companion.repository.memberrepository.MemberServiceMgr;
import com.samsung.android.bixby.companion.repository.service.ServiceAccessor;
import com.samsung.android.bixby.companion.repository.service.ServiceManager;
import com.samsung.android.bixby.companion.repository.service.util.CacheRefresher;
import com.samsung.android.bixby.companion.repository.service.api.CompanionApiHelper;

import java.util.ArrayList;

public class ConfigurationChangeReceiver extends BroadcastReceiver {

    private static final String TAG = "ConfigurationChangeReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        LogBridge.info(TAG, "onReceive(), action :: " + action);

        switch (action) {
            // A country change clears all prefs and resets the service manager. The device is
            // re-registered with the current Bixby locale, isForMarket false.
            case "com.samsung.android.bixby.agent.common.action.COMPANION_COUNTRY_CHANGED":
                LogBridge.info(TAG, "Country code changed");
                PrefsUtils.clearAll();
                ServiceManager.getInstance().reset();
                createDevice(BixbyUtil.getBixbyLocale(), false);
                ServiceAccessor.getPolicyService().fetchMarketplaceStatus(true);
                break;
            case "com.samsung.android.bixby.settings.action.LANGUAGE_CHANGED":
                // The language comes only from the "language" extra. When it is missing,
                // createDevice logs and skips, while the other steps still run.
                String selectedLanguage = intent.getStringExtra("language");
                LogBridge.info(TAG, "Language changed : " + selectedLanguage);
                PrefsUtils.clearAll();
                ServiceManager.getInstance().reset();
                createDevice(selectedLanguage, false);
                ServiceAccessor.getPolicyService().fetchMarketplaceStatus(true);
                break;
            case "com.samsung.android.bixby.agent.common.action.ENDPOINTS_CHANGED":
                LogBridge.info(TAG, "Endpoint changed");
                ArrayList<String> changedServers = intent.getStringArrayListExtra("changed_server_names");
                // With no list of changed servers, everything is reset. This covers caches, prefs,
                // services and both member managers, and the device is re-registered with
                // isForMarket true.
                if (changedServers == null) {
                    LogBridge.info(TAG, "Endpoint changed by Debug settings menu");
                    CacheRefresher.refreshCaches();
                    PrefsUtils.clearAll();
                    ServiceManager.getInstance().reset();
                    createDevice(BixbyUtil.getBixbyLocale(), true);
                    MemberServiceManager.getInstance().resetMemberServiceMgr();
                    MemberServiceMgr.getInstance().reset();

                } else {
                    for (String server: changedServers) {
                        LogBridge.info(TAG, "Changed server = " + server);
                    }
                    // Only the affected parts are reset here, and prefs are kept. For example,
                    // ["Provisioning"] resets only the two member managers, while ["Marketplace"]
                    // resets services and re-registers the device.
                    if (changedServers.contains("Assistant home") ||
                            changedServers.contains("Marketplace")) {
                        ServiceManager.getInstance().reset();
                        createDevice(BixbyUtil.getBixbyLocale(), true);
                    }
                    if (changedServers.contains("Provisioning")) {
                       MemberServiceManager.getInstance().resetMemberServiceMgr();
                       MemberServiceMgr.getInstance().reset();
                    }
                }
                // The status is fetched again after either branch.
                ServiceAccessor.getPolicyService().fetchMarketplaceStatus(true);
                break;
        }
    }

    private void createDevice(String language, boolean isForMarket) {
        // A null or empty language skips device creation.
        if (TextUtils.isEmpty(language)) {
            LogBridge.info(TAG,"Language value is needed for createDevice.");
            return;
        }

        // The call is fire-and-forget: the Disposable is not kept, and errors are only logged.
        CompanionApiHelper.setDeviceForMarketCompletable(language, isForMarket)
                .subscribe(() -> LogBridge.info(TAG, "callCreateDeviceAPI completed setDeviceForMarketCompletable!"),
                        error -> LogBridge.info(TAG, "setDeviceForMarketCompletable error: " +
                                error.getMessage()));
    }

}
