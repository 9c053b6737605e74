/*
 * Abstract binding that holds a DeviceResult view model, which concrete subclasses store and bind
 * through setViewModel.
 */
package com.samsung.android.bixby.assistanthome.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.samsung.android.bixby.assistanthome.devicespecific.h.DeviceResult;

public abstract class DeviceSpecificBinding extends ViewDataBinding {

    protected DeviceSpecificBinding(Object dummy, View root, int localFieldCount) {
        super(dummy, root, localFieldCount);
    }

    protected DeviceResult mViewModel;

    public abstract void setViewModel(DeviceResult viewModel);

}
