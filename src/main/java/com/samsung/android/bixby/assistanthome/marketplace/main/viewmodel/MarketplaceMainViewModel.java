/*
 * Drives the marketplace main screen through a chain of loads: device filter, then categories,
 * then capsules. loadCapsulesForDevice fetches the categories for a filter. applyCategories keeps
 * or picks a selected category, publishes the category chips and starts loadCapsules. The result
 * of loadCapsules becomes capsule rows whose clicks open the capsule detail screen. Category and
 * capsule requests share one loadSubscription, so a new request disposes whichever one is pending.
 * Callers are expected to call loadDeviceFilters and then loadCapsulesForDevice.
 */
package com.samsung.android.bixby.assistanthome.marketplace.main.viewmodel;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import androidx.core.util.Consumer;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.LaunchUtils;
import com.samsung.android.bixby.agent.common.util.analytics.AnalyticsUiLog;
import com.samsung.android.bixby.assistanthome.LayoutIds;
import com.samsung.android.bixby.assistanthome.StringResources;
import com.samsung.android.bixby.assistanthome.util.AssistantHomeUtils;
import com.samsung.android.bixby.assistanthome.widget.DataItem;
import com.samsung.android.bixby.assistanthome.widget.StateDataItem;
import com.samsung.android.bixby.assistanthome.widget.WidgetItem;
import com.samsung.android.bixby.marketplace.category.CapsuleDataSource;
import com.samsung.android.bixby.marketplace.category.CapsuleDataSourceFactory;
import com.samsung.android.bixby.marketplace.category.Category;
import com.samsung.android.bixby.discovery.CapsuleSummary;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

public final class MarketplaceMainViewModel extends AndroidViewModel {
    private static final Companion Companion = new Companion(null);
    /**
     * Set only after categories for a filter arrive, and null before that. As a result, the first
     * loadCapsulesForDevice call, and any call after a failed load, is never skipped.
     */
    private String deviceFilter;
    /**
     * Set at the start of loadCapsules, before its result arrives. loadMoreCapsules and the
     * analytics category name both read it.
     */
    private Category selectedCategory;
    /**
     * The single pending request, either categories or capsules. Replacing it always disposes the
     * old one first.
     */
    private Disposable loadSubscription;
    /**
     * Chosen by the beta flag, the same way as the activity's screen id, and passed as the id to
     * analytics events.
     */
    private final String serviceId = AssistantHomeUtils.isBetaFeatureEnabled() ? "460" : "461";
    private final MutableLiveData<Boolean> loadingState = new MutableLiveData<>();
    private final MutableLiveData<List<StateDataItem<String, Boolean>>> deviceFilters = new MutableLiveData<>();
    private final MutableLiveData<List<StateDataItem<Category, Boolean>>> categoryFilters = new MutableLiveData<>();
    private final MutableLiveData<List<DataItem<CapsuleSummary>>> capsuleItems = new MutableLiveData<>();
    /**
     * Derived from capsuleItems, so it has no value until the first capsule list is set.
     */
    private final LiveData<Boolean> capsuleEmpty = Transformations.map(this.capsuleItems, List::isEmpty);
    /**
     * One data source per view model, used for both category and capsule requests.
     */
    private final CapsuleDataSource capsuleRepository = CapsuleDataSourceFactory.INSTANCE.create();

