/*
 * Abstract base for a device-specific row binding that holds the LinkItem shown and the
 * DeviceSpecificViewModel handling it. A subclass such as LinkItemBinding sets both fields in its
 * setters and reads them when binding and on clicks.
 */
package com.samsung.android.bixby.assistanthome.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.samsung.android.bixby.assistanthome.devicespecific.items.LinkItem;
import com.samsung.android.bixby.assistanthome.devicespecific.viewmodel.DeviceSpecificViewModel;

public abstract class DeviceItemBase extends ViewDataBinding {

    protected LinkItem deviceItem;

    protected DeviceSpecificViewModel deviceHandler;

    protected DeviceItemBase(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
