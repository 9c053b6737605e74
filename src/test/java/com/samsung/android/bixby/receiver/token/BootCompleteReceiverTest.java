/*
 * Sends a boot-completed broadcast to BootCompleteReceiver after seeding a provisioned service id
 * and an auth token expiry, then reads the first alarm the receiver schedules. The helper drives
 * the main looper until that alarm appears. The first test checks the trigger time for a token
 * that is good for hours. The second checks the time and the self-addressed retry intent for a
 * token that expires within the hour.
 */
package com.samsung.android.bixby.receiver.token;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;
import com.samsung.android.bixby.agent.common.util.provision.SamsungAccountStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

@RunWith(RobolectricTestRunner.class)
public class BootCompleteReceiverTest {

    /**
     * Set by bootWithTokenValidFor, so it holds the application of the test that is running.
     */
    private Application app;

    /**
     * validMillis is how long the token stays valid from now. Returns the earliest scheduled
     * alarm, or null if none appeared within the polling rounds.
     */
    private ShadowAlarmManager.ScheduledAlarm bootWithTokenValidFor(long validMillis) throws InterruptedException {
        app = RuntimeEnvironment.getApplication();
        ContextHolder.setContext(app);
        ProvisionDataManager.setCachedProvisionValue("service-1");
        // Writes the raw stored id next to the cached value, so both reads of the provision state
        // see a provisioned device.
        ContextHolder.getLocalizedContext().getSharedPreferences("preference_bixby_common_provision", 0)
                .edit().putString("provision_service_id", "service-1").commit();
        SamsungAccountStore.setAuthTokenValidTime(System.currentTimeMillis() + validMillis);

        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED).setClass(app, BootCompleteReceiver.class));
        ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
        // The token request gives up after 8 s.
        for (int i = 0; i < 600 && alarms.peekNextScheduledAlarm() == null; i++) {
            // Running the main looper's queued work lets the receiver's posted steps go ahead, and
            // the sleep gives its background request time. 600 rounds of 50 ms allow about 30 s,
            // well past the request's limit.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        return alarms.peekNextScheduledAlarm();
    }

    @Test
    public void afterBootAFreshTokenGetsItsRefreshAlarmFiftyMinutesBeforeExpiry() throws InterruptedException {
        long before = System.currentTimeMillis();
        ShadowAlarmManager.ScheduledAlarm alarm = bootWithTokenValidFor(3 * 3_600_000L);

        assertNotNull(alarm);
        // A token valid for 3 h is 180 min; 50 min earlier gives 130 min after the start. The 1 s
        // tolerance covers the time spent between taking before and setting the expiry.
        assertEquals(before + 130 * 60_000L, alarm.getTriggerAtMs(), 1_000L);
    }

    @Test
    public void aTokenExpiringWithinTheHourThatCannotBeRenewedIsRetriedInHalfAnHour() throws InterruptedException {
        long before = System.currentTimeMillis();
        ShadowAlarmManager.ScheduledAlarm alarm = bootWithTokenValidFor(30 * 60_000L);

        assertNotNull(alarm);
        long after = System.currentTimeMillis();
        // A 30 min token falls inside the hour, so the retry is set 30 min after the scheduling
        // moment. That moment lies between before and after, which gives the two bounds.
        assertTrue(alarm.getTriggerAtMs() >= before + 30 * 60_000L && alarm.getTriggerAtMs() <= after + 30 * 60_000L);
        // The alarm's pending intent addresses the receiver itself. Both counters at 1 mark the
        // first retry; the default of 0 would show that an extra is missing.
        Intent retry = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(BootCompleteReceiver.class.getName(), retry.getComponent().getClassName());
        assertEquals(1, retry.getIntExtra("retry_Id", 0));
        assertEquals(1, retry.getIntExtra("try_count", 0));
    }
}
