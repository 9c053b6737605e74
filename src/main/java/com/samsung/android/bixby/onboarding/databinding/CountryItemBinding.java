package com.samsung.android.bixby.onboarding.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.bixby.onboarding.LayoutResourceIds;

/**
 * One country row: a radio button and the country name in a clickable container.
 */
public abstract class CountryItemBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView countryName;

    @NonNull
    public final RadioButton radioButton;

    protected CountryItemBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout container, TextView countryName, RadioButton radioButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.countryName = countryName;
        this.radioButton = radioButton;
    }

    /**
     * Binds a row the view holder has inflated already (the holder calls it inflate).
     */
    public static CountryItemBinding inflate(View view) {
        return (CountryItemBinding) bind(DataBindingUtil.getDefaultComponent(), view,
                LayoutResourceIds.onboarding_provision_country_item);
    }
}
