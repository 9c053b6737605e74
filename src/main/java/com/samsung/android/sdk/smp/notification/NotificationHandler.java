/*
 * Shared base for two display kinds of marketing messages; createForType picks the kind from a
 * type string, and subclasses supply canDisplay and show. The static helpers build the click and
 * clear intents sent to SmpReceiver, gather numbered bundles from a bundle, decode local images
 * and look up the app icon. Channel handling finds a notification channel id for a message type.
 * It creates the notice or marketing channel on demand and remembers its id in SmpPrefs, so later
 * calls reuse it.
 */
package com.samsung.android.sdk.smp.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.samsung.android.sdk.smp.SmpReceiver;
import com.samsung.android.sdk.smp.StringResIds;
import com.samsung.android.sdk.smp.internal.exception.InvalidStateException;
import com.samsung.android.sdk.smp.internal.exception.ChannelNotCreatedException;
import com.samsung.android.sdk.smp.internal.exception.ProviderException;
import com.samsung.android.sdk.smp.prefs.SmpPrefs;
import com.samsung.android.sdk.smp.util.SmpLog;

import java.util.ArrayList;
import java.util.Set;

public abstract class NotificationHandler {
    private static final String TAG = "a";

    /**
     * Any exception, including the ProviderException thrown inside the try for a negative icon, is
     * logged and rethrown as a fresh ProviderException.
     */
    public static int getAppIcon(Context context) throws ProviderException {
        try {
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), 0);
            if (appInfo.icon < 0) {
                throw new ProviderException();
            }

