/*
 * Checks how MusicCommandService handles two commands. stop is forwarded to StreamingService as a
 * pause for the command's UUID, and for load with an argument that lacks a value, the start result
 * is read directly.
 */
package com.samsung.android.bixby.agent.mediaagent.smartthings.plugin.command;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.Intent;

import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.agent.mediaagent.streaming.StreamingService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MusicCommandServiceTest {

    @Test
    public void aStopCommandPausesTheStreamingPlayerForThatMedia() {
        Application app = RuntimeEnvironment.getApplication();
        ContextHolder.setContext(app);

        Robolectric.buildService(MusicCommandService.class, new Intent("com.samsung.android.bixby.media.action.REQUEST_MEDIA_COMMAND")
                .putExtra("commandId", "stop").putExtra("commandUuid", "media-1")).create().startCommand(0, 1);

        Intent forwarded = shadowOf(app).getNextStartedService();
        // Skips every other started service; the forwarded intent carries the command as its
        // action and the UUID as its uuid extra.
        while (!StreamingService.class.getName().equals(forwarded.getComponent().getClassName())) {
            forwarded = shadowOf(app).getNextStartedService();
        }
        assertEquals("com.samsung.audio.ACTION_PAUSE", forwarded.getAction());
        assertEquals("media-1", forwarded.getStringExtra("uuid"));
    }

    @Test
    public void aLoadCommandWithoutAValueIsDroppedWithoutStoppingTheService() {
        Application app = RuntimeEnvironment.getApplication();
        ContextHolder.setContext(app);
        MusicCommandService service = Robolectric.buildService(MusicCommandService.class).create().get();

        // onStartCommand is called directly on a created service so that its return value can be
        // read.
        int result = service.onStartCommand(new Intent("com.samsung.android.bixby.media.action.REQUEST_MEDIA_COMMAND")
                .putExtra("commandId", "load").putExtra("commandUuid", "media-1")
                .putExtra("rawCommand", "{\"arguments\":[{}]}"), 0, 1);

        // The command is dropped and onStartCommand still returns START_NOT_STICKY, under which
        // the system does not recreate the service to redeliver the command.
        assertEquals(Service.START_NOT_STICKY, result);
    }
}
