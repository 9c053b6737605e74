/*
 * Abstract binding for the marketplace main screen that exposes a progress bar, an app bar, and
 * loading and empty containers. It holds a MarketplaceMainViewModel that concrete subclasses
 * receive through setViewModel.
 */
package com.samsung.android.bixby.assistanthome.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import com.samsung.android.bixby.agent.commonui.widget.CommonExtendedAppBar;
import com.samsung.android.bixby.assistanthome.marketplace.main.viewmodel.MarketplaceMainViewModel;
import com.samsung.android.bixby.assistanthome.widget.AssiHomeNoItemContainer;

public abstract class MarketplaceMainBinding extends ViewDataBinding {
    public final ProgressBar progressBar;
    public final CommonExtendedAppBar appBar;
    public final AssiHomeNoItemContainer loadingContainer;
    public final AssiHomeNoItemContainer emptyContainer;

    protected MarketplaceMainBinding(Object dummy, View root, int localFieldCount, ProgressBar progressBar, CommonExtendedAppBar appBar, AssiHomeNoItemContainer loadingContainer, AssiHomeNoItemContainer emptyContainer) {
        super(dummy, root, localFieldCount);
        this.progressBar = progressBar;
        this.appBar = appBar;
        this.loadingContainer = loadingContainer;
        this.emptyContainer = emptyContainer;
    }

    /**
     * Subclasses store the value passed to setViewModel here and read it when binding.
     */
    protected MarketplaceMainViewModel mViewModel;

    public abstract void setViewModel(MarketplaceMainViewModel viewModel);
}
