/*
 * Serves capsule, hint, section, category and staff pick data for SettingsRepository, mostly by
 * calling the CapsuleApi held by ServiceManager and unwrapping ResponseCommon envelopes.
 * Successful capsule base and hint fetches are also written to a discovery cache, which the
 * *FromCache methods read back synchronously under the same keys. getSection combines the locale's
 * local section stream with a remote fetch gated by Throttle: an empty local result resets the
 * throttle, and a remote result replaces the local rows and marks it. Staff picks are zipped with
 * a section list, and SectionNameApplier calls applySectionNames to fill in each capsule's section
 * names.
 */
package com.samsung.android.bixby.companion.repository.service2;

import android.database.sqlite.SQLiteFullException;

import com.samsung.android.bixby.bridge.LogBridge;
import com.samsung.android.bixby.companion.repository.common.vo.ResponseCommon;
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
import com.samsung.android.bixby.companion.repository.throttle.Throttle;
import com.samsung.android.bixby.companion.repository.pref.BixbyUtil;
import com.samsung.android.bixby.companion.repository.pref.ExecutorProvider;
import com.samsung.android.bixby.companion.repository.pref.ObservableUtils;
import com.samsung.android.bixby.companion.repository.service.ServiceManager;
import com.samsung.android.bixby.companion.repository.service.util.DiscoveryCacheUtils;
import com.samsung.android.bixby.companion.repository.remote.api.CapsuleApi;
import com.samsung.android.bixby.companion.repository.local.dao.SectionDao;
import com.samsung.android.bixby.companion.repository.local.dao.StaffPickDao;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Handles data operations related to capsules, hints, sections, categories and staff picks,
 * implementing {@link SettingsRepository}.
 *
 * <p>Sections are cached per locale in a local data source.
 */
public class AccountRepository implements SettingsRepository {

    private static final String TAG = "ServiceRepository";

    /**
     * Used only by clearCache, which hands the database wipe to its network executor.
     */
    ExecutorProvider executors;
    StaffPickDao cacheDatabase;
    /**
     * Per-locale section store: read by getStaffPick and getLocalSectionList, written by
     * cacheSectionList.
     */
    SectionDao localDataSource;

    /**
     * AccountRepositoryProvider passes its providers in this order, section DAO before staff pick
     * DAO, which differs from the field order.
     */
    public AccountRepository(
            ExecutorProvider executors,
            SectionDao localDataSource,
            StaffPickDao cacheDatabase) {

        this.executors = executors;
        this.cacheDatabase = cacheDatabase;
        this.localDataSource = localDataSource;
    }

    /**
     * Only SQLiteFullException is caught and logged; any other exception from deleteAll escapes
     * into the executor task.
     */
    private void clearDatabase() {
        try {
            cacheDatabase.deleteAll();
        } catch (SQLiteFullException exception) {
            LogBridge.error(TAG, exception.getMessage());
        }
    }

    /**
     * Looked up on each call, when a method builds its Single, so requests use the manager's
     * current CapsuleApi.
     */
    private CapsuleApi getRemoteApi() {
        return ServiceManager.getInstance().getSettingsConfig();
    }

    @Override
    public Single<CapsuleDetail> getCapsuleDetail(String capsuleId) {
        return getRemoteApi().getCapsule(capsuleId)
                .map(ResponseCommon::getDetail)
                .map(Capsule::getCapsuleDetail);
    }

    @Override
    public Single<List<CapsuleBase>> getCapsuleBaseList(int maxLength) {
        return getCapsuleBaseListFromNetwork(maxLength);
    }

    private Single<List<CapsuleBase>> getCapsuleBaseListFromNetwork(int maxLength) {
        // A successful list is stored under group "discovery" and key "discovery_capsule_list",
        // the pair that getCapsuleBasesFromCache reads, so both strings must change together; a
        // failed fetch writes nothing.
        return getRemoteApi().getCapsules(maxLength)
                .map(ResponseCommon::getDetail)
                .map(CapsuleBaseList::getCapsules)
                .doOnSuccess(capsuleBases -> DiscoveryCacheUtils.putCachedItem("discovery",
                        "discovery_capsule_list", capsuleBases));
    }

