/*
 * Binds a SearchViewModel to the marketplace search screen. The search mode sets the device
 * filter's visibility and a scroll-to-top request, network state switches between the search view
 * and the no-item container, market items fill the search view, and the error flag hides the
 * no-result container. Setters and change handlers only set bits in mDirtyFlags. executeBindings
 * copies and clears those bits, reads only the model values whose bits are set, then writes the
 * matching views. The included status layout is kept in step for pending work, invalidation,
 * lifecycle owner and execution.
 */
package com.samsung.android.bixby.assistanthome.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.samsung.android.bixby.assistanthome.BR;
import com.samsung.android.bixby.assistanthome.LayoutIds;
import com.samsung.android.bixby.assistanthome.R;
import com.samsung.android.bixby.assistanthome.marketplace.search.viewmodel.SearchViewModel;
import com.samsung.android.bixby.assistanthome.marketplace.search.widget.DeviceFilterView;
import com.samsung.android.bixby.assistanthome.marketplace.search.widget.SearchExtendedAppBar;
import com.samsung.android.bixby.assistanthome.marketplace.search.widget.SearchView;
import com.samsung.android.bixby.assistanthome.widget.AssiHomeNoItemContainer;
import com.samsung.android.bixby.assistanthome.widget.BindingAdapters;
import com.samsung.android.bixby.assistanthome.widget.WidgetItem;

import java.util.List;

public class MarketplaceSearchBinding extends SearchPageBase {

    /**
     * Seven slots. Slot 3, the no-item container, includes the no-network layout bound to slot 5.
     * The app bar is found by its id into slot 6 rather than by tag, which is why the constructor
     * clears no tag on it.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(7);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sIncludes.setIncludes(3, new String[]{"assi_home_marketplace_no_network_layout"}, new int[]{5}, new int[]{LayoutIds.assi_home_marketplace_no_network_layout});
        sViewsWithIds.put(R.id.assi_home_search_app_bar, 6);
    }

    /**
     * Bits: 0x1 mode LiveData, 0x2 network LiveData, 0x4 the status layout, 0x8 market items, 0x10
     * error flag, 0x20 view model, 0x40 full invalidation.
     */
    private long mDirtyFlags = -1L;

    // views
    @NonNull
    private final CoordinatorLayout coordinatorLayout;
    @NonNull
    private final SearchView searchView;

