/*
 * Reacts to broadcasts about country, language, endpoint and configuration changes by clearing
 * preferences, resetting cached service instances and registering the device again. onReceive
 * dispatches on the intent action, and most branches end in createDevice, which sends the locale
 * to the companion API asynchronously and only logs the outcome. register does the startup
 * registration. It does nothing outside the main process, and on shop demo devices it waits for a
 * token refresh first. In the reset branches, the preference clear and the service reset always
 * come before createDevice.
 */
package com.samsung.android.bixby.agent.data;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.push.PushManager;
import com.samsung.android.bixby.agent.common.samsungaccount.SaHelper;
import com.samsung.android.bixby.agent.common.samsungaccount.listener.TokenListener;
import com.samsung.android.bixby.agent.common.util.CommonUtils;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;
import com.samsung.android.bixby.agent.data.common.utils.BixbyUtil;
import com.samsung.android.bixby.agent.data.common.utils.PreferenceHelper;
import com.samsung.android.bixby.agent.data.component.MemberServiceManager;
import com.samsung.android.bixby.agent.data.memberrepository.MemberServiceMgr;
import com.samsung.android.bixby.agent.data.promotion.Repositories;
import com.samsung.android.bixby.agent.data.promotion.SmcsManager;
import com.samsung.android.bixby.agent.data.promotion.util.McsUtils;
import com.samsung.android.bixby.agent.data.companion.CompanionServiceManager;
import com.samsung.android.bixby.agent.data.companion.ServiceLocator;
import com.samsung.android.bixby.agent.data.companion.device.CompanionApiHelper;

import java.util.ArrayList;

public class ConfigurationChangeReceiver extends BroadcastReceiver {

    private static final String TAG = "ConfigurationChangeReceiver";

    public ConfigurationChangeReceiver() {

    }

    /**
     * Registers the device for the given locale. An empty or null locale is logged and skipped,
     * and no request is made. The Completable is subscribed here, so the caller returns before the
     * request finishes, and errors only reach the log. isEndpointChanged is passed through
     * unchanged: the endpoint branches pass true and all others pass false.
     */
    static void createDevice(String bixbyLocale, boolean isEndpointChanged) {
        if (TextUtils.isEmpty(bixbyLocale)) {
            LogModule.Repository.info(TAG, "Language value is needed for createDevice.");
            return;
        }
        CompanionApiHelper.setDeviceForMarketCompletable(bixbyLocale, isEndpointChanged)
                .subscribe(() -> LogModule.Repository.info(TAG, "callCreateDeviceAPI completed setDeviceForMarketCompletable!"),
                        throwable -> LogModule.Repository.info(TAG, "setDeviceForMarketCompletable error: " + throwable.getMessage()));
    }

