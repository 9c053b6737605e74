/*
 * Drives onboarding provisioning. Most request methods build a Retrofit config service through
 * loadConfig and make one call on the remote data source. They then pass the response to the
 * matching save method of the local store, returning a Completable limited by a timeout. Other
 * requests go to DataRegistry's primary store or to a setting-sync callback wrapped in an
 * Observable. Store values such as the last time, user type and server URL are read when a request
 * method is called, while the config service is only built once the stream is subscribed. One
 * shared instance is kept, and the remaining public methods read or write the local store
 * directly.
 */
package com.samsung.android.bixby.onboarding.provisioning;

import android.content.Context;
import android.text.TextUtils;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.pkg.PackageUtils;
import com.samsung.android.bixby.agent.common.samsungaccount.SaHelper;
import com.samsung.android.bixby.agent.common.samsungaccount.data.SaInfo;
import com.samsung.android.bixby.agent.common.util.CommonUtils;
import com.samsung.android.bixby.agent.common.util.device.FeatureFlag;
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;
import com.samsung.android.bixby.agent.common.util.provision.SamsungAccountStore;
import com.samsung.android.bixby.agent.common.util.provision.SettingsDataManager;
import com.samsung.android.bixby.agent.common.util.provisiondata.Application;
import com.samsung.android.bixby.agent.common.util.provisiondata.BixbyLanguage;
import com.samsung.android.bixby.agent.common.util.provisiondata.LatestTnc;
import com.samsung.android.bixby.agent.common.util.provisiondata.UserAgreedTnc;
import com.samsung.android.bixby.agent.data.common.utils.NetUtils;
import com.samsung.android.bixby.agent.data.component.DataRegistry;
import com.samsung.android.bixby.agent.data.setting.SettingSyncCallback;
import com.samsung.android.bixby.agent.data.setting.SettingSyncManager;
import com.samsung.android.bixby.agent.data.memberrepository.vo.settings.SettingItem;
import com.samsung.android.bixby.agent.data.common.network.factory.exception.DeleteBixbyException;
import com.samsung.android.bixby.onboarding.ApplicationContextHolder;
import com.samsung.android.bixby.onboarding.model.entity.AgreedTnc;
import com.samsung.android.bixby.onboarding.model.responsedata.AppVersionResponseV2;
import com.samsung.android.bixby.onboarding.model.responsedata.EndpointsResponseV2;
import com.samsung.android.bixby.onboarding.model.responsedata.LDUTokenResponseV2;
import com.samsung.android.bixby.onboarding.model.responsedata.OnBoardingResponseV2;
import com.samsung.android.bixby.onboarding.model.responsedata.PackageListResponseV2;
import com.samsung.android.bixby.onboarding.model.responsedata.RegistrationResponseV2;
import com.samsung.android.bixby.onboarding.model.responsedata.ResponseCommonV2;
import com.samsung.android.bixby.onboarding.model.responsedata.RestrictPackageResponseV2;
import com.samsung.android.bixby.onboarding.provision.api.ConfigRetrofitFactory;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableSource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;

public class ProvisioningRepository {

    private final static String TAG = "ProvisioningRepository";

    /**
     * Makes the network calls; each call receives a Retrofit instance that loadConfig builds for
     * that request.
     */
    private final ProvisioningRemoteDataSource remoteSource;

    /**
     * Supplies request parameters such as app id, server URL and last-update times, and receives
     * every saved response.
     */
    private final ProvisioningDataStore localStore;

    /**
     * Set by the first getInstance call only; the data sources passed to later calls are ignored.
     */
    private static ProvisioningRepository instance = null;

    private ProvisioningRepository(ProvisioningRemoteDataSource remoteDataSource, ProvisioningDataStore localDataSource) {
        remoteSource = remoteDataSource;
        localStore = localDataSource;
    }

    /**
     * Observable.create runs fetchSettingRestore again on each subscription, so each subscriber
     * triggers its own server backup request.
     */
    private Observable<List<SettingItem>> restoreSettingsObservable() {
        LogModule.OnBoarding.info(TAG, "requestSettingRestoreWithObservable");
        return Observable.create(this::fetchSettingRestore);
    }

