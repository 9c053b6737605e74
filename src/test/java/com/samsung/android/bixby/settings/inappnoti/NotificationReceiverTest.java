/*
 * Checks that the cancel-notification broadcast for a stored in-app notification id removes both
 * the posted notification and the stored content. The test posts a notification, saves and marks
 * content through InAppNotiStore, and sends the broadcast to its own package. It drains the main
 * looper so the receiver runs, then polls the SharedPreferences file before asserting, because the
 * stored content may be removed after the receiver returns.
 */
package com.samsung.android.bixby.settings.inappnoti;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.settings.inappnoti.data.Content;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NotificationReceiverTest {

    @Test
    public void cancelRemovesTheShownNotificationAndItsStoredContent() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        // Set before any store call, so shared code that takes its context from ContextHolder gets
        // the test application.
        ContextHolder.setContext(app);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // From Android 8 on, a notification built for a channel id needs that channel to exist
        // before it is posted.
        manager.createNotificationChannel(new NotificationChannel("in_app", "in app", NotificationManager.IMPORTANCE_LOW));
        manager.notify(49, new Notification.Builder(app, "in_app").setSmallIcon(android.R.drawable.ic_dialog_info).build());
        // Saved under noti-1, the id the cancel broadcast carries in its notificationId extra.
        InAppNotiStore.COMPANION.saveContent(new Content("noti-1", "title", "text", "", 0L, Long.MAX_VALUE,
                "https://example.test/noti", "NEW_FEATURES", "SHOW", "US", "en-US"));
        InAppNotiStore.COMPANION.markNotified("noti-1");

        // Naming the package makes the broadcast explicit, so it reaches this app's own receiver.
        app.sendBroadcast(new Intent("com.samsung.android.bixby.settings.notification.CANCEL_NOTIFICATION")
                .setPackage(app.getPackageName()).putExtra("notificationId", "noti-1"));
        // Runs the receiver's queued onReceive on the main looper.
        shadowOf(Looper.getMainLooper()).idle();

        SharedPreferences store = app.getSharedPreferences("InAppNoti_LocalStore", Context.MODE_PRIVATE);
        // Waits up to 10 s (500 tries of 20 ms) and leaves as soon as the key is gone.
        for (int i = 0; i < 500 && store.contains("content"); i++) {
            Thread.sleep(20);
        }
        assertFalse(store.contains("content"));
        // The shadow counts active notifications, so 0 means the one posted above was cancelled.
        assertEquals(0, shadowOf(manager).size());
    }
}
