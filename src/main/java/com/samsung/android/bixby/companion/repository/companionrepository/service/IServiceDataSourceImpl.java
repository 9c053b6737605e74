/*
 * Implements the service data source on top of a remote StoreService chosen by each subclass, a
 * local SectionDao and ServiceDao, and a disk-IO executor. Most server calls follow one chain:
 * request a ResponseCommon, unwrap its detail with map, then pull out the list or item inside.
 * Section lists combine a database stream with a throttled server fetch. A server result is
 * written back to the database, and its fetch time is recorded under the
 * "market_section"/"getSectionList" key. Discovery hints and capsules are cached in the
 * "discovery" group after each server fetch, and the cached getters read them back trimmed. Staff
 * picks are zipped with a section list to fill in each capsule's section names.
 */
package com.samsung.android.bixby.companion.repository.companionrepository.service;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

import android.database.sqlite.SQLiteFullException;

import com.samsung.android.bixby.bridge.LogBridge;

import com.samsung.android.bixby.companion.repository.common.network.config.Throttle;
import com.samsung.android.bixby.companion.repository.common.utils.BixbyUtil;
import com.samsung.android.bixby.companion.repository.common.utils.CacheUtils;
import com.samsung.android.bixby.companion.repository.common.utils.MergeUtils;
import com.samsung.android.bixby.companion.repository.common.utils.ThreadExecutors;
import com.samsung.android.bixby.companion.repository.common.vo.ResponseCommon;
import com.samsung.android.bixby.companion.repository.companionrepository.service.local.SectionDao;
import com.samsung.android.bixby.companion.repository.companionrepository.service.local.ServiceDao;
import com.samsung.android.bixby.companion.repository.companionrepository.service.remote.StoreService;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.common.CapsuleDetail;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.common.CapsuleSimple;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.common.CapsuleSimpleList;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.common.Section;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.common.TargetDeviceInfo;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.common.base.CapsuleBase;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.service.Capsule;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.service.CapsuleBaseList;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.service.CapsuleListPerSectionRequestBody;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.service.CapsuleReportRequestBody;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.service.Category;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.service.CategoryList;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.service.CategoryListByTarget;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.service.CategoryListFetchRequestBody;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.service.Hint;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.service.HintList;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.service.SectionList;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.service.SectionListRequestBody;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.service.StaffPick;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.service.StaffPickList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Subclasses supply only getStoreService, and every request here calls it again, so each call uses
 * whatever service the subclass returns at that moment.
 */
abstract class IServiceDataSourceImpl implements IServiceDataSource {
    private static final String TAG = "IServiceDataSourceImpl";

    /**
     * Set once in the constructor. The executor and the service DAO are used only by
     * deleteStaffPickAll. The section DAO both reads stored sections and replaces them after a
     * server fetch.
     */
    ThreadExecutors mExecutor;
    SectionDao mSectionDao;
    ServiceDao mServiceDao;

    /**
     * Ordering value sent in every paged capsule request that getCapsulePagingListSingleByFilter
     * builds.
     */
    private static final String QUERY_PARAM_ORDER_BY_DEVICE = "DEVICE";

    public IServiceDataSourceImpl(
        ThreadExecutors executor, SectionDao sectionDao, ServiceDao serviceDao
    ) {
        mExecutor = executor;
        mServiceDao = serviceDao;
        mSectionDao = sectionDao;
    }

    /**
     * Decides which remote store all requests go to; the two concrete repositories return
     * different services from CompanionServiceMgr.
     */
    public abstract StoreService getStoreService();

    @Override
    public void deleteStaffPickAll() {
        // The deletion runs asynchronously on the disk-IO executor, so this method returns before
        // any rows are removed. A full database is logged and ignored, while any other exception
        // is left uncaught on that executor thread.
        mExecutor.diskIO().execute(() -> {
            try {
                mServiceDao.deleteStaffPickAll();
            } catch (SQLiteFullException e) {
                LogBridge.error(TAG, e.getMessage());
            }
        });
    }

    @Override
    public Observable<Section> getSectionById(final String sectionId) {
        // Always asks for a server check, though Throttle may still decline it. Each emitted
        // section list is searched, and a blank Section is emitted when the id is absent.
        return getSectionList(true).map(sectionList -> findSectionById(sectionId,
            sectionList));
    }