    /**
     * The list is raw so it can hold the string maps built by buildAppInfo; each stored
     * application adds one entry.
     */
    private void addAppEntry(List list, Application app) {
        list.add(buildAppInfo(app.getAppName(), app.getPackageName()));
    }

    private Observable<ResponseCommonV2> createSaRequest(SaInfo saInfo, Retrofit configService) {
        return remoteSource.deleteToken(configService, saInfo);
    }

    /**
     * Collects every mandatory latest TNC with a non-empty code as an agreed item with no legal
     * representative. It then lets the user's earlier agreement raise the version: for latest 1.0
     * and user-agreed 1.2 of the same present type the request sends 1.2, while user-agreed 0.9
     * leaves 1.0. A null latest list yields an empty list, and a null or empty user list leaves
     * versions untouched.
     */
    private static List<AgreedTnc> getAgreedTncs() {
        List<AgreedTnc> requestTnc = new ArrayList<>();

        List<LatestTnc> latestTncs = ProvisionDataManager.getLatestTncs();
        if (latestTncs != null) {
            latestTncs.stream().filter(item -> !item.isOptional()).filter(item -> !TextUtils.isEmpty(item.getCode()))
                    .forEach(item -> requestTnc.add(AgreedTnc.create(item, null)));
        }

        List<UserAgreedTnc> userAgreedTncs = ProvisionDataManager.getUserAgreedTncList();
        if (userAgreedTncs != null && !userAgreedTncs.isEmpty()) {
            requestTnc.forEach(item -> {
                // Only the first user item with the same client present type is considered; later
                // duplicates are ignored.
                UserAgreedTnc temp = userAgreedTncs.stream().filter(userTnc -> userTnc.getClientPresentType().equals(item.getClientPresentType())).findFirst().orElse(null);
                if (temp == null) {
                    return;
                }
                // The version is replaced only when compareVersions ranks the user's version above
                // the latest one; equal versions keep the item unchanged.
                if (CommonUtils.compareVersions(temp.getVersion(), item.getVersion()) > 0) {
                    item.setVersion(temp.getVersion());
                }
            });
        }
        return requestTnc;
    }

    private Observable<ResponseCommonV2> createSaAccountRequest(SaInfo saInfo, Retrofit configService) {
        return remoteSource.deleteTokenFromUser(configService, saInfo);
    }

    /**
     * Pairs the app name with the version name currently installed for its package, as reported by
     * PackageUtils.
     */
    private Map<String, String> buildAppInfo(String appName, String packageName) {
        Map<String, String> map = new HashMap<>();
        map.put("name", appName);
        map.put("version", PackageUtils.getVersionName(packageName));
        return map;
    }

    /**
     * An empty or null packageName selects every stored application; otherwise only the
     * application whose package equals it exactly. For example, an empty name with three stored
     * apps gives an appList of three entries. Null is returned when the store has no applications
     * or nothing matched, and requestAppVersionList turns that into an error.
     */
    private Map<String, List> buildAppListBody(String packageName) {
        List<Application> apps = localStore.getApplications();
        if (apps == null || apps.isEmpty()) {
            return null;
        }
        List<Map<String, String>> list = new ArrayList<>();
        apps.stream().filter(app -> TextUtils.isEmpty(packageName) || (!TextUtils.isEmpty(packageName) && packageName.equals(app.getPackageName())))
                .forEach(app -> {
                    addAppEntry(list, app);
                });
        if (list.isEmpty()) {
            return null;
        }

        Map<String, List> map = new HashMap<>();
        map.put("appList", list);
        return map;
    }

    /**
     * The defer makes createConfigService run at subscription time rather than when the request
     * method is called. The empty URL passed by the endpoint, LDU token and user-type requests
     * reaches the factory unchanged.
     */
    private Observable<Retrofit> loadConfig(String url) {
        return Observable.defer(() -> Observable.just(ConfigRetrofitFactory.createConfigService(url)));
    }

    private Observable<AppVersionResponseV2> requestAppVersion(Map body, Retrofit configService) {
        return remoteSource.postAppVersion(configService, localStore.getAppId(), body);
    }

