/*
 * Fetches onboarding provisioning data over the network, persists it through the local data
 * source, and exposes stored provisioning values to callers. Many request methods follow one
 * chain: read a timestamp, user type or endpoint from the local data source, lazily build a
 * Retrofit instance through createBaseRequest, call the matching remote data source method, pass
 * the response to a local store method, and fail with a TimeoutException after 100 seconds. Some
 * requests are delegated to the member repository from InjectionMember instead. The setting
 * restore request wraps a listener callback in an Observable. The remaining getters and setters
 * pass straight through to the local data source or ProvisionDataManager, so an instance holds no
 * state beyond its two data sources.
 */
package com.samsung.android.bixby.onboarding.model;

import android.content.Context;
import android.text.TextUtils;

import com.samsung.android.bixby.agent.common.apppackage.PackageUtils;
import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.common.samsungaccount.data.SaInfo;
import com.samsung.android.bixby.agent.common.util.CommonUtils;
import com.samsung.android.bixby.agent.common.util.datamanager.ProvisionDataManager;
import com.samsung.android.bixby.agent.common.util.datamanager.SaPreferenceManager;
import com.samsung.android.bixby.agent.common.util.datamanager.SettingsDataManager;
import com.samsung.android.bixby.agent.common.util.provisiondata.BixbyLanguage;
import com.samsung.android.bixby.agent.common.util.provisiondata.LatestTnc;
import com.samsung.android.bixby.agent.common.util.provisiondata.UserAgreedTnc;
import com.samsung.android.bixby.agent.data.common.network.factory.exception.DeleteBixbyException;
import com.samsung.android.bixby.agent.data.common.utils.NetUtils;
import com.samsung.android.bixby.agent.data.memberrepository.InjectionMember;
import com.samsung.android.bixby.agent.data.memberrepository.settingsync.SettingSyncListener;
import com.samsung.android.bixby.agent.data.memberrepository.settingsync.SettingSyncManager;
import com.samsung.android.bixby.agent.data.memberrepository.vo.settings.SettingItem;
import com.samsung.android.bixby.onboarding.OnBoardingContextHolder;
import com.samsung.android.bixby.onboarding.model.entity.AgreedTnc;
import com.samsung.android.bixby.onboarding.model.entity.Application;
import com.samsung.android.bixby.onboarding.model.remote.ConfigServiceFactory;
import com.samsung.android.bixby.onboarding.model.responsedata.AppVersionResponseV2;
import com.samsung.android.bixby.onboarding.model.responsedata.LDUTokenResponseV2;
import com.samsung.android.bixby.onboarding.model.responsedata.ResponseCommonV2;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;

public class ProvisioningRepository {

    private static final String TAG = ProvisioningRepository.class.getSimpleName();
    /**
     * Shared instance, set by the first getInstance call; it is public and not final, so a direct
     * assignment changes what later getInstance calls return.
     */
    public static ProvisioningRepository INSTANCE;

    /**
     * Creates the shared instance lazily under the class lock; once INSTANCE is set, the data
     * sources passed to later calls are ignored and the first pair stays in use.
     */
    public static synchronized ProvisioningRepository getInstance(
            ProvisioningRemoteDataSourceContract provisioningRemoteDataSource,
            ProvisioningLocalDataSourceContract provisioningLocalDataSource) {

        if (INSTANCE == null) {
            INSTANCE = new ProvisioningRepository(provisioningRemoteDataSource,
                    provisioningLocalDataSource);
        }

        return INSTANCE;
    }

    //Provisioning Remote/Local DataSource
    public final ProvisioningRemoteDataSourceContract mProvisioningRemoteDataSource;
    public final ProvisioningLocalDataSourceContract mProvisioningLocalDataSource;

    public ProvisioningRepository(ProvisioningRemoteDataSourceContract provisioningRemoteDataSource,
                                   ProvisioningLocalDataSourceContract provisioningLocalDataSource) {
        this.mProvisioningRemoteDataSource = provisioningRemoteDataSource;
        this.mProvisioningLocalDataSource = provisioningLocalDataSource;
    }

    /**
     * Fetches the country code through the member repository and saves it with storeCountryCode;
     * the Completable errors with a TimeoutException if fetching and storing together take more
     * than 100 seconds.
     */
    public Completable requestCountryCode() {

        return InjectionMember.provideProvisionRepository().requestCountryCode()
                .flatMapCompletable(mProvisioningLocalDataSource::storeCountryCode)
                .timeout(100, TimeUnit.SECONDS);
    }

