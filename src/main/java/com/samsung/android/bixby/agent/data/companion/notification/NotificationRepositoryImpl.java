package com.samsung.android.bixby.agent.data.companion.notification;

import com.samsung.android.bixby.agent.data.common.vo.ResponseCommon;
import com.samsung.android.bixby.agent.data.companion.CompanionServiceManager;
import com.samsung.android.bixby.agent.data.companion.notification.api.NotificationApi;
import com.samsung.android.bixby.agent.data.companionrepository.vo.notification.Notification;
import com.samsung.android.bixby.agent.data.companionrepository.vo.notification.NotificationDetail;
import com.samsung.android.bixby.agent.data.companionrepository.vo.notification.NotificationList;

import f.d.x;

/**
 * Strips the ResponseCommon envelope, so callers get only the detail payload.
 */
public class NotificationRepositoryImpl implements NotificationRepository {

    NotificationRepositoryImpl() {
    }

    /**
     * Looked up on every call rather than kept in a field, so each call uses whatever API object
     * CompanionServiceManager returns at that moment.
     */
    private NotificationApi getApi() {
        return CompanionServiceManager.getInstance().getMarketplaceApi();
    }

    @Override
    public x<NotificationList> getNotificationList() {
        return getApi()
                .fetchNotificationList()
                .M(f.d.l0.a.c())
                .B(ResponseCommon::getDetail);
    }

    @Override
    public x<Notification> getNotification(String notificationId) {
        return getApi()
                .fetchNotificationDetail(notificationId)
                .M(f.d.l0.a.c())
                .B(ResponseCommon::getDetail)
                .B(NotificationDetail::getNotification);
    }
}
