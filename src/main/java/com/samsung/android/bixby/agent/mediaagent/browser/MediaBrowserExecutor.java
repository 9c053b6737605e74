/*
 * Turns named media actions with string parameters into calls on a MediaControllerCompat's
 * transport controls. initExecutorMap fills mExecutorMap with one lambda per action name, and a
 * caller looks up the name and calls execute with the controller and parameters. A missing or
 * unparsable parameter, or an error playback state before playFromUri, is recorded in
 * MediaBrowserHolder through setError instead of calling the controller. Actions whose target
 * state is already reached answer at once through the subclass's sendSuccessResponse. Several
 * actions store the controller's current metadata in MediaBrowserHolder before issuing their
 * command.
 */
package com.samsung.android.bixby.agent.mediaagent.browser;

import android.net.Uri;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

public abstract class MediaBrowserExecutor {
    /**
     * Empty after construction; initExecutorMap must run before any lookup, and calling it again
     * only replaces the same entries.
     */
    public HashMap<String, MediaActionInterface> mExecutorMap;

    //member variables to save mode values
    public int mShuffleMode;
    /**
     * Holds the last value parsed from a setShuffleMode or setRepeatMode request, written before
     * the comparison with the controller, so it keeps the requested mode even when no command is
     * sent; a parse failure leaves the old value.
     */
    public int mRepeatMode;

    public MediaBrowserExecutor() {
        mShuffleMode = PlaybackStateCompat.SHUFFLE_MODE_NONE;
        mRepeatMode = PlaybackStateCompat.REPEAT_MODE_NONE;
        mExecutorMap = new HashMap<>();
    }

    //sendback responses
    public abstract void sendResponseAndCleanup(final JsonObject response);

    /**
     * Called by actions that find the controller already in the requested state, in place of a
     * transport command.
     */
    public abstract void sendSuccessResponse();

    public void initExecutorMap() {
        // Keys are the action names callers send. The fastForward, prepare and rewind entries call
        // the transport controls directly with no parameter checks and no response, and the play,
        // pause, skip and stop entries ignore params.
        mExecutorMap.put("playFromUri", (controller, params) -> executeActionPlayFromUri(controller, params));
        mExecutorMap.put("playFromMediaId", (controller, params) -> executeActionPlayFromMediaId(controller, params));
        mExecutorMap.put("playFromSearch", (controller, params) -> executeActionPlayFromSearch(controller, params));
        mExecutorMap.put("prepareFromUri", (controller, params) -> executeActionPrepareFromUri(controller, params));
        mExecutorMap.put("prepareFromMediaId", (controller, params) -> executeActionPrepareFromMediaId(controller, params));
        mExecutorMap.put("prepareFromSearch", (controller, params) -> executeActionPrepareFromSearch(controller, params));
        mExecutorMap.put("play", (controller, params) -> executeActionPlay(controller));
        mExecutorMap.put("setShuffleMode", (controller, params) -> executeActionSetShuffleMode(controller, params));
        mExecutorMap.put("fastForward", (controller, params) -> controller.getTransportControls().fastForward());
        mExecutorMap.put("pause", (controller, params) -> executeActionPause(controller));
        mExecutorMap.put("skipToNext", (controller, params) -> executeActionShipToNext(controller));
        mExecutorMap.put("skipToPrevious", (controller, params) -> executeActionShipToPrevious(controller));
        mExecutorMap.put("prepare", (controller, params) -> controller.getTransportControls().prepare());
        mExecutorMap.put("rewind", (controller, params) -> controller.getTransportControls().rewind());
        mExecutorMap.put("seekTo", (controller, params) -> executeActionSeekTo(controller, params));
        mExecutorMap.put("setCaptioningEnabled", (controller, params) -> executeActionSetCaptionEnable(controller, params));
        mExecutorMap.put("setRepeatMode", (controller, params) -> executeActionSetRepeatMode(controller, params));
        mExecutorMap.put("skipToQueueItem", (controller, params) -> executeActionSkipToQueueItem(controller, params));
        mExecutorMap.put("stop", (controller, params) -> executeActionStop(controller));
    }