    /**
     * Passes the locale saved under the bixby_locale setting as savedLocale.
     */
    public Completable requestEndpoints(boolean isReset, String countryCode) {

        return requestEndpoints(isReset, countryCode, SettingsDataManager.getString("bixby_locale"));
    }

    /**
     * Blank countryCode or savedLocale values are sent as null rather than empty strings, and the
     * account country from SaPreferenceManager is added as one more request argument.
     */
    public Completable requestEndpoints(boolean isReset, String countryCode, String savedLocale) {

        //isReset : true - lastTimeStamp 0, false - local timeStamp
        final long lastTime = isReset ? 0 : mProvisioningLocalDataSource.getEndpointLastTimeStamp();
        Log.OnBoarding.i(TAG, "requestEndpoints, lastTime : " + lastTime + ", countryCode : "
                + countryCode);

        final String url = "";
        // lastTime and both arguments are fixed when this method runs, but the Retrofit instance
        // and the network call are made only when the Completable is subscribed.
        return this.createBaseRequest(url).flatMap(retrofit -> mProvisioningRemoteDataSource
                .requestEndpoints(retrofit, lastTime,
                        !TextUtils.isEmpty(countryCode) ? countryCode : null, (!TextUtils.isEmpty(savedLocale)) ? savedLocale : null, SaPreferenceManager.getSamsungAccountCountry()))
                .flatMapCompletable(mProvisioningLocalDataSource::storeEndpoints)
                .timeout(100, TimeUnit.SECONDS);
    }

    public Completable requestOnBoarding(boolean isReset) {

        //isReset : true - lastTimeStamp 0, false - local timeStamp
        final long lastTime = isReset ? 0 : mProvisioningLocalDataSource.getOnBoardingLastTimeStamp();
        // A null or empty stored user type falls back to COMMERCIAL; requestRestrictPackage and
        // requestPackageList apply the same rule.
        final String userType = !TextUtils.isEmpty(mProvisioningLocalDataSource.getUserType()) ?
                mProvisioningLocalDataSource.getUserType() : "COMMERCIAL";
        Log.OnBoarding.i(TAG, "requestOnBoarding, lastTime : " + lastTime + ", userType : "
                + userType);

        // The endpoint is read when this method is called, not on subscription, so a Completable
        // built before the stored endpoint changes keeps using the old value.
        final String url = mProvisioningLocalDataSource.getProvisioningEndpoint();
        return this.createBaseRequest(url).flatMap(retrofit -> mProvisioningRemoteDataSource
                .requestOnBoarding(retrofit, lastTime, userType))
                .flatMapCompletable(mProvisioningLocalDataSource::storeOnBoarding)
                .timeout(100, TimeUnit.SECONDS);
    }

    public Completable requestUserType() {
        // Only requested when the test marker folder exists
        boolean shouldRequestUserType = CommonUtils.isExternalFolderExists("/go_to_andromeda.test");

        // Without the marker folder the method completes at once and nothing is fetched or stored.
        if (!shouldRequestUserType) {
            return Completable.complete();
        }

        final String url = "";

        // The Retrofit instance itself is the only argument to requestUserType, and the response
        // is passed to storeUserType.
        return this.createBaseRequest(url).flatMap(mProvisioningRemoteDataSource::requestUserType)
                .flatMapCompletable(mProvisioningLocalDataSource::storeUserType)
                .timeout(100, TimeUnit.SECONDS);
    }

    public Completable requestLanguageSuperSet() {

        Log.OnBoarding.i(TAG, "requestLanguageSuperSet");

        // Delegates entirely to the member repository; nothing here stores the language set, and
        // only the 100-second timeout is added.
        return InjectionMember.provideProvisionRepository().requestLanguageSet()
                .timeout(100, TimeUnit.SECONDS);
    }

    public Completable requestRetrieve(String country) {

        Log.OnBoarding.i(TAG, "requestRetrieve, country : " + country);
        // The country is logged and passed on as given, without the blank-to-null step that
        // requestEndpoints applies.
        return InjectionMember.provideProvisionRepository().requestRetrieve(country)
                .timeout(100, TimeUnit.SECONDS);
    }

