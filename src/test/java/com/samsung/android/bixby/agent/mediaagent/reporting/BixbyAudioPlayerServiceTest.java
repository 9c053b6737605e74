package com.samsung.android.bixby.agent.mediaagent.reporting;

import static org.junit.Assert.assertNotNull;

import com.samsung.android.bixby.agent.common.ContextHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BixbyAudioPlayerServiceTest {

    @Test
    public void thePlayerOffersItsMediaSessionToMediaBrowsers() {
        ContextHolder.setContext(RuntimeEnvironment.getApplication());

        BixbyAudioPlayerService service = Robolectric.buildService(BixbyAudioPlayerService.class).create().get();

        assertNotNull(service.getSessionToken());
    }
}
