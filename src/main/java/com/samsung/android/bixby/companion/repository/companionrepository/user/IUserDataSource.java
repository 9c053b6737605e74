/*
 * Contract for the user's capsule data: sections with enabled capsules, a capsule's enabled state,
 * category–capsule relations, paged enabled capsule lists, and section and low-confidence hints.
 * Reads that give one result return Single. State, category and removable-id reads return
 * Observable, so a subscriber may receive several values. Writes return Completable, which signals
 * only success or failure.
 */
package com.samsung.android.bixby.companion.repository.companionrepository.user;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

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
     * The two section reads differ only in device scope, this device versus all devices, and
     * neither takes arguments.
     */
    Single<GlobalSectionItemList> getAllSectionsWithEnabledCapsulesForThisDevice();
    Single<GlobalSectionItemList> getAllSectionsWithEnabledCapsulesForAllDevices();

    Observable<EnabledCapsuleState> getEnabledCapsuleState(String capsuleId);

    /**
     * isDefaultOnly is passed beside the request body rather than inside it.
     */
    Observable<List<UserCategory>> getUserDefaultCapsuleCategoryRelation(boolean isDefaultOnly, CategoryFetchRequestBody requestBody);

    Completable updateEnabledCapsuleState(String capsuleId, boolean enable);

    /**
     * Each of the first two id lists arrives already encoded as a single String rather than a
     * List.
     */
    Completable updateCategoryCapsuleStateCompletable(String allChangedOnlyCategoryIdListStringForRequestAPI,
                                              String allDataIdListString,
                                              CategoryUpdateRequestBody requestBody);

    Observable<List<String>> getRemovableCapsuleIds(String categoryId);

    /**
     * count and page are boxed Integers, so callers can pass null.
     */
    Single<CapsuleSimpleList> getEnabledCapsuleListSingle(Integer count, Integer page);

    /**
     * Adds a serviceId filter to the same paging arguments as getEnabledCapsuleListSingle.
     */
    Single<CapsuleSimpleList> getEnabledCapsuleListByServiceIdSingle(Integer count, Integer page, String serviceId);

    Single<GlobalSectionItem> getSectionWithEnabledCapsuleSingle(SectionFetchRequestBody sectionUpdateRequestBody);


    Single<List<SectionHint>> getSectionHintListFetch(SuggestedHintRequestBody requestBody);

    Single<List<CapsuleHint>> getLowConfidenceHintList(LowConfidenceHintRequestBody loadOperation);
}
