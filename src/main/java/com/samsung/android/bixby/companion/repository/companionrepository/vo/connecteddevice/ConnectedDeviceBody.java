/*
 * Holds a connected device value and its ID, which Gson writes out under the JSON keys
 * connectedDevice and connectedDeviceId.
 */
package com.samsung.android.bixby.companion.repository.companionrepository.vo.connecteddevice;

import com.google.gson.annotations.SerializedName;

public class ConnectedDeviceBody {
    @SerializedName("connectedDevice")
    private String mConnectedDevice;
    @SerializedName("connectedDeviceId")
    private String mConnectedDeviceId;

    /**
     * Both values are stored as given, nulls included, since no accessors exist to change them
     * later.
     */
    public ConnectedDeviceBody(String connectedDevice, String connectedDeviceId) {
        mConnectedDevice = connectedDevice;
        mConnectedDeviceId = connectedDeviceId;
    }
}
