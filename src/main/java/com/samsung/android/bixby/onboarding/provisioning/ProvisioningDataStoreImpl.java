/*
 * Implements ProvisioningDataStore as a process-wide singleton that keeps no state of its own:
 * every interface method forwards to static ProvisionPrefs accessors, ProvisionDataManager,
 * StoreManager, OnboardingUtils, or a shared ProvisionPreferences instance. Reads and writes meet
 * through the same keys, so setUserId feeds getSaInfoToken, setUserIdentifier feeds getDeviceId,
 * setLastSyncTime feeds getLastRequestedTime, setEnabledPackages feeds getEnabledPackages, and
 * resetState writes the flag that isFirstTimeUser reads. Only setAutoUpdateEnabled,
 * incrementLaunchCount, hasReachedLaunchLimit and isInitialized add logic beyond a single
 * delegated call.
 */
package com.samsung.android.bixby.onboarding.provisioning;

import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;
import com.samsung.android.bixby.agent.common.util.provisiondata.Application;
import com.samsung.android.bixby.agent.common.util.provisiondata.LatestTnc;
import com.samsung.android.bixby.agent.data.memberrepository.provision.response.CountryCodeResponse;
import com.samsung.android.bixby.agent.data.memberrepository.vo.settings.SettingItem;
import com.samsung.android.bixby.agent.data.provision.handler.store.ProvisionPreferences;
import com.samsung.android.bixby.onboarding.ApplicationContextHolder;
import com.samsung.android.bixby.onboarding.model.responsedata.EndpointsResponseV2;
import com.samsung.android.bixby.onboarding.model.responsedata.OnBoardingResponseV2;
import com.samsung.android.bixby.onboarding.model.responsedata.PackageListResponseV2;
import com.samsung.android.bixby.onboarding.model.responsedata.RegistrationResponseV2;
import com.samsung.android.bixby.onboarding.model.responsedata.RestrictPackageResponseV2;
import com.samsung.android.bixby.onboarding.model.responsedata.UserTypeResponseV2;
import com.samsung.android.bixby.onboarding.provision.storage.ProvisionPrefs;
import com.samsung.android.bixby.onboarding.util.OnboardingUtils;

import io.reactivex.Completable;

import java.util.List;

class ProvisioningDataStoreImpl implements ProvisioningDataStore {

    // Lazily initialised singleton and shared preference store.
    private static class SingletonHolder {
        /**
         * Both fields are created together the first time the holder class is touched, either by
         * getInstance or by any method that reads store, and class initialization makes that
         * happen once without explicit locking. ApplicationContextHolder must already hold the
         * application context at that moment, because store is built from whatever getAppContext
         * returns then.
         */
        private static final ProvisioningDataStoreImpl INSTANCE = new ProvisioningDataStoreImpl();
        private static final ProvisionPreferences store = new ProvisionPreferences(ApplicationContextHolder.getAppContext());
    }

    public static ProvisioningDataStoreImpl getInstance() {
        return ProvisioningDataStoreImpl.SingletonHolder.INSTANCE;
    }

    @Override
    public long getLastUpdateTime() {
        // Reads the same restrict-package timestamp as getLastEndpointUpdate, so the two getters
        // return equal values.
        return ProvisionPrefs.getRestrictPackageLastTimeStamp();
    }

    @Override
    public List<SettingItem> getSettingItems() {
        // Loaded through StoreManager, the same helper that saveSettings writes through.
        return StoreManager.loadSettingItems();
    }

    @Override
    public long getCacheExpiry() {
        return ProvisionPrefs.getPackageListV2LastTimeStamp();
    }

    @Override
    public Completable saveUserType(UserTypeResponseV2 responseData) {
        return StoreManager.handleUserTypeResponse(responseData);
    }

    @Override
    public int getRetryCount() {
        return ProvisionPrefs.getRestrictPackageRequestPeriod();
    }

