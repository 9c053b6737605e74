/*
 * Sends the system locale-changed broadcast and checks that the receiver renames a notification
 * channel whose id it knows to the current string resource. A channel with an unfamiliar id keeps
 * its name.
 */
package com.samsung.android.bixby.agent.common.settings;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.agent.common.StringResourceIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SystemLocaleChangedReceiverTest {

    @Test
    public void localeChangeRenamesKnownChannelsAndLeavesOthers() {
        Application app = RuntimeEnvironment.getApplication();
        ContextHolder.setContext(app);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The known channel starts with a name that differs from the resource string, so a passing
        // assertion proves the receiver rewrote it.
        manager.createNotificationChannel(new NotificationChannel("PARKING_CHANNEL_A_HOME", "stale name", NotificationManager.IMPORTANCE_LOW));
        manager.createNotificationChannel(new NotificationChannel("someone_elses_channel", "kept name", NotificationManager.IMPORTANCE_LOW));

        app.sendBroadcast(new Intent(Intent.ACTION_LOCALE_CHANGED));
        // sendBroadcast only queues delivery; idling the main looper runs the receiver before the
        // assertions.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(app.getString(StringResourceIds.suggestion_parking_notification_channel_home),
                manager.getNotificationChannel("PARKING_CHANNEL_A_HOME").getName().toString());
        assertEquals("kept name", manager.getNotificationChannel("someone_elses_channel").getName().toString());
    }
}