    public Completable requestRetrieveCompanion() {
        Log.OnBoarding.i(TAG, "requestRetrieveCompanion");
        return InjectionMember.provideProvisionRepository().requestRetrieveCompanion()
                .timeout(100, TimeUnit.SECONDS);
    }

    /**
     * Uses the required terms built by createAgreedTncs, so callers need not collect agreements
     * themselves.
     */
    public Completable requestRegistration(String languageCode) {

        List<AgreedTnc> agreedTncs = createAgreedTncs();
        return requestRegistration(languageCode, agreedTncs);
    }

    public Completable requestRegistration(String languageCode, List<AgreedTnc> agreedTncs) {

        final String url = mProvisioningLocalDataSource.getProvisioningEndpoint();

        // The stored service id is read once, here, and used both as the request's id argument and
        // inside each terms entry; the response is then passed to storeServiceId.
        final String oldServiceId = mProvisioningLocalDataSource.getServiceId();

        // createRegistrationBody runs inside flatMap, so the terms country code and the language
        // fallback are taken on subscription rather than when this method is called.
        return this.createBaseRequest(url).flatMap(retrofit -> mProvisioningRemoteDataSource
                .requestRegistration(retrofit, oldServiceId, createRegistrationBody(languageCode, oldServiceId, agreedTncs)))
                .flatMapCompletable(mProvisioningLocalDataSource::storeServiceId)
                .timeout(100, TimeUnit.SECONDS);
    }

    /**
     * Unlike registration, the service id and the application list are read inside flatMap at
     * subscription time. The response goes back to the caller without being stored, and the
     * Observable timeout limits the wait for each emitted item to 100 seconds.
     */
    public Observable<AppVersionResponseV2> requestAppVersion() {

        final String url = mProvisioningLocalDataSource.getProvisioningEndpoint();

        return this.createBaseRequest(url)
                .flatMap(retrofit -> mProvisioningRemoteDataSource.requestAppVersion(retrofit,
                        mProvisioningLocalDataSource.getServiceId(), createAppVersionBody()))
                .timeout(100, TimeUnit.SECONDS);
    }

    public Completable requestSettingRestoreData() {
        // defer calls requestSettingRestoreWithObservable anew for each subscription, so each
        // subscriber starts its own backup request. If that Observable completes without an item,
        // setSettingRestoreList is never called and the stored list stays as it was.
        return Observable.defer(this::requestSettingRestoreWithObservable)
                .flatMapCompletable(mProvisioningLocalDataSource::setSettingRestoreList)
                .timeout(100, TimeUnit.SECONDS);
    }

    public List<SettingItem> getSettingRestoreData() {
        return this.mProvisioningLocalDataSource.getSettingRestoreList();
    }

    /**
     * The token response is returned to the caller and not stored locally.
     */
    public Observable<LDUTokenResponseV2> requestLDUToken() {
        //ex. url : ""
        final String url = "";

        return this.createBaseRequest(url)
                .flatMap(mProvisioningRemoteDataSource::requestLDUToken)
                .timeout(100, TimeUnit.SECONDS);
    }

    /**
     * Uses the restrict package timestamp and the same user type fallback as requestOnBoarding,
     * and saves the response with storeRestrictPackages.
     */
    public Completable requestRestrictPackage(boolean isReset) {
        //isReset : true - lastTimeStamp 0, false - local timeStamp
        final long lastTime = isReset ? 0 : mProvisioningLocalDataSource.getRestrictPackageLastTimeStamp();
        final String userType = !TextUtils.isEmpty(mProvisioningLocalDataSource.getUserType()) ?
                mProvisioningLocalDataSource.getUserType() : "COMMERCIAL";
        Log.OnBoarding.i(TAG, "requestRestrictPackage, lastTime : " + lastTime + ", userType : " + userType);

        final String url = mProvisioningLocalDataSource.getProvisioningEndpoint();

        return this.createBaseRequest(url).flatMap(retrofit ->
                mProvisioningRemoteDataSource.requestRestrictPackage(retrofit, lastTime, userType))
                .flatMapCompletable(mProvisioningLocalDataSource::storeRestrictPackages)
                .timeout(100, TimeUnit.SECONDS);
    }

