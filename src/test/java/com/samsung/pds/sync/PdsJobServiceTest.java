/*
 * Checks that PdsJobService refuses job id 7 and accepts job id 1001. For 1001, onStartJob returns
 * true, so the work goes on after the call, and the test waits for the service to report the job
 * finished.
 */
package com.samsung.pds.sync;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.job.JobParameters;
import android.os.Bundle;
import android.os.PersistableBundle;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PdsJobServiceTest {

    /**
     * The constructor is given only a job id and an extras bundle holding Locale.US under
     * "locale". Every other argument is null, empty, zero or false.
     */
    private static JobParameters params(int jobId) {
        Bundle extras = new Bundle();
        extras.putSerializable("locale", Locale.US);
        return new JobParameters(null, null, jobId, new PersistableBundle(), extras, null, 0,
                false, false, false, null, null, null);
    }

    @Test
    public void aSyncJobRunsToItsEndWhileOtherJobsAreRefused() throws InterruptedException {
        PdsJobService service = Robolectric.buildService(PdsJobService.class).create().get();

        assertFalse(service.onStartJob(params(7)));
        assertTrue(service.onStartJob(params(1001)));
        // Polls every 20 ms for at most 10 s (500 checks), because the accepted job ends off the
        // test thread through jobFinished.
        for (int waited = 0; !shadowOf(service).getIsJobFinished() && waited < 10000; waited += 20) {
            Thread.sleep(20);
        }
        assertTrue(shadowOf(service).getIsJobFinished());
    }
}
