/*
 * Exposes the country-selection screen's views as public final fields, filled by
 * OnboardingSelectCountryFragmentBindingImpl from its mapped view array. The views form two
 * parallel groups, "current" and "other", each with a container, a radio button and a country
 * name. The current group adds a device icon and name, and the other group adds a device
 * RecyclerView. The constructor forwards binding component, root and field count to
 * ViewDataBinding, then stores thirteen of its sixteen view arguments.
 */
package com.samsung.android.bixby.onboarding.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class OnboardingSelectCountryFragmentBinding extends ViewDataBinding {
    @NonNull
    public final TextView countryDesc;

    @NonNull
    public final TextView countryWarning;

    @NonNull
    public final LinearLayout currentContainer;

    @NonNull
    public final TextView currentCountryName;

    @NonNull
    public final ImageView currentDeviceIcon;

    @NonNull
    public final TextView currentDeviceName;

    /**
     * Filled from slot 10; its counterpart otherRadio comes from slot 5.
     */
    @NonNull
    public final AppCompatRadioButton currentRadio;

    @NonNull
    public final ImageButton next;

    @NonNull
    public final LinearLayout otherContainer;

    @NonNull
    public final TextView otherCountryName;

    @NonNull
    public final RecyclerView otherDeviceList;

    @NonNull
    public final AppCompatRadioButton otherRadio;

    @NonNull
    public final ProgressBar progress;

    /**
     * Parameters run alphabetically by view name, which differs from the implementation's slot
     * order; for instance countryDesc is slot 2 and countryTitle slot 1.
     */
    public OnboardingSelectCountryFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView countryDesc,
            TextView countryTitle,
            TextView countryWarning,
            LinearLayout currentContainer,
            LinearLayout currentCountryContainer,
            TextView currentCountryName,
            ImageView currentDeviceIcon,
            TextView currentDeviceName,
            AppCompatRadioButton currentRadio,
            ImageButton next,
            LinearLayout otherContainer,
            LinearLayout otherCountryContainer,
            TextView otherCountryName,
            RecyclerView otherDeviceList,
            AppCompatRadioButton otherRadio,
            ProgressBar progress) {
        super(_bindingComponent, _root, _localFieldCount);
        this.countryDesc = countryDesc;
        this.countryWarning = countryWarning;
        this.currentContainer = currentContainer;
        this.currentCountryName = currentCountryName;
        this.currentDeviceIcon = currentDeviceIcon;
        this.currentDeviceName = currentDeviceName;
        this.currentRadio = currentRadio;
        this.next = next;
        this.otherContainer = otherContainer;
        this.otherCountryName = otherCountryName;
        this.otherDeviceList = otherDeviceList;
        this.otherRadio = otherRadio;
        this.progress = progress;
    }
}
