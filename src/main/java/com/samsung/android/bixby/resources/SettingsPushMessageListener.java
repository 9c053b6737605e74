/*
 * Checks each push payload for a notification-cancel code and relays the payload's notification id
 * as a broadcast restricted to this app's own package. init must be called before the single
 * shared instance is registered with PushHandlerRegistry; the register call it makes can only come
 * from the PushHandler interface, because this class declares no such method. handle returns true
 * only after relaying a cancel, and false for every other payload.
 */
package com.samsung.android.bixby.resources;

import android.content.Context;
import android.content.Intent;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.push.PushHandlerRegistry;

import java.util.Map;

public final class SettingsPushMessageListener implements PushHandlerRegistry.PushHandler {
    public static final SettingsPushMessageListener INSTANCE = new SettingsPushMessageListener();

    // Asks the settings notification receiver in this app to cancel the notification named in the push.
    private final boolean cancelNotification(Context context, Map<String, String> data) {
        String notificationId = data.get("notificationId");
        LogModule.Settings.info("SettingsPushMessageListener", "In-App cancel push received:" + notificationId);
        Intent intent = new Intent();
        intent.setAction("com.samsung.android.bixby.settings.notification.CANCEL_NOTIFICATION");
        intent.putExtra("notificationId", notificationId);
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
        return true;
    }

    private SettingsPushMessageListener() {
    }

    public static final void init() {
        INSTANCE.register();
    }

    @Override
    public boolean handle(Context context, Map<String, String> data) {
        // The code check runs first and && short-circuits, so a payload with any other code, or
        // with no code at all (equals on the literal returns false for null), returns false and
        // sends no broadcast; the data map itself must not be null.
        return "PUSH:NOTI-CANCEL".equals(data.get("code")) && cancelNotification(context, data);
    }
}