    /**
     * An empty or null language falls back to the English tag "en". The country code comes from
     * ProvisionDataManager at the moment the body is built.
     */
    private Map<String, Object> buildLanguageBody(String language, String appId, List<AgreedTnc> tnc) {
        Map<String, Object> map = new HashMap<>();
        map.put("languageCode", TextUtils.isEmpty(language) ? Locale.ENGLISH.toLanguageTag() : language);
        map.put("decidedCountryCode", ProvisionDataManager.getTncCountryCode());
        map.put("tncList", buildTncList(appId, tnc));
        return map;
    }

    /**
     * Each TNC becomes one map. isAgreed is sent as the string "true" or "false", not as a
     * boolean. serviceId is added only for a non-empty appId, and legalRep is nested only when the
     * item carries one.
     */
    private List<Map<String, Object>> buildTncList(String appId, List<AgreedTnc> tncs) {
        List<Map<String, Object>> list = new ArrayList<>();
        tncs.forEach(tnc -> {
            Map<String, Object> tncMap = new HashMap<>();
            tncMap.put("clientPresentType", tnc.getClientPresentType());
            tncMap.put("code", tnc.getCode());
            tncMap.put("isAgreed", Boolean.toString(tnc.getAgreed()));
            if (!TextUtils.isEmpty(appId)) {
                tncMap.put("serviceId", appId);
            }
            tncMap.put("version", tnc.getVersion());
            if (tnc.getLegalRep() != null) {
                AgreedTnc.LegalRep legalRep = tnc.getLegalRep();
                Map<String, Object> legalMap = new HashMap<>();
                legalMap.put("name", legalRep.getName());
                legalMap.put("birthdate", legalRep.getBirthdate());
                legalMap.put("ci", legalRep.getCi());
                tncMap.put("legalRep", legalMap);
            }
            list.add(tncMap);
        });
        return list;
    }

    private Observable<EndpointsResponseV2> endpointRequest(long lastTime, String appId, String appVersion, Retrofit configService) {
        // Empty strings are turned into null, so the remote source never receives an empty service
        // id or version.
        String serviceId = !TextUtils.isEmpty(appId) ? appId : null;
        String versionName = !TextUtils.isEmpty(appVersion) ? appVersion : null;
        String isoCountry = SamsungAccountStore.getIsoCountry();
        return remoteSource.fetchEndpoints(configService, lastTime, serviceId, versionName, isoCountry);
    }

    private Observable<OnBoardingResponseV2> onBoardingRequest(long lastTime, String userType, Retrofit configService) {
        return remoteSource.fetchOnBoarding(configService, lastTime, userType);
    }

    private Observable<PackageListResponseV2> packageListRequest(long lastTime, String userType, Retrofit configService) {
        // Runs inside the flatMap, so the locale preference is read at subscription time, unlike
        // the time and user type arguments.
        String locale = SettingsDataManager.getStringPreference("bixby_locale");
        return remoteSource.fetchPackageList(configService, lastTime, userType, locale);
    }

    /**
     * Adapts savePackageList to the CompletableSource shape that flatMapCompletable needs.
     */
    private CompletableSource convertPackageList(PackageListResponseV2 response) {
        return localStore.savePackageList(response);
    }

    private Observable<RegistrationResponseV2> agreeTncRequest(String appId, String language, List<AgreedTnc> tnc, Retrofit configService) {
        // The registration body combines the language, country code and TNC list built by
        // buildLanguageBody.
        return remoteSource.postRegistration(configService, appId, buildLanguageBody(language, appId, tnc));
    }

    private Observable<RestrictPackageResponseV2> restrictPackageRequest(long lastTime, String userType, Retrofit configService) {
        return remoteSource.fetchRestrictPackages(configService, lastTime, userType);
    }

    /**
     * Only a DeleteBixbyException fails the stream. Any other failure completes it without
     * emitting, so requestSettingRestore finishes normally with nothing saved. Success emits
     * exactly one list and then completes.
     */
    private void fetchSettingRestore(ObservableEmitter<List<SettingItem>> emitter) {
        SettingSyncManager.requestServerBackupItems(new SettingSyncCallback() {

            @Override
            public void onError(Throwable failureThrowable) {
                LogModule.OnBoarding.error(TAG, "requestSettingRestoreWithObservable, onFailure");
                if (failureThrowable instanceof DeleteBixbyException) {
                    emitter.onError(failureThrowable);
                } else {
                    emitter.onComplete();
                }
            }

            @Override
            public void onItems(List<SettingItem> items) {
                emitter.onNext(items);
                emitter.onComplete();
            }
        });
    }

