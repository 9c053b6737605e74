package com.samsung.android.bixby.agent.data.companion.notification.api;

import com.samsung.android.bixby.agent.data.common.vo.ResponseCommon;
import com.samsung.android.bixby.agent.data.companionrepository.vo.notification.NotificationDetail;
import com.samsung.android.bixby.agent.data.companionrepository.vo.notification.NotificationList;

import f.d.x;

import m.s.f_2;
import m.s.s;

/**
 * Both calls return their payload inside a ResponseCommon envelope, which
 * NotificationRepositoryImpl removes.
 */
public interface NotificationApi {

    @f_2("/companion/v1/notification/notification-list")
    x<ResponseCommon<NotificationList>> fetchNotificationList();

    @f_2("/companion/v1/notification/notification/{notificationId}/detail")
    x<ResponseCommon<NotificationDetail>> fetchNotificationDetail(@s("notificationId") String notificationId);
}