    @Override
    public Single<List<Section>> getSectionListSingleForAllDevices() {
        // Sends an empty target device list; this is the only difference from the per-device
        // request, which sends a one-element list.
        List<TargetDeviceInfo> emptyTargetDeviceList = new ArrayList<>();//NOSONAR

        Single<ResponseCommon<SectionList>> sectionListResponseSingle = getStoreService()
            .getSectionListSingle(new SectionListRequestBody(emptyTargetDeviceList));
        Single sectionListSingle = sectionListResponseSingle.map(response -> response.getDetail());
        return sectionListSingle.map(sectionList -> ((SectionList) sectionList).getSectionList());
    }

    @Override
    public Single<List<Section>> getSectionListSingleForSpecificDevice(
        TargetDeviceInfo targetDeviceInfo) {
        Single<ResponseCommon<SectionList>> sectionListResponseSingle = getStoreService()
            .getSectionListSingle(
                new SectionListRequestBody(
                    Collections.singletonList(targetDeviceInfo)));
        Single sectionListSingle = sectionListResponseSingle.map(response -> response.getDetail());
        return sectionListSingle.map(sectionList -> ((SectionList) sectionList).getSectionList());
    }

    @Override
    public Single<List<Section>> getSectionListSingleForThisDevice() {
        // Resolves the current device on each call and delegates, so both paths share the same
        // request shape.
        TargetDeviceInfo deviceInfo = TargetDeviceInfo.getCurrentTargetDeviceInfo();
        return getSectionListSingleForSpecificDevice(deviceInfo);
    }

    @Override
    public Single<StaffPick> getStaffPickSingle(String excludeId, Integer capsulePerList,
        boolean checkAllDevice) {
        LogBridge.info(TAG, "getStaffPickSingle");
        // The first argument is the literal 0. The returned staff pick list is reduced to its
        // first entry before section names are matched.
        Single<ResponseCommon<StaffPickList>> staffPickListResponseSingle = getStoreService()
            .getStaffPickListSingle(0, excludeId, capsulePerList);
        Single staffPickListSingle = staffPickListResponseSingle.map(response -> response.getDetail());
        Single staffPickItemsSingle = staffPickListSingle.map(staffPickList -> ((StaffPickList) staffPickList).getStaffPickList());
        final Single staffPickSingle = staffPickItemsSingle.map(staffPickItems -> getFirstStaffPick((List<StaffPick>) staffPickItems));
        Single<List<Section>> sectionSingle;
        // With checkAllDevice, names come from a fresh server section list for all devices.
        // Otherwise they come from sections stored for the current Bixby locale with type 0, and
        // no server call is made for them.
        if (checkAllDevice) {
            sectionSingle = getSectionListSingleForAllDevices();
        } else {
            sectionSingle = mSectionDao.loadSectionListByTypeSingle(BixbyUtil.getBixbyLocale(), 0);
        }
        return getStaffPickSingleMatchedSectionNames(staffPickSingle, sectionSingle);
    }

    @Override
    public List<Hint> getCachedDiscoveryHintList(int maxItemCount) {
        // Returns what the last successful getDiscoveryHintList stored. The list is trimmed on
        // read rather than on write, so the cache keeps the full server list.
        List<Hint> hintList = (List<Hint>) CacheUtils.getCachedItem("discovery",
            "discovery_hint_list",
            CacheUtils.getType(List.class, Hint.class));
        if (hintList == null) {
            hintList = Collections.emptyList();
        } else if (hintList.size() > maxItemCount) {
            hintList = hintList.subList(0, maxItemCount);
        }
        return hintList;
    }

    @Override
    public Single<List<Hint>> getDiscoveryHintList(int maxItemCount) {
        // Fetches from the server and, on success, overwrites the cache that
        // getCachedDiscoveryHintList reads.
        return getHintListFromServer(maxItemCount);
    }

    @Override
    public List<CapsuleBase> getCachedDiscoveryCapsuleList(int maxItemCount) {
        // Same read-then-trim rule as the hint cache, using the "discovery_capsule_list" key that
        // getDiscoveryCapsuleList fills.
        List<CapsuleBase> capsuleBaseList = (List<CapsuleBase>) CacheUtils.getCachedItem(
            "discovery",
            "discovery_capsule_list",
            CacheUtils.getType(List.class, CapsuleBase.class));
        if (capsuleBaseList == null) {
            capsuleBaseList = Collections.emptyList();
        } else if (capsuleBaseList.size() > maxItemCount) {
            capsuleBaseList = capsuleBaseList.subList(0, maxItemCount);
        }
        return capsuleBaseList;
    }

