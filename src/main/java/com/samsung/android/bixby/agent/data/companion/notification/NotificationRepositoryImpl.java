/*
 * Fetches companion notifications through the marketplace API and unwraps the ResponseCommon
 * envelope into plain value objects. Each request is subscribed on the RxJava io scheduler, so
 * callers can subscribe from any thread.
 */
package com.samsung.android.bixby.agent.data.companion.notification;

import com.samsung.android.bixby.agent.data.common.vo.ResponseCommon;
import com.samsung.android.bixby.agent.data.companion.CompanionServiceManager;
import com.samsung.android.bixby.agent.data.companion.notification.api.NotificationApi;
import com.samsung.android.bixby.agent.data.companionrepository.vo.notification.Notification;
import com.samsung.android.bixby.agent.data.companionrepository.vo.notification.NotificationDetail;
import com.samsung.android.bixby.agent.data.companionrepository.vo.notification.NotificationList;

import io.reactivex.Single;

public class NotificationRepositoryImpl implements NotificationRepository {

    NotificationRepositoryImpl() {
    }

    /**
     * Looked up on each call rather than cached, so it always uses whatever API instance
     * CompanionServiceManager currently holds.
     */
    private NotificationApi getApi() {
        return CompanionServiceManager.getInstance().getMarketplaceApi();
    }

    @Override
    public Single<NotificationList> getNotificationList() {
        // subscribeOn moves the network call itself onto the io scheduler; the map steps then run
        // on that same thread.
        return getApi()
                .fetchNotificationList()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .map(ResponseCommon::getDetail);
    }

    @Override
    public Single<Notification> getNotification(String notificationId) {
        return getApi()
                .fetchNotificationDetail(notificationId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .map(ResponseCommon::getDetail)
                .map(NotificationDetail::getNotification);
    }
}
