/*
 * Assigns the package-private manager field that BixbySettingsChangeReceiver.onReceive uses; it
 * needs the same package to reach that field.
 */
package com.samsung.android.bixby.agent.receivers;

import com.samsung.android.bixby.agent.ondevice.OnDeviceCesConnection;

public final class BixbySettingsChangeReceiverInjector {
    public static void setManager(BixbySettingsChangeReceiver bixbySettingsChangeReceiver, OnDeviceCesConnection onDeviceCesConnection) {
        bixbySettingsChangeReceiver.manager = onDeviceCesConnection;
    }
}
