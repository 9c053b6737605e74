/*
 * Notification with no payload, identified only by its type code; getRawData returns the instance
 * itself.
 */
package com.samsung.android.bixby.agent.ui.notification.impl;

public class BixbyCapsuleShowNotification extends BixbyUiNotification {

    public BixbyCapsuleShowNotification() {
        super(25);

    }

    @Override
    public Object getRawData() {
        return this;
    }
}
