/*
 * Declares the binding type for the preferred capsule list screen. It exposes the app bar, the
 * empty-state container and the recycler view as public final fields, and holds the presenter and
 * view model that the layout reads. Subclasses implement the two setters, which decide how those
 * fields are stored and rebound.
 */
package com.samsung.android.bixby.assistanthome.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.bixby.agent.commonui.widget.CommonExtendedAppBar;
import com.samsung.android.bixby.assistanthome.marketplace.preferredcapsule.selection.PreferredCapsuleSelectable.SelectionListener;
import com.samsung.android.bixby.assistanthome.marketplace.preferredcapsule.viewmodel.PreferredCapsuleViewModel;
import com.samsung.android.bixby.assistanthome.widget.AssiHomeNoItemContainer;
import com.samsung.android.bixby.assistanthome.widget.DefaultRecyclerView;

/**
 * Layout binding base class for the preferred capsule list.
 */
public abstract class PreferredCapsuleListBinding extends ViewDataBinding {
    // Widgets
    @NonNull
    public final CommonExtendedAppBar appBar;
    @NonNull
    public final AssiHomeNoItemContainer noItemContainer;
    @NonNull
    public final DefaultRecyclerView recyclerView;
    // Bindings
    protected SelectionListener presenter;
    protected PreferredCapsuleViewModel viewModel;

    /**
     * The views arrive already located by the subclass and are stored once.
     */
    protected PreferredCapsuleListBinding(Object bindingComponent, View root, int localFieldCount,
                                          CommonExtendedAppBar appBar, AssiHomeNoItemContainer noItemContainer, DefaultRecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.noItemContainer = noItemContainer;
        this.recyclerView = recyclerView;
    }

    /**
     * Returns whatever the subclass last stored in the field; it is null until then.
     */
    public PreferredCapsuleViewModel getViewModel() { return viewModel; }

    public abstract void setViewModel(@Nullable PreferredCapsuleViewModel viewModel);

    public abstract void setPresenter(@Nullable SelectionListener selectionListener);
}