    /**
     * The same type is passed to the remote request and to storePackagesList, so storage always
     * receives the type that was requested.
     */
    public Completable requestPackageList(boolean isReset, String type) {

        //isReset : true - lastTimeStamp 0, false - local timeStamp
        final long lastTime = isReset ? 0 : mProvisioningLocalDataSource.getPackageListLastTimeStamp();
        final String userType = !TextUtils.isEmpty(mProvisioningLocalDataSource.getUserType()) ?
                mProvisioningLocalDataSource.getUserType() : "COMMERCIAL";
        Log.OnBoarding.i(TAG, "requestPackageList, lastTime : " + lastTime +
                ", userType : " + userType + ", type : " + type);

        final String url = mProvisioningLocalDataSource.getProvisioningEndpoint();

        return this.createBaseRequest(url).flatMap(retrofit ->
                mProvisioningRemoteDataSource.requestPackageList(retrofit, lastTime, userType, type))
                .flatMapCompletable(packageListResponseV2 -> mProvisioningLocalDataSource
                        .storePackagesList(type, packageListResponseV2))
                .timeout(100, TimeUnit.SECONDS);
    }

    /**
     * No timeout is added, so the Observable waits as long as the remote call takes.
     */
    public Observable<ResponseCommonV2> deleteToken(SaInfo saInfo) {
        final String url = mProvisioningLocalDataSource.getProvisioningEndpoint();

        return this.createBaseRequest(url).flatMap(retrofit ->
                mProvisioningRemoteDataSource.deleteToken(retrofit, saInfo));
    }

    /**
     * Builds its Retrofit with createRetrofitBuilder against the NetUtils assistant home URL
     * instead of the config service endpoint. The URL is read inside defer, once per subscription,
     * and no timeout is applied.
     */
    public Observable<ResponseCommonV2> deleteTokenFromUser(SaInfo saInfo) {
        return Observable.defer(() -> Observable.just(ConfigServiceFactory
                .createRetrofitBuilder(NetUtils.getAssistantHomeUrl())))
                .flatMap(retrofit ->
                        mProvisioningRemoteDataSource.deleteTokenFromUser(retrofit, saInfo));
    }

    //----------------
    // Local settings
    //----------------
    public long getEndpointLastUpdatedTime() {
        return this.mProvisioningLocalDataSource.getEndpointLastUpdatedTime();
    }

    public int getEndpointNextRequestPeriod() {
        return this.mProvisioningLocalDataSource.getEndpointNextRequestPeriod();
    }

    public long getOnBoardingLastUpdatedTime() {
        return this.mProvisioningLocalDataSource.getOnBoardingLastUpdatedTime();
    }

    public int getOnBoardingNextRequestPeriod() {
        return this.mProvisioningLocalDataSource.getOnBoardingNextRequestPeriod();
    }

    public boolean isBlocked() {
        return this.mProvisioningLocalDataSource.isBlocked();
    }

    public String getBlockedBy() {
        return this.mProvisioningLocalDataSource.getBlockedBy();
    }

    //---------------
    // Provisioning Data Manager
    //---------------
    public List<BixbyLanguage> getBixbyLanguage() {
        return ProvisionDataManager.getBixbyLanguage();
    }

    //---------------
    // App Preferences APIs
    //---------------
    public int getAppUpdateType() {
        return this.mProvisioningLocalDataSource.getAppUpdateType();
    }

    /**
     * Returns the stored update list with this app's own package moved last, matched
     * case-insensitively against the context's package name. For example, [a, com.x.app, b] with
     * package com.x.app becomes [a, b, com.x.app].
     */
    public List<String> getAppUpdateList() {
        List<String> appUpdateList = mProvisioningLocalDataSource.getAppUpdateList();

        // Move this app's own package to the end of the list
        if (appUpdateList != null && appUpdateList.size() != 0) {
            Context context = OnBoardingContextHolder.getApplicationContext();
            // Only the first match is moved, removed by equals and appended again, so the list's
            // own spelling is kept. The list from the local source is changed in place, so it must
            // allow remove and add; null or empty lists are returned untouched.
            String on_boarding_app_pkg = appUpdateList.stream()
                    .filter(pkg -> context.getPackageName().equalsIgnoreCase(pkg))
                    .findFirst().orElse(null);
            if (on_boarding_app_pkg != null) {
                appUpdateList.remove(on_boarding_app_pkg);
                appUpdateList.add(on_boarding_app_pkg);
            }
        }
        return appUpdateList;
    }

