/*
 * LiveData that accumulates capsule list items, fetched 50 at a time from the settings service,
 * for all services or for one service id. start() resets the state, cancels any running request
 * and loads the first page. Each page is requested at an offset equal to the number of items
 * already held, converted to click-enabled items, merged without duplicates, and the whole list is
 * posted. The isLoading and isLastPage flags gate every request. reset() posts null, and a failure
 * with nothing loaded posts an empty list and stops paging.
 */
package com.samsung.android.bixby.assistanthome.marketplace.mycapsules;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import androidx.core.util.Consumer;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.LaunchUtils;
import com.samsung.android.bixby.agent.common.util.analytics.AnalyticsUiLog;
import com.samsung.android.bixby.assistanthome.LayoutIds;
import com.samsung.android.bixby.assistanthome.widget.DataItem;
import com.samsung.android.bixby.companion.marketplace.capsule.CapsuleSimpleMapperKt;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.common.CapsuleSimple;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.common.CapsuleSimpleList;
import com.samsung.android.bixby.companion.repository.service.ServiceAccessor;
import com.samsung.android.bixby.companion.repository.service.user.DeviceRepository;
import com.samsung.android.bixby.discovery.CapsuleSummary;

import io.reactivex.Single;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

public class MyCapsulesPaging extends LiveData<List<DataItem<CapsuleSummary>>> {
    /**
     * Subscription for the latest request; start() and cancel() dispose it.
     */
    private Disposable disposable;
    private boolean isLastPage = false;
    private boolean isLoading = false;
    private final List<DataItem<CapsuleSummary>> items = new ArrayList<>();
    private final String serviceId;
    /**
     * Stays -1 until the first page arrives and is set back to -1 by reset().
     */
    private int totalCount = -1;
    private final MutableLiveData<Integer> totalCountLiveData = new MutableLiveData<>();

    public MyCapsulesPaging(String serviceId) {
        LogModule.AssiHome.debug("MyCapsulesPaging", "MyCapsulesPaging()");
        this.serviceId = serviceId;
    }

    private List<DataItem<CapsuleSummary>> convertToItems(List<CapsuleSimple> list) {
        // Each capsule becomes its own item with a click callback bound to that capsule.
        return list.stream().map(capsuleSimple -> toDataItem(capsuleSimple)).collect(Collectors.toList());
    }

    private void openCapsuleDetail(CapsuleSimple capsuleSimple, Context context) {
        String screenId;
        String eventId;
        Intent intent = new Intent("com.samsung.android.bixby.assistanthome.CAPSULE_DETAIL");
        intent.putExtra("intent_extra_capsule_id", capsuleSimple.getCapsuleId());
        intent.putExtra("capsule_name", capsuleSimple.getCapsuleName());
        intent.putExtra("capsule_icon_url", capsuleSimple.getIconUrl());
        intent.putExtra("intent_extra_home_as_up_to_back", true);
        // Passes the service scope on to the detail screen, and null stays null.
        intent.putExtra("service_id", this.serviceId);
        LaunchUtils.startActivity(context, intent);
        // Analytics uses screen "453" and event "4531" for all services, or screen "454" and event
        // "4540" when a service id is set.
        if (TextUtils.isEmpty(this.serviceId)) {
            screenId = "453";
            eventId = "4531";
        } else {
            screenId = "454";
            eventId = "4540";
        }
        AnalyticsUiLog.logEvent(screenId, eventId, capsuleSimple.getCapsuleName());
    }

    private void onLoadError(Throwable th) {
        LogModule.AssiHome.error("MyCapsulesPaging", "Failed to get capsules - " + th);
        this.isLoading = false;
        // With nothing loaded since the reset, paging stops and the empty list is posted, so the
        // screen shows its no-item state instead of asking again at once.
        if (this.items.isEmpty()) {
            this.isLastPage = true;
            postValue(this.items);
        }
    }

