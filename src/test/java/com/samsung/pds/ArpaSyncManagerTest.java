/*
 * Steps ArpaSyncManager.getSyncStatus through its states by setting the requested and synced tags
 * as millisecond times and passing the current time explicitly.
 */
package com.samsung.pds;

import static org.junit.Assert.assertEquals;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ArpaSyncManagerTest {

    @Test
    public void syncStatusFollowsTheRequestedAndSyncedTags() {
        ArpaSyncManager manager = new ArpaSyncManager(RuntimeEnvironment.getApplication(), Locale.US);
        long now = 1_000_000_000L;
        long tenMinutes = TimeUnit.MINUTES.toMillis(10);

        // With no request set, the status is 0.
        assertEquals("nothing requested", 0, manager.getSyncStatus(now));
        manager.setSyncedTag(now - 5000);
        manager.setRequestedTag(now - 1000);
        assertEquals("a newer request waits", 1, manager.getSyncStatus(now));
        // The request was made at now − 1000, and one millisecond past ten minutes after it the
        // status becomes 2.
        assertEquals("a request older than ten minutes has timed out", 2, manager.getSyncStatus(now - 1000 + tenMinutes + 1));
        manager.setSyncedTag(now);
        assertEquals("the request is older than what was synced", -1, manager.getSyncStatus(now));
        manager.setSyncedTag(now - 1000);
        assertEquals("the requested tag is synced", 0, manager.getSyncStatus(now));
    }
}