    private static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public MarketplaceMainViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
    }

    /**
     * Runs on the main thread because of observeOn, which setValue requires. The list that is set
     * is exactly what the data source delivered, for both first loads and load-more.
     */
    private final void showCapsules(List<CapsuleSummary> list) {
        MutableLiveData<List<DataItem<CapsuleSummary>>> mutableLiveData = this.capsuleItems;
        Collection items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (CapsuleSummary capsule : list) {
            WidgetItem item = new DataItem<>(capsule, LayoutIds.assistanthome_marketplace_capsule);
            // The callback captures this capsule, so a click on the row's content opens its detail
            // screen.
            item.registerCallback("CONTENT", (Consumer<Context>) context -> openCapsuleDetail(capsule, this, context));
            items.add(item);
        }
        mutableLiveData.setValue((List) items);
        this.loadingState.setValue(false);
    }

    // Opens the capsule detail screen and logs which capsule was picked from which category.
    private static final void openCapsuleDetail(CapsuleSummary capsule, MarketplaceMainViewModel viewModel, Context context) {
        Intrinsics.checkNotNullParameter(capsule, "$it");
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        // The detail screen receives the capsule's id, name and icon URL, and is told to treat up
        // as back.
        Intent launchIntent = new Intent("com.samsung.android.bixby.assistanthome.CAPSULE_DETAIL");
        launchIntent.putExtra("intent_extra_capsule_id", capsule.getId());
        launchIntent.putExtra("capsule_name", capsule.getName());
        launchIntent.putExtra("capsule_icon_url", capsule.getIconUrl());
        launchIntent.putExtra("intent_extra_home_as_up_to_back", true);
        LaunchUtils.startActivity(context, launchIntent);
        Map<String, String> logParameters = new HashMap<>();
        Category category = viewModel.selectedCategory;
        if (category != null) {
            // The category with id "all" is logged under the localized "all categories" string;
            // any other category is logged under its own name. When no category is selected, the
            // entry is left out.
            String categoryName = Intrinsics.areEqual("all", category.getId()) ? context.getString(StringResources.assi_home_all_categories) : category.getName();
            Intrinsics.checkNotNullExpressionValue(categoryName,
                    "if (CATEGORY_ID_ALL == category.id) context.getString(R.string.assi_home_all_categories)\n                                else category.name");
            logParameters.put("Category name", categoryName);
        }
        logParameters.put("Capsule name", capsule.getName());
        // Logs event 4605 with the category and capsule names.
        AnalyticsUiLog.logEventFull(viewModel.serviceId, null, "4605", null, logParameters);
    }

    private final void applyCategories(List<Category> list, String deviceFilterFinal) {
        // The filter is recorded only here, once categories for it have arrived, so
        // loadCapsulesForDevice can skip repeat requests.
        if (!Intrinsics.areEqual(deviceFilterFinal, this.deviceFilter)) {
            this.deviceFilter = deviceFilterFinal;
        }
        // Keep the current category if it is still offered, otherwise fall back to the first one.
        Category category2 = CollectionsKt.contains(list, this.selectedCategory) ? this.selectedCategory : CollectionsKt.firstOrNull(list);
        // Example: with categories [A, B, C] and B selected, B stays. If the selection is D from
        // the previous device filter, A is chosen. An empty list yields null, and no capsules are
        // requested.
        boolean loaded = false;
        if (category2 != null) {
            MutableLiveData<List<StateDataItem<Category, Boolean>>> mutableLiveData = this.categoryFilters;
            Collection chips = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
            for (Category category : list) {
                // Exactly one chip is marked active, the one for the chosen category.
                chips.add(createCategoryChip(category, Intrinsics.areEqual(category2, category)));
            }
            mutableLiveData.setValue((List) chips);
            // The new capsule request replaces the category subscription, which has already
            // delivered.
            loadCapsules(category2, false);
            loaded = true;
        }
        if (!loaded) {
            LogModule.AssiHome.error("MarketplaceViewModel", "No designated category to load. Ignore loading capsules.");
        }
    }

    private final void onLoadFailed(Throwable exception) {
        // Only the loading flag is cleared. The category and capsule lists keep their previous
        // values, and the exception is not used.
        this.loadingState.setValue(false);
    }

    @Override
    protected void onCleared() {
        // Disposes any pending request before the base class clears the view model.
        disposeLoad();
        super.onCleared();
    }

    private final void disposeLoad() {
        Disposable disposable = this.loadSubscription;
        if (disposable != null) {
            disposable.dispose();
        }
    }

    private final void selectCategory(Category category) {
        // Uses equals, so clicking the already selected chip, or one for a category still loading,
        // starts no request.
        if (Intrinsics.areEqual(category, this.selectedCategory)) {
            LogModule.AssiHome.debug("MarketplaceViewModel", "Same category. Ignore loading.");
            return;
        }
        loadCapsules(category, false);
    }

    private final StateDataItem<Category, Boolean> createCategoryChip(Category category, boolean active) {
        // The active flag is boxed as the item's state.
        StateDataItem dataItem = new StateDataItem(category, Boolean.valueOf(active), 0);
        dataItem.registerCallback("CONTENT", (Consumer<Context>) context -> onCategoryClicked(this, category, context));
        return dataItem;
    }

    private static final void onCategoryClicked(MarketplaceMainViewModel viewModel, Category category, Context context) {
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        Intrinsics.checkNotNullParameter(category, "$category");
        viewModel.selectCategory(category);
    }

    private final StateDataItem<String, Boolean> createDeviceChip(String filterName, boolean active) {
        StateDataItem dataItem = new StateDataItem(filterName, Boolean.valueOf(active), 0);
        dataItem.registerCallback("CONTENT", (Consumer<Context>) context -> onDeviceFilterClicked(this, filterName, context));
        return dataItem;
    }

    private static final void onDeviceFilterClicked(MarketplaceMainViewModel viewModel, String filterName, Context context) {
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        Intrinsics.checkNotNullParameter(filterName, "$filterName");
        viewModel.loadCapsulesForDevice(filterName);
    }

    /**
     * Success callback of the category request; it hands the list and the filter that produced it
     * to applyCategories.
     */
    private static final void onCategoriesLoaded(MarketplaceMainViewModel viewModel, String deviceFilterFinal, List<Category> categories) {
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        Intrinsics.checkNotNullExpressionValue(categories, "it");
        Intrinsics.checkNotNullExpressionValue(deviceFilterFinal, "deviceFilterFinal");
        viewModel.applyCategories(categories, deviceFilterFinal);
    }

    private final void loadCapsules(Category category, boolean isLoadMore) {
        // Marking loading first makes loadMoreCapsules ignore calls until this request succeeds or
        // fails.
        this.loadingState.setValue(true);
        this.selectedCategory = category;
        Disposable disposable = this.loadSubscription;
        if (disposable != null) {
            // Disposing the previous request ensures that only the latest category's result
            // reaches showCapsules.
            disposable.dispose();
        }
        // Results are moved to the main thread before showCapsules and onLoadFailed call setValue.
        this.loadSubscription = this.capsuleRepository.loadCapsules(category, isLoadMore).observeOn(AndroidSchedulers.mainThread()).subscribe(list -> showCapsules(list), exception -> onLoadFailed(exception));
    }

    public final void loadMoreCapsules() {
        // Nothing has been loaded when loadingState is still null; areEqual(null, true) is false,
        // so the call passes this check and is then stopped by the null category check.
        if (Intrinsics.areEqual(this.loadingState.getValue(), true)) {
            LogModule.AssiHome.debug("MarketplaceViewModel", "Already loading. Ignore loading more capsules.");
            return;
        }
        Category category = this.selectedCategory;
        boolean canLoadMore = false;
        if (category != null) {
            loadCapsules(category, true);
            canLoadMore = true;
        }
        if (!canLoadMore) {
            LogModule.AssiHome.error("MarketplaceViewModel", "Category has not been set. Ignore loading more capsules.");
        }
    }

    public final LiveData<List<DataItem<CapsuleSummary>>> getCapsuleItems() {
        return this.capsuleItems;
    }

    /**
     * True once a loaded capsule list is empty; the screen then shows its empty container.
     */
    public final LiveData<Boolean> isCapsuleEmpty() {
        return this.capsuleEmpty;
    }

    public final LiveData<List<StateDataItem<Category, Boolean>>> getCategoryFilters() {
        return this.categoryFilters;
    }

    public final LiveData<List<StateDataItem<String, Boolean>>> getDeviceFilters() {
        return this.deviceFilters;
    }

    public final void loadDeviceFilters() {
        // Two chips, with "this_device" active. It is the same value loadCapsulesForDevice uses
        // for null, so the active chip and the first load agree.
        this.deviceFilters.setValue(CollectionsKt.listOf(createDeviceChip("this_device", true), createDeviceChip("all_devices", false)));
    }

    public final LiveData<Boolean> getLoadingState() {
        return this.loadingState;
    }

    public final void loadCapsulesForDevice(String requestedFilter) {
        // A null filter becomes "this_device".
        String deviceFilterFinal = Optional.ofNullable(requestedFilter).orElse("this_device");
        // Only a filter whose categories have already arrived is skipped. A second request for a
        // filter that is still pending disposes the first request and starts again.
        if (Intrinsics.areEqual(deviceFilterFinal, this.deviceFilter)) {
            LogModule.AssiHome.debug("MarketplaceViewModel", "Same device filter. Ignore loading.");
            return;
        }
        // postValue marks loading asynchronously on the main thread. The later steps use setValue.
        this.loadingState.postValue(true);
        Disposable disposable = this.loadSubscription;
        if (disposable != null) {
            disposable.dispose();
        }
        CapsuleDataSource capsuleDataSource = this.capsuleRepository;
        Intrinsics.checkNotNullExpressionValue(deviceFilterFinal, "deviceFilterFinal");
        // Once categories for the filter arrive, onCategoriesLoaded passes them to
        // applyCategories, which starts the capsule load. A failure goes to onLoadFailed.
        this.loadSubscription = capsuleDataSource.loadCategories(deviceFilterFinal).observeOn(AndroidSchedulers.mainThread()).subscribe(list -> onCategoriesLoaded(this, deviceFilterFinal, list), exception -> onLoadFailed(exception));
    }
}
