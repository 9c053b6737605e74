/*
 * Keeps provisioning state on the device behind ProvisioningLocalDataSourceContract by handing
 * each call to one of four backends: static ProvisioningPreferenceManager helpers,
 * ProvisionDataManager, StoreManager, and a single PreferenceManager instance held in LazyHolder.
 * Reads return stored values as they are, with no defaults or checks added here. Every store
 * method takes a server response object and returns the Completable that StoreManager builds for
 * it. The first use of LazyHolder creates both the singleton and the PreferenceManager, and that
 * PreferenceManager reads the application context from OnBoardingContextHolder at that moment.
 */
package com.samsung.android.bixby.onboarding.model;

import com.samsung.android.bixby.agent.common.util.datamanager.ProvisionDataManager;
import com.samsung.android.bixby.agent.common.util.provisiondata.LatestTnc;
import com.samsung.android.bixby.agent.data.memberrepository.provision.local.PreferenceManager;
import com.samsung.android.bixby.agent.data.memberrepository.provision.response.CountryCodeResponse;
import com.samsung.android.bixby.agent.data.memberrepository.vo.settings.SettingItem;
import com.samsung.android.bixby.onboarding.OnBoardingContextHolder;
import com.samsung.android.bixby.onboarding.model.entity.Application;
import com.samsung.android.bixby.onboarding.model.local.ProvisioningPreferenceManager;
import com.samsung.android.bixby.onboarding.model.responsedata.EndpointsResponseV2;
import com.samsung.android.bixby.onboarding.model.responsedata.OnBoardingResponseV2;
import com.samsung.android.bixby.onboarding.model.responsedata.PackageListResponseV2;
import com.samsung.android.bixby.onboarding.model.responsedata.RegistrationResponseV2;
import com.samsung.android.bixby.onboarding.model.responsedata.RestrictPackageResponseV2;
import com.samsung.android.bixby.onboarding.model.responsedata.UserTypeResponseV2;
import com.samsung.android.bixby.onboarding.util.OnboardingUtils;

import io.reactivex.Completable;

import java.util.List;

public class ProvisioningLocalDataSource implements ProvisioningLocalDataSourceContract {

    /**
     * Reading the LazyHolder field makes the JVM initialize that class once, under its class-init
     * lock, so callers on any thread get the same instance without explicit locking.
     */
    public static ProvisioningLocalDataSource getInstance() {
        return LazyHolder.sProvisioningLocalDataSource;
    }

    // Country Code
    @Override
    public Completable storeCountryCode(CountryCodeResponse countryCodeResponse) {
        // The returned Completable comes straight from StoreManager, so what happens on
        // subscription is decided there.
        return StoreManager.storeCountryCode(countryCodeResponse);
    }

    // Endpoints
    @Override
    public boolean isBlocked() {
        // Blocked only when the blocked flag is set and the white-list flag is not; for example
        // blocked=true with whiteList=true gives false, so a white-listed device is never reported
        // as blocked.
        return ProvisioningPreferenceManager.getBlocked() && !ProvisioningPreferenceManager.getWhiteList();
    }

    @Override
    public String getBlockedBy() {
        return ProvisioningPreferenceManager.getBlockedBy();
    }

    /**
     * The endpoint time stamp, last update time and next request period are the raw stored values,
     * read from static preference helpers.
     */
    @Override
    public long getEndpointLastTimeStamp() {
        return ProvisioningPreferenceManager.getEndpointLastTimeStamp();
    }

    @Override
    public long getEndpointLastUpdatedTime() {
        return ProvisioningPreferenceManager.getEndpointLastUpdatedTime();
    }

    @Override
    public int getEndpointNextRequestPeriod() {
        return ProvisioningPreferenceManager.getEndpointNextRequestPeriod();
    }

    @Override
    public String getProvisioningEndpoint() {
        // The provisioning endpoint is looked up in ProvisionDataManager by the fixed key
        // "Provisioning" rather than from preferences.
        return ProvisionDataManager.getEndpoint("Provisioning");
    }

    @Override
    public Completable storeEndpoints(EndpointsResponseV2 endpointsResponseV2) {
        return StoreManager.storeEndpoints(endpointsResponseV2);
    }

    // On Boarding
    @Override
    public long getOnBoardingLastTimeStamp() {
        return ProvisioningPreferenceManager.getOnBoardingLastTimeStamp();
    }

    @Override
    public long getOnBoardingLastUpdatedTime() {
        return ProvisioningPreferenceManager.getOnBoardingLastUpdatedTime();
    }

    @Override
    public int getOnBoardingNextRequestPeriod() {
        return ProvisioningPreferenceManager.getOnBoardingNextRequestPeriod();
    }

    @Override
    public List<Application> getBixbyApplications() {
        // The application list comes from StoreManager, not from preferences like the on-boarding
        // timing values above.
        return StoreManager.getBixbyApplications();
    }

    @Override
    public int getAppUpdateType() {
        return ProvisionDataManager.getAppUpdateType();
    }

    @Override
    public List<String> getAppUpdateList() {
        // The update list is kept as plain strings in preferences, and setAppUpdateList below
        // writes it back through the same helper.
        return ProvisioningPreferenceManager.getApplicationUpdateList();
    }

    @Override
    public void setAppUpdateList(List<String> appStrList) {
        ProvisioningPreferenceManager.setApplicationUpdateList(appStrList);
    }

    @Override
    public Completable storeOnBoarding(OnBoardingResponseV2 onBoardingResponse) {
        return StoreManager.storeOnBoarding(onBoardingResponse);
    }

