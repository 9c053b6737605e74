/*
 * Forwards an app-launch action request to the core listeners through the supplied core handler.
 * handleEvent casts the notification's raw data to AppLaunchEvent before dispatching, so a
 * notification with another payload fails with a ClassCastException. getType reports 49, paired
 * with TYPE_APP_LAUNCH_ACTION_REQUEST.
 */
package com.samsung.android.bixby.agent.coreservice.handler;

import com.samsung.android.bixby.agent.IBixbyCoreListener;
import com.samsung.android.bixby.agent.punchout.AppLaunchEvent;
import com.samsung.android.bixby.agent.ui.notification.IBixbyUiNotification;

public class AppLaunchActionRequestUiNotificationHandler implements IBixbyUiNotificationHandler {

    @Override
    public void handleEvent(IBixbyUiNotification event, IBixbyUiHandler core) {
        AppLaunchEvent appLaunchEvent = (AppLaunchEvent) event.getRawData();
        core.notifyEventToCoreListener(bixbyCoreListener -> bixbyCoreListener.onAppLaunchActionRequest(appLaunchEvent));
    }

    @Override
    public int getType() {
        return 49;
    }

    @Override
    public String getTypeString() {
        return "TYPE_APP_LAUNCH_ACTION_REQUEST";
    }
}
