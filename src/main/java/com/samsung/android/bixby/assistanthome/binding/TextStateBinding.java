/*
 * Abstract base for a binding whose model is a DataItem of String in a protected field;
 * TextStateBindingImpl fills it and shows its data.
 */
package com.samsung.android.bixby.assistanthome.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.samsung.android.bixby.assistanthome.widget.DataItem;

public abstract class TextStateBinding extends ViewDataBinding {

    protected TextStateBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);

    }

    protected DataItem<String> textState;
}
