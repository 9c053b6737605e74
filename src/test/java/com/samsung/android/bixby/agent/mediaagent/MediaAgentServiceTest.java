/*
 * Drives MediaAgentService.connectToMediaApp for a package with nothing installed behind it and
 * checks two things: the service's foreground lifecycle, and the answer its result callback
 * receives.
 */
package com.samsung.android.bixby.agent.mediaagent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import com.samsung.android.bixby.agent.common.ContextHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MediaAgentServiceTest {

    @Test
    public void drivingAMediaAppRunsInTheForegroundUntilStopped() {
        ContextHolder.setContext(RuntimeEnvironment.getApplication());
        MediaAgentService service = Robolectric.buildService(MediaAgentService.class).create().get();

        service.connectToMediaApp(service, "com.example.music", "PlayMusic", new HashMap<>(), new Bundle(), result -> { });
        // Connecting alone, before the looper runs, already puts the service in the foreground
        // under notification id 2.
        assertEquals(2, shadowOf(service).getLastForegroundNotificationId());

        service.stop();
        // stop ends the service through stopSelf.
        assertTrue(shadowOf(service).isStoppedBySelf());
        // Still bound, so the service lives on: it must leave the foreground and its notification go.
        assertTrue(shadowOf(service).isForegroundStopped());
    }

    @Test
    public void aMediaAppWithNoBrowserServiceIsAnsweredWithNoResult() {
        ContextHolder.setContext(RuntimeEnvironment.getApplication());
        MediaAgentService service = Robolectric.buildService(MediaAgentService.class).create().get();
        List<String> results = new ArrayList<>();

        // The callback collects its answers into a list, so both their number and their values can
        // be checked.
        service.connectToMediaApp(service, "com.example.music", "PlayMusic", new HashMap<>(), new Bundle(), results::add);
        shadowOf(Looper.getMainLooper()).idle();

        // Once the main looper has run, the callback has been called exactly once, with null.
        assertEquals(Collections.singletonList(null), results);
    }
}
