/*
 * Contract for the companion service catalogue: sections, capsule details, categories, staff
 * picks, discovery hints and capsules, and capsule reports. Most reads are asynchronous RxJava 3
 * Singles, and a section looked up by id is an Observable that may emit more than once. The
 * getCached methods and deleteStaffPickAll are plain synchronous calls, which suggests the data
 * source keeps local data next to its remote calls. Section and capsule listings come in
 * this-device, all-devices and specific-device forms, selected by the caller choosing which method
 * to call.
 */
package com.samsung.android.bixby.companion.repository.companionrepository.service;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

import com.samsung.android.bixby.companion.repository.companionrepository.vo.common.CapsuleDetail;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.common.CapsuleSimpleList;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.common.Section;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.common.TargetDeviceInfo;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.common.base.CapsuleBase;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.service.CapsuleReportRequestBody;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.service.Category;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.service.CategoryList;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.service.Hint;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.service.StaffPick;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public interface IServiceDataSource {

    /**
     * Returns an Observable instead of a Single, so subscribers must allow for several emissions
     * or none before completion.
     */
    Observable<Section> getSectionById(String sectionId);

    Single<List<Section>> getSectionListSingleForThisDevice();

    Single<List<Section>> getSectionListSingleForAllDevices();

    /**
     * Takes a TargetDeviceInfo, whereas the two methods above fix the device scope by their names.
     */
    Single<List<Section>> getSectionListSingleForSpecificDevice(TargetDeviceInfo targetDeviceInfo);

    Single<CapsuleDetail> getCapsuleDetail(String capsuleId);

    Single<Category> getCategorySingleByCategoryId(String capsuleId, TargetDeviceInfo targetDeviceInfo);

    /**
     * offset is a String here, unlike the int offsets of the paging methods below.
     */
    Single<List<CategoryList>> getCategoryListFetchSingle(String offset, String targetDevice, List<TargetDeviceInfo> supportedDeviceList);

    /**
     * itemIdList is passed alongside limit and offset for the section's paging request.
     */
    Single<CapsuleSimpleList> getCapsulePagingListBySectionIdForThisDevice(String sectionId, int limit, int offset, List<String> itemIdList);

    Single<CapsuleSimpleList> getCapsulePagingListBySectionIdForAllDevices(String sectionId, int limit, int offset, List<String> itemIdList);

    /**
     * The randomSeed parameter is also taken by the cached variant below, so both calls can be
     * given the same seed.
     */
    Single<List<Hint>> getDiscoveryHintList(int randomSeed);

    /**
     * Synchronous, returning a List directly rather than a Single, so the calling thread waits for
     * the result.
     */
    List<Hint> getCachedDiscoveryHintList(int randomSeed);

    void deleteStaffPickAll();

    /**
     * Synchronous, like getCachedDiscoveryHintList, and bounded by limitSize rather than driven by
     * a seed.
     */
    List<CapsuleBase> getCachedDiscoveryCapsuleList(int limitSize);

    /**
     * limit is a boxed Integer, so callers may pass null; nextUrl is provided for continuing from
     * a previous page.
     */
    Single<StaffPick> getStaffPickSingle(String nextUrl, Integer limit, boolean isHandsFreeType);

    Single<List<CapsuleBase>> getDiscoveryCapsuleList(int randomSeed);

    /**
     * Completes without a value, so callers learn only whether the report succeeded.
     */
    Completable postCapsuleReportByCapsuleId(String capsuleId, CapsuleReportRequestBody capsuleReportRequestBody);

    /**
     * A source-only annotation type that declares no constants inside this interface.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ReportTypeQuery {
    }
}
