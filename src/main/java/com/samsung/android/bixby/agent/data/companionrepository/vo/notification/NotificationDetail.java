/*
 * Wraps a single Notification found under the JSON key "notification". The getter returns null
 * when that key is absent.
 */
package com.samsung.android.bixby.agent.data.companionrepository.vo.notification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NotificationDetail {
    @SerializedName("notification") @Expose private Notification mNotification;

    public Notification getNotification() {
        return mNotification;
    }

    public void setNotification(Notification mNotification) {
        this.mNotification = mNotification;
    }
}
