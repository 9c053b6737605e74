/*
 * Declares the storage contract used by the onboarding provisioning flow. It has getters for
 * stored timestamps, request periods, flags and identifiers, setters for a few of those values,
 * and save methods that take a parsed server response and return an RxJava Completable.
 * ProvisioningDataStoreImpl answers each call by delegating to preference helpers and provisioning
 * managers. Several getters are paired with setters through the same stored key. The launch
 * counter methods work together: incrementLaunchCount adds to a count that hasReachedLaunchLimit
 * compares against a threshold.
 */
package com.samsung.android.bixby.onboarding.provisioning;

import com.samsung.android.bixby.agent.common.util.provisiondata.Application;
import com.samsung.android.bixby.agent.common.util.provisiondata.LatestTnc;
import com.samsung.android.bixby.agent.data.memberrepository.provision.response.CountryCodeResponse;
import com.samsung.android.bixby.agent.data.memberrepository.vo.settings.SettingItem;
import com.samsung.android.bixby.onboarding.model.responsedata.EndpointsResponseV2;
import com.samsung.android.bixby.onboarding.model.responsedata.OnBoardingResponseV2;
import com.samsung.android.bixby.onboarding.model.responsedata.PackageListResponseV2;
import com.samsung.android.bixby.onboarding.model.responsedata.RegistrationResponseV2;
import com.samsung.android.bixby.onboarding.model.responsedata.RestrictPackageResponseV2;
import com.samsung.android.bixby.onboarding.model.responsedata.UserTypeResponseV2;

import io.reactivex.Completable;

import java.util.List;

public interface ProvisioningDataStore {
    long getLastUpdateTime();

    List<SettingItem> getSettingItems();

    long getCacheExpiry();

    /**
     * Save methods hand back a Completable instead of writing synchronously;
     * ProvisioningDataStoreImpl returns the Completable produced by StoreManager unchanged for
     * each of them.
     */
    Completable saveUserType(UserTypeResponseV2 responseData);

    int getRetryCount();

    int getRetryLimit();

    boolean isTestEnvironment();

    long getTokenExpiry();

    String getRegion();

    long getLastCountryUpdate();

    int getAppVersionCode();

    Completable saveRestrictPackages(RestrictPackageResponseV2 responseData);

    String getCountryCode();

    boolean isLoggedIn();

    int getOnBoardingStep();

    int getUserTypeCode();

    void setUserId(String userId);

    boolean isProvisionFlagEnabled();

    Completable saveOnBoarding(OnBoardingResponseV2 responseData);

    String getDeviceId();

    List<String> getEnabledPackages();

    Completable saveCountryCodes(CountryCodeResponse responseData);

    List<LatestTnc> getLatestTncs();

    void setAutoUpdateEnabled(boolean value);

    boolean isFirstTimeUser();

    void setUserIdentifier(String userIdentifier);

    String getAppId();

    void setNotificationsEnabled(boolean notificationsEnabled);

    /**
     * Pairs with hasReachedLaunchLimit: ProvisioningDataStoreImpl adds one to a stored close count
     * here and reports the limit once that count reaches 3, and it skips both in a test
     * environment.
     */
    void incrementLaunchCount();

    boolean hasReachedLaunchLimit();

    void resetState();

    boolean isStagingServer();

    String getServerUrl();

    String getSaInfoToken();

    long getLastRequestedTime();

    long getLastPackageUpdate();

    Completable saveEndpoints(EndpointsResponseV2 responseData);

    long getLastEndpointUpdate();

    long getLastRegistrationTime();

    Completable saveSettings(List<SettingItem> items);

    void setLastSyncTime(long timestamp);

    boolean isInitialized();

    int getDeviceOsVersion();

    long getDataVersion();

    int getSchemaVersion();

    Completable savePackageList(PackageListResponseV2 responseData);

    Completable saveRegistration(RegistrationResponseV2 responseData);

    long getCacheTimestamp();

    List<Application> getApplications();

    long getEndpointsExpiry();

    void setEnabledPackages(List<String> packages);

    String getCurrentUserId();
}
