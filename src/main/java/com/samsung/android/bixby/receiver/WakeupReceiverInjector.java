/*
 * Assigns an on-device connection to a WakeupReceiver's consumer field from outside that class.
 */
package com.samsung.android.bixby.receiver;

import com.samsung.android.bixby.agent.ondevice.OnDeviceCesConnection;

public final class WakeupReceiverInjector {
    public static void setConsumer(WakeupReceiver receiver, OnDeviceCesConnection cesConnection) {
        receiver.consumer = cesConnection;
    }
}
