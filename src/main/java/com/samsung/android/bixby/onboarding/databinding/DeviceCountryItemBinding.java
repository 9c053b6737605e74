package com.samsung.android.bixby.onboarding.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.bixby.onboarding.R;

/**
 * One country group of the service country list: the country name over the list of its devices.
 */
public abstract class DeviceCountryItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView countryTitle;

    @NonNull
    public final RecyclerView deviceList;

    protected DeviceCountryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView countryTitle, RecyclerView deviceList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.countryTitle = countryTitle;
        this.deviceList = deviceList;
    }

    /**
     * Binds a view inflated from onboarding_provision_device_country_item.
     */
    @NonNull
    public static DeviceCountryItemBinding bind(@NonNull View view) {
        return (DeviceCountryItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.onboarding_provision_device_country_item);
    }
}
