/*
 * Checks that AssistantHomeSyncService queues the permission sync job for the LDU sync action only
 * on a shop demo device. setUp turns the other demo and LDU flags off, so IS_SHOP_DEMO is the only
 * flag each test changes. syncOnce runs the service once and keeps just the jobs aimed at
 * LduPermissionSyncService.
 */
package com.samsung.android.bixby.assistanthome.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;

import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.agent.common.util.device.FeatureFlag;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AssistantHomeSyncServiceTest {

    /**
     * This is the intent action handed to the service in syncOnce.
     */
    private static final String LDU_SYNC = "com.samsung.android.bixby.assistanthome.action.LDU_PERMISSION_SYNC";

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        ContextHolder.setContext(app);
        FeatureFlag.setAppContext(app);
        // These flags are held off in every test, so each test's result depends on IS_SHOP_DEMO
        // alone.
        FeatureFlag.IS_LDU_MODEL.setEnabled(false);
        FeatureFlag.IS_VZW_SHOP_DEMO.setEnabled(false);
        FeatureFlag.IS_LDU_SKU.setEnabled(false);
    }

    @After
    public void tearDown() {
        // IS_SHOP_DEMO is the flag the tests turn on, so it is switched back off after each one.
        FeatureFlag.IS_SHOP_DEMO.setEnabled(false);
    }

    private List<JobInfo> syncOnce() {
        AssistantHomeSyncService service = Robolectric.buildService(AssistantHomeSyncService.class).create().get();
        // onHandleWork is called directly on the created service, so the work runs synchronously
        // before the pending jobs are read.
        service.onHandleWork(new Intent(LDU_SYNC));
        // Other work of the app (token retries, hint jobs) may queue jobs of its own meanwhile.
        return ((JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE)).getAllPendingJobs().stream()
                .filter(job -> LduPermissionSyncService.class.getName().equals(job.getService().getClassName()))
                .collect(Collectors.toList());
    }

    @Test
    public void lduSyncOnAShopDemoDeviceQueuesThePermissionSync() {
        FeatureFlag.IS_SHOP_DEMO.setEnabled(true);

        List<JobInfo> jobs = syncOnce();

        assertEquals(1, jobs.size());
        // The job is identified by id 10011 and must be the only one kept by the filter.
        assertEquals(10011, jobs.get(0).getId());
        assertEquals(LduPermissionSyncService.class.getName(), jobs.get(0).getService().getClassName());
    }

    @Test
    public void otherDevicesQueueNothing() {
        FeatureFlag.IS_SHOP_DEMO.setEnabled(false);

        // With IS_SHOP_DEMO off, no LduPermissionSyncService job may be pending.
        assertTrue(syncOnce().isEmpty());
    }
}