    /**
     * Asks the user service to reset its configuration. As in createDevice, the outcome is only
     * logged and nothing is returned to the caller.
     */
    static void resetConfiguration() {
        ServiceLocator.getUser().resetConfiguration()
                .subscribe(() -> LogModule.Repository.info(TAG, "resetConfiguration completed requestResetUserInformationCompletable!"),
                        throwable -> LogModule.Repository.info(TAG, "requestResetUserInformationCompletable error: " + throwable.getMessage()));
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        LogModule.Repository.info(TAG, "onReceive(), action :: " + action);

        switch (action) {
            case "com.samsung.android.bixby.agent.common.action.COMPANION_COUNTRY_CHANGED":
                LogModule.Repository.debug(TAG, "Country code changed -> Reset promotion data");
                // Country change: preferences are wiped and companion services rebuilt before
                // registering again with the current locale. Promotions are then refreshed and
                // notifications reset.
                PreferenceHelper.clearAll();
                CompanionServiceManager.getInstance().resetServices();

                createDevice(BixbyUtil.getBixbyLocale(), false);
                Repositories.getPromotionRepository().refresh();
                Repositories.getNotificationRepository().reset();
                break;

            case "com.samsung.android.bixby.action.SMCS_MARKETING_PUSH_ARRIVED":
                LogModule.Repository.debug(TAG, "Marketing push arrived");
                {
                    // The push request ID and payload go straight to the notification repository.
                    // Either one is null if its extra is absent.
                    String requestId = intent.getStringExtra("smp-requestID");
                    String appData = intent.getStringExtra("appData");
                    Repositories.getNotificationRepository().sendPromotionNotification(requestId, appData);
                }
                break;

            case "com.samsung.android.bixby.settings.action.LANGUAGE_CHANGED":
                // Unlike the other branches, the locale comes from the intent's "language" extra
                // rather than BixbyUtil. If that extra is missing or empty, createDevice skips
                // registration, but the resets above still run.
                String languageCode = intent.getStringExtra("language");
                LogModule.Repository.info(TAG, "Language changed : " + languageCode);
                PreferenceHelper.clearAll();
                CompanionServiceManager.getInstance().resetServices();
                createDevice(languageCode, false);
                SmcsManager.getInstance().reset();

                // The push filter locale is updated with the same language code used for
                // registration.
                PushManager.getInstance().updateFilterLocale(context, languageCode);
                break;

            case "com.samsung.android.bixby.action.RESET_CONFIGURATION":
                resetConfiguration();
                break;

            case "com.samsung.android.bixby.agent.common.action.ENDPOINTS_CHANGED":
                LogModule.Repository.info(TAG, "Endpoint changed");
                ArrayList<String> changedServerList = intent.getStringArrayListExtra("changed_server_names");
                // A null list triggers the full reset used for a country change, plus both member
                // service managers. Registration is redone with isEndpointChanged set to true.
                if (changedServerList == null) {
                    LogModule.Repository.info(TAG, "Endpoint changed by Debug settings menu");
                    PreferenceHelper.clearAll();
                    CompanionServiceManager.getInstance().resetServices();
                    createDevice(BixbyUtil.getBixbyLocale(), true);

                    MemberServiceManager.getInstance().resetMemberServiceManager();
                    MemberServiceMgr.getInstance().resetMemberServiceMgr();
                    Repositories.getPromotionRepository().refresh();
                    Repositories.getNotificationRepository().reset();
                } else {
                    changedServerList.forEach(server -> {
                        LogModule.Repository.info(TAG, "Changed server = " + server);
                    });
                    // With a list, only the affected parts are reset, and preferences are kept.
                    // For example, ["Provisioning"] resets the member managers without registering
                    // again, while ["Marketplace"] registers again but leaves the member managers
                    // alone. Names not checked here are only logged.
                    if (changedServerList.contains("Assistant home")
                            || changedServerList.contains("Marketplace")) {
                        CompanionServiceManager.getInstance().resetServices();
                        createDevice(BixbyUtil.getBixbyLocale(), true);
                    }
                    if (changedServerList.contains("Provisioning")) {
                        MemberServiceManager.getInstance().resetMemberServiceManager();
                        MemberServiceMgr.getInstance().resetMemberServiceMgr();
                    }
                }
                break;

            case "com.samsung.android.bixby.action.REGISTER_USER_DEVICE":
                createDevice(BixbyUtil.getBixbyLocale(), false);
                break;

            // After an app update, the only step is storing the new version through McsUtils.
            case Intent.ACTION_MY_PACKAGE_REPLACED:
                LogModule.Repository.info(TAG, "New package installed");
                McsUtils.updateSmcsVersion();
                break;

            // Actions not listed are ignored after being logged.
            default:
                break;
        }
    }

    /**
     * Does no receiver registration in its body. It performs the initial device registration with
     * the current locale, and only in the main process.
     */
    public static void register(Context context) {
        LogModule.Repository.info(TAG, "registerReceiver");
        if (!CommonUtils.isMainProcess(context)) {
            LogModule.Repository.info(TAG, "Skip receiver registration : Not Voice Main process !!");
            return;
        }

        // On shop demo devices, createDevice runs only from onResult. If the token request fails,
        // the device is not registered and only an error is logged.
        if (DeviceInfoUtils.isShopDemoDevice()) {
            SaHelper.requestToken(new TokenListener() {
                @Override
                public void onError(int i) {
                    LogModule.Repository.error(TAG, "Access token refresh failed");
                }

                @Override
                public void onResult() {
                    LogModule.Repository.info(TAG, "Access token refreshed");
                    createDevice(BixbyUtil.getBixbyLocale(), false);
                }
            });
        } else {
            createDevice(BixbyUtil.getBixbyLocale(), false);
        }
    }
}
