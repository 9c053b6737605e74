/*
 * Abstract binding base that holds a SearchItem variable in a protected field for subclasses, and
 * passes its constructor arguments straight to ViewDataBinding.
 */
package com.samsung.android.bixby.assistanthome.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.samsung.android.bixby.assistanthome.marketplace.search.item.SearchItem;

public abstract class SearchBinding extends ViewDataBinding {
    protected SearchItem searchViewModel;

    protected SearchBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
