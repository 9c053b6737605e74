/*
 * Turns the repository's capsule categories into list rows and exposes them, with a load state, as
 * LiveData. load checks the network first. Without a network it posts NO_NETWORK with a retry
 * listener that calls load again. Otherwise it posts LOADING and subscribes to the repository's
 * category stream. Each emission is first handed to the ratio cache and then converted by
 * updateCategoryList. That step posts ERROR for a null list, NO_ITEM for an empty one, or ITEMS
 * together with a tooltip row followed by one CategoryItem per category. Values are posted rather
 * than set, so callbacks may arrive on any thread, and the subscription is disposed in onCleared.
 */
package com.samsung.android.bixby.assistanthome.marketplace.preferredcapsule.viewmodel;

import android.app.Application;
import android.view.View;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;
import com.samsung.android.bixby.assistanthome.marketplace.preferredcapsule.items.CapsuleItem;
import com.samsung.android.bixby.assistanthome.marketplace.preferredcapsule.items.SelectableCapsuleItem;
import com.samsung.android.bixby.assistanthome.marketplace.preferredcapsule.items.CategoryItem;
import com.samsung.android.bixby.assistanthome.marketplace.preferredcapsule.items.DefaultCapsuleItem;
import com.samsung.android.bixby.assistanthome.marketplace.preferredcapsule.items.ToolTipItem;
import com.samsung.android.bixby.preferred.CapsuleCategory;
import com.samsung.android.bixby.preferred.PreferredCapsuleFacade;

import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

public class PreferredCapsuleViewModel extends AndroidViewModel {
    private static final String TAG = "PreferredCapsuleViewModel";

    private final PreferredCapsuleFacade repository;

    private final MutableLiveData<LoadState> stateData = new MutableLiveData<>();
    private final MutableLiveData<List<CapsuleItem>> itemsData = new MutableLiveData<>();

    private Disposable disposable;

    public PreferredCapsuleViewModel(Application application, PreferredCapsuleFacade repo) {
        super(application);

        repository = repo;

        LogModule.AssiHome.info(TAG, "PreferredCapsuleViewModel()");
    }

    /**
     * Each capsule row is flagged as preselected when it equals the category's default capsule,
     * using the capsule's equals.
     */
    private List<SelectableCapsuleItem> mapCapsules(CapsuleCategory category) {
        return category.getCapsules().stream()
                .map(capsule -> new SelectableCapsuleItem(capsule.getId(), capsule.getCapsuleName(), capsule.getIconUrl(),
                        category.getName(), category.getCategoryId(), capsule.equals(category.getDefaultCapsule())))
                .collect(Collectors.toList());
    }

    /**
     * Categories without a default pass null through, so the CategoryItem then holds no default
     * row.
     */
    private DefaultCapsuleItem toCapsuleInfo(com.samsung.android.bixby.preferred.CapsuleItem capsule) {
        if (capsule == null) {
            return null;
        }

        return new DefaultCapsuleItem(capsule.getId(), capsule.getCapsuleName(), capsule.getIconUrl());
    }

    private void retryLoad(String serviceId, View v) {
        load(serviceId);
    }

    public LiveData<List<CapsuleItem>> getPreferredCapsuleItems() {
        LogModule.AssiHome.info(TAG, "getPreferredCapsuleItem()");

        return itemsData;
    }

    /**
     * Runs from doOnNext, so the ratio is cached before updateCategoryList converts the same list.
     */
    private void onCapsulesLoaded(String serviceId, List<CapsuleCategory> list) {
        cacheRatioForService(serviceId, list);
    }

    public LiveData<LoadState> getState() {
        return stateData;
    }

    private CategoryItem toCategoryItem(String serviceId, CapsuleCategory item) {
        return new CategoryItem(item.getCategoryId(), item.getName(), item.getUtterance(), serviceId, false,
                toCapsuleInfo(item.getDefaultCapsule()),
                mapCapsules(item));
    }

    private void updateCategoryList(List<CapsuleCategory> list) {
        LogModule.AssiHome.info(TAG, "updateCategoryList(%d)", list != null ? list.size() : -1);

        if (list == null) {
            stateData.postValue(LoadState.ERROR);
            return;
        }

        if (list.isEmpty()) {
            stateData.postValue(LoadState.NO_ITEM);
            return;
        }

        // The service id stored on each category row is taken from the repository's locale, not
        // from the id passed to load.
        String serviceId = repository.getLocale();

        List<CapsuleItem> convertedList = list.stream()
                .map(item -> toCategoryItem(serviceId, item))
                .collect(Collectors.toList());

        // The tooltip always sits at index 0, ahead of every category row.
        convertedList.add(0, new ToolTipItem());

        stateData.postValue(LoadState.ITEMS);
        itemsData.postValue(convertedList);
    }

    private void cacheRatioForService(String serviceId, List<CapsuleCategory> list) {
        // Only loads for the currently provisioned service update the status-log ratio; other
        // services are ignored.
        if (!serviceId.equals(ProvisionDataManager.getCachedProvisionValue())) {
            return;
        }

        StatusLogUpdater.INSTANCE.saveCapsuleRatio(getApplication(), list);
    }

    @Override
    protected void onCleared() {
        super.onCleared();

        // disposable is null when load never got past the network check, so it is guarded.
        Optional.ofNullable(disposable).ifPresent(Disposable::dispose);
    }

    public void load(String serviceId) {
        LogModule.AssiHome.info(TAG, "load()");

        // Without a network, no request is made; the retry listener captures serviceId so a tap
        // repeats this same load.
        if (!DeviceInfoUtils.isNetworkAvailable(getApplication().getApplicationContext())) {
            LoadState state = LoadState.NO_NETWORK;
            state.setRetryListener(v -> retryLoad(serviceId, v));
            stateData.postValue(state);
            return;
        }

        stateData.postValue(LoadState.LOADING);

        // Each load replaces the stored subscription with a new one. A stream error logs its
        // message and posts ERROR, while a null list that arrives as an item posts ERROR through
        // updateCategoryList.
        disposable = repository.getCapsuleCategories(serviceId)
                .doOnNext(list -> onCapsulesLoaded(serviceId, list))
                .subscribe(this::updateCategoryList, error -> {
                    LogModule.AssiHome.error(TAG, error.getMessage());
                    stateData.postValue(LoadState.ERROR);
                });
    }

    /**
     * Only forwards the choice to the repository; the posted items are not rebuilt here.
     */
    public void saveSelection(String categoryId, String capsuleId) {
        repository.setPreferredCapsule(categoryId, capsuleId);
    }
}
