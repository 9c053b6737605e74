package com.samsung.android.bixby.settings.inappnoti;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.samsung.android.bixby.agent.common.push.SmpSppReceiver;
import com.samsung.android.bixby.agent.common.util.provision.SettingsDataManager;
import com.samsung.android.bixby.agent.data.common.utils.PrefPermissionUtils;
import com.samsung.android.bixby.assistanthome.ContentStandIns;
import com.samsung.android.bixby.resources.SettingsPushMessageListener;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * WorkManager is set up once a process, so this runs in a class loader of its own, in which WorkManager is instrumented:
 * its clock is then the host's, which the test moves on to the time a notification is due.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "androidx.work")
public class InAppNotificationTest {

    @Test
    public void aForcedFetchPostsTheServersNotificationAndACancelPushWithdrawsIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        List<Throwable> crashes = new ArrayList<>();
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try (ContentStandIns servers = ContentStandIns.start()) {
            shadowOf(app.getSystemService(TelephonyManager.class)).setSimCountryIso("us");
            SettingsDataManager.setLanguage("en-US");
            PrefPermissionUtils.updateSystemPermission(0x0067, "service-1", "ALLOWED");
            // The host neither names the app's process nor creates a provider before its first use, as a device does.
            app.getApplicationInfo().processName = app.getPackageName();
            app.getContentResolver().acquireContentProviderClient(WorkManagerInitializer.class.getName()).close();
            // As the Application's delayed start does.
            SettingsPushMessageListener.init();
            NotificationManager notifications = app.getSystemService(NotificationManager.class);

            // A cancel while nothing is stored yet.
            app.sendBroadcast(new Intent("com.samsung.android.bixby.settings.notification.CANCEL_NOTIFICATION")
                    .setPackage(app.getPackageName()).putExtra("notificationId", "noti-hint-1"));
            app.sendBroadcast(new Intent("com.samsung.android.bixby.settings.notification.FETCH_LIST_FORCE")
                    .setPackage(app.getPackageName()));
            // The fetch runs on the host's threads: the clock moves on only once it has scheduled its notification,
            // which is posted at its time of day, within a day.
            assertTrue(await(() -> InAppNotiStore.COMPANION.getContent() != null, Duration.ZERO));
            assertTrue(await(() -> shadowOf(notifications).getNotification(49) != null, Duration.ofMinutes(10)));
            Notification posted = shadowOf(notifications).getNotification(49);
            assertEquals("Try asking about the weather", posted.extras.getString(Notification.EXTRA_TITLE));

            new SmpSppReceiver().onTokenReceived(app, new Intent()
                    .putExtra("appData", "{code=PUSH:NOTI-CANCEL, notificationId=noti-hint-1}"));
            assertTrue(await(() -> shadowOf(notifications).getNotification(49) == null
                    && InAppNotiStore.COMPANION.getContent() == null, Duration.ofMinutes(10)));
            assertEquals(List.of(), crashes);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }

    private static boolean await(BooleanSupplier condition, Duration step) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(step);
        }
        return false;
    }
}
