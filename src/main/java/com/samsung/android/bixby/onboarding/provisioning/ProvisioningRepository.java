package com.samsung.android.bixby.onboarding.provisioning;

import android.content.Context;
import android.text.TextUtils;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.pkg.PackageUtils;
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
import com.samsung.android.bixby.agent.data.network.error.DeleteBixbyException;
import com.samsung.android.bixby.onboarding.ApplicationContextHolder;
import com.samsung.android.bixby.onboarding.model.entity.AgreedTnc;
import com.samsung.android.bixby.onboarding.model.responsedata.AppVersionResponseV2;
import com.samsung.android.bixby.onboarding.model.responsedata.LDUTokenResponseV2;
import com.samsung.android.bixby.onboarding.model.responsedata.PackageListResponseV2;
import com.samsung.android.bixby.onboarding.model.responsedata.ResponseCommonV2;
import com.samsung.android.bixby.onboarding.provision.api.ConfigRetrofitFactory;

import f.d.b_2;
import f.d.f_2;
import f.d.q;
import f.d.s;
import f.d.u;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import m.n;

public class ProvisioningRepository {

    private final static String TAG = "ProvisioningRepository";

    private final ProvisioningRemoteDataSource remoteSource;

    private final ProvisioningDataStore localStore;

    private static ProvisioningRepository instance = null;

    /**
     * Private, so instances come only from getInstance.
     */
    private ProvisioningRepository(ProvisioningRemoteDataSource remoteDataSource, ProvisioningDataStore localDataSource) {
        remoteSource = remoteDataSource;
        localStore = localDataSource;
    }

    private q<List<SettingItem>> restoreSettingsObservable() {
        LogModule.OnBoarding.info(TAG, "requestSettingRestoreWithObservable");
        return q.t(this::fetchSettingRestore);
    }

    private void addAppEntry(List list, Application app) {
        list.add(buildAppInfo(app.getAppName(), app.getPackageName()));
    }

    private u createSaRequest(SaInfo saInfo, n configService) {
        return remoteSource.deleteToken(configService, saInfo);
    }

    /**
     * Builds the terms to send as agreed. Only mandatory terms with a non-empty code are kept,
     * each created with a null second argument. If no latest terms are stored, the result is an
     * empty list, not null.
     */
    private static List<AgreedTnc> getAgreedTncs() {
        List<AgreedTnc> requestTnc = new ArrayList<>();

        List<LatestTnc> latestTncs = ProvisionDataManager.getLatestTncs();
        if (latestTncs != null) {
            latestTncs.stream().filter(item -> !item.isOptional()).filter(item -> !TextUtils.isEmpty(item.getCode()))
                    .forEach(item -> requestTnc.add(AgreedTnc.create(item, null)));
        }

        List<UserAgreedTnc> userAgreedTncs = ProvisionDataManager.getUserAgreedTncList();
        // When the user has agreed to a version of a term type that compareVersions ranks above
        // the latest one, that version replaces the latest version in the request. A null or empty
        // user list leaves every version as it is.
        if (userAgreedTncs != null && !userAgreedTncs.isEmpty()) {
            requestTnc.forEach(item -> {
                // Only the first user entry with the same clientPresentType is used. equals is
                // called on the user entry's type, so a null type there would throw.
                UserAgreedTnc temp = userAgreedTncs.stream().filter(userTnc -> userTnc.getClientPresentType().equals(item.getClientPresentType())).findFirst().orElse(null);
                if (temp == null) {
                    return;
                }
                if (CommonUtils.compareVersions(temp.getVersion(), item.getVersion()) > 0) {
                    item.setVersion(temp.getVersion());
                }
            });
        }
        return requestTnc;
    }

    private u createSaAccountRequest(SaInfo saInfo, n configService) {
        return remoteSource.deleteTokenFromUser(configService, saInfo);
    }

    /**
     * The version is looked up through PackageUtils by package name. The keys "name" and "version"
     * form one entry of the appList body.
     */
    private Map<String, String> buildAppInfo(String appName, String packageName) {
        Map<String, String> map = new HashMap<>();
        map.put("name", appName);
        map.put("version", PackageUtils.getVersionName(packageName));
        return map;
    }

