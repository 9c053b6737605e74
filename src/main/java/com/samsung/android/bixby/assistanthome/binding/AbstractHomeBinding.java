/*
 * Abstract data-binding base over a root view that declares no view fields of its own, only a
 * protected LinkItem model for subclasses to set and read.
 */
package com.samsung.android.bixby.assistanthome.binding;

public abstract class AbstractHomeBinding extends androidx.databinding.ViewDataBinding {

    protected com.samsung.android.bixby.assistanthome.main.item.LinkItem homeViewModel;

    protected AbstractHomeBinding(Object bindingComponent, android.view.View root, int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount);
    }
}
