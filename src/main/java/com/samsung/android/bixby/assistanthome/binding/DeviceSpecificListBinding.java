/*
 * Binds a DeviceSpecificViewModel to the device-specific list screen: the device summary goes to
 * the app bar, the loading flag switches the no-item container and the recycler view, and the item
 * list feeds the recycler. Setters and change handlers only set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes those bits and refreshes only the views whose inputs
 * changed. A nested no-network layout, included inside the no-item container, is kept in step for
 * pending work, invalidation, lifecycle owner and execution.
 */
package com.samsung.android.bixby.assistanthome.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.samsung.android.bixby.assistanthome.BR;
import com.samsung.android.bixby.assistanthome.LayoutIds;
import com.samsung.android.bixby.assistanthome.devicespecific.DeviceSpecificBindingAdapters;
import com.samsung.android.bixby.assistanthome.devicespecific.items.DeviceSpecificItem;
import com.samsung.android.bixby.assistanthome.devicespecific.h.DeviceResult;
import com.samsung.android.bixby.assistanthome.devicespecific.viewmodel.DeviceSpecificViewModel;
import com.samsung.android.bixby.assistanthome.devicespecific.widget.DeviceSpecificAppBar;
import com.samsung.android.bixby.assistanthome.widget.AssiHomeNoItemContainer;
import com.samsung.android.bixby.assistanthome.widget.BindingAdapters;
import com.samsung.android.bixby.assistanthome.widget.DefaultRecyclerView;

import java.util.List;

public class DeviceSpecificListBinding extends DeviceSpecificActivityBinding {

    /**
     * Five mapped slots; slot 3, the no-item container, includes the no-network layout, which is
     * bound to slot 4.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(3, new String[]{"assi_home_marketplace_no_network_layout"}, new int[]{4}, new int[]{LayoutIds.assi_home_marketplace_no_network_layout});
        sViewsWithIds = null;
    }

    /**
     * Bits: 0x1 summary LiveData, 0x2 loading field, 0x4 item list LiveData, 0x8 view model, 0x10
     * full invalidation. The constructor's invalidateAll replaces the initial all-ones value with
     * 0x10.
     */
    private long mDirtyFlags = -1L;

    // views
    @NonNull
    private final CoordinatorLayout coordinatorLayout;
    @NonNull
    private final ButtonBinding noNetworkLayout;

    public DeviceSpecificListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    /**
     * Slot 0 is the coordinator root, 1 the app bar, 2 the recycler view, 3 the no-item container
     * and 4 the nested binding.
     */
    private DeviceSpecificListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Three observable local fields: 0 the summary LiveData, 1 the loading field and 2 the
        // item list.
        super(bindingComponent, root, 3
                , (DeviceSpecificAppBar) bindings[1]
                , (AssiHomeNoItemContainer) bindings[3]
                , (DefaultRecyclerView) bindings[2]
        );
        // Tags used for view lookup are cleared. The root then gets this binding as its tag, and
        // invalidateAll schedules the first full bind.
        appBar.setTag(null);
        noItemContainer.setTag(null);
        recyclerView.setTag(null);
        coordinatorLayout = (CoordinatorLayout) bindings[0];
        coordinatorLayout.setTag(null);
        noNetworkLayout = (ButtonBinding) bindings[4];
        setContainedBinding(noNetworkLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) return true;
        }
        if (noNetworkLayout.hasPendingBindings()) return true;
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change from local field 0, 1 or 2 to its handler; an unknown id returns false,
        // so no rebind follows.
        switch (localFieldId) {
            case 0:
                return onChangeDevice((androidx.lifecycle.MutableLiveData<DeviceResult>) object, fieldId);
            case 1:
                return onChangeDeviceEnabled((ObservableField<Boolean>) object, fieldId);
            case 2:
                return onChangeDeviceList((androidx.lifecycle.MutableLiveData<List<DeviceSpecificItem>>) object, fieldId);
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs: any pending bits collapse into 0x10, which every mask
            // in executeBindings includes, so all views refresh.
            mDirtyFlags = 0x10L;
        }
        noNetworkLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the nested layout observes its LiveData under the same lifecycle.
        noNetworkLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false and leaves state unchanged.
        if (BR.viewModel == variableId) {
            setViewModel((DeviceSpecificViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable DeviceSpecificViewModel viewModel) {
        // There is no equality check: setting the same model again still marks 0x8 and rebinds all
        // three inputs.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The bits are copied and cleared under the lock, so a change that arrives while views
            // update sets fresh bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DeviceSpecificViewModel viewModel = this.viewModel;
        LiveData<DeviceResult> viewModelDevice = null;
        DeviceResult viewModelDeviceGetValue = null;
        ObservableField<Boolean> observableLoading = null;
        Boolean observableLoadingGet = null;
        LiveData<List<DeviceSpecificItem>> viewModelDeviceList = null;
        List<DeviceSpecificItem> viewModelDeviceListGetValue = null;

        // 0x1f is the union of the three masks below; each mask is its field bit plus 0x8 and
        // 0x10. Example: if only the item list changes, flags are 0x4, so only the 0x1c branch
        // runs and the app bar and visibility are left alone.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getSummary()
                    viewModelDevice = viewModel.getSummary();
                }
                // Registering with the current LiveData moves observation when the model swaps it;
                // with no model, null is passed and the old observer is dropped.
                updateLiveDataRegistration(0, viewModelDevice);

                if (viewModelDevice != null) {
                    // read viewModel.getSummary().getValue()
                    viewModelDeviceGetValue = viewModelDevice.getValue();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel != null) {
                    // read viewModel.loading
                    observableLoading = viewModel.loading;
                }
                updateRegistration(1, observableLoading);

                if (observableLoading != null) {
                    // read viewModel.loading.get()
                    observableLoadingGet = observableLoading.get();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                if (viewModel != null) {
                    // read viewModel.getItems()
                    viewModelDeviceList = viewModel.getItems();
                }
                updateLiveDataRegistration(2, viewModelDeviceList);

                if (viewModelDeviceList != null) {
                    // read viewModel.getItems().getValue()
                    viewModelDeviceListGetValue = viewModelDeviceList.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.appBar.setDevice(viewModelDeviceGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // With no model the value stays null, and both views get null from these adapters.
            BindingAdapters.setHiddenIfTrue(this.noItemContainer, observableLoadingGet);
            BindingAdapters.setVisibleIfTrue(this.recyclerView, observableLoadingGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            DeviceSpecificBindingAdapters.updateDeviceSpecificList(this.recyclerView, viewModelDeviceListGetValue);
        }
        // Runs the nested layout's pending bindings in the same pass, after this layout's own
        // views.
        ViewDataBinding.executeBindingsOn(noNetworkLayout);
    }

    private boolean onChangeDevice(androidx.lifecycle.MutableLiveData<DeviceResult> viewModelDevice, int fieldId) {
        // Only a whole-value change sets bit 0x1; returning true makes the base binding request a
        // rebind, and any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDeviceList(androidx.lifecycle.MutableLiveData<List<DeviceSpecificItem>> viewModelDeviceList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDeviceEnabled(ObservableField<Boolean> observableDeviceEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
}
