/*
 * Base for search result row bindings: it holds the SearchItem that a subclass binds and has no
 * view handles of its own.
 */
package com.samsung.android.bixby.assistanthome.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.bixby.assistanthome.marketplace.search.item.SearchItem;

public abstract class SearchResultBinding extends ViewDataBinding {
    // variables
    protected SearchItem viewModel;

    protected SearchResultBinding(Object bindingComponent, @NonNull View root, int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount);
    }
}
