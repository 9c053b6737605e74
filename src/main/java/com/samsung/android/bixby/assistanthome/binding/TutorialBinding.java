/*
 * Abstract binding for the tutorial screen that exposes an app bar, a tutorial list, an included
 * button layout and a no-item container. It holds a TutorialViewModel supplied through
 * setViewModel, which subclasses implement.
 */
package com.samsung.android.bixby.assistanthome.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.samsung.android.bixby.agent.commonui.widget.CommonExtendedAppBar;
import com.samsung.android.bixby.assistanthome.tutorial.TutorialRecyclerView;
import com.samsung.android.bixby.assistanthome.tutorial.viewmodel.TutorialViewModel;
import com.samsung.android.bixby.assistanthome.widget.AssiHomeNoItemContainer;

public abstract class TutorialBinding extends ViewDataBinding {
    public final CommonExtendedAppBar appBar;
    public final TutorialRecyclerView recyclerView;
    /**
     * The included layout's own binding, exposed so callers can reach its button directly.
     */
    public final ButtonBinding buttonBinding;
    public final AssiHomeNoItemContainer noItemContainer;

    protected TutorialBinding(Object dummy, View root, int localFieldCount, CommonExtendedAppBar appBar, TutorialRecyclerView tutorialRecyclerView, ButtonBinding buttonBinding, AssiHomeNoItemContainer noItemContainer) {
        super(dummy, root, localFieldCount);
        this.appBar = appBar;
        this.recyclerView = tutorialRecyclerView;
        this.buttonBinding = buttonBinding;
        this.noItemContainer = noItemContainer;
    }

    protected TutorialViewModel mViewModel;

    public abstract void setViewModel(TutorialViewModel viewModel);
}
