/*
 * Abstract base for a binding whose model is a DataItem of String, held in a protected field for a
 * subclass to bind its views from.
 */
package com.samsung.android.bixby.assistanthome.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.samsung.android.bixby.assistanthome.widget.DataItem;

public abstract class PlainTextStateBinding extends ViewDataBinding {

    protected PlainTextStateBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);

    }

    protected DataItem<String> textState;
}
