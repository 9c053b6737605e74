/*
 * Declares the wake-up settings contract and holds static helpers shared by its implementations.
 * create chooses the implementation from the installed version of the wake-up package.
 * updateSettingValue writes one boolean through a content provider addressed by buildUri.
 */
package com.samsung.android.bixby.framework.manager;

import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import com.samsung.phoebus.utils.GlobalConstant;
import com.samsung.phoebus.utils.LogHelper;

import java.util.Optional;
import java.util.Set;

public interface WakeUpSetting {
    int setSensitivity(Context context, int sensitivity);

    int setTimestamp(Context context, long timestamp);

    int setAccountWakeUp(Context context, boolean accountWakeUp);

    int setAlwaysListening(Context context, boolean AlwaysListening);

    int setAssistantWake(Context context, boolean assistantWake);

    int setLockScreenWakeUp(Context context, boolean lockScreenWakeUp);

    int setScreenOffWakeUp(Context context, boolean screenOffWakeUp);

    int setSpeakerRecognition(Context context, boolean speakerRecognition);

    int setWakeUpOption(Context context, boolean WakeUpOption, String packageName);

    int setWakeUpEnabled(Context context, boolean wakeUpEnabled);

    Bundle getSettingsBundle(Context context);

    boolean checkEnrolled(Context context, String tag);

    int setWakeUpWord(Context context, String wakeupWord);

    boolean isAlwaysOn(Context context);

    boolean isFeatureEnabled(Context context);

    String getWakeUpWord(Context context);

    WakeUpStatus getSpeakerModel(Context context, String locale);

    int getState(Context context);

    boolean isWakeUpReady(Context context);

    boolean isWakeUpActive(Context context);

    boolean isTormeVanOn(Context context);

    boolean isLanguageSupported(Context context);

    boolean isSupported(Context context);

    boolean isKwdSupported(Context context);

    boolean isLockScreenEnabled(Context context);

    boolean isSpeakerRecognitionOn(Context context);

    boolean isSpeakerSupported(Context context);

    boolean isEnrolled(Context context, String tag);

    Set<String> getEnrolledWords(Context context);

    static int updateSettingValue(Context context, String key, String value, boolean state) {
        ContentValues contentValues = new ContentValues();
        // The value argument is the column name and state is its boolean content, so value
        // "enabled" with state true writes enabled=true.
        contentValues.put(value, state ? Boolean.TRUE : Boolean.FALSE);
        int response = -1;
        try {
            // Returns the provider's updated row count, or -1 when context, key or value is null
            // or when any exception is thrown.
            response = Optional.ofNullable(context)
                    .map(Context::getContentResolver)
                    .filter(t -> key != null && value != null)
                    .map(resolver -> resolver.update(buildUri(key), contentValues, null, null))
                    .orElse(-1);

        } catch (Exception e) {
            LogHelper.exception("IWakeUpSetting", e);
        }

        return response;
    }

    static WakeUpSetting create() {
        // A missing package or null context gives version 0, which selects WakeUpSettingStore;
        // 213400000 and above selects DynamicWakeupSetting.
        if (getInstalledVersionCode(GlobalConstant.getContext()) >= 213400000) {
            return new DynamicWakeupSetting();
        }else {
            return new WakeUpSettingStore();
        }
    }

    static Uri buildUri(String path) {
        LogHelper.debug("IWakeUpSetting", "buildUri with path: " + path);
        return new Uri.Builder()
                .scheme("content")
                .authority("com.samsung.android.tormevan.setting.provider")
                .path(path)
                .build();
    }

    static long getInstalledVersionCode(Context context) {
        long versionCode = 0;
        if (context != null) {
            try {
                PackageInfo pInfo = context.getPackageManager()
                        .getPackageInfo("com.samsung.android.bixby.wakeup", 0);
                // From API 28 the long version code is read; older releases only have the int
                // field.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    versionCode = pInfo.getLongVersionCode();
                } else {
                    versionCode = pInfo.versionCode;
                }
            } catch (PackageManager.NameNotFoundException e) {
                // A missing package is logged and leaves the result at 0.
                LogHelper.error("IWakeUpSetting", e.getMessage());
            }
        }
        LogHelper.debug("IWakeUpSetting", "getInstalledWakeupVersionCode : " + versionCode);
        return versionCode;
    }
}
