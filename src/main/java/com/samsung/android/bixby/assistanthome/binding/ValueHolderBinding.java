/*
 * Abstract binding base that holds a DataItem of String in a protected field for subclasses, and
 * passes its constructor arguments to ViewDataBinding.
 */
package com.samsung.android.bixby.assistanthome.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.samsung.android.bixby.assistanthome.widget.DataItem;

public abstract class ValueHolderBinding extends ViewDataBinding {
    protected DataItem<String> valueHolder;

    protected ValueHolderBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
