/*
 * Abstract ViewDataBinding base that declares one protected DataItem of String for subclasses. Its
 * constructor passes straight through to ViewDataBinding.
 */
package com.samsung.android.bixby.assistanthome.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.samsung.android.bixby.assistanthome.widget.DataItem;

public abstract class TextBindingBase extends ViewDataBinding
{

    protected TextBindingBase(Object bindingComponent, View root, int localFieldCount)
    {
        super(bindingComponent, root, localFieldCount);
    }

    protected DataItem<String> text;
}
