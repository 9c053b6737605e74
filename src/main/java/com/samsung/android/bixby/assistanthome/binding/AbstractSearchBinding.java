/*
 * Abstract data-binding base that passes its constructor arguments straight to ViewDataBinding and
 * keeps a protected SearchQuery model for subclasses to set and read.
 */
package com.samsung.android.bixby.assistanthome.binding;

public abstract class AbstractSearchBinding extends androidx.databinding.ViewDataBinding {

    protected com.samsung.android.bixby.assistanthome.marketplace.search.item.SearchQuery searchViewModel;

    protected AbstractSearchBinding(Object bindingComponent, android.view.View root, int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount);
    }
}
