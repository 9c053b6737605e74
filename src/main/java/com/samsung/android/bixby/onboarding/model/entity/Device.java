/*
 * Holds a device's country code, country name, icon and display name, built through create with a
 * callback that chains the setters.
 */
package com.samsung.android.bixby.onboarding.model.entity;

import android.text.TextUtils;

import java.util.function.Consumer;

public class Device {
    private String mCountryCode;
    private String mCountryName;
    private String mIcon;
    private String mName;

    public String getCountryCode() {
        return mCountryCode;
    }

    public String getCountryName() {
        return mCountryName;
    }

    public String getIcon() {
        return mIcon;
    }

    public String getName() {
        return mName;
    }

    public Device setCountryCode(String countryCode) {
        // A null or empty code is ignored rather than stored, so an earlier value survives:
        // setCountryCode("US") and then setCountryCode("") leaves "US".
        if (TextUtils.isEmpty(countryCode)) {
            return this;
        }
        mCountryCode = countryCode;
        return this;
    }

    public Device setCountryName(String countryName) {
        mCountryName = countryName;
        return this;
    }

    public Device setIcon(String icon) {
        mIcon = icon;
        return this;
    }

    public Device setName(String name) {
        mName = name;
        return this;
    }

    /**
     * The consumer runs once on the new instance before it is returned.
     */
    public static Device create(Consumer<Device> consumer) {
        Device entity = new Device();
        consumer.accept(entity);
        return entity;
    }
}
