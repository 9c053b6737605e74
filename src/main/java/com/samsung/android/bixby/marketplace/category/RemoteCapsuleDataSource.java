/*
 * Loads categories and capsules page by page from the storage service. loadCategories must be
 * called first: it records the device filter and discards every pager. loadCapsules then creates
 * one CapsulePager per category id on first use and reuses it. Each pager fetches 30 capsules at a
 * time, starting at the number it already holds, adds them to its list and emits the whole list so
 * far, not just the new page. The "all" category is requested with a null section id.
 */
package com.samsung.android.bixby.marketplace.category;

import androidx.annotation.NonNull;

import com.samsung.android.bixby.companion.repository.companionrepository.vo.common.CapsuleSimpleList;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.common.Section;
import com.samsung.android.bixby.companion.repository.service.ServiceAccessor;
import com.samsung.android.bixby.companion.BixbyCompanion;
import com.samsung.android.bixby.discovery.CapsuleSummary;

import io.reactivex.Single;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

public final class RemoteCapsuleDataSource implements CapsuleDataSource {
    private static final String DEVICE_FILTER_ALL_DEVICES = "all_devices";
    private static final String CATEGORY_ID_ALL = "all";

    /**
     * One pager per category id, keeping the paging position and loaded capsules across
     * loadCapsules calls until the next loadCategories.
     */
    private final Map<String, CapsulePager> pagers = new HashMap<>();

    /**
     * Paging state for one category under one device filter; its plain, unsynchronized fields
     * change both when a load starts and when a result or error arrives.
     */
    private static final class CapsulePager {
        static final int PAGING_LIMITATION = 30;

        private final List<CapsuleSummary> capsules = new ArrayList<>();
        private int loadedCount = 0;
        /**
         * Stays -1 until the first response arrives, meaning the total is not yet known.
         */
        private int totalCount = -1;
        private boolean loadInProgress = false;

        @NonNull
        private final String deviceFilter;
        @NonNull
        private final Category category;

        CapsulePager(@NonNull String deviceFilter, @NonNull Category category) {
            this.deviceFilter = deviceFilter;
            this.category = category;
        }

        /**
         * Before any response there is always more to load; after that, more remains while loaded
         * is below total, e.g. 30 of 45 leaves one more page.
         */
        boolean hasMoreCapsules() {
            return totalCount < 0 || loadedCount < totalCount;
        }

        Single<List<CapsuleSummary>> loadPage(boolean loadNext) {
            // Rejects overlapping loads. The flag is set when this is called and cleared when
            // a page arrives or the request fails.
            if (loadInProgress) {
                return Single.error(new IllegalStateException("Loading is in progress."));
            }
            // Only next-page requests are checked against the total; a request with loadNext false
            // is sent whenever no load is running.
            if (loadNext && !hasMoreCapsules()) {
                return Single.error(new IllegalStateException("No more capsules to load."));
            }
            loadInProgress = true;
            Single<CapsuleSimpleList> getCapsulesObservable;
            // For the "all" category no section id is sent, which asks for capsules across every
            // section.
            String sectionId = Objects.equals(category.getId(), CATEGORY_ID_ALL)
                    ? null : category.getId();
            // The offset is the number already held, so after 30 capsules the request asks for
            // items starting at index 30.
            int offset = loadedCount;
            List<String> subTypes = Arrays.asList(BixbyCompanion.getDeviceSubtype());
            // The filter captured when the pager was created picks the endpoint: all_devices lists
            // capsules for every device, any other value only current-target ones.
            getCapsulesObservable = DEVICE_FILTER_ALL_DEVICES.equals(deviceFilter)
                    ? ServiceAccessor.getStorageService().getCapsuleSimpleList(
                            sectionId, PAGING_LIMITATION, offset, subTypes)
                    : ServiceAccessor.getStorageService().getCurrentTargetCapsuleSimpleList(
                            sectionId, PAGING_LIMITATION, offset, subTypes);
            // The flag is reset before the error reaches the subscriber, so a failed page can be
            // requested again from the same offset.
            return getCapsulesObservable.map(this::onCapsulesReceived)
                    .doOnError(throwable -> loadInProgress = false);
        }

        private List<CapsuleSummary> onCapsulesReceived(@NonNull CapsuleSimpleList capsuleSimpleList) {
            // The total is taken from every response, so hasMoreCapsules always uses the latest
            // value.
            totalCount = capsuleSimpleList.getTotalCount();
            capsules.addAll(capsuleSimpleList.getCapsuleList().stream().map(
                            (capsule) -> new CapsuleSummary(
                                    capsule.getCapsuleId(), capsule.getCapsuleName(),
                                    capsule.getIconUrl(),
                                    CollectionsKt.firstOrNull(capsule.getUtteranceList()) == null
                                            ? "" :
                                            CollectionsKt.firstOrNull(capsule.getUtteranceList()),
                                    capsule.getStarRating()))
                    .collect(Collectors.toList()));
            // The position follows the accumulated size instead of adding PAGING_LIMITATION, so a
            // short page advances it only by the items actually received.
            loadedCount = capsules.size();
            loadInProgress = false;
            // A fresh copy of everything loaded so far, so later pages do not alter lists already
            // emitted.
            return new ArrayList<>(capsules);
        }
    }

    /**
     * Null until loadCategories runs; loadCapsules refuses to load before then.
     */
    private String deviceFilter;

    @Override
    public Single<List<Category>> loadCategories(@NonNull String deviceFilter) {
        // Dropping the pagers makes every category start again from offset zero after the filter
        // changes or categories reload.
        pagers.clear();
        this.deviceFilter = deviceFilter;
        return (DEVICE_FILTER_ALL_DEVICES.equals(deviceFilter)
                ? ServiceAccessor.getStorageService().getSectionList()
                : ServiceAccessor.getStorageService().getCurrentSectionList())
                        .map(RemoteCapsuleDataSource::toCategories);
    }

    // Prepends the "all" section to the received list and converts every section to a category.
    private static List<Category> toCategories(List<Section> sections) {
        Section allSection = new Section();
        allSection.setSectionId(CATEGORY_ID_ALL);
        allSection.setName("");
        // Modifies the list emitted by the service, putting the added "all" section at index 0 so
        // it is always the first category.
        sections.add(0, allSection);
        List<Category> categories = new ArrayList<>(sections.size());
        for (Section section : sections) {
            categories.add(new Category(section.getSectionId(), section.getName()));
        }
        return categories;
    }

    @Override
    public Single<List<CapsuleSummary>> loadCapsules(
            @NonNull Category category, boolean loadNext) {
        CapsulePager pager;

        // Thrown directly instead of wrapped in the Single, so the caller sees it at call time.
        if (this.deviceFilter == null) {
            throw new IllegalStateException("DeviceFilter has not been set!");
        }
        // Pagers are keyed by id alone, so a category with the same id but another name reuses the
        // existing pager and its original Category.
        pager = pagers.get(category.getId());
        if (pager == null) {
            pager = new CapsulePager(this.deviceFilter, category);
        }
        pagers.put(category.getId(), pager);
        return pager.loadPage(loadNext);
    }
}
