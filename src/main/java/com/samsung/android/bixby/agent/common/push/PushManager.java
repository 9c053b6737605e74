/*
 * Wraps one SmpTool client behind a lazily created singleton, and keeps the device dispatch token
 * in the default shared preferences. The first getInstance() call builds the client, initializes
 * it with the stored gender filter and sets up its notification channel. The instance methods then
 * forward to that client. The receivers in this package write the token through saveDispatchToken,
 * and callers read it back with getDeviceDispatchToken.
 */
package com.samsung.android.bixby.agent.common.push;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.CommonUtils;

public class PushManager {
    private final SmpTool client;

    private String getStringPref(Context context, PrefKey key, String def) {
        return getPrefs(context).getString(key.name, def);
    }

    public static PushManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * The holder class is loaded only on the first getInstance() call. JVM class initialization
     * then runs this constructor once, with the application context from ContextHolder, even if
     * several threads call at the same time.
     */
    private static class InstanceHolder {
        private static final PushManager INSTANCE = new PushManager(ContextHolder.getContext());
    }

    private SharedPreferences getPrefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static String getDeviceDispatchToken() {
        // Returns an empty string, not null, when no token has been saved yet.
        return PreferenceManager.getDefaultSharedPreferences(ContextHolder.getContext())
                .getString("token_for_device_dispatch", "");
    }

    private void updateClient(Context context, PushCallback callback, boolean disable) {
        client.setOptIn(context, callback, disable);
    }

    static void saveDispatchToken(String token) {
        // apply() writes to disk in the background, but a later read from the same preferences
        // sees the new token at once.
        PreferenceManager.getDefaultSharedPreferences(ContextHolder.getContext())
                .edit().putString("token_for_device_dispatch", token).apply();
    }

    public static void startIfNotStarted(Context context) {
        // Outside the main process this method returns without creating anything.
        if (CommonUtils.isMainProcess(context) == false) {
            LogModule.Common.info("PushManager", "Not Voice Main process !!");
            return;
        }
        // This getInstance() call is what starts the client. The first call runs the constructor,
        // and later calls return the existing instance.
        PushManager pushManager = PushManager.getInstance();
        LogModule.Common.info("PushManager", "startIfNotStarted - instance: " + pushManager);
    }

    public void start() {
        client.cancelOptInCheck();
    }

    public void registerListener(Context context, PushCallback callback) {
        client.checkOptIn(context, callback);
    }

    public io.reactivex.Completable getSession(Context context) {
        return client.clearData(context);
    }

    public String getPushToken(Context context) {
        return client.getPushToken(context);
    }

    public String getAppId(Context context) {
        return client.getPushType(context);
    }

    public enum PrefKey {
        SMP_APP_FILTER_GENDER("smp.appfilter.gender");

        public final String name;

        PrefKey(String name) {
            this.name = name;
        }
    }

    public interface PushCallback {
        void onResult(boolean success, long optTime);
    }

    public void subscribeTopic(String topic) {
        LogModule.Common.debug("PushManager", "subscribePushTopic() " + topic);
        client.subscribePushTopic(topic);
    }

    public void unsubscribeTopic(String topic) {
        LogModule.Common.debug("PushManager", "unsubscribePushTopic() " + topic);
        client.unsubscribePushTopic(topic);
    }

    public void update(Context context, PushCallback callback, boolean value) {
        LogModule.Common.info("PushManager", "update() value : " + value);
        updateClient(context, callback, value);
    }

    public void updateFilterLocale(Context context, String curLocale) {
        LogModule.Common.info("PushManager", "updateFilterBixbyLocale() : " + curLocale);
        String token = getPushToken(context);
        // isEmpty is true for both null and "", so no locale filter is sent until the client has a
        // push token.
        if (TextUtils.isEmpty(token)) {
            LogModule.Common.info("PushManager",  "ignore, token is empty");
            return;
        }

        client.updateFilterBixbyLocale(context, curLocale);
    }

    private PushManager(Context context) {
        LogModule.Common.info("PushManager", "PushManager()");
        client = new SmpTool();
        // Passes null when no gender filter has been stored, because null is the default handed to
        // getStringPref.
        client.initialize(context, getStringPref(context, PrefKey.SMP_APP_FILTER_GENDER, null));
        client.setNotificationChannel(context);
    }
}
