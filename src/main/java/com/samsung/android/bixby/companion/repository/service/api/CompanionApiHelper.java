/*
 * Keeps a preference record of whether the user's device was registered with the settings service
 * and which locale and country code it carried, and uses it to pick the remote call that
 * setDeviceForMarketCompletable returns: create when no record exists, update when the language or
 * country code has changed, and an immediate completion otherwise. The record is written only in
 * doOnComplete, so a failed call leaves it as it was and the next call tries again.
 */
package com.samsung.android.bixby.companion.repository.service.api;

import android.text.TextUtils;

import com.samsung.android.bixby.companion.BixbyCompanion;
import com.samsung.android.bixby.companion.repository.pref.BixbyUtil;
import com.samsung.android.bixby.companion.repository.pref.NetUtils;
import com.samsung.android.bixby.companion.repository.pref.PrefsUtils;
import com.samsung.android.bixby.companion.repository.service.ServiceAccessor;
import com.samsung.android.bixby.companion.repository.service.user.DeviceRepository;
import com.samsung.android.bixby.bridge.LogBridge;

import io.reactivex.Completable;

public class CompanionApiHelper {

    public static boolean isDeviceCreated() {
        return PrefsUtils.getBoolean("companion_user_device", "companion_create_device");
    }

    static void setDeviceCreated(boolean isCreated) {
        PrefsUtils.putBoolean("companion_user_device", "companion_create_device", isCreated);
    }

    static void resetDeviceRecord() {
        setDeviceCreated(false);
        saveDeviceRecord("", "");
    }

    static void setDeviceRecord(String language, String CSC) {
        setDeviceCreated(true);
        saveDeviceRecord(language, CSC);
    }

    static void saveDeviceRecord(String language, String CSC) {
        PrefsUtils.putString("companion_user_device", "companion_update_device_latest_language", language);
        PrefsUtils.putString("companion_user_device", "companion_update_device_recorded_country_code", CSC);
    }

    /**
     * TextUtils.equals treats two nulls as equal; a recorded "en-US" against a current "ko-KR"
     * returns false, which selects the update path.
     */
    public static boolean isDeviceUpdated() {
        String recordedLang = PrefsUtils.getString("companion_user_device", "companion_update_device_latest_language");
        String currentLang = BixbyUtil.getBixbyLocale();
        String recordedCSC = PrefsUtils.getString("companion_user_device", "companion_update_device_recorded_country_code");
        String currentCSC = NetUtils.getCountryCode();
        LogBridge.info("CompanionApiHelper", "isDeviceUpdated(), recordedLanguage : " + recordedLang + ", currentLanguage : " + currentLang + ", recordedCountryCode : " + recordedCSC + ", currentCountryCode : " + currentCSC);
        return TextUtils.equals(recordedLang, currentLang) && TextUtils.equals(recordedCSC, currentCSC);
    }

    public static Completable setDeviceForMarketCompletable(String serviceId, boolean resetCreation) {
        LogBridge.debug("CompanionApiHelper", "setDeviceForMarketCompletable(" + serviceId + ", " + resetCreation + ")");
        if (TextUtils.isEmpty(BixbyCompanion.getServiceId())) {
            LogBridge.info("CompanionApiHelper", "setDeviceForMarketCompletable: Empty serviceId!");
            return Completable.error(new IllegalStateException("Empty serviceId"));
        }

        // The country code is read once and used for both the request and the stored record, while
        // the locale is only read when the call completes.
        DeviceRepository settingsService = ServiceAccessor.getSettingsService();
        String CSC = NetUtils.getCountryCode();

        // This reset runs as soon as the method is called, before anything subscribes, and it
        // decides which branch below is chosen.
        if(resetCreation) {
            resetDeviceRecord();
        }

        if (!isDeviceCreated()) {
            return settingsService.createUserDevice(serviceId, CSC)
                    .doOnComplete(() -> setDeviceRecord(BixbyUtil.getBixbyLocale(), CSC));
        } else if (!isDeviceUpdated()) {
            return settingsService.updateUserDevice(serviceId, CSC)
                    // device config not found 에러 발생시 로컬에 기록한 데이터를 false 로 하여 재 시도
                    .onErrorResumeNext(throwable -> {
                        String errorMessage = throwable.getMessage();
                        LogBridge.info("CompanionApiHelper", "updateUserDeviceCompletable error message:" + errorMessage);
                        // Other errors pass through unchanged; after the fallback create succeeds,
                        // the doOnComplete below sets the created flag back to true.
                        if(errorMessage != null && errorMessage.contains("device config not found")) {
                            CompanionApiHelper.setDeviceCreated(false);
                            return settingsService.createUserDevice(serviceId, CSC);
                        }
                        return Completable.error(throwable);
                    })
                    .doOnComplete(() -> setDeviceRecord(BixbyUtil.getBixbyLocale(), CSC));
        }
        return Completable.complete();
    }
}
