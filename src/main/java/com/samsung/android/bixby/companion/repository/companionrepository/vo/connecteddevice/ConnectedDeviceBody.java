package com.samsung.android.bixby.companion.repository.companionrepository.vo.connecteddevice;

import d.c.e.y.c_2;

/**
 * Both values are stored as given; null or empty strings are not checked here.
 */
public class ConnectedDeviceBody {
    @c_2("connectedDevice")
    private String mConnectedDevice;
    @c_2("connectedDeviceId")
    private String mConnectedDeviceId;

    public ConnectedDeviceBody(String connectedDevice, String connectedDeviceId) {
        mConnectedDevice = connectedDevice;
        mConnectedDeviceId = connectedDeviceId;
    }
}
