/*
 * Abstract binding for a search page. It exposes the app bar, device filter, a nested status
 * button binding and two no-item containers as public final views, and keeps the SearchViewModel.
 * A concrete binding passes the views in through the constructor and implements setViewModel.
 * getViewModel returns whatever the field holds, which is null if it was never assigned.
 */
package com.samsung.android.bixby.assistanthome.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.bixby.assistanthome.marketplace.search.viewmodel.SearchViewModel;
import com.samsung.android.bixby.assistanthome.marketplace.search.widget.DeviceFilterView;
import com.samsung.android.bixby.assistanthome.marketplace.search.widget.SearchExtendedAppBar;
import com.samsung.android.bixby.assistanthome.widget.AssiHomeNoItemContainer;

public abstract class SearchPageBase extends ViewDataBinding {

    @NonNull
    public final SearchExtendedAppBar searchAppBar;

    @NonNull
    public final DeviceFilterView deviceFilterView;

    /**
     * This is a binding, not a view, so its contents are updated through that binding's own
     * variables.
     */
    @NonNull
    public final ButtonBinding statusView;

    @NonNull
    public final AssiHomeNoItemContainer noItemContainer;

    @NonNull
    public final AssiHomeNoItemContainer noResultContainer;

    protected SearchViewModel viewModel;

    protected SearchPageBase(Object _localFieldObject, View _root, int _localFieldFlagCount,
            SearchExtendedAppBar searchAppBar,
            DeviceFilterView deviceFilterView,
            ButtonBinding statusView,
            AssiHomeNoItemContainer noItemContainer,
            AssiHomeNoItemContainer noResultContainer) {
        // The local field count tells the base class how many observed fields the concrete binding
        // reserves.
        super(_localFieldObject, _root, _localFieldFlagCount);
        this.searchAppBar = searchAppBar;
        this.deviceFilterView = deviceFilterView;
        this.statusView = statusView;
        this.noItemContainer = noItemContainer;
        this.noResultContainer = noResultContainer;
    }

    public abstract void setViewModel(@Nullable SearchViewModel viewModel);

    @Nullable
    public SearchViewModel getViewModel() {
        return viewModel;
    }
}
