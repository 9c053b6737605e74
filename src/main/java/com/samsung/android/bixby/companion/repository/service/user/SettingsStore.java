/*
 * Sends member-specific capsule, category, hint, section and device calls to the companion server,
 * backed by two local caches. Enabled-capsule info is held per language code in CacheEntry
 * objects, whose BehaviorSubject replays the latest value. getEnabledCapsuleState and
 * getRemovableCapsuleIds start a fetch and map that subject, and updateEnabledCapsuleState edits
 * the cached value once the server accepts the change. Category relations flow from the server
 * through UserCategoryCacheFunction into cacheUserDefaultCategories, which stores them in
 * UserCategoryDao and marks a Throttle key pair; getUserCategories reads that store back. Device
 * create and update calls are gated by Throttle.isConsecutiveCall.
 */
package com.samsung.android.bixby.companion.repository.service.user;

import android.text.TextUtils;

import com.samsung.android.bixby.companion.repository.common.vo.ResponseCommon;
import com.samsung.android.bixby.companion.repository.common.vo.capsule.requestbody.CapsuleFetchRequestBody;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.common.CapsuleSimpleList;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.common.EnabledCapsuleIdList;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.common.EnabledCapsuleInfoList;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.common.EnabledCapsuleState;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.common.TargetDeviceInfo;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.hint.SectionHint;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.hint.SectionHintList;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.hint.SuggestedHintRequestBody;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.user.CategoryFetchRequestBody;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.user.CategoryUpdateRequestBody;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.user.GlobalSectionItem;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.user.GlobalSectionItemList;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.user.SectionFetchRequestBody;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.user.UserCategory;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.user.UserCategoryList;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.user.UserDeviceRequestBody;
import com.samsung.android.bixby.companion.repository.throttle.Throttle;
import com.samsung.android.bixby.companion.repository.pref.BixbyUtil;
import com.samsung.android.bixby.companion.repository.pref.NetUtils;
import com.samsung.android.bixby.companion.repository.pref.ObservableUtils;
import com.samsung.android.bixby.companion.repository.pref.SingleResponseObserver;
import com.samsung.android.bixby.companion.repository.memberrepository.vo.settings.Device;
import com.samsung.android.bixby.companion.repository.member.RepositoryProvider;
import com.samsung.android.bixby.companion.repository.service.ServiceManager;
import com.samsung.android.bixby.companion.repository.service.hint.dao.HintDao;
import com.samsung.android.bixby.companion.repository.service.user.api.CompanionService;
import com.samsung.android.bixby.companion.repository.service.user.dao.UserCategoryDao;
import com.samsung.android.bixby.bridge.LogBridge;

import com.google.gson.JsonObject;

