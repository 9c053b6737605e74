/*
 * Turns named media commands into calls on a MediaControllerCompat's transport controls, with
 * checks on parameters and playback state. registerHandlers fills the handlers map with one lambda
 * per command name, and each entry takes the controller and a map of string parameters. Many
 * commands first save the controller's current metadata and playback position into the static
 * MediaSessionState. Missing or bad parameters, or a player already in an error state, are
 * reported through setError, which logs and stores the code and message in MediaSessionState.
 * Subclasses supply onNoChange, called when the player is already in the requested state, and
 * notifyState, called after prepareFromUri.
 */
package com.samsung.android.bixby.agent.mediaagent.browser;

import android.net.Uri;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import com.samsung.android.bixby.agent.common.logging.LogModule;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

/**
 * The handlers map stays empty until registerHandlers runs, so a subclass must call it before any
 * command can be found.
 */
public abstract class MediaCommandExecutor {
    // Last requested modes, kept so later commands can compare against them.
    protected int shuffleMode = PlaybackStateCompat.SHUFFLE_MODE_NONE;
    /**
     * Both fields are set from the parsed request before comparing with the controller, so they
     * keep the last valid request even when onNoChange fires.
     */
    protected int repeatMode = PlaybackStateCompat.REPEAT_MODE_NONE;
    /**
     * Keyed by command name. HashMap.put replaces an existing key, so calling registerHandlers
     * twice rebinds the same names rather than adding duplicates.
     */
    protected HashMap<String, CommandHandler> handlers = new HashMap<>();

    /**
     * Handlers that need a parameter do not throw when it is absent; they report it with error
     * code -102 instead.
     */
    protected interface CommandHandler {
        void execute(MediaControllerCompat controller, Map<String, String> params);
    }

    /**
     * Parameters are ignored; the check on the current state happens in togglePause.
     */
    private void handlePause(MediaControllerCompat controller, Map params) {
        togglePause(controller);
    }

    private void handlePlay(MediaControllerCompat controller, Map params) {
        togglePlay(controller);
    }

    private void handleSkipToNext(MediaControllerCompat controller, Map params) {
        skipToNext(controller);
    }

    private void handleSkipToPrevious(MediaControllerCompat controller, Map params) {
        skipToPrevious(controller);
    }

    private void handleStop(MediaControllerCompat controller, Map params) {
        stopPlayback(controller);
    }

    /**
     * Every missing-parameter or unparseable-parameter error in this class uses code -102, with
     * only the message telling them apart.
     */
    private void setDefaultError(CharSequence msg) {
        setError(-102, msg);
    }

    /**
     * Static, so it can record an error without an executor instance. It always writes both the
     * code and the message, so a later error fully replaces an earlier one.
     */
    public static void setError(int code, CharSequence msg) {
        LogModule.MediaAgent.info("MediaBrowserExecutor", "setError code : " + code + " msg : " + msg);
        MediaSessionState.setErrorCode(code);
        MediaSessionState.setErrorMessage(msg);
    }

    /**
     * A null playback state counts as not paused, so pause is still sent. Only an existing state
     * equal to STATE_PAUSED leads to onNoChange instead.
     */
    private void togglePause(MediaControllerCompat controller) {
        if (controller.getPlaybackState() == null || controller.getPlaybackState().getState() != PlaybackStateCompat.STATE_PAUSED) {
            controller.getTransportControls().pause();
        } else {
            onNoChange();
        }
    }

    /**
     * Same pattern as togglePause: play is sent unless the state is already STATE_PLAYING, and a
     * null state counts as not playing.
     */
    private void togglePlay(MediaControllerCompat controller) {
        if (controller.getPlaybackState() == null || controller.getPlaybackState().getState() != PlaybackStateCompat.STATE_PLAYING) {
            controller.getTransportControls().play();
        } else {
            onNoChange();
        }
    }

    /**
     * The metadata and position are saved before the command, so the stored values describe what
     * was playing before the change. The position is -1 when the controller has no playback state.
     */
    private void handlePlayFromMediaId(MediaControllerCompat controller, Map<String, String> params) {
        MediaSessionState.setMetadata(controller.getMetadata());
        MediaSessionState.setPlaybackPosition(
                Optional.ofNullable(controller.getPlaybackState())
                        .map(PlaybackStateCompat::getPosition)
                        .orElse(-1L));
        String param = MediaBrowserUtils.getParam(params, "mediaId");
        if (param == null) {
            setDefaultError("param(s) missing");
        } else {
            controller.getTransportControls().playFromMediaId(param, null);
        }
    }

    private void handlePlayFromSearch(MediaControllerCompat controller, Map<String, String> params) {
        MediaSessionState.setMetadata(controller.getMetadata());
        MediaSessionState.setPlaybackPosition(
                Optional.ofNullable(controller.getPlaybackState())
                        .map(PlaybackStateCompat::getPosition)
                        .orElse(-1L));
        String param = MediaBrowserUtils.getParam(params, "query");
        if (param == null) {
            setDefaultError("param(s) missing");
        } else {
            controller.getTransportControls().playFromSearch(param, null);
        }
    }

