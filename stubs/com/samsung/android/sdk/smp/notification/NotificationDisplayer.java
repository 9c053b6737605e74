// Stand-in for the maker's push SDK notification renderer, which the tree's copy of the SDK lacks
// and no registry serves: it shows a marketing notification as a plain notification on the
// message's channel (its ticker, title, text, large icon and downloaded big picture), whose tap and
// dismissal go to the SDK's click and clear handling, reports the display to the SDK, and clears it
// again by its display id.
package com.samsung.android.sdk.smp.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.samsung.android.sdk.smp.constants.CardEventType;

public class NotificationDisplayer extends NotificationHandler {

    @Override
    public boolean canDisplay(Context context, int displayFlag) {
        context.getSystemService(NotificationManager.class).cancel(displayFlag);
        return true;
    }

    @Override
    public void show(Context context, Bundle data, DisplayResultHandler resultHandler) {
        try {
            String mid = data.getString("mid");
            int displayId = data.getInt("displayid");
            int flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
            Notification.Builder builder = new Notification.Builder(context, getValidChannel(context, data.getInt("channel_type")))
                    .setSmallIcon(getAppIcon(context))
                    .setTicker(data.getString("ticker"))
                    .setContentTitle(data.getString("content_title"))
                    .setContentText(data.getString("content_text"))
                    .setSubText(data.getString("sub_content_text"))
                    .setAutoCancel(true)
                    .setContentIntent(PendingIntent.getBroadcast(context, displayId,
                            createClickIntent(context, mid, getBundleList(data, "click_link")), flags))
                    .setDeleteIntent(PendingIntent.getBroadcast(context, displayId,
                            createClearIntent(context, mid, "1", displayId), flags));
            if (!TextUtils.isEmpty(data.getString("large_icon"))) {
                builder.setLargeIcon(loadBitmap(data.getString("large_icon")));
            }
            if (!TextUtils.isEmpty(data.getString("big_picture"))) {
                builder.setStyle(new Notification.BigPictureStyle().bigPicture(loadBitmap(data.getString("big_picture"))));
            }
            context.getSystemService(NotificationManager.class).notify(displayId, builder.build());
            resultHandler.handleDisplaySuccess(context, null, false);
        } catch (Exception e) {
            resultHandler.reportFailure(context, CardEventType.CLIENT_INTERNAL_ERROR, e.toString());
        }
    }
}
