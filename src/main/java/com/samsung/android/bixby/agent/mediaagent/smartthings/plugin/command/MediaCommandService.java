/*
 * Runs the forwarded media commands against BixbyAudioPlayerService. onStartCommand maps each
 * command id to a handler. Handlers that take arguments read the "value" of the first argument,
 * translate it and pass a lambda to consumeService. consumeService binds the player service, sets
 * its capsule id to the command uuid, runs the lambda and unbinds. Transport commands become audio
 * action intents handed straight to the bound service's onStartCommand, and play, next and
 * previous first call MirroringPlayer.restoreMuteIfNeeded.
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
import com.samsung.android.bixby.agent.mediaagent.reporting.BixbyAudioPlayerService;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

public class MediaCommandService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogModule.MediaAgent.info("MediaCommandService", "onStartCommand()");
        if (intent == null || !"com.samsung.android.bixby.media.action.REQUEST_MEDIA_COMMAND".equals(intent.getAction())) {
            return super.onStartCommand(intent, flags, startId);
        }
        CommandRequest commandRequest = new CommandRequest(intent);
        String uuid = commandRequest.getCommandUuid();

        switch (commandRequest.getCommandId()) {
            // "stop" shares the pause handler, so it also sends ACTION_PAUSE.
            case "pause":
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
            // Ids with no case here, such as the volume and mute commands CommandService forwards
            // when its headless flag is off, are only logged.
            default:
                LogModule.MediaAgent.info("MediaCommandService", "not handled : " + commandRequest.getCommandId());
        }
        return START_NOT_STICKY;
    }

    private void loadMedia(String uuid, JsonArray arguments) {
        LogModule.MediaAgent.info("MediaCommandService", "load()");
        if (arguments.size() == 0) {
            LogModule.MediaAgent.info("MediaCommandService", "invalid size");
            return;
        }
        JsonElement argument = arguments.get(0);
        int value;
        try {
            // NullPointerException is caught as well, which covers a first argument with no
            // "value" key. For example, {"value":"20"} sends paging attribute 20, and "abc" is
            // logged and ignored.
            value = Integer.parseInt(argument.getAsJsonObject().get("value").getAsString());
        } catch (NumberFormatException | NullPointerException e) {
            LogModule.MediaAgent.errorWithThrowable("MediaCommandService", "error", e);
            return;
        }
        consumeService(uuid, bixby -> bixby.sendPagingAttributes(value));
    }

    // Binds to the player service, runs the action once connected and unbinds again.
    private void consumeService(String uuid, Consumer<BixbyAudioPlayerService> consumer) {
        LogModule.MediaAgent.info("MediaCommandService", "consumeService()");
        // The binding is made on the application context, so the connection belongs to the
        // application and not to this service instance.
        Context applicationContext = getApplicationContext();
        applicationContext.bindService(new Intent(applicationContext, BixbyAudioPlayerService.class), new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
                LogModule.MediaAgent.info("MediaCommandService", "onServiceConnected()");
                // Casting to LocalBinder only works when the player service runs in this process
                // and returns that binder type.
                BixbyAudioPlayerService bixby = ((BixbyAudioPlayerService.LocalBinder) iBinder).getService();
                // The capsule id is set before the consumer runs, so the action sees this
                // command's uuid. setUp passes null here.
                bixby.setCapsuleId(uuid);
                consumer.accept(bixby);
                // Unbinding happens right after the consumer returns, so the action must do its
                // work synchronously. Under Android's rules, a service that is only bound is
                // destroyed once its last client unbinds.
                getApplicationContext().unbindService(this);
            }

            @Override
            public void onServiceDisconnected(ComponentName componentName) {
                LogModule.MediaAgent.info("MediaCommandService", "onServiceDisconnected()");
            }
        }, Context.BIND_AUTO_CREATE);
    }


    private void playNext(String uuid) {
        LogModule.MediaAgent.info("MediaCommandService", "next()");
        MirroringPlayer.getInstance().restoreMuteIfNeeded();
        consumeService(uuid, bbas -> {
            Intent intent = new Intent("com.samsung.audio.ACTION_NEXT");
            // The action intent is delivered as a direct method call on the bound instance, with
            // flags and startId both 0, and not through the system.
            bbas.onStartCommand(intent, 0, 0);
        });
    }

    private void pausePlayback(String uuid) {
        LogModule.MediaAgent.info("MediaCommandService", "pause()");
        consumeService(uuid, bbas -> {
            Intent intent = new Intent("com.samsung.audio.ACTION_PAUSE");
            bbas.onStartCommand(intent, 0, 0);
        });
    }

    private void startPlayback(String uuid) {
        LogModule.MediaAgent.info("MediaCommandService", "play()");
        MirroringPlayer.getInstance().restoreMuteIfNeeded();
        consumeService(uuid, bbas -> {
            Intent intent = new Intent("com.samsung.audio.ACTION_PLAY");
            bbas.onStartCommand(intent, 0, 0);
        });
    }

    private void playPreset(String uuid, JsonArray arguments) {
        LogModule.MediaAgent.info("MediaCommandService", "playPreset()");
        if (arguments.size() == 0) {
            LogModule.MediaAgent.info("MediaCommandService", "invalid size");
            return;
        }
        JsonElement argument = arguments.get(0);
        String value = argument.getAsJsonObject().get("value").getAsString();
        // A raw map is built with the single key "trackID" holding the first argument's value
        // string.
        Map params = new HashMap();
        params.put("trackID", value);
        consumeService(uuid, bbas -> bbas.playPreset(params));
    }

    private void playPrevious(String uuid) {
        LogModule.MediaAgent.info("MediaCommandService", "prev()");
        MirroringPlayer.getInstance().restoreMuteIfNeeded();
        consumeService(uuid, bbas -> {
            Intent intent = new Intent("com.samsung.audio.ACTION_PREV");
            bbas.onStartCommand(intent, 0, 0);
        });
    }

    private void setRepeatMode(String uuid, JsonArray arguments) {
        LogModule.MediaAgent.info("MediaCommandService", "repeat()");
        if (arguments.size() == 0) {
            LogModule.MediaAgent.info("MediaCommandService", "invalid size");
            return;
        }
        JsonElement argument = arguments.get(0);
        String repeatMode = argument.getAsJsonObject().get("value").getAsString();
        String value = null;
        // Lowercase "all", "off" and "one" map to "ALL", "OFF" and "ONE". Any other value leaves
        // value null, and nothing is sent.
        if ("all".equals(repeatMode)) {
            value = "ALL";
        } else if ("off".equals(repeatMode)) {
            value = "OFF";
        } else if ("one".equals(repeatMode)) {
            value = "ONE";
        }
        if (value == null) {
            LogModule.MediaAgent.info("MediaCommandService", "value is null");
            return;
        }
        // value is reassigned above, so it is not effectively final; the copy lets the lambda
        // capture it.
        String finalValue = value;
        consumeService(uuid, bbas -> bbas.setRepeatMode(finalValue));
    }

    private void setUp() {
        LogModule.MediaAgent.info("MediaCommandService", "setUp()");
        // No uuid is available for setUp, so the capsule id is set to null before
        // BixbyAudioPlayerService.setUp runs.
        consumeService(null, BixbyAudioPlayerService::setUp);
    }

    private void setShuffle(String uuid, JsonArray arguments) {
        LogModule.MediaAgent.info("MediaCommandService", "shuffle()");
        if (arguments.size() == 0) {
            LogModule.MediaAgent.info("MediaCommandService", "invalid size");
            return;
        }
        JsonElement argument = arguments.get(0);
        String shuffleMode = argument.getAsJsonObject().get("value").getAsString();
        Boolean value = null;
        // "enabled" maps to true and "disabled" to false. Any other value is logged, and no
        // shuffle change is sent.
        if ("enabled".equals(shuffleMode)) {
            value = true;
        } else if ("disabled".equals(shuffleMode)) {
            value = false;
        }
        if (value == null) {
            LogModule.MediaAgent.info("MediaCommandService", "value is null");
            return;
        }
        Boolean finalValue = value;
        consumeService(uuid, bbas -> bbas.setShuffle(finalValue));
    }
}
