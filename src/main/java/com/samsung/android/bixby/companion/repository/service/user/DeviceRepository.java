/*
 * Contract for a member's capsule, hint, section, category and device operations against the
 * companion server. Single methods give one result and Completable ones only success or failure.
 * The Observable ones can emit again: in SettingsStore they follow a cached, language-keyed
 * subject or a stored category stream.
 */
package com.samsung.android.bixby.companion.repository.service.user;

import com.samsung.android.bixby.companion.repository.companionrepository.vo.common.CapsuleSimpleList;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.common.EnabledCapsuleState;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.hint.SectionHint;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.hint.SuggestedHintRequestBody;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.user.CategoryFetchRequestBody;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.user.CategoryUpdateRequestBody;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.user.GlobalSectionItem;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.user.GlobalSectionItemList;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.user.SectionFetchRequestBody;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.user.UserCategory;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

public interface DeviceRepository {

    /**
     * limit and offset page through capsules enabled on the device found by serviceId.
     */
    Single<CapsuleSimpleList> getEnabledCapsuleListByServiceId(Integer limit, Integer offset, String serviceId);

    Completable updateUserDevice(String deviceSubType, String modelName);

    /**
     * clearContext is passed through to the member repository's device lookup.
     */
    Single<CapsuleSimpleList> getEnabledCapsuleList(Integer limit, Integer offset, boolean clearContext);

    Single<List<SectionHint>> getSuggestedHints(SuggestedHintRequestBody requestBody);

    Completable createUserDevice(String deviceSubType, String modelName);

    Single<GlobalSectionItemList> getGlobalSections();

    /**
     * Emits removable and built-in flags for one capsule each time the cached enabled-capsule info
     * changes.
     */
    Observable<EnabledCapsuleState> getEnabledCapsuleState(String capsuleId);

    Observable<List<UserCategory>> getUserCategories(boolean clearContext, CategoryFetchRequestBody userCategoryFetchRequestBody);

    Single<GlobalSectionItem> getGlobalSection(SectionFetchRequestBody requestBody);

    Completable updateEnabledCapsuleState(String capsuleId, boolean isEnabled);

    Single<GlobalSectionItemList> getGlobalSectionsForCurrentDevice();

    Completable updateUserCategory(String categoryId, String capsuleId, CategoryUpdateRequestBody requestBody);

    /**
     * In SettingsStore a null or empty languageCode falls back to the current Bixby locale.
     */
    Observable<List<String>> getRemovableCapsuleIds(String languageCode);

}