    /**
     * A null or empty packageName takes every stored application; otherwise only the one whose
     * package name matches exactly. Returns null when nothing is stored or nothing matches, and
     * requestAppVersionList turns that into an error.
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
     * createConfigService is not called here. It runs only when the returned chain invokes the
     * supplier, so the service is built per subscription with the url given now. An empty url is
     * passed by the endpoint, LDU token and andromeda requests.
     */
    private q<n> loadConfig(String url) {
        return q.w(() -> q.j0(ConfigRetrofitFactory.createConfigService(url)));
    }

    private u requestAppVersion(Map body, n configService) {
        return remoteSource.postAppVersion(configService, localStore.getAppId(), body);
    }

    private Map<String, Object> buildLanguageBody(String language, String appId, List<AgreedTnc> tnc) {
        Map<String, Object> map = new HashMap<>();
        // A null or empty language falls back to Locale.ENGLISH.toLanguageTag(), which gives "en".
        map.put("languageCode", TextUtils.isEmpty(language) ? Locale.ENGLISH.toLanguageTag() : language);
        map.put("decidedCountryCode", ProvisionDataManager.getDecidedCountryCode());
        map.put("tncList", buildTncList(appId, tnc));
        return map;
    }

    /**
     * isAgreed is sent as the string "true" or "false", not as a boolean. serviceId is left out
     * when appId is empty, and legalRep is nested only when present.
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

    /**
     * An empty appId or appVersion is passed on as null rather than as an empty string.
     */
    private u endpointRequest(long lastTime, String appId, String appVersion, n configService) {
        String serviceId = !TextUtils.isEmpty(appId) ? appId : null;
        String versionName = !TextUtils.isEmpty(appVersion) ? appVersion : null;
        String isoCountry = SamsungAccountStore.getIsoCountry();
        return remoteSource.fetchEndpoints(configService, lastTime, serviceId, versionName, isoCountry);
    }

    private u onBoardingRequest(long lastTime, String userType, n configService) {
        return remoteSource.fetchOnBoarding(configService, lastTime, userType);
    }

    private u packageListRequest(long lastTime, String userType, n configService) {
        // The locale comes from the "bixby_locale" preference at the time the request is built.
        String locale = SettingsDataManager.getStringPreference("bixby_locale");
        return remoteSource.fetchPackageList(configService, lastTime, userType, locale);
    }

    private f_2 convertPackageList(PackageListResponseV2 response) {
        return localStore.savePackageList(response);
    }

    private u agreeTncRequest(String appId, String language, List<AgreedTnc> tnc, n configService) {
        return remoteSource.postRegistration(configService, appId, buildLanguageBody(language, appId, tnc));
    }

    private u restrictPackageRequest(long lastTime, String userType, n configService) {
        return remoteSource.fetchRestrictPackages(configService, lastTime, userType);
    }

