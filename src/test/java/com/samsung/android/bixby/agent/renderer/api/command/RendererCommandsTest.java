/*
 * Pins the exact script that two renderer commands produce. Each script is a window.postMessage of
 * a method name and an args array, posted to the page's own origin.
 */
package com.samsung.android.bixby.agent.renderer.api.command;

import static org.junit.Assert.assertEquals;

import com.samsung.android.bixby.agent.tts.TtsPlaybackState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** What the renderer page is told, as the script its web view runs. */
@RunWith(RobolectricTestRunner.class)
public class RendererCommandsTest {

    @Test
    public void aRequestedSpeechIsReportedAsPlayingBehindAKeptNullArgument() {
        // PLAY_REQUESTED is reported as PLAYING, and the first argument stays in the array as null
        // instead of being dropped.
        assertEquals("window.postMessage({\"method\":\"onPagePatch\",\"args\":[null,{\"type\":\"DialogSpeechState\","
                        + "\"playbackState\":\"PLAYING\",\"requestId\":\"r1\"}]}, window.location.origin);",
                new TtsPlaybackStateUpdateCommand("r1", TtsPlaybackState.PLAY_REQUESTED).getScript());
    }

    @Test
    public void paddingLeavesOutAnUnknownBottom() {
        // With a null bottom, only the top key is written, with the value 0px.
        assertEquals("window.postMessage({\"method\":\"setPadding\",\"args\":[{\"top\":\"0px\"}]}, window.location.origin);",
                new PaddingCommand(null).getScript());
    }
}
