/*
 * Wraps a single Notification under the JSON key "notification", for a response body that nests
 * the notification one level down. getNotification returns null when that key is absent.
 */
package com.samsung.android.bixby.companion.repository.companionrepository.vo.notification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NotificationDetail {
    @SerializedName("notification")
    @Expose
    private Notification mNotification;

    public Notification getNotification() {
        return this.mNotification;
    }

    public void setNotification(Notification notification) {
        this.mNotification = notification;
    }
}
