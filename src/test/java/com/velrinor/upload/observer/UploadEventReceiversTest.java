package com.velrinor.upload.observer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Intent;
import android.os.Looper;

import androidx.core.app.JobIntentService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class UploadEventReceiversTest {

    @Before
    public void forgetTheSchedulerOfEarlierTests() {
        // JobIntentService keeps each service's enqueuer, and with it the JobScheduler of the
        // application that first enqueued, in a static map that outlives one test.
        ReflectionHelpers.<Map<?, ?>>getStaticField(JobIntentService.class, "sClassWorkEnqueuer").clear();
    }

    private JobInfo send(Intent intent) {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(intent.setPackage(app.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
        return app.getSystemService(JobScheduler.class).getPendingJob(1000);
    }

    @Test
    // A sign-out also wipes the app's data, as the app's own sign-out receiver does on a device: a class loader of its
    // own (its configuration names a package of its own) keeps that from the process-wide stores of later tests.
    @Config(instrumentedPackages = "com.velrinor.upload.observer.signout")
    public void signOutQueuesWorkForTheUploadService() {
        JobInfo job = send(new Intent("com.samsung.account.SAMSUNGACCOUNT_SIGNOUT_COMPLETED"));

        assertEquals("com.samsung.svoice.sync.PlmUploadService", job.getService().getClassName());
    }

    @Test
    public void languageChangeQueuesWorkForTheUploadService() {
        JobInfo job = send(new Intent("com.samsung.android.bixby.settings.action.LANGUAGE_CHANGED")
                .putExtra("language", "en-US"));

        assertEquals("com.samsung.svoice.sync.PlmUploadService", job.getService().getClassName());
    }

    @Test
    public void languageChangeWithoutALanguageQueuesNothing() {
        new BixbyClientEventReceiver().onReceive(RuntimeEnvironment.getApplication(),
                new Intent("com.samsung.android.bixby.settings.action.LANGUAGE_CHANGED"));

        assertNull(RuntimeEnvironment.getApplication().getSystemService(JobScheduler.class)
                .getPendingJob(1000));
    }
}
