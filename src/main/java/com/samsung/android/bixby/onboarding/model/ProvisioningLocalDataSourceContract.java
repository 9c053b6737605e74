/*
 * Declares the local provisioning store used by on-boarding, grouped by topic: country code,
 * endpoints, on-boarding, user type, TnCs with companion values, service id, agreements, GDPR,
 * setting merge, restrict packages and packages. Each topic pairs plain getters for stored values
 * and timing (last time stamp, last update time, next request period) with a store method. Each
 * store method takes a server response and returns a Completable.
 */
package com.samsung.android.bixby.onboarding.model;

import com.samsung.android.bixby.agent.common.util.provisiondata.LatestTnc;
import com.samsung.android.bixby.agent.data.memberrepository.provision.response.CountryCodeResponse;
import com.samsung.android.bixby.agent.data.memberrepository.vo.settings.SettingItem;
import com.samsung.android.bixby.onboarding.model.entity.Application;
import com.samsung.android.bixby.onboarding.model.responsedata.EndpointsResponseV2;
import com.samsung.android.bixby.onboarding.model.responsedata.OnBoardingResponseV2;
import com.samsung.android.bixby.onboarding.model.responsedata.PackageListResponseV2;
import com.samsung.android.bixby.onboarding.model.responsedata.RegistrationResponseV2;
import com.samsung.android.bixby.onboarding.model.responsedata.RestrictPackageResponseV2;
import com.samsung.android.bixby.onboarding.model.responsedata.UserTypeResponseV2;

import io.reactivex.Completable;

import java.util.List;

public interface ProvisioningLocalDataSourceContract {

    // Country Code
    Completable storeCountryCode(CountryCodeResponse countryCodeResponse);

    // Endpoints
    boolean isBlocked();

    /**
     * The value that reports who set the block, read next to isBlocked.
     */
    String getBlockedBy();

    long getEndpointLastTimeStamp();

    long getEndpointLastUpdatedTime();

    int getEndpointNextRequestPeriod();

    String getProvisioningEndpoint();

    /**
     * The store methods return a Completable, so callers must subscribe to learn whether storing
     * finished or failed.
     */
    Completable storeEndpoints(EndpointsResponseV2 endpointsResponseV2);

    // OnBoarding
    long getOnBoardingLastTimeStamp();

    long getOnBoardingLastUpdatedTime();

    int getOnBoardingNextRequestPeriod();

    List<Application> getBixbyApplications();

    int getAppUpdateType();

    List<String> getAppUpdateList();

    /**
     * Replaces the stored application update list with the given strings.
     */
    void setAppUpdateList(List<String> appStrList);

    Completable storeOnBoarding(OnBoardingResponseV2 onBoardingResponse);

    // UserType
    String getUserType();

    Completable storeUserType(UserTypeResponseV2 userTypeResponse);

    // TNCs
    long getTncsLastUpdatedTime();

    int getTncsNextRequestPeriod();

    List<LatestTnc> getUpdatedTncs();

    boolean isNotifyTncCountry();

    boolean isTncsUpdated();

    String getCompanionCountry();

    /**
     * The companion country and mobile country code each have a setter, so callers can overwrite
     * them directly instead of through a stored response.
     */
    void setCompanionCountry(String countryCode);

    String getCompanionMobileCountryCode();

    void setCompanionMobileCountryCode(String mcc);

    long getCompanionLastUpdatedTime();

    int getCompanionNextRequestPeriod();

    // Service Id
    String getServiceId();

    boolean hasServiceId();

    Completable storeServiceId(RegistrationResponseV2 registrationResponse);

    // Personalization Disclaimer
    boolean isCNSecurityAgreed();

    void agreeCNSecurity();

    /**
     * The flag tells whether the user accepted marketing, and the implementation turns it into a
     * stored agreement time.
     */
    void agreeMarketing(boolean isChecked);

    /**
     * The flag tells whether the user accepted the customization service.
     */
    void agreeCustomizationService(boolean isChecked);

    // GDPR
    boolean isGDPRRestrictedUser();

    // Setting Merge
    Completable setSettingRestoreList(List<SettingItem> list);

    List<SettingItem> getSettingRestoreList();

    // Restrict Package
    long getRestrictPackageLastTimeStamp();

    Completable storeRestrictPackages(RestrictPackageResponseV2 restrictPackageResponse);

    // Package
    long getPackageListLastTimeStamp();

    /**
     * Takes the mobile country code together with the package list response so both are stored in
     * one call.
     */
    Completable storePackagesList(String mcc, PackageListResponseV2 packageListResponse);

}
