/*
 * Holds static, process-wide state for Bluetooth devices that currently have a pushed event, plus
 * the device that last reported. addEvent marks a device and also makes it current. removeEvent
 * only clears the mark, so currentDevice still names that device until setCurrentDevice replaces
 * it.
 */
package com.samsung.android.bixby.agent.bluetooth;

import android.bluetooth.BluetoothDevice;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class ExternalHeadsetBox {

    /**
     * A copy-on-write set lets getKeyState read while other threads add or remove devices.
     */
    public static final Set<BluetoothDevice> mPushedSet =
            new CopyOnWriteArraySet<>();

    public static BluetoothDevice currentDevice;

    public static void addEvent(BluetoothDevice device) {
        mPushedSet.add(device);
        currentDevice = device;
    }

    public static void removeEvent(BluetoothDevice device) {
        mPushedSet.remove(device);
    }

    public static boolean getKeyState(BluetoothDevice device) {
        return mPushedSet.contains(device);
    }

    public static BluetoothDevice getCurrentDevice() { return currentDevice; }

    public static void setCurrentDevice(BluetoothDevice device) { currentDevice = device; }
}