    @Override
    public Single<List<Hint>> getHintList(int limit) {
        return getHintListFromNetwork(limit);
    }

    private Single<List<Hint>> getHintListFromNetwork(int limit) {
        // Same pattern under key "discovery_hint_list", which getHintsFromCache reads back.
        return getRemoteApi().getHints(limit)
                .map(ResponseCommon::getDetail)
                .map(HintList::getHints)
                .doOnSuccess(hints -> DiscoveryCacheUtils.putCachedItem("discovery",
                        "discovery_hint_list", hints));
    }

    @Override
    public Single<List<Section>> getSectionList() {
        // Sends an empty target list and does not write the local database, unlike
        // getRemoteSectionList.
        return getRemoteApi().getSectionList(new SectionListRequestBody(new ArrayList<>()))
                .map(ResponseCommon::getDetail)
                .map(SectionList::getSectionList);
    }

    @Override
    public Observable<Section> getSection(String sectionId) {
        // Every list the cached stream emits maps to the section with this id, or to an empty new
        // Section when none matches, so it never emits null; sectionId must not be null.
        return getSectionListWithCache(true).map(sections -> findSectionBySectionId(sectionId, sections));
    }

    @Override
    public Single<List<Section>> getCurrentSectionList() {
        return getSectionListByTarget(TargetDeviceInfo.getCurrentTargetDeviceInfo());
    }

    @Override
    public void clearCache() {
        // Returns at once; the delete runs later on the network executor and its outcome is not
        // reported back.
        executors.getNetworkExecutor().execute(this::clearDatabase);
    }

    @Override
    public Single<CapsuleSimpleList> getCapsuleSimpleList(String deviceId, int limit, int offset, List<String> sectionIds) {
        return getCapsuleSimpleListByFilter(deviceId, limit, offset, sectionIds, new ArrayList<>());
    }

    @Override
    public Single<List<Section>> getSectionListByTarget(TargetDeviceInfo targetDeviceInfo) {
        SectionListRequestBody sectionListRequestBody = new SectionListRequestBody(Collections.singletonList(targetDeviceInfo));
        return getRemoteApi().getSectionList(sectionListRequestBody)
                .map(ResponseCommon::getDetail)
                .map(SectionList::getSectionList);
    }

    @Override
    public List<Hint> getHintsFromCache(int maxLimit) {
        List<Hint> hintsFromCache = (List<Hint>) DiscoveryCacheUtils.getCachedItem("discovery",
                "discovery_hint_list",
                DiscoveryCacheUtils.getParameterizedType(List.class, Hint.class));
        // Nothing cached yields an empty immutable list, never null.
        if (hintsFromCache == null) {
            return Collections.emptyList();
        } else {
            // With 10 cached hints and maxLimit 4, the first four come back as a subList view of
            // the cached list; with maxLimit 10 or more the list itself is returned, and a
            // negative maxLimit makes subList throw.
            return hintsFromCache.size() <= maxLimit
                    ? hintsFromCache
                    : hintsFromCache.subList(0, maxLimit);
        }
    }

    @Override
    public Single<Category> getCategory(String categoryId, TargetDeviceInfo currentTargetDeviceInfo) {
        LogBridge.info(TAG, "getCategorySingleByCategoryId: " + categoryId);
        // Fetch type "CATEGORYID" puts the category id in the slot that getCategoryList fills
        // with a device id. Only the first category is kept, through firstCategory.
        return getRemoteApi().fetchCategoryListV2(new CategoryListFetchRequestBody(categoryId, "CATEGORYID", Arrays.asList(currentTargetDeviceInfo)))
                .map(ResponseCommon::getDetail)
                .map(CategoryListByTarget::getCategoryList)
                .map(this::firstCategory);
    }

