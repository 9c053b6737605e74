/*
 * Abstract ViewDataBinding base that declares one protected KeywordsViewModel variable for
 * subclasses. Its constructor passes straight through to ViewDataBinding.
 */
package com.samsung.android.bixby.assistanthome.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.samsung.android.bixby.assistanthome.marketplace.search.item.KeywordsViewModel;

public abstract class SearchBindingBase extends ViewDataBinding
{

    protected SearchBindingBase(Object bindingComponent, View root, int localFieldCount)
    {
        super(bindingComponent, root, localFieldCount);
    }

    protected KeywordsViewModel query;
}