    public MarketplaceSearchBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    /**
     * Slot 0 is the coordinator root, 1 the device filter, 2 the search view, 3 the no-item
     * container, 4 the no-result container, 5 the status layout and 6 the app bar.
     */
    private MarketplaceSearchBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Five observable local fields; their ids match the cases in onFieldChange.
        super(bindingComponent, root, 5
                , (SearchExtendedAppBar) bindings[6]
                , (DeviceFilterView) bindings[1]
                , (ButtonBinding) bindings[5]
                , (AssiHomeNoItemContainer) bindings[3]
                , (AssiHomeNoItemContainer) bindings[4]
        );
        deviceFilterView.setTag(null);
        coordinatorLayout = (CoordinatorLayout) bindings[0];
        coordinatorLayout.setTag(null);
        searchView = (SearchView) bindings[2];
        searchView.setTag(null);
        setContainedBinding(statusView);
        noItemContainer.setTag(null);
        noResultContainer.setTag(null);
        setRootTag(root);
        // Replaces the initial all-ones flags with 0x40 and schedules the first bind.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) return true;
        }
        // Pending work in the status layout also counts as pending here.
        if (statusView.hasPendingBindings()) return true;
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case ids are the local field ids passed to the registration calls in executeBindings; an
        // unknown id returns false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelSearchState((LiveData<SearchViewModel.SearchMode>) object, fieldId);
            case 1:
                return onChangeViewModelSearchEnabled((LiveData<Boolean>) object, fieldId);
            case 2:
                return onChangeIncludedViewModel((ButtonBinding) object, fieldId);
            case 3:
                return onChangeViewModelItems((LiveData<List<WidgetItem>>) object, fieldId);
            case 4:
                return onChangeViewModelLoading((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any pending bits collapse into 0x40, which every mask in executeBindings includes.
            mDirtyFlags = 0x40L;
        }
        statusView.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the status layout observes its LiveData under the same lifecycle.
        statusView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((SearchViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SearchViewModel viewModel) {
        // There is no equality check: setting the same model again marks 0x20 and refreshes all
        // four model inputs.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The bits are copied and cleared under the lock, so changes made during the pass set
            // bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<SearchViewModel.SearchMode> viewModelSearchState = null;
        SearchViewModel.SearchMode searchViewModelGetModeLiveDataGetValue = null;
        boolean deviceFilterViewSearchStateSearchBoolean1 = false;
        boolean deviceFilterViewSearchStateSearchBoolean2 = false;
        int deviceFilterViewSearchStateSearchBooleanSearchResultViewVisibilityGone = 0;
        LiveData<Boolean> viewModelSearchEnabled = null;
        Boolean viewModelSearchEnabledGetValue = null;
        LiveData<Boolean> viewModelLoading = null;
        Boolean viewModelLoadingGetValue = null;
        LiveData<List<WidgetItem>> viewModelItems = null;
        List<WidgetItem> viewModelItemsGetValue = null;

        // 0x7b covers every model bit plus 0x20 and 0x40, but not 0x4. A change reported only by
        // the status layout reads no model value, though that layout is still refreshed at the
        // end.
        if ((dirtyFlags & 0x7bL) != 0) {
            if ((dirtyFlags & 0x61L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getModeLiveData()
                    viewModelSearchState = viewModel.getModeLiveData();
                }
                // Registering the current LiveData, or null when there is no model, keeps
                // observation on whatever the model now returns.
                updateLiveDataRegistration(0, viewModelSearchState);

                if (viewModelSearchState != null) {
                    // read viewModel.getModeLiveData().getValue()
                    searchViewModelGetModeLiveDataGetValue = viewModelSearchState.getValue();
                }
                // read viewModel.getModeLiveData().getValue() == SearchMode.Search
                deviceFilterViewSearchStateSearchBoolean1 = (searchViewModelGetModeLiveDataGetValue) == (SearchViewModel.SearchMode.Search);
                // read viewModel.getModeLiveData().getValue() == SearchMode.AutoComplete
                deviceFilterViewSearchStateSearchBoolean2 = (searchViewModelGetModeLiveDataGetValue) == (SearchViewModel.SearchMode.AutoComplete);
                if ((dirtyFlags & 0x61L) != 0) {
                    if (deviceFilterViewSearchStateSearchBoolean2) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
                // read viewModel.getModeLiveData().getValue() == SearchMode.AutoComplete ? View.GONE : View.VISIBLE
                deviceFilterViewSearchStateSearchBooleanSearchResultViewVisibilityGone = deviceFilterViewSearchStateSearchBoolean2 ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x62L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getNetworkConnected()
                    viewModelSearchEnabled = viewModel.getNetworkConnected();
                }
                updateLiveDataRegistration(1, viewModelSearchEnabled);

                if (viewModelSearchEnabled != null) {
                    // read viewModel.getNetworkConnected().getValue()
                    viewModelSearchEnabledGetValue = viewModelSearchEnabled.getValue();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getMarketItems()
                    viewModelItems = viewModel.getMarketItems();
                }
                updateLiveDataRegistration(3, viewModelItems);

                if (viewModelItems != null) {
                    // read viewModel.getMarketItems().getValue()
                    viewModelItemsGetValue = viewModelItems.getValue();
                }
            }
            if ((dirtyFlags & 0x70L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getErrorVisible()
                    viewModelLoading = viewModel.getErrorVisible();
                }
                updateLiveDataRegistration(4, viewModelLoading);

                if (viewModelLoading != null) {
                    // read viewModel.getErrorVisible().getValue()
                    viewModelLoadingGetValue = viewModelLoading.getValue();
                }
            }
        }
        // Mode is compared by identity. Search gives a visible filter and a scroll-to-top request.
        // AutoComplete sets the filter to GONE with no request. Any other mode, or null with no
        // model, shows the filter with no request.
        if ((dirtyFlags & 0x61L) != 0) {
            deviceFilterView.setVisibility(deviceFilterViewSearchStateSearchBooleanSearchResultViewVisibilityGone);
            searchView.setPendingScrollToTop(deviceFilterViewSearchStateSearchBoolean1);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // The list may be null when the model or its LiveData is absent.
            searchView.setItems(viewModelItemsGetValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // True shows the search view and hides the no-item container; the adapters decide what
            // happens on false or null.
            BindingAdapters.setVisibleIfTrue(searchView, viewModelSearchEnabledGetValue);
            BindingAdapters.setHiddenIfTrue(noItemContainer, viewModelSearchEnabledGetValue);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            // The value here comes from getErrorVisible; true hides the no-result container.
            BindingAdapters.setHiddenIfTrue(noResultContainer, viewModelLoadingGetValue);
        }
        // Always runs the status layout's pending bindings last, whatever bits were set.
        ViewDataBinding.executeBindingsOn(statusView);
    }

    private boolean onChangeIncludedViewModel(ButtonBinding statusView, int fieldId) {
        // Each handler below sets only its own bit on a whole-value change and returns true so the
        // base binding requests a rebind; any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSearchState(LiveData<SearchViewModel.SearchMode> viewModelSearchState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelLoading(LiveData<Boolean> viewModelLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSearchEnabled(LiveData<Boolean> viewModelSearchEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelItems(LiveData<List<WidgetItem>> viewModelItems, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }
}
