/*
 * Keeps a static, process-wide record of Bluetooth devices: a thread-safe set of known devices and
 * one current device, shared by every caller.
 */
package com.samsung.android.bixby.agent.bluetooth;

import android.bluetooth.BluetoothDevice;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class BluetoothDeviceRegistry {
    private static final Set<BluetoothDevice> devices = new CopyOnWriteArraySet<>();
    private static BluetoothDevice connectedDevice = null;

    /**
     * Adding also makes the device current; adding a device twice still leaves one set entry.
     */
    public static void addDevice(BluetoothDevice device) {
        devices.add(device);
        connectedDevice = device;
    }

    public static BluetoothDevice getConnectedDevice(){
        return connectedDevice;
    }

    public static boolean containsDevice(BluetoothDevice device) {
        return devices.contains(device);
    }

    /**
     * connectedDevice is left as it is, so it can still point at a device that is no longer in the
     * set.
     */
    public static void removeDevice(BluetoothDevice device) {
        devices.remove(device);
    }

    public static void setConnectedDevice(BluetoothDevice device) {
        connectedDevice = device;
    }
}
