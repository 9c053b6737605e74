/*
 * Contract for per-type UI notification handlers: handleEvent acts through the core handler, and
 * getType and getTypeString name the kind handled.
 */
package com.samsung.android.bixby.agent.coreservice.handler;

import com.samsung.android.bixby.agent.ui.notification.IBixbyUiNotification;

public interface IBixbyUiNotificationHandler {
    void handleEvent(IBixbyUiNotification event, IBixbyUiHandler core);

    int getType();

    String getTypeString();
}
