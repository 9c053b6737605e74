/*
 * Declares the binding type for the search device filter layout, exposing its two buttons and the
 * layout that holds them as public final fields. A concrete subclass supplies the views. The
 * static inflate methods create one from R.layout.assi_home_search_device_filter, and the
 * three-argument form delegates with DataBindingUtil's default component.
 */
package com.samsung.android.bixby.assistanthome.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.bixby.assistanthome.R;

/**
 * Base layout binding class for the search device filter.
 */
public abstract class DeviceFilterBinding extends ViewDataBinding {
    // views
    @NonNull public final Button allDeviceButton;
    @NonNull public final LinearLayout deviceButtonsLayout;
    @NonNull public final Button thisDeviceButton;

    /**
     * The subclass passes the views already located by mapBindings; they are stored once and never
     * replaced.
     */
    protected DeviceFilterBinding(Object bindingComponent, View root, int localFieldCount,
                                  Button allDeviceButton, LinearLayout deviceButtonsLayout, Button thisDeviceButton) {
        super(bindingComponent, root, localFieldCount
        );
        this.allDeviceButton = allDeviceButton;
        this.deviceButtonsLayout = deviceButtonsLayout;
        this.thisDeviceButton = thisDeviceButton;
    }

    @NonNull
    public static DeviceFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DeviceFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast requires the binding created for this layout to be a DeviceFilterBinding
        // subtype.
        return (DeviceFilterBinding) ViewDataBinding.inflateInternal(inflater, R.layout.assi_home_search_device_filter, root, attachToRoot, component);
    }
}
