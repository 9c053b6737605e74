package com.samsung.android.bixby.assistanthome.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for one search result row, holding the bound capsule info item.
 */
public abstract class SearchResultItemBinding extends ViewDataBinding {

    protected com.samsung.android.bixby.assistanthome.marketplace.search.item.CapsuleInfoItem searchItem;

    protected SearchResultItemBinding(Object bindingComponent, View root, int localFieldCount
        ) {
        super(bindingComponent, root, localFieldCount);
    }


}
