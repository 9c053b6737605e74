/*
 * Request body pairing a device model with its id; with no getters, Gson reads the fields under
 * connectedDevice and connectedDeviceId. The constructor takes the model first.
 */
package com.samsung.android.bixby.agent.data.companionrepository.vo.connecteddevice;

import com.google.gson.annotations.SerializedName;

public class ConnectedDeviceBody {

    @SerializedName("connectedDeviceId")
    private String mConnectedDeviceId;

    @SerializedName("connectedDevice")
    private String mConnectedDevice;

    public ConnectedDeviceBody(String model, String id) {
        mConnectedDevice = model;
        mConnectedDeviceId = id;
    }
}
