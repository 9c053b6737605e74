package com.samsung.android.bixby.assistanthome.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.samsung.android.bixby.assistanthome.marketplace.search.item.KeywordsViewModel;

/**
 * Holds the keywords model for subclasses. Nothing here reads it.
 */
public abstract class SearchBindingBase extends ViewDataBinding
{

    protected SearchBindingBase(Object obj, View view, int i)
    {
        super(obj, view, i);
    }

    protected KeywordsViewModel query;
}