    @Override
    public int getRetryLimit() {
        return ProvisionPrefs.getOnboardingNextRequestPeriod();
    }

    @Override
    public boolean isTestEnvironment() {
        // Shares its check with isLoggedIn: both return ProvisionDataManager.hasProvisionString().
        // This result also gates the launch counter methods below.
        return ProvisionDataManager.hasProvisionString();
    }

    @Override
    public long getTokenExpiry() {
        return ProvisionPrefs.getOnboardingLastTimeStamp();
    }

    @Override
    public String getRegion() {
        return ProvisionPrefs.getEndpointDecidedCountryCode();
    }

    @Override
    public long getLastCountryUpdate() {
        return ProvisionPrefs.getEndpointLastTimeStamp();
    }

    @Override
    public int getAppVersionCode() {
        // Reads from the shared ProvisionPreferences instance, which initializes SingletonHolder
        // if that has not happened yet.
        return SingletonHolder.store.getCompanionNextRequestPeriod();
    }

    @Override
    public Completable saveRestrictPackages(RestrictPackageResponseV2 responseData) {
        return StoreManager.handleRestrictPackageResponse(responseData);
    }

    @Override
    public String getCountryCode() {
        return ProvisionDataManager.getCountryCode();
    }

    @Override
    public boolean isLoggedIn() {
        return ProvisionDataManager.hasProvisionString();
    }

    @Override
    public int getOnBoardingStep() {
        return ProvisionPrefs.getEndpointNextRequestPeriod();
    }

    @Override
    public int getUserTypeCode() {
        return ProvisionPrefs.getPackageListV2NextRequestPeriod();
    }

    @Override
    public void setUserId(String userId) {
        // Writes the key that getSaInfoToken reads back, so a value set here is what that getter
        // returns.
        SingletonHolder.store.setCompanionMobileCountryCode(userId);
    }

    @Override
    public boolean isProvisionFlagEnabled() {
        return ProvisionDataManager.isFlagEnabled();
    }

    @Override
    public Completable saveOnBoarding(OnBoardingResponseV2 responseData) {
        return StoreManager.handleOnBoardingResponse(responseData);
    }

    @Override
    public String getDeviceId() {
        return SingletonHolder.store.getCompanionCountry();
    }

    @Override
    public List<String> getEnabledPackages() {
        return ProvisionPrefs.getConfigurationApplicationUpdateList();
    }

    @Override
    public Completable saveCountryCodes(CountryCodeResponse responseData) {
        return StoreManager.handleCountryCodeResponse(responseData);
    }

    @Override
    public List<LatestTnc> getLatestTncs() {
        return ProvisionDataManager.getLatestTncList();
    }

    @Override
    public void setAutoUpdateEnabled(boolean isAutoUpdateEnabled) {
        // true starts the user data sync and false stops it. Nothing is stored by this method, so
        // no getter reports the setting.
        if (isAutoUpdateEnabled) {
            OnboardingUtils.startUserDataSync();
        } else {
            OnboardingUtils.stopUserDataSync();
        }
    }

    @Override
    public boolean isFirstTimeUser() {
        return ProvisionPrefs.isCnSecurityAgreed();
    }

    @Override
    public void setUserIdentifier(String userIdentifier) {
        // Writes the key that getDeviceId reads back.
        SingletonHolder.store.setCompanionCountry(userIdentifier);
    }

    @Override
    public String getAppId() {
        return ProvisionDataManager.getCachedProvisionValue();
    }

    @Override
    public void setNotificationsEnabled(boolean notificationsEnabled) {
        OnboardingUtils.setPushAgreement(ApplicationContextHolder.getAppContext(), notificationsEnabled);
    }

    @Override
    public void incrementLaunchCount() {
        // In a test environment the count is left untouched. This matches hasReachedLaunchLimit,
        // which then reports false regardless of the stored count.
        if (isTestEnvironment()) {
            return;
        }
        ProvisionPrefs.setManualCloseCount(ProvisionPrefs.getManualCloseCount() + 1);
    }

