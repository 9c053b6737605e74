/*
 * Turns a raw push payload into a marketing notification that, when tapped, opens the payload's
 * link through an ACTION_VIEW intent. showNotification derives an id from the clock and passes the
 * payload to buildNotification. That method parses it with McsUtils and only builds a notification
 * when parsing returns non-null. The same id serves as the PendingIntent request code and as the
 * notification id. Nothing is posted when parsing yields null or no NotificationManager is
 * returned.
 */
package com.samsung.android.bixby.agent.data.promotion;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.app.NotificationCompat;

import com.samsung.android.bixby.agent.common.AppComponents;
import com.samsung.android.bixby.agent.common.util.IntentBridge;
import com.samsung.android.bixby.agent.data.ColorIds;
import com.samsung.android.bixby.agent.data.ResourceIds;
import com.samsung.android.bixby.agent.data.promotion.util.McsUtils;
import com.samsung.android.bixby.agent.data.promotionRepository.vo.PushNotification;

import java.util.Optional;

public class PromotionPushNotifier {

    private final Context context;

    public PromotionPushNotifier(Context context) {
        this.context = context;
    }

    /**
     * A null parse result short-circuits the Optional chain, so callers get null instead of an
     * exception.
     */
    private Notification buildNotification(String pushData, int id) {
        return Optional.ofNullable(McsUtils.parsePushNotification(pushData))
                .map(pushNotification -> buildMarketingNotification(pushNotification, id))
                .orElse(null);
    }

    private Notification buildMarketingNotification(PushNotification pushNotification, int id) {
        Intent browserOpenIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(pushNotification.getData().getLink()));
        // The id doubles as request code, so notifications with different ids keep separate
        // PendingIntents instead of sharing one.
        PendingIntent pendingIntent = IntentBridge.createActivityPendingIntent(context,
                        id, browserOpenIntent, false);
        return new NotificationCompat.Builder(context, AppComponents.NotificationChannel2.SMP_MARKETING.getChannelId())
                .setColor(context.getResources().getColor(ColorIds.common_base_notification_app_name, null))
                .setContentTitle(pushNotification.getData().getTitle())
                .setContentText(pushNotification.getData().getDescription())
                .setSmallIcon(ResourceIds.bixby_push_notification_icon)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
                .build();
    }

    void showNotification(String senderId, String data) {
        // Keeps only the low 32 bits of the millisecond clock, so the id can be negative; two
        // payloads in the same millisecond get the same id and the second replaces the first.
        int id = Long.valueOf(System.currentTimeMillis()).intValue();
        Notification notification = buildNotification(data, id);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notification != null && manager != null) {
            manager.notify(id, notification);
        }
    }
}
