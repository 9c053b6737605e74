package com.samsung.android.bixby.companion.repository.memberrepository.vo.settings;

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
}
