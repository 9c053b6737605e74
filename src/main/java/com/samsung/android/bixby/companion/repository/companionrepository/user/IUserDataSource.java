package com.samsung.android.bixby.companion.repository.companionrepository.user;

import Vp.b_2;
import Vp.p_2;
import Vp.z_2;

import com.samsung.android.bixby.companion.repository.companionrepository.vo.common.CapsuleSimpleList;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.common.EnabledCapsuleState;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.hint.CapsuleHint;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.hint.SectionHint;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.hint.SuggestedHintRequestBody;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.user.CategoryFetchRequestBody;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.user.CategoryUpdateRequestBody;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.user.GlobalSectionItem;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.user.GlobalSectionItemList;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.user.LowConfidenceHintRequestBody;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.user.SectionFetchRequestBody;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.user.UserCategory;

import java.util.List;

public interface IUserDataSource {
    /**
     * These two differ only in device scope: this one covers this device, and the next one covers
     * all devices.
     */
    z_2<GlobalSectionItemList> getAllSectionsWithEnabledCapsulesForThisDevice();
    z_2<GlobalSectionItemList> getAllSectionsWithEnabledCapsulesForAllDevices();

    p_2<EnabledCapsuleState> getEnabledCapsuleState(String capsuleId);

    /**
     * isDefaultOnly is passed next to the request body rather than inside it.
     */
    p_2<List<UserCategory>> getUserDefaultCapsuleCategoryRelation(boolean isDefaultOnly, CategoryFetchRequestBody requestBody);

    b_2 updateEnabledCapsuleState(String capsuleId, boolean enable);

    /**
     * Both id lists arrive as single preformatted strings that are separate from the request body,
     * so callers have to build those strings themselves.
     */
    b_2 updateCategoryCapsuleStateCompletable(String allChangedOnlyCategoryIdListStringForRequestAPI,
                                              String allDataIdListString,
                                              CategoryUpdateRequestBody requestBody);

    p_2<List<String>> getRemovableCapsuleIds(String categoryId);

    /**
     * count and page are boxed, so callers may pass null. The serviceId variant below takes the
     * same two values.
     */
    z_2<CapsuleSimpleList> getEnabledCapsuleListSingle(Integer count, Integer page);

    z_2<CapsuleSimpleList> getEnabledCapsuleListByServiceIdSingle(Integer count, Integer page, String serviceId);

    /**
     * The parameter is named for update, but its type is SectionFetchRequestBody, and it yields a
     * single GlobalSectionItem.
     */
    z_2<GlobalSectionItem> getSectionWithEnabledCapsuleSingle(SectionFetchRequestBody sectionUpdateRequestBody);


    z_2<List<SectionHint>> getSectionHintListFetch(SuggestedHintRequestBody requestBody);

    z_2<List<CapsuleHint>> getLowConfidenceHintList(LowConfidenceHintRequestBody loadOperation);
}
