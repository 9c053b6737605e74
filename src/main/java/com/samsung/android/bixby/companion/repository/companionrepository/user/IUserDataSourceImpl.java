/*
 * Backs the user data source with a remote service supplied by each subclass through
 * getUserService, a local category DAO and an in-memory cache keyed by locale. Section,
 * capsule-list and hint reads call the service and unwrap each ResponseCommon to its detail, and
 * several of them swap a null list for an empty one. Category reads merge a database stream with a
 * throttled server fetch that writes its result back to the DAO and records the fetch time.
 * Enabled-capsule info is fetched at most once at a time per locale into a BehaviorSubject.
 * getRemovableCapsuleIds and getEnabledCapsuleState map that subject, and a successful enable or
 * disable call patches the cached value and emits it again.
 */
package com.samsung.android.bixby.companion.repository.companionrepository.user;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

import android.text.TextUtils;

import com.samsung.android.bixby.bridge.LogBridge;

import com.google.gson.JsonObject;
import com.samsung.android.bixby.companion.repository.common.network.config.Throttle;
import com.samsung.android.bixby.companion.repository.common.utils.BixbyUtil;
import com.samsung.android.bixby.companion.repository.common.utils.MergeUtils;
import com.samsung.android.bixby.companion.repository.common.utils.NetUtils;
import com.samsung.android.bixby.companion.repository.common.utils.SingleResponseCommonObserver;
import com.samsung.android.bixby.companion.repository.common.vo.ResponseCommon;
import com.samsung.android.bixby.companion.repository.common.vo.capsule.requestbody.CapsuleFetchRequestBody;
import com.samsung.android.bixby.companion.repository.companionrepository.user.local.UserCategoryDao;
import com.samsung.android.bixby.companion.repository.companionrepository.user.remote.UserService;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.common.CapsuleSimpleList;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.common.EnabledCapsuleInfoList;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.common.EnabledCapsuleState;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.common.TargetDeviceInfo;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.hint.CapsuleHint;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.hint.SectionHint;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.hint.SectionHintList;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.hint.SuggestedHintRequestBody;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.user.CategoryFetchRequestBody;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.user.CategoryUpdateRequestBody;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.user.GlobalSectionItem;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.user.GlobalSectionItemList;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.user.LowConfidenceHintList;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.user.LowConfidenceHintRequestBody;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.user.SectionFetchRequestBody;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.user.UserCategory;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.user.UserCategoryList;
import com.samsung.android.bixby.companion.repository.memberrepository.InjectionMember;
import com.samsung.android.bixby.companion.repository.memberrepository.vo.settings.Device;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

abstract class IUserDataSourceImpl implements IUserDataSource {
    private static final String TAG = "IUserDataSourceImpl";
    /**
     * Paging limit sent together with index 0 by both all-section reads, so each of them is a
     * single request for up to 1000 sections.
     */
    private static final int NON_MARKETPLACE_SECTION_PAGING_LIMITATION = 1000;

    private final UserCategoryDao mUserCategoryDao;

    /**
     * Keyed by locale string, or by the query text when one is given. Entries are created lazily
     * in getEnabledCapsuleInfoCallInfo and never removed, so there is one entry for every key ever
     * used.
     */
    private final Map<String, EnabledCapsuleInfoCallInfo> mEnabledCapsuleInfoCallInfoMap = new HashMap<>();

    /**
     * Call state for one locale: the subject holds the latest EnabledCapsuleInfoList for
     * subscribers, and the processing flag keeps a second server request from starting while one
     * is pending.
     */
    public static class EnabledCapsuleInfoCallInfo {
        /**
         * Set to true just before a fetch starts and back to false in both the success and error
         * callbacks of fetchEnabledCapsuleInfo.
         */
        private boolean mProcessing;
        /**
         * Created without a seed value, so getValue returns null and subscribers receive nothing
         * until the first successful fetch calls onNext. After that, each new subscriber receives
         * the latest value at once.
         */
        private final BehaviorSubject mSubject = BehaviorSubject.create();

