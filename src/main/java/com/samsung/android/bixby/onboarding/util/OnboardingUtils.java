/*
 * Static helpers for the onboarding flow that pass work to shared agent services. They cover push
 * consent and the marketing-consent lookup through PushManager, locale and country formatting, and
 * the choice of a network warning string. They also make grant, allow and revoke calls on the
 * session and launch a quick command job. Analytics events are gated by region. The class keeps no
 * state, and each call reads the services fresh.
 */
package com.samsung.android.bixby.onboarding.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Process;

import com.samsung.android.bixby.agent.common.contract.ServiceJobType;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.push.PushManager;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;
import com.samsung.android.bixby.agent.common.util.LaunchUtils;
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;
import com.samsung.android.bixby.agent.common.util.provision.SettingsDataManager;
import com.samsung.android.bixby.agent.data.companion.ServiceLocator;
import com.samsung.android.bixby.onboarding.ApplicationContextHolder;
import com.samsung.android.bixby.onboarding.StringResources;
import com.samsung.android.bixby.onboarding.provisioning.ModelProvider;

import java.util.Locale;
import java.util.Map;
import java.util.Optional;

public class OnboardingUtils {


    // set push data agreement.
    public static void setPushAgreement(Context context, boolean onOff) {
        PushManager.getInstance().update(context, null, onOff);
    }

    public static void resetPush() {
        PushManager.getInstance().start();
    }

    /**
     * With no latest terms entry for the marketing key, the callback fires at once on the caller's
     * thread with false and 0L and no listener is registered. Otherwise the result comes later
     * from PushManager through a listener tied to the application context.
     */
    public static void loadMarketingReceiving(PushManager.PushCallback callback) {
        if (ProvisionDataManager.getLatestTnc("MarketingReceivingInfo") == null) {
            callback.onResult(false, 0L);
            return;
        }

        PushManager.getInstance().registerListener(ApplicationContextHolder.getAppContext(), callback);
    }

    public static Locale getLocale(Activity activity) {
        // Entry 0 of the configuration's locale list is the user's top preferred locale, which is
        // not necessarily the JVM default.
        return activity.getResources().getConfiguration().getLocales().get(0);
    }

    public static String getBixbyLocale() {
        return SettingsDataManager.getStringPreference("bixby_locale");
    }

    public static String getDisplayCountry(Context context, String countryCode) {

        // An empty language with only a region gives a country-only Locale, so "US" shown in an
        // English locale gives "United States".
        Locale countryFromCode = new Locale("", countryCode);

        // A null context localizes the name to the JVM default locale instead.
        return context == null ? countryFromCode.getDisplayCountry() : countryFromCode.getDisplayCountry(context.getResources().getConfiguration().getLocales().get(0));
    }

    public static String toLocaleTag(Locale locale) {
        // Only language and country are kept, so script and variant are dropped: Locale("en",
        // "US") gives "en-US".
        return String.format("%s-%s", locale.getLanguage(), locale.getCountry());
    }

    public static int getNetworkCheckMessageId(Context context) {

        // Wi-Fi state matters only for untrusted devices. A trusted device always gets the generic
        // message.
        if (DeviceInfoUtils.isTrustedDevice()) {
            return StringResources.onboarding_provision_intro_check_network_connection;
        } else {
            if (DeviceInfoUtils.isWifiConnected(context)) {
                return StringResources.onboarding_provision_intro_check_wifi_for_unknown_network;
            } else {
                return StringResources.onboarding_provision_intro_check_network_for_unknown_network;
            }
        }
    }

    public static void startUserDataSync() {
        // stopUserDataSync revokes with the same code and the same cached provision value, so the
        // two calls pair up.
        ServiceLocator.getSession().grantSystemPermission(103, ProvisionDataManager.getCachedProvisionValue());
    }

    public static void requestUserDataUpdate() {
        ServiceLocator.getSession().allowSystemPermission(101, ProvisionDataManager.getCachedProvisionValue());
    }

    public static void insertQuickCommandData(Context context) {
        Intent intent = new Intent("com.samsung.android.bixby.assistanthome.action.INSERT_QUICKCOMMAND_DATA");
        LaunchUtils.startJobServiceWithIntent(context, ServiceJobType.QUICK_COMMAND_DATA, intent);
    }

    public static boolean isRestrictedEnvironment() {
        // FIRST_APPLICATION_UID is 10000. A system uid such as 1000 is unrestricted outside China,
        // while an app uid such as 10123 is restricted everywhere.
        return DeviceInfoUtils.isChinaRegion() || Process.myUid() >= Process.FIRST_APPLICATION_UID;
    }

    public static void stopUserDataSync() {
        ServiceLocator.getSession().revokeSystemPermission(103, ProvisionDataManager.getCachedProvisionValue());
    }

    public static void runOnUi(Activity activity, Runnable runnable) {
        // A null activity makes this a no-op. runOnUiThread runs the task at once if the caller is
        // already on the UI thread, and posts it otherwise.
        Optional.ofNullable(activity).ifPresent(activity_ -> activity_.runOnUiThread(runnable));
    }

    public static void sendEvent(String eventCode) {
        // Null params still pass through the same China gate.
        sendEventWithData(eventCode, null);
    }

    public static void sendEventWithData(String eventCode, Map<String, String> data) {
        // In the China region only first-time users' events are sent, and all others are dropped
        // after a log line. Outside China every event is forwarded.
        if (DeviceInfoUtils.isChinaRegion() && !ModelProvider.getModel().isFirstTimeUser()) {
            LogModule.OnBoarding.info("OnBoardingUtils", "Security for China device is not agreed");
            return;
        }

        ServiceLocator.getCache().logEventWithParams(eventCode, data);
    }
}