    @Override
    public Single<List<CapsuleBase>> getDiscoveryCapsuleList(int maxItemCount) {
        // Fetches from the server and, on success, overwrites the cache that
        // getCachedDiscoveryCapsuleList reads.
        return getCapsuleListFromServer(maxItemCount);
    }

    @Override
    public Single<CapsuleDetail> getCapsuleDetail(String capsuleId) {
        Single<ResponseCommon<Capsule>> capsuleResponseSingle = getStoreService()
            .getCapsuleDetail(capsuleId);
        // The unwrapped detail is cast to CapsuleDetail inside map, so a detail of another type
        // makes the Single fail with ClassCastException.
        Single capsuleSingle = capsuleResponseSingle.map(response -> response.getDetail());
        return capsuleSingle.map(capsule -> (CapsuleDetail) capsule);
    }

    @Override
    public Single<Category> getCategorySingleByCategoryId(final String categoryId,
        final TargetDeviceInfo targetDeviceInfo) {
        LogBridge.info(TAG, "getCategorySingleByCategoryId: " + categoryId);
        // Looks the category up by id: the target type is "CATEGORYID" and the only device is the
        // one passed in. The result is the first Category of the first returned list, or a blank
        // Category when there is none.
        Single<ResponseCommon<CategoryListByTarget>> categoryResponseSingle = getStoreService()
            .fetchCategoryListSingle(
                new CategoryListFetchRequestBody(categoryId,
                    "CATEGORYID",
                    Arrays.asList(targetDeviceInfo)));
        Single categoryListByTargetSingle = categoryResponseSingle.map(response -> response.getDetail());
        Single categoryListSingle = categoryListByTargetSingle.map(categoryListByTarget -> ((CategoryListByTarget) categoryListByTarget).getCategoryList());
        return categoryListSingle.map(categoryLists -> resolveCategoryFromList(this, (List<CategoryList>) categoryLists));
    }

    @Override
    public Single<List<CategoryList>> getCategoryListFetchSingle(final String targetType,
        final String targetValue, final List<TargetDeviceInfo> targetDeviceInfoList) {
        LogBridge.info(TAG, "getCategoryListFetchSingle: " + targetType + ", " + targetValue);
        // Unlike the by-id lookup, this uses the detail endpoint with a caller-chosen type, value
        // and device list, and returns every CategoryList unchanged.
        Single<ResponseCommon<CategoryListByTarget>> categoryResponseSingle = getStoreService()
            .fetchCategoryListSingleForDetail(
                new CategoryListFetchRequestBody(targetValue, targetType,
                    targetDeviceInfoList));
        Single categoryListByTargetSingle = categoryResponseSingle.map(response -> response.getDetail());
        return categoryListByTargetSingle.map(categoryListByTarget -> ((CategoryListByTarget) categoryListByTarget).getCategoryList());
    }

    @Override
    public Single<CapsuleSimpleList> getCapsulePagingListBySectionIdForThisDevice(
        final String sectionId, final int offset, final int count,
        final List<String> defaultOrder) {
        // Both paging variants build the same request and differ only in the device list: the
        // current device here, and an empty list for all devices.
        return getCapsulePagingListSingleByFilter(sectionId, offset, count, defaultOrder,
            Collections.singletonList(TargetDeviceInfo.getCurrentTargetDeviceInfo()));
    }

    @Override
    public Single<CapsuleSimpleList> getCapsulePagingListBySectionIdForAllDevices(
        final String sectionId, final int offset, final int count,
        final List<String> defaultOrder) {
        return getCapsulePagingListSingleByFilter(sectionId, offset, count, defaultOrder,
            new ArrayList<>());
    }

    @Override
    public Completable postCapsuleReportByCapsuleId(final String capsuleId,
        final CapsuleReportRequestBody capsuleReportRequestBody) {
        // Passes the report straight to the store; nothing is stored locally.
        return getStoreService().registerReportByCapsuleIdCompletable(capsuleId,
            capsuleReportRequestBody);
    }

