/*
 * Retrofit description of the two companion notification GET endpoints; each response is wrapped
 * in ResponseCommon, which the repository unwraps.
 */
package com.samsung.android.bixby.agent.data.companion.notification.api;

import com.samsung.android.bixby.agent.data.common.vo.ResponseCommon;
import com.samsung.android.bixby.agent.data.companionrepository.vo.notification.NotificationDetail;
import com.samsung.android.bixby.agent.data.companionrepository.vo.notification.NotificationList;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Path;

public interface NotificationApi {

    @GET("/companion/v1/notification/notification-list")
    Single<ResponseCommon<NotificationList>> fetchNotificationList();

    /**
     * The id is substituted into the URL path, not sent as a query parameter.
     */
    @GET("/companion/v1/notification/notification/{notificationId}/detail")
    Single<ResponseCommon<NotificationDetail>> fetchNotificationDetail(@Path("notificationId") String notificationId);
}
