/*
 * Starts the upload service under Robolectric, applies a sync policy, then checks the alarms it
 * scheduled and the due and active checks. Trigger times are bounded by clock readings taken
 * before and after the call, since the exact time at scheduling is not known.
 */
package app.sync.delay;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;

import app.prefs2.PlmSharedPreference;

import com.samsung.svoice.sync.PlmUploadService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

/** A new sync policy (in seconds) re-arms the D and H+R upload alarms; recent use holds uploads back. */
@RunWith(RobolectricTestRunner.class)
public class SyncPolicyTest {

    @Test
    public void aNewPolicyArmsBothAlarmsAndRecentUseKeepsUploadsWaiting() {
        Robolectric.buildService(PlmUploadService.class).create();
        Context app = RuntimeEnvironment.getApplication();

        long before = System.currentTimeMillis();
        new SyncPolicy().setSyncPolicy(60, 30, 1, 120);
        long after = System.currentTimeMillis();

        ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
        long d = triggerOf(alarms, "com.velrinor.upload.D_TIME");
        long h = triggerOf(alarms, "com.velrinor.upload.H_TIME");
        // Both alarms are expected at fixed offsets from the call: 60 000 ms for D and 121 000 ms
        // for H; a trigger outside the before and after window fails.
        assertTrue(d + " vs " + before, d >= before + 60_000 && d <= after + 60_000);
        assertTrue(h + " vs " + before, h >= before + 121_000 && h <= after + 121_000);

        assertTrue(SyncPolicy.isDPolicyDue(app));
        // Recording activity now makes D no longer due while E becomes active, as the two asserts
        // below check.
        PlmSharedPreference.updateLatestActiveTime(app);
        assertFalse(SyncPolicy.isDPolicyDue(app));
        assertTrue(SyncPolicy.isEPolicyActive(app));
    }

    private static long triggerOf(ShadowAlarmManager alarms, String action) {
        // The reduce throws if more than one alarm matches the action, and orElseThrow if none
        // does, so exactly one alarm per action is required.
        return alarms.getScheduledAlarms().stream()
                .filter(alarm -> alarm.operation != null
                        && action.equals(shadowOf(alarm.operation).getSavedIntent().getAction()))
                .mapToLong(ShadowAlarmManager.ScheduledAlarm::getTriggerAtMs)
                .reduce((a, b) -> { throw new AssertionError("two alarms for " + action); })
                .orElseThrow(() -> new AssertionError("no alarm for " + action));
    }
}
