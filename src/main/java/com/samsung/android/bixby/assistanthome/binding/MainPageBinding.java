/*
 * Binds a DiscoveryViewModel to a page with a swipe-refresh layout and a discovery list, observing
 * two LiveData values from the model: a loading flag and the widget item list. Dirty bits: 1
 * loading changed, 2 items changed, 4 new view model, 8 full invalidation. executeBindings
 * re-registers observers and reads current values only for parts whose bits are set. It then
 * pushes the items into the recycler view and the flag into the refresh layout. LiveData updates
 * arrive through onFieldChange, which sets the matching bit.
 */
package com.samsung.android.bixby.assistanthome.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.samsung.android.bixby.agent.commonui.widget.CommonExtendedAppBar;
import com.samsung.android.bixby.assistanthome.BR;
import com.samsung.android.bixby.assistanthome.AssistantHomeResources;
import com.samsung.android.bixby.assistanthome.main.viewmodel.DiscoveryViewModel;
import com.samsung.android.bixby.assistanthome.main.widget.DiscoveryRecyclerView;
import com.samsung.android.bixby.assistanthome.widget.IdWidgetItem;

import java.util.List;

public class MainPageBinding extends DiscoveryFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(AssistantHomeResources.assi_home_app_bar, 3);
    }

    @NonNull
    private final CoordinatorLayout rootLayout;

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 8.
     */
    private long dirtyFlags = -1L;

    public MainPageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills four slots: coordinator 0, refresh layout 1, recycler view 2, app bar
        // 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private MainPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 2 reserves two observed local fields: 0 for the loading LiveData and 1 for the
        // items LiveData.
        super(bindingComponent, root, 2
            , (CommonExtendedAppBar) bindings[3]
            , (DiscoveryRecyclerView) bindings[2]
            , (SwipeRefreshLayout) bindings[1]
        );
        this.recyclerView.setTag(null);
        this.refreshLayout.setTag(null);
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long _dirtyFlags;
        synchronized(this) {
            _dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        DiscoveryViewModel _viewModel = this.viewModel;
        LiveData<List<IdWidgetItem>> _items = null;
        List<IdWidgetItem> _itemsValue = null;
        LiveData<Boolean> _isRefreshing = null;
        boolean itemValue_0 = false;

        // Mask 15 means any of the four bits is set.
        long _bit_flags_group = _dirtyFlags & 15L;

        if (_bit_flags_group != 0L) {
            // Mask 13 = 1|4|8: loading changed, new view model, or full invalidation. If only the
            // items changed (2), 2 & 13 = 0, so the loading flag is not re-read.
            if ((_dirtyFlags & 13L) != 0L) {
                if (_viewModel != null) {
                    _isRefreshing = _viewModel.getLoading();
                }
                // Registers the current LiveData under field 0 and drops the old observation. With
                // no view model, null is registered and nothing is observed.
                updateLiveDataRegistration(0, _isRefreshing);

                // safeUnbox turns a missing LiveData or null value into false, so the refresh
                // indicator stops.
                itemValue_0 = ViewDataBinding.safeUnbox(_isRefreshing != null ? _isRefreshing.getValue() : null);
            }

            if ((_dirtyFlags & 14L) != 0L) {
                if (_viewModel != null) {
                    _items = _viewModel.getItems();
                }
                // Field 1 tracks the items LiveData in the same way field 0 tracks loading.
                updateLiveDataRegistration(1, _items);

                if (_items != null) {
                    // A missing LiveData or an unset value hands null to setItems.
                    _itemsValue = _items.getValue();
                }
            }
        }

        if ((_dirtyFlags & 14L) != 0L) {
            this.recyclerView.setItems(_itemsValue);
        }
        if ((_dirtyFlags & 13L) != 0L) {
            this.refreshLayout.setRefreshing(itemValue_0);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Field ids match the registration slots used in executeBindings. Any other id reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeIsRefreshing((LiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeItems((LiveData<List<IdWidgetItem>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIsRefreshing(LiveData<Boolean> data, int fieldId) {
        // Only a whole-value change (BR._all) marks the binding dirty. Returning true tells the
        // base class a rebind is needed.
        if (BR._all != fieldId) {
            return false;
        }
        synchronized(this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeItems(LiveData<List<IdWidgetItem>> data, int fieldId) {
        if (BR._all != fieldId) {
            return false;
        }
        synchronized(this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object data) {
        boolean variableSet = false;
        if (BR.viewModel == variableId) {
            variableSet = true;
            setViewModel((DiscoveryViewModel) data);
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable DiscoveryViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 4 is in both masks 13 and 14, so a new model re-registers and re-reads both
            // LiveData values.
            this.dirtyFlags |= 4L;
        }

        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
}
