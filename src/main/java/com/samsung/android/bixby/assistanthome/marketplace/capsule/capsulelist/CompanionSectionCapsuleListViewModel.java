/*
 * Loads the capsules of one marketplace section page by page and publishes them as capsule cards.
 * load3 stores the section id, requests the section name for the title and calls loadView; reset
 * calls loadView again to fetch more. loadView first fetches the device list. Depending on the
 * beta feature check, it then either requests up to 30 capsules filtered by device subtype or
 * fetches the section item for those devices. Each reply clears the loading flag, records the
 * total and merges its capsules into one accumulated list, which is republished in full.
 */
package com.samsung.android.bixby.assistanthome.marketplace.capsule.capsulelist;

import android.app.Application;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.assistanthome.LayoutIds;
import com.samsung.android.bixby.assistanthome.market.MarketRepositoryUtils;
import com.samsung.android.bixby.assistanthome.util.AssistantHomeUtils;
import com.samsung.android.bixby.assistanthome.widget.DataItem;
import com.samsung.android.bixby.companion.marketplace.capsule.CapsuleSimpleMapperKt;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.common.CapsuleSimple;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.common.CapsuleSimpleList;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.common.Section;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.common.TargetDeviceInfo;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.user.GlobalSectionItem;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.user.SectionFetchRequestBody;
import com.samsung.android.bixby.companion.repository.member.RepositoryProvider;
import com.samsung.android.bixby.companion.repository.memberrepository.vo.settings.Device;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

public class CompanionSectionCapsuleListViewModel extends CapsuleListViewModel {

    /**
     * Every capsule kept so far, in arrival order; each reply republishes this whole list, not
     * only the new page.
     */
    private final List<CapsuleSimple> capsules2 = new ArrayList<>();
    /**
     * Index by capsule id over capsules2, used to drop a capsule an earlier reply already
     * delivered.
     */
    private final Map<String, CapsuleSimple> capsuleById = new HashMap();
    /**
     * Set while a load is in flight so loadView skips; both success handlers and onError clear it.
     */
    private boolean loading = false;
    private String sectionId = "";
    /**
     * Count of distinct capsules kept, used as the offset of the next page request and to detect
     * that everything is loaded.
     */
    private int loadedCount = 0;
    /**
     * Total from the server; -1 means no reply yet, so loadView never treats the list as complete
     * before the first response.
     */
    private int totalCount = -1;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public CompanionSectionCapsuleListViewModel(Application application) {
        super(application);
    }

    /**
     * A null list counts as empty, and a capsule whose id is already indexed is skipped. Example:
     * with A and B kept, a reply of B and C adds only C, so loadedCount becomes 3 and the
     * published list is A, B, C.
     */
    private void finalizeCapsuleItemList2(final List<CapsuleSimple> capsuleItemList) {
        LogModule.AssiHome.info("CompanionSectionCapsuleListViewModel", "finalizeCapsuleItemList()");
        List<CapsuleSimple> newCapsuleItemList = Optional.ofNullable(capsuleItemList).orElseGet(Collections::emptyList);
        for (CapsuleSimple capsule : newCapsuleItemList) {
            CapsuleSimple previous = capsuleById.get(capsule.getCapsuleId());
            if (previous != null) {
                continue;
            }
            capsules2.add(capsule);
            capsuleById.put(capsule.getCapsuleId(), capsule);
        }
        loadedCount = capsules2.size();

        onCapsulesReceived(capsules2.stream()
                .map(s -> new DataItem<>(CapsuleSimpleMapperKt.toCapsuleCard(s), LayoutIds.assistanthome_marketplace_capsule))
                .collect(Collectors.toList()));
    }

    /**
     * Collects the distinct subtypes of the devices (a null list gives none) and asks for up to 30
     * section capsules starting at loadedCount.
     */
    private void requestCapsulesForDevices(final List<Device> deviceList) {
        Set<String> deviceSubtypes = new HashSet<>();
        Optional.ofNullable(deviceList)
                .ifPresent(v -> v.forEach(d -> {
                    deviceSubtypes.add(d.getDeviceSubtype());
                }));

        disposables.c(MarketRepositoryUtils.subscribe(
                getCapsuleRepository().getSectionCapsuleList(
                        this.sectionId,
                        30,
                        loadedCount,
                        new ArrayList<>(deviceSubtypes)
                ),
                this::onCapsuleListReceived2,
                this::onError
        ));
    }

