/*
 * Handles the same command ids as MediaCommandService but drives StreamingService. Play, pause or
 * stop, next and previous are built by createIntent with the uuid as an extra and sent as
 * started-service intents by forwardToService. Load, preset, repeat, shuffle and setUp go through
 * consumeService, which binds StreamingService, sets its uuid, runs the action and unbinds.
 * Preset, repeat and shuffle are all calls to StreamingService.execute, each with a named action
 * and a params map. Play, next, previous and preset first call
 * MirroringPlayer.restoreMuteIfNeeded, while pause, stop and setUp do not.
 */
package com.samsung.android.bixby.agent.mediaagent.smartthings.plugin.command;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.mediaagent.player.mirroring.MirroringPlayer;
import com.samsung.android.bixby.agent.mediaagent.commandparse.CommandRequest;
import com.samsung.android.bixby.agent.mediaagent.streaming.StreamingService;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

public class MusicCommandService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogModule.MediaAgent.info("MusicCommandService", "onStartCommand()");
        if (intent == null || !"com.samsung.android.bixby.media.action.REQUEST_MEDIA_COMMAND".equals(intent.getAction())) {
            return super.onStartCommand(intent, flags, startId);
        }
        CommandRequest commandRequest = new CommandRequest(intent);
        String uuid = commandRequest.getCommandUuid();
        switch (commandRequest.getCommandId()) {
            case "pause":
            // "stop" shares the pause handler and sends ACTION_PAUSE.
            case "stop":
                pausePlayback(uuid);
                break;
            case "play":
                startPlayback(uuid);
                break;
            case "nextTrack":
                playNext(uuid);
                break;
            case "previousTrack":
                playPrevious(uuid);
                break;
            case "setPlaybackRepeatMode":
                setRepeatMode(uuid, commandRequest.getArguments());
                break;
            case "setPlaybackShuffle":
                setShuffle(uuid, commandRequest.getArguments());
                break;
            case "playPreset":
                playPreset(uuid, commandRequest.getArguments());
                break;
            case "load":
                loadMedia(uuid, commandRequest.getArguments());
                break;
            case "setUp":
                setUp();
                break;
            default:
                // Unknown ids, such as forwarded volume or mute commands, are only logged.
                LogModule.MediaAgent.info("MusicCommandService", "not handled : " + commandRequest.getCommandId());
        }
        return START_NOT_STICKY;
    }

    // Binds to the streaming service, runs the action once connected and unbinds again.
    private void consumeService(String uuid, Consumer<StreamingService> consumer) {
        LogModule.MediaAgent.info("MusicCommandService", "consumeService()");
        Context context = getApplicationContext();
        // The connection is made on the application context and removed in onServiceConnected once
        // the action has run.
        context.bindService(new Intent(context, StreamingService.class), new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
                LogModule.MediaAgent.info("MusicCommandService", "onServiceConnected()");
                StreamingService service = ((StreamingService.LocalBinder) iBinder).getService();
                // The uuid is set before the consumer runs; setUp passes null.
                service.setUuid(uuid);
                consumer.accept(service);
                // Unbinding right after the consumer means the action must finish synchronously. A
                // service that is only bound is destroyed when its last client unbinds.
                getApplicationContext().unbindService(this);
            }

            @Override
            public void onServiceDisconnected(ComponentName componentName) {
                LogModule.MediaAgent.info("MusicCommandService", "onServiceDisconnected()");
            }
        }, Context.BIND_AUTO_CREATE);
    }

    /**
     * The intent holds only an action and a "uuid" extra and names no component; forwardToService
     * adds the StreamingService target.
     */
    private Intent createIntent(String action, String uuid) {
        Intent intent = new Intent(action);
        intent.putExtra("uuid", uuid);
        return intent;
    }

    private void loadMedia(String uuid, JsonArray arguments) {
        LogModule.MediaAgent.info("MusicCommandService", "load()");
        if (arguments.size() == 0) {
            LogModule.MediaAgent.info("MusicCommandService", "invalid size");
            return;
        }
        JsonElement argument = arguments.get(0);
        int value;
        try {
            // NullPointerException is caught too, which covers a first argument with no "value"
            // key. For example, {"value":"3"} publishes paging attribute 3.
            value = Integer.parseInt(argument.getAsJsonObject().get("value").getAsString());
        } catch (NumberFormatException | NullPointerException e) {
            LogModule.MediaAgent.errorWithThrowable("MusicCommandService", "error", e);
            return;
        }
        consumeService(uuid, streamingService -> streamingService.publishPagingAttribute(value));
    }


    private void playNext(String uuid) {
        LogModule.MediaAgent.info("MusicCommandService", "next()");
        // Mute is restored before the track change, which pause does not do.
        MirroringPlayer.getInstance().restoreMuteIfNeeded();
        Intent intent = createIntent("com.samsung.audio.ACTION_NEXT", uuid);
        forwardToService(intent);
    }

    private void pausePlayback(String uuid) {
        LogModule.MediaAgent.info("MusicCommandService", "pause()");
        Intent intent = createIntent("com.samsung.audio.ACTION_PAUSE", uuid);
        forwardToService(intent);
    }

    private void startPlayback(String uuid) {
        LogModule.MediaAgent.info("MusicCommandService", "play()");
        MirroringPlayer.getInstance().restoreMuteIfNeeded();
        Intent intent = createIntent("com.samsung.audio.ACTION_PLAY", uuid);
        forwardToService(intent);
    }

    private void playPreset(String uuid, JsonArray arguments) {
        LogModule.MediaAgent.info("MusicCommandService", "playPreset()");
        if (arguments.size() == 0) {
            LogModule.MediaAgent.info("MusicCommandService", "invalid size");
            return;
        }
        JsonElement argument = arguments.get(0);
        String value = argument.getAsJsonObject().get("value").getAsString();
        Map params = new HashMap();
        params.put("trackID", value);
        MirroringPlayer.getInstance().restoreMuteIfNeeded();
        // Calls execute with action "PlayPreset" and params {"trackID": value}. The other
        // arguments are passed as given, an empty string and nulls.
        consumeService(uuid, bbas -> bbas.execute("", "PlayPreset", null, null, params, null));
    }

    private void playPrevious(String uuid) {
        LogModule.MediaAgent.info("MusicCommandService", "prev()");
        MirroringPlayer.getInstance().restoreMuteIfNeeded();
        Intent intent = createIntent("com.samsung.audio.ACTION_PREV", uuid);
        forwardToService(intent);
    }

    private void setRepeatMode(String uuid, JsonArray arguments) {
        LogModule.MediaAgent.info("MusicCommandService", "repeat()");
        if (arguments.size() == 0) {
            LogModule.MediaAgent.info("MusicCommandService", "invalid size");
            return;
        }
        JsonElement argument = arguments.get(0);
        String value = argument.getAsJsonObject().get("value").getAsString();
        String repeatMode = null;
        // Lowercase "all", "off" and "one" map to "ALL", "OFF" and "ONE". Any other value is
        // logged and dropped.
        if ("all".equals(value)) {
            repeatMode = "ALL";
        } else if ("off".equals(value)) {
            repeatMode = "OFF";
        } else if ("one".equals(value)) {
            repeatMode = "ONE";
        }
        if (repeatMode == null) {
            LogModule.MediaAgent.info("MusicCommandService", "value is null");
            return;
        }
        Map params = new HashMap();
        params.put("repeatMode", repeatMode);
        // The mode goes under the "repeatMode" key of an execute call with action "Repeat".
        consumeService(uuid, bbas -> bbas.execute("", "Repeat", null, null, params, null));
    }

    private void forwardToService(Intent intent) {
        Context context = getApplicationContext();
        // Builds an explicit intent for StreamingService with the same action and extras,
        // including "uuid". startService delivers it to StreamingService.onStartCommand without
        // binding. getExtras is never null here because createIntent always adds "uuid".
        Intent serviceIntent = new Intent(context, StreamingService.class);
        serviceIntent.setAction(intent.getAction());
        serviceIntent.putExtras(intent.getExtras());
        context.startService(serviceIntent);
    }

    private void setUp() {
        LogModule.MediaAgent.info("MusicCommandService", "setUp()");
        // setUp has no uuid, so the uuid is set to null before StreamingService.restoreSession
        // runs.
        consumeService(null, StreamingService::restoreSession);
    }

    private void setShuffle(String uuid, JsonArray arguments) {
        LogModule.MediaAgent.info("MusicCommandService", "shuffle()");
        if (arguments.size() == 0) {
            LogModule.MediaAgent.info("MusicCommandService", "invalid size");
            return;
        }
        JsonElement argument = arguments.get(0);
        String shuffleProp = argument.getAsJsonObject().get("value").getAsString();
        Boolean shuffle = null;
        if ("enabled".equals(shuffleProp)) {
            shuffle = true;
        } else if ("disabled".equals(shuffleProp)) {
            shuffle = false;
        }
        if (shuffle == null) {
            LogModule.MediaAgent.info("MusicCommandService", "value is null");
            return;
        }
        Map params = new HashMap();
        // true becomes "ON" and false becomes "OFF" under "onOff", sent with action "Shuffle".
        params.put("onOff", shuffle ? "ON" : "OFF");
        consumeService(uuid, streamingService -> streamingService.execute("", "Shuffle", null, null, params, null));
    }
}