        public BehaviorSubject getSubject() {
            return mSubject;
        }

        public boolean isProcessing() {
            return mProcessing;
        }

        public void setProcessing(final boolean processing) {
            mProcessing = processing;
        }
    }

    public IUserDataSourceImpl(UserCategoryDao userCategoryDao) {
        this.mUserCategoryDao = userCategoryDao;
    }

    @Override
    public Single<GlobalSectionItemList> getAllSectionsWithEnabledCapsulesForAllDevices() {
        // Sends an empty device list. The per-device variant below sends only the current target
        // device.
        final SectionFetchRequestBody requestBody = new SectionFetchRequestBody(
                NON_MARKETPLACE_SECTION_PAGING_LIMITATION, 0, new ArrayList<>());

        final Single<ResponseCommon<GlobalSectionItemList>> sectionsWithEnabledCapsules =
                getUserService().getSectionsWithEnabledCapsules(requestBody);
        // Only the detail payload goes downstream. If getDetail returns null, RxJava's map turns
        // it into a NullPointerException error on the Single.
        return sectionsWithEnabledCapsules.map(globalSectionItemListResponseCommon ->
                        globalSectionItemListResponseCommon.getDetail());
    }

    @Override
    public Single<GlobalSectionItemList> getAllSectionsWithEnabledCapsulesForThisDevice() {
        // An immutable one-element list, so the request names only the device returned by
        // getCurrentTargetDeviceInfo.
        final List<TargetDeviceInfo> deviceInfoList = Collections.singletonList(TargetDeviceInfo.getCurrentTargetDeviceInfo());
        final SectionFetchRequestBody requestBody = new SectionFetchRequestBody(
                NON_MARKETPLACE_SECTION_PAGING_LIMITATION, 0, deviceInfoList);

        final Single<ResponseCommon<GlobalSectionItemList>> sectionsWithEnabledCapsules =
                getUserService().getSectionsWithEnabledCapsules(requestBody);
        return sectionsWithEnabledCapsules.map(globalSectionItemListResponseCommon ->
                        globalSectionItemListResponseCommon.getDetail());
    }

    @Override
    public Single<CapsuleSimpleList> getEnabledCapsuleListSingle(Integer startIndex, Integer pageSize) {
        LogBridge.debug(TAG, "getEnabledCapsuleListSingle() : " + startIndex + ", " + pageSize);
        // The device list is loaded first and flatMap then builds a request that names every
        // device. An error from either step is logged by doOnError and still reaches the
        // subscriber.
        final Single<List<Device>> deviceList = InjectionMember.provideDeviceRepository().getDeviceList(false);
        final Single capsuleListSingle = deviceList.flatMap(devices -> createEnabledCapsuleListSingle(startIndex, pageSize, devices));
        return capsuleListSingle.doOnError(error -> logEnabledCapsuleListSingleFailure((Throwable) error));
    }

    /**
     * Converts each Device to a TargetDeviceInfo in list order. An empty device list produces a
     * request with no target devices.
     */
    private SingleSource createEnabledCapsuleListSingle(
            Integer startIndex, Integer pageSize, List<Device> deviceList) {
        final List<TargetDeviceInfo> targetDeviceInfoArrayList = new ArrayList<>();
        for (Device device : deviceList) {
            targetDeviceInfoArrayList.add(new TargetDeviceInfo(device));
        }

        // The constructor takes page size before start index, the reverse of this method's
        // parameter order. For example, startIndex 20 and pageSize 10 are passed as (devices, 10,
        // 20).
        final CapsuleFetchRequestBody requestBody = new CapsuleFetchRequestBody(targetDeviceInfoArrayList, pageSize, startIndex);

        return getEnabledCapsuleListSingle(requestBody);
    }

    private static void logEnabledCapsuleListSingleFailure(Throwable error) {
        LogBridge.exception(TAG, "getEnabledCapsuleListSingle failed", error);
    }

