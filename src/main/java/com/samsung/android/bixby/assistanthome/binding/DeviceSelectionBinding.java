/*
 * Abstract base for a binding that keeps one DataItem wrapping a CapsuleSummary in a protected
 * field for subclasses; it adds no views of its own.
 */
package com.samsung.android.bixby.assistanthome.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class DeviceSelectionBinding extends ViewDataBinding {

    protected com.samsung.android.bixby.assistanthome.widget.DataItem<com.samsung.android.bixby.discovery.CapsuleSummary> deviceSelection;

    protected DeviceSelectionBinding(Object bindingComponent, View root, int localFieldCount
        ) {
        super(bindingComponent, root, localFieldCount);
    }


}
