package com.samsung.android.bixby.agent.data.memberrepository.vo.settings;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The devices of an account as the server sends them.
 */
public class DeviceList {

    @SerializedName("deviceList")
    private List<Device> mDeviceList = new ArrayList<>();

    public List<Device> getDeviceList() {
        return mDeviceList;
    }

    /**
     * Concatenates device strings with no separator.
     */
    @Override public String toString() {
        StringBuilder builder = new StringBuilder();
        for (Device device : mDeviceList) {
            builder.append(device.toString());
        }
        return builder.toString();
    }
}