    /**
     * Shared by both capsule-list paths: it sends the body and unwraps the detail from the
     * response wrapper.
     */
    private Single<CapsuleSimpleList> getEnabledCapsuleListSingle(CapsuleFetchRequestBody requestBody) {
        final Single<ResponseCommon<CapsuleSimpleList>> enabledCapsuleListFetch =
                getUserService().getEnabledCapsuleListFetch(requestBody);
        return enabledCapsuleListFetch.map(capsuleListResponseCommon -> capsuleListResponseCommon.getDetail());
    }

    @Override
    public Single<CapsuleSimpleList> getEnabledCapsuleListByServiceIdSingle(Integer startIndex, Integer pageSize, String serviceId) {
        LogBridge.debug(TAG, "getEnabledCapsuleListByServiceIdSingle() : " + startIndex + ", " + pageSize);
        // Looks up a single device by service id, so the built request targets exactly that one
        // device.
        final Single<Device> deviceInfo = InjectionMember.provideDeviceRepository().getDeviceInfo(serviceId);
        final Single capsuleListSingle = deviceInfo.flatMap(device -> createEnabledCapsuleListByServiceId(startIndex, pageSize, device));
        return capsuleListSingle.doOnError(error -> logEnabledCapsuleListByServiceIdFailure((Throwable) error));
    }

    private SingleSource createEnabledCapsuleListByServiceId(
            Integer startIndex, Integer pageSize, Device device) {
        final List<TargetDeviceInfo> targetDeviceInfoArrayList = new ArrayList<>();
        targetDeviceInfoArrayList.add(new TargetDeviceInfo(device));

        final CapsuleFetchRequestBody requestBody = new CapsuleFetchRequestBody(targetDeviceInfoArrayList, pageSize, startIndex);

        return getEnabledCapsuleListSingle(requestBody);
    }

    private static void logEnabledCapsuleListByServiceIdFailure(Throwable error) {
        LogBridge.exception(TAG, "getEnabledCapsuleListByServiceIdSingle failed", error);
    }

    @Override
    public Single<GlobalSectionItem> getSectionWithEnabledCapsuleSingle(SectionFetchRequestBody requestBody) {
        // The response goes through three steps: unwrap the detail, take its section list, then
        // keep only element 0. An empty list makes get(0) throw IndexOutOfBoundsException, which
        // map delivers as an error on the Single.
        final Single<ResponseCommon<GlobalSectionItemList>> sectionWithEnabledCapsuleFetchSingle =
                getUserService().getSectionWithEnabledCapsuleFetchSingle(requestBody);
        final Single sectionItemListSingle = sectionWithEnabledCapsuleFetchSingle.map(globalSectionItemListResponseCommon ->
                        globalSectionItemListResponseCommon.getDetail());
        final Single sectionItemsSingle = sectionItemListSingle.map(globalSectionItemList -> ((GlobalSectionItemList) globalSectionItemList).getSectionItemList());
        return sectionItemsSingle.map(globalSectionItems -> firstSectionItem((List<GlobalSectionItem>) globalSectionItems));
    }

    @Override
    public Observable<List<String>> getRemovableCapsuleIds(String query) {
        LogBridge.info(TAG, "getRemovableCapsuleIds");
        // The type is always "ALL". A non-empty query is used as the locale key in place of the
        // default locale, so each distinct query gets its own cached subject and its own request.
        final BehaviorSubject subject = fetchEnabledCapsuleInfo("ALL", query).getSubject();
        // Maps every value the subject emits, including the ones pushed later by
        // updateEnabledCapsuleInfo, so subscribers see enable and disable changes without a new
        // fetch.
        return subject.map(enabledCapsuleInfoList -> {
                    if (enabledCapsuleInfoList == null) {
                        return Collections.emptyList();
                    }
                    return ((EnabledCapsuleInfoList) enabledCapsuleInfoList).getRemovableCapsuleIdList();
                });
    }

