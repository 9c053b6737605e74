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

import f.d.b_2;
import f.d.q;
import f.d.x;

import java.util.List;

/**
 * Capsule, hint, section and category access. Methods returning plain Lists read local cache
 * synchronously. The others return deferred results.
 */
public interface SettingsRepository {

    x<CapsuleDetail> getCapsuleDetail(String capsuleId);

    x<List<CapsuleBase>> getCapsuleBaseList(int limit);

    x<List<Hint>> getHintList(int limit);

    x<List<Section>> getSectionList();

    q<Section> getSection(String sectionId);

    x<List<Section>> getCurrentSectionList();

    void clearCache();

    x<CapsuleSimpleList> getCapsuleSimpleList(String deviceId, int limit, int offset, List<String> sectionIds);

    x<List<Section>> getSectionListByTarget(TargetDeviceInfo targetDeviceInfo);

    /**
     * Returns at most maxLimit hints from the last stored network result, or an empty list if
     * nothing is stored.
     */
    List<Hint> getHintsFromCache(int maxLimit);

    x<Category> getCategory(String categoryId, TargetDeviceInfo currentTargetDeviceInfo);

    x<List<CategoryList>> getCategoryList2(String fetchType, String deviceId, List<TargetDeviceInfo> mpDevicePairs);

    x<CapsuleSimpleList> getCurrentTargetCapsuleSimpleList(String deviceId, int limit, int offset, List<String> sectionIds);

    x<StaffPick> getStaffPick(String deviceId, Integer offset, boolean isGuxUpdate);

    /**
     * Returns at most maxLimit capsules from the last stored getCapsuleBaseList result, or an
     * empty list if nothing is stored.
     */
    List<CapsuleBase> getCapsuleBasesFromCache(int maxLimit);

    b_2 reportCapsule(String capsuleId, CapsuleReportRequestBody requestBody);
}
