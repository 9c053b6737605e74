/*
 * Abstract binding for the search header that exposes title and subtitle views and holds the
 * RecentItem model that SearchHeaderBindingImpl binds and clears.
 */
package com.samsung.android.bixby.assistanthome.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.samsung.android.bixby.assistanthome.marketplace.search.item.RecentItem;

public abstract class SearchHeaderBinding extends ViewDataBinding {

    public final TextView titleView;

    public final TextView subtitleView;


    protected SearchHeaderBinding(Object bindingComponent, View root, int localFieldCount, TextView titleView, TextView subtitleView) {
        super(bindingComponent, root, localFieldCount);

        this.titleView = titleView;


        this.subtitleView = subtitleView;

    }

    /**
     * Assigned by setSearchState in SearchHeaderBindingImpl, which also marks the binding dirty.
     */
    protected RecentItem searchState;
}
