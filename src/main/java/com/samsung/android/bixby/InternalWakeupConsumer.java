/*
 * Hands a wakeup intent to WakeupConsumer, together with the session connection taken from
 * ComponentResolver, and logs whether it was consumed. The result is not returned, so callers
 * cannot act on it.
 */
package com.samsung.android.bixby;

import android.content.Context;
import android.content.Intent;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.component.ComponentResolver;
import com.samsung.android.bixby.agent.ondevice.OnDeviceCesConnection;
import com.samsung.android.bixby.receiver.WakeupConsumer;

public class InternalWakeupConsumer {
    public static void sendEpdRequest(Context context, Intent intent) {
        LogModule.CoreSvc.info("InternalWakeupConsumer", "sendEpdRequest");
        OnDeviceCesConnection cesConnection = ComponentResolver.resolve(context).getSessionManager();
        boolean consumed = WakeupConsumer.consume(context, intent, cesConnection);
        LogModule.CoreSvc.info("InternalWakeupConsumer", "sendEpdRequest consumed: " + consumed);
    }
}
