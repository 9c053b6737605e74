/*
 * Starts the timed persona-update job on a created service and checks that onStartJob keeps the
 * job open, then polls the Robolectric shadow until the service reports the job finished without
 * asking for a reschedule.
 */
package com.samsung.android.bixby.agent.hintsuggestion.service;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.job.JobParameters;
import android.os.Bundle;
import android.os.PersistableBundle;

import com.samsung.android.bixby.agent.common.ContextHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BatchJobServiceTest {

    @Test
    public void thePersonaJobStaysOpenUntilItsUpdateIsDone() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The context is stored before the service is created, so it is in place for everything
        // the service runs afterwards.
        ContextHolder.setContext(app);
        BatchJobService service = Robolectric.buildService(BatchJobService.class).create().get();

        // The job scheduler starts the timed persona job.
        assertTrue(service.onStartJob(new JobParameters(null, null, BatchJobScheduler.PERSONA_UPDATE_BY_TIME,
                new PersistableBundle(), new Bundle(), null, 0, false, false, false, null, null, null)));

        // Runs at most 100 rounds of 50 ms, about five seconds, because the job only ends after
        // onStartJob has returned; the loop stops early once the shadow records it finished.
        for (int i = 0; i < 100 && !shadowOf(service).getIsJobFinished(); i++) {
            Thread.sleep(50);
        }
        assertTrue(shadowOf(service).getIsJobFinished());
        // False means the job ended as done rather than asking the scheduler to retry it.
        assertFalse(shadowOf(service).getIsRescheduleNeeded());
    }
}