    private Observable<List<Section>> getSectionList(boolean checkFromServer) {
        // The locale is read once, so the database query and the write-back of the server result
        // use the same value.
        final String bixbyLocale = BixbyUtil.getBixbyLocale();

        final Observable<List<Section>> sectionListFromDbObservable = getSectionListObservableFromDb(
            bixbyLocale);
        final Single<List<Section>> sectionListFromServerSingle = getSectionListSingleFromServer(
            bixbyLocale);
        // Throttle may turn a requested server check into a database-only read. That decision is
        // taken when this Observable is assembled, not when it is subscribed.
        final boolean checkFromServerFinal = Throttle.shouldFetchFromServer("market_section",
            "getSectionList", checkFromServer);

        // MergeUtils combines the database stream and the server Single according to that
        // decision.
        return MergeUtils.getMergedObservable(sectionListFromDbObservable,
            sectionListFromServerSingle, checkFromServerFinal);
    }

    private Observable<List<Section>> getSectionListObservableFromDb(final String locale) {
        Observable<List<Section>> sectionListObservable = mSectionDao.loadSectionListByType(locale, 0);
        // An empty stored list makes the next request go to the server
        return sectionListObservable.doOnNext(sectionList -> resetSectionFetchTimeIfEmpty(sectionList));
    }

    private Single<List<Section>> getSectionListSingleFromServer(final String locale) {
        List<TargetDeviceInfo> emptyTargetDeviceList = new ArrayList<>();//NOSONAR
        Single<ResponseCommon<SectionList>> sectionListResponseSingle = getStoreService()
            .getSectionListSingle(new SectionListRequestBody(emptyTargetDeviceList));
        Single sectionListSingle = sectionListResponseSingle.map(response -> response.getDetail());
        return sectionListSingle.map(result -> {
            SectionList sectionList = (SectionList) result;
            // The new list is written to the database under the same locale before the fetch time
            // is recorded. A failed write therefore leaves the throttle time unchanged and makes
            // the Single fail.
            mSectionDao.updateWithNewSectionList(sectionList, locale);
            Throttle.writeFetchedTime("market_section",
                "getSectionList");
            return sectionList.getSectionList();
        });
    }

    private static Section findSectionById(String sectionId, List<Section> sectionList) {
        // Linear search by id; when ids repeat, the first match wins.
        for (Section section : sectionList) {
            if (sectionId.equals(section.getSectionId())) {
                return section;
            }
        }
        // A missing id yields a blank Section rather than null, so subscribers never receive null.
        return new Section();
    }

    private static Category resolveCategoryFromList(IServiceDataSourceImpl serviceDataSource,
        List<CategoryList> categoryLists) {
        // Static bridge to the instance method, used from the map lambda in
        // getCategorySingleByCategoryId.
        return serviceDataSource.getCategoryFromDeviceCategoryList(categoryLists);
    }

    private Category getCategoryFromDeviceCategoryList(List<CategoryList> categoryLists) {
        // A null or empty outer list, or an empty first inner list, gives a new Category.
        // Otherwise only the first category of the first list is used, and the rest are dropped.
        if (categoryLists == null || categoryLists.isEmpty()
            || categoryLists.get(0).getCategoryList().isEmpty()) {
            return new Category();
        }
        return categoryLists.get(0).getCategoryList().get(0);
    }

    private Single<StaffPick> getStaffPickSingleMatchedSectionNames(final Single<StaffPick> staffPickSingle,
        final Single<List<Section>> sectionListSingle) {
        // Both sources are checked before zipping. The zip waits for both results, and an error
        // from either one fails the combined Single.
        Objects.requireNonNull(staffPickSingle, "source1 is null");
        Objects.requireNonNull(sectionListSingle, "source2 is null");
        // Zips the staff pick with the section list to fill in the section names
        return Single.zip(staffPickSingle, sectionListSingle,
            (staffPick, sectionList) -> matchSectionNames(this, staffPick,
                sectionList));
    }

    private static StaffPick getFirstStaffPick(List<StaffPick> staffPickList) {
        // Only the first returned staff pick is kept.
        return staffPickList.get(0);
    }

    private static StaffPick matchSectionNames(final IServiceDataSourceImpl serviceDataSource,
        StaffPick staffPick, final List<Section> sectionList) {
        List<CapsuleSimple> capsuleSimpleList = staffPick.getCapsuleSimpleList();
        // Names are filled only when the capsules and a non-empty section list are both present;
        // otherwise the staff pick is returned unchanged. The capsules are changed in place, and
        // the same list is set back.
        if (capsuleSimpleList != null && sectionList != null && sectionList.size() != 0) {
            for (CapsuleSimple capsuleSimple : capsuleSimpleList) {
                List<String> sectionNameList = serviceDataSource.getSectionNamesForCapsule(
                    capsuleSimple, sectionList);
                capsuleSimple.setSectionNames(sectionNameList);
            }
            staffPick.setCapsuleSimpleList(capsuleSimpleList);
        }
        return staffPick;
    }