    @Override
    public Observable<EnabledCapsuleState> getEnabledCapsuleState(String capsuleId) {
        LogBridge.info(TAG, "getEnabledCapsuleState");
        // A null query makes fetchEnabledCapsuleInfo fall back to the default locale.
        final BehaviorSubject subject = fetchEnabledCapsuleInfo("ALL", null).getSubject();
        return subject.map(enabledCapsuleInfoList -> getEnabledCapsuleState(capsuleId, (EnabledCapsuleInfoList) enabledCapsuleInfoList));
    }

    /**
     * Each flag is set only when its list is non-empty; otherwise it keeps the default of
     * EnabledCapsuleState. For example, with a removable list [a, b], an empty built-in list and
     * id b, removable is set to true and built-in keeps its default.
     */
    private EnabledCapsuleState getEnabledCapsuleState(String id, EnabledCapsuleInfoList enabledCapsuleInfoList) {
        if (enabledCapsuleInfoList == null) {
            return new EnabledCapsuleState();
        }
        final EnabledCapsuleState state = new EnabledCapsuleState();
        if (!enabledCapsuleInfoList.getRemovableCapsuleIdList().isEmpty()) {
            state.setRemovable(enabledCapsuleInfoList.getRemovableCapsuleIdList().contains(id));
        }
        if (!enabledCapsuleInfoList.getAllBuiltInCapsuleIdList().isEmpty()) {
            state.setBuiltIn(enabledCapsuleInfoList.getAllBuiltInCapsuleIdList().contains(id));
        }

        return state;
    }

    @Override
    public Observable<List<UserCategory>> getUserDefaultCapsuleCategoryRelation(boolean isForceFetch, CategoryFetchRequestBody requestBody) {
        // The database stream and the server Single are both built here, and doFetch is handed to
        // MergeUtils with them. The key pair used here must match the ones in
        // resetUserCategoryFetchTimeIfEmpty and saveUserCategoriesFromServer, because those calls
        // clear or store the time this check reads.
        final Observable<List<UserCategory>> observableFromDB = getUserCategoriesAllObservableFromDb();

        final Single<List<UserCategory>> singleFromServer = getUserCategoriesAllSingleFromServer(requestBody);

        final boolean doFetch = Throttle.shouldFetchFromServer(
                "market_user_category",
                "getUserDefaultCapsuleCategoryRelation",
                isForceFetch);

        return MergeUtils.getMergedObservable(observableFromDB, singleFromServer, doFetch);
    }

    /**
     * Each time the table emits an empty list, the stored fetch time for this key pair is reset.
     */
    private Observable<List<UserCategory>> getUserCategoriesAllObservableFromDb() {
        final Observable<List<UserCategory>> userCategoriesFromDb = mUserCategoryDao.loadUserCategoryAll();
        // Only the onNext callback is set; error and completion use the library's empty callbacks.
        return userCategoriesFromDb.doOnNext(userCategories -> resetUserCategoryFetchTimeIfEmpty(userCategories));
    }

    private Single<List<UserCategory>> getUserCategoriesAllSingleFromServer(CategoryFetchRequestBody requestBody) {
        final Single<ResponseCommon<UserCategoryList>> userDefaultCapsuleCategoryRelationList =
                getUserService().getUserDefaultCapsuleCategoryRelationList(requestBody);
        // A null category list becomes an empty list before saving. The DAO update and the
        // fetch-time write therefore still run when the server returns no categories.
        final Single listSingle = userDefaultCapsuleCategoryRelationList.map(response -> response.getDetail().getCategoryList());
        final Single nonNullListSingle = listSingle.map(listFromServer -> listFromServer != null ? listFromServer : Collections.emptyList());
        return nonNullListSingle.map(userCategories -> saveUserCategoriesFromServer((List<UserCategory>) userCategories));
    }

