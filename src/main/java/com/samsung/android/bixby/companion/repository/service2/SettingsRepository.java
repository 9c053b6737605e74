/*
 * Contract for capsule, hint, section, category and staff pick data. Most calls return RxJava
 * Singles. getSection is an Observable that may emit more than once, clearCache returns nothing,
 * and the two *FromCache methods answer synchronously from whatever the network calls last cached.
 */
package com.samsung.android.bixby.companion.repository.service2;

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

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

public interface SettingsRepository {

    Single<CapsuleDetail> getCapsuleDetail(String capsuleId);

    Single<List<CapsuleBase>> getCapsuleBaseList(int limit);

    Single<List<Hint>> getHintList(int limit);

    Single<List<Section>> getSectionList();

    /**
     * In AccountRepository an unknown id gives an empty Section, not an error.
     */
    Observable<Section> getSection(String sectionId);

    Single<List<Section>> getCurrentSectionList();

    void clearCache();

    Single<CapsuleSimpleList> getCapsuleSimpleList(String deviceId, int limit, int offset, List<String> sectionIds);

    Single<List<Section>> getSectionListByTarget(TargetDeviceInfo targetDeviceInfo);

    /**
     * In AccountRepository this never returns null: it gives an empty list before any hint fetch,
     * and otherwise at most maxLimit items.
     */
    List<Hint> getHintsFromCache(int maxLimit);

    Single<Category> getCategory(String categoryId, TargetDeviceInfo currentTargetDeviceInfo);

    Single<List<CategoryList>> getCategoryList(String fetchType, String deviceId, List<TargetDeviceInfo> mpDevicePairs);

    Single<CapsuleSimpleList> getCurrentTargetCapsuleSimpleList(String deviceId, int limit, int offset, List<String> sectionIds);

    /**
     * AccountRepository sends the first argument as the locale query and the second as the limit;
     * isGuxUpdate picks a network or local section list.
     */
    Single<StaffPick> getStaffPick(String deviceId, Integer offset, boolean isGuxUpdate);

    List<CapsuleBase> getCapsuleBasesFromCache(int maxLimit);

    Completable reportCapsule(String capsuleId, CapsuleReportRequestBody requestBody);
}