            return appInfo.icon;
        } catch (Exception e) {
            SmpLog.error(TAG, e.toString());
            throw new ProviderException();
        }
    }

    /**
     * Each link is stored under click_link followed by its index, so two links become click_link0
     * and click_link1.
     */
    public static Intent createClickIntent(Context context, String mid, ArrayList<Bundle> links) {
        Intent intent = new Intent(context, SmpReceiver.class);
        intent.setAction("com.samsung.android.sdk.smp.MARKETING_CLICK");
        intent.putExtra("mid", mid);

        for (int i = 0; i < links.size(); i++) {
            intent.putExtra("click_link" + i, links.get(i));
        }

        return intent;
    }

    public static Intent createClearIntent(Context context, String mid, String marketingType, int displayId) {
        Intent intent = new Intent(context, SmpReceiver.class);
        intent.setAction("com.samsung.android.sdk.smp.MARKETING_CLEAR");
        intent.putExtra("mid", mid);
        intent.putExtra("display_id", displayId);
        intent.putExtra("marketingType", marketingType);
        return intent;
    }

    /**
     * Type "1" gives a NotificationDisplayer and "2" a PopupDispatcher. Anything else, null
     * included, gives null, which callers have to check.
     */
    public static NotificationHandler createForType(String type) {
        if ("1".equals(type)) {
            return new NotificationDisplayer();
        }

        if ("2".equals(type)) {
            return new PopupDispatcher();
        }
        return null;
    }

    /**
     * Reads key0 to key4 and stops at the first missing index, so at most five bundles come back
     * and a gap truncates the list. With key0, key1 and key3 present, only two are returned.
     */
    public static ArrayList<Bundle> getBundleList(Bundle data, String key) {
        ArrayList<Bundle> list = new ArrayList<>();

        for (int i = 0; i < 5; i++) {
            Bundle item = data.getBundle(key + i);
            if (item == null) {
                break;
            }
            list.add(item);
        }

        return list;
    }

    public static Bitmap loadBitmap(String src) throws InvalidStateException {
        if (src == null) {
            throw new InvalidStateException("empty image url");
        }

        Bitmap bmp = BitmapFactory.decodeFile(Uri.parse(src).getPath());
        if (bmp == null) {
            throw new InvalidStateException(src + " can't be decoded");
        }

        return bmp;
    }

    /**
     * The first image that fails aborts the whole list with that exception; on success the bitmaps
     * keep the order of the urls.
     */
    protected static ArrayList<Bitmap> loadBitmaps(ArrayList<String> urls) throws InvalidStateException {
        ArrayList<Bitmap> list = new ArrayList<>();
        for (String item : urls) {
            list.add(loadBitmap(item));
        }
        return list;
    }

    public abstract boolean canDisplay(Context context, int displayFlag);

    public abstract void show(Context context, Bundle data, DisplayResultHandler resultHandler);

    /**
     * Builds a high-importance channel with no sound and no lights that vibrates only when asked.
     * Its id is saved under messageType only after creation succeeds.
     */
    private void createChannel(Context context, int messageType, String id, int nameResId, boolean enableVibration) throws ChannelNotCreatedException {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager == null) {
            SmpLog.error(TAG, "create default channel error. notification manager null");
            throw new ChannelNotCreatedException();
        }

        SmpLog.debug(TAG, "create default channel - " + id);

        String channelName = context.getResources().getString(nameResId);

        NotificationChannel notificationChannel = new NotificationChannel(id, channelName, NotificationManager.IMPORTANCE_HIGH);
        notificationChannel.setSound(null, null);
        notificationChannel.enableVibration(enableVibration);
        notificationChannel.enableLights(false);
        notificationManager.createNotificationChannel(notificationChannel);
        SmpPrefs.getInstance(context).setChannelId(messageType, id);
    }

    /**
     * Type 1 maps to the vibrating notice channel and type 2 to the silent marketing channel, and
     * both are created on each call.
     */
    private String resolveChannel(Context context, int messageType) throws ChannelNotCreatedException {
        String channelId;

        switch (messageType) {
            case 1:
                channelId = "ppmt_notice_cid";
                createChannel(context, messageType, "ppmt_notice_cid", StringResIds.chan_ntc, true);
                break;

            case 2:
                channelId = "ppmt_marketing_cid";
                createChannel(context, messageType, "ppmt_marketing_cid", StringResIds.chan_mkt, false);
                break;

            default:
                // other types use the marketing channel
                channelId = SmpPrefs.getInstance(context).getChannelId(2);
                // The id is not stored under the requested type, so such types re-read the
                // marketing id on each lookup; if none is stored yet, recursing with type 2
                // creates it. For type 5 with nothing stored, this returns ppmt_marketing_cid and
                // records it for type 2.
                if (TextUtils.isEmpty(channelId)) {
                    channelId = resolveChannel(context, 2);
                }
                break;
        }
        return channelId;
    }

    /**
     * A stored id is preferred; only when none is stored is the channel resolved and possibly
     * created.
     */
    protected String getValidChannel(Context context, int key) throws ChannelNotCreatedException {
        SmpPrefs prefs = SmpPrefs.getInstance(context);
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        if (notificationManager == null) {
            SmpLog.error(TAG, "cannot show noti : notification manager null");
            throw new ChannelNotCreatedException();
        }

        String channelId = prefs.getChannelId(key);
        if (TextUtils.isEmpty(channelId)) {
            channelId = resolveChannel(context, key);
        }

        // A stored id whose channel no longer exists in the notification manager is not recreated
        // here; the call throws instead.
        NotificationChannel channel = notificationManager.getNotificationChannel(channelId);
        if (channel == null) {
            SmpLog.error(TAG, "cannot show noti : channel is not created");
            throw new ChannelNotCreatedException();
        }
        return channelId;
    }

    /**
     * Logs every key and value at info level in keySet order with a trailing comma, for example
     * [mid:7,type:2,]. Null data logs nothing.
     */
    protected void logData(Bundle data) {
        if (data != null) {
            Set<String> keySet = data.keySet();
            StringBuilder log = new StringBuilder();
            log.append("[");
            for (String key : keySet) {
                log.append(key);
                log.append(":");
                log.append(data.get(key));
                log.append(",");
            }
            log.append("]");

            SmpLog.info(TAG, "data:" + log.toString());
        }
    }
}
