/*
 * Runs a media-browser service that plays tracks from one of four provider action handlers through
 * an AudioPlayer behind a MediaSessionCompat. execute dispatches commands by method name. Playback
 * requests select a handler, copy its tracks into queueEntries, mirror them as the session queue,
 * and play the entry at queueIndex via loadAudioItem, playTrack and setupPlayer. Session, player
 * and noisy-audio callbacks all move the same queueIndex, shuffle and repeat state. State is
 * published as attributes and cached in PlayInfoCache so restoreSession can rebuild the queue.
 * onCreate must run first, because it creates the session, player and handlers.
 */
package com.samsung.android.bixby.agent.mediaagent.streaming;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.TextUtils;
import android.view.KeyEvent;

import androidx.media.MediaBrowserServiceCompat;

import app.trigger.RequestRouter;
import app.trigger.callback.ResultCallback;
import app.trigger.agent.service.core.context.provider.AppContextProvider;
import com.samsung.android.bixby.agent.common.action.ActionPairRegistry;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.config2.ProvisionUtil;
import com.samsung.android.bixby.agent.coreservice.listener.AudioPlayerListener;
import com.samsung.android.bixby.agent.manager.MediaStateManager;
import com.samsung.android.bixby.agent.mediaagent.playback.AudioNotificationHelper;
import com.samsung.android.bixby.agent.mediaagent.playback.AudioPlayer;
import com.samsung.android.bixby.agent.mediaagent.player.mirroring.MirroringPlayer;
import com.samsung.android.bixby.agent.mediaagent.player.mirroring.attribute.AttributeData;
import com.samsung.android.bixby.agent.mediaagent.player.mirroring.attribute.AttributeStore;
import com.samsung.android.bixby.agent.mediaagent.player.mirroring.attribute.AttributeUpdater;
import com.samsung.android.bixby.agent.mediaagent.reporting.AudioUtils;
import com.samsung.android.bixby.agent.mediaagent.reporting.RepeatMode;
import com.samsung.android.bixby.agent.mediaagent.reporting.ShuffleMode;
import com.samsung.android.bixby.agent.mediaagent.streaming.handler.BaseActionHandler;
import com.samsung.android.bixby.agent.mediaagent.streaming.handler.bugs.BugsActionHandler;
import com.samsung.android.bixby.agent.mediaagent.streaming.handler.flo.FloActionHandler;
import com.samsung.android.bixby.agent.mediaagent.streaming.provider.genie.GenieActionHandler;
import com.samsung.android.bixby.agent.mediaagent.streaming.provider.melon.MelonActionHandler;
import com.samsung.android.bixby.agent.mediaagent.streaming.playback.ApiServerConfig;
import com.samsung.android.bixby.agent.mediaagent.streaming.playback.PlayMenu;
import com.samsung.android.bixby.agent.mediaagent.streaming.playback.StreamingResult;
import com.samsung.android.bixby.agent.mediaagent.streaming.playback.StreamingTrack;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

/**
 * The service is bound through LocalBinder and is also started with action intents. onStartCommand
 * forwards those intents to the session controller, so both paths end in SessionCallback and the
 * private command methods.
 */
public class StreamingService extends MediaBrowserServiceCompat {

    /* ==========================================
     * Inner Classes & Interfaces
     * ========================================== */
    
