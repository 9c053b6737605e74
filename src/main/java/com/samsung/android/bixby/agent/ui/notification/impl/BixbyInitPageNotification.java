/*
 * Notification with no payload that returns itself from getRawData; its toString returns a fixed
 * label instead of the inherited form.
 */
package com.samsung.android.bixby.agent.ui.notification.impl;

public class BixbyInitPageNotification extends BixbyUiNotification {

    public BixbyInitPageNotification() {
        super(8);

    }

    @Override
    public Object getRawData() {
        return this;
    }

    public String toString() {
        return "BixbyUiNotification";
    }
}