    /**
     * Synchronized so concurrent first calls cannot create two instances.
     */
    public static synchronized ProvisioningRepository getInstance(ProvisioningRemoteDataSource remoteDataSource,
                                                                  ProvisioningDataStore localDataSource) {
        if (instance == null) {
            instance = new ProvisioningRepository(remoteDataSource, localDataSource);
        }
        return instance;
    }

    public int getRestoreVersion() {
        return localStore.getRetryLimit();
    }

    public Completable requestEndpoints(boolean isFirst, String appId, String appVersion) {
        // A first request sends 0 as the last time; otherwise the store's last country update is
        // sent.
        long lastTime = isFirst ? 0 : localStore.getLastCountryUpdate();
        LogModule.OnBoarding.info(TAG, "requestEndpoints, lastTime : " + lastTime + ", countryCode : " + appId);
        // The 10 second timeout covers the whole chain: config creation, the request and the save.
        return loadConfig("").flatMap(config -> endpointRequest(lastTime, appId, appVersion, config))
                .flatMapCompletable(localStore::saveEndpoints)
                .timeout(10L, TimeUnit.SECONDS);
    }

    public long getLastEndpointTime() {
        return localStore.getDataVersion();
    }

    public Observable<LDUTokenResponseV2> requestLduToken() {
        // The token response is returned to the caller rather than saved here.
        return loadConfig("").flatMap(this.remoteSource::fetchLduToken)
                .timeout(10L, TimeUnit.SECONDS);
    }

    public int getPackageListVersion() {
        return localStore.getUserTypeCode();
    }

    public Completable requestLanguageSuperSet() {
        LogModule.OnBoarding.info(TAG, "requestLanguageSuperSet");
        // Goes through the primary store with no config service or local save step in this class.
        return DataRegistry.getPrimaryStore().getLanguageSet().timeout(10L, TimeUnit.SECONDS);
    }

    public long getOnBoardingTime() {
        return localStore.getLastRequestedTime();
    }

    public Completable requestOnBoarding(boolean isFirst) {
        // A first request sends 0; otherwise the store's token expiry is sent as the last time.
        long lastTime = isFirst ? 0 : localStore.getTokenExpiry();
        // Falls back to "COMMERCIAL" when the store has no country code; the same rule is repeated
        // in the package-list and restrict-package requests.
        String userType = !TextUtils.isEmpty(localStore.getCountryCode()) ? localStore.getCountryCode() : "COMMERCIAL";
        LogModule.OnBoarding.info(TAG, "requestOnBoarding, lastTime : " + lastTime + ", userType : " + userType);
        String serviceUrl = localStore.getServerUrl();
        return loadConfig(serviceUrl)
                .flatMap(config -> onBoardingRequest(lastTime, userType, config))
                .flatMapCompletable(localStore::saveOnBoarding)
                .timeout(20L, TimeUnit.SECONDS);
    }

    public int getPackageListTime() {
        return localStore.getRetryCount();
    }

    public Completable requestPackageList(boolean isFirst) {
        // With the headless HC flag on, this returns Completable.complete() without loading config, requesting
        // anything or writing to the store.
        if (FeatureFlag.IS_HEADLESS_HC.isEnabled()) {
            return Completable.complete();
        }
        // Later requests send the store's cache expiry as the last time.
        long lastTime = isFirst ? 0 : localStore.getCacheExpiry();
        String userType = !TextUtils.isEmpty(localStore.getCountryCode()) ? localStore.getCountryCode() : "COMMERCIAL";
        LogModule.OnBoarding.info(TAG, "requestPackageList, lastTime : " + lastTime + ", userType : " + userType);
        String serviceUrl = localStore.getServerUrl();
        return loadConfig(serviceUrl)
                .flatMap(config -> packageListRequest(lastTime, userType, config))
                .flatMapCompletable(this::convertPackageList)
                .timeout(10L, TimeUnit.SECONDS);
    }

    public List<SettingItem> getSettingItems() {
        return localStore.getSettingItems();
    }

    public Completable requestAgreeTnc(String language) {
        // The TNC list is built when this method is called, so later changes in
        // ProvisionDataManager do not reach this request.
        List<AgreedTnc> agreeTnc = getAgreedTncs();
        return requestAgreeTncList(language, agreeTnc);
    }

