/*
 * Receives FCM push messages through the SDK's service and hands any non-empty data map to
 * PushHandlerRegistry. Marketing messages are only logged.
 */
package com.samsung.android.bixby.agent.common.push;

import com.google.firebase.messaging.RemoteMessage;
import com.samsung.android.bixby.agent.common.logging.LogModule;

import java.util.Map;

public class SmpFcmService extends com.samsung.android.sdk.smp.SmpFcmService {
    @Override
    public void marketingMessageReceived(String messageId, String payload) {
        LogModule.Common.info("SmpFcmService", "Marketing message received");
    }

    @Override
    public void messageReceived(RemoteMessage remoteMessage) {
        // A message without a data payload never reaches a handler.
        if (remoteMessage.getData().isEmpty()) {
            LogModule.Common.info("SmpFcmService", "No data");
            return;
        }

        LogModule.Common.info("SmpFcmService", "Fcm message received");
        // The map is passed on unchanged. dispatch's result is ignored, so a message that no
        // handler claims is dropped.
        Map<String, String> params = remoteMessage.getData();
        params.forEach((k, v) -> LogModule.Common.debug("SmpFcmService", k + " : " + v));

        // process data
        PushHandlerRegistry.dispatch(getApplicationContext(), params);
    }
}
