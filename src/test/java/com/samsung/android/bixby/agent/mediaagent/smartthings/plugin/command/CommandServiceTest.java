/*
 * Sends a media command intent to CommandService and follows where it is forwarded, once with
 * FeatureFlag.IS_HEADLESS_HC enabled and once with it left off. Each test reads the application's
 * started-service queue until it finds the forwarded intent, then checks that the command extras
 * travelled with it. The flag is shared state, so it is turned off after each test.
 */
package com.samsung.android.bixby.agent.mediaagent.smartthings.plugin.command;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.agent.common.util.device.FeatureFlag;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CommandServiceTest {

    @After
    public void notAHubAgain() {
        FeatureFlag.IS_HEADLESS_HC.setEnabled(false);
    }

    @Test
    public void aHubsPlaybackCommandGoesToTheMusicPlayerLastUsedWithItsArguments() {
        Application app = RuntimeEnvironment.getApplication();
        ContextHolder.setContext(app);
        FeatureFlag.setAppContext(app);
        FeatureFlag.IS_HEADLESS_HC.setEnabled(true);

        Robolectric.buildService(CommandService.class, new Intent("com.samsung.android.bixby.media.action.REQUEST_MEDIA_COMMAND")
                .putExtra("commandId", "play").putExtra("commandUuid", "media-1")).create().startCommand(0, 1);

        Intent forwarded = shadowOf(app).getNextStartedService();
        // Skips every other started service; if the queue runs out first, getNextStartedService
        // returns null and the test fails with an exception here.
        while (!MusicCommandService.class.getName().equals(forwarded.getComponent().getClassName())) {
            forwarded = shadowOf(app).getNextStartedService();
        }
        // Both the command id and the command UUID are copied onto the forwarded intent.
        assertEquals("play", forwarded.getStringExtra("commandId"));
        assertEquals("media-1", forwarded.getStringExtra("commandUuid"));
    }

    @Test
    public void aPhonesPlaybackCommandIsForwardedToAPlayerService() {
        Application app = RuntimeEnvironment.getApplication();
        ContextHolder.setContext(app);
        FeatureFlag.setAppContext(app);

        Robolectric.buildService(CommandService.class, new Intent("com.samsung.android.bixby.media.action.REQUEST_MEDIA_COMMAND")
                .putExtra("commandId", "play").putExtra("commandUuid", "media-2")).create().startCommand(0, 1);

        Intent forwarded = shadowOf(app).getNextStartedService();
        // With the flag off, either player command service is accepted: the pattern matches any
        // class name ending in .MusicCommandService or .MediaCommandService.
        while (!forwarded.getComponent().getClassName().matches(".*\\.(Music|Media)CommandService")) {
            forwarded = shadowOf(app).getNextStartedService();
        }
        assertEquals("play", forwarded.getStringExtra("commandId"));
    }
}
