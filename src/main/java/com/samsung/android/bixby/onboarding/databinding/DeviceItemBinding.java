/*
 * Base binding for a device row. The constructor stores the icon and name views once, and bind
 * attaches this binding to a view that is already inflated.
 */
package com.samsung.android.bixby.onboarding.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.bixby.onboarding.R;

/**
 * One device row of the service country list: the device icon and its name.
 */
public abstract class DeviceItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView name;

    protected DeviceItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView icon, TextView name) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.name = name;
    }

    /**
     * Binds a view inflated from onboarding_provision_device_item.
     */
    @NonNull
    public static DeviceItemBinding bind(@NonNull View view) {
        // The layout id tells the data-binding library which binding to build for the view. The
        // result is cast to this base type, so callers reach the icon and name fields.
        return (DeviceItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.onboarding_provision_device_item);
    }
}