    public final void executeActionPlayFromUri(MediaControllerCompat controller, Map<String, String> params) {
        PlaybackStateCompat playbackState = controller.getPlaybackState();
        // An error state reports the controller's own code and message and skips both the metadata
        // snapshot and the play command; a null state counts as no error.
        if (playbackState != null && playbackState.getState() == PlaybackStateCompat.STATE_ERROR) {
            setError(playbackState.getErrorCode(), playbackState.getErrorMessage());
        } else {
            // Metadata is saved before the command is sent, so it describes the item that was
            // current before playback changes.
            MediaBrowserHolder.setMetadata(controller.getMetadata());

            String uri = MediaBrowserUtils.getParam(params, "uri");
            if (uri == null) {
                setActionInputError("param(s) missing");
            } else {
                controller.getTransportControls().playFromUri(Uri.parse(uri), null);
            }
        }
    }

    public final void executeActionPlayFromMediaId(MediaControllerCompat controller, Map<String, String> params) {
        MediaBrowserHolder.setMetadata(controller.getMetadata());

        String mediaId = MediaBrowserUtils.getParam(params, "mediaId");
        if (mediaId == null) {
            setActionInputError("param(s) missing");
        } else {
            controller.getTransportControls().playFromMediaId(mediaId, null);
        }
    }

    public final void executeActionPlayFromSearch(MediaControllerCompat controller, Map<String, String> params) {
        MediaBrowserHolder.setMetadata(controller.getMetadata());

        String query = MediaBrowserUtils.getParam(params, "query");
        if (query == null) {
            setActionInputError("param(s) missing");
        } else {
            controller.getTransportControls().playFromSearch(query, null);
        }
    }

    public final void executeActionPrepareFromUri(MediaControllerCompat controller, Map<String, String> params) {
        String uri = MediaBrowserUtils.getParam(params, "uri");
        if (uri == null) {
            setActionInputError("param(s) missing");
        } else {
            controller.getTransportControls().prepareFromUri(Uri.parse(uri), null);
            // Only prepareFromUri sends a response itself, built by
            // constructMetadataResponse(null) right after the prepare request is issued.
            sendResponseAndCleanup(MediaBrowserUtils.constructMetadataResponse(null));
        }
    }

    public final void executeActionPrepareFromMediaId(MediaControllerCompat controller, Map<String, String> params) {
        String mediaId = MediaBrowserUtils.getParam(params, "mediaId");
        if (mediaId == null) {
            setActionInputError("param(s) missing");
        } else {
            controller.getTransportControls().prepareFromMediaId(mediaId, null);
        }
    }

    public final void executeActionPrepareFromSearch(MediaControllerCompat controller, Map<String, String> params) {
        String query = MediaBrowserUtils.getParam(params, "query");
        if (query == null) {
            setActionInputError("param(s) missing");
        } else {
            controller.getTransportControls().prepareFromSearch(query, null);
        }
    }

    public final void executeActionPlay(MediaControllerCompat controller) {
        // check whether play state or not
        if (controller.getPlaybackState() != null
                && controller.getPlaybackState().getState() == PlaybackStateCompat.STATE_PLAYING) {
            sendSuccessResponse();
        } else {
            controller.getTransportControls().play();
        }
    }

    public final void executeActionSetShuffleMode(MediaControllerCompat controller, Map<String, String> params) {
        String shuffleMode = MediaBrowserUtils.getParam(params, "shuffleMode");
        if (shuffleMode == null) {
            setActionInputError("param(s) missing");
        } else {
            try {
                // For example "1" parses to 1; if the controller already reports 1, a success
                // response is sent with no command, and a value such as "abc" reports "invalid
                // param".
                mShuffleMode = Integer.parseInt(shuffleMode);
                if (controller.getShuffleMode() == mShuffleMode) {
                    sendSuccessResponse();
                } else {
                    controller.getTransportControls().setShuffleMode(mShuffleMode);
                }
            } catch (NumberFormatException e) {
                setActionInputError("invalid param");
            }
        }
    }

