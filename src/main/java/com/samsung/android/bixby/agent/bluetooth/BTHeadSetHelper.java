/*
 * Picks an audio output and hands it to AudioUtils.setFavoriteSinkDevice. It chooses either the
 * Bluetooth SCO output whose vendor-adjusted address equals a given device's address, or the first
 * wired-headset output. Both paths query the AudioManager outputs, take the first match and log
 * it. They do nothing when no output matches.
 */
package com.samsung.android.bixby.agent.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;

import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.location.util.Vendor;
import com.samsung.phoebus.audio.AudioUtils;

public class BTHeadSetHelper {

    private static final String TAG = BTHeadSetHelper.class.getSimpleName();

    public static void selectSinkDevice(Context context, BluetoothDevice bluetoothDevice) {
        // A device without an address cannot be matched against any output, so it is rejected
        // before AudioManager is queried.
        if (bluetoothDevice == null || bluetoothDevice.getAddress() == null) {
            return;
        }
        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        AudioDeviceInfo[] ads = am.getDevices(AudioManager.GET_DEVICES_OUTPUTS);
        if (ads == null) {
            return;
        }
        AudioDeviceInfo targetDeviceInfo = null;
        for (AudioDeviceInfo info : ads) {
            if (info != null && info.getType() == AudioDeviceInfo.TYPE_BLUETOOTH_SCO) {
                // The comparison uses the address that the vendor property control derives from
                // the output, not the raw one, and it needs exact string equality with the
                // device's address.
                String AdjustedAddress = Vendor.getPropertyControl().getDeviceAddress(info);
                if (bluetoothDevice.getAddress().equals(AdjustedAddress)) {
                    targetDeviceInfo = info;
                    break;
                }
            }
        }

        Log.CoreSvc.d(TAG, "Sink Target: " + targetDeviceInfo);
        if (targetDeviceInfo == null) {
            return;
        }
        AudioUtils.setFavoriteSinkDevice(targetDeviceInfo);
    }

    public static void selectHandsFreeSinkDevice(Context context) {
        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        AudioDeviceInfo[] ads = am.getDevices(AudioManager.GET_DEVICES_OUTPUTS);
        AudioDeviceInfo targetDeviceInfo = null;
        if (ads != null) {
            for (AudioDeviceInfo info : ads) {
                // The first sink of wired-headset type wins; Bluetooth outputs are never
                // considered on this path.
                if (info.isSink() && info.getType() == AudioDeviceInfo.TYPE_WIRED_HEADSET) {
                    targetDeviceInfo = info;
                    break;
                }
            }
        }
        Log.CoreSvc.d(TAG, "Sink Target: " + targetDeviceInfo);
        if (targetDeviceInfo != null) {
            AudioUtils.setFavoriteSinkDevice(targetDeviceInfo);
        }
    }
}