    // User Type
    @Override
    public String getUserType() {
        return ProvisionDataManager.getUserType();
    }

    @Override
    public Completable storeUserType(UserTypeResponseV2 userTypeResponse) {
        return StoreManager.storeUserType(userTypeResponse);
    }

    // Tncs
    @Override
    public long getTncsLastUpdatedTime() {
        // Unlike the other groups, the TnC and companion values go through the shared
        // PreferenceManager instance, so touching them also triggers LazyHolder initialization.
        return LazyHolder.sPreferenceManager.getTncsLastUpdatedTime();
    }

    @Override
    public int getTncsNextRequestPeriod() {
        return LazyHolder.sPreferenceManager.getTncsNextRequestPeriod();
    }

    @Override
    public List<LatestTnc> getUpdatedTncs() {
        return ProvisionDataManager.getUpdatedTncs();
    }

    @Override
    public boolean isNotifyTncCountry() {
        return ProvisionDataManager.isNotifyTncCountry();
    }

    @Override
    public boolean isTncsUpdated() {
        return ProvisionDataManager.isTncsUpdated();
    }

    @Override
    public String getCompanionCountry() {
        return LazyHolder.sPreferenceManager.getCompanionCountry();
    }

    @Override
    public void setCompanionCountry(String countryCode) {
        // The companion country and mobile country code are written to the same PreferenceManager
        // instance their getters read from.
        LazyHolder.sPreferenceManager.setCompanionCountry(countryCode);
    }

    @Override
    public String getCompanionMobileCountryCode() {
        return LazyHolder.sPreferenceManager.getCompanionMobileCountryCode();
    }

    @Override
    public void setCompanionMobileCountryCode(String mcc) {
        LazyHolder.sPreferenceManager.setCompanionMobileCountryCode(mcc);
    }

    @Override
    public long getCompanionLastUpdatedTime() {
        return LazyHolder.sPreferenceManager.getCompanionLastUpdatedTime();
    }

    @Override
    public int getCompanionNextRequestPeriod() {
        return LazyHolder.sPreferenceManager.getCompanionNextRequestPeriod();
    }

    // Service Id
    @Override
    public String getServiceId() {
        return ProvisionDataManager.getServiceId();
    }

    @Override
    public boolean hasServiceId() {
        return ProvisionDataManager.hasServiceId();
    }

    @Override
    public Completable storeServiceId(RegistrationResponseV2 registrationResponse) {
        return StoreManager.storeServiceId(registrationResponse);
    }

    // Personalization disclaimer
    @Override
    public boolean isCNSecurityAgreed() {
        return ProvisioningPreferenceManager.isCNSecurityAgreed();
    }

    @Override
    public void agreeCNSecurity() {
        ProvisioningPreferenceManager.agreeCNSecurity();
    }

    /**
     * Not declared in the contract, so only callers holding this concrete class can set the agreed
     * time directly.
     */
    public void setPpmtAgreedTime(long timeStamp) {
        ProvisionDataManager.setPpmtAgreedTime(timeStamp);
    }

    @Override
    public void agreeMarketing(boolean isAgree) {
        // Agreeing stores the current epoch milliseconds as the agreed time, while declining
        // stores 0; for example agreeMarketing(false) records 0L.
        setPpmtAgreedTime(isAgree ? System.currentTimeMillis() : 0L);
    }

    @Override
    public void agreeCustomizationService(boolean isAgree) {
        // The flag only chooses between starting and stopping user data sync, and nothing about
        // the choice is persisted here.
        if (isAgree) {
            OnboardingUtils.startUserDataSync();
        } else {
            OnboardingUtils.stopUserDataSync();
        }
    }

    // GDPR
    @Override
    public boolean isGDPRRestrictedUser() {
        return ProvisionDataManager.isGDPRRestrictedUser();
    }

    // Setting Merge
    @Override
    public Completable setSettingRestoreList(List<SettingItem> list) {
        // The restore list is both written and read through StoreManager, and the write is
        // returned as a Completable.
        return StoreManager.setSettingRestoreList(list);
    }

    @Override
    public List<SettingItem> getSettingRestoreList() {
        return StoreManager.getSettingRestoreList();
    }

    // Restrict Package
    @Override
    public long getRestrictPackageLastTimeStamp() {
        // The restrict-package time stamp comes from preferences, but the restrict-package
        // response itself is stored through StoreManager.
        return ProvisioningPreferenceManager.getRestrictPackageLastTimeStamp();
    }

    @Override
    public Completable storeRestrictPackages(RestrictPackageResponseV2 restrictPackageResponse) {
        return StoreManager.storeRestrictPackages(restrictPackageResponse);
    }

    // Package
    @Override
    public long getPackageListLastTimeStamp() {
        return ProvisioningPreferenceManager.getPackageListLastTimeStamp();
    }

    @Override
    public Completable storePackagesList(String mcc, PackageListResponseV2 packageListResponse) {
        // The mobile country code is passed on together with the response, so StoreManager can
        // store the package list with it.
        return StoreManager.storePackageList(mcc, packageListResponse);
    }

    /**
     * Both fields are initialized together the first time any member of this holder is used,
     * whether through getInstance or through a TnC or companion method.
     */
    public static class LazyHolder {
        public static final ProvisioningLocalDataSource sProvisioningLocalDataSource = new ProvisioningLocalDataSource();
        /**
         * The instance is built once with the application context available at that time and then
         * shared by every TnC and companion method.
         */
        public static final PreferenceManager sPreferenceManager = new PreferenceManager(OnBoardingContextHolder.getApplicationContext());
    }
}
