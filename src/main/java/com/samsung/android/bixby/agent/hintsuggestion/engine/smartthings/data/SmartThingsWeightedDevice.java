/*
 * Pairs a device id, fixed at construction, with the mutable integer weight kept by the base
 * class.
 */
package com.samsung.android.bixby.agent.hintsuggestion.engine.smartthings.data;

public class SmartThingsWeightedDevice extends SmartThingsWeightedObject {
    private final String mDeviceId;

    public SmartThingsWeightedDevice(String deviceId, int weight) {
        super(weight);
        mDeviceId = deviceId;
    }

    public String getDeviceId() {
        return mDeviceId;
    }
}
