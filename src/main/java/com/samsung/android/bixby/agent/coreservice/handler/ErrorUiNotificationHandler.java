/*
 * Claims type 100 (TYPE_ERROR) among the UI notification handlers only to reject it. handleEvent
 * always throws NotSupportedException, whose message directs error events to the EventDispatcher
 * instead.
 */
package com.samsung.android.bixby.agent.coreservice.handler;

import com.samsung.android.bixby.agent.exception.NotSupportedException;
import com.samsung.android.bixby.agent.ui.notification.IBixbyUiNotification;

public class ErrorUiNotificationHandler implements IBixbyUiNotificationHandler {
    @Override
    public void handleEvent(IBixbyUiNotification event, IBixbyUiHandler core) {
        throw new NotSupportedException("Don't post ERROR events as UI notification. Use EventDispatcher.");
    }

    @Override
    public int getType() {
        return 100;
    }

    @Override
    public String getTypeString() {
        return "TYPE_ERROR";
    }
}
