/*
 * Declares a row binding whose only state is a DeviceSpecificRowItem; it holds no view handles, so
 * a subclass does all view lookup and binding.
 */
package com.samsung.android.bixby.assistanthome.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.bixby.assistanthome.devicespecific.items.DeviceSpecificRowItem;

public abstract class DeviceSpecificRowBinding extends ViewDataBinding {
    // variables
    protected DeviceSpecificRowItem item;

    protected DeviceSpecificRowBinding(Object bindingComponent, @NonNull View root, int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount);
    }
}
