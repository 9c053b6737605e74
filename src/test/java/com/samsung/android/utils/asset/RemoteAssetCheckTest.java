/*
 * Covers both halves of the remote asset check. A REMOTE_ASSETS_CHECK broadcast schedules job 1000
 * for AssetCheckJobService, with the locale in its transient extras. That service accepts only job
 * 1000, runs it on its own thread and marks it finished.
 */
package com.samsung.android.utils.asset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.PersistableBundle;

import com.samsung.android.utils.asset.scheduler.AssetCheckJobService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RemoteAssetCheckTest {

    /**
     * Only the job id is used; the extras are empty bundles and every other argument is null,
     * false or zero.
     */
    private static JobParameters params(int jobId) {
        return new JobParameters(null, null, jobId, new PersistableBundle(), new Bundle(), null, 0,
                false, false, false, null, null, null);
    }

    @Test
    public void checkRequestSchedulesTheAssetJobWithItsExtras() {
        Application app = RuntimeEnvironment.getApplication();
        // setPackage limits delivery to this app's receivers.
        app.sendBroadcast(new Intent("com.samsung.android.utils.asset.action.REMOTE_ASSETS_CHECK")
                .setPackage(app.getPackageName()).putExtra("locale", "en-US"));
        shadowOf(Looper.getMainLooper()).idle();

        JobInfo job = app.getSystemService(JobScheduler.class).getPendingJob(1000);
        assertEquals(AssetCheckJobService.class.getName(), job.getService().getClassName());
        // The locale travels in the transient extras, not in the persisted ones.
        assertEquals("en-US", job.getTransientExtras().getString("locale"));
    }

    @Test
    public void assetJobRunsAndFinishesWhileOtherJobsAreRefused() throws InterruptedException {
        AssetCheckJobService service = Robolectric.buildService(AssetCheckJobService.class).create().get();

        // An unknown job id is refused: false means no work is running for it.
        assertFalse(service.onStartJob(params(7)));
        // True means the work goes on after onStartJob returns and the job is finished later.
        assertTrue(service.onStartJob(params(1000)));
        // The host's SystemClock stands still while the job runs on its own thread: count the waits.
        for (int i = 0; i < 1000 && !shadowOf(service).getIsJobFinished(); i++) {
            // At most 1000 waits of 20 ms, about 20 seconds, before the check below fails.
            Thread.sleep(20);
        }
        assertTrue(shadowOf(service).getIsJobFinished());
    }
}
