/*
 * Receives intents with the REQUEST_MEDIA_COMMAND action and either runs volume, mute and reset
 * commands itself or passes the intent on to a player-specific service. onStartCommand builds a
 * CommandRequest and asks handleCommand whether the command was consumed. If it was not, all
 * extras are forwarded to MusicCommandService or MediaCommandService, chosen by
 * AttributeStore.isLastUsed. Local volume and mute commands go through the MirroringPlayer
 * singleton, and the context and media id are set on it before every operation so it acts on this
 * command's uuid.
 */
package com.samsung.android.bixby.agent.mediaagent.smartthings.plugin.command;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.device.FeatureFlag;
import com.samsung.android.bixby.agent.common.util.LaunchUtils;
import com.samsung.android.bixby.agent.mediaagent.player.mirroring.MirroringPlayer;
import com.samsung.android.bixby.agent.mediaagent.player.mirroring.attribute.AttributeStore;
import com.samsung.android.bixby.agent.mediaagent.player.mirroring.attribute.AttributeUpdater;
import com.samsung.android.bixby.agent.mediaagent.commandparse.CommandRequest;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

public class CommandService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * direction is +1 for volumeUp and -1 for volumeDown, as passed by handleCommand.
     */
    private void adjustVolume(String uuid, int direction) {
        LogModule.MediaAgent.info("CommandService", "adjustVolume()");
        MirroringPlayer.getInstance().setContext(this);
        MirroringPlayer.getInstance().setMediaId(uuid);
        MirroringPlayer.getInstance().adjustVolume(direction);
    }

    private void reset() {
        LogModule.MediaAgent.info("CommandService", "reset()");
        // Replaces the published track data with an empty track built by AttributeUpdater.
        AttributeUpdater.updateOne(this, AttributeUpdater.createEmptyTrackData());
    }

    // Returns true when the command needs no forwarding to a player command service.
    private boolean handleCommand(CommandRequest commandRequest) {
        // With the headless flag off, nothing is run here and every command is forwarded.
        if (!FeatureFlag.IS_HEADLESS_HC.isEnabled()) {
            return false;
        }
        String uuid = commandRequest.getCommandUuid();
        JsonArray arguments = commandRequest.getArguments();
        // The string switch needs a non-null commandId; a null one throws NullPointerException.
        switch (commandRequest.getCommandId()) {
            case "reset":
                reset();
                break;
            case "setVolume":
                handleSetVolume(uuid, arguments);
                break;
            case "setMute":
                handleSetMute(uuid, arguments);
                break;
            case "volumeUp":
                adjustVolume(uuid, 1);
                break;
            case "volumeDown":
                adjustVolume(uuid, -1);
                break;
            case "mute":
                applyMute(uuid, true);
                break;
            case "unmute":
                applyMute(uuid, false);
                break;
            // Unknown ids, including "setUp", return false and are forwarded by onStartCommand.
            default:
                return false;
        }
        return true;
    }


    private void handleSetMute(String uuid, JsonArray arguments) {
        LogModule.MediaAgent.info("CommandService", "setMute()");
        if (arguments.size() == 0) {
            LogModule.MediaAgent.info("CommandService", "invalid size");
            return;
        }
        JsonElement argument = arguments.get(0);
        // The first argument must be a JSON object with a "value" string. Only "muted" and
        // "unmuted" map to a Boolean; any other value leaves it null, and the command is logged
        // and dropped.
        String value = argument.getAsJsonObject().get("value").getAsString();
        LogModule.MediaAgent.info("CommandService", "value : " + value);
        Boolean muted = null;
        if ("muted".equals(value)) {
            muted = true;
        } else if ("unmuted".equals(value)) {
            muted = false;
        }
        if (muted == null) {
            LogModule.MediaAgent.info("CommandService", "invalid value");
            return;
        }
        applyMute(uuid, muted);
    }

    private void applyMute(String uuid, boolean mute) {
        LogModule.MediaAgent.info("CommandService", "setMute() : " + mute);
        MirroringPlayer.getInstance().setContext(this);
        MirroringPlayer.getInstance().setMediaId(uuid);
        // The volume argument is passed as null, so only the mute flag is given.
        MirroringPlayer.getInstance().updateMuteAndVolume(mute, null);
    }

    private void handleSetVolume(String uuid, JsonArray arguments) {
        LogModule.MediaAgent.info("CommandService", "setVolume()");
        if (arguments.size() == 0) {
            LogModule.MediaAgent.info("CommandService", "invalid size");
            return;
        }
        JsonElement argument = arguments.get(0);
        int value;
        try {
            // A non-numeric value such as "loud" raises NumberFormatException, which is logged,
            // and no volume is set.
            value = Integer.parseInt(argument.getAsJsonObject().get("value").getAsString());
        } catch (NumberFormatException e) {
            LogModule.MediaAgent.errorWithThrowable("CommandService", "error", e);
            return;
        }
        LogModule.MediaAgent.info("CommandService", "value : " + value);
        MirroringPlayer.getInstance().setContext(this);
        MirroringPlayer.getInstance().setMediaId(uuid);
        // The value is scaled by 1/100, so "35" becomes 0.35f and "100" becomes 1.0f. The mute
        // argument is null here.
        MirroringPlayer.getInstance().updateMuteAndVolume(null, value / 100f);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogModule.MediaAgent.info("CommandService", "onStartCommand()");
        // Intents that are null or carry another action get the default Service handling, and
        // nothing is parsed.
        if (intent == null || !"com.samsung.android.bixby.media.action.REQUEST_MEDIA_COMMAND".equals(intent.getAction())) {
            return super.onStartCommand(intent, flags, startId);
        }
        CommandRequest commandRequest = new CommandRequest(intent);

        if (handleCommand(commandRequest)) {
            // START_NOT_STICKY means the system does not recreate the service with a null intent
            // after killing it.
            return Service.START_NOT_STICKY;
        }

        // handleCommand returns false for "setUp", so the player gets this context here and the
        // command is still forwarded below.
        if ("setUp".equals(commandRequest.getCommandId())) {
            MirroringPlayer.getInstance().setContext(this);
        }

        // MusicCommandService is the target when isLastUsed is true, otherwise
        // MediaCommandService. The action is set again and all original extras are copied, so the
        // target rebuilds the same CommandRequest.
        boolean isLastSongMusic = AttributeStore.isLastUsed(this);
        Intent specificIntent = new Intent(this, isLastSongMusic ? MusicCommandService.class : MediaCommandService.class);
        specificIntent.setAction("com.samsung.android.bixby.media.action.REQUEST_MEDIA_COMMAND");
        specificIntent.putExtras(intent.getExtras());
        LaunchUtils.startServiceSafely(this, specificIntent);
        return START_NOT_STICKY;
    }
}
