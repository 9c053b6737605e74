/*
 * Checks that AccessTokenJobService schedules a job, and that when the job runs it returns false
 * and sends BootCompleteReceiver a broadcast whose try_count is the count given at scheduling.
 */
package com.samsung.android.bixby.receiver.token;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.content.Intent;
import android.os.Bundle;

import com.samsung.android.bixby.agent.common.ContextHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AccessTokenJobServiceTest {

    @Test
    public void onceOnlineTheJobHandsItsTryCountToTheTokenReceiver() {
        Application app = RuntimeEnvironment.getApplication();
        ContextHolder.setContext(app);
        // A token request that failed offline schedules this job for when a network is back.
        AccessTokenJobService.scheduleJob(0, 3);
        // The job is looked up by the fixed id it is scheduled under; null means nothing was
        // scheduled.
        JobInfo job = app.getSystemService(JobScheduler.class).getPendingJob(20210907);
        assertNotNull(job);

        AccessTokenJobService service = Robolectric.buildService(AccessTokenJobService.class).create().get();
        // The parameters are built by hand from the pending job's id and extras, so the service
        // reads exactly what scheduleJob stored. A false return tells the scheduler that no work
        // is still running for this job.
        assertFalse(service.onStartJob(new JobParameters(null, null, job.getId(), job.getExtras(), new Bundle(), null, 0,
                false, false, false, null, null, null)));

        Intent sent = null;
        // Every recorded broadcast is scanned, and the last one carrying try_count is kept.
        for (Intent broadcast : shadowOf(app).getBroadcastIntents()) {
            if (broadcast.hasExtra("try_count")) {
                sent = broadcast;
            }
        }
        assertNotNull(sent);
        // The broadcast must be addressed explicitly to BootCompleteReceiver.
        assertEquals(BootCompleteReceiver.class.getName(), sent.getComponent().getClassName());
        assertEquals(3, sent.getIntExtra("try_count", 0));
    }
}