    @Override
    public Single<List<CategoryList>> getCategoryList(String fetchType, String deviceId, List<TargetDeviceInfo> targetDeviceInfos) {
        LogBridge.info(TAG, "getCategoryListFetchSingle: " + fetchType + ", " + deviceId);
        // The caller picks the fetch type, and the id slot carries a device id; every CategoryList
        // group is returned, from the V3 endpoint, where getCategory uses V2.
        return getRemoteApi().fetchCategoryListV3(new CategoryListFetchRequestBody(deviceId, fetchType, targetDeviceInfos))
                .map(ResponseCommon::getDetail)
                .map(CategoryListByTarget::getCategoryList);
    }

    @Override
    public Single<CapsuleSimpleList> getCurrentTargetCapsuleSimpleList(String deviceId, int limit, int offset, List<String> sectionIds) {
        return getCapsuleSimpleListByFilter(deviceId, limit, offset, sectionIds, Collections.singletonList(TargetDeviceInfo.getCurrentTargetDeviceInfo()));
    }

    /**
     * A null or empty outer list, or an empty first inner list, gives an empty new Category
     * instead of failing the Single.
     */
    private Category firstCategory(List<CategoryList> categoryLists) {
        return categoryLists != null && !categoryLists.isEmpty() && !categoryLists.get(0).getCategoryList().isEmpty()
                ? categoryLists.get(0).getCategoryList().get(0)
                : new Category();
    }

    @Override
    public Single<StaffPick> getStaffPick(String locale, Integer limit, boolean isGuxUpdate) {
        LogBridge.info(TAG, "getStaffPickSingle");
        // isGuxUpdate true fetches sections from the network; false reads them from the local
        // database for the current locale. Only the first staff pick is kept, and an empty pick
        // list makes get(0) throw and fail the Single.
        Single<StaffPick> staffPickWithSection = zipStaffPickWithSections(
                getRemoteApi().getStaffPickCapsules(0, locale, limit)
                        .map(ResponseCommon::getDetail)
                        .map(StaffPickList::getStaffPickList)
                        .map(staffPicks -> staffPicks.get(0)),
                isGuxUpdate ? getSectionList() : localDataSource.fetchSections(BixbyUtil.getBixbyLocale(), 0));

        return staffPickWithSection;
    }

    private Single<StaffPick> zipStaffPickWithSections(Single<StaffPick> staffPickObservable, Single<List<Section>> sectionsObservable) {
        // Single.zip waits for both sources before applying SectionNameApplier; an error from
        // either fails the result without it running.
        return Single.zip(staffPickObservable, sectionsObservable, new SectionNameApplier(this));
    }

    private Single<CapsuleSimpleList> getCapsuleSimpleListByFilter(String deviceId, int limit, int offset, List<String> sectionIds, List<TargetDeviceInfo> targetDeviceInfos) {
        LogBridge.info(TAG, "getCapsulePagingListByFilter: " + deviceId);
        // The filter type is fixed to "DEVICE", with deviceId as its value; sectionIds, limit and
        // offset pass through unchanged.
        CapsuleListPerSectionRequestBody body = new CapsuleListPerSectionRequestBody(sectionIds, limit, offset, "DEVICE", deviceId, targetDeviceInfos);
        return getRemoteApi().fetchMpCapsules(body)
                .map(ResponseCommon::getDetail);
    }

    private Observable<List<Section>> getSectionListWithCache(boolean isUpgrade) {
        String locale = BixbyUtil.getBixbyLocale();
        // The locale is read once and used for both the local read and the remote write, so a
        // response is cached under the locale it was requested for. Throttle.shouldFetch is
        // evaluated here, when the stream is built, with the same key pair that resetFetchTime and
        // markFetched use.
        return ObservableUtils.concatIfEnabled(
                getLocalSectionList(locale),
                getRemoteSectionList(locale),
                Throttle.shouldFetch("market_section", "getSectionList",
                        isUpgrade));
    }


