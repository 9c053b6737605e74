/*
 * Sends shuffle, repeat and load commands to MediaCommandService and checks their effect through
 * the shuffle and repeat modes that PlayInfoCache stores. Each test creates a
 * BixbyAudioPlayerService and routes binds for it to that instance's binder, so the command
 * service reaches a real player. send builds a fresh MediaCommandService for every command, with
 * the raw JSON command as an extra. It then idles the main looper so that the binding and its work
 * finish before the next command.
 */
package com.samsung.android.bixby.agent.mediaagent.smartthings.plugin.command;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.agent.mediaagent.reporting.BixbyAudioPlayerService;
import com.samsung.android.bixby.agent.mediaagent.streaming.PlayInfoCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MediaCommandServiceTest {

    /**
     * Makes value the only argument's value; for example, enabled becomes
     * {"arguments":[{"value":"enabled"}]}.
     */
    private static void command(Application app, String id, String value) {
        send(id, "{\"arguments\":[{\"value\":\"" + value + "\"}]}");
    }

    private static void send(String id, String rawCommand) {
        Robolectric.buildService(MediaCommandService.class, new Intent("com.samsung.android.bixby.media.action.REQUEST_MEDIA_COMMAND")
                .putExtra("commandId", id).putExtra("commandUuid", "media-1")
                .putExtra("rawCommand", rawCommand)).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void shuffleAndRepeatCommandsReachThePlayerThroughItsBinding() {
        Application app = RuntimeEnvironment.getApplication();
        ContextHolder.setContext(app);
        BixbyAudioPlayerService player = Robolectric.buildService(BixbyAudioPlayerService.class).create().get();
        Intent bind = new Intent(app, BixbyAudioPlayerService.class);
        // Only binds whose intent matches this one receive the player's binder.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind,
                new ComponentName(app, BixbyAudioPlayerService.class), player.onBind(bind));

        command(app, "setPlaybackShuffle", "enabled");
        command(app, "setPlaybackRepeatMode", "one");
        // A mode the command does not know is dropped before the player is bound.
        command(app, "setPlaybackRepeatMode", "sometimes");

        // The argument values enabled and one are stored as ON and ONE, and the unknown value
        // sometimes leaves ONE in place.
        assertEquals("ON", PlayInfoCache.getShuffleMode(app));
        assertEquals("ONE", PlayInfoCache.getRepeatMode(app));
    }

    @Test
    public void aLoadCommandWithNoArgumentsIsDroppedAndLaterCommandsStillRun() {
        Application app = RuntimeEnvironment.getApplication();
        ContextHolder.setContext(app);
        BixbyAudioPlayerService player = Robolectric.buildService(BixbyAudioPlayerService.class).create().get();
        Intent bind = new Intent(app, BixbyAudioPlayerService.class);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind,
                new ComponentName(app, BixbyAudioPlayerService.class), player.onBind(bind));

        // load arrives with an empty arguments array; the shuffle that follows shows the service
        // still handles commands after it.
        send("load", "{\"arguments\":[]}");
        command(app, "setPlaybackShuffle", "enabled");

        assertEquals("ON", PlayInfoCache.getShuffleMode(app));
    }
}
