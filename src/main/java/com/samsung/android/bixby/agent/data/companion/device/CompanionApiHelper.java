/*
 * Keeps the server-side companion device record in step with the current Bixby locale and network
 * country code, using shared preferences as a local cache of what was last sent.
 * setDeviceForMarketCompletable chooses among creating the device, updating it, or doing nothing,
 * based on the stored created flag and a comparison of the recorded and current locale values. The
 * stored state is written only when the remote call completes, so a failed call leaves the old
 * state and the next call tries again. clearDeviceState and saveDeviceState are the only writers,
 * and both set the flag and the recorded locale together.
 */
package com.samsung.android.bixby.agent.data.companion.device;

import android.text.TextUtils;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;
import com.samsung.android.bixby.agent.data.common.utils.BixbyUtil;
import com.samsung.android.bixby.agent.data.common.utils.NetUtils;
import com.samsung.android.bixby.agent.data.common.utils.PreferenceHelper;
import com.samsung.android.bixby.agent.data.companion.ServiceLocator;
import com.samsung.android.bixby.agent.data.capsule.repository.CapsuleRepository;

import io.reactivex.Completable;

public class CompanionApiHelper {

    static final String TAG = "CompanionApiHelper";

    /**
     * Preference file name shared by the created flag and the two recorded locale keys.
     */
    private static final String DEVICE_SETTING = "companion_user_device";
    private static final String COMPANION_CREATE_DEVICE = "companion_create_device";
    private static final String COMPANION_UPDATE_DEVICE_LATEST_LANGUAGE = "companion_update_device_latest_language";
    private static final String COMPANION_UPDATE_DEVICE_RECORDED_COUNTRY_CODE = "companion_update_device_recorded_country_code";

    /**
     * Sets the flag to false and records empty values, so the next setDeviceForMarketCompletable
     * call takes the create path.
     */
    static void clearDeviceState() {
        setDeviceCreated(false);
        saveRecordedLocale("", "");
    }

    /**
     * Records the values that were sent, so isDeviceUpdated stays true until getBixbyLocale or
     * NetUtils.getCountryCode returns something else.
     */
    static void saveDeviceState(String language, String countryCode) {
        setDeviceCreated(true);
        saveRecordedLocale(language, countryCode);
    }

    public static boolean isDeviceCreated() {
        return PreferenceHelper.getBoolean(DEVICE_SETTING, COMPANION_CREATE_DEVICE);
    }

    /**
     * Returns true only when both the recorded language and the recorded country code match the
     * live values, e.g. recorded "en-US"/"US" with a current locale of "ko-KR" returns false and
     * triggers an update.
     */
    public static boolean isDeviceUpdated() {
        String recordedLanguage = PreferenceHelper.getString(DEVICE_SETTING, COMPANION_UPDATE_DEVICE_LATEST_LANGUAGE);
        String currentLanguage = BixbyUtil.getBixbyLocale();

        String recordedCountryCode = PreferenceHelper.getString(DEVICE_SETTING, COMPANION_UPDATE_DEVICE_RECORDED_COUNTRY_CODE);
        String currentCountryCode = NetUtils.getCountryCode();

        LogModule.Repository.info(TAG, "isDeviceUpdated(), recordedLanguage : " + recordedLanguage + ", currentLanguage : " + currentLanguage
                + ", recordedCountryCode : " + recordedCountryCode + ", currentCountryCode : " + currentCountryCode);

        // TextUtils.equals treats two nulls as equal, so a key that was never written matches a
        // live value that is also null.
        return TextUtils.equals(recordedLanguage, currentLanguage)
                && TextUtils.equals(recordedCountryCode, currentCountryCode);
    }

    static void setDeviceCreated(boolean created) {
        PreferenceHelper.putBoolean(DEVICE_SETTING, COMPANION_CREATE_DEVICE, created);
    }

    public static Completable setDeviceForMarket(String language) {
        return setDeviceForMarketCompletable(language, false);
    }

    /**
     * The branch is chosen and the preferences are read (and cleared, when reset is requested) at
     * call time, not at subscription; only the network call and saveDeviceState wait for a
     * subscriber.
     */
    public static Completable setDeviceForMarketCompletable(String language, boolean resetDeviceSettingData) {
        LogModule.Repository.debug(TAG, "setDeviceForMarketCompletable(" + language + ", " + resetDeviceSettingData + ")");

        // Without a cached provision value, the error is returned inside the Completable rather
        // than thrown, so callers see it through onError and no preference is touched.
        if (TextUtils.isEmpty(ProvisionDataManager.getCachedProvisionValue())) {
            LogModule.Repository.info(TAG, "setDeviceForMarketCompletable: Empty serviceId!");
            return Completable.error(new IllegalStateException("Empty serviceId"));
        }

        CapsuleRepository capsuleRepository = ServiceLocator.getUser();
        // The country code is read once, so the value sent to the server is the same value
        // saveDeviceState records.
        String countryCode = NetUtils.getCountryCode();

        if (resetDeviceSettingData) {
            clearDeviceState();
        }

        // A missing created flag always means create, whatever the recorded locale says.
        if (!isDeviceCreated()) {
            return capsuleRepository.createUserDevice(language, countryCode)
                    .doOnComplete(() -> saveDeviceState(language, countryCode));
        }

        if (!isDeviceUpdated()) {
            return capsuleRepository.updateUserDevice(language, countryCode)
                    .onErrorResumeNext(throwable -> {
                        String errorMessage = throwable.getMessage();
                        LogModule.Repository.info(TAG, "updateUserDeviceCompletable error message:" + errorMessage);

                        // The error is recognised only by this substring in the message; any other
                        // failure, or one with no message, is passed on unchanged.
                        boolean deviceConfigNotFound = errorMessage != null
                                && errorMessage.contains("device config not found");

                        // The server no longer knows this device, so create it again
                        if (deviceConfigNotFound) {
                            // The flag is cleared before the retry, so if the re-create also
                            // fails, the next call goes straight to the create path; if it
                            // succeeds, the doOnComplete below sets the flag again.
                            setDeviceCreated(false);
                            return capsuleRepository.createUserDevice(language, countryCode);
                        } else {
                            return Completable.error(throwable);
                        }
                    })
                    .doOnComplete(() -> saveDeviceState(language, countryCode));
        }

        // The device exists and matches the current locale, so no request is made.
        return Completable.complete();
    }

    /**
     * Writes both keys back to back; isDeviceUpdated compares them as a pair.
     */
    static void saveRecordedLocale(String language, String countryCode) {
        PreferenceHelper.putString(DEVICE_SETTING, COMPANION_UPDATE_DEVICE_LATEST_LANGUAGE, language);
        PreferenceHelper.putString(DEVICE_SETTING, COMPANION_UPDATE_DEVICE_RECORDED_COUNTRY_CODE, countryCode);
    }
}