    private Single<CapsuleSimpleList> getCapsulePagingListSingleByFilter(final String sectionId,
        final int offset, final int count, final List<String> defaultOrder,
        final List<TargetDeviceInfo> targetDevice) {

        LogBridge.info(TAG, "getCapsulePagingListByFilter: " + sectionId);
        // offset and count page through the section's capsules, and targetDevice is passed through
        // exactly as the public variant built it.
        final CapsuleListPerSectionRequestBody capsuleListPerSectionRequestBody = new CapsuleListPerSectionRequestBody(
            defaultOrder, offset, count, QUERY_PARAM_ORDER_BY_DEVICE, sectionId, targetDevice);
        Single<ResponseCommon<CapsuleSimpleList>> capsuleSimpleListResponseSingle = getStoreService()
            .getCapsuleSimplePagingListSingleBySectionId(capsuleListPerSectionRequestBody);
        return capsuleSimpleListResponseSingle.map(response -> response.getDetail());
    }

    private List<String> getSectionNamesForCapsule(CapsuleSimple capsuleSimple,
        List<Section> sectionList) {
        // The result stays null when the capsule has no section ids or none of them match, so
        // callers see null instead of an empty list.
        List<String> sectionNameList = null;
        List<String> capsuleSectionIdList = capsuleSimple.getSections();
        if (capsuleSectionIdList != null && capsuleSectionIdList.size() != 0) {
            sectionNameList = new ArrayList<>();
            // Names follow the order of the capsule's section ids. For example, ids [a, c] against
            // sections a:Food, b:News, c:Music give [Food, Music]. A section that appears twice in
            // sectionList adds its name twice.
            for (String sectionId : capsuleSectionIdList) {
                for (Section section : sectionList) {
                    if (sectionId.equals(section.getSectionId())) {
                        sectionNameList.add(section.getName());
                    }
                }
            }
            if (sectionNameList.size() == 0) {
                sectionNameList = null;
            }
        }
        return sectionNameList;
    }

    /**
     * Stores the full list under the key that getCachedDiscoveryCapsuleList reads.
     */
    private static void cacheCapsuleList(List<CapsuleBase> capsuleList) {
        CacheUtils.cacheItem("discovery",
            "discovery_capsule_list", capsuleList);
    }

    /**
     * Stores the full list under the key that getCachedDiscoveryHintList reads.
     */
    private static void cacheHintList(List<Hint> hintList) {
        CacheUtils.cacheItem("discovery",
            "discovery_hint_list", hintList);
    }

    private static void resetSectionFetchTimeIfEmpty(List<Section> sectionItems) {
        if (sectionItems.isEmpty()) {
            Throttle.resetFetchedTime("market_section",
                "getSectionList");
        }
    }

    private Single<List<Hint>> getHintListFromServer(int maxItemCount) {
        Single<ResponseCommon<HintList>> hintListResponseSingle = getStoreService()
            .getDiscoveryHintList(maxItemCount);
        Single hintListSingle = hintListResponseSingle.map(response -> response.getDetail());
        Single hintsSingle = hintListSingle.map(hintList -> ((HintList) hintList).getHints());
        // Caching happens in doOnSuccess, so a failed request leaves the previous cached hints in
        // place.
        return hintsSingle.doOnSuccess(hints -> cacheHintList((List<Hint>) hints));
    }

    private Single<List<CapsuleBase>> getCapsuleListFromServer(int maxItemCount) {
        Single<ResponseCommon<CapsuleBaseList>> capsuleListResponseSingle = this.getStoreService()
            .getDiscoveryCapsuleList(maxItemCount);
        Single capsuleBaseListSingle = capsuleListResponseSingle.map(response -> response.getDetail());
        Single capsulesSingle = capsuleBaseListSingle.map(capsuleBaseList -> ((CapsuleBaseList) capsuleBaseList).getCapsules());
        // As with hints, only a successful response replaces the cached capsule list.
        return capsulesSingle.doOnSuccess(capsules -> cacheCapsuleList((List<CapsuleBase>) capsules));
    }
}
