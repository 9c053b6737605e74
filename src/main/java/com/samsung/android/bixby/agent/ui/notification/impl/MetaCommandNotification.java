/*
 * Notification with no payload, identified by its type code; getRawData returns the instance.
 */
package com.samsung.android.bixby.agent.ui.notification.impl;

public class MetaCommandNotification extends BixbyUiNotification {

    public MetaCommandNotification() {
        super(54);

    }

    @Override
    public Object getRawData() {
        return this;
    }
}
