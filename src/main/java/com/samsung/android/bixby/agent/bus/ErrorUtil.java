/*
 * Publishes an error notification on the shared bus as type "Error"; it is dropped unless that
 * type has subscribers.
 */
package com.samsung.android.bixby.agent.bus;

import com.samsung.android.bixby.agent.ui.notification.impl.BixbyErrorNotification;

/**
 * Utility class for Error
 */
public class ErrorUtil {

    public static void publishError(BixbyErrorNotification bixbyError) {
        BixbyEventBus.getInstance().publish("Error", bixbyError);
    }
}