    public final void executeActionPause(MediaControllerCompat controller) {
        // check whether paused state or not
        if (controller.getPlaybackState() != null && controller.getPlaybackState().getState() == PlaybackStateCompat.STATE_PAUSED) {
            sendSuccessResponse();
        } else {
            controller.getTransportControls().pause();
        }
    }

    public final void executeActionShipToNext(MediaControllerCompat controller) {
        MediaBrowserHolder.setMetadata(controller.getMetadata());
        controller.getTransportControls().skipToNext();
    }

    public final void executeActionShipToPrevious(MediaControllerCompat controller) {
        MediaBrowserHolder.setMetadata(controller.getMetadata());
        controller.getTransportControls().skipToPrevious();
    }

    public final void executeActionSeekTo(MediaControllerCompat controller, Map<String, String> params) {
        String pos = MediaBrowserUtils.getParam(params, "pos");
        if (pos == null) {
            setActionInputError("param(s) missing");
        } else {
            try {
                // A value such as "15000" seeks; a non-numeric or out-of-range value reports
                // "invalid param" and no seek is sent.
                controller.getTransportControls().seekTo(Long.parseLong(pos));
            } catch (NumberFormatException e) {
                setActionInputError("invalid param");
            }
        }
    }

    public final void executeActionSetCaptionEnable(MediaControllerCompat controller, Map<String, String> params) {
        String enabled = MediaBrowserUtils.getParam(params, "enabled");
        if (enabled == null) {
            setActionInputError("param(s) missing");
        } else {
            // Boolean.parseBoolean never throws: only "true" in any letter case enables
            // captioning, and any other text, such as "yes", disables it.
            controller.getTransportControls().setCaptioningEnabled(Boolean.parseBoolean(enabled));
        }
    }

    public final void executeActionSetRepeatMode(MediaControllerCompat controller, Map<String, String> params) {
        String repeatMode = MediaBrowserUtils.getParam(params, "repeatMode");
        if (repeatMode == null) {
            setActionInputError("param(s) missing");
        } else {
            try {
                mRepeatMode = Integer.parseInt(repeatMode);
                if (controller.getRepeatMode() == mRepeatMode) {
                    sendSuccessResponse();
                } else {
                    controller.getTransportControls().setRepeatMode(mRepeatMode);
                }
            } catch (NumberFormatException e) {
                setActionInputError("invalid param");
            }
        }
    }

    public final void executeActionSkipToQueueItem(MediaControllerCompat controller, Map<String, String> params) {
        // Metadata is saved before id is checked, so it is stored even when the request then fails
        // on a missing or bad id.
        MediaBrowserHolder.setMetadata(controller.getMetadata());

        String id = MediaBrowserUtils.getParam(params, "id");
        if (id == null) {
            setActionInputError("param(s) missing");
        } else {
            try {
                controller.getTransportControls().skipToQueueItem(Long.parseLong(id));
            } catch (NumberFormatException e) {
                setActionInputError("invalid param");
            }
        }
    }

    public final void executeActionStop(MediaControllerCompat controller) {
        // The snapshot is taken even when the controller is already stopped and only a success
        // response follows.
        MediaBrowserHolder.setMetadata(controller.getMetadata());

        // check whether stop state or not
        if (controller.getPlaybackState() != null
                && controller.getPlaybackState().getState() == PlaybackStateCompat.STATE_STOPPED) {
            sendSuccessResponse();
        } else {
            controller.getTransportControls().stop();
        }
    }

    /**
     * Every input failure shares code -102, and the reason text tells a missing parameter apart
     * from an unparsable one.
     */
    public final void setActionInputError(CharSequence reason) {
        setError(-102, reason);
    }

    /**
     * Static; it only writes the code and message into MediaBrowserHolder and sends no response.
     */
    public static void setError(int code, CharSequence message) {
        MediaBrowserHolder.setErrorCode(code);
        MediaBrowserHolder.setErrorMessage(message);
    }

    public interface MediaActionInterface {
        /**
         * An implementation may ignore params, as several registered actions do.
         */
        void execute(MediaControllerCompat MediaController, Map<String, String> params);
    }
}
