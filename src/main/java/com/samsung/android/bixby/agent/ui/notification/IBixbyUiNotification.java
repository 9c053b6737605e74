/*
 * Common view of a notification: a type key and a payload, both untyped here.
 */
package com.samsung.android.bixby.agent.ui.notification;

public interface IBixbyUiNotification {
    public Object getType();

    public Object getRawData();
}