import io.reactivex.Completable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SettingsStore implements DeviceRepository {

    private final UserCategoryDao userApi;
    /**
     * Keyed by language code; getCacheEntry creates entries on first lookup, and nothing removes
     * them.
     */
    private final Map<String, CacheEntry> enabledCapsuleCache = new HashMap<>();
    private final HintDao deviceRepository;

    SettingsStore(UserCategoryDao userApi, HintDao deviceRepository) {
        this.userApi = userApi;
        this.deviceRepository = deviceRepository;
    }

    /**
     * Thin delegate used by the map in getEnabledCapsuleState.
     */
    private EnabledCapsuleState resolveCapsuleState(String capsuleId, EnabledCapsuleInfoList capsuleInfoList) {
        return buildCapsuleState(capsuleId, capsuleInfoList);
    }

    /**
     * Replaces stored categories with the server list, then records the fetch under the same key
     * pair that getDefaultCategoryRelation resets and getUserCategories checks; the list is
     * returned unchanged.
     */
    private List cacheDefaultCategoryRelation(List originalValue) {
        userApi.replaceWithDefaults(originalValue);
        Throttle.markFetched("market_user_category", "getUserDefaultCapsuleCategoryRelation");
        return originalValue;
    }

    /**
     * Mirrors a category change the server has accepted into the local store, using the request's
     * default flag.
     */
    private void updateUserCategoryCache(String categoryId, String capsuleId, CategoryUpdateRequestBody requestBody) {
        userApi.updateCategoryCapsule(categoryId, capsuleId, requestBody.isDefault());
    }

    private void applyEnabledCapsuleChange(String capsuleId, boolean isEnabled) {
        updateEnabledCapsuleInfo(capsuleId, isEnabled);
    }

    /**
     * Edits the cached info for the current Bixby locale, the same key fetchEnabledCapsuleInfo
     * uses when given no language. It then re-emits the info so observers of
     * getEnabledCapsuleState and getRemovableCapsuleIds see the change.
     */
    private void updateEnabledCapsuleInfo(String capsuleId, boolean isEnabled) {
        LogBridge.info("UserRepository", "updateEnabledCapsuleInfo");

        CacheEntry cacheEntry = getCacheEntry(BixbyUtil.getBixbyLocale());
        // BehaviorSubject.getValue is null until a first value has been emitted for this entry.
        EnabledCapsuleInfoList capsuleInfoList = cacheEntry.getInfoSubject().getValue();

        // Nothing cached yet: load the full list from the server instead
        if (capsuleInfoList == null) {
            fetchEnabledCapsuleInfo("ALL", null);
            return;
        }

        // The removable list is changed in place. Enabling appends the id, e.g. [a, b] plus c
        // gives [a, b, c], even if it is already present; disabling removes only the first
        // occurrence. A null list stays null, and the object is still re-emitted.
        List<String> removableCapsuleIdList = capsuleInfoList.getRemovableCapsuleIdList();

        if (removableCapsuleIdList != null) {
            if (isEnabled) {
                removableCapsuleIdList.add(capsuleId);
            } else {
                removableCapsuleIdList.remove(capsuleId);
            }

            capsuleInfoList.setRemovableCapsuleIdList(removableCapsuleIdList);
        }

        cacheEntry.getInfoSubject().onNext(capsuleInfoList);
    }

    /**
     * Returns the language's entry at once, whether or not a request was started; a null or empty
     * languageCode falls back to the current Bixby locale.
     */
    private CacheEntry fetchEnabledCapsuleInfo(String filter, String languageCode) {
        if (TextUtils.isEmpty(languageCode)) {
            languageCode = BixbyUtil.getBixbyLocale();
        }
        CacheEntry cacheEntry = getCacheEntry(languageCode);

        // Only one server request per language at a time; the result is published to the entry's subject
        if (!cacheEntry.isLoading()) {
            LogBridge.info("UserRepository", "fetchEnabledCapsuleInfo::Server API called");
            // Set before the request so a call arriving meanwhile finds loading true and sends
            // nothing; both callbacks clear it. Once it is cleared, the next call requests again
            // even if a value is cached.
            cacheEntry.setLoading(true);
            new SingleResponseObserver<ResponseCommon<EnabledCapsuleInfoList>>(getUserApi()
                    .fetchEnabledCapsuleIds(false, filter, null, languageCode)) {
                @Override
                protected void onFailure(Throwable e) {
                    // On failure nothing is emitted, so subscribers keep the last value, or none.
                    cacheEntry.setLoading(false);
                }

                @Override
                protected void onSuccess(ResponseCommon<EnabledCapsuleInfoList> capsuleInfoListResponseCommon) {
                    LogBridge.info("UserRepository", "fetchEnabledCapsuleInfo::onSuccessProcess");
                    cacheEntry.setLoading(false);
                    // Current and later subscribers to the subject receive this detail as the
                    // latest value.
                    cacheEntry.getInfoSubject().onNext(capsuleInfoListResponseCommon.getDetail());
                }
            };
        }

        return cacheEntry;
    }

    /**
     * Creates and stores an empty entry on first use, so callers never get null.
     */
    private CacheEntry getCacheEntry(String languageCode) {
        CacheEntry cacheEntry = enabledCapsuleCache.get(languageCode);

        if (cacheEntry == null) {
            cacheEntry = new CacheEntry();
            enabledCapsuleCache.put(languageCode, cacheEntry);
        }

        return cacheEntry;
    }

    /**
     * Unwraps the response detail; errors from the request pass through the Single.
     */
    private Single<CapsuleSimpleList> fetchCapsuleList(CapsuleFetchRequestBody requestBody) {
        return getUserApi().fetchCapsuleSimpleList(requestBody)
                .map(ResponseCommon::getDetail);
    }

    /**
     * A null info list, or a missing sub-list, leaves the matching flags at EnabledCapsuleState's
     * defaults.
     */
    private EnabledCapsuleState buildCapsuleState(String capsuleId, EnabledCapsuleInfoList enabledCapsuleInfoList) {
        if (enabledCapsuleInfoList == null) {
            return new EnabledCapsuleState();
        }

        EnabledCapsuleState state = new EnabledCapsuleState();

        if (enabledCapsuleInfoList.getRemovableCapsuleIdList() != null) {
            // Example: with removable [a, b] and built-in [b], capsule b gives removable and
            // built-in both true; capsule c gives both false.
            state.setRemovable(enabledCapsuleInfoList.getRemovableCapsuleIdList().contains(capsuleId));
        }

        if (enabledCapsuleInfoList.getAllBuiltInCapsuleIdList() != null) {
            state.setBuiltIn(enabledCapsuleInfoList.getAllBuiltInCapsuleIdList().contains(capsuleId));
        }

        return state;
    }

    /**
     * Streams stored categories; an empty emission resets the fetch time for the key pair that
     * cacheDefaultCategoryRelation marks.
     */
    private Observable<List<UserCategory>> getDefaultCategoryRelation() {
        return userApi.observeCategories()
                .doOnNext((List<UserCategory> userCategories) -> {
                    if (userCategories.isEmpty()) {
                        Throttle.resetFetchTime("market_user_category", "getUserDefaultCapsuleCategoryRelation");
                    }
                });
    }

    /**
     * Unwraps the detail and its category list; UserCategoryCacheFunction then stores the list
     * before it reaches subscribers.
     */
    private Single<List<UserCategory>> fetchUserCategories(CategoryFetchRequestBody requestBody) {
        return getUserApi().fetchDefaultCategoryRelations(requestBody)
                .map(ResponseCommon::getDetail)
                .map(UserCategoryList::getCategoryList)
                .map(new UserCategoryCacheFunction(this));
    }

    /**
     * Looked up from ServiceManager on each call.
     */
    private CompanionService getUserApi() {
        return ServiceManager.getInstance().getNetworkConfig();
    }

    /**
     * Sends a one-element device list.
     */
    private Single<CapsuleSimpleList> fetchCapsuleListForDevice(Integer offset, Integer limit, Device device) {
        List<TargetDeviceInfo> deviceList = new ArrayList<>();
        deviceList.add(new TargetDeviceInfo(device));
        return fetchCapsuleList(new CapsuleFetchRequestBody(deviceList, limit, offset));
    }

    /**
     * Like fetchCapsuleListForDevice, takes offset before limit, the reverse of the public
     * methods, and builds the body as (devices, limit, offset); each Device becomes a
     * TargetDeviceInfo, in order.
     */
    private Single<CapsuleSimpleList> fetchCapsuleListForDevices(Integer offset, Integer limit, List<Device> deviceList) {
        List<TargetDeviceInfo> targetDeviceList = new ArrayList<>();

        for (Device device : deviceList) {
            targetDeviceList.add(new TargetDeviceInfo(device));
        }

        return fetchCapsuleList(new CapsuleFetchRequestBody(targetDeviceList, limit, offset));
    }

    @Override
    public Completable updateUserCategory(String categoryId, String capsuleId, CategoryUpdateRequestBody requestBody) {
        // The local category store is updated only after the server call completes; on error it is
        // left unchanged.
        return getUserApi()
                .updateCategoryCapsuleState(categoryId, capsuleId, requestBody)
                .doOnComplete(() -> updateUserCategoryCache(categoryId, capsuleId, requestBody));
    }

    @Override
    public Single<CapsuleSimpleList> getEnabledCapsuleListByServiceId(Integer limit, Integer offset, String serviceId) {

        LogBridge.debug("UserRepository", "getEnabledCapsuleListByServiceIdSingle() : " + limit + ", " + offset);

        // Looks up the device for serviceId, then fetches capsules for that device alone; failures
        // from either step are logged and still propagated.
        return RepositoryProvider.getMemberRepository().getDeviceByServiceId(serviceId)
                .flatMap(device -> fetchCapsuleListForDevice(offset, limit, device))
                .doOnError(throwable -> LogBridge.exception("UserRepository", "getEnabledCapsuleListByServiceIdSingle failed", throwable)
                );
    }

    @Override
    public Completable updateUserDevice(String deviceSubType, String modelName) {
        // The throttle check runs when this method is called, not on subscription. A consecutive
        // call returns an already-failed Completable carrying a ThrottleException and sends
        // nothing.
        if (Throttle.isConsecutiveCall("market_user_update_device", "updateUserDevice")) {
            return Completable.error(new Throttle.ThrottleException("Consecutive updateUserDevice fetch canceled"));
        }

        return getUserApi().updateDevice(new UserDeviceRequestBody(deviceSubType, modelName));
    }

    @Override
    public Single<CapsuleSimpleList> getEnabledCapsuleList(Integer limit, Integer offset, boolean clearContext) {

        LogBridge.debug("UserRepository", "getEnabledCapsuleListSingle() : " + limit + ", " + offset);

        // All devices returned by the lookup go into one request.
        return RepositoryProvider.getMemberRepository().getDevices(clearContext)
                .flatMap(devices -> fetchCapsuleListForDevices(offset, limit, devices))
                .doOnError(throwable -> LogBridge.exception("UserRepository", "getEnabledCapsuleListSingle failed", throwable)
                );
    }

    @Override
    public Single<List<SectionHint>> getSuggestedHints(SuggestedHintRequestBody requestBody) {
        // Unwraps the detail and returns its hint list.
        return getUserApi()
                .fetchSuggestedHints(requestBody)
                .map(ResponseCommon::getDetail)
                .map(SectionHintList::getSectionHintList);
    }

    @Override
    public Completable createUserDevice(String deviceSubType, String modelName) {
        // Same call-time throttle check as updateUserDevice, under its own key pair.
        if (Throttle.isConsecutiveCall("market_user_create_device", "createUserDevice")) {
            return Completable.error(new Throttle.ThrottleException("Consecutive createUserDevice fetch canceled"));
        }

        return getUserApi().registerDevice(new UserDeviceRequestBody(deviceSubType, modelName));
    }

    @Override
    public Single<GlobalSectionItemList> getGlobalSections() {
        // Same fixed constants as getGlobalSectionsForCurrentDevice, but with an empty device
        // list.
        SectionFetchRequestBody requestBody = new SectionFetchRequestBody(1000, 0, new ArrayList<>());
        return getUserApi().fetchGlobalSectionsV3(requestBody)
                .map(ResponseCommon::getDetail);
    }

    @Override
    public Observable<EnabledCapsuleState> getEnabledCapsuleState(String capsuleId) {
        LogBridge.info("UserRepository", "getEnabledCapsuleState");
        // Each call may start a server request. The returned Observable stays subscribed to the
        // shared subject, so it emits on every later fetch or local edit, not just once.
        return fetchEnabledCapsuleInfo("ALL", null).getInfoSubject()
                .map(enabledCapsuleInfoList -> resolveCapsuleState(capsuleId, enabledCapsuleInfoList));
    }

    @Override
    public Observable<List<UserCategory>> getUserCategories(boolean clearContext, CategoryFetchRequestBody userCategoryFetchRequestBody) {
        // Passes the stored-category stream, the server fetch, and the Throttle.shouldFetch result
        // to ObservableUtils.concatIfEnabled. That result uses the same key pair plus
        // clearContext. Building the Retrofit Single here does not send the request until it is
        // subscribed.
        return ObservableUtils.concatIfEnabled(getDefaultCategoryRelation(), fetchUserCategories(userCategoryFetchRequestBody),
                Throttle.shouldFetch("market_user_category", "getUserDefaultCapsuleCategoryRelation", clearContext));
    }

    @Override
    public Single<GlobalSectionItem> getGlobalSection(SectionFetchRequestBody requestBody) {
        // Returns only the first section; an empty list makes get(0) throw, which the Single
        // delivers as an error.
        return getUserApi().fetchGlobalSections(requestBody)
                .map(ResponseCommon::getDetail)
                .map(GlobalSectionItemList::getSectionItemList)
                .map(globalSectionItems -> globalSectionItems.get(0));
    }

    @Override
    public Completable updateEnabledCapsuleState(String capsuleId, boolean isEnabled) {
        LogBridge.info("UserRepository", "updateEnabledCapsuleState");
        // The body is a JSON object with one boolean isEnabled property; the cache is edited only
        // after the server call completes.
        JsonObject payload = new JsonObject();
        payload.addProperty("isEnabled", isEnabled);
        return getUserApi().updateCapsuleState(capsuleId, NetUtils.toRequestBody(payload))
                .doOnComplete(() -> applyEnabledCapsuleChange(capsuleId, isEnabled));
    }

    @Override
    public Single<GlobalSectionItemList> getGlobalSectionsForCurrentDevice() {
        // Same request as getGlobalSections, except that the device list holds just the current
        // device.
        List<TargetDeviceInfo> deviceList = Collections.singletonList(TargetDeviceInfo.getCurrentTargetDeviceInfo());
        SectionFetchRequestBody requestBody = new SectionFetchRequestBody(1000, 0, deviceList);

        return getUserApi().fetchGlobalSectionsV3(requestBody).map(ResponseCommon::getDetail);
    }

    @Override
    public Observable<List<String>> getRemovableCapsuleIds(String languageCode) {
        LogBridge.info("UserRepository", "getRemovableCapsuleIds");
        // Same fetch and subject as getEnabledCapsuleState, but keyed by the given language; the
        // mapping reads only the removable list.
        return fetchEnabledCapsuleInfo("ALL", languageCode).getInfoSubject()
                .map(EnabledCapsuleIdList::getRemovableCapsuleIdList);
    }

    /**
     * Entry point for UserCategoryCacheFunction; returns the same list it stored.
     */
    public List cacheUserDefaultCategories(List categories) {
        cacheDefaultCategoryRelation(categories);
        return categories;
    }

    /**
     * Per-language state for enabled-capsule info: a subject holding the latest server or locally
     * edited value, and a flag telling whether a request is in flight.
     */
    public static class CacheEntry {
        private final BehaviorSubject<EnabledCapsuleInfoList> infoSubject = BehaviorSubject.create();
        private boolean loading;

        public BehaviorSubject<EnabledCapsuleInfoList> getInfoSubject() {
            return infoSubject;
        }

        public boolean isLoading() {
            return loading;
        }

        public void setLoading(boolean loading) {
            this.loading = loading;
        }

    }

}
