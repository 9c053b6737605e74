package com.samsung.android.bixby.agent.app.action;

import android.content.Context;
import android.os.Bundle;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.assistanthome.parking.ParkingServiceConnection;
import com.samsung.android.bixby.assistanthome.parking.util.ParkingConfig;

import app.trigger.callback.CpActionHandler;
import app.trigger.callback.ResultCallback;

/**
 * Answers "SetCapsuleAction", sent once the reminder capsule has saved a parking reminder: binds the
 * core service and shows the saved reminder as a notification through the punch-out path of
 * ParkingServiceConnection, which retries until the refreshed reminder can be read. Other actions
 * get nothing.
 */
public class ParkingActionHandler extends CpActionHandler {
    private final ParkingServiceConnection connection = new ParkingServiceConnection();

    @Override
    public void executeAction(Context context, String action, Bundle bundle,
            ResultCallback resultCallback) {
        LogModule.AssiHome.info("ParkingActionHandler", "executeAction [" + action + "]");

        if (!"SetCapsuleAction".equals(action)) {
            return;
        }
        connection.bind(context.getApplicationContext(), ParkingConfig.NotificationType.NOTI_PUNCH_OUT);
        if (resultCallback != null) {
            resultCallback.onResult("{\"status\": \"success\"}");
        }
    }
}
