package com.samsung.android.bixby.assistanthome.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.bixby.assistanthome.devicespecific.items.MyQuickCommandsItem;

/**
 * Binding of the device-specific quick command row. Its views carry no ids, so it declares no view
 * fields; the row's commands come in through the model variable.
 */
public abstract class DeviceSpecificItemBinding extends ViewDataBinding {
    @Nullable
    protected MyQuickCommandsItem viewModel;

    protected DeviceSpecificItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setCommandList(@Nullable MyQuickCommandsItem commandList);
}