    private class BecomingNoisyReceiver extends BroadcastReceiver {
        /**
         * Pauses when audio output is about to become noisy, typically when a headset is
         * unplugged. The receiver is registered only after a track reports prepared or is resumed
         * through onPlay. It calls pauseAndClearResume rather than the plain pause used by
         * SessionCallback.onPause.
         */
        @Override
        public void onReceive(Context context, Intent aIntent) {
            if (AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(aIntent.getAction())) {
                LogModule.MediaAgent.info(TAG, "ACTION_AUDIO_BECOMING_NOISY intent called..");
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    LogModule.MediaAgent.info(TAG, "BecomingNoisyReceiver pause called..");
                    mediaPlayer.pauseAndClearResume();
                }
            }
        }
    }

    /**
     * Receives AudioPlayer events and turns them into session playback state, metadata,
     * notifications and queue advancement when a track ends.
     */
    class PlaybackListener implements AudioPlayer.PlaybackCallback {

        @Override
        public void onSeekDone(AudioPlayer aPlayer) {
            LogModule.MediaAgent.info(TAG, "onSeekComplete called");
            // A seek reported while the player is started re-publishes STATE_PLAYING with the new
            // position. A seek done while paused leaves the published state untouched.
            if (mediaPlayer.isStarted()) {
                setPlaybackState(PlaybackStateCompat.STATE_PLAYING, mediaPlayer.getCurrentPosition());
            }
        }

        @Override
        public void onLoading(AudioPlayer aPlayer) {
            LogModule.MediaAgent.info(TAG, "onMetaChanged called");
        }

        /**
         * Chooses what plays after a track ends. Repeat ONE replays queueIndex. With shuffle on,
         * shuffleIndex steps through shuffleList; otherwise queueIndex steps by one. At the end,
         * repeat ALL wraps to the first position and any other mode calls preparePlaylist, which
         * parks on a paused entry. For example, with 3 items, shuffleList [2,0,1] and shuffleIndex
         * 2, repeat ALL sets shuffleIndex 0 and plays queue item 2. A null or empty queue pauses
         * instead.
         */
        @Override
        public void onCompleted() {
            LogModule.MediaAgent.info(TAG, "onCompletion called");
            // The receiver is dropped at completion, so an unplug between tracks causes no pause.
            // It is registered again when the next item reports prepared.
            unregisterNoisyReceiver();
            
            if (currentActionHandler != null) {
                // Resets the handler's charging state for the finished track.
                // onPlaybackStateChanged starts charging again once the next track reports
                // STATE_PLAYING.
                currentActionHandler.resetCharging();
            }
            
            List<MediaSessionCompat.QueueItem> queue = mediaSession.getController().getQueue();
            if (queue != null && !queue.isEmpty()) {
                if (currentActionHandler != null) {
                    // Duplicate Check - Song finished and started new.
                    currentActionHandler.setDuplicateInfo(false, "songFinished");
                }
                
                // queueIndex is -1 after stopStreamingMusic, which keeps the session queue. A
                // completion arriving then leaves playback where it is.
                if (queueIndex < 0) {
                    return;
                }
                
                // All three track-change flags are raised before playCurrentQueueItem because
                // playTrack passes them to the handler's buildPlayRequest. Repeat ONE keeps both
                // queueIndex and shuffleIndex unchanged.
                if (repeatMode == RepeatMode.ONE) {
                    trackChangePending = true;
                    trackChangeForced = true;
                    trackChangeRequested = true;
                    playCurrentQueueItem();
                } else {
                    if (shuffleMode == ShuffleMode.ON) {
                        // shuffleIndex is compared with the queue size because shuffleList holds
                        // one entry per queue item. For 4 items, positions 0 to 2 advance and
                        // position 3 is the end.
                        if (shuffleIndex < queue.size() - 1) {
                            shuffleIndex++;
                            queueIndex = shuffleList.get(shuffleIndex);
                            trackChangePending = true;
                            trackChangeForced = true;
                            trackChangeRequested = true;
                            playCurrentQueueItem();
                        } else {
                            if (repeatMode == RepeatMode.ALL) {
                                shuffleIndex = 0;
                                queueIndex = shuffleList.get(shuffleIndex);
                                trackChangePending = true;
                                trackChangeForced = true;
                                trackChangeRequested = true;
                                playCurrentQueueItem();
                            } else {
                                // it's end of queue
                                preparePlaylist();
                            }
                        }
                    } else {
                        // Sequential order: with 3 items, queueIndex 1 becomes 2 and plays. At 2
                        // the queue is exhausted and repeat mode decides what happens.
                        if (queueIndex < queue.size() - 1) {
                            queueIndex++;
                            trackChangePending = true;
                            trackChangeForced = true;
                            trackChangeRequested = true;
                            playCurrentQueueItem();
                        } else {
                            if (repeatMode == RepeatMode.ALL) {
                                queueIndex = 0;
                                trackChangePending = true;
                                trackChangeForced = true;
                                trackChangeRequested = true;
                                playCurrentQueueItem();
                            } else {
                                // it's end of queue
                                preparePlaylist();
                            }
                        }
                    }
                }
            } else {
                // With no queue left, playback is paused at position 0 and the notification
                // removed instead of advancing.
                stopStreamingMusic();
            }
        }

        /**
         * Mirrors the player's state into the session. Prepared publishes metadata with the real
         * duration, seeks to any saved position and arms the noisy receiver. Paused and playing
         * update the state and notification. Stopped tears the service down. Only the first
         * matching check in this order runs.
         */
        @Override
        public void onStateChanged(AudioPlayer aPlayer) {
            LogModule.MediaAgent.info(TAG, "onPlayStateChanged called");

            if (aPlayer.isPrepared()) {
                LogModule.MediaAgent.info(TAG, "onPlayStateChanged prepared");
                // Duration comes from the prepared player rather than the queue item, so the
                // metadata built from currentQueueItem is completed once the stream is loaded.
                MediaMetadataCompat.Builder meta = AudioUtils.toMediaMetadata(currentQueueItem);
                meta.putLong(MediaMetadataCompat.METADATA_KEY_DURATION, aPlayer.getDuration());
                mediaSession.setMetadata(meta.build());

                // AudioUtils.getSeekPosition looks up a start position for this queue index. Only
                // positive values trigger a seek, so 0 leaves the track at its beginning.
                final int seekPosition = AudioUtils.getSeekPosition(mediaSession.getController(), queueIndex);
                if (seekPosition > 0) {
                    LogModule.MediaAgent.info(TAG, "seek position: " + seekPosition);
                    mediaPlayer.seekTo(seekPosition);
                }
                registerNoisyReceiver();
            } else if (aPlayer.isPaused()) {
                LogModule.MediaAgent.info(TAG, "onPlayStateChanged paused");
                showNotification();
                setPlaybackState(PlaybackStateCompat.STATE_PAUSED, mediaPlayer.getCurrentPosition());
            } else if (aPlayer.isPlaying()) {
                LogModule.MediaAgent.info(TAG, "onPlayStateChanged playing");
                // Clearing presetRestored means a later player error with code 0 no longer retries
                // the current item in onPlayerError. Only errors before a restored preset first
                // plays are retried.
                presetRestored = false;
                setPlaybackState(PlaybackStateCompat.STATE_PLAYING, mediaPlayer.getCurrentPosition());

                mediaSession.setMetadata(AudioUtils.toMediaMetadata(currentQueueItem).build());
                showNotification();
            } else if (aPlayer.isStopped()) {
                LogModule.MediaAgent.info(TAG, "onPlayStateChanged stopped..");
                // Publishes STATE_STOPPED at position 0, then removes the notification and
                // foreground status and finally stops the service itself.
                playbackNotification.cancelNotification(NOTIFY_ID);
                setPlaybackState(PlaybackStateCompat.STATE_STOPPED, 0L);
                stopForeground(true);
                stopSelf();
            }
        }
    }

    /**
     * Receives transport controls from the session, from media buttons, and from intents that
     * onStartCommand forwards through AudioUtils.handleMediaAction. onStartCommand installs a
     * fresh instance on every start.
     */
    class SessionCallback extends MediaSessionCompat.Callback {
        @Override
        public boolean onMediaButtonEvent(Intent mediaButtonIntent) {

            LogModule.MediaAgent.info(TAG, "MediaSession onMediaButtonEvent() - mediaButtonIntent : " + mediaButtonIntent);
            if (Intent.ACTION_MEDIA_BUTTON.equals(mediaButtonIntent.getAction())) {
                KeyEvent event = mediaButtonIntent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
                if (event != null && event.getAction() == KeyEvent.ACTION_DOWN) {

                    // Play/pause while the session is stopped or has no state has nothing loaded
                    // to toggle. In that case the last handler and track are restored from
                    // PlayInfoCache and played instead.
                    if (event.getKeyCode() == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE) {
                        int state = mediaSession.getController().getPlaybackState().getState();
                        LogModule.MediaAgent.info(TAG, "onMediaButtonEvent ,state: " + state);
                        if (state == PlaybackStateCompat.STATE_STOPPED
                                || state == PlaybackStateCompat.STATE_NONE) {
                            LogModule.MediaAgent.info(TAG, "onMediaButtonEvent Stop.. But start");
                            restoreAndPlay();
                            return true;
                        }
                    }

                    // Only the first key-down of a press reaches AudioUtils.handleKeyEvent. Long
                    // presses and auto-repeats are still reported as handled, so the default
                    // callback does not act on them.
                    if (!event.isLongPress() && event.getRepeatCount() == 0) {
                        AudioUtils.handleKeyEvent(mediaPlayer, mediaSession.getController(), event.getKeyCode());
                    }
                    return true;
                }

            }
            // Intents that are not media buttons, and key events that are not key-down, fall back
            // to the default MediaSessionCompat.Callback handling.
            return super.onMediaButtonEvent(mediaButtonIntent);
        }

        @Override
        public void onPlay() {
            LogModule.MediaAgent.info(TAG, "onPlay..");
            // Resuming needs a loaded player that is not playing; an idle player has no source, so
            // play is ignored. After STATE_ERROR the item is reloaded through the handler instead
            // of toggled.
            if (!mediaPlayer.isIdle() && !mediaPlayer.isPlaying()) {
                if (mediaSession.getController().getPlaybackState().getState() == PlaybackStateCompat.STATE_ERROR) {
                    playCurrentQueueItem();
                } else {
                    mediaPlayer.togglePlayPause();
                }
                registerNoisyReceiver();
            }
        }

        @Override
        public void onSkipToQueueItem(long aId) {
            // aId is the queue position, matching the ids assigned in buildQueueItems.
            // shuffleIndex is not moved, so with shuffle on the next automatic advance continues
            // from the old shuffle position.
            LogModule.MediaAgent.info(TAG, "onSkipToQueueItem " + aId);
            List<MediaSessionCompat.QueueItem> queue = mediaSession.getController().getQueue();
            if (aId >= 0 && aId < queue.size()) {
                queueIndex = (int) aId;
                playCurrentQueueItem();
            }
        }

        @Override
        public void onPlayFromMediaId(String id, Bundle extras) {
            LogModule.MediaAgent.debug(TAG, "onPlayFromMediaId..  " + id);
        }

        @Override
        public void onPlayFromUri(Uri uri, Bundle extras) {
            LogModule.MediaAgent.debug(TAG, "onPlayFromUri..  " + uri);
            // setupPlayer reads currentActionHandler, so this path needs a handler already
            // selected. The URI is played directly, without a queue item or track id.
            setupPlayer(uri.toString(), true);
        }

        @Override
        public void onPause() {
            LogModule.MediaAgent.info(TAG, "onPause..");
            if (mediaPlayer.isPlaying()) mediaPlayer.pause();
        }

        @Override
        public void onStop() {
            LogModule.MediaAgent.info(TAG, "MediaSessionCompat.Callback onStop ");
            // Stops the player. When the player reports stopped, onStateChanged removes the
            // notification and foreground status and stops the service.
            mediaPlayer.stop();
        }

        @Override
        public void onPrepareFromUri(Uri uri, Bundle extras) {
            // Clears the state and metadata first so controllers drop the old track. It then loads
            // the queue with the start index and repeat mode from extras and prepares that item,
            // passing false for the skip-to-saved-minute flag, unlike playCurrentQueueItem.
            LogModule.MediaAgent.info(TAG, "MediaSessionCompat.Callback onPrepareFromUri");
            setPlaybackState(PlaybackStateCompat.STATE_NONE, PlaybackStateCompat.PLAYBACK_POSITION_UNKNOWN);
            mediaSession.setMetadata(null);
            refreshQueueAndIndex(extras);
            loadAudioItem(getCurrentQueueItem(), false);
        }

        @Override
        public void onSeekTo(long pos) {
            LogModule.MediaAgent.info(TAG, "onSeekTo " + pos);
            mediaPlayer.seekTo(pos);
        }

        @Override
        public void onSkipToNext() {
            LogModule.MediaAgent.info(TAG, "onSkipToNext mCurrentQueueIdx " + queueIndex);
            handleSkipToNext();
        }

        @Override
        public void onSkipToPrevious() {
            LogModule.MediaAgent.info(TAG, "onSkipToPrevious mCurrentQueueIdx " + queueIndex);
            handleSkipToPrevious();
        }

        @Override
        public void onFastForward() {
            long duration = mediaPlayer.getDuration();
            long curPosition = mediaPlayer.getCurrentPosition();
            LogModule.MediaAgent.info(TAG, "onFastForward duration : " + duration + ", curPosition : " + curPosition);
            // Jumps 10,000 ms ahead, clamped to the duration: at 55,000 of 60,000 the target
            // 65,000 becomes 60,000.
            mediaPlayer.seekTo(Math.min(curPosition + 10 * 1000, duration));
        }

        @Override
        public void onRewind() {
            rewindPosition();
        }
    }

    /**
     * binder class for binding client
     */
    public class LocalBinder extends Binder {
        /**
         * Returns the running instance so a bound client in the same process can call execute,
         * setUuid and the other public methods directly.
         */
        public StreamingService getService() {
            return StreamingService.this;
        }
    }

    /* ==========================================
     * Fields
     * ========================================== */

    private static final String TAG = "StreamingService";
    /**
     * The same id is used by startForeground and cancelNotification, so the notification that gets
     * cancelled is the foreground one.
     */
    private static final int NOTIFY_ID = 1;

    private final IBinder binder = new LocalBinder();
    private AudioPlayer mediaPlayer;
    private MediaSessionCompat mediaSession;
    /**
     * Tracks of the current playlist, owned here and mirrored into the session queue by
     * refreshQueueAndIndex. Positions in both lists match, so queueIndex indexes either. The list
     * is cleared whenever the handler changes.
     */
    private final List<StreamingTrack> queueEntries = new ArrayList<>();
    private final List<BaseActionHandler> actionHandlers = new ArrayList<>();
    private final BecomingNoisyReceiver noisyReceiver = new BecomingNoisyReceiver();
    /**
     * Records whether noisyReceiver is registered so register and unregister each run once per
     * cycle. Unregistering a receiver that is not registered makes the platform throw.
     */
    private boolean noisyReceiverRegistered;
    private AudioNotificationHelper playbackNotification = null;
    /**
     * Position, in queueEntries and the session queue, of the track being played. -1 means none is
     * chosen, and refreshQueueAndIndex turns -1 into 0.
     */
    private int queueIndex = -1;
    /**
     * Position within shuffleList while shuffle is on, and -1 while it is off. The played item is
     * shuffleList.get(shuffleIndex).
     */
    private int shuffleIndex = -1;
    private RepeatMode repeatMode = RepeatMode.OFF;    // Repeat button state
    private ShuffleMode shuffleMode = ShuffleMode.OFF;  // Shuffle button state
    /**
     * Order of queue positions used in shuffle mode, rebuilt by createShuffleList. It is null when
     * shuffle is off, after the handler changes, or after the queue is cleared.
     */
    private List<Integer> shuffleList = null;
    private BaseActionHandler currentActionHandler = null;   // Action handler of the selected streaming service
    /**
     * Set once restorePreset has located the cached track. While set, a player error with code 0
     * retries the item instead of shutting the service down. Cleared on the first STATE_PLAYING.
     */
    private boolean presetRestored;
    /**
     * Last item fetched by getCurrentQueueItem or restorePreset. Metadata and the notification are
     * built from it.
     */
    private MediaSessionCompat.QueueItem currentQueueItem;
    private PlaybackStateCompat.Builder playbackStateBuilder;
    private String uuid = null;
    private String currentTrackId = "";
    /**
     * Three track-change flags handed to buildPlayRequest with each play request. Skips,
     * completions and repeats raise all three; playPreset raises only pending. playTrack lowers
     * all three when no URL is produced.
     */
    private boolean trackChangePending = false;
    private boolean trackChangeForced = false;
    private boolean trackChangeRequested = false;
    /**
     * Incremented by each buildPlaylist and published with the playlist summary, so every rebuild
     * carries a new value.
     */
    private int playlistVersion = 0;
    private final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    /**
     * Static, so a single flag describes the pending timer message for the class as a whole rather
     * than per instance.
     */
    private static boolean sleepTimerActive = false;
    /**
     * Runs on the main looper. Message 1 is the sleep-timer expiry: it clears the flag and feeds a
     * pause action through onStartCommand, the same route an external pause intent takes.
     */
    private final Handler sleepTimerHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message inputMessage) {
            if (inputMessage.what == 1) {
                sleepTimerActive = false;
                onStartCommand(new Intent("com.samsung.audio.ACTION_PAUSE"), 0, 0);
            }
        }
    };

    public StreamingService() {
        LogModule.MediaAgent.info(TAG, "StreamService()");
    }

    /* ==========================================
     * Private Methods
     * ========================================== */

    private void onPlayerError(int error) {
        // Error code 0 while presetRestored is set retries the current queue item. Any other
        // error, or any error once playback has started, clears metadata and callback, releases
        // the session and stops the service.
        LogModule.MediaAgent.info(TAG, "Media Player error called, error type- " + error);
        if(presetRestored && error == 0) {
            playCurrentQueueItem();
        } else {
            mediaSession.setMetadata(null);
            mediaSession.setCallback(null);
            mediaSession.release();
            stopSelf();
        }
    }

    /**
     * Reacts to updates published by ActionPairRegistry. Cached capsule metadata is refreshed only
     * when the changed token is the active handler's. The current track attributes are re-sent for
     * any token while a handler is selected.
     */
    private void onCapsuleInfoChanged(String aToken) {

        LogModule.MediaAgent.info(TAG, "capsule info changed : " + aToken + " | " + ActionPairRegistry.getSecondValue(aToken));

        if (currentActionHandler != null) {
            if (aToken.equals(currentActionHandler.getToken())) {
                // update local cache
                PlayInfoCache.updateCapsuleMetadata(this, aToken, ActionPairRegistry.getFirstValue(aToken), ActionPairRegistry.getSecondValue(aToken));
            }
            updateTrackData(currentActionHandler.getToken(), true);
        }
    }

    /**
     * A token arriving with a play request is applied with false as the second argument, where
     * refreshToken passes true.
     */
    private void applyAccessToken(String token) {
        currentActionHandler.updateToken(token, false);
    }

    /**
     * Stored on the handler as its pending action while it waits for a token. It replays playTrack
     * with the captured arguments.
     */
    private void playTrackLater(boolean isSkipToMinute, String aTrackId) {
        playTrack(isSkipToMinute, aTrackId);
    }

    /**
     * Passes the queue length to the handler through setCertificationLevel each time the session
     * queue is rebuilt.
     */
    private void syncQueueSize(BaseActionHandler aHandler) {
        aHandler.setCertificationLevel(queueEntries.size());
    }

    /**
     * Requires the item's extras to carry trackID. A token refresh is requested first when the
     * handler has no account id. The noisy receiver is dropped because a new source is about to
     * load; it is armed again when that source reports prepared.
     */
    private void loadAudioItem(MediaSessionCompat.QueueItem audioItem, boolean isSkipToMinute) {
        LogModule.MediaAgent.info(TAG, "loadAudioItem()");

        Bundle extras = audioItem.getDescription().getExtras();
        String trackId = extras.getString("trackID");

        if (!currentActionHandler.hasAccountId()) {
            currentActionHandler.refreshToken();
        }

        unregisterNoisyReceiver();

        playTrack(isSkipToMinute, trackId);
    }

    /**
     * Handles Play. It selects the handler for aCp and sets its API server and control right.
     * Tracks come from the playInfo parameter or, when that has none, from the handler's stored
     * play info; then the queue is built and played. The callback gets NOT_SUPPORTED_FORMAT when
     * no handler matches and NO_AUDIO_ITEM when neither source has tracks.
     */
    private void play(String aCp, Map<String, String> aEventMap, ResultCallback aCb) {

        // The capsuleId parameter is preferred. The caller parameter is the fallback, and
        // whichever is chosen becomes the handler's token.
        String caller = aEventMap.get("capsuleId");
        if (TextUtils.isEmpty(caller)) {
            caller = aEventMap.get("caller");
        }

        LogModule.MediaAgent.info(TAG, "play() cp : " + aCp + " capsuleId : " + caller);

        switchActionHandler(aCp, caller);

        if (currentActionHandler == null) {
            LogModule.MediaAgent.info(TAG, "mCurrentActionHandler is null..");
            aCb.onResult(StreamingResult.failure("NOT_SUPPORTED_FORMAT").toJson());
            return;
        }

        currentActionHandler.setApiServer(getExtraData(aEventMap));

        applyControlRight(aEventMap);

        String playInfo = aEventMap.get("playInfo");
        PlayMenu playMenu = new PlayMenu(playInfo);

        // Tracks passed with the request are given to the handler via handlePlayInfo. When none
        // are passed, the handler's earlier play info is used as it is, without being handled
        // again.
        if (playMenu.getAudioItems().isEmpty()) {
            playMenu = currentActionHandler.getPlayInfo();
            if (playMenu.getAudioItems().isEmpty()) {
                aCb.onResult(StreamingResult.failure("NO_AUDIO_ITEM").toJson());
                LogModule.MediaAgent.info(TAG, "audio item is empty");
                return;
            }
        } else {
            currentActionHandler.handlePlayInfo(playMenu);
        }

        // set accessToken
        Optional.ofNullable(aEventMap.get("accessToken"))
                .ifPresent(token -> applyAccessToken(token));

        // Only REPLACE_ALL rebuilds queueEntries; other behaviours keep the current list.
        // Resetting queueIndex to -1 lets refreshQueueAndIndex pick position 0. With shuffle on,
        // refreshQueueAndIndex reshuffles whatever the behaviour.
        if ("REPLACE_ALL".equals(playMenu.getPlayBehavior())) {
            currentActionHandler.onSelected();
            buildPlaylist(playMenu.getAudioItems());
            queueIndex = -1;
        }

        refreshQueueAndIndex(null);
        playCurrentQueueItem();
        aCb.onResult(StreamingResult.success().toJson());
    }

    /**
     * Asks the handler to turn the track id into a stream URL, passing the three track-change
     * flags. An empty URL is not played. If the handler is waiting for a token, the same request
     * is stored as its pending action. The track id is published in both branches, so attributes
     * show the requested track even when nothing has loaded yet.
     */
    private void playTrack(boolean aSkipToSavedMinute, String aTrackId) {
        LogModule.MediaAgent.info(TAG, "play() : " + aTrackId);
        if (currentActionHandler != null) {
            String url = currentActionHandler.buildPlayRequest(aTrackId,
                    trackChangePending,
                    trackChangeForced,
                    trackChangeRequested);
            if (TextUtils.isEmpty(url)) {
                LogModule.MediaAgent.info(TAG, "play() Somethings wrong..");
                if (currentActionHandler.isWaitingToken()) {
                    LogModule.MediaAgent.info(TAG, "setPendingAction for play");
                    currentActionHandler.setPendingAction(() -> playTrackLater(aSkipToSavedMinute, aTrackId));
                }
                updateTrackId(aTrackId);
                trackChangePending = false;
                trackChangeRequested = false;
                trackChangeForced = false;
                return;
            }
            updateTrackId(aTrackId);
            setupPlayer(url, aSkipToSavedMinute);
        } else {
            LogModule.MediaAgent.info(TAG, "play() mCurrentActionHandler null..");
        }
    }

    /**
     * Plays whatever queueIndex points at; getCurrentQueueItem also refreshes currentQueueItem and
     * the session metadata. Callers set queueIndex, and the flags for a track change, before
     * calling.
     */
    private void playCurrentQueueItem() {
        LogModule.MediaAgent.info(TAG, "playCurrentQueueItem()");
        loadAudioItem(getCurrentQueueItem(), true);
    }

    /**
     * Handles PlayPreset. restorePreset reselects the last handler, rebuilds the queue if the
     * session has none, and positions queueIndex on trackID; a missing map or trackID becomes an
     * empty string. Playback starts only if a handler, an item and a valid index result. Only the
     * pending flag is raised here and forced is lowered, unlike a skip.
     */
    private void playPreset(Map<String, String> aEventMap) {
        LogModule.MediaAgent.info(TAG, "playPreset()");

        String trackId = Optional.ofNullable(aEventMap)
                .map(m -> m.get("trackID"))
                .orElse("");

        restorePreset(trackId);
        if (currentActionHandler == null || currentQueueItem == null || queueIndex < 0) {
            LogModule.MediaAgent.info(TAG, "playPreset not restored");
            return;
        }
        trackChangeForced = false;
        trackChangePending = true;
        loadAudioItem(currentQueueItem, true);
    }

    /**
     * End-of-queue state: shows paused at position 0 and sets queueIndex to 0 before
     * restoreSession. restorePreset may then move queueIndex to the cached last-played track when
     * it finds it, leaving that track ready but paused.
     */
    private void preparePlaylist() {
        LogModule.MediaAgent.info(TAG, "preparePlayList()");

        setPlaybackState(PlaybackStateCompat.STATE_PAUSED, 0);
        queueIndex = 0;
        restoreSession();
        mediaPlayer.pause();
    }

    /**
     * Goes through the same empty-queue guard and user-requested duplicate marking as SkipSong
     * before stepping back.
     */
    private void handlePreviousSong(ResultCallback aCb) {
        LogModule.MediaAgent.info(TAG, "previousSong()");
        runIfQueueNotEmpty(aCb, this::handleSkipToPrevious);
    }

    /**
     * Publishes queueEntries as the session queue and chooses queueIndex. With extras,
     * startAudioItemIndex is used when it lies inside the list; Bundle.getInt yields 0 when the
     * key is absent. For example, 5 with 3 entries is out of range and becomes 0, or the first
     * shuffled entry, which is also 0 because that list keeps 0 first. Without extras, shuffle on
     * reshuffles and starts from shuffleList[0]; otherwise only -1 becomes 0.
     */
    private void refreshQueueAndIndex(Bundle aExtras) {
        mediaSession.setQueue(buildQueueItems(queueEntries));
        Optional.ofNullable(currentActionHandler)
                .ifPresent(handler -> syncQueueSize(handler));
        if (aExtras != null) {
            queueIndex = aExtras.getInt("startAudioItemIndex");
            if (queueIndex < 0 || queueIndex > queueEntries.size() - 1) {
                LogModule.MediaAgent.info(TAG, "startAudioItemIndex out of bounds ignoring");
                if (shuffleMode == ShuffleMode.ON) {
                    createShuffleList(queueEntries.size(), true);
                    shuffleIndex = 0;
                    queueIndex = shuffleList.get(shuffleIndex);
                } else {
                    queueIndex = 0;
                }
            }
            LogModule.MediaAgent.info(TAG, "mCurrentQueueIdx- " + queueIndex);

            // Store repeat mode state from extras
            repeatMode = AudioUtils.parsePlaybackMode(aExtras.getString("repeatMode"));
            PlayInfoCache.saveRepeatMode(getApplicationContext(), repeatMode.name());
        } else if (shuffleMode == ShuffleMode.ON) {
            createShuffleList(queueEntries.size(), true);
            shuffleIndex = 0;
            queueIndex = shuffleList.get(shuffleIndex);
        } else if (queueIndex == -1) {
            queueIndex = 0;
        }
    }

    /**
     * Only the capsuleId parameter is used as the token here; unlike play, no caller fallback is
     * tried. Switching to a different handler clears the queue as a side effect.
     */
    private void refreshToken(String aCp, Map<String, String> aEventMap, ResultCallback aCb) {
        LogModule.MediaAgent.info(TAG, "refreshToken(): " + aCp);
        String caller = aEventMap.get("capsuleId");
        switchActionHandler(aCp, caller);

        if (currentActionHandler != null) {
            String token = aEventMap.get("accessToken");
            currentActionHandler.updateToken(token, true);
            aCb.onResult(StreamingResult.success().toJson());
        } else {
            aCb.onResult(StreamingResult.failure("NOT_SUPPORTED_FORMAT").toJson());
        }
    }

    /**
     * Called on prepare and on onPlay; the flag makes repeated calls register once. An
     * IllegalStateException is logged and leaves the flag unchanged.
     */
    private void registerNoisyReceiver() {
        LogModule.MediaAgent.info(TAG, "registerNoisyReceiver()");
        try {
            if (noisyReceiverRegistered) {
                LogModule.MediaAgent.info(TAG, "mNoisyReceiverRegistered already true");
                return;
            }
            registerReceiver(noisyReceiver, new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
            noisyReceiverRegistered = true;
        } catch (IllegalStateException exception) {
            LogModule.MediaAgent.error(TAG, "register failed " + exception.toString());
        }
    }

    /**
     * Any value other than ALL or ONE, including a missing repeatMode, means OFF. An unchanged
     * mode answers ALREADY_SET and skips persisting and publishing. aCB may be null, and the
     * result is then dropped.
     */
    private void repeat(Map<String, String> aEventMap, ResultCallback aCB) {
        String repeat = aEventMap.getOrDefault("repeatMode", "OFF");
        LogModule.MediaAgent.info(TAG, "repeat(): " + repeat);

        RepeatMode old = repeatMode;
        if ("ALL".equals(repeat)) {
            repeatMode = RepeatMode.ALL;
        } else if ("ONE".equals(repeat)) {
            repeatMode = RepeatMode.ONE;
        } else {
            repeatMode = RepeatMode.OFF;
        }

        if (old == repeatMode) {
            Optional.ofNullable(aCB).ifPresent(result -> result.onResult(StreamingResult.failure("ALREADY_SET").toJson()));
            return;
        }
        // Store repeat state
        PlayInfoCache.saveRepeatMode(getApplicationContext(), repeatMode.name());
        // Notify state to Bixby
        AttributeUpdater.updateOne(this, AttributeUpdater.createRepeatButton(uuid, repeatMode.name()));
        Optional.ofNullable(aCB).ifPresent(result -> result.onResult(StreamingResult.success().toJson()));
    }

    /**
     * Restarts the current track by seeking to 0 when the player is playing or paused. Any other
     * player state answers NOT_PLAYING. A missing session queue answers NO_AUDIO_ITEM, but an
     * empty one still proceeds.
     */
    private void replayCurrentSong(ResultCallback aCb) {
        LogModule.MediaAgent.info(TAG, "replayCurrentSong()");
        List<MediaSessionCompat.QueueItem> queue = mediaSession.getController().getQueue();
        if (queue == null) {
            aCb.onResult(StreamingResult.failure("NO_AUDIO_ITEM").toJson());
            return;
        }

        if (mediaPlayer.isPlaying() || mediaPlayer.isPaused()) {
            mediaPlayer.seekTo(0);
            aCb.onResult(StreamingResult.success().toJson());
        } else {
            aCb.onResult(StreamingResult.failure("NOT_PLAYING").toJson());
        }
    }

    /**
     * Replaces queueEntries with the given tracks, bumps playlistVersion and publishes the first
     * page (offset 0, up to 20 tracks). It also publishes a summary with size, version, current
     * track id and whether the session is playing. The session queue is not touched;
     * refreshQueueAndIndex must follow for controllers to see the new list.
     */
    private void buildPlaylist(List<StreamingTrack> aAudioItems) {
        LogModule.MediaAgent.info(TAG, "buildPlaylist()");
        queueEntries.clear();
        queueEntries.addAll(aAudioItems);
        playlistVersion++;
        boolean isPlaying = mediaSession.getController().getPlaybackState().getState() == PlaybackStateCompat.STATE_PLAYING;

        List<AttributeData> payload = new ArrayList<>();
        payload.add(createPagingAttribute(0));
        payload.addAll(AttributeUpdater.createPlayListSummary(queueEntries.size(), playlistVersion, currentTrackId, isPlaying));
        AttributeUpdater.updateAttributes(this, payload);
    }

    /**
     * Reselects the cached handler, or stops the service if none can be selected, then replays the
     * cached last-played track through playPreset. The second restoreHandler inside restorePreset
     * finds the same handler, so switchActionHandler returns early and the queue is not cleared
     * again.
     */
    private void restoreAndPlay() {
        LogModule.MediaAgent.info(TAG, "restoreAndPlay");
        if (restoreHandler()) {
            Map<String, String> event = new HashMap<>();
            event.put("trackID", PlayInfoCache.getLastPlayedTrackId(this));
            playPreset(event);
        }
    }

    /**
     * Looks up the handler whose capsule id equals aCp; a null or unknown aCp yields null. If the
     * result is the current handler, nothing changes, including the cache and queue. Otherwise the
     * old handler is unselected, the new one selected and given aCaller as its token, cp and
     * caller are persisted, and queueEntries and shuffleList are cleared. The session queue stays
     * as it was until refreshQueueAndIndex. Switching to null still persists and clears.
     */
    private void switchActionHandler(String aCp, String aCaller) {
        BaseActionHandler nextAction = null;

        if (aCp != null) {
            for (BaseActionHandler handler : actionHandlers) {
                if (aCp.equals(handler.getCapsuleId())) {
                    nextAction = handler;
                    break;
                }
            }
        }

        if (currentActionHandler == nextAction) {
            LogModule.MediaAgent.info(TAG, "actionHandler is not changed");
            return;
        }

        // unselect previous service
        Optional.ofNullable(currentActionHandler).ifPresent(BaseActionHandler::onUnSelected);

        setActionHandler(nextAction);

        Optional.ofNullable(currentActionHandler).ifPresent(BaseActionHandler::onSelectedWithReset);

        Optional.ofNullable(currentActionHandler).ifPresent(handler -> handler.setToken(aCaller));

        PlayInfoCache.updateLastUsedCp(this, aCp);
        PlayInfoCache.updateLastUsedCapsuleId(this, aCaller);
        PlayInfoCache.updateCapsuleMetadata(this, aCaller, ActionPairRegistry.getFirstValue(aCaller), ActionPairRegistry.getSecondValue(aCaller));

        queueEntries.clear();
        shuffleList = null;
    }

    /**
     * Restore lastUsedCapsuleId and lastUsedCp from cache.
     * If no action handler can be selected, the service is stopped.
     *
     * @return if can select action handler
     */
    private boolean restoreHandler() {
        // Uses the cached cp and capsule id. If they match the current handler,
        // switchActionHandler returns early and the queue is kept.
        LogModule.MediaAgent.info(TAG, "restoreHandler() : " + PlayInfoCache.getLastUsedCapsuleId(this));
        switchActionHandler(PlayInfoCache.getLastUsedCp(this), PlayInfoCache.getLastUsedCapsuleId(this));

        if (currentActionHandler == null) {
            // no selected media agent so just die
            stopSelf();
            return false;
        }
        return true;
    }

    /**
     * Treats controlRight "Y" as true and passes it to the handler's duplicate info with reason
     * userRequested, so currentActionHandler must be set. A null map returns false without
     * touching the handler.
     */
    private boolean applyControlRight(Map<String, String> aEventMap) {

        if (aEventMap == null) {
            return false;
        }

        boolean controlRight = "Y".equals(aEventMap.get("controlRight"));

        LogModule.MediaAgent.info(TAG, "checkControlRight : " + controlRight);

        currentActionHandler.setDuplicateInfo(controlRight, "userRequested");

        return controlRight;
    }

    /**
     * Finds the cached track in the session queue and makes it current without starting playback.
     * If the session has no queue but the handler still holds play info, the queue is first
     * rebuilt from it. On success, currentQueueItem, metadata and presetRestored are set; callers
     * check queueIndex to see whether it worked.
     */
    private void restorePreset(String aTrackId) {
        LogModule.MediaAgent.info(TAG, "restorePreset() : " + aTrackId);
        // Return if no action handler can be restored
        if (!restoreHandler()) {
            return;
        }
        List<MediaSessionCompat.QueueItem> mediaQueue = mediaSession.getController().getQueue();

        //If mediaQueue is empty but previously set
        if (mediaQueue == null) {
            PlayMenu playInfo = currentActionHandler.getPlayInfo();
            if (playInfo != null) {
                LogModule.MediaAgent.info(TAG, "mediaQueue empty, recreate...");
                // Called with the same cached values restoreHandler just used, so it returns early
                // and leaves queueEntries intact before the rebuild.
                switchActionHandler(PlayInfoCache.getLastUsedCp(this), PlayInfoCache.getLastUsedCapsuleId(this));
                buildPlaylist(playInfo.getAudioItems());
                refreshQueueAndIndex(null);
                mediaQueue = mediaSession.getController().getQueue();
            } else {
                LogModule.MediaAgent.info(TAG, "playInfo null...");
            }
        }

        if (mediaQueue == null) {
            LogModule.MediaAgent.info(TAG, "playPreset someThings wrong..");
            return;
        } else {
            // Linear search by trackID. When nothing matches, queueIndex keeps its earlier value,
            // and only -1 or an index past the end is rejected below.
            int i = 0;
            for (MediaSessionCompat.QueueItem item : mediaQueue) {
                if (item.getDescription().getExtras() != null
                        && item.getDescription().getExtras().getString("trackID").equals(aTrackId)) {
                    queueIndex = i;
                    LogModule.MediaAgent.info(TAG, "found item : " + queueIndex + " / " + mediaQueue.size());
                    break;
                }
                i++;
            }
            if (queueIndex < 0 || queueIndex >= mediaQueue.size()) {
                LogModule.MediaAgent.info(TAG, "playPreset item not found..");
                return;
            }
            currentQueueItem = mediaQueue.get(queueIndex);

            mediaSession.setMetadata(AudioUtils.toMediaMetadata(currentQueueItem).build());

            presetRestored = true;
        }
    }

    /**
     * Empties both the local list and the session queue and resets all indices. With CLEAR_ALL,
     * the default, playback is also paused and the notification removed; other behaviours leave
     * the current track playing. Fails with NO_AUDIO_ITEM only when no session queue exists.
     */
    private void clearQueue(Map<String, String> aEventMap, ResultCallback aCb) {
        LogModule.MediaAgent.info(TAG, "clearQueue()");
        String clearBehavior = aEventMap.getOrDefault("clearBehavior", "CLEAR_ALL");
        List<MediaSessionCompat.QueueItem> queue = mediaSession.getController().getQueue();
        if (queue == null) {
            // no playList on local
            aCb.onResult(StreamingResult.failure("NO_AUDIO_ITEM").toJson());
            return;
        }

        queueEntries.clear();
        mediaSession.setQueue(null);
        shuffleList = null;
        shuffleIndex = -1;
        queueIndex = -1;
        if ("CLEAR_ALL".equals(clearBehavior)) {
            stopStreamingMusic();
        }
        aCb.onResult(StreamingResult.success().toJson());
    }

    /**
     * Falls back to a full play when the session or player is missing. With control right, the
     * current item is reloaded through the handler. Otherwise a loaded player that is not playing
     * is toggled, or reloaded after STATE_ERROR.
     */
    private void resume(String aCp, Map<String, String> aEventMap, ResultCallback aCb) {
        LogModule.MediaAgent.info(TAG, "resume()");
        if (mediaPlayer == null || mediaSession == null) {
            play(aCp, aEventMap, aCb);
            return;
        }

        if (applyControlRight(aEventMap)) {
            playCurrentQueueItem();
        } else if (!mediaPlayer.isIdle() && !mediaPlayer.isPlaying()) {
            if (mediaSession.getController().getPlaybackState().getState() == PlaybackStateCompat.STATE_ERROR) {
                playCurrentQueueItem();
            } else {
                mediaPlayer.togglePlayPause();
            }
        }

        aCb.onResult(StreamingResult.success().toJson());
    }

    /**
     * Publishes a page of at most 20 tracks starting at aOffset. For 45 tracks, offset 40 gives
     * positions 40 to 44 and offset 0 gives 0 to 19. aOffset must not exceed the list size, or
     * subList throws.
     */
    private AttributeData createPagingAttribute(int aOffset) {

        LogModule.MediaAgent.info(TAG, "createPagingAttribute() : " + aOffset + " | " + queueEntries.size());

        int limit = 20;
        int toIndex = aOffset + limit;
        if (toIndex > queueEntries.size()) {
            toIndex = queueEntries.size();
        }

        List<StreamingTrack> tracks = queueEntries.subList(aOffset, toIndex);
        return AttributeUpdater.createMediaPresetsPaging(StreamingTrack.toPlaybackTrackList(tracks), aOffset);
    }

    /**
     * Rewind position by 10 seconds
     */
    private void rewindPosition() {
        // Moves back 10,000 ms, clamped at 0: at 7,000 the target -3,000 becomes 0.
        long duration = mediaPlayer.getDuration();
        long curPosition = mediaPlayer.getCurrentPosition();
        LogModule.MediaAgent.info(TAG, "onRewind duration : " + duration + ", curPosition : " + curPosition);
        long newPosition = curPosition - 10 * 1000;
        if (newPosition < 0) {
            newPosition = 0;
        }
        mediaPlayer.seekTo(newPosition);
    }

    /**
     * time is in seconds, default 30, and is converted to ms. At position 20,000 with the default,
     * 20,000 <= 30,000, so it seeks to 0; at 50,000 it seeks to 20,000. A non-numeric time makes
     * Long.parseLong throw NumberFormatException.
     */
    private void rewindSong(Map<String, String> aEventMap, ResultCallback aCb) {
        LogModule.MediaAgent.info(TAG, "rewindSong()");

        if (mediaSession.getController().getQueue() == null) {
            aCb.onResult(StreamingResult.failure("NO_AUDIO_ITEM").toJson());
            return;
        }

        if (mediaPlayer.isPlaying() || mediaPlayer.isPaused()) {
            long curPosition = mediaPlayer.getCurrentPosition();
            long seekTime = Long.parseLong(aEventMap.getOrDefault("time", "30")) * 1000;
            if (curPosition <= seekTime) {
                mediaPlayer.seekTo(0);
            } else {
                mediaPlayer.seekTo(curPosition - seekTime);
            }
            aCb.onResult(StreamingResult.success().toJson());
        } else {
            aCb.onResult(StreamingResult.failure("NOT_PLAYING").toJson());
        }
    }

    /**
     * Checks a Play request without playing it. aPendingUri must carry a playInfo query parameter,
     * aCp must match a registered handler, and either the URI's play info or that handler's stored
     * play info must hold tracks. No handler is selected and no state changes.
     */
    private void dummyPlay(String aCp, Map<String, String> aEventMap, String aPendingUri, ResultCallback aCb) {
        LogModule.MediaAgent.info(TAG, "dummyPlay()");

        Uri uri = Uri.parse(aPendingUri);
        if (uri == null) {
            aCb.onResult(StreamingResult.failure("INVALID_PARAMETER").toJson());
            return;
        }
        String uriPlayInfo = uri.getQueryParameter("playInfo");
        if (TextUtils.isEmpty(uriPlayInfo)) {
            aCb.onResult(StreamingResult.failure("INVALID_PARAMETER").toJson());
            return;
        }

        String caller = aEventMap.get("capsuleId");
        if (TextUtils.isEmpty(caller)) {
            caller = aEventMap.get("caller");
        }
        LogModule.MediaAgent.info(TAG, "cp : " + aCp + " capsuleId : " + caller);

        BaseActionHandler nextAction = null;
        if (aCp != null) {
            for (BaseActionHandler aHandler : actionHandlers) {
                if (aCp.equals(aHandler.getCapsuleId())) {
                    nextAction = aHandler;
                    break;
                }
            }
        }
        if (aCp == null || nextAction == null) {
            LogModule.MediaAgent.info(TAG, "return not supported");
            aCb.onResult(StreamingResult.failure("NOT_SUPPORTED_FORMAT").toJson());
            return;
        } else {
            PlayMenu playMenu = new PlayMenu(uriPlayInfo);
            if (!playMenu.getAudioItems().isEmpty() || (nextAction.getPlayInfo() != null && !nextAction.getPlayInfo().getAudioItems().isEmpty())) {
                // check audio items in playInfo
                aCb.onResult(StreamingResult.success().toJson());
            } else {
                aCb.onResult(StreamingResult.failure("NO_AUDIO_ITEM").toJson());
            }
        }
    }

    /**
     * Send action to this service as a start intent.
     *
     * @param aAction action to send
     */
    private void sendAction(final String aAction) {
        // Starts this service with the given action. onStartCommand then forwards the action to
        // the session controller.
        LogModule.MediaAgent.info(TAG, "sendAction : " + aAction);
        Intent intent = new Intent(getApplicationContext(), getClass());
        intent.setAction(aAction);
        getApplicationContext().startService(intent);
    }


    /**
     * Uses the same seconds-to-ms conversion as rewindSong, default 30, with the target clamped to
     * the duration. At 50,000 of 60,000 with 30 s, 80,000 is clamped to 60,000.
     */
    private void fastForwardSong(Map<String, String> aEventMap, ResultCallback aCb) {
        LogModule.MediaAgent.info(TAG, "fastForwardSong()");

        if (mediaSession.getController().getQueue() == null) {
            aCb.onResult(StreamingResult.failure("NO_AUDIO_ITEM").toJson());
            return;
        }

        if (mediaPlayer.isPlaying() || mediaPlayer.isPaused()) {
            int duration = mediaPlayer.getDuration();
            long toSeek = mediaPlayer.getCurrentPosition() + Long.parseLong(aEventMap.getOrDefault("time", "30")) * 1000;
            if (toSeek < duration) {
                mediaPlayer.seekTo(toSeek);
            } else {
                mediaPlayer.seekTo(duration);
            }
            aCb.onResult(StreamingResult.success().toJson());
        } else {
            aCb.onResult(StreamingResult.failure("NOT_PLAYING").toJson());
        }
    }

    /**
     * Reuses the shared builder, so the actions set in onCreate go with every state; playback
     * speed is always 1.
     */
    private void setPlaybackState(final int aState, final long aPosition) {
        mediaSession.setPlaybackState(playbackStateBuilder.setState(aState, aPosition, 1).build());
    }

    /**
     * Reads the API server from the extraData parameter; a null map yields an empty string.
     */
    private String getExtraData(Map<String, String> aEventMap) {
        if (aEventMap != null) {
            return new ApiServerConfig(aEventMap.get("extraData")).getApiServer();
        } else {
            return "";
        }
    }

    /**
     * Answers app-context requests. It returns null unless MediaStateManager reports
     * STATE_PLAYING. Otherwise it returns JSON shaped as {concepts:[{type:<token>.AppContext,
     * values:[{state, trackId, trackName, artistName, albumtName, audioItemId}]}]}, built from the
     * current queue item. type is omitted when no handler is selected.
     */
    private String buildAppContextJson() {

        int playstate = MediaStateManager.getInstance(getApplicationContext()).getMediaInfo().getPlaybackState();

        if (PlaybackStateCompat.STATE_PLAYING != playstate) {
            LogModule.MediaAgent.info(TAG, "getAppContext state not playing.. return");
            return null;
        }

        MediaDescriptionCompat des = getCurrentQueueItem().getDescription();

        com.google.gson.JsonObject context = new com.google.gson.JsonObject();
        com.google.gson.JsonArray concepts = new com.google.gson.JsonArray();
        com.google.gson.JsonObject concept = new com.google.gson.JsonObject();

        String type = null;
        if (currentActionHandler != null) {
            type = currentActionHandler.getToken() + ".AppContext";
        }

        if (!TextUtils.isEmpty(type)) {
            concept.addProperty("type", type);
        }
        com.google.gson.JsonArray values = new com.google.gson.JsonArray();
        com.google.gson.JsonObject value = new com.google.gson.JsonObject();

        value.addProperty("state", "PLAYING");
        value.addProperty("trackId", des.getExtras().getString("trackID"));
        value.addProperty("trackName", String.valueOf(des.getTitle()));
        value.addProperty("artistName", String.valueOf(des.getSubtitle()));
        value.addProperty("albumtName", des.getExtras().getString("metadataAlbum"));
        value.addProperty("audioItemId", des.getMediaId());
        values.add(value);
        concept.add("values", values);
        concepts.add(concept);
        context.add("concepts", concepts);
        return context.toString();
    }

    /**
     * Publishes the track attributes as playing before the source is set, then hands the URL and
     * skip-to-saved flag to the player, whose callbacks take over.
     */
    private void setupPlayer(String aPendingUrl, boolean aSkipToSavedMinute) {
        LogModule.MediaAgent.info(TAG, "setupPlayer()");
        updateTrackData(currentActionHandler.getToken(), true);
        mediaPlayer.setDataSource(Uri.parse(aPendingUrl), aSkipToSavedMinute, false);
    }

    /**
     * Not a plain getter: it stores queue.get(queueIndex) in currentQueueItem and republishes
     * session metadata from it. queueIndex must lie inside the session queue.
     */
    private MediaSessionCompat.QueueItem getCurrentQueueItem() {
        List<MediaSessionCompat.QueueItem> queue = mediaSession.getController().getQueue();
        LogModule.MediaAgent.info(TAG, "getCurrentQueueItem : " + queueIndex + " / " + queue.size());

        currentQueueItem = queue.get(queueIndex);
        mediaSession.setMetadata(AudioUtils.toMediaMetadata(currentQueueItem).build());
        return currentQueueItem;
    }


    /**
     * Creates the notification helper if it is still null. The service goes foreground only when
     * the session has metadata, because the notification is built from it.
     */
    private void showNotification() {
        LogModule.MediaAgent.info(TAG, "showNotification");
        if (playbackNotification == null) {
            playbackNotification = new AudioNotificationHelper(this, getClass());
        }

        if (mediaSession.getController().getMetadata() != null) {
            startForeground(NOTIFY_ID, AudioUtils.buildNotification(mediaSession.getController(),
                    getSessionToken(), playbackNotification, null, mediaPlayer));
        }
    }

    /**
     * Answers GetPlaybackStatus from queueEntries at queueIndex, not from the session queue. It
     * requires a valid index and an aCp equal to the active handler's capsule id. state is the
     * name of the first value in aExtra's mediaPlaybackState list; position and duration come from
     * the live player.
     */
    private void reportPlaybackStatus(String aCp, Bundle aExtra, ResultCallback aCb) {

        if (queueIndex < 0 || queueIndex >= queueEntries.size()) {
            aCb.onResult(StreamingResult.failure("NO_AUDIO_ITEM").toJson());
            return;
        }

        if (currentActionHandler == null || !currentActionHandler.getCapsuleId().equals(aCp)) {
            aCb.onResult(StreamingResult.failure("NOT_SUPPORTED_FORMAT").toJson());
            return;
        }

        Map<String, String> playbackInfo = new HashMap<>();
        playbackInfo.put("audioItemId", queueEntries.get(queueIndex).getContentId());
        playbackInfo.put("trackId", queueEntries.get(queueIndex).getTrackId());
        playbackInfo.put("trackName", queueEntries.get(queueIndex).getTitle());
        playbackInfo.put("artistName", queueEntries.get(queueIndex).getArtist());
        playbackInfo.put("albumName", queueEntries.get(queueIndex).getAlbum());

        List<Integer> playbackStateList = aExtra.getIntegerArrayList("mediaPlaybackState");
        playbackInfo.put("state", mediaPlayer.stateName(playbackStateList.get(0)));
        playbackInfo.put("positionInMilliseconds", String.valueOf(mediaPlayer.getCurrentPosition()));
        playbackInfo.put("timeInMilliseconds", String.valueOf(mediaPlayer.getDuration()));

        LogModule.MediaAgent.info(TAG, "getPlaybackStatus(): " + playbackInfo);
        aCb.onResult(StreamingResult.successWith(playbackInfo).toJson());
    }


    /**
     * Compares the request with the current mode by name; ALREADY_SET is reported only when a
     * callback exists, otherwise the mode is set again. Turning shuffle on builds an order with
     * the current track first and shuffleIndex 0, so the next skip moves to a different track.
     * Turning it off drops the order.
     */
    private void shuffle(Map<String, String> aEventMap, ResultCallback aCb) {
        String shuffle = aEventMap.getOrDefault("onOff", "OFF");
        LogModule.MediaAgent.info(TAG, "shuffle(): " + shuffle);

        if (shuffleMode.toString().equals(shuffle) && aCb != null) {
            aCb.onResult(StreamingResult.failure("ALREADY_SET").toJson());
            return;
        }
        boolean isOn = "ON".equals(shuffle);
        if (isOn) {
            shuffleMode = ShuffleMode.ON;
            shuffleIndex = 0;
            createShuffleList(queueEntries.size(), false);
        } else {
            shuffleMode = ShuffleMode.OFF;
            shuffleIndex = -1;
            shuffleList = null;
        }
        // Store shuffle state
        PlayInfoCache.saveShuffleMode(getApplicationContext(), shuffleMode.name());
        // Notify state to Bixby
        AttributeUpdater.updateOne(this, AttributeUpdater.createShuffleButton(uuid, isOn));
        Optional.ofNullable(aCb).ifPresent(cb -> cb.onResult(StreamingResult.success().toJson()));
    }

    private void skipSong(ResultCallback aCb) {
        LogModule.MediaAgent.info(TAG, "skipSong()");

        runIfQueueNotEmpty(aCb, this::handleSkipToNext);
    }

    /**
     * Shared guard for SkipSong and PreviousSong: a missing or empty queue answers NO_AUDIO_ITEM.
     * Otherwise the handler's duplicate info is set to true with reason userRequested, the action
     * runs, and success is reported. currentActionHandler must be set here.
     */
    private void runIfQueueNotEmpty(ResultCallback aCb, Runnable aPositiveRunnable) {
        List<MediaSessionCompat.QueueItem> queue = mediaSession.getController().getQueue();
        if (queue == null || queue.isEmpty()) {
            // no playList on local
            aCb.onResult(StreamingResult.failure("NO_AUDIO_ITEM").toJson());
            LogModule.MediaAgent.info(TAG, "audio item is empty");
            return;
        }

        Optional.of(currentActionHandler).ifPresent(handler -> handler.setDuplicateInfo(true, "userRequested"));

        aPositiveRunnable.run();

        aCb.onResult(StreamingResult.success().toJson());
    }

    /**
     * Cancels the pending message 1; with no timer running it answers ALREADY_SET.
     */
    private void sleepTimerOff(ResultCallback aCb) {
        LogModule.MediaAgent.info(TAG, "sleepTimerOff()");
        if (sleepTimerActive) {
            sleepTimerHandler.removeMessages(1);
            sleepTimerActive = false;
            aCb.onResult(StreamingResult.success().toJson());
        } else {
            aCb.onResult(StreamingResult.failure("ALREADY_SET").toJson());
        }
    }

    /**
     * Moves forward one position and wraps to the start regardless of repeatMode: with 3 items,
     * index 2 goes to 0. With shuffle on, the step happens in shuffleList and queueIndex follows
     * it. Nothing happens without a player, a queue or a chosen index. STATE_SKIPPING_TO_NEXT with
     * position -1 is published before loading.
     */
    private void handleSkipToNext() {
        LogModule.MediaAgent.info(TAG, "handleSkipToNext mCurrentQueueIdx " + queueIndex);
        List<MediaSessionCompat.QueueItem> queue = mediaSession.getController().getQueue();
        if (mediaPlayer != null && queueIndex > -1 && queue != null) {
            int size = queue.size();
            LogModule.MediaAgent.info(TAG, "handleSkipToNext position: " + mediaPlayer.getCurrentPosition());
            if (shuffleMode == ShuffleMode.OFF) {
                if (queueIndex < size - 1) {
                    queueIndex += 1;
                } else {
                    queueIndex = 0;
                }
            } else {
                if (shuffleIndex < size - 1) {
                    shuffleIndex += 1;
                } else {
                    shuffleIndex = 0;
                }
                queueIndex = shuffleList.get(shuffleIndex);
            }
            trackChangePending = true;
            trackChangeForced = true;
            trackChangeRequested = true;
            setPlaybackState(PlaybackStateCompat.STATE_SKIPPING_TO_NEXT, -1);
            playCurrentQueueItem();
        }
    }

    /**
     * interval is in seconds; a missing, non-numeric or non-positive value answers
     * INVALID_PARAMETER. A new timer replaces any pending one. For 600, message 1 is posted
     * 600,000 ms later and pauses playback. A stopped player answers NOT_PLAYING.
     */
    private void sleepTimerOn(Map<String, String> aEventMap, ResultCallback aCb) {
        LogModule.MediaAgent.info(TAG, "sleepTimerOn()");

        if (mediaPlayer.isStopped()) {
            aCb.onResult(StreamingResult.failure("NOT_PLAYING").toJson());
            return;
        }

        if (sleepTimerActive) {
            sleepTimerHandler.removeMessages(1);
        }
        int second = -1;
        try {
            second = Integer.parseInt(aEventMap.get("interval"));
        } catch (Exception ignore) {
        }

        if (second > 0) {
            sleepTimerActive = true;
            sleepTimerHandler.sendEmptyMessageDelayed(1, second * 1000L);
            aCb.onResult(StreamingResult.success().toJson());
        } else {
            aCb.onResult(StreamingResult.failure("INVALID_PARAMETER").toJson());
        }
    }

    /**
     * Within the first 3,000 ms of a track, goes to the previous entry, wrapping from the first to
     * the last; later in the track, it restarts it. At 5,000 ms it seeks to 0; at 2,000 ms on
     * index 0 of 4 items it plays index 3. With shuffle on it steps backwards through shuffleList
     * instead.
     */
    private void handleSkipToPrevious() {
        LogModule.MediaAgent.info(TAG, "handleSkipToPrevious mCurrentQueueIdx " + queueIndex + " position: " + mediaPlayer.getCurrentPosition());
        if (mediaPlayer.getCurrentPosition() <= 3000) {
            if (queueEntries.isEmpty()) {
                return;
            }
            if (shuffleMode == ShuffleMode.OFF) {
                if (queueIndex > 0) {
                    queueIndex -= 1;
                } else {
                    queueIndex = queueEntries.size() - 1;
                }
            } else {
                if (shuffleIndex > 0) {
                    shuffleIndex -= 1;
                } else {
                    shuffleIndex = queueEntries.size() - 1;
                }
                queueIndex = shuffleList.get(shuffleIndex);
            }
            trackChangePending = true;
            trackChangeForced = true;
            trackChangeRequested = true;
            setPlaybackState(PlaybackStateCompat.STATE_SKIPPING_TO_PREVIOUS, -1);
            playCurrentQueueItem();
        } else {
            mediaPlayer.seekTo(0);
        }
    }

    /**
     * Only a paused player can be stopped; any other state answers NOT_PLAYING. The stop goes out
     * as a start intent, so it reaches the session through onStartCommand and
     * AudioUtils.handleMediaAction rather than calling the player directly.
     */
    private void stop(ResultCallback aCb) {
        LogModule.MediaAgent.info(TAG, "stop()");
        if (!mediaPlayer.isPaused()) {
            LogModule.MediaAgent.info(TAG, "stop() NOT_PLAYING");
            aCb.onResult(StreamingResult.failure("NOT_PLAYING").toJson());
            return;
        }
        unregisterNoisyReceiver();
        sendAction("com.samsung.audio.ACTION_STOP");
        aCb.onResult(StreamingResult.success().toJson());
    }

    /**
     * Pauses rather than stops, so the service keeps running. queueIndex -1 makes later
     * completions and next-skips do nothing until an index is chosen again.
     */
    private void stopStreamingMusic() {
        LogModule.MediaAgent.info(TAG, "stopStreamingMusic()");
        queueIndex = -1;
        if (playbackNotification != null) {
            playbackNotification.cancelNotification(NOTIFY_ID);
        }
        mediaPlayer.pause();
        setPlaybackState(PlaybackStateCompat.STATE_PAUSED, 0);
    }


    private void setActionHandler(BaseActionHandler aActionHandler) {
        currentActionHandler = aActionHandler;
    }

    /**
     * Counterpart of registerNoisyReceiver: the flag prevents unregistering a receiver that is not
     * registered.
     */
    private void unregisterNoisyReceiver() {
        LogModule.MediaAgent.info(TAG, "unregisterNoisyReceiver()");
        try {
            if (!noisyReceiverRegistered) {
                LogModule.MediaAgent.info(TAG, "mNoisyReceiverRegistered already false");
                return;
            }
            unregisterReceiver(noisyReceiver);
            noisyReceiverRegistered = false;
        } catch (IllegalStateException exception) {
            LogModule.MediaAgent.error(TAG, "unregister failed " + exception.toString());
        }
    }

    /**
     * Publishes button states and the track at queueIndex, or at 0 when unset, with the capsule
     * name and icon read from the cache. It does nothing unless AttributeStore reports this
     * service as last used, or when the queue is empty. It also saves that track as the last
     * played one, which restorePreset later looks up.
     */
    private void updateTrackData(String aToken, boolean aIsPlaying) {
        LogModule.MediaAgent.info(TAG, "updateTrackData : " + aToken);
        if (!AttributeStore.isLastUsed(this)) {
            LogModule.MediaAgent.info(TAG, "media is used");
            return;
        }
        String artworkUrl = PlayInfoCache.getCapsuleIconUrl(this, aToken);
        String capsuleName = PlayInfoCache.getCapsuleName(this, aToken);
        List<AttributeData> payload = new ArrayList<>();

        if (queueEntries.isEmpty()) return;
        int index = Math.max(queueIndex, 0);

        StreamingTrack streamingTrack = queueEntries.get(index);
        PlayInfoCache.saveLastPlayedTrackId(this, streamingTrack.getTrackId());

        payload.add(AttributeUpdater.createButtonStateData(true, true, true, true, true));
        payload.addAll(AttributeUpdater.createAudioTrackData(StreamingTrack.toPlaybackTrack(streamingTrack), aToken, artworkUrl, capsuleName, aIsPlaying ? "mediaActive" : ""));
        AttributeUpdater.updateAttributes(this, payload);
    }

    /**
     * Keeps currentTrackId for the playlist summary and for charging start, and publishes it.
     */
    private void updateTrackId(String aTrackId) {
        LogModule.MediaAgent.info(TAG, "updateTrackId()");
        currentTrackId = aTrackId;
        AttributeUpdater.updateOne(this, AttributeUpdater.createCurrentTrackIdSummary(aTrackId));
    }

    /**
     * Public entry for publishing another page of the playlist, at most 20 tracks from aOffset.
     */
    public void publishPagingAttribute(int aOffset) {
        AttributeUpdater.updateOne(this, createPagingAttribute(aOffset));
    }

    /* ==========================================
     * Override Methods
     * ========================================== */

    @Override
    public MediaBrowserServiceCompat.BrowserRoot onGetRoot(String clientPackageName, int clientUid, Bundle rootHints) {
        // Returns the same fixed root id for every caller, with no extras.
        LogModule.MediaAgent.info(TAG, "onGetRoot()");
        return new MediaBrowserServiceCompat.BrowserRoot("@empty@", null);
    }

    @Override
    public void onLoadChildren(String parentMediaId, MediaBrowserServiceCompat.Result<List<MediaBrowserCompat.MediaItem>> result) {
        LogModule.MediaAgent.info(TAG, "onLoadChildren()");
    }

    /**
     * Builds a random order of queue positions. With aIsToReplaceFirst, positions 1 to aSize-1 are
     * shuffled and 0 is prepended, so the order starts at the first track. Otherwise all positions
     * are shuffled and the current queueIndex, when in range, is swapped to the front. For size 4
     * and queueIndex 2, [3,2,0,1] becomes [2,3,0,1].
     */
    public void createShuffleList(int aSize, boolean aIsToReplaceFirst) {
        LogModule.MediaAgent.info(TAG, "createShuffleList() isReplaceAll : " + aIsToReplaceFirst);
        shuffleList = new ArrayList<>();
        int start = (aIsToReplaceFirst) ? 1 : 0;
        for (int i = start; i < aSize; i++) {
            shuffleList.add(i);
        }
        Collections.shuffle(shuffleList);
        if (aIsToReplaceFirst) {
            shuffleList.add(0, 0);
        } else {
            if (queueIndex < 0 || queueIndex >= aSize) {
                LogModule.MediaAgent.info(TAG, "createShuffleList return...");
                return;
            }
            int currentQueueIdx = shuffleList.indexOf(queueIndex);
            // Do nothing if index already 0
            if (currentQueueIdx != 0) {
                Collections.swap(shuffleList, 0, currentQueueIdx);
            }
        }
    }

    /**
     * Single entry point for commands: aMethodName selects the private method, and unknown names
     * answer NONE. When the build is QA or engineering, parameters are logged from a copy of
     * aEventMap.
     */
    public void execute(String aCp, String aMethodName, Bundle aExtra, String aPendingUri, Map<String, String> aEventMap, ResultCallback aCb) {
        LogModule.MediaAgent.info(TAG, "execute cp : " + aCp + " methodName : " + aMethodName + " pendingUri : " + aPendingUri);

        if (ProvisionUtil.isQaOrEngBuild()) {
            // the access token is masked before logging
            Map<String, String> loggedParams = aEventMap == null ? null : new HashMap<>(aEventMap);
            if (loggedParams != null && loggedParams.containsKey("accessToken")) {
                loggedParams.put("accessToken", "***");
            }
            LogModule.MediaAgent.info(TAG, "params : " + loggedParams);
        }

        // Starting the service with an empty action marks it as started as well as bound, so it
        // keeps running after clients unbind. onStartCommand passes the empty action on to
        // AudioUtils.handleMediaAction.
        sendAction("");

        // Commands that start or move playback call MirroringPlayer.restoreMuteIfNeeded before
        // they are dispatched below.
        switch (aMethodName) {
            case "SkipSong":
            case "Resume":
            case "PlayPreset":
            case "Play":
            case "RewindSong":
                MirroringPlayer.getInstance().restoreMuteIfNeeded();
                break;
            default:
                break;
        }

        switch (aMethodName) {
            case "FastForwardSong":
                fastForwardSong(aEventMap, aCb);
                break;
            case "Repeat":
                repeat(aEventMap, aCb);
                break;
            case "PreviousSong":
                handlePreviousSong(aCb);
                break;
            // The result depends only on whether a handler is selected after playPreset, not on
            // whether a track started.
            case "PlayPreset":
                playPreset(aEventMap);
                if (currentActionHandler != null) {
                    Optional.ofNullable(aCb).ifPresent(cb -> cb.onResult(StreamingResult.success().toJson()));
                } else {
                    Optional.ofNullable(aCb).ifPresent(cb -> cb.onResult(StreamingResult.failure("NOT_SUPPORTED_FORMAT").toJson()));
                }
                break;
            case "Shuffle":
                shuffle(aEventMap, aCb);
                break;
            case "SkipSong":
                skipSong(aCb);
                break;
            case "ReplayCurrentSong":
                replayCurrentSong(aCb);
                break;
            case "Resume":
                resume(aCp, aEventMap, aCb);
                break;
            case "Play":
                play(aCp, aEventMap, aCb);
                break;
            case "Stop":
                stop(aCb);
                break;
            case "dummyPlay":
                dummyPlay(aCp, aEventMap, aPendingUri, aCb);
                break;
            case "RefreshToken":
                refreshToken(aCp, aEventMap, aCb);
                break;
            case "SleepTimerOn":
                sleepTimerOn(aEventMap, aCb);
                break;
            case "SleepTimerOff":
                sleepTimerOff(aCb);
                break;
            case "GetPlaybackStatus":
                reportPlaybackStatus(aCp, aExtra, aCb);
                break;
            case "ClearQueue":
                clearQueue(aEventMap, aCb);
                break;
            case "RewindSong":
                rewindSong(aEventMap, aCb);
                break;
            default:
                aCb.onResult(StreamingResult.failure("NONE").toJson());
                break;
        }

    }

    /**
     * Set from the uuid start extra; it tags the button attributes published from then on.
     */
    public void setUuid(String aUuid) {
        uuid = aUuid;
    }

    /**
     * Restores the media session with the last used capsule id and cp from the cache.
     */
    public void restoreSession() {
        // Re-publishes the last used session without playing. With no cached capsule id or cp, it
        // sends empty track data and returns. Otherwise restorePreset selects the cached handler
        // and track; if that leaves no handler, play info or index, nothing more is sent. Then the
        // playlist, track data and all buttons are published, with repeat and shuffle read from
        // the cache.
        String capsuleId = PlayInfoCache.getLastUsedCapsuleId(this);
        String cp = PlayInfoCache.getLastUsedCp(this);

        LogModule.MediaAgent.info(TAG, "setUp() : " + capsuleId + " | " + cp);
        if (TextUtils.isEmpty(capsuleId) || TextUtils.isEmpty(cp)) {
            AttributeUpdater.updateOne(this, AttributeUpdater.createEmptyTrackData());
            LogModule.MediaAgent.info(TAG, "Try to remove Music plugin");
            return;
        }

        String trackId = PlayInfoCache.getLastPlayedTrackId(this);
        restorePreset(trackId);

        Context context = getApplicationContext();
        if (mediaSession == null || mediaSession.getController() == null
                || currentActionHandler == null || currentActionHandler.getPlayInfo() == null
                || queueIndex == -1) {
            LogModule.MediaAgent.info(TAG, "media session is null");
            return;
        }
        buildPlaylist(currentActionHandler.getPlayInfo().getAudioItems());
        // Update Track Data
        updateTrackData(PlayInfoCache.getLastUsedCapsuleId(context), true);
        List<AttributeData> payload = new ArrayList<>(AttributeUpdater.createPlayPauseButtonForState(null,
                mediaSession.getController().getPlaybackState().getState()));
        payload.add(AttributeUpdater.createPrevNextButton(true, null));
        payload.add(AttributeUpdater.createRepeatButton(null, PlayInfoCache.getRepeatMode(context)));
        payload.add(AttributeUpdater.createShuffleButton(null, PlayInfoCache.getShuffleMode(context).equals(ShuffleMode.ON.name())));
        AttributeUpdater.updateAttributes(this, payload);
    }


    /**
     * Clients binding to this service receive LocalBinder, which gives them the instance itself.
     */
    @Override
    public IBinder onBind(Intent intent) {
        LogModule.MediaAgent.info(TAG, "onBind()");
        return binder;
    }

    /**
     * Handlers exist before any command arrives. The session and player are wired to their
     * callbacks before the session goes active, and the session token is set so browser clients
     * can connect. The initial attributes use uuid, which is still null before the first start
     * intent. Only shuffle mode is restored from the cache; repeat starts OFF.
     */
    @Override
    public void onCreate() {
        LogModule.MediaAgent.info(TAG, "onCreate()");
        super.onCreate();
        // Provides the app context of the playing track on request.
        RequestRouter.getInstance().setAppContextProvider(new AppContextProvider() {
            @Override
            public String getAppContext() {
                return buildAppContextJson();
            }
        });
        actionHandlers.add(new BugsActionHandler(this));
        actionHandlers.add(new MelonActionHandler(this));
        actionHandlers.add(new FloActionHandler(this));
        actionHandlers.add(new GenieActionHandler(this));

        mediaSession = new MediaSessionCompat(this, "StreamingService");
        mediaSession.setCallback(new SessionCallback());
        mediaPlayer = new AudioPlayer(this, true);
        mediaPlayer.setCallback(new PlaybackListener());
        mediaPlayer.setErrorListener(this::onPlayerError);

        playbackStateBuilder = new PlaybackStateCompat.Builder();
        playbackStateBuilder.setActions(PlaybackStateCompat.ACTION_PLAY | PlaybackStateCompat.ACTION_PAUSE |
                PlaybackStateCompat.ACTION_PLAY_PAUSE |
                PlaybackStateCompat.ACTION_STOP |
                PlaybackStateCompat.ACTION_SKIP_TO_NEXT |
                PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS |
                PlaybackStateCompat.ACTION_SEEK_TO |
                PlaybackStateCompat.ACTION_REWIND |
                PlaybackStateCompat.ACTION_FAST_FORWARD |
                PlaybackStateCompat.ACTION_SKIP_TO_QUEUE_ITEM);

        mediaSession.setPlaybackState(playbackStateBuilder.build());
        mediaSession.setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS |
                MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS);

        mediaSession.setActive(true);
        setSessionToken(mediaSession.getSessionToken());

        playbackNotification = new AudioNotificationHelper(this, getClass());
        LogModule.MediaAgent.info(TAG, "onCreate of service done..");
        AudioPlayerListener.getInstance().resume();

        // Every session state change republishes play/pause, prev/next, playing summary and volume
        // attributes when this service was last used, and saves the state. It also drives the
        // handler's charging: start on PLAYING with the current track id, reset on STOPPED, and
        // stop for any other state, including PAUSED and the skipping states.
        mediaSession.getController().registerCallback(new MediaControllerCompat.Callback() {
            @Override
            public void onPlaybackStateChanged(PlaybackStateCompat state) {
                super.onPlaybackStateChanged(state);
                LogModule.MediaAgent.info(TAG, "onPlaybackStateChanged() : " + state);
                Context context = getApplicationContext();
                if(AttributeStore.isLastUsed(StreamingService.this)) {
                    List<AttributeData> attrData = new ArrayList<>(AttributeUpdater.createPlayPauseButtonForState(uuid, state.getState()));
                    attrData.add(AttributeUpdater.createPrevNextButton(true, uuid));
                    attrData.add(AttributeUpdater.createPlayingSummary(state.getState() == PlaybackStateCompat.STATE_PLAYING));
                    attrData.addAll(MirroringPlayer.getInstance().createVolumeAttribute());
                    AttributeUpdater.updateAttributes(context, attrData);
                }

                // Storing playstate
                PlayInfoCache.savePlaybackState(context, state.getState());

                if (currentActionHandler != null) {
                    if (PlaybackStateCompat.STATE_PLAYING == state.getState()) {
                        currentActionHandler.onChargingStart(currentTrackId);
                    } else if (PlaybackStateCompat.STATE_STOPPED == state.getState()) {
                        currentActionHandler.resetCharging();
                    } else {
                        currentActionHandler.onChargingStop();
                    }
                } else {
                    LogModule.MediaAgent.info(TAG, "mCurrentActionHandler is null, charging flow skip..");
                }
            }

            @Override
            public void onSessionDestroyed() {
                super.onSessionDestroyed();
                LogModule.MediaAgent.info(TAG, "onSessionDestroyed()");
                stopSelf();
            }
        });

        if (ShuffleMode.ON.name().equals(PlayInfoCache.getShuffleMode(this))) {
            shuffleMode = ShuffleMode.ON;
        }

        // The initial state from the freshly built builder is saved and published, so consumers
        // start from a known play/pause state.
        PlayInfoCache.savePlaybackState(this, mediaSession.getController().getPlaybackState().getState());
        List<AttributeData> payload = new ArrayList<>(AttributeUpdater.createPlayPauseButtonForState(uuid,
                mediaSession.getController().getPlaybackState().getState()));
        payload.add(AttributeUpdater.createPrevNextButton(true, uuid));
        payload.add(AttributeUpdater.createRepeatButton(uuid, repeatMode.name()));
        payload.add(AttributeUpdater.createShuffleButton(uuid, shuffleMode.equals(ShuffleMode.ON)));
        AttributeUpdater.updateAttributes(this, payload);
        // Capsule updates from ActionPairRegistry reach onCapsuleInfoChanged. The subscription is
        // held in disposables and disposed in onDestroy.
        disposables.add(
                ActionPairRegistry.observeUpdates()
                        .subscribe(this::onCapsuleInfoChanged,
                                throwable -> LogModule.MediaAgent.errorWithThrowable(TAG, "error", throwable)));
        MirroringPlayer.getInstance().setContext(this);
    }

    /**
     * Publishes not-playing attributes and marks the current track inactive before releasing the
     * session and player. It then detaches every handler and ends the capsule-update subscription.
     */
    @Override
    public void onDestroy() {
        LogModule.MediaAgent.info(TAG, "onDestroy()");
        List<AttributeData> payload = new ArrayList<>();
        payload.add(AttributeUpdater.createPlayingSummary(false));
        payload.addAll(AttributeUpdater.createPlayPauseButton(uuid, false));
        AttributeUpdater.updateAttributes(this, payload);

        if (currentActionHandler != null) {
            updateTrackData(currentActionHandler.getToken(), false);
        }

        Optional.ofNullable(mediaSession).ifPresent(MediaSessionCompat::release);
        Optional.ofNullable(mediaPlayer).ifPresent(AudioPlayer::release);

        for (BaseActionHandler handler : actionHandlers) {
            handler.detach();
        }

        disposables.dispose();
    }

    /**
     * A null intent, as when the system recreates a sticky service, stops the service. Otherwise
     * the uuid extra is stored, the session callback reinstalled and the state saved. Then the
     * action either restores and plays (a play action with an empty queue or a stopped/none state)
     * or is forwarded with the url extra to AudioUtils.handleMediaAction.
     */
    @Override
    public int onStartCommand(Intent aIntent, int aFlags, int aStartId) {
        String action = Optional.ofNullable(aIntent)
                .map(Intent::getAction).orElse("");
        LogModule.MediaAgent.info(TAG, "onStartCommand() : " + action);

        if (aIntent == null) {
            stopSelf();
            return START_NOT_STICKY;
        }

        String uuidFromIntent = aIntent.getStringExtra("uuid");
        if (!TextUtils.isEmpty(uuidFromIntent)) {
            setUuid(uuidFromIntent);
        }

        if (mediaSession.getController() != null) {
            mediaSession.setCallback(new SessionCallback());
            int state = mediaSession.getController().getPlaybackState().getState();
            LogModule.MediaAgent.info(TAG, "onStartCommand called.." + action + " ,state: " + state);

            //Storing playstate
            PlayInfoCache.savePlaybackState(getApplicationContext(), state);

            String pendingUri = aIntent.getStringExtra("url");
            if ("com.samsung.audio.ACTION_PLAY".equals(action)
                    && (queueEntries.isEmpty()
                    || state == PlaybackStateCompat.STATE_STOPPED
                    || state == PlaybackStateCompat.STATE_NONE)) {
                // restore and play if queue is empty or state is stopped or none
                restoreAndPlay();
            } else {
                AudioUtils.handleMediaAction(mediaSession.getController(), action, pendingUri);
            }
        }
        // START_STICKY lets the system recreate the service after it is killed; the recreated
        // start arrives with a null intent, which stops it above.
        return START_STICKY;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        LogModule.MediaAgent.info(TAG, "onUnbind()");
        return super.onUnbind(intent);
    }

    /* ==========================================
     * Others
     * ========================================== */

    public List<MediaSessionCompat.QueueItem> buildQueueItems(List<StreamingTrack> aAudioItems) {
        // Each QueueItem gets its list position as id, which onSkipToQueueItem treats as an index.
        // Its extras carry the trackID, artist, album, duration, adult flag and the active
        // handler's token, which loadAudioItem, restorePreset and buildAppContextJson read back.
        // currentActionHandler must be set when this runs.
        List<MediaSessionCompat.QueueItem> queueItemList = new ArrayList<>();
        long index = 0L;
        for (StreamingTrack item : aAudioItems) {
            Bundle bundle = new Bundle();
            bundle.putString("trackID", item.getTrackId());
            bundle.putString("KEY_ARTIST", item.getArtist());
            bundle.putString("metadataAlbum", item.getAlbum());
            bundle.putLong(MediaMetadataCompat.METADATA_KEY_DURATION, item.getDurationMillis());
            bundle.putBoolean("isAdult", item.isAdult());
            Optional.of(currentActionHandler)
                    .ifPresent(handler -> bundle.putString("capsuleId", handler.getToken()));
            MediaDescriptionCompat description = new MediaDescriptionCompat.Builder()
                    .setMediaId(item.getContentId())
                    .setIconUri(Uri.parse(item.getAlbumArtUrl()))
                    .setTitle(item.getTitle())
                    .setSubtitle(item.getArtist())
                    .setExtras(bundle)
                    .build();
            queueItemList.add(new MediaSessionCompat.QueueItem(description, index++));
        }
        LogModule.MediaAgent.debug(TAG, "getQueueItemList: " + queueItemList);
        return queueItemList;
    }
}
