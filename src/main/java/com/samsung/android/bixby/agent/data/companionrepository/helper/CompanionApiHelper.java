/*
 * Keeps the server-side user device in step with the Bixby locale and the network country code,
 * and tracks progress in the companion_user_device preferences. setDeviceForMarketCompletable
 * reads those preferences to choose between creating the device, updating it, or doing nothing.
 * After a request succeeds, it writes back the locale and country it sent. If the created flag is
 * false, the next call creates the device. If the flag is true but the language or country
 * differs, the next call updates it; if both match, nothing is sent.
 */
package com.samsung.android.bixby.agent.data.companionrepository.helper;

import android.text.TextUtils;

import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.common.util.datamanager.ProvisionDataManager;
import com.samsung.android.bixby.agent.data.common.utils.BixbyUtil;
import com.samsung.android.bixby.agent.data.common.utils.NetUtils;
import com.samsung.android.bixby.agent.data.common.utils.PrefUtils;
import com.samsung.android.bixby.agent.data.companionrepository.InjectionCompanion;
import com.samsung.android.bixby.agent.data.companionrepository.user.IUserDataSource;

import io.reactivex.Completable;

public class CompanionApiHelper {
    /**
     * Creates or updates the user device with the given locale and the current country code,
     * unless the recorded state is already up to date.
     */
    public static Completable setDeviceForMarketCompletable(String locale, boolean isForceFlag) {
        Log.Repository.d("CompanionApiHelper", "setDeviceForMarketCompletable(" + locale + ", " + isForceFlag + ")");
        // With no provisioned service id, the method returns a failed Completable and touches
        // neither the repository nor the preferences.
        if (TextUtils.isEmpty(ProvisionDataManager.getServiceId())) {
            Log.Repository.i("CompanionApiHelper", "setDeviceForMarketCompletable: Empty serviceId!");
            return Completable.error(new IllegalStateException("Empty serviceId"));
        }

        final IUserDataSource userRepository = InjectionCompanion.provideUserRepository();
        // The country code is read once here, so the request and the saved value always agree.
        String currentCountryCode = NetUtils.getCountryCode();

        // if isForceFlag is true, clear the recorded state so the device is created again
        if (isForceFlag) {
            // This clear happens at once, before anything subscribes to the returned Completable.
            clearSettingDevice();
        }

        // Preferences are written only in doOnComplete. If the create fails or is never
        // subscribed, the flag stays false and the next call tries the create again.
        if (!isDeviceCreated()) {
            return userRepository.createUserDeviceCompletable(locale, currentCountryCode)
                    .doOnComplete(() -> completeSettingDevice(locale, currentCountryCode));
        } else if (!isDeviceUpdated()) {
            return userRepository.updateUserDeviceCompletable(locale, currentCountryCode)
                    .onErrorResumeNext(e -> {
                        String errorMessage = e.getMessage();
                        Log.Repository.i("CompanionApiHelper", "updateUserDeviceCompletable error message:" + errorMessage);
                        // When the server has no device config, the flag is reset before the
                        // create is sent. If that create then fails, the next call takes the
                        // create path. Any other error passes through unchanged.
                        if (errorMessage != null && errorMessage.contains("device config not found")) {
                            setDeviceCreated(false);
                            return userRepository.createUserDeviceCompletable(locale, currentCountryCode);
                        }
                        return Completable.error(e);
                    })
                    .doOnComplete(() -> completeSettingDevice(locale, currentCountryCode));
        } else {
            // Created, and the language and country both match, so no request is made.
            return Completable.complete();
        }
    }

    public static boolean isDeviceCreated() {
        return PrefUtils.getBoolean("companion_user_device", "companion_create_device");
    }

    /**
     * The language is compared with BixbyUtil.getBixbyLocale(), not with a caller's argument. For
     * example, recorded "en-US"/"US" against current "ko-KR"/"US" returns false, which triggers an
     * update.
     */
    public static boolean isDeviceUpdated() {
        String recordedLanguage = PrefUtils.getString("companion_user_device", "companion_update_device_latest_language");
        String currentLanguage = BixbyUtil.getBixbyLocale();
        String recordedCountryCode = PrefUtils.getString("companion_user_device", "companion_update_device_recorded_country_code");
        String currentCountryCode = NetUtils.getCountryCode();
        Log.Repository.i("CompanionApiHelper", "isDeviceUpdated(), recordedLanguage : " + recordedLanguage + ", currentLanguage : " + currentLanguage + ", recordedCountryCode : " + recordedCountryCode + ", currentCountryCode : "+ currentCountryCode);
        return TextUtils.equals(recordedLanguage, currentLanguage)
                && TextUtils.equals(recordedCountryCode, currentCountryCode);
    }

    public static void setDeviceCreated(boolean isCreated) {
        PrefUtils.saveBoolean("companion_user_device", "companion_create_device", isCreated);
    }

    public static void setDeviceUpdated(String language, String countryCode) {
        PrefUtils.saveString("companion_user_device", "companion_update_device_latest_language", language);
        PrefUtils.saveString("companion_user_device", "companion_update_device_recorded_country_code", countryCode);
    }

    /**
     * Afterwards isDeviceCreated returns false, so the next call creates the device.
     */
    public static void clearSettingDevice() {
        setDeviceCreated(false);
        setDeviceUpdated("", "");
    }

    /**
     * Saves the created flag together with the values that were sent, so a later call with the
     * same language and country skips the request.
     */
    public static void completeSettingDevice(String language, String countryCode) {
        setDeviceCreated(true);
        setDeviceUpdated(language, countryCode);
    }
}