    public void setAppUpdateList(List<String> list) {
        mProvisioningLocalDataSource.setAppUpdateList(list);
    }

    public long getTncsLastUpdatedTime() {
        return this.mProvisioningLocalDataSource.getTncsLastUpdatedTime();
    }

    public int getTncsNextRequestPeriod() {
        return this.mProvisioningLocalDataSource.getTncsNextRequestPeriod();
    }

    public boolean isNotifyTncCountry() {
        return mProvisioningLocalDataSource.isNotifyTncCountry();
    }

    public List<LatestTnc> getUpdatedTncs() {
        return this.mProvisioningLocalDataSource.getUpdatedTncs();
    }

    public boolean isTncsUpdated() {
        return this.mProvisioningLocalDataSource.isTncsUpdated();
    }

    public void agreeMarketing(boolean bMarketing) {
        mProvisioningLocalDataSource.agreeMarketing(bMarketing);
    }

    public void agreeCustomizationService(boolean bCustomizationService) {
        mProvisioningLocalDataSource.agreeCustomizationService(bCustomizationService);
    }

    public String getCompanionCountry() {
        return this.mProvisioningLocalDataSource.getCompanionCountry();
    }

    public void setCompanionCountry(String country) {
        this.mProvisioningLocalDataSource.setCompanionCountry(country);
    }

    public String getCompanionMobileCountryCode() {
        return this.mProvisioningLocalDataSource.getCompanionMobileCountryCode();
    }

    public void setCompanionMobileCountryCode(String mcc) {
        this.mProvisioningLocalDataSource.setCompanionMobileCountryCode(mcc);
    }

    public long getCompanionLastUpdatedTime() {
        return this.mProvisioningLocalDataSource.getCompanionLastUpdatedTime();
    }

    public int getCompanionNextRequestPeriod() {
        return this.mProvisioningLocalDataSource.getCompanionNextRequestPeriod();
    }

    public boolean hasServiceId() {
        return this.mProvisioningLocalDataSource.hasServiceId();
    }

    public boolean isCNSecurityAgreed() {
        return this.mProvisioningLocalDataSource.isCNSecurityAgreed();
    }

    public void agreeCNSecurity() {
        this.mProvisioningLocalDataSource.agreeCNSecurity();
    }

    public boolean isGDPRRestrictedUser() {
        return this.mProvisioningLocalDataSource.isGDPRRestrictedUser();
    }

    //---------------
    // Request helper
    //---------------

    public final Observable<Retrofit> createBaseRequest(String url) {

        // The Retrofit instance is built inside defer, so nothing is created until subscription
        // and each subscription builds its own. An exception from createConfigServiceRetrofit
        // therefore reaches subscribers as onError instead of being thrown from this method.
        return Observable.defer(() -> Observable.just(ConfigServiceFactory
                .createConfigServiceRetrofit(url)));
    }


    /**
     * Builds the registration body with three keys: languageCode, which falls back to the tag en
     * when null or empty; decidedCountryCode from the stored terms country; and tncList from
     * createTncList. serviceId only affects the tnc entries.
     */
    public final Map<String, Object> createRegistrationBody(String languageCode,
                                                       String serviceId,
                                                       List<AgreedTnc> agreedTncs) {

        final Map<String, Object> body = new HashMap<>();

        if (TextUtils.isEmpty(languageCode)) {
            languageCode = Locale.ENGLISH.toLanguageTag();
        }

        body.put("languageCode", languageCode);
        body.put("decidedCountryCode", ProvisionDataManager.getTncsCountryCode());
        body.put("tncList", createTncList(serviceId, agreedTncs));

        return body;
    }

    /**
     * Turns each agreed terms entry into a string map, in list order. isAgreed becomes the text
     * true or false, and serviceId is added only when it is neither null nor empty. agreedTncs
     * must not be null; an empty list yields an empty tncList.
     */
    public final List<Map<String, String>> createTncList(String serviceId,
                                                    List<AgreedTnc> agreedTncs) {

        List<Map<String, String>> tncList = new ArrayList<>();

        agreedTncs.forEach(agreedDnc -> {
            Map<String, String> tnc = new HashMap<>();
            tnc.put("clientPresentType", agreedDnc.getClientPresentType());
            tnc.put("code", agreedDnc.getCode());
            tnc.put("isAgreed", Boolean.toString(agreedDnc.getAgreed()));
            if (!TextUtils.isEmpty(serviceId)) {
                tnc.put("serviceId", serviceId);
            }
            tnc.put("version", agreedDnc.getVersion());

            tncList.add(tnc);
        });

        return tncList;
    }

