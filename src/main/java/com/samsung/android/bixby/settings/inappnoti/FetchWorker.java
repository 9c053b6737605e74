/*
 * Background job that fetches the notification list from the marketplace service. It keeps the
 * push topic subscription in step with the list's canceling topic and hands the notifications to
 * InAppNotificationManager. doWork returns failure at once when there is no provisioning data.
 * Otherwise it subscribes to the fetch and returns success, so the reported result does not depend
 * on whether the fetch or its handlers succeed.
 */
package com.samsung.android.bixby.settings.inappnoti;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.push.PushManager;
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;
import com.samsung.android.bixby.agent.data.companionrepository.vo.notification.Notification;
import com.samsung.android.bixby.agent.data.companionrepository.vo.notification.NotificationList;
import com.samsung.android.bixby.agent.data.companion.ServiceLocator;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class FetchWorker extends Worker {
    public static final Companion COMPANION = new Companion((DefaultConstructorMarker) null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public FetchWorker(Context appContext, WorkerParameters workerParams) {
        super(appContext, workerParams);
        Intrinsics.checkNotNullParameter(appContext, "appContext");
        Intrinsics.checkNotNullParameter(workerParams, "workerParams");
    }

    private static final void doWork$handleNotificationList(NotificationList notificationList) {
        // Only the first value of the canceling-topic map is used, and an empty map gives an empty
        // new topic.
        String newTopic = notificationList.getCancelingTopic().isEmpty() ? "" : CollectionsKt.first(notificationList.getCancelingTopic().values());
        String oldTopic = InAppNotiStore.COMPANION.getPushTopic();
        // A new non-empty topic replaces the stored one. For example, with "a" stored and "b"
        // fetched, the code unsubscribes a, stores b and subscribes b. If "" is fetched while "a"
        // is stored, "a" stays stored and subscribed.
        if (!Intrinsics.areEqual(newTopic, oldTopic)) {
            Intrinsics.checkNotNullExpressionValue(newTopic, "newTopic");
            if (newTopic.length() > 0) {
                LogModule.Settings.info("FetchWorker", "update Push Topic : " + newTopic + " " + oldTopic);
                if (oldTopic.length() > 0) {
                    PushManager.getInstance().unsubscribeTopic(oldTopic);
                }
                // The new topic is stored before subscribing, so the next run compares against it.
                InAppNotiStore.COMPANION.setPushTopic(newTopic);
                PushManager.getInstance().subscribeTopic(newTopic);
            }
        }
        InAppNotificationManager.Companion companion = InAppNotificationManager.Companion;
        List<Notification> notificationItemList = notificationList.getNotificationItemList();
        Intrinsics.checkNotNullExpressionValue(notificationItemList, "it.notificationItemList");
        // Notifications are registered after every successful fetch, whether or not the topic
        // changed.
        companion.registerNotifications(notificationItemList);
    }

    private static final void doWork$handleError(Throwable it) {
        // Errors are only logged and do not change the Result that doWork returns.
        LogModule.Settings.error("FetchWorker", Intrinsics.stringPlus("doWork ERROR : ", it.getMessage()));
    }

    @Override
    public Result doWork() {
        LogModule.Settings.info("FetchWorker", "doWork");
        // Without provisioning data no request is made.
        if (!ProvisionDataManager.hasProvisionString()) {
            Result failure = Result.failure();
            Intrinsics.checkNotNullExpressionValue(failure, "failure()");
            return failure;
        }
        ServiceLocator.getMarketplace().getNotificationList().subscribe(list -> doWork$handleNotificationList(list), e -> doWork$handleError(e));
        Result success = Result.success();
        Intrinsics.checkNotNullExpressionValue(success, "success()");
        return success;
    }
}
