/*
 * Loads one staff pick in a single request and shows its title and capsules as cards. load3
 * subscribes for the given id, start index and full-view flag. The reply sets the title and then
 * the card list, and errors go to onError. There is no paging state, and reset does nothing.
 */
package com.samsung.android.bixby.assistanthome.marketplace.capsule.capsulelist;

import android.app.Application;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.assistanthome.LayoutIds;
import com.samsung.android.bixby.assistanthome.market.MarketRepositoryUtils;
import com.samsung.android.bixby.assistanthome.widget.DataItem;
import com.samsung.android.bixby.companion.marketplace.capsule.CapsuleSimpleMapperKt;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.common.CapsuleSimple;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.service.StaffPick;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

public class CompanionStaffPickCapsuleListViewModel extends CapsuleListViewModel {
    private final CompositeDisposable disposables = new CompositeDisposable();

    public CompanionStaffPickCapsuleListViewModel(Application application) {
        super(application);
    }

    /**
     * Maps each capsule to a card item bound to the marketplace capsule layout; the list must not
     * be null, which onStaffPickReceived2 ensures.
     */
    private void finalizeCapsuleItemList3(final List<CapsuleSimple> capsuleItemList) {
        LogModule.AssiHome.info("CompanionStaffPickCapsuleListViewModel", "finalizeCapsuleItemList()");
        onCapsulesReceived(capsuleItemList.stream()
                .map(s -> new DataItem<>(CapsuleSimpleMapperKt.toCapsuleCard(s), LayoutIds.assistanthome_marketplace_capsule))
                .collect(Collectors.toList()));
    }

    /**
     * Sets the title before the cards; a missing capsule list becomes an empty list, so an empty
     * card list is published instead of failing.
     */
    private void onStaffPickReceived2(final StaffPick staffPick) {
        LogModule.AssiHome.info("CompanionStaffPickCapsuleListViewModel", "onStaffPickReceived()");
        LogModule.AssiHome.info("CompanionStaffPickCapsuleListViewModel", "staffPick :: " + staffPick);
        onTitleReceived(staffPick.getTitle());
        finalizeCapsuleItemList3(
                staffPick.getCapsuleSimpleList() != null ? new ArrayList<>(staffPick.getCapsuleSimpleList()) : new ArrayList<>());
    }

    /**
     * feedEntryId and entityType are only ignored here.
     */
    @Override
    public void load3(final String id, final Integer startIndex, final String feedEntryId, final boolean isFullView, final String entityType) {
        LogModule.AssiHome.info("CompanionStaffPickCapsuleListViewModel", "load(), id :: " + id);
        disposables.c(MarketRepositoryUtils.subscribe(
                getCapsuleRepository().getStaffPick(id, startIndex, isFullView),
                this::onStaffPickReceived2,
                this::onError
        ));
    }

    /**
     * Disposes the pending request so its reply is not handled after clearing.
     */
    @Override
    protected void onCleared2() {
        super.onCleared2();
        Optional.ofNullable(disposables).ifPresent(CompositeDisposable::dispose);
    }

    @Override
    public void reset() {
    }
}
