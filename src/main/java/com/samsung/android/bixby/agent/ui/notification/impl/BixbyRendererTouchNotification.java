/*
 * Notification with no payload, identified only by its type code; getRawData returns the instance.
 */
package com.samsung.android.bixby.agent.ui.notification.impl;

public class BixbyRendererTouchNotification extends BixbyUiNotification {

    public BixbyRendererTouchNotification() {
        super(42);

    }

    @Override
    public Object getRawData() {
        return this;
    }
}
