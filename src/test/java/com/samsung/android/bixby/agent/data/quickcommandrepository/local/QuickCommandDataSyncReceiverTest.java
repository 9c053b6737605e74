/*
 * Before each test, the throttle's request time for fetchQuickCommand is cleared and the last sync
 * time is set to 100. Each test then sets the companion list's update time and sends the sync
 * broadcast. A stored request time of 0 afterwards means no fetch was started, and any other value
 * means one was.
 */
package com.samsung.android.bixby.agent.data.quickcommandrepository.local;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;
import com.samsung.android.bixby.agent.data.config.RequestThrottle;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The companion's quick commands are fetched again only when they changed since the last sync. */
@RunWith(RobolectricTestRunner.class)
public class QuickCommandDataSyncReceiverTest {

    private Application app;

    @Before
    public void syncedAtTimeOneHundred() {
        app = RuntimeEnvironment.getApplication();
        ContextHolder.setContext(app);
        // Clearing makes 0 the reading when the receiver does not fetch.
        RequestThrottle.clearRequestTime("market_quickcommand_preference", "fetchQuickCommand");
        QuickCommandPreferences.setLastSyncTime(100L);
    }

    /**
     * Sends the sync intent, idles the main looper so the receiver runs, then reads the recorded
     * fetch time.
     */
    private long fetchTimeAfterSyncRequest() {
        app.sendBroadcast(new Intent("com.samsung.android.bixby.action.QUICKCOMMAND_RETRIEVE_SYNC").setPackage(app.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
        return RequestThrottle.getLastRequestTime("market_quickcommand_preference", "fetchQuickCommand");
    }

    @Test
    public void anUnchangedCompanionListIsNotFetched() {
        // 100 equals the last sync time of 100, so the list counts as unchanged.
        ProvisionDataManager.setCompanionQuickCommandLastUpdateTime(100L);

        assertEquals(0L, fetchTimeAfterSyncRequest());
    }

    @Test
    public void aNewerCompanionListIsFetched() {
        // 200 is later than the last sync time of 100, so a fetch is recorded.
        ProvisionDataManager.setCompanionQuickCommandLastUpdateTime(200L);

        assertNotEquals(0L, fetchTimeAfterSyncRequest());
    }
}
