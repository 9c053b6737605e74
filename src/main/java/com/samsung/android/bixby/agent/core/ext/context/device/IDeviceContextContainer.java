package com.samsung.android.bixby.agent.core.ext.context.device;

import com.samsung.android.bixby.agent.core.ext.context.device.state.RingerState;

public interface IDeviceContextContainer {
    /**
     * Returns the handover context.
     *
     * @return String object of handover context.
     */
    String getHandoverContext();

    /**
     * Returns whether Bixby was launched by BT/BLE.
     */
    boolean isLaunchedByBluetooth();

    /**
     * Returns the ringer state of the device
     */
    RingerState getRingerState();

    /**
     * Returns the method which was used to launch Bixby.
     */
    String getLaunchMethod();
}