    @Override
    public boolean hasReachedLaunchLimit() {
        if (isTestEnvironment()) {
            return false;
        }
        // The limit is reached at the third recorded close: counts 0, 1 and 2 give false, and 3 or
        // more give true.
        return ProvisionPrefs.getManualCloseCount() >= 3;
    }

    @Override
    public void resetState() {
        // Writes the flag that isFirstTimeUser reads through ProvisionPrefs.isCnSecurityAgreed.
        ProvisionPrefs.setCnSecurityAgreed();
    }

    @Override
    public boolean isStagingServer() {
        return ProvisionDataManager.isQaServer();
    }

    @Override
    public String getServerUrl() {
        // The fixed key "Provisioning" selects which server URL ProvisionDataManager returns.
        return ProvisionDataManager.getServerUrl("Provisioning");
    }

    @Override
    public String getSaInfoToken() {
        return SingletonHolder.store.getCompanionMobileCountryCode();
    }

    @Override
    public long getLastRequestedTime() {
        return ProvisionPrefs.getAppVersionLastUpdatedTime();
    }

    @Override
    public long getLastPackageUpdate() {
        return SingletonHolder.store.getTncsLastUpdatedTime();
    }

    @Override
    public Completable saveEndpoints(EndpointsResponseV2 responseData) {
        return StoreManager.handleEndpointsResponse(responseData);
    }

    @Override
    public long getLastEndpointUpdate() {
        return ProvisionPrefs.getRestrictPackageLastTimeStamp();
    }

    @Override
    public long getLastRegistrationTime() {
        return ProvisionPrefs.getEndpointLastUpdatedTime();
    }

    @Override
    public Completable saveSettings(List<SettingItem> items) {
        return StoreManager.handleSettingItems(items);
    }

    @Override
    public void setLastSyncTime(long timestamp) {
        // Stored as the app version update time, which getLastRequestedTime returns.
        ProvisionPrefs.setAppVersionLastUpdatedTime(timestamp);
    }

    @Override
    public boolean isInitialized() {
        // True only when the endpoint is blocked and not whitelisted. For example, blocked with
        // whitelist set gives false, and not blocked gives false whatever the whitelist holds.
        return ProvisionPrefs.isEndpointBlocked() && !ProvisionPrefs.isEndpointWhitelist();
    }

    @Override
    public int getDeviceOsVersion() {
        return ProvisionDataManager.getAppUpdateType();
    }

    @Override
    public long getDataVersion() {
        return ProvisionPrefs.getPackageListV2LastUpdatedTime();
    }

    @Override
    public int getSchemaVersion() {
        return SingletonHolder.store.getTncsNextRequestPeriod();
    }

    @Override
    public Completable savePackageList(PackageListResponseV2 responseData) {
        return StoreManager.handlePackageListResponse(responseData);
    }

    @Override
    public Completable saveRegistration(RegistrationResponseV2 responseData) {
        return StoreManager.handleRegistrationResponse(responseData);
    }

    @Override
    public long getCacheTimestamp() {
        return SingletonHolder.store.getCompanionLastUpdatedTime();
    }

    @Override
    public List<Application> getApplications() {
        return StoreManager.loadBixbyApplications();
    }

    @Override
    public long getEndpointsExpiry() {
        return ProvisionPrefs.getRestrictPackageLastUpdatedTime();
    }

    @Override
    public void setEnabledPackages(List<String> packages) {
        // Replaces the list that getEnabledPackages returns.
        ProvisionPrefs.setConfigurationApplicationUpdateList(packages);
    }

    @Override
    public String getCurrentUserId() {
        // Returns the stored endpoint-blocked-by value, from the same endpoint preferences that
        // isInitialized checks.
        return ProvisionPrefs.getEndpointBlockedBy();
    }
}
