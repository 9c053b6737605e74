/*
 * Loads a capsule's hint groups and turns them into flat list rows for HintListActivity. loadHints
 * takes the cached provision value as the service id and subscribes to DeviceHintLoader. On
 * success, every group is expanded into a title row, an optional subtitle row and a hint row, and
 * the whole list is posted once to hintItems. The subscription is disposed when the view model is
 * cleared.
 */
package com.samsung.android.bixby.assistanthome.marketplace.hint;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;
import com.samsung.android.bixby.agent.commonui.widget.AccessibilityMode;
import com.samsung.android.bixby.assistanthome.LayoutIds;
import com.samsung.android.bixby.assistanthome.widget.DataItem;
import com.samsung.android.bixby.assistanthome.widget.WidgetItem;
import com.samsung.android.bixby.companion.marketplace.capsule.DeviceHintLoader;
import com.samsung.android.bixby.companion.marketplace.capsule.HintItem;

import io.reactivex.disposables.Disposable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class HintListViewModel extends ViewModel {
    private static final Companion Companion = new Companion(null);
    /**
     * Holds the latest loadHints subscription so that onCleared can dispose it. It is null until
     * loadHints runs.
     */
    private Disposable subscription;
    private final MutableLiveData<List<DataItem<?>>> hintItems = new MutableLiveData<>();

    private static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * The rows for all groups are collected into one list before anything is published. postValue
     * can be called from any thread and hands the value to observers on the main thread.
     */
    private static final void onGroupsLoaded(HintListViewModel viewModel, List<HintItem> groups) {
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        MutableLiveData<List<DataItem<?>>> mutableLiveData = viewModel.hintItems;
        List items = new ArrayList<>();
        groups.forEach(group -> addGroupItems(items, group));
        // Observers see the complete list at once. An empty group list posts an empty list.
        mutableLiveData.postValue(items);
    }

    // Each group contributes a title, an optional sub title and the group's hints.
    private static final void addGroupItems(List items, HintItem group) {
        Intrinsics.checkNotNullParameter(items, "$items");
        Intrinsics.checkNotNullParameter(group, "group");
        WidgetItem titleItem = new DataItem<>(group.getDisplayName(), LayoutIds.assi_home_hint_list_title);
        titleItem.setPinned(true);
        titleItem.setExpanded(false);
        AccessibilityMode.AppBarMode edge = AccessibilityMode.AppBarMode.None;
        titleItem.setEdge(edge);
        items.add(titleItem);
        CharSequence secondaryName = group.getSubtypeNames();
        Intrinsics.checkNotNullExpressionValue(secondaryName, "group.secondaryName");
        boolean hasSecondaryName = false;
        // An empty subtype string adds no subtitle row. A group with subtype names "" gives two
        // rows (title, hints); a non-empty one gives three.
        if (secondaryName.length() > 0) {
            hasSecondaryName = true;
        }
        if (hasSecondaryName) {
            WidgetItem subTitleItem = new DataItem<>(group.getSubtypeNames(), LayoutIds.assi_home_hint_list_sub_title);
            subTitleItem.setPinned(true);
            subTitleItem.setExpanded(false);
            subTitleItem.setEdge(edge);
            items.add(subTitleItem);
        }
        // The hint row carries the whole group rather than a string, so its layout can read the
        // group's hints. Unlike the title rows it is expanded, and its top override is turned off.
        WidgetItem hintItem = new DataItem<>(group, LayoutIds.assi_home_hint_list_item);
        hintItem.setTopOverride(false);
        hintItem.setPinned(true);
        hintItem.setExpanded(true);
        hintItem.setEdge(edge);
        items.add(hintItem);
    }

    /**
     * Failures are only logged with the exception message. hintItems is not posted, so observers
     * receive nothing.
     */
    private static final void logLoadError(Throwable exception) {
        LogModule.AssiHome.error("HintListViewModel", exception.getMessage());
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        Disposable disposable = this.subscription;
        // If loadHints was never called there is nothing to dispose.
        if (disposable != null) {
            disposable.dispose();
        }
    }

    public final LiveData<List<DataItem<?>>> getHintItems() {
        return this.hintItems;
    }

    public final void loadHints(String capsuleId) {
        Intrinsics.checkNotNullParameter(capsuleId, "capsuleId");
        DeviceHintLoader deviceHintLoader = new DeviceHintLoader();
        String serviceId = ProvisionDataManager.getCachedProvisionValue();
        Intrinsics.checkNotNullExpressionValue(serviceId, "getServiceId()");
        // Success goes to onGroupsLoaded and errors to logLoadError. The returned Disposable
        // replaces any earlier one held in subscription.
        this.subscription = deviceHintLoader.loadDeviceHints(serviceId, capsuleId).subscribe(groups -> onGroupsLoaded(this, groups), exception -> logLoadError(exception));
    }
}
