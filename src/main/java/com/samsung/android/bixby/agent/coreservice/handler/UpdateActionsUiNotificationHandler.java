/*
 * Forwards updated actions to the capsule listeners by passing the notification's raw data, cast
 * to a raw List, to onUpdateActionReceived. The cast happens inside the lambda, at dispatch time.
 * getType reports 30, paired with TYPE_UPDATE_ACTIONS.
 */
package com.samsung.android.bixby.agent.coreservice.handler;

import com.samsung.android.bixby.agent.IBixbyCapsuleListener;
import com.samsung.android.bixby.agent.ui.notification.IBixbyUiNotification;

import java.util.List;

public class UpdateActionsUiNotificationHandler implements IBixbyUiNotificationHandler {
    @Override
    public void handleEvent(IBixbyUiNotification event, IBixbyUiHandler core) {
        core.notifyEventToCapsuleListener(bixbyCapsuleListener -> bixbyCapsuleListener.onUpdateActionReceived((List) event.getRawData()));
    }

    @Override
    public int getType() {
        return 30;
    }

    @Override
    public String getTypeString() {
        return "TYPE_UPDATE_ACTIONS";
    }
}
