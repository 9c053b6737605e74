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

import f.d.b_2;
import f.d.q;
import f.d.x;

import java.util.List;

/**
 * Capsule, category, hint, section and device calls for the Companion user.
 */
public interface DeviceRepository {

    /**
     * Note the order limit, offset; SettingsStore passes them on as offset, limit.
     */
    x<CapsuleSimpleList> getEnabledCapsuleListByServiceId(Integer limit, Integer offset, String serviceId);

    /**
     * In SettingsStore, consecutive calls are refused with a ThrottleException.
     */
    b_2 updateUserDevice(String deviceSubType, String modelName);

    x<CapsuleSimpleList> getEnabledCapsuleList(Integer limit, Integer offset, boolean clearContext);

    x<List<SectionHint>> getSuggestedHints(SuggestedHintRequestBody requestBody);

    /**
     * Throttled the same way as updateUserDevice, under its own key.
     */
    b_2 createUserDevice(String deviceSubType, String modelName);

    x<GlobalSectionItemList> getGlobalSections();

    q<EnabledCapsuleState> getEnabledCapsuleState(String capsuleId);

    q<List<UserCategory>> getUserCategories(boolean clearContext, CategoryFetchRequestBody userCategoryFetchRequestBody);

    x<GlobalSectionItem> getGlobalSection(SectionFetchRequestBody requestBody);

    b_2 updateEnabledCapsuleState(String capsuleId, boolean isEnabled);

    x<GlobalSectionItemList> getGlobalSectionsForCurrentDevice();

    b_2 updateUserCategory(String categoryId, String capsuleId, CategoryUpdateRequestBody requestBody);

    /**
     * An empty or null languageCode falls back to the current Bixby locale.
     */
    q<List<String>> getRemovableCapsuleIds(String languageCode);

}