    private static void resetUserCategoryFetchTimeIfEmpty(List<UserCategory> userCategories) {
        if (userCategories.isEmpty()) {
            Throttle.resetFetchedTime(
                    "market_user_category",
                    "getUserDefaultCapsuleCategoryRelation");
        }
    }

    /**
     * Writes to the DAO first and records the fetch time after it, so the time is stored only if
     * the update call returns without throwing. The same list is then passed on to the merged
     * stream.
     */
    private List<UserCategory> saveUserCategoriesFromServer(List<UserCategory> userCategories) {
        mUserCategoryDao.updateWithNewUserCategoryList(userCategories);
        Throttle.writeFetchedTime(
                "market_user_category",
                "getUserDefaultCapsuleCategoryRelation");
        return userCategories;
    }

    @Override
    public Completable updateCategoryCapsuleStateCompletable(String categoryId, String capsuleId, CategoryUpdateRequestBody requestBody) {
        // The local category row is never written directly here. It is updated only through the
        // lambda handed to doOnComplete on the server call.
        return getUserService().updateCategoryCapsuleStateCompletable(
                categoryId,
                capsuleId,
                requestBody
        ).doOnComplete(() ->
                updateUserCategoryCapsuleState(categoryId, capsuleId, requestBody)
        );
    }

    /**
     * Only the isDefault flag of the request body reaches the local row.
     */
    private void updateUserCategoryCapsuleState(String categoryId, String capsuleId, CategoryUpdateRequestBody requestBody) {
        mUserCategoryDao.updateUserCategory(categoryId, capsuleId, requestBody.isDefault());
    }

    @Override
    public Single<List<CapsuleHint>> getLowConfidenceHintList(LowConfidenceHintRequestBody lowConfidenceHintRequestBody) {
        final Single<ResponseCommon<LowConfidenceHintList>> lowConfidenceListFetch =
                getUserService().getLowConfidenceListFetch(lowConfidenceHintRequestBody);
        final Single capsuleHintListSingle = lowConfidenceListFetch.map(lowConfidenceHintResponseCommon ->
                        lowConfidenceHintResponseCommon.getDetail().getCapsuleHintList());
        // A null hint list from the detail becomes an empty list, so subscribers always receive a
        // list.
        return capsuleHintListSingle.map(capsuleHintList -> capsuleHintList != null ? capsuleHintList : Collections.emptyList());
    }

    @Override
    public Single<List<SectionHint>> getSectionHintListFetch(SuggestedHintRequestBody requestBody) {
        final Single<ResponseCommon<SectionHintList>> sectionHintListFetch = getUserService().getSectionHintListFetch(requestBody);
        final Single sectionHintListSingle = sectionHintListFetch.map(sectionHintListFetchResponse ->
                        sectionHintListFetchResponse.getDetail().getSectionHintList());
        // Same null-to-empty rule as the low-confidence hints, applied to the section hint list.
        return sectionHintListSingle.map(sectionHintLists -> sectionHintLists != null ? sectionHintLists : Collections.emptyList());
    }

    @Override
    public Completable updateEnabledCapsuleState(String id, boolean isEnabled) {
        LogBridge.info(TAG, "updateEnabledCapsuleState");
        // The request body is the JSON object {"isEnabled": true} or {"isEnabled": false}. The
        // cached info is changed only through the lambda handed to doOnComplete.
        final JsonObject requestBody = new JsonObject();
        requestBody.addProperty("isEnabled", isEnabled);
        return getUserService().updateEnabledCapsuleCompletable(id, NetUtils.makeRequestBody(requestBody))
                .doOnComplete(() -> applyEnabledCapsuleState(id, isEnabled));
    }

    private void applyEnabledCapsuleState(final String id, final boolean isEnabled) {
        updateEnabledCapsuleInfo(id, isEnabled);
    }