    /**
     * If the player is already in STATE_ERROR, no snapshot is taken and no command is sent. The
     * player's own error code and message are copied through setError instead.
     */
    private void handlePlayFromUri(MediaControllerCompat controller, Map<String, String> params) {
        PlaybackStateCompat ps = controller.getPlaybackState();
        if (ps == null || ps.getState() != PlaybackStateCompat.STATE_ERROR) {
            MediaSessionState.setMetadata(controller.getMetadata());
            MediaSessionState.setPlaybackPosition(
                    Optional.ofNullable(ps)
                            .map(PlaybackStateCompat::getPosition)
                            .orElse(-1L));
            String param = MediaBrowserUtils.getParam(params, "uri");
            if (param == null) {
                setDefaultError("param(s) missing");
            } else {
                // Uri.parse does not validate the string, so a malformed uri is still passed to
                // the player.
                controller.getTransportControls().playFromUri(Uri.parse(param), null);
            }
        } else {
            setError(ps.getErrorCode(), ps.getErrorMessage());
        }
    }

    private void handlePrepareFromMediaId(MediaControllerCompat controller, Map<String, String> params) {
        String param = MediaBrowserUtils.getParam(params, "mediaId");
        if (param == null) {
            setDefaultError("param(s) missing");
        } else {
            controller.getTransportControls().prepareFromMediaId(param, null);
        }
    }

    private void handlePrepareFromSearch(MediaControllerCompat controller, Map<String, String> params) {
        String param = MediaBrowserUtils.getParam(params, "query");
        if (param == null) {
            setDefaultError("param(s) missing");
        } else {
            controller.getTransportControls().prepareFromSearch(param, null);
        }
    }

    /**
     * Unlike the play variants, no metadata or position snapshot is taken here.
     */
    private void handlePrepareFromUri(MediaControllerCompat controller, Map<String, String> params) {
        String param = MediaBrowserUtils.getParam(params, "uri");
        if (param == null) {
            setDefaultError("param(s) missing");
            return;
        }
        // The uri is stored before preparing, so it is already in MediaSessionState when
        // notifyState sends the metadata response built from null.
        MediaSessionState.setMediaUri(param);
        controller.getTransportControls().prepareFromUri(Uri.parse(param), null);
        notifyState(MediaBrowserUtils.constructMetadataResponse(null));
    }

    /**
     * The pos parameter must parse as a long. For example, "5000" seeks to 5000, while "5s" or a
     * value beyond the long range gives "invalid param".
     */
    private void handleSeekTo(MediaControllerCompat controller, Map<String, String> params) {
        String param = MediaBrowserUtils.getParam(params, "pos");
        if (param == null) {
            setDefaultError("param(s) missing");
            return;
        }
        try {
            controller.getTransportControls().seekTo(Long.parseLong(param));
        } catch (NumberFormatException e) {
            setDefaultError("invalid param");
        }
    }

    /**
     * Boolean.parseBoolean returns false for anything other than "true" in any letter case, so
     * values such as "yes" turn captioning off instead of raising an error.
     */
    private void handleSetCaptioningEnabled(MediaControllerCompat controller, Map<String, String> params) {
        String param = MediaBrowserUtils.getParam(params, "enabled");
        if (param == null) {
            setDefaultError("param(s) missing");
        } else {
            controller.getTransportControls().setCaptioningEnabled(Boolean.parseBoolean(param));
        }
    }

    /**
     * For example, with the controller at repeat mode 1, a request of "1" calls onNoChange and "2"
     * sends setRepeatMode(2). If parseInt throws, the assignment never happens, so repeatMode
     * keeps its previous value.
     */
    private void handleSetRepeatMode(MediaControllerCompat controller, Map<String, String> params) {
        String param = MediaBrowserUtils.getParam(params, "repeatMode");
        if (param == null) {
            setDefaultError("param(s) missing");
            return;
        }
        try {
            this.repeatMode = Integer.parseInt(param);
            if (controller.getRepeatMode() == this.repeatMode) {
                onNoChange();
            } else {
                controller.getTransportControls().setRepeatMode(this.repeatMode);
            }
        } catch (NumberFormatException e) {
            setDefaultError("invalid param");
        }
    }

    /**
     * Works like handleSetRepeatMode, but for shuffle mode and the shuffleMode field.
     */
    private void handleSetShuffleMode(MediaControllerCompat controller, Map<String, String> params) {
        String param = MediaBrowserUtils.getParam(params, "shuffleMode");
        if (param == null) {
            setDefaultError("param(s) missing");
            return;
        }
        try {
            this.shuffleMode = Integer.parseInt(param);
            if (controller.getShuffleMode() == this.shuffleMode) {
                onNoChange();
            } else {
                controller.getTransportControls().setShuffleMode(this.shuffleMode);
            }
        } catch (NumberFormatException e) {
            setDefaultError("invalid param");
        }
    }