    public long getAgreeTncTime() {
        return localStore.getLastPackageUpdate();
    }

    public Completable requestAgreeTncList(String language, List<AgreedTnc> agreeTnc) {
        // App id and server URL are captured now; the registration response is saved through
        // saveRegistration.
        String appId = localStore.getAppId();
        String serviceUrl = localStore.getServerUrl();
        return loadConfig(serviceUrl)
                .flatMap(config -> agreeTncRequest(appId, language, agreeTnc, config))
                .flatMapCompletable(localStore::saveRegistration)
                .timeout(10L, TimeUnit.SECONDS);
    }

    public int getRestrictPackageVersion() {
        return localStore.getSchemaVersion();
    }

    public Completable requestRestrictPackage(boolean isFirst) {
        // With the headless HC flag on, this completes immediately with no request and nothing
        // written to the store.
        if (FeatureFlag.IS_HEADLESS_HC.isEnabled()) {
            return Completable.complete();
        }
        // Later requests send the store's last update time as the last time.
        long lastTime = isFirst ? 0 : localStore.getLastUpdateTime();
        String userType = !TextUtils.isEmpty(localStore.getCountryCode()) ? localStore.getCountryCode() : "COMMERCIAL";
        LogModule.OnBoarding.info(TAG, "requestRestrictPackage, lastTime : " + lastTime + ", userType : " + userType);
        String serviceUrl = localStore.getServerUrl();
        return loadConfig(serviceUrl)
                .flatMap(config -> restrictPackageRequest(lastTime, userType, config))
                .flatMapCompletable(localStore::saveRestrictPackages)
                .timeout(10L, TimeUnit.SECONDS);
    }

    public List<LatestTnc> getLatestTncs() {
        return localStore.getLatestTncs();
    }

    public Completable requestRetrieve(String locale) {
        LogModule.OnBoarding.info(TAG, "requestRetrieve, country : " + locale);
        // The locale is passed straight to the primary store.
        return DataRegistry.getPrimaryStore().getRetrieve(locale).timeout(10L, TimeUnit.SECONDS);
    }

    public boolean isRestoreDone() {
        return localStore.isTestEnvironment();
    }

    public Completable requestRetrieveCompanion() {
        LogModule.OnBoarding.info(TAG, "requestRetrieveCompanion");
        return DataRegistry.getPrimaryStore().getRetrieveCompanion().timeout(10L, TimeUnit.SECONDS);
    }

    public boolean isOnBoardingDone() {
        return localStore.isInitialized();
    }

    public Completable requestSettingRestore() {
        // The defer means the backup request starts only on subscription. When the restore
        // completes without items, flatMapCompletable completes with no save.
        return Observable.defer(this::restoreSettingsObservable)
                .flatMapCompletable(this.localStore::saveSettings)
                .timeout(10L, TimeUnit.SECONDS);
    }

    public boolean isFirstTimeUser() {
        return localStore.isFirstTimeUser();
    }

    public boolean isSaSignedIn() {
        return SaHelper.isAccountAvailable();
    }

    /**
     * Without the marker file, this completes through Completable.complete() with no request and no change to the
     * stored user type.
     */
    public Completable requestGoToAndromeda() {
        // Only runs when the marker file exists on external storage
        if (!CommonUtils.isExternalFolderExists("/android/obb/com.sec.android.app.samsungapps/go_to_andromeda.test")) {
            return Completable.complete();
        }
        // The user type is fetched with a config built from an empty URL and written to the store.
        return loadConfig("").flatMap(this.remoteSource::fetchUserType)
                .flatMapCompletable(this.localStore::saveUserType)
                .timeout(10L, TimeUnit.SECONDS);
    }

    public boolean isLoggedIn() {
        return localStore.isLoggedIn();
    }

    public void saveLanguages(List<String> items) {
        localStore.setEnabledPackages(items);
    }

    public boolean hasReachedLaunchLimit() {
        return localStore.hasReachedLaunchLimit();
    }

    public void saveTime(long updateTime) {
        localStore.setLastSyncTime(updateTime);
    }

    public boolean isStagingServer() {
        return localStore.isStagingServer();
    }

    public void saveCountry(String country) {
        localStore.setUserIdentifier(country);
    }

