/*
 * Base for the device-specific screen binding: it keeps the app bar, the no-item container and the
 * recycler view, plus a DeviceSpecificViewModel that a subclass assigns and getViewModel returns.
 */
package com.samsung.android.bixby.assistanthome.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.bixby.assistanthome.devicespecific.viewmodel.DeviceSpecificViewModel;
import com.samsung.android.bixby.assistanthome.devicespecific.widget.DeviceSpecificAppBar;
import com.samsung.android.bixby.assistanthome.widget.AssiHomeNoItemContainer;
import com.samsung.android.bixby.assistanthome.widget.DefaultRecyclerView;

public abstract class DeviceSpecificActivityBinding extends ViewDataBinding {
    // views
    @NonNull
    public final DeviceSpecificAppBar appBar;
    @NonNull
    public final AssiHomeNoItemContainer noItemContainer;
    @NonNull
    public final DefaultRecyclerView recyclerView;
    // variables
    protected DeviceSpecificViewModel viewModel;

    /**
     * Views are stored exactly as passed in; the subclass casts them from its mapped bindings
     * array.
     */
    protected DeviceSpecificActivityBinding(Object bindingComponent, @NonNull View root, int localFieldCount
        , DeviceSpecificAppBar appBar
         , AssiHomeNoItemContainer noItemContainer
         , DefaultRecyclerView recyclerView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.noItemContainer = noItemContainer;
        this.recyclerView = recyclerView;
    }

    /**
     * Returns the model last set by the subclass setter, or null if none has been set.
     */
    public DeviceSpecificViewModel getViewModel() {
        return viewModel;
    }

}