    /**
     * The snapshot is taken before skipping, so MediaSessionState holds the item being left and
     * its position, or -1 with no playback state.
     */
    private void skipToNext(MediaControllerCompat controller) {
        MediaSessionState.setMetadata(controller.getMetadata());
        MediaSessionState.setPlaybackPosition(
                Optional.ofNullable(controller.getPlaybackState())
                        .map(PlaybackStateCompat::getPosition)
                        .orElse(-1L));
        controller.getTransportControls().skipToNext();
    }

    private void skipToPrevious(MediaControllerCompat controller) {
        MediaSessionState.setMetadata(controller.getMetadata());
        MediaSessionState.setPlaybackPosition(
                Optional.ofNullable(controller.getPlaybackState())
                        .map(PlaybackStateCompat::getPosition)
                        .orElse(-1L));
        controller.getTransportControls().skipToPrevious();
    }

    /**
     * The snapshot comes before the parameter check, so a missing or bad id still overwrites the
     * stored metadata and position.
     */
    private void handleSkipToQueueItem(MediaControllerCompat controller, Map<String, String> params) {
        MediaSessionState.setMetadata(controller.getMetadata());
        MediaSessionState.setPlaybackPosition(
                Optional.ofNullable(controller.getPlaybackState())
                        .map(PlaybackStateCompat::getPosition)
                        .orElse(-1L));
        String param = MediaBrowserUtils.getParam(params, "id");
        if (param == null) {
            setDefaultError("param(s) missing");
            return;
        }
        try {
            // The id is parsed as a long queue item id; a non-numeric value gives "invalid param".
            controller.getTransportControls().skipToQueueItem(Long.parseLong(param));
        } catch (NumberFormatException e) {
            setDefaultError("invalid param");
        }
    }

    /**
     * The snapshot is taken even when the player is already stopped. Only the stop command itself
     * is skipped in favor of onNoChange.
     */
    private void stopPlayback(MediaControllerCompat controller) {
        MediaSessionState.setMetadata(controller.getMetadata());
        MediaSessionState.setPlaybackPosition(
                Optional.ofNullable(controller.getPlaybackState())
                        .map(PlaybackStateCompat::getPosition)
                        .orElse(-1L));
        // A null playback state counts as not stopped, so stop is still sent.
        if (controller.getPlaybackState() == null || controller.getPlaybackState().getState() != PlaybackStateCompat.STATE_STOPPED) {
            controller.getTransportControls().stop();
        } else {
            onNoChange();
        }
    }

    /**
     * Registers 19 commands. fastForward, prepare and rewind call the transport controls directly,
     * with no snapshot, parameter or no-change check.
     */
    protected void registerHandlers() {
        this.handlers.put("playFromUri", (controller, params) -> handlePlayFromUri(controller, params));
        this.handlers.put("playFromMediaId", (controller, params) -> handlePlayFromMediaId(controller, params));
        this.handlers.put("playFromSearch", (controller, params) -> handlePlayFromSearch(controller, params));
        this.handlers.put("prepareFromUri", (controller, params) -> handlePrepareFromUri(controller, params));
        this.handlers.put("prepareFromMediaId", (controller, params) -> handlePrepareFromMediaId(controller, params));
        this.handlers.put("prepareFromSearch", (controller, params) -> handlePrepareFromSearch(controller, params));
        this.handlers.put("play", (controller, params) -> handlePlay(controller, params));
        this.handlers.put("setShuffleMode", (controller, params) -> handleSetShuffleMode(controller, params));
        this.handlers.put("fastForward", (controller, params) -> controller.getTransportControls().fastForward());
        this.handlers.put("pause", (controller, params) -> handlePause(controller, params));
        this.handlers.put("skipToNext", (controller, params) -> handleSkipToNext(controller, params));
        this.handlers.put("skipToPrevious", (controller, params) -> handleSkipToPrevious(controller, params));
        this.handlers.put("prepare", (controller, params) -> controller.getTransportControls().prepare());
        this.handlers.put("rewind", (controller, params) -> controller.getTransportControls().rewind());
        this.handlers.put("seekTo", (controller, params) -> handleSeekTo(controller, params));
        this.handlers.put("setCaptioningEnabled", (controller, params) -> handleSetCaptioningEnabled(controller, params));
        this.handlers.put("setRepeatMode", (controller, params) -> handleSetRepeatMode(controller, params));
        this.handlers.put("skipToQueueItem", (controller, params) -> handleSkipToQueueItem(controller, params));
        this.handlers.put("stop", (controller, params) -> handleStop(controller, params));
    }

    /**
     * Called in this class only by handlePrepareFromUri, after the uri is stored and prepare is
     * requested.
     */
    public abstract void notifyState(JsonObject responsePayload);

    /**
     * Called when the player already matches the request: already paused, playing or stopped, or
     * already in the requested repeat or shuffle mode.
     */
    public abstract void onNoChange();
}
