package com.samsung.android.bixby.assistanthome.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.samsung.android.bixby.assistanthome.widget.DataItem;

/**
 * Holds a single DataItem of text for subclasses to bind.
 */
public abstract class TextBindingBase extends ViewDataBinding
{

    protected TextBindingBase(Object obj, View view, int i)
    {
        super(obj, view, i);
    }

    protected DataItem<String> text;
}
