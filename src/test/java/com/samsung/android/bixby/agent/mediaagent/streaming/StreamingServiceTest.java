/*
 * Calls StreamingService's execute directly with a command name and its arguments, then reads what
 * the service stores in PlayInfoCache or hands to the result callback. A separate test checks that
 * the service has a media session token right after create.
 */
package com.samsung.android.bixby.agent.mediaagent.streaming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;

import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.agent.mediaagent.streaming.playback.StreamingResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StreamingServiceTest {

    @Test
    public void theStreamingPlayerOffersItsMediaSessionToMediaBrowsers() {
        ContextHolder.setContext(RuntimeEnvironment.getApplication());

        StreamingService service = Robolectric.buildService(StreamingService.class).create().get();

        assertNotNull(service.getSessionToken());
    }

    @Test
    public void aRepeatModeItDoesNotKnowIsStoredAsTheOffItApplies() {
        Application app = RuntimeEnvironment.getApplication();
        ContextHolder.setContext(app);
        StreamingService service = Robolectric.buildService(StreamingService.class).create().get();

        // A mode the service knows, ONE, is stored as given.
        service.execute("", "Repeat", null, null, Collections.singletonMap("repeatMode", "ONE"), null);
        assertEquals("ONE", PlayInfoCache.getRepeatMode(app));
        // An unknown mode is stored as OFF and does not keep the previous ONE.
        service.execute("", "Repeat", null, null, Collections.singletonMap("repeatMode", "SOMETIMES"), null);
        assertEquals("OFF", PlayInfoCache.getRepeatMode(app));
    }

    @Test
    public void aPresetWithNoProviderToRestoreAnswersNotSupported() {
        ContextHolder.setContext(RuntimeEnvironment.getApplication());
        StreamingService service = Robolectric.buildService(StreamingService.class).create().get();
        List<String> results = new ArrayList<>();

        // trackID names the preset; with no provider to restore it from, the callback receives a
        // failure.
        service.execute("", "PlayPreset", null, null, Collections.singletonMap("trackID", "track-7"), results::add);

        // The expected value is the JSON form of a NOT_SUPPORTED_FORMAT failure, compared as a
        // string, and the list's single entry shows that the callback ran exactly once.
        assertEquals(Collections.singletonList(StreamingResult.failure("NOT_SUPPORTED_FORMAT").toJson()), results);
    }
}
