package com.samsung.sep.extension;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;

/**
 * Utility class to support Samsung-specific & non-backward compatible OSP methods.
 * Should not be used when it is not safe to call the OSP android methods.
 * @version 2.0.6
 * @hide
 */
public class SepBluetooth {

    public static boolean isSupportBvra(BluetoothHeadset mBluetoothHeadset,  BluetoothDevice mConnectedHeadset) {
        // The headset proxy must not be null, and any nonzero value for setting 100 counts as BVRA
        // support.
        return (mBluetoothHeadset.semGetHeadsetSetting(mConnectedHeadset, 100) != 0);
    }
}
