/*
 * Holds the SCO audio state and maximum sample rate that HeadsetProxy records for one Bluetooth
 * device.
 */
package com.samsung.android.phoebus.util;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;

public class ScoDevice {
    private final BluetoothDevice mDevice;
    /**
     * Starts at 0, which equals neither STATE_AUDIO_CONNECTED nor STATE_AUDIO_DISCONNECTED, so
     * both checks return false until a state is set.
     */
    private int mState ;
    private int mMaxSampleRate = 8000;

    public ScoDevice(BluetoothDevice device) {
        mDevice = device;
    }

    public void setSampleRate(int sampleRate) {
        mMaxSampleRate = sampleRate;
    }

    public int getMaxSampleRate() {
        return mMaxSampleRate;
    }

    public boolean isScoConnected() {
        return mState == BluetoothHeadset.STATE_AUDIO_CONNECTED;
    }

    public boolean isScoDisconnected() {
        return mState == BluetoothHeadset.STATE_AUDIO_DISCONNECTED;
    }

    public int getScoState() {
        return mState;
    }

    public void setScoState(int state) {
        mState = state;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj instanceof BluetoothDevice) {
            return mDevice.equals(obj);
        } else {
            return obj instanceof ScoDevice ? mDevice.equals(((ScoDevice)obj).mDevice) : false;
        }
    }

    @Override
    public int hashCode() {
        return mDevice.hashCode();
    }
}