    private void onPageLoaded(int totalCount, List<DataItem<CapsuleSummary>> list) {
        this.totalCount = totalCount;
        this.totalCountLiveData.postValue(totalCount);
        for (DataItem<CapsuleSummary> dataItem : list) {
            // Duplicate detection uses DataItem equality, so items that overlap between pages are
            // added only once.
            if (!this.items.contains(dataItem)) {
                this.items.add(dataItem);
            }
        }
        this.isLoading = false;
        // Example: with a total of 120, pages of 50, 50 and 20 bring the size to 120 and paging
        // stops.
        this.isLastPage = this.items.size() == this.totalCount;
        // The same list instance is posted every time; MyCapsulesViewModel copies it before
        // republishing.
        postValue(this.items);
    }

    private boolean tryStartLoading() {
        LogModule.AssiHome.info("MyCapsulesPaging", "load()");
        // Allows at most one request in flight, and none after the last page.
        if (this.isLoading) {
            LogModule.AssiHome.info("MyCapsulesPaging", "skip - while loading");
            return false;
        } else if (this.isLastPage) {
            LogModule.AssiHome.info("MyCapsulesPaging", "skip - loading complete");
            return false;
        } else {
            this.isLoading = true;
            return true;
        }
    }

    private DeviceRepository getRepository() {
        return ServiceAccessor.getSettingsService();
    }

    private void onCapsulesLoaded(CapsuleSimpleList capsuleSimpleList) {
        List<DataItem<CapsuleSummary>> loadedItems = Optional.ofNullable(capsuleSimpleList.getCapsuleList())
                .map(list -> convertToItems(list)).orElseGet(ArrayList::new);
        onPageLoaded(capsuleSimpleList.getTotalCount(), loadedItems);
    }

    private DataItem<CapsuleSummary> toDataItem(CapsuleSimple capsuleSimple) {
        DataItem<CapsuleSummary> dataItem = new DataItem<>(CapsuleSimpleMapperKt.toCapsuleCard(capsuleSimple), LayoutIds.assistanthome_marketplace_capsule);
        dataItem.registerCallback("CONTENT", (Consumer<Context>) context -> openCapsuleDetail(capsuleSimple, context));
        return dataItem;
    }

    public boolean loadNextPage() {
        if (!tryStartLoading()) {
            return false;
        }
        // The offset is the number of items loaded so far. For example, after two full pages the
        // next request asks for 50 items starting at 100.
        Single<CapsuleSimpleList> request = TextUtils.isEmpty(this.serviceId)
                ? getRepository().getEnabledCapsuleList(50, getItemCount(), false)
                : getRepository().getEnabledCapsuleListByServiceId(50, getItemCount(), this.serviceId);
        // The request runs on the io scheduler and its callbacks run on the main thread, so the
        // flags and the list change only there.
        this.disposable = request.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(capsuleSimpleList -> onCapsulesLoaded(capsuleSimpleList), th -> onLoadError(th));
        return true;
    }

    // Requests the next page once more than 60% of the content has been scrolled.
    public void loadMoreIfNeeded(RecyclerView recyclerView) {
        // Example: with a range of 1000, an extent of 400 and an offset of 250, 650 exceeds 600
        // and a load is attempted.
        if (recyclerView.computeVerticalScrollRange() * 0.6f < recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset()) {
            loadNextPage();
        }
    }

    public void start() {
        LogModule.AssiHome.info("MyCapsulesPaging", "start()");
        // reset() clears isLoading so the new first page is not blocked by an earlier request. The
        // disposal keeps that older request's result out of the fresh list.
        reset();
        Optional.ofNullable(this.disposable).ifPresent(Disposable::dispose);
        loadNextPage();
    }

    public void reset() {
        this.items.clear();
        this.isLastPage = false;
        this.isLoading = false;
        this.totalCount = -1;
        // Null tells observers the data was reset; MyCapsulesViewModel ignores it.
        postValue(null);
    }

    public void cancel() {
        Optional.ofNullable(this.disposable).ifPresent(Disposable::dispose);
    }

    public int getItemCount() {
        return this.items.size();
    }

    public int getTotalCount() {
        return this.totalCount;
    }
}
