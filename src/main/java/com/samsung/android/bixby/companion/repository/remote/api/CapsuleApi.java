package com.samsung.android.bixby.companion.repository.remote.api;

import com.samsung.android.bixby.companion.repository.common.vo.ResponseCommon;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.common.CapsuleSimpleList;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.service.Capsule;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.service.CapsuleBaseList;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.service.CapsuleListPerSectionRequestBody;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.service.CapsuleReportRequestBody;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.service.CategoryListByTarget;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.service.CategoryListFetchRequestBody;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.service.HintList;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.service.SectionList;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.service.SectionListRequestBody;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.service.StaffPickList;

import f.d.b_2;
import f.d.x;

import m.s.a;
import m.s.f_2;
import m.s.o;
import m.s.s;
import m.s.t;

/**
 * Remote endpoints for capsules, hints, categories, staff picks and sections. Every call except
 * reportCapsule wraps its payload in ResponseCommon.
 */
public interface CapsuleApi {
    @f_2("/companion/v1/capsule/{capsuleId}")
    x<ResponseCommon<Capsule>> getCapsule(@s("capsuleId") String capsuleId);

    /**
     * The argument is sent under the key "count", whatever the parameter is named.
     */
    @f_2("/v3/capsule/capsules")
    x<ResponseCommon<CapsuleBaseList>> getCapsules(@t("count") int launchVersion);

    @f_2("/v3/capsule/hints")
    x<ResponseCommon<HintList>> getHints(@t("desiredHintCount") int desiredHintCount);

    /**
     * Request MP Capsules
     *
     * @return CapsuleSimpleList
     */
    @o("/v3/capsule/mp-capsules")
    x<ResponseCommon<CapsuleSimpleList>> fetchMpCapsules(@a CapsuleListPerSectionRequestBody capsuleListPerSectionRequestBody);

    /**
     * Request category list by target
     *
     * @param categoryListFetchRequestBody request body of api
     * @return category list for the target
     */
    @o("/companion/v3/capsule/category-list/fetch")
    x<ResponseCommon<CategoryListByTarget>> fetchCategoryListV3(@a CategoryListFetchRequestBody categoryListFetchRequestBody);

    /**
     * Takes the same body type and yields the same result type as fetchCategoryListV3. Only the
     * version in the path differs.
     */
    @o("/companion/v2/capsule/category-list/fetch")
    x<ResponseCommon<CategoryListByTarget>> fetchCategoryListV2(@a CategoryListFetchRequestBody requestBody);

    /**
     * Report capsule contents
     *
     * @param capsuleId                id of target capsule to report
     * @param capsuleReportRequestBody request body of api
     */
    @o("/companion/v1/capsule/{capsuleId}/report")
    b_2 reportCapsule(@s("capsuleId") String capsuleId,
                      @a CapsuleReportRequestBody capsuleReportRequestBody);

    /**
     * numOfCapsule is a primitive and is always sent. priority is boxed, so callers may pass null.
     */
    @f_2("/companion/v1/capsule/staff-picks/capsule-simple-list")
    x<ResponseCommon<StaffPickList>> getStaffPickCapsules(@t("numOfCapsule") int numOfCapsule,
                                                          @t("staffPickId") String staffPickId,
                                                          @t("priority") Integer priority);

    /**
     * The request goes in a body rather than as query values. The result is the SectionList type
     * that SectionDao.replaceSections takes.
     */
    @o("/v3/capsule/section/section-list")
    x<ResponseCommon<SectionList>> getSectionList(@a SectionListRequestBody requestBody);
}