    @Override
    protected void onError(final Throwable throwable) {
        // Clearing the flag before the base handler lets a later reset retry; otherwise loadView
        // would skip from then on.
        loading = false;
        super.onError(throwable);
    }

    /**
     * Skips while a load is in flight or once the known total is reached, e.g. totalCount 45 with
     * loadedCount 45; totalCount -1 always proceeds. Setting loading before the asynchronous
     * request stops a second call from starting a parallel load.
     */
    private void loadView() {
        if (loading) {
            LogModule.AssiHome.info("CompanionSectionCapsuleListViewModel", "loadView(), Loading is in progress - skip");
        } else if (totalCount >= 0 && totalCount <= loadedCount) {
            LogModule.AssiHome.info("CompanionSectionCapsuleListViewModel", "loadView(), All datas are loaded - skip");
        } else {
            loading = true;
            if (AssistantHomeUtils.isBetaFeatureEnabled()) {
                disposables.c(RepositoryProvider.getMemberRepository().getDeviceList(false)
                        .a(this::requestCapsulesForDevices, this::onError));
            } else {
                disposables.c(MarketRepositoryUtils.subscribe(
                        RepositoryProvider.getMemberRepository().getDeviceList(true),
                        this::onDeviceListReceived2,
                        this::onError
                ));
            }
        }
    }

    private boolean isSignedIn() {
        return AssistantHomeUtils.isBetaFeatureEnabled();
    }

    /**
     * Records the total before merging so the next loadView compares it with the updated
     * loadedCount.
     */
    private void onCapsuleListReceived2(final CapsuleSimpleList capsuleSimpleList) {
        LogModule.AssiHome.info("CompanionSectionCapsuleListViewModel", "onCapsuleListReceived(), capsuleSimpleList :: " + capsuleSimpleList);
        loading = false;
        totalCount = capsuleSimpleList.getTotalCount();
        finalizeCapsuleItemList2(capsuleSimpleList.getCapsuleList());
    }

    /**
     * Handles the reply of the non-beta path, using the enabled-capsule total and list.
     */
    private void onSectionItemReceived(final GlobalSectionItem sectionItem) {
        LogModule.AssiHome.info("CompanionSectionCapsuleListViewModel", "onCapsuleListReceived(), sectionItem :: " + sectionItem);
        loading = false;
        totalCount = sectionItem.getEnabledCapsuleTotalCount();
        finalizeCapsuleItemList2(sectionItem.getEnabledCapsuleSimpleList());
    }

    /**
     * Wraps every device, without removing duplicates, and fetches the section item for them.
     */
    private void onDeviceListReceived2(final List<Device> deviceList) {
        LogModule.AssiHome.info("CompanionSectionCapsuleListViewModel", "onDeviceListReceived(), deviceList :: " + deviceList);

        List<TargetDeviceInfo> targetDevices = new ArrayList<>();
        for (Device device : deviceList) {
            targetDevices.add(new TargetDeviceInfo(device));
        }

        disposables.c(MarketRepositoryUtils.subscribe(
                getDeviceStore().fetchSectionItem(new SectionFetchRequestBody(this.sectionId, targetDevices)),
                this::onSectionItemReceived,
                this::onError
        ));
    }

    private void onSectionReceived(final Section section) {
        onTitleReceived(section.getName());
    }

    /**
     * Only id is used; the other arguments are ignored. The title request and the first loadView
     * run side by side, so their replies can arrive in either order.
     */
    @Override
    public void load3(final String id, final Integer startIndex, final String feedEntryId, final boolean isFullView, final String entityType) {
        LogModule.AssiHome.info("CompanionSectionCapsuleListViewModel", "load(), id :: " + id);
        this.sectionId = id;

        disposables.c(getCapsuleRepository().getSection(id).a(this::onSectionReceived, this::onError));
        loadView();
    }

    /**
     * Fetches the next page rather than clearing state, and only when isSignedIn returns true;
     * loadView's guards still apply.
     */
    @Override
    public void reset() {
        LogModule.AssiHome.info("CompanionSectionCapsuleListViewModel", "loadNext()");
        if (!isSignedIn()) {
            return;
        }
        loadView();
    }

    /**
     * Disposes pending subscriptions so no handler runs after the view model is cleared.
     */
    @Override
    protected void onCleared2() {
        super.onCleared2();
        Optional.ofNullable(disposables).ifPresent(CompositeDisposable::dispose);
    }
}
