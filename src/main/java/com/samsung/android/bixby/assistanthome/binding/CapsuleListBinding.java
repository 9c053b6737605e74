/*
 * Declares the view handles and the model slot for a capsule list screen: an extended app bar, a
 * container for the no-items state, and a recycler view. Subclasses supply the binding logic, and
 * callers pass the model in through setViewModel.
 */
package com.samsung.android.bixby.assistanthome.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.bixby.agent.commonui.widget.CommonExtendedAppBar;
import com.samsung.android.bixby.assistanthome.marketplace.capsule.capsulelist.CapsuleListViewModel;
import com.samsung.android.bixby.assistanthome.marketplace.main.widget.CapsuleRecyclerView;
import com.samsung.android.bixby.assistanthome.widget.AssiHomeNoItemContainer;

public abstract class CapsuleListBinding extends ViewDataBinding {
    // views
    @NonNull
    public final CommonExtendedAppBar appBar;
    @NonNull
    public final AssiHomeNoItemContainer noItemContainer;
    @NonNull
    public final CapsuleRecyclerView recyclerView;
    // variables
    protected CapsuleListViewModel viewModel;

    /**
     * The three views are set once here and never reassigned. localFieldCount goes to the base
     * binding as the number of observable fields a subclass tracks.
     */
    protected CapsuleListBinding(Object bindingComponent, @NonNull View root, int localFieldCount
        , CommonExtendedAppBar appBar
         , AssiHomeNoItemContainer noItemContainer
         , CapsuleRecyclerView recyclerView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.noItemContainer = noItemContainer;
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel( @Nullable CapsuleListViewModel viewModel);

}