    public void saveUserType(String type) {
        localStore.setUserId(type);
    }

    public void resetState() {
        localStore.resetState();
    }

    public void setAutoUpdateEnabled(boolean enabled) {
        localStore.setAutoUpdateEnabled(enabled);
    }

    public void setNotificationsEnabled(boolean enabled) {
        localStore.setNotificationsEnabled(enabled);
    }

    public void incrementLaunchCount() {
        localStore.incrementLaunchCount();
    }

    public Observable<ResponseCommonV2> requestSaLogin(SaInfo saInfo) {
        String serviceUrl = localStore.getServerUrl();
        // This chain has no timeout, and the remote call it makes is deleteToken.
        return loadConfig(serviceUrl).flatMap(config -> createSaRequest(saInfo, config));
    }

    public Observable<ResponseCommonV2> requestSaAccount(SaInfo saInfo) {
        // The config is built from the assistant home URL instead of loadConfig, and deferred to
        // subscription; no timeout is applied.
        return Observable.defer(() -> Observable.just(ConfigRetrofitFactory.createConfigServiceWithBaseUrl(NetUtils.getAssistantHomeUrl())))
                .flatMap(config -> createSaAccountRequest(saInfo, config));
    }

    /**
     * Returns a null or empty list unchanged. Otherwise the first entry equal to this app's
     * package name, ignoring case, is removed and re-added at the end, so [a, self, b] becomes [a,
     * b, self]. The list is reordered by removing and re-adding entries, not by building a new
     * list.
     */
    public List<String> getInstalledPackages() {
        List<String> localPackages = localStore.getEnabledPackages();
        if (localPackages == null || localPackages.size() == 0) {
            return localPackages;
        }
        // Move this app's own package to the end of the list
        Context mContext = ApplicationContextHolder.getAppContext();
        String enabledPackage = localPackages.stream().filter(packageName -> mContext.getPackageName().equalsIgnoreCase(packageName)).findFirst().orElse(null);
        if (enabledPackage != null) {
            localPackages.remove(enabledPackage);
            localPackages.add(enabledPackage);
        }
        return localPackages;
    }

    public int getVersionCode() {
        return localStore.getDeviceOsVersion();
    }

    public long getUpdateTime() {
        return localStore.getLastEndpointUpdate();
    }

    public List<BixbyLanguage> getBixbyLanguages() {
        return ProvisionDataManager.getBixbyLanguageList();
    }

    public String getDeviceId() {
        return localStore.getCurrentUserId();
    }

    public String getCountryCode() {
        return localStore.getDeviceId();
    }

    public long getTimestamp() {
        return localStore.getCacheTimestamp();
    }

    public String getLocale() {
        return localStore.getSaInfoToken();
    }

    public int getFlags() {
        return localStore.getAppVersionCode();
    }

    public String getRegion() {
        return localStore.getRegion();
    }

    public long getSyncTime() {
        return localStore.getLastRegistrationTime();
    }

    public int getStatus() {
        return localStore.getOnBoardingStep();
    }

    public Observable<AppVersionResponseV2> requestAppVersionList(String packageName) {
        // The body is built before any network work, so a missing body fails the stream without
        // loading config.
        Map<String, List> body = buildAppListBody(packageName);
        if (body == null) {
            return Observable.error(new Throwable("Failed to create body"));
        }
        String serviceUrl = localStore.getServerUrl();
        return loadConfig(serviceUrl)
                .flatMap(config -> requestAppVersion(body, config))
                .timeout(10L, TimeUnit.SECONDS);
    }

    public Completable requestSaServiceInfo() {
        // Country codes come from the primary store and are written to the local store.
        return DataRegistry.getPrimaryStore().getCountryCode()
                .flatMapCompletable(this.localStore::saveCountryCodes)
                .timeout(10L, TimeUnit.SECONDS);
    }

    public long getLastSyncTime() {
        return localStore.getEndpointsExpiry();
    }

    public Completable requestEndpointsForLocale(boolean isFirst, String locale) {
        // The locale is passed as the app id and the bixby_locale preference as the app version.
        // requestEndpoints then sends them as the service id and version name.
        String appVersion = SettingsDataManager.getStringPreference("bixby_locale");
        return requestEndpoints(isFirst, locale, appVersion);
    }

}
