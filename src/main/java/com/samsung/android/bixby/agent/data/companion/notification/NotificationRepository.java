package com.samsung.android.bixby.agent.data.companion.notification;

import com.samsung.android.bixby.agent.data.companionrepository.vo.notification.Notification;
import com.samsung.android.bixby.agent.data.companionrepository.vo.notification.NotificationList;

import f.d.x;

/**
 * Read access to companion notifications, either as a list or one at a time by id.
 */
public interface NotificationRepository {

    x<NotificationList> getNotificationList();

    x<Notification> getNotification(String notificationId);
}
