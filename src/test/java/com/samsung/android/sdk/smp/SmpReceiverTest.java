/*
 * Checks that a boot-completed broadcast given to SmpReceiver leaves a job for SmpJobService
 * pending in the JobScheduler.
 */
package com.samsung.android.sdk.smp;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.job.JobScheduler;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SmpReceiverTest {

    @Test
    public void bootHandsTheMarketingBootTaskToTheJobService() {
        Application app = RuntimeEnvironment.getApplication();

        // onReceive is called directly with the app as context, without broadcast dispatch.
        new SmpReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        // Runs work the receiver posted to the main looper before the scheduler is inspected.
        shadowOf(Looper.getMainLooper()).idle();

        // Any pending job whose service is SmpJobService passes the check; the job id is not
        // checked.
        assertTrue(app.getSystemService(JobScheduler.class).getAllPendingJobs().stream()
                .anyMatch(job -> SmpJobService.class.getName().equals(job.getService().getClassName())));
    }
}
