/*
 * Each call asks AudioManager for the current output list afresh, keeps no state, and stops at the
 * first output that passes its test. One method looks for a wired headset sink. The other looks
 * for a Bluetooth SCO output whose reported address equals the address of a given BluetoothDevice.
 */
package com.samsung.android.bixby.agent.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.location.util.Vendor;

import com.samsung.phoebus.audio.AudioUtils;

/**
 * Picks an output audio device and hands it to AudioUtils.setFavoriteSinkDevice; with no match nothing is routed.
 */
public class BluetoothHeadsetHelper {

    /**
     * Takes the first output that is both a sink and TYPE_WIRED_HEADSET; the break means any later
     * wired headsets in the array are ignored.
     */
    public static void routeToWiredHeadset(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(context.AUDIO_SERVICE);
        AudioDeviceInfo[] devices = audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS);
        AudioDeviceInfo sinkTarget = null;

        if (devices != null) {
            for (AudioDeviceInfo device : devices) {
                if (device.isSink() && device.getType() == AudioDeviceInfo.TYPE_WIRED_HEADSET) {
                    sinkTarget = device;
                    break;
                }
            }
        }

        LogModule.CoreSvc.debug("BTHeadSetHelper", "Sink Target: " + sinkTarget);

        if (sinkTarget != null) {
            AudioUtils.setFavoriteSinkDevice(sinkTarget);
        }
    }

    /**
     * Returns without routing when the device, its address or the output list is null. Only
     * TYPE_BLUETOOTH_SCO outputs are compared, against the address that
     * Vendor.getPropertyControl() reports for each one.
     */
    public static void routeToBluetoothDevice(Context context, BluetoothDevice connectedDevice) {
        if (connectedDevice == null) {
            return;
        }
        String address = connectedDevice.getAddress();
        if (address == null) {
            return;
        }

        AudioManager audioManager = (AudioManager) context.getSystemService(context.AUDIO_SERVICE);
        AudioDeviceInfo[] devices = audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS);
        if (devices == null) {
            return;
        }

        AudioDeviceInfo sinkTarget = null;
        for (AudioDeviceInfo device : devices) {
            // Null entries in the array are skipped rather than dereferenced.
            if (device == null) {
                continue;
            }
            // For Bluetooth headset routing, trying to match the device's address and audio device address.
            if (device.getType() == AudioDeviceInfo.TYPE_BLUETOOTH_SCO &&
                    address.equals(Vendor.getPropertyControl().getDeviceAddress(device))) {
                    sinkTarget = device;
                    break;
            }
        }

        // Logs "null" as the target when nothing matched, and then no route is set.
        LogModule.CoreSvc.debug("BTHeadSetHelper", "Sink Target: " + sinkTarget);
        if (sinkTarget != null) {
            AudioUtils.setFavoriteSinkDevice(sinkTarget);
        }
    }
}
