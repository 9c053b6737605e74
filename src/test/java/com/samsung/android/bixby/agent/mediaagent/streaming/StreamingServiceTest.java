package com.samsung.android.bixby.agent.mediaagent.streaming;

import static org.junit.Assert.assertNotNull;

import com.samsung.android.bixby.agent.common.ContextHolder;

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
}