    private Observable<List<Section>> getLocalSectionList(String locale) {
        return localDataSource.observeSections(locale, 0)
                .doOnNext(sections -> {
                    // Resets the fetch time under the key pair that cacheSectionList marks.
                    if (sections.isEmpty()) {
                        Throttle.resetFetchTime("market_section", "getSectionList");
                    }
                });
    }

    private Single<List<Section>> getRemoteSectionList(String localeToCache) {
        // The database write and the throttle mark happen inside map, on whichever thread delivers
        // the response.
        return getRemoteApi().getSectionList(new SectionListRequestBody(new ArrayList<>()))
                .map(ResponseCommon::getDetail)
                .map(detail -> cacheSectionList(localeToCache, detail));
    }

    private List<Section> cacheSectionList(String localeToCache, SectionList list) {
        // The rows are replaced before the fetch is marked, so a throwing replaceSections fails
        // the Single and leaves the fetch unmarked.
        localDataSource.replaceSections(list, localeToCache);
        Throttle.markFetched("market_section", "getSectionList");
        return list.getSectionList();
    }

    private Section findSectionBySectionId
            (String sectionId, List<Section> sectionList) {

        // Returns the first match in list order; a Section with a null id never matches.
        for (Section section : sectionList) {
            if (sectionId.equals(section.getSectionId())) {
                return section;
            }
        }

        return new Section();
    }

    /**
     * Zip step of getStaffPick, reached through SectionNameApplier; it changes the given
     * StaffPick's capsules in place and returns the same object.
     */
    public StaffPick applySectionNames(StaffPick staffPick, List<Section> sections) {
        setSectionNames(staffPick, sections);
        return staffPick;
    }

    private StaffPick setSectionNames(StaffPick staffPick, List<Section> sectionNames) {
        List<CapsuleSimple> capsules = staffPick.getCapsuleSimpleList();
        // Null capsules, or a null or empty section list, leave every capsule's section names
        // untouched.
        if (capsules != null && sectionNames != null && sectionNames.size() != 0) {
            for (CapsuleSimple capsule : capsules) {
                capsule.setSectionNames(findSectionNames(capsule, sectionNames));
            }
            staffPick.setCapsuleSimpleList(capsules);
        }
        return staffPick;
    }

    private List<String> findSectionNames(CapsuleSimple capsuleSimple, List<Section> sectionNames) {
        List<String> result = null;
        List<String> sectionIds = capsuleSimple.getSections();
        // Names follow the capsule's id order, and each id checks every section, so a duplicated
        // section adds its name twice. Example: ids [a, c] against sections a:Food and b:Travel
        // give [Food].
        if (sectionIds != null && sectionIds.size() != 0) {
            result = new ArrayList<>();
            for (String sectionId : sectionIds) {
                for (Section section : sectionNames) {
                    if (sectionId.equals(section.getSectionId())) {
                        result.add(section.getName());
                    }
                }
            }
            // No ids or no matches both give null, not an empty list; ids [c] against the same
            // sections give null.
            if (result.size() == 0) {
                result = null;
            }
        }
        return result;
    }

    @Override
    public List<CapsuleBase> getCapsuleBasesFromCache(int maxLimit) {
        List<CapsuleBase> capsuleBasesFromCache = (List<CapsuleBase>) DiscoveryCacheUtils.getCachedItem(
                "discovery",
                "discovery_capsule_list",
                DiscoveryCacheUtils.getParameterizedType(List.class, CapsuleBase.class));
        // Same null and trimming rules as getHintsFromCache, applied to what
        // getCapsuleBaseListFromNetwork stored.
        if (capsuleBasesFromCache == null) {
            return Collections.emptyList();
        } else {
            return capsuleBasesFromCache.size() <= maxLimit
                    ? capsuleBasesFromCache
                    : capsuleBasesFromCache.subList(0, maxLimit);
        }
    }

    @Override
    public Completable reportCapsule(String capsuleId, CapsuleReportRequestBody requestBody) {
        return getRemoteApi().reportCapsule(capsuleId, requestBody);
    }
}
