package com.samsung.android.bixby.companion.repository.companionrepository.user.remote;

import Bt.a_2;
import Bt.f_2;
import Bt.i_2;
import Bt.o_2;
import Bt.p_2;
import Bt.s_2;
import Bt.t;

import Gs.K_2;

import Vp.b_2;
import Vp.z_2;

import com.samsung.android.bixby.companion.repository.common.vo.ResponseCommon;
import com.samsung.android.bixby.companion.repository.common.vo.capsule.requestbody.CapsuleFetchRequestBody;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.common.CapsuleSimpleList;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.common.EnabledCapsuleInfoList;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.hint.SectionHintList;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.hint.SuggestedHintRequestBody;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.user.CategoryFetchRequestBody;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.user.CategoryUpdateRequestBody;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.user.GlobalSectionItemList;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.user.LowConfidenceHintList;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.user.LowConfidenceHintRequestBody;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.user.SectionFetchRequestBody;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.user.UserCategoryList;

/**
 * Remote endpoints for per-user capsule, category and hint data. Each path sits under /companion,
 * with a v1, v2 or v3 segment that differs from call to call.
 */
public interface UserService {

    @o_2("/companion/v2/user/capsule-simple-list/fetch")
    z_2<ResponseCommon<CapsuleSimpleList>> getEnabledCapsuleListFetch(@a_2 CapsuleFetchRequestBody requestBody);

    /**
     * The only call here with no request body. Filters go under the names isCache, detailType and
     * capsuleId, and the language code under "x-bixby-language-code". isCache is a boxed Boolean,
     * so null can be passed.
     */
    @f_2("/companion/v1/user/capsule-id-list")
    z_2<ResponseCommon<EnabledCapsuleInfoList>> getEnabledCapsuleInfoWithLanguageSingle(@t("isCache") Boolean isCache,
                                                                                        @t("detailType") String detailType,
                                                                                        @t("capsuleId") String capsuleId,
                                                                                        @i_2("x-bixby-language-code") String languageCode);

    @o_2("/companion/v1/user/default/capsule-category-relation-list/fetch")
    z_2<ResponseCommon<UserCategoryList>> getUserDefaultCapsuleCategoryRelationList(@a_2 CategoryFetchRequestBody requestBody);

    @o_2("/companion/v1/user/low-confidence/hint-list/fetch")
    z_2<ResponseCommon<LowConfidenceHintList>> getLowConfidenceListFetch(@a_2 LowConfidenceHintRequestBody requestBody);

    /**
     * The parameter is named id but tagged "capsuleId", the same name as the path segment.
     */
    @p_2("/companion/v1/user/capsule-list/{capsuleId}/state")
    b_2 updateEnabledCapsuleCompletable(@s_2("capsuleId") String id,
                                        @a_2 K_2 body);

    /**
     * Both path segments have a tagged argument, categoryId before capsuleId, in the same order as
     * the path.
     */
    @p_2("/companion/v1/user/category-list/{categoryId}/capsule-list/{capsuleId}/state")
    b_2 updateCategoryCapsuleStateCompletable(@s_2("categoryId") String categoryId,
                                              @s_2("capsuleId") String capsuleId,
                                              @a_2 CategoryUpdateRequestBody body);

    @o_2("/companion/v2/user/suggested/hint-list/fetch")
    z_2<ResponseCommon<SectionHintList>> getSectionHintListFetch(@a_2 SuggestedHintRequestBody body);

    @o_2("/companion/v2/user/section/capsule-simple-list/fetch")
    z_2<ResponseCommon<GlobalSectionItemList>> getSectionWithEnabledCapsuleFetchSingle(@a_2 SectionFetchRequestBody requestBody);

    /**
     * Takes the same request body and returns the same type as the v2 fetch above; only the
     * version in the path differs.
     */
    @o_2("/companion/v3/user/section/capsule-simple-list/fetch")
    z_2<ResponseCommon<GlobalSectionItemList>> getSectionsWithEnabledCapsules(@a_2 SectionFetchRequestBody requestBody);

}
