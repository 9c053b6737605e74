/*
 * Serves categories and capsules from the settings service's global sections, all fetched in one
 * request. loadCategories must run first: its mapping step, buildCategories, fills
 * capsulesByCategory, which loadCapsules then reads without any further request. Besides one
 * category per section with enabled capsules, it adds an "all" category that holds each capsule id
 * once. Paging is not offered, so asking for a next page fails.
 */
package com.samsung.android.bixby.marketplace.category;

import com.samsung.android.bixby.companion.repository.companionrepository.vo.common.CapsuleSimple;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.user.GlobalSectionItem;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.user.GlobalSectionItemList;
import com.samsung.android.bixby.companion.repository.service.ServiceAccessor;
import com.samsung.android.bixby.companion.BixbyCompanion;
import com.samsung.android.bixby.discovery.CapsuleSummary;

import io.reactivex.Single;

import kotlin.collections.CollectionsKt;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class LocalCapsuleDataSource implements CapsuleDataSource {
    private static final String DEVICE_FILTER_ALL_DEVICES = "all_devices";
    private static final String CATEGORY_ID_ALL = "all";

    /**
     * Maps each section id to that section's capsules, plus the merged list under "all"; it is
     * rebuilt on every loadCategories and read by loadCapsules.
     */
    private final Map<String, List<CapsuleSummary>> capsulesByCategory = new HashMap<>();

    @Override
    public Single<List<Category>> loadCategories(String deviceFilter) {
        // Cleared before the request, so until the new sections arrive loadCapsules returns empty
        // lists instead of capsules from the previous filter.
        capsulesByCategory.clear();
        // The all_devices filter requests every global section; any other value, null included,
        // requests only the sections for the current device.
        return (DEVICE_FILTER_ALL_DEVICES.equals(deviceFilter)
                ? ServiceAccessor.getSettingsService()
                        .getGlobalSections()
                : ServiceAccessor.getSettingsService()
                        .getGlobalSectionsForCurrentDevice())
                .map(this::buildCategories);
    }

    @Override
    public Single<List<CapsuleSummary>> loadCapsules(Category category, boolean loadNext) {
        // Every capsule is delivered by the first request, so a next-page request is reported as
        // an error inside the Single instead of being thrown.
        if (loadNext) {
            return Single.error(new IllegalStateException("Capsule paging is not supported"));
        }
        // Returns a copy of the stored list; an unknown id, or a call made before categories have
        // loaded, gives an empty list.
        return Single.just(capsulesByCategory.get(category.getId()) == null
                ? Collections.<CapsuleSummary>emptyList()
                : new ArrayList<CapsuleSummary>(capsulesByCategory.get(category.getId())));
    }

    /**
     * Runs on the emitted section list and fills capsulesByCategory as a side effect, so the
     * returned categories and the lookup map are built together.
     */
    private List<Category> buildCategories(GlobalSectionItemList globalSectionItems) {
        // A null section list yields no categories at all, not even "all", and leaves the map
        // empty.
        if (globalSectionItems.getSectionItemList() == null) {
            return Collections.emptyList();
        }
        final List<Category> categories = new ArrayList<>();
        final List<CapsuleSummary> capsules = new ArrayList<>();
        final HashMap<String, CapsuleSummary> allCapsuleHashMap = new HashMap<>();
        for (GlobalSectionItem globalSectionItem : globalSectionItems.getSectionItemList()) {
            // Sections with no enabled capsules get neither a category nor a map entry.
            if (globalSectionItem.getEnabledCapsuleTotalCount() == 0) {
                continue;
            }
            categories.add(new Category(globalSectionItem.getSectionId(),
                            globalSectionItem.getSectionDisplayName()));

            // Extract CapsuleSummary and map with corresponding categories
            ArrayList<CapsuleSummary> capsuleSummaryList = new ArrayList<>();
            for (CapsuleSimple capsuleIsReady : globalSectionItem.getEnabledCapsuleSimpleList()) {
                // The first utterance becomes the sample text, and a capsule without utterances
                // gets an empty string; the remote source fills the last argument with a star
                // rating, but here it is null.
                String sampleUtterance = capsuleIsReady.getUtteranceList().isEmpty()
                        ? "" : CollectionsKt.first(capsuleIsReady.getUtteranceList());
                CapsuleSummary capsuleSummary = new CapsuleSummary(
                        capsuleIsReady.getCapsuleId(), capsuleIsReady.getCapsuleName(),
                        capsuleIsReady.getIconUrl(), sampleUtterance, null);
                capsuleSummaryList.add(capsuleSummary);
            }
            // Stored under the section id, so a later section with the same id would replace this
            // entry while its category is still added a second time.
            capsulesByCategory.put(globalSectionItem.getSectionId(), capsuleSummaryList);
            for (CapsuleSummary capsuleSummary : capsuleSummaryList) {
                // += capsule summary only when there is no duplicate capsule id
                if (!allCapsuleHashMap.containsKey(capsuleSummary.getId())) {
                    allCapsuleHashMap.put(capsuleSummary.getId(), capsuleSummary);
                }
            }
        }
        // Extract all capsule summary from allCapsuleHashMap
        for (String capsuleId : allCapsuleHashMap.keySet()) {
            CapsuleSummary capsuleSummary = allCapsuleHashMap.get(capsuleId);
            if (capsuleSummary == null) {
                continue;
            }
            capsules.add(capsuleSummary);
        }

        // Sorting follows the rules of the companion's locale, given as a language tag, rather
        // than raw character codes.
        Collator globalCollatorTwo =
                Collator.getInstance(Locale.forLanguageTag(BixbyCompanion.getLocale()));
        // PRIMARY strength ignores case and accents, so "Éclair" and "eclair" compare equal and
        // keep their existing order, because Collections.sort is stable.
        globalCollatorTwo.setStrength(Collator.PRIMARY);

        Collections.sort(categories,
                (category1, category2) -> globalCollatorTwo.compare(
                        category1.getName(), category2.getName()));
        // Only the merged list is sorted by hint; each section's own list keeps the order in which
        // it was received.
        Collections.sort(capsules,
                (capsule1, capsule2) -> globalCollatorTwo.compare(
                        capsule1.getHint(), capsule2.getHint()));

        // All category to manage all capsule summary at ALL.
        capsulesByCategory.put(CATEGORY_ID_ALL, capsules);
        // Inserted after sorting, so the "all" category is always first whatever its empty name
        // would sort as.
        categories.add(0, new Category(CATEGORY_ID_ALL, ""));
        return categories;
    }
}
