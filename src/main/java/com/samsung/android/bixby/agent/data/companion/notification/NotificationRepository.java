/*
 * Asynchronous read access to companion notifications: one call for the whole list and one for a
 * single notification by id.
 */
package com.samsung.android.bixby.agent.data.companion.notification;

import com.samsung.android.bixby.agent.data.companionrepository.vo.notification.Notification;
import com.samsung.android.bixby.agent.data.companionrepository.vo.notification.NotificationList;

import io.reactivex.Single;

public interface NotificationRepository {

    Single<NotificationList> getNotificationList();

    Single<Notification> getNotification(String notificationId);
}
