/*
 * A country entry for onboarding: its code, a display name resolved once when the entry is built,
 * and a list of devices that grows through addDevice.
 */
package com.samsung.android.bixby.onboarding.model.entity;

import android.content.Context;
import android.text.TextUtils;

import com.samsung.sdk.bixby.voice.onboarding.vo.Device;

import com.samsung.android.bixby.onboarding.util.OnboardingUtils;

import java.util.ArrayList;
import java.util.List;

public class Country {
    private final String mCode;
    private final String mName;
    private final List<Device> mDevices;

    public Country(Context context, String code) {
        mCode = code;
        mName = getCountryName(context, code);
        mDevices = new ArrayList<>();
    }

    private static String getCountryName(Context context, String code) {
        // A null or empty code gives an empty name without calling the lookup utility.
        if (TextUtils.isEmpty(code)) return "";
        return OnboardingUtils.getDisplayCountry(context, code);
    }

    public void addDevice(final Device device) {
        mDevices.add(device);
    }

    public String getCode() {
        return mCode;
    }

    /**
     * Returns the live list, so callers see devices added later and can change it.
     */
    public List<Device> getDevices() {
        return mDevices;
    }

    public String getName() {
        return mName;
    }
}