    /**
     * Starts from the latest terms that are required and have a code, then moves each one to the
     * user's previously agreed version when that one ranks higher. The list is empty if no latest
     * terms are stored, and it is returned unchanged when there are no user records.
     */
    public static List<AgreedTnc> createAgreedTncs() {

        List<AgreedTnc> agreedTncs = new ArrayList<>();
        List<LatestTnc> latestTncs = ProvisionDataManager.getLatestTncs();

        if (latestTncs != null) {
            latestTncs.stream().filter(latestTnc -> !latestTnc.isOptional())
                    .filter(latestTnc -> !TextUtils.isEmpty(latestTnc.getCode()))
                    .forEach(latestTnc -> agreedTncs.add(AgreedTnc.create(latestTnc, null)));
        }

        List<UserAgreedTnc> userAgreedTncs = ProvisionDataManager.getUserAgreedTncs();
        if (userAgreedTncs == null || userAgreedTncs.isEmpty()) {
            return agreedTncs;
        }

        agreedTncs.forEach(agreedTnc -> {
            // The user record is the first whose client present type equals this entry's; equals
            // is called on the user record's value, so that value must not be null.
            UserAgreedTnc userAgreedTnc = userAgreedTncs.stream()
                    .filter(userTnc -> userTnc.getClientPresentType().equals(agreedTnc.getClientPresentType()))
                    .findFirst().orElse(null);
            if (userAgreedTnc == null) {
                return;
            }

            // Example: if compareVersions ranks a user record of 1.2 above a current 1.0, the
            // entry is sent as 1.2; a record ranked lower or equal leaves the version as it was.
            if (CommonUtils.compareVersions(userAgreedTnc.getVersion(), agreedTnc.getVersion()) > 0) {
                agreedTnc.setVersion(userAgreedTnc.getVersion());
            }
        });

        return agreedTncs;
    }

    /**
     * Returns null rather than an empty map when no applications are stored, and requestAppVersion
     * passes that null on to the remote source. Otherwise the body has one key, appList, holding
     * one name and version map per application, in stored order.
     */
    public final Map<String, List> createAppVersionBody() {
        List<Application> bixbyApplications = mProvisioningLocalDataSource.getBixbyApplications();
        if (bixbyApplications == null || bixbyApplications.isEmpty()) {
            return null;
        }
        List<Map<String, String>> appList = new ArrayList<>();
        for (Application application : bixbyApplications) {
            appList.add(createAppVersion(application.getAppName(), application.getPackageName()));
        }

        Map<String, List> body = new HashMap<>();
        body.put("appList", appList);

        return body;
    }

    /**
     * The version is the installed version name looked up by package name through PackageUtils,
     * while name carries the stored app name.
     */
    public final Map<String, String> createAppVersion(String appName, String packageName) {
        Map<String, String> appVersion = new HashMap<>();

        appVersion.put("name", appName);
        appVersion.put("version", PackageUtils.getVersionName(packageName));

        return appVersion;
    }

    /**
     * Adapts the callback-based SettingSyncManager request into an Observable that emits the
     * server list once and then completes. Failures other than DeleteBixbyException are logged and
     * turned into completion without an item, so only that exception reaches subscribers as an
     * error.
     */
    public final Observable<List<SettingItem>> requestSettingRestoreWithObservable() {
        Log.OnBoarding.i(TAG, "requestSettingRestoreWithObservable");
        return Observable.create(emitter -> SettingSyncManager.requestServerBackupItems(
                new SettingSyncListener() {
                    @Override
                    public void onResponse(List<SettingItem> list) {
                        emitter.onNext(list);
                        emitter.onComplete();
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        Log.OnBoarding.e(TAG, "requestSettingRestoreWithObservable, onFailure");
                        if (throwable instanceof DeleteBixbyException) {
                            emitter.onError(throwable);
                        } else {
                            emitter.onComplete();
                        }
                    }
                }));
    }
}