    /**
     * Only a DeleteBixbyException ends the stream with an error. Any other failure completes it
     * with no items, so nothing is emitted and no error reaches the caller.
     */
    private void fetchSettingRestore(s<List<SettingItem>> emitter) {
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
                // On success the list is emitted once and the stream completes right away, so at
                // most one list ever comes out.
                emitter.d(items);
                emitter.onComplete();
            }
        });
    }

    /**
     * Synchronized so that concurrent first calls create a single instance. Once it exists, the
     * arguments of later calls are ignored and the first pair is kept for the life of the process.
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

    public b_2 requestEndpoints(boolean isFirst, String appId, String appVersion) {
        // On the first request 0 is sent in place of the stored time.
        long lastTime = isFirst ? 0 : localStore.getLastCountryUpdate();
        LogModule.OnBoarding.info(TAG, "requestEndpoints, lastTime : " + lastTime + ", countryCode : " + appId);
        return loadConfig("").S(config -> endpointRequest(lastTime, appId, appVersion, config))
                .X(localStore::saveEndpoints)
                .K(10L, TimeUnit.SECONDS);
    }

    public long getLastEndpointTime() {
        return localStore.getDataVersion();
    }

    public q<LDUTokenResponseV2> requestLduToken() {
        return loadConfig("").S(this.remoteSource::fetchLduToken)
                .N0(10L, TimeUnit.SECONDS);
    }

    public int getPackageListVersion() {
        return localStore.getUserTypeCode();
    }

    public b_2 requestLanguageSuperSet() {
        LogModule.OnBoarding.info(TAG, "requestLanguageSuperSet");
        return DataRegistry.getPrimaryStore().requestLanguageSuperSet().K(10L, TimeUnit.SECONDS);
    }

    public long getOnBoardingTime() {
        return localStore.getLastRequestedTime();
    }

    public b_2 requestOnBoarding(boolean isFirst) {
        long lastTime = isFirst ? 0 : localStore.getTokenExpiry();
        // When no country code is stored, the user type falls back to "COMMERCIAL". The stored
        // value is read twice.
        String userType = !TextUtils.isEmpty(localStore.getCountryCode()) ? localStore.getCountryCode() : "COMMERCIAL";
        LogModule.OnBoarding.info(TAG, "requestOnBoarding, lastTime : " + lastTime + ", userType : " + userType);
        String serviceUrl = localStore.getServerUrl();
        return loadConfig(serviceUrl)
                .S(config -> onBoardingRequest(lastTime, userType, config))
                .X(localStore::saveOnBoarding)
                .K(20L, TimeUnit.SECONDS);
    }

    public int getPackageListTime() {
        return localStore.getRetryCount();
    }

    public b_2 requestPackageList(boolean isFirst) {
        // With the headless HC flag on, this returns b_2.f() without loading config, requesting
        // anything or writing to the store.
        if (FeatureFlag.IS_HEADLESS_HC.isEnabled()) {
            return b_2.f();
        }
        long lastTime = isFirst ? 0 : localStore.getCacheExpiry();
        String userType = !TextUtils.isEmpty(localStore.getCountryCode()) ? localStore.getCountryCode() : "COMMERCIAL";
        LogModule.OnBoarding.info(TAG, "requestPackageList, lastTime : " + lastTime + ", userType : " + userType);
        String serviceUrl = localStore.getServerUrl();
        return loadConfig(serviceUrl)
                .S(config -> packageListRequest(lastTime, userType, config))
                .X(this::convertPackageList)
                .K(10L, TimeUnit.SECONDS);
    }

    public List<SettingItem> getSettingItems() {
        return localStore.getSettingItems();
    }

    /**
     * Sends the term list derived from provision data. Callers that build their own list, for
     * example with a legal representative, use requestAgreeTncList directly.
     */
    public b_2 requestAgreeTnc(String language) {
        List<AgreedTnc> agreeTnc = getAgreedTncs();
        return requestAgreeTncList(language, agreeTnc);
    }

    public long getAgreeTncTime() {
        return localStore.getLastPackageUpdate();
    }

    /**
     * appId and serviceUrl are read when this method is called, not when the chain runs, so later
     * store changes do not reach an already built request.
     */
    public b_2 requestAgreeTncList(String language, List<AgreedTnc> agreeTnc) {
        String appId = localStore.getAppId();
        String serviceUrl = localStore.getServerUrl();
        return loadConfig(serviceUrl)
                .S(config -> agreeTncRequest(appId, language, agreeTnc, config))
                .X(localStore::saveRegistration)
                .K(10L, TimeUnit.SECONDS);
    }

    public int getRestrictPackageVersion() {
        return localStore.getSchemaVersion();
    }

    public b_2 requestRestrictPackage(boolean isFirst) {
        if (FeatureFlag.IS_HEADLESS_HC.isEnabled()) {
            return b_2.f();
        }
        long lastTime = isFirst ? 0 : localStore.getLastUpdateTime();
        String userType = !TextUtils.isEmpty(localStore.getCountryCode()) ? localStore.getCountryCode() : "COMMERCIAL";
        LogModule.OnBoarding.info(TAG, "requestRestrictPackage, lastTime : " + lastTime + ", userType : " + userType);
        String serviceUrl = localStore.getServerUrl();
        return loadConfig(serviceUrl)
                .S(config -> restrictPackageRequest(lastTime, userType, config))
                .X(localStore::saveRestrictPackages)
                .K(10L, TimeUnit.SECONDS);
    }

    public List<LatestTnc> getLatestTncs() {
        return localStore.getLatestTncs();
    }

    public b_2 requestRetrieve(String locale) {
        LogModule.OnBoarding.info(TAG, "requestRetrieve, country : " + locale);
        return DataRegistry.getPrimaryStore().requestRetrieve(locale).K(10L, TimeUnit.SECONDS);
    }

    public boolean isRestoreDone() {
        return localStore.isTestEnvironment();
    }

    public b_2 requestRetrieveCompanion() {
        LogModule.OnBoarding.info(TAG, "requestRetrieveCompanion");
        return DataRegistry.getPrimaryStore().requestRetrieveCompanion().K(10L, TimeUnit.SECONDS);
    }

    public boolean isOnBoardingDone() {
        return localStore.isInitialized();
    }

    public b_2 requestSettingRestore() {
        return q.w(this::restoreSettingsObservable)
                .X(this.localStore::saveSettings)
                .K(10L, TimeUnit.SECONDS);
    }

    public boolean isFirstTimeUser() {
        return localStore.isFirstTimeUser();
    }

    public boolean isSaSignedIn() {
        return localStore.isSaSignedIn();
    }

    /**
     * Without the marker file, this completes through b_2.f() with no request and no change to the
     * stored user type.
     */
    public b_2 requestGoToAndromeda() {
        // Only runs when the marker file exists on external storage
        if (!CommonUtils.isExternalFolderExists("/android/obb/com.sec.android.app.samsungapps/go_to_andromeda.test")) {
            return b_2.f();
        }
        return loadConfig("").S(this.remoteSource::fetchUserType)
                .X(this.localStore::saveUserType)
                .K(10L, TimeUnit.SECONDS);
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

    public q<ResponseCommonV2> requestSaLogin(SaInfo saInfo) {
        String serviceUrl = localStore.getServerUrl();
        return loadConfig(serviceUrl).S(config -> createSaRequest(saInfo, config));
    }

    public q<ResponseCommonV2> requestSaAccount(SaInfo saInfo) {
        // Unlike requestSaLogin, this builds the SA config service against the assistant home url
        // instead of the stored server url.
        return q.w(() -> q.j0(ConfigRetrofitFactory.createSaConfigService(NetUtils.getAssistantHomeUrl())))
                .S(config -> createSaAccountRequest(saInfo, config));
    }

    /**
     * Returns the stored list itself, reordered in place, so the list from localStore must allow
     * remove and add, and callers see the same object. A null or empty list comes back unchanged.
     * The match ignores case, and only the first matching entry is moved.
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

    /**
     * Returns an error right away, without touching the network, when there is no application to
     * report.
     */
    public q<AppVersionResponseV2> requestAppVersionList(String packageName) {
        Map<String, List> body = buildAppListBody(packageName);
        if (body == null) {
            return q.N(new Throwable("Failed to create body"));
        }
        String serviceUrl = localStore.getServerUrl();
        return loadConfig(serviceUrl)
                .S(config -> requestAppVersion(body, config))
                .N0(10L, TimeUnit.SECONDS);
    }

    public b_2 requestSaServiceInfo() {
        return DataRegistry.getPrimaryStore().requestCountryCodes()
                .X(this.localStore::saveCountryCodes)
                .K(10L, TimeUnit.SECONDS);
    }

    public long getLastSyncTime() {
        return localStore.getEndpointsExpiry();
    }

    public b_2 requestEndpointsForLocale(boolean isFirst, String locale) {
        String appVersion = SettingsDataManager.getStringPreference("bixby_locale");
        return requestEndpoints(isFirst, locale, appVersion);
    }

}
