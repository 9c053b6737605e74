/*
 * An abstract binding for one search result row, exposing a single bindable search item that
 * subclasses read when binding.
 */
package com.samsung.android.bixby.assistanthome.binding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.bixby.assistanthome.marketplace.search.item.SearchItem;

public abstract class CapsuleSearchItemBinding extends ViewDataBinding {
    /**
     * Null until set; subclasses read it on the binding pass and when the row is clicked.
     */
    @Bindable
    protected SearchItem searchItem;

    protected CapsuleSearchItemBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