    /**
     * Always patches the entry for the default locale, never one stored under a query key.
     */
    private void updateEnabledCapsuleInfo(final String id, final boolean isEnabled) {
        LogBridge.info(TAG, "updateEnabledCapsuleInfo");
        final EnabledCapsuleInfoCallInfo callInfo = getEnabledCapsuleInfoCallInfo(BixbyUtil.getBixbyLocale());

        final EnabledCapsuleInfoList enabledCapsuleInfoList = (EnabledCapsuleInfoList) callInfo.getSubject().getValue();
        // If nothing is cached yet, it starts a fresh fetch instead of patching and returns.
        if (enabledCapsuleInfoList == null) {
            fetchEnabledCapsuleInfo("ALL", null);
            return;
        }

        // The cached list object is changed in place, set back, and then emitted again as the same
        // object. Enabling an id that is already present adds a duplicate; disabling removes only
        // the first occurrence.
        final List<String> removableList = enabledCapsuleInfoList.getRemovableCapsuleIdList();
        if (removableList != null) {
            if (isEnabled) {
                removableList.add(id);
            } else {
                removableList.remove(id);
            }
            enabledCapsuleInfoList.setRemovableCapsuleIdList(removableList);
        }

        // Emitting the value again makes every current subscriber of getRemovableCapsuleIds and
        // getEnabledCapsuleState recompute its result.
        callInfo.getSubject().onNext(enabledCapsuleInfoList);
    }

    // Starts a server request for the locale unless one is already in progress.
    private EnabledCapsuleInfoCallInfo fetchEnabledCapsuleInfo(String type, String query) {
        // A non-empty query replaces the default locale as both the map key and the language
        // argument sent to the server.
        final String bixbyLocale = TextUtils.isEmpty(query) ? BixbyUtil.getBixbyLocale() : query;
        final EnabledCapsuleInfoCallInfo callInfo = getEnabledCapsuleInfoCallInfo(bixbyLocale);
        if (!callInfo.isProcessing()) {
            LogBridge.info(TAG, "fetchEnabledCapsuleInfo::Server API called");
            callInfo.setProcessing(true);
            // No reference to this observer is kept; its result is delivered only through
            // callInfo.
            new SingleResponseCommonObserver<ResponseCommon<EnabledCapsuleInfoList>>(
                    getUserService().getEnabledCapsuleInfoWithLanguageSingle(false, type, null, bixbyLocale)) {
                @Override
                public void onSuccessProcess(final ResponseCommon<EnabledCapsuleInfoList> response) {
                    LogBridge.info(TAG, "fetchEnabledCapsuleInfo::onSuccessProcess");
                    // The flag is cleared before onNext, so a subscriber that reacts to this value
                    // by calling fetchEnabledCapsuleInfo can start a new request.
                    callInfo.setProcessing(false);
                    callInfo.getSubject().onNext(response.getDetail());
                }

                @Override
                public void onErrorProcess(Throwable e) {
                    // On error the flag is cleared but nothing is emitted, so any earlier value
                    // stays cached and the next call sends a new request.
                    callInfo.setProcessing(false);
                }
            };
        }
        // Returned whether or not a request was started. Callers subscribe to the subject either
        // way and get the cached value at once if there is one.
        return callInfo;
    }

    /**
     * Creates and stores an entry the first time a key is seen and returns that same instance
     * later, so fetches and updates for one key share one subject and one flag.
     */
    private EnabledCapsuleInfoCallInfo getEnabledCapsuleInfoCallInfo(final String bixbyLocale) {
        EnabledCapsuleInfoCallInfo callInfo = mEnabledCapsuleInfoCallInfoMap.get(bixbyLocale);
        if (callInfo == null) {
            callInfo = new EnabledCapsuleInfoCallInfo();
            mEnabledCapsuleInfoCallInfoMap.put(bixbyLocale, callInfo);
        }
        return callInfo;
    }

    /**
     * Chooses the service that every remote call in this class goes through; each call fetches it
     * anew.
     */
    public abstract UserService getUserService();

    private static GlobalSectionItem firstSectionItem(final List<GlobalSectionItem> globalSectionItemList) {
        return globalSectionItemList.get(0);
    }
}
