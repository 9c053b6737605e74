/*
 * Plays a queue of audio items through a MediaSessionCompat and an AudioPlayer, and shows the
 * result in a foreground notification, in attributes sent through AttributeUpdater and in state
 * saved to PlayInfoCache. Commands reach the service from three places: start intents through
 * onStartCommand, controllers and media buttons through SessionCallback, and the LocalBinder
 * methods. Player events come back through PlayerListener, which writes the new state into the
 * session, and a controller callback copies each state into attributes and the cache. queueItems
 * and mCurrentQueueIdx are shared by all of these paths. A queue must be loaded, either from URI
 * extras or by loadPresetItem from the cache, before playCurrentItem or prepareCurrentItem can
 * index into it. The track id and items saved in the cache let a later play request restore the
 * last track after the service stops.
 */
package com.samsung.android.bixby.agent.mediaagent.reporting;

import android.app.Notification;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Binder;
import android.os.Build;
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

import com.samsung.android.bixby.agent.common.action.ActionPairRegistry;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;
import com.samsung.android.bixby.agent.coreservice.listener.AudioPlayerListener;
import com.samsung.android.bixby.agent.mediaagent.data.AudioItem;
import com.samsung.android.bixby.agent.mediaagent.data.Reporting;
import com.samsung.android.bixby.agent.mediaagent.data.ReportingItem;
import com.samsung.android.bixby.agent.mediaagent.browser.MediaSessionState;
import com.samsung.android.bixby.agent.mediaagent.playback.AudioNotificationHelper;
import com.samsung.android.bixby.agent.mediaagent.playback.AudioPlayer;
import com.samsung.android.bixby.agent.mediaagent.player.mirroring.MirroringPlayer;
import com.samsung.android.bixby.agent.mediaagent.player.mirroring.attribute.AttributeData;
import com.samsung.android.bixby.agent.mediaagent.player.mirroring.attribute.AttributeStore;
import com.samsung.android.bixby.agent.mediaagent.player.mirroring.attribute.AttributeUpdater;
import com.samsung.android.bixby.agent.mediaagent.streaming.PlayInfoCache;
import com.samsung.android.bixby.agent.mediaagent.streaming.playback.StreamingResult;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import io.reactivex.disposables.CompositeDisposable;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Implements AudioPlayer.ErrorListener so that player failures reach onError, which either reloads
 * the current item once or ends the session and the service.
 */
public class BixbyAudioPlayerService extends MediaBrowserServiceCompat implements AudioPlayer.ErrorListener {
    /**
     * AudioPlayerService
     * Takes care of encapsulating the MediaSessionCompat, AudioPlayer, and MediaNotification.
     *
     * The service sends notifications and control events to MediaBrowser from the
     * MediaSession Callback.
     */
    private static final String TAG = "BixbyAudioPlayerService";
    /**
     * Milliseconds per second of sleep-timer interval; sleepTimerOn multiplies the parsed seconds
     * by it, so an interval of "30" posts the pause 30000 ms later.
     */
    private static final long SLEEP_TIMER_INTERVAL = 1000L;
    /**
     * The album-art download in progress; startPlayback cancels a running one before it starts a
     * new one, and onError and the end of the queue also cancel it.
     */
    private ArtLoadTask mArtTask = null;
    /**
     * Night-mode flag from onCreate or the last configuration change; onConfigurationChanged
     * rebuilds the notification only when the flag flips.
     */
    private boolean mLastDisplayFlag;
    private AudioPlayer audioPlayer;
    private MediaSessionCompat mediaSession;
    private MediaControllerCompat mediaController;
    private PlaybackStateCompat.Builder stateBuilder;
    private MediaMetadataCompat.Builder metadataBuilder;
    private ReportingHandler reportingHandler;
    /**
     * Items the session queue is built from, so an index into this list normally names the same
     * item as that index in mediaController.getQueue().
     */
    private List<AudioItem> queueItems = new ArrayList<>();
    /**
     * Index of the current item; -1 means none is current, which happens before the first load and
     * after the queue plays out with repeat off.
     */
    private int mCurrentQueueIdx = -1;
    /**
     * Icon URL of the last successful art download; updateMetadata and startPlayback compare item
     * icon URIs against it to decide whether albumArt still applies.
     */
    private String artUrl;
    private Bitmap albumArt;
    /**
     * Armed by loadPresetItem and cleared when playback reaches PLAYING or when onError spends its
     * single retry.
     */
    private boolean retryPending;
    /**
     * ONE makes startPlayback pass repeat=true to the player, and ALL makes onCompleted wrap from
     * the last item back to index 0.
     */
    private RepeatMode repeatMode = RepeatMode.OFF;
    private boolean sleepTimerActive;
    /**
     * Counts queue loads from URI extras and goes into every playlist summary, so receivers can
     * tell a reloaded queue from an earlier one.
     */
    private int loadCount = 0;

    /**
     * Runs on the main looper; message 1 is the sleep timer, and it pauses by sending a pause
     * action through onStartCommand, which passes it on to AudioUtils.handleMediaAction.
     */
    private final Handler sleepHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Only message 1 is used: sleepTimerOn posts it, and sleepTimerOff and onDestroy
            // remove it.
            if (msg.what == 1) {
                BixbyAudioPlayerService.this.onStartCommand(new Intent(
                                "com.samsung.audio.ACTION_PAUSE"), 0, 0);
            }
        }
    };

    /**
     * Returned by onBind for any intent that is not a media browser request, so clients in the
     * same process can call getService and reach the public methods.
     */
    private final IBinder binder = new LocalBinder();

    /**
     * BroadcastReceiver to handle disconnected headphone jack.
     */
    private final NoisyReceiver noisyReceiver = new NoisyReceiver();
    /**
     * Keeps registerNoisyReceiver and unregisterNoisyReceiver idempotent, because the platform
     * throws when a receiver is unregistered twice.
     */
    private boolean noisyReceiverRegistered;

    private AudioNotificationHelper notificationHelper = null;
    private Context context;
    /**
     * Set through setCapsuleId and null until then; it is passed to the play/pause, prev/next,
     * shuffle and repeat button attributes.
     */
    private String capsuleId = null;
    /**
     * Holds the ActionPairRegistry subscription made in onCreate; onDestroy disposes it so no
     * update arrives after the service is gone.
     */
    private final CompositeDisposable subscriptions
            = new CompositeDisposable();

    @Override
    public void onCreate() {
        super.onCreate();
        LogModule.MediaAgent.info(TAG, "onCreate of service..");
        //Generate a MediaSessionCompat instance
        mediaSession = new MediaSessionCompat(this, TAG);
        // Transport controls and media buttons from every controller arrive at this callback.
        mediaSession.setCallback(new SessionCallback());
        //Generate a media player instance
        audioPlayer = new AudioPlayer(this, false);
        audioPlayer.setCallback(new PlayerListener());
        audioPlayer.setErrorListener(this);

        //Add initial playback state.
        stateBuilder = new PlaybackStateCompat.Builder().setActions(getActionsMask());
        // mediaController is still null at this point, so getActionsMask returns the full mask,
        // which includes skip previous and skip next.
        mediaSession.setPlaybackState(stateBuilder.build());

        //Enable external controls, MediaButtons receivers
        mediaSession.setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS | MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS);
        mediaSession.setActive(true);

        // Publishes the session to MediaBrowser clients; the browser root given by onGetRoot is
        // only valid once the token is set.
        setSessionToken(mediaSession.getSessionToken());
        // control object for the MediaSessionCompat
        mediaController = mediaSession.getController();
        // The application context is kept for the player callbacks, which check it for null before
        // starting the foreground service.
        context = getApplicationContext();
        notificationHelper = new AudioNotificationHelper(this);
        mLastDisplayFlag = DeviceInfoUtils.isNightMode(context);
        LogModule.MediaAgent.info(TAG, "onCreate of service done..");
        AudioPlayerListener.getInstance().resume();

        // Sends the initial buttons: play/pause for the session's current state, and prev/next
        // enabled only when the queue holds more than one item. A null queue counts as empty, so
        // prev/next starts disabled.
        List<AttributeData> attributeData
                = new ArrayList<>(AttributeUpdater.createPlayPauseButtonForState(capsuleId,
                        mediaController.getPlaybackState().getState()));
        attributeData.add(AttributeUpdater.createPrevNextButton(
                Optional.ofNullable(mediaController.getQueue())
                        .orElseGet(ArrayList::new).size() > 1,
                capsuleId));
        AttributeUpdater.updateAttributes(this, attributeData);
        // Every capsule change reported by the registry runs onCapsuleInfoChanged, which stores
        // the new values and refreshes the track attributes.
        subscriptions.add(
                ActionPairRegistry.observeUpdates()
                        .subscribe(BixbyAudioPlayerService.this::onCapsuleInfoChanged,
                                e -> LogModule.MediaAgent.errorWithThrowable(TAG, "error", e)));

        // Prefers the capsule id held by MediaSessionState and falls back to the last used id in
        // the cache; orElse evaluates its argument, so the cache is read either way.
        String capsule = Optional.ofNullable(MediaSessionState.getCapsuleId())
                .orElse(PlayInfoCache.getLastUsedCapsuleId(context));
        LogModule.MediaAgent.info(TAG, "capsuleId : " + capsule);
        PlayInfoCache.updateCapsuleMetadata(this,
                capsule,
                ActionPairRegistry.getFirstValue(capsule),
                ActionPairRegistry.getSecondValue(capsule));

        // Mirrors every session state change into button attributes and the cached playback state,
        // and stops the service once the session is destroyed.
        mediaController.registerCallback(new MediaControllerCompat.Callback() {
            @Override
            public void onPlaybackStateChanged(PlaybackStateCompat state) {
                super.onPlaybackStateChanged(state);
                LogModule.MediaAgent.info(TAG, "onPlaybackStateChanged() : " + state);

                // Attributes are skipped while AttributeStore.isLastUsed is true, but the cached
                // state below is still saved; notifyPlaybackState, updateTrackData and
                // processMediaUriExtras test the same flag.
                if (!AttributeStore.isLastUsed(BixbyAudioPlayerService.this)) {
                    List<AttributeData> list
                            = new ArrayList<>(
                                AttributeUpdater.createPlayPauseButtonForState(capsuleId, state.getState()));
                    list.add(AttributeUpdater.createPrevNextButton(
                                    Optional.ofNullable(mediaController.getQueue())
                                            .orElseGet(ArrayList::new).size() > 1,
                                    capsuleId));
                    list.add(
                            AttributeUpdater.createPlayingSummary(
                                    state.getState() == PlaybackStateCompat.STATE_PLAYING));
                    // Volume attributes from the mirroring player go out in the same batch as the
                    // playback buttons.
                    List<AttributeData> floatingPlayer
                            = MirroringPlayer.getInstance().createVolumeAttribute();
                    list.addAll(floatingPlayer);

                    AttributeUpdater.updateAttributes(BixbyAudioPlayerService.this, list);
                }

                PlayInfoCache.savePlaybackState(context, state.getState());
            }

            @Override
            public void onSessionDestroyed() {
                super.onSessionDestroyed();
                LogModule.MediaAgent.info(TAG, "onSessionDestroyed()");
                // onError releases the session, so a teardown after an error also ends here in
                // stopSelf.
                BixbyAudioPlayerService.this.stopSelf();
            }
        });

        // The mirroring player gets this service as its context; its volume attributes and
        // restoreMuteIfNeeded are used later by the controller callback and by startPlayback.
        MirroringPlayer.getInstance().setContext(this);
    }

    /**
     * Routes start intents by action string: a PLAY that has nothing to resume restores the last
     * track, every other action goes to AudioUtils.handleMediaAction, and STOP and the sleep-timer
     * actions get extra handling afterwards.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogModule.MediaAgent.info(TAG, "onStartCommand()");
        // The platform passes a null intent when it restarts a sticky service, and in that case
        // the service stops itself.
        if (null == intent) {
            stopSelf();
            return Service.START_STICKY;
        }
        String action = intent.getAction();
        // An intent without an action does nothing; the controller is null only if onCreate has
        // not run.
        if (null == action || null == mediaController) {
            return Service.START_STICKY;
        }

        // The state is read before any action is applied, so the PLAY and STOP tests below see the
        // state from before this command.
        int state = mediaController.getPlaybackState().getState();
        PlayInfoCache.savePlaybackState(getApplicationContext(), state);

        // PLAY restores from the cache when nothing is loaded or the player is stopped; after the
        // queue ends with repeat off (state STOPPED), a PLAY intent starts the last saved track
        // again. Only this path returns START_NOT_STICKY.
        if ("com.samsung.audio.ACTION_PLAY".equals(action) &&
            (queueItems.isEmpty() ||
                (state == PlaybackStateCompat.STATE_STOPPED) ||
                (state == PlaybackStateCompat.STATE_NONE))) {
            restoreAndPlay();
            return Service.START_NOT_STICKY;
        }

        // STOP and the sleep-timer actions also pass through handleMediaAction before the specific
        // handling below.
        AudioUtils.handleMediaAction(mediaController, action, null);
        LogModule.MediaAgent.info(TAG, "onStartCommand called.. " + action + " ,state: " + state);

        // STOP also stops the player directly and drops the noisy receiver, but only if the state
        // before the command was playing or paused.
        if (action.equals("com.samsung.audio.ACTION_STOP") &&
            ((state == PlaybackStateCompat.STATE_PLAYING) ||
             (state == PlaybackStateCompat.STATE_PAUSED))) {

            if (null != audioPlayer) {
                audioPlayer.stop();
            }
            LogModule.MediaAgent.info(TAG, "unregisterNoisyReceiver in STOP.. " + action);
            unregisterNoisyReceiver();
        } else if ("com.samsung.audio.ACTION_SLEEP_TIMER_ON".equals(action)) {
            // The "interval" extra is a number of seconds given as a string; sleepTimerOn parses
            // and validates it.
            sleepTimerOn(intent.getStringExtra("interval"));
        } else if ("com.samsung.audio.ACTION_SLEEP_TIMER_OFF".equals(action)) {
            sleepTimerOff();
        }
        return Service.START_STICKY;
    }

    /**
     * Rebuilds the queue and the current index from the last played track id, then starts playing
     * with autoplay.
     */
    private void restoreAndPlay() {
        LogModule.MediaAgent.info(TAG, "restoreAndPlay");
        playPreset(buildTrackIdMap());
    }

    /**
     * The "trackID" key is the one loadPresetItem reads; the value is whatever updateTrackData
     * last saved, and it may be null when nothing was saved.
     */
    private Map<String, String> buildTrackIdMap() {
        Map<String, String> actionParams = new HashMap<String, String>();
        actionParams.put("trackID",
                PlayInfoCache.getLastPlayedTrackId(BixbyAudioPlayerService.this));

        return actionParams;
    }

    /**
     * With a known queue of zero or one items the mask leaves out skip previous and skip next; a
     * queue of 3 gets all eight actions. A null controller or null queue also gives the full mask.
     */
    private long getActionsMask() {
        if (mediaController != null &&
            mediaController.getQueue() != null &&
            mediaController.getQueue().size() <= 1) {
            return PlaybackStateCompat.ACTION_STOP | PlaybackStateCompat.ACTION_PAUSE |
                   PlaybackStateCompat.ACTION_PLAY | PlaybackStateCompat.ACTION_FAST_FORWARD |
                   PlaybackStateCompat.ACTION_PLAY_PAUSE |
                   PlaybackStateCompat.ACTION_SKIP_TO_QUEUE_ITEM;
        }

        return PlaybackStateCompat.ACTION_STOP | PlaybackStateCompat.ACTION_PAUSE |
               PlaybackStateCompat.ACTION_PLAY | PlaybackStateCompat.ACTION_FAST_FORWARD |
               PlaybackStateCompat.ACTION_PLAY_PAUSE |
               PlaybackStateCompat.ACTION_SKIP_TO_QUEUE_ITEM |
               PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS |
               PlaybackStateCompat.ACTION_SKIP_TO_NEXT;
    }

    /**
     * Only intents whose action is the MediaBrowserService interface get the browser binder from
     * the superclass; anything else, including a null intent, gets LocalBinder.
     */
    @Override
    public IBinder onBind(Intent intent) {
        // A client is binding to the service with bindService()
        LogModule.MediaAgent.info(TAG, "onBind()");
        if (null == intent ||
            !SERVICE_INTERFACE.equals(intent.getAction())) {
            return binder;
        }
        return super.onBind(intent);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        LogModule.MediaAgent.info(TAG, "onConfigurationChanged()");
        super.onConfigurationChanged(newConfig);

        // Below Android O a configuration change is only passed to the superclass, and the
        // notification is not rebuilt.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }

        // A switch between day and night mode rebuilds the notification so that it is drawn for
        // the new mode.
        boolean currentDisplayFlag = DeviceInfoUtils.isNightMode(context);
        if (currentDisplayFlag != mLastDisplayFlag) {
            mLastDisplayFlag = currentDisplayFlag;
            showNotification();
        }
    }

    @Override
    public boolean onUnbind(Intent intent) {
        LogModule.MediaAgent.info(TAG, "onUnbind()");
        return super.onUnbind(intent);
    }

    @Override
    public void onDestroy() {
        // Service is being killed, so make sure we release our resources
        LogModule.MediaAgent.info(TAG, "onDestroy called");
        // Sends the track attributes with an empty layout (showNow false) before the resources are
        // released; updateTrackData returns early when the queue is empty or isLastUsed is true.
        updateTrackData(MediaSessionState.getCapsuleId(), false);
        releaseReportingHandler();
        if (null != mediaSession) {
            mediaSession.release();
        }
        if (null != audioPlayer) {
            audioPlayer.release();
        }
        // Removes a pending sleep-timer message so that its pause action cannot run after the
        // service is destroyed.
        if (sleepTimerActive) {
            sleepHandler.removeMessages(1);
        }
        subscriptions.dispose();
    }

    /**
     * Every caller gets the same root whatever its package or uid, and browsing it returns
     * nothing, so clients work through the session token instead.
     */
    @Override
    public BrowserRoot onGetRoot(String clientPackageName, int clientUid, Bundle rootHints) {
        return new BrowserRoot("@empty@", null);
    }

    @Override
    public void onLoadChildren(String parentId, Result<List<MediaBrowserCompat.MediaItem>> result) {
        // The root is empty: it has no children to browse.
        result.sendResult(new ArrayList<>());
    }

    /**
     * Sends the page of up to 20 queue items that starts at index; index must lie between 0 and
     * queueItems.size(), because subList rejects any other start.
     */
    public void sendPagingAttributes(int index) {
        AttributeUpdater.updateOne(this, createPagingAttribute(index));
    }

    /**
     * Finds the item named by the "trackID" parameter and plays it; loadPresetItem has already set
     * the metadata and the session queue, so updateMetadata is not called here.
     */
    public void playPreset(Map<String, String> actionParams) {
        if (mediaSession == null ||
            mediaSession.getController() == null) {
            LogModule.MediaAgent.info(TAG, "playPreset() media queue is null");
            return;
        }

        // A null result means neither the session nor the cache had a queue; nothing plays and no
        // state changes.
        MediaSessionCompat.QueueItem queueItem = loadPresetItem(actionParams);
        if (queueItem == null) {
            LogModule.MediaAgent.info(TAG, "playPreset() queueItem is null");
            return;
        }

        startPlayback(queueItem, true);
    }

    /**
     * Only saves the mode and updates the shuffle button; queueItems and the session queue keep
     * their order.
     */
    public void setShuffle(boolean shuffle) {
        LogModule.MediaAgent.info(TAG, "shuffle(): " + shuffle);

        PlayInfoCache.saveShuffleMode(getApplicationContext(),
                ((shuffle)?ShuffleMode.ON:ShuffleMode.OFF).name());

        AttributeUpdater.updateOne(this,
                AttributeUpdater.createShuffleButton(capsuleId, shuffle));
    }

    /**
     * Any mode other than "ALL" or "ONE", null included, becomes OFF, but the raw string is what
     * gets saved and sent to the repeat button. ONE takes effect at the next startPlayback and ALL
     * at the end of the queue.
     */
    public void setRepeatMode(String mode) {
        LogModule.MediaAgent.info(TAG, "repeat(): " + mode);
        if ("ALL".equals(mode)) {
            repeatMode = RepeatMode.ALL;
        } else if ("ONE".equals(mode)) {
            repeatMode = RepeatMode.ONE;
        } else {
            repeatMode = RepeatMode.OFF;
        }
        PlayInfoCache.saveRepeatMode(getApplicationContext(), mode);

        AttributeUpdater.updateOne(this,
                AttributeUpdater.createRepeatButton(capsuleId, mode));
    }

    /**
     * Restores the queue position from the cache without playing, then sends the full attribute
     * set: play/pause, track data, playlist summary, prev/next and the first page.
     */
    public void setUp() {
        // This local shadows the capsuleId field, which setUp does not change.
        String capsuleId = PlayInfoCache.getLastUsedCapsuleId(BixbyAudioPlayerService.this);
        LogModule.MediaAgent.info(TAG, "setUp() : " + capsuleId);
        // With no last used capsule, only empty track data is sent, and nothing is restored.
        if (TextUtils.isEmpty(capsuleId)) {
            AttributeUpdater.updateOne(this,
                    AttributeUpdater.createEmptyTrackData());
            LogModule.MediaAgent.info(TAG, "Try to remove Music plugin");
            return;
        }

        // restorePreset sets mCurrentQueueIdx and the session queue when the controller queue or
        // the cache has items; otherwise the index keeps its old value, which may be -1.
        restorePreset();
        Context context = getApplicationContext();
        // Nothing is restorable when the index is still -1, for example after the queue played out
        // and no queue was rebuilt; handleEmptySetup is then called and the method returns.
        if (mediaSession == null ||
            mediaSession.getController() == null ||
            mediaController == null ||
            queueItems == null ||
            mCurrentQueueIdx == -1) {
            handleEmptySetup();
            LogModule.MediaAgent.info(TAG, "media session is null");
            return;
        }

        int state = mediaSession.getController().getPlaybackState().getState();
        List<AttributeData> list
                = new ArrayList<>(AttributeUpdater.createPlayPauseButtonForState(null, state));
        String id = PlayInfoCache.getLastUsedCapsuleId(context);
        // showNow true selects the "mediaActive" layout in buildTrackAttributes.
        List<AttributeData> trackData = buildTrackAttributes(id, true);
        if (null != trackData) {
            list.addAll(trackData);
        }
        list.addAll(
                AttributeUpdater.createPlayListSummary(queueItems.size(), loadCount,
                        queueItems.get(mCurrentQueueIdx).getId(), state == PlaybackStateCompat.STATE_PLAYING));

        list.add(AttributeUpdater.createPrevNextButton(
                        Optional.ofNullable(mediaController.getQueue())
                                .orElseGet(ArrayList::new).size() > 1,
                        null));
        // The first page always starts at index 0, whatever the current item.
        list.add(createPagingAttribute(0));
        AttributeUpdater.updateAttributes(this, list);
    }

    @Override
    public void onError(int what) {
        LogModule.MediaAgent.info(TAG, "Media Player error called, error type- " + what);
        // loadPresetItem sets retryPending, and reaching PLAYING or one retry clears it. Until then
        // an error code 0 reloads the current item once instead of tearing the session down.
        if (retryPending && what == 0) {
            retryPending = false;
            playCurrentItem();
            return;
        }
        // Any other error code, or a second error 0 after the retry, ends the session: the art
        // download is cancelled, ERROR is published, and the service stops.
        if (mArtTask != null && mArtTask.getStatus() == AsyncTask.Status.RUNNING) {
            mArtTask.cancel(true);
        }
        // set the PlaybackState to error so the attached controller knows what happened
        notifyPlaybackState(context, PlaybackStateCompat.STATE_ERROR);
        stateBuilder.setState(PlaybackStateCompat.STATE_ERROR, 0, 1.0f);
        mediaSession.setPlaybackState(stateBuilder.build());
        mediaSession.setMetadata(null);
        // Detaching the callback before release keeps controllers from driving the player through
        // a session that is being torn down.
        mediaSession.setCallback(null);
        mediaSession.release();
        unregisterNoisyReceiver();
        stopSelf();
    }

    /**
     * Called by setUp when nothing can be restored; its body is empty, so that path only logs and
     * returns.
     */
    public void handleEmptySetup(){
    }

    /**
     * Each handler here moves mCurrentQueueIdx and drives audioPlayer; the new state is then
     * published by PlayerListener.onStateChanged or set directly where the player is not involved.
     */
    class SessionCallback extends MediaSessionCompat.Callback {
        /**
         * Callback methods for the MediaControllers actions from external controllers.
         *
         * These are the notifications from the the controller and we act on them accordingly.
         */
        @Override
        public boolean onMediaButtonEvent(Intent mediaButtonIntent) {

            LogModule.MediaAgent.info(TAG, "MediaSession onMediaButtonEvent() - mediaButtonIntent : " + mediaButtonIntent);
            // Only ACTION_MEDIA_BUTTON intents that carry a key-down are handled here; key-ups and
            // other intents fall through to the default handling.
            if ((mediaSession != null) &&
                    (Intent.ACTION_MEDIA_BUTTON.equals(mediaButtonIntent.getAction()))) {
                KeyEvent keyEvent = (KeyEvent)mediaButtonIntent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
                if (keyEvent != null && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    // Check if PLAY/PAUSE was pressed while nothing is playing
                    if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE) {
                        // Play/pause while stopped or idle restores the last track, as a PLAY
                        // intent does in onStartCommand, instead of toggling a player that has
                        // nothing loaded.
                        int state = mediaSession.getController().getPlaybackState().getState();
                        LogModule.MediaAgent.info(TAG, "onMediaButtonEvent ,state: " + state);
                        if ((state == PlaybackStateCompat.STATE_STOPPED) ||
                                (state == PlaybackStateCompat.STATE_NONE)) {
                            LogModule.MediaAgent.info(TAG, "onMediaButtonEvent Stop.. But start");
                            restoreAndPlay();
                            return true;
                        }
                    }
                    // Only the first press of a key that is not a long press is forwarded; repeats
                    // and long presses are still consumed (true is returned) so the default
                    // handling does not act on them.
                    if (!keyEvent.isLongPress() && keyEvent.getRepeatCount() == 0) {
                        AudioUtils.handleKeyEvent(audioPlayer,
                                                  mediaSession.getController(),
                                                  keyEvent.getKeyCode());
                    }
                    /* Suppress key press event repetitions and long-press */
                    return true;
                }
            }
            return super.onMediaButtonEvent(mediaButtonIntent);
        }

        @Override
        public void onPlay() {
            LogModule.MediaAgent.info(TAG, "onPlay..");
            // ERROR is published when there is no player, when nothing is loaded (idle), or when
            // the player is already playing; only a loaded player that is not playing goes on.
            if (audioPlayer == null || audioPlayer.isIdle() || audioPlayer.isPlaying()) {
                mediaSession.setPlaybackState(stateBuilder.setState(PlaybackStateCompat.STATE_ERROR, -1, 1.0f)
                        .setActions(getActionsMask()).build());
                notifyPlaybackState(context, PlaybackStateCompat.STATE_ERROR);
            } else {
                int state = mediaController.getPlaybackState().getState();
                // After an earlier error the current item is reloaded from the queue, because
                // toggling a failed player would not resume it.
                if (state == PlaybackStateCompat.STATE_ERROR) {
                    playCurrentItem();
                } else {
                    audioPlayer.togglePlayPause();
                }
                registerNoisyReceiver();
                // Saves the queue so that loadPresetItem can rebuild it from the cache after the
                // service restarts.
                PlayInfoCache.saveAudioItems(context, AudioUtils.serializeAudioItems(queueItems));
            }
        }

        @Override
        public void onPause() {
            LogModule.MediaAgent.info(TAG, "onPause..");
            // Pausing only works on a started player; otherwise ERROR is published and the player
            // is left alone.
            if (audioPlayer != null && audioPlayer.isStarted()) {
                audioPlayer.pause();
            } else {
                mediaSession.setPlaybackState(stateBuilder.setState(PlaybackStateCompat.STATE_ERROR, -1, 1.0f).build());
                notifyPlaybackState(context, PlaybackStateCompat.STATE_ERROR);
            }
        }

        @Override
        public void onSkipToNext() {
            LogModule.MediaAgent.info(TAG, "onSkipToNext mCurrentQueueIdx" + mCurrentQueueIdx);
            List<MediaSessionCompat.QueueItem> synchronizedPlaylist = mediaController.getQueue();
            // At the last item the index does not move, so the current item restarts; with 3 items
            // and index 2 the index stays 2. The old item is reported as stopped before the new
            // one loads.
            if (mCurrentQueueIdx < synchronizedPlaylist.size() - 1) {
                mCurrentQueueIdx++;
            }
            reportEvent(ReportingEvent.EVENT_STOPPED);
            mediaSession.setPlaybackState(stateBuilder.setState(PlaybackStateCompat.STATE_SKIPPING_TO_NEXT, -1, 1.0f).build());
            playCurrentItem();
        }

        @Override
        public void onSkipToPrevious() {
            LogModule.MediaAgent.info(TAG, "onSkipToPrevious mCurrentQueueIdx " + mCurrentQueueIdx + " position: " + audioPlayer.getCurrentPosition());
            // More than 3000 ms into the track, the track restarts; at 5000 ms it seeks to 0,
            // while at 2000 ms the index moves back, or the first item restarts at index 0. The
            // seek path reports no stop event.
            if (audioPlayer.getCurrentPosition() > 3000) {
                audioPlayer.seekTo(0L);
            } else {
                if (mCurrentQueueIdx > 0) {
                    mCurrentQueueIdx--;
                }
                reportEvent(ReportingEvent.EVENT_STOPPED);
                mediaSession.setPlaybackState(stateBuilder.setState(PlaybackStateCompat.STATE_SKIPPING_TO_PREVIOUS, -1, 1.0f).build());
                playCurrentItem();
            }
        }

        @Override
        public void onSkipToQueueItem(long pos) {
            List<MediaSessionCompat.QueueItem> synchronizedPlaylist = mediaController.getQueue();
            // A position outside the queue is ignored; unlike the skip handlers, this path reports
            // no stop event before it loads the item.
            if ((pos >= 0) && (pos < synchronizedPlaylist.size())) {
                mCurrentQueueIdx = (int)pos;
                playCurrentItem();
            }
        }

        @Override
        public void onSeekTo(long position) {
            if (audioPlayer != null) {
                audioPlayer.seekTo(position);
            }
        }

        @Override
        public void onStop() {
            LogModule.MediaAgent.info(TAG, "MediaSessionCompat.Callback onStop ");
            if (audioPlayer != null) {
                audioPlayer.stop();
            }
        }

        @Override
        public void onPlayFromUri(Uri uri, Bundle extras) {
            LogModule.MediaAgent.debug(TAG, "onPlayFromUri..  " + uri);
            // The uri is only logged; the queue and the start index come from the extras. The
            // state is reset to NONE and the metadata cleared so controllers do not show the
            // previous queue while the new one loads.
            mediaSession.setPlaybackState(stateBuilder.setState(PlaybackStateCompat.STATE_NONE, -1, 1.0f)
                    .setActions(getActionsMask()).build());
            notifyPlaybackState(context, PlaybackStateCompat.STATE_NONE);
            mediaSession.setMetadata(null);  // clear existing data if any

            // Dropping the old handler means reporting for the new queue comes only from a
            // "reporting" entry in these extras.
            releaseReportingHandler();
            processMediaUriExtras(extras);
            // playCurrentItem reads mCurrentQueueIdx as processMediaUriExtras left it, so the
            // extras must carry a queue for the new item to play.
            playCurrentItem();
            PlayInfoCache.saveAudioItems(context, AudioUtils.serializeAudioItems(queueItems));
        }

        /**
         * Same loading as onPlayFromUri, but the item is loaded with autoplay off and the queue is
         * not saved to the cache.
         */
        @Override
        public void onPrepareFromUri(Uri uri, Bundle extras) {
            LogModule.MediaAgent.info(TAG, "MediaSessionCompat.Callback onPrepareFromUri");
            mediaSession.setPlaybackState(stateBuilder.setState(PlaybackStateCompat.STATE_NONE, -1, 1.0f)
                    .setActions(getActionsMask()).build());
            notifyPlaybackState(context, PlaybackStateCompat.STATE_NONE);
            mediaSession.setMetadata(null);  // clear existing data if any

            releaseReportingHandler();
            processMediaUriExtras(extras);
            prepareCurrentItem();
        }
    }

    /**
     * Loads the current queue item without starting it; mCurrentQueueIdx must be a valid index
     * into the controller queue, not -1.
     */
    private void prepareCurrentItem() {
        MediaSessionCompat.QueueItem queueItem = mediaController.getQueue()
                                                        .get(mCurrentQueueIdx);
        updateMetadata(queueItem);
        startPlayback(queueItem, false);
    }

    /**
     * updateMetadata runs first so that metadataBuilder describes this item when the prepared and
     * playing callbacks publish it, then the item starts with autoplay.
     */
    private void playCurrentItem() {
        MediaSessionCompat.QueueItem queueItem = mediaController.getQueue()
                                                        .get(mCurrentQueueIdx);
        updateMetadata(queueItem);
        startPlayback(queueItem, true);
    }

    /**
     * Reads the extras keys "audioItemList", "capsuleId", "startAudioItemIndex", "repeatMode" and
     * "reporting", replaces the queue, resets the index, sends playlist attributes, and may create
     * a reporting handler.
     */
    private void processMediaUriExtras(Bundle mediaExtras) {
        LogModule.MediaAgent.info(TAG, "processMediaUriExtras()");
        AttributeData buttonState = null;
        if (mediaExtras != null) {
            queueItems = Arrays.asList(
                    (AudioItem[])AudioUtils.getObject(mediaExtras, "audioItemList", AudioItem[].class));
            // The last used capsule id is updated only when AttributeStore.isLastUsed is false.
            if (!AttributeStore.isLastUsed(this)) {
                PlayInfoCache.updateLastUsedCapsuleId(context, mediaExtras.getString("capsuleId"));
            }
            if (queueItems != null && queueItems.size() > 0) {
                mediaSession.setQueue(AudioUtils.toQueueItems(queueItems));

                // Bundle.getInt gives 0 for a missing key, and an index out of range falls back to
                // 0; with 5 items a start index of 7 becomes 0.
                mCurrentQueueIdx = mediaExtras.getInt("startAudioItemIndex");
                if ((mCurrentQueueIdx < 0) || (mCurrentQueueIdx > queueItems.size() -1)) {
                    LogModule.MediaAgent.info(TAG, "startAudioItemIndex out of bounds "+
                                              "ignoring");
                    mCurrentQueueIdx = 0;
                }

                // With several items the first flag is true when the index is not 0 and the second
                // when it is not the last; 3 items at index 0 give false, true. A single item
                // gives false for every paging flag.
                boolean hasPagingBtns = queueItems.size() > 1;
                buttonState = AttributeUpdater.createButtonStateData(hasPagingBtns && mCurrentQueueIdx > 0,
                        hasPagingBtns && (mCurrentQueueIdx < queueItems.size() - 1),
                        false,
                        false,
                        hasPagingBtns);
            }
            LogModule.MediaAgent.info(TAG, "mCurrentQueueIdx- " + mCurrentQueueIdx);
            // The repeat mode in the extras replaces any mode set earlier through setRepeatMode.
            repeatMode = AudioUtils.parsePlaybackMode(mediaExtras.getString("repeatMode"));
            loadCount++;

            int state = mediaSession.getController().getPlaybackState().getState();
            // An empty queue sends no playlist summary, but the paging attribute below is still
            // added.
            List<AttributeData> list = queueItems.isEmpty() ? new ArrayList<AttributeData>()
                    : AttributeUpdater.createPlayListSummary(queueItems.size(), loadCount,
                    queueItems.get(mCurrentQueueIdx).getId(), state == PlaybackStateCompat.STATE_PLAYING);

            if (buttonState != null) {
                list.add(buttonState);
            }
            list.add(createPagingAttribute(0));

            AttributeUpdater.updateAttributes(this, list);

            //parse reporting json if any
            String reporting = mediaExtras.getString("reporting");
            // A JSON object creates a CapsuleReportingHandler and a JSON array creates a
            // DeviceReportingHandler; any other value, or text the tokener cannot parse, leaves
            // jsonObj so that neither branch runs and no handler is set.
            if (!TextUtils.isEmpty(reporting)) {
                LogModule.MediaAgent.info(TAG,"reporting json .. " + " " + reporting);
                Object jsonObj = null;
                try {
                    jsonObj = new JSONTokener(reporting).nextValue();
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // The tokener only checks the top-level shape; Gson then does the full parse into
                // the matching type.
                if (jsonObj instanceof JSONObject) {
                    try {
                        Gson jsonParser = new Gson();
                        Reporting  reportingObj = jsonParser.fromJson(reporting,
                                Reporting.class);
                        if (reportingObj != null) {
                            reportingHandler = new CapsuleReportingHandler(mediaController, context,
                                    reportingObj, mediaExtras.getString(
                                            "capsuleId"));
                        } else {
                            LogModule.MediaAgent.info(TAG, "Reporting NOT enabled!!..??");
                        }
                    } catch (JsonSyntaxException e) {
                        LogModule.MediaAgent.errorWithThrowable(TAG, "reporting json invalid ", e);
                    } catch (IllegalArgumentException e) {
                        LogModule.MediaAgent.errorWithThrowable(TAG, "Missing/bad reporting params!!.. ", e);
                    }
                } else if (jsonObj instanceof JSONArray) {
                    Gson jsonParser = new Gson();
                    ReportingItem[]  reportingObj = null;
                    try {
                        reportingObj = jsonParser.fromJson(reporting, ReportingItem[].class);
                    } catch (JsonSyntaxException e) {
                        LogModule.MediaAgent.errorWithThrowable(TAG, "reporting json invalid ", e);
                    }
                    // An empty array, or one whose first element is null, creates no handler;
                    // otherwise the handler's thread starts at once.
                    if((reportingObj != null) && (reportingObj.length > 0) &&
                       (reportingObj[0] != null)) {
                        reportingHandler= new DeviceReportingHandler(mediaController, context,
                                reportingObj);
                        ((DeviceReportingHandler)reportingHandler).startThread();
                    } else {
                        LogModule.MediaAgent.info(TAG, "OLDER VERSION Reporting NOT enabled!!..??");
                    }
                }
            }
        }
    }

    /**
     * Sends the current track data, paging button flags and current track id, and saves that id as
     * the last played track, which is the id buildTrackIdMap later reads.
     */
    private void updateTrackData(String capsuleId, boolean showNow) {
        LogModule.MediaAgent.info(TAG, "updateTrackData");
        if (AttributeStore.isLastUsed(this)) {
            LogModule.MediaAgent.info(TAG, "music is used");
            return;
        }

        if (queueItems.isEmpty()) {
            return;
        }

        // After the queue has ended (-1), the first item is reported; an index of -1 becomes 0
        // here.
        int idx = Math.max(mCurrentQueueIdx, 0);
        List<AttributeData> allData = new ArrayList<>();
        List<AttributeData> trackData = buildTrackAttributes(capsuleId, showNow);
        if (null != trackData) {
            allData.addAll(trackData);
        }

        boolean hasPagingBtns = queueItems.size() > 1;
        allData.add(AttributeUpdater.createButtonStateData(hasPagingBtns && idx > 0,
                hasPagingBtns && idx < queueItems.size() - 1,
                false,
                false,
                hasPagingBtns));

        String id = queueItems.get(idx).getId();
        allData.add(AttributeUpdater.createCurrentTrackIdSummary(id));
        // This saved id is what restoreAndPlay and restorePreset search the queue for.
        PlayInfoCache.saveLastPlayedTrackId(this, id);
        AttributeUpdater.updateAttributes(this, allData);
    }

    /**
     * Returns null for an empty queue, and callers check for it; reqId holds the capsule icon URL
     * read from the cache.
     */
    private List<AttributeData> buildTrackAttributes(String capsuleId, boolean showNow) {
        String reqId = PlayInfoCache.getCapsuleIconUrl(this, capsuleId);
        String capsuleName = PlayInfoCache.getCapsuleName(this, capsuleId);
        if (queueItems.isEmpty()) {
            return null;
        }
        int idx = Math.max(mCurrentQueueIdx, 0);
        // "mediaActive" when showNow is true, or an empty string otherwise, as onDestroy passes.
        String layout = showNow ? "mediaActive" : "";
        return AttributeUpdater.createAudioTrackData(AudioItem.convert(queueItems.get(idx)), capsuleId, reqId, capsuleName, layout);
    }

    /**
     * Registers only once, however many times it is called; an IllegalStateException is logged and
     * the flag stays false.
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
        } catch (IllegalStateException e) {
            LogModule.MediaAgent.error(TAG, "register failed " + e.toString());
        }

    }

    /**
     * A receiver that was never registered is skipped, so the many calls to this method do not
     * throw.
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
        } catch (IllegalStateException e) {
            LogModule.MediaAgent.error(TAG, "unregister failed " + e.toString());
        }
    }

    /**
     * The player reports here; each state it reaches is written into the session, into the button
     * attributes and into the cache.
     */
    class PlayerListener implements AudioPlayer.PlaybackCallback {
        /**
         * Callback methods coming from the AudioPlayer.
         *
         * These are the notifications from the the player and we act on them accordingly.
         */
        // Called when  completed
        @Override
        public void onCompleted(){
            LogModule.MediaAgent.info(TAG, "onCompletion called");
            // The finished item is reported before its handler is released, so the next item plays
            // without a reporting handler unless new extras arrive.
            reportEvent(ReportingEvent.EVENT_COMPLETED);
            releaseReportingHandler();

            unregisterNoisyReceiver();

            //Starts next song for playlist.
            List<MediaSessionCompat.QueueItem> synchronizedPlaylist = mediaController.getQueue();
            // An index of -1 means playback has already ended, and completion then does nothing.
            // With 3 items: at index 0 or 1 the next item plays, and at index 2 ALL goes to 0,
            // while OFF or ONE ends playback.
            if (mCurrentQueueIdx > -1) {
                if (mCurrentQueueIdx < synchronizedPlaylist.size()-1) {
                    mCurrentQueueIdx++;
                    playCurrentItem();
                } else if (repeatMode == RepeatMode.ALL) {
                    mCurrentQueueIdx = 0;
                    playCurrentItem();
                } else {
                    if (mArtTask != null && mArtTask.getStatus() == AsyncTask.Status.RUNNING) {
                        mArtTask.cancel(true);
                    }
                    // -1 marks that no item is current, and setUp treats it as nothing to
                    // restore.
                    mCurrentQueueIdx = -1; // Resets the queue when end playback
                    // Ending playback cancels the notification, publishes STOPPED and stops the
                    // service; the saved track id still lets a later PLAY restore it.
                    notificationHelper.cancelPlaybackNotification();
                    stateBuilder.setState(PlaybackStateCompat.STATE_STOPPED, 0, 1.0f);
                    mediaSession.setPlaybackState(stateBuilder.build());
                    notifyPlaybackState(context, PlaybackStateCompat.STATE_STOPPED);
                    stopSelf();
                }
            }
        }

        // Called  when play state has changed.
        @Override
        public void onStateChanged(AudioPlayer mp) {
            LogModule.MediaAgent.info(TAG, "onPlayStateChanged called");
            // On prepared, the real duration is added to the metadata, playback seeks to any
            // position AudioUtils.getSeekPosition saved for this index, and the noisy receiver is
            // registered.
            if (mp.isPrepared()) {
                LogModule.MediaAgent.info(TAG, "onPlayStateChanged prepared");
                if (metadataBuilder != null) {
                    metadataBuilder.putLong(MediaMetadataCompat.METADATA_KEY_DURATION, mp.getDuration());
                    mediaSession.setMetadata(metadataBuilder.build());
                }

                int prevPosition = AudioUtils.getSeekPosition(mediaController, mCurrentQueueIdx);
                if (prevPosition > 0) {
                    LogModule.MediaAgent.info(TAG, "seek position: " + prevPosition);
                    audioPlayer.seekTo(prevPosition);
                }
                registerNoisyReceiver();
            } else if (mp.isPaused() && context != null) {
                LogModule.MediaAgent.info(TAG, "onPlayStateChanged paused");

                // While paused the service is started as a foreground service, and
                // showNotification then calls startForeground, so the notification stays up when
                // playback is not running.
                context.startForegroundService(new Intent(BixbyAudioPlayerService.this,
                                                          BixbyAudioPlayerService.class));
                showNotification();
                mediaSession.setPlaybackState(stateBuilder.setState(PlaybackStateCompat.STATE_PAUSED, audioPlayer.getCurrentPosition(), 1.0f).build());
                notifyPlaybackState(context, PlaybackStateCompat.STATE_PAUSED);
                reportEvent(ReportingEvent.EVENT_PAUSE);
            } else if (mp.isPlaying() && context != null) {
                LogModule.MediaAgent.info(TAG, "onPlayStateChanged playing");

                // Reaching PLAYING disarms the retry, so any later error code 0 tears the session
                // down.
                retryPending = false;
                mediaSession.setPlaybackState(stateBuilder.setState(PlaybackStateCompat.STATE_PLAYING, audioPlayer.getCurrentPosition(), 1.0f)
                        .setActions(getActionsMask()).build());
                notifyPlaybackState(context, PlaybackStateCompat.STATE_PLAYING);
                if (metadataBuilder != null) {
                    mediaSession.setMetadata(metadataBuilder.build());
                }
                context.startForegroundService(new Intent(BixbyAudioPlayerService.this, BixbyAudioPlayerService.class));
                showNotification();

                // Position 0 marks a fresh start, which reports STARTED and starts the handler's
                // timer; any other position counts as a resume and sends pending messages.
                if (audioPlayer.getCurrentPosition() == 0) {
                    reportEvent(ReportingEvent.EVENT_STARTED);
                    Optional.ofNullable(reportingHandler).ifPresent(ReportingHandler::startTimer);
                } else {
                    reportEvent(ReportingEvent.EVENT_RESUME);
                    Optional.ofNullable(reportingHandler).ifPresent(ReportingHandler::sendPendingMessage);
                }
            } else if (mp.isStopped()) {
                LogModule.MediaAgent.info(TAG, "onPlayStateChanged stopped..");
                notificationHelper.cancelPlaybackNotification();
                reportEvent(ReportingEvent.EVENT_STOPPED);
                releaseReportingHandler();
                if (mediaSession != null) {
                    stateBuilder.setState(PlaybackStateCompat.STATE_STOPPED, 0, 1.0f);
                    mediaSession.setPlaybackState(stateBuilder.build());
                    notifyPlaybackState(context, PlaybackStateCompat.STATE_STOPPED);
                }
                stopSelf();
            }

            // Runs after every branch, so the controller's current state is sent again, for
            // playing and paused a second time, and the prev/next button follows the queue size.
            Context applicationContext = getApplicationContext();
            notifyPlaybackState(
                    context, mediaController.getPlaybackState().getState());
            AttributeUpdater.updateOne(applicationContext,
                    AttributeUpdater.createPrevNextButton(
                            Optional.ofNullable(mediaController.getQueue())
                                    .orElseGet(ArrayList::new).size() > 1, capsuleId));
        }

        // Called  when meta has changed.
        @Override
        public void onLoading(AudioPlayer mp) {
            LogModule.MediaAgent.info(TAG, "onMetaChanged called");
        }

        // Called when media is seeked
        @Override
        public void onSeekDone(AudioPlayer mp) {
            LogModule.MediaAgent.info(TAG, "onSeekComplete called");
            // A finished seek on a started player publishes PLAYING with the new position, so
            // controllers redraw their progress from there.
            if (audioPlayer != null && audioPlayer.isStarted()) {
                mediaSession.setPlaybackState(
                        stateBuilder.setState(PlaybackStateCompat.STATE_PLAYING,
                                audioPlayer.getCurrentPosition(), 1.0f)
                                .setActions(getActionsMask()).build());
                notifyPlaybackState(context, PlaybackStateCompat.STATE_PLAYING);
            }
        }
    }

    /**
     * Once the handler is released and set to null, reportEvent does nothing until new extras
     * create another handler.
     */
    private void releaseReportingHandler() {
        if (reportingHandler!= null) {
            reportingHandler.release();
            reportingHandler = null;
        }
    }

    /**
     * Saves the registry's values for the changed capsule, then refreshes track data for the
     * session's capsule id, which may differ from assistantId.
     */
    private void onCapsuleInfoChanged(String assistantId) {
        LogModule.MediaAgent.info(TAG, "capsule info changed : "
                + assistantId
                + " | " + ActionPairRegistry.getSecondValue(assistantId)
                + " | " + ActionPairRegistry.getFirstValue(assistantId));
        PlayInfoCache.updateCapsuleMetadata(this,
                assistantId,
                ActionPairRegistry.getFirstValue(assistantId),
                ActionPairRegistry.getSecondValue(assistantId));
        updateTrackData(MediaSessionState.getCapsuleId(), true);
    }

    /**
     * Events are dropped, with only a log line, when no reporting handler is set.
     */
    private void reportEvent(ReportingEvent eventType) {
        if (reportingHandler == null) {
            LogModule.MediaAgent.info(TAG, "mReportingHandler is null");
            return;
        }
        LogModule.MediaAgent.info(TAG, "reportEvent() eventType: " + eventType);
        reportingHandler.onEvent(eventType);
    }

    /**
     * BroadcastReceiver to handle disconnected headphone jack.
     */
    private class NoisyReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Unplugging headphones pauses playback only while the player is playing; it is
            // registered on prepare and on play, and unregistered on load, stop, completion and
            // error.
            if (AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(intent.getAction())) {
                LogModule.MediaAgent.info(TAG, "ACTION_AUDIO_BECOMING_NOISY intent called..");
                if (audioPlayer != null && audioPlayer.isPlaying()) {
                    LogModule.MediaAgent.info(TAG, "BecomingNoisyReceiver pause called..");
                    audioPlayer.pauseAndClearResume();
                }
            }
        }
    }

    /**
     * Lets callers in the same process get this service instance and call setUp, playPreset,
     * setShuffle and the other public methods.
     */
    public class LocalBinder extends Binder {
        public BixbyAudioPlayerService getService() {
            return BixbyAudioPlayerService.this;
        }
    }

    /**
     * Same lookup as playPreset but nothing plays; setUp uses it to restore the current index and
     * queue.
     */
    private void restorePreset() {
        LogModule.MediaAgent.info(TAG, "restorePreset");
        loadPresetItem(buildTrackIdMap());
    }

    /**
     * Finds the item whose media id equals the "trackID" parameter, sets it as current, publishes
     * its metadata and the queue, and arms a single retry.
     */
    private MediaSessionCompat.QueueItem loadPresetItem(Map<String, String> actionParams) {
        List<MediaSessionCompat.QueueItem> mediaQueue = mediaSession.getController().getQueue();
        String trackId = actionParams.get("trackID");
        LogModule.MediaAgent.info(TAG, "playPreset() : " + trackId);

        /** Recreate the queue from the saved audio items if it's empty */
        if (mediaQueue == null) {
            // Only a null controller queue makes the queue rebuild from the cache; the cached
            // items are appended to queueItems before the session queue is built from them.
            List<AudioItem> items = PlayInfoCache.getAudioItems(context);
            if (items != null) {
                LogModule.MediaAgent.info(TAG, "mediaQueue empty, recreate...");
                queueItems.addAll(items);
                mediaQueue = AudioUtils.toQueueItems(queueItems);
            } else {
                LogModule.MediaAgent.info(TAG, "audioItems null...");
            }
        }

        // With nothing to load, null is returned before the capsule id, the index and retryPending
        // change.
        if (mediaQueue == null || mediaQueue.isEmpty()) {
            LogModule.MediaAgent.info(TAG, "playPreset someThings wrong..");
            return null;
        }

        // The capsule id is restored before the search, so attributes sent later refer to the
        // cached capsule.
        MediaSessionState.setCapsuleId(PlayInfoCache.getLastUsedCapsuleId(context));
        int idx = 0;
        // Linear search; an item with a null media id is compared as "", so it never matches a
        // non-empty track id.
        for (MediaSessionCompat.QueueItem item2 : mediaQueue) {
            if (Optional.ofNullable(item2.getDescription().getMediaId())
                    .orElse("").equals(trackId)) {
                mCurrentQueueIdx = idx;
                LogModule.MediaAgent.info(TAG, "found item : " + mCurrentQueueIdx + " / " + mediaQueue.size() );
                break;
            }
            idx++;
        }
        // If no queue item's media id equals trackId, mCurrentQueueIdx keeps its previous value,
        // or 0 when there is none, and that index is used here.
        if (mCurrentQueueIdx < 0) {
            mCurrentQueueIdx = 0;
        }
        // The metadata is built here without updateMetadata, so cached album art is not attached
        // at this step.
        MediaSessionCompat.QueueItem queueItem = mediaQueue.get(mCurrentQueueIdx);
        metadataBuilder = AudioUtils.toMediaMetadata(queueItem);
        mediaSession.setMetadata(metadataBuilder.build());
        // Setting the queue on the session makes playCurrentItem and the skip handlers index this
        // same list.
        mediaSession.setQueue(mediaQueue);
        // Armed here so that a first error code 0 after a restore reloads the item once instead of
        // ending the service.
        retryPending = true;
        return queueItem;
    }

    /**
     * Downloads the item's icon on a background thread and attaches the result to metadataBuilder
     * on the main thread.
     */
    class ArtLoadTask extends AsyncTask<String, Void, Bitmap> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            LogModule.MediaAgent.info(TAG, "onPreExecute called..");
        }

        @Override
        protected Bitmap doInBackground(String... params) {
            String url = params[0];
            LogModule.MediaAgent.debug(TAG, "Loading image..  " + url);

            Bitmap bmp = null;
            // The stream is closed by the try, and an IOException leaves the bitmap null; artUrl
            // is set only after a successful decode.
            try (InputStream in = new URL(url).openStream()) {
                bmp = BitmapFactory.decodeStream(in);
                artUrl = url;
            } catch (IOException e) {
                LogModule.MediaAgent.errorWithThrowable(TAG, "Loading image. error", e);
            }
            LogModule.MediaAgent.info(TAG, "Loading Completed..");
            return bmp;
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            super.onPostExecute(result);
            LogModule.MediaAgent.info(TAG, "onPostExecute called..");
            // albumArt is replaced even when the download failed, so a failed load clears the art.
            albumArt = result;

            if (albumArt != null) {
                // The bitmap is saved and its URI stored as the display icon; when the save yields
                // no URI, only the bitmap is attached.
                Uri albumUri = AudioUtils.saveDisplayIcon(context, albumArt);
                if (albumUri != null) {
                    metadataBuilder.putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI,
                            albumUri.toString());
                }
                metadataBuilder.putBitmap(MediaMetadataCompat.METADATA_KEY_ALBUM_ART, albumArt);
                // Metadata is pushed at once only while playing or paused; otherwise the art waits
                // in metadataBuilder until the PLAYING callback publishes it.
                if (audioPlayer != null && !audioPlayer.isIdle() && (audioPlayer.isPlaying() || audioPlayer.isPaused())) {
                    showNotification();
                    mediaSession.setMetadata(metadataBuilder.build());
                }
            } else {
                LogModule.MediaAgent.error(TAG, "bitmap is null");
            }
        }
    }

    /**
     * Builds fresh metadata for the item and reuses the last bitmap when the item's icon URI
     * equals artUrl, so the art shows before the new download in startPlayback finishes.
     */
    private void updateMetadata(MediaSessionCompat.QueueItem queueItem) {
        metadataBuilder = AudioUtils.toMediaMetadata(queueItem);
        Uri trackITem = queueItem.getDescription().getIconUri();
        if ((trackITem != null) &&
                TextUtils.equals(artUrl, trackITem.toString())) {
            metadataBuilder.putBitmap(MediaMetadataCompat.METADATA_KEY_ALBUM_ART, albumArt);
        }
        mediaSession.setMetadata(metadataBuilder.build());
    }

    private void startPlayback(MediaSessionCompat.QueueItem queueItem, boolean autoPlay) {

        // Repeat-one is handed to the player through setDataSource; ALL is handled in onCompleted
        // instead.
        boolean repeat = repeatMode == RepeatMode.ONE;
        MediaDescriptionCompat mediaDescriptionCompat = queueItem.getDescription();
        Uri trackUri = mediaDescriptionCompat.getMediaUri();

        // A new icon URL clears albumArt; every item with an icon cancels any running download and
        // starts a new one, even when the URL has not changed. Items without an icon leave the art
        // untouched.
        if (mediaDescriptionCompat.getIconUri() != null) {
            if (!TextUtils.equals(artUrl, mediaDescriptionCompat.getIconUri().toString())) {
                albumArt = null;
            }
            artUrl = mediaDescriptionCompat.getIconUri().toString();
            if ((mArtTask != null) &&
                    (mArtTask.getStatus() == AsyncTask.Status.RUNNING)) {
                mArtTask.cancel(true);
                mArtTask = null;
            }
            mArtTask = new ArtLoadTask();
            mArtTask.execute(mediaDescriptionCompat.getIconUri().toString());
        }

        // The noisy receiver is dropped while the source changes and registered again when the
        // player reports prepared or on onPlay.
        unregisterNoisyReceiver();

        Context context = getApplicationContext();
        Intent startIntent = new Intent(context, BixbyAudioPlayerService.class);
        // Starting the service keeps it running once bound clients leave, until stopSelf runs on
        // stop, completion or error.
        startService(startIntent);
        // Sends the new track's attributes and saves its id as the last played track before the
        // player loads it.
        updateTrackData(MediaSessionState.getCapsuleId(), true);
        // The mirroring player's mute is restored only when playback starts at once, not for
        // prepare-only loads.
        if (autoPlay) {
            MirroringPlayer.getInstance().restoreMuteIfNeeded();
        }

        // The source is set last, after the metadata, art and attributes for this item are ready,
        // because the player's callbacks read them.
        audioPlayer.setDataSource(trackUri, autoPlay, repeat);
    }

    /**
     * Button attributes are sent only when isLastUsed is false, but the state is always saved to
     * the cache.
     */
    private void notifyPlaybackState(Context context, int newState) {
        if (!AttributeStore.isLastUsed(this)) {
            AttributeUpdater.updateAttributes(context,
                    AttributeUpdater.createPlayPauseButtonForState(capsuleId, newState));
        }
        PlayInfoCache.savePlaybackState(context, newState);
    }

    /**
     * Creates the helper if needed; without session metadata no notification is built and
     * startForeground is not called.
     */
    private void showNotification() {
        LogModule.MediaAgent.info(TAG, "showNotification");
        if (notificationHelper == null) {
            notificationHelper = new AudioNotificationHelper(this);
        }
        MediaMetadataCompat metaData = mediaController.getMetadata();
        if (metaData != null) {
            final Notification notification = AudioUtils.buildNotification(
                                            mediaController, getSessionToken(), notificationHelper,
                                            albumArt, audioPlayer);
            // ID 1 is used for every call, so each rebuild replaces the same foreground
            // notification.
            startForeground(1, notification);
        }
    }

    private void sleepTimerOff() {
        LogModule.MediaAgent.info(TAG, "sleepTimerOff()");
        // Turning off a timer that is not running reports "ALREADY_SET" as a failure; results
        // always go through the MediaSessionState listener.
        if (!sleepTimerActive) {
            MediaSessionState.getListener().onResult(
                    StreamingResult.failure("ALREADY_SET").toJson());
            return;
        }
        sleepHandler.removeMessages(1);
        sleepTimerActive = false;
        MediaSessionState.getListener().onResult(
                StreamingResult.success().toJson());
    }

    private void sleepTimerOn(String interval) {
        LogModule.MediaAgent.info(TAG, "sleepTimerOn() : " + interval);
        // A timer can only be set while playing; otherwise "NOT_PLAYING" is reported and any
        // existing timer is left in place.
        if (!audioPlayer.isPlaying()) {
            MediaSessionState.getListener().onResult(
                    StreamingResult.failure("NOT_PLAYING").toJson());
            return;
        }
        // An earlier timer is removed before the new interval is checked.
        if (sleepTimerActive) {
            sleepHandler.removeMessages(1);
        }
        int sec = -1;
        try {
            sec = Integer.parseInt(interval);
        } catch (Exception ignored) {
            // an invalid interval is reported below
        }
        // Null, non-numeric, zero or negative intervals stay at sec -1 or less and are reported as
        // "INVALID_PARAMETER".
        if (sec > 0) {
            sleepTimerActive = true;
            // sec is widened to long in the multiplication, so 600 seconds gives 600000 ms without
            // int overflow.
            sleepHandler.sendEmptyMessageDelayed(1, sec * SLEEP_TIMER_INTERVAL);
            MediaSessionState.getListener().onResult(
                    StreamingResult.success().toJson());
        } else {
            MediaSessionState.getListener().onResult(
                    StreamingResult.failure("INVALID_PARAMETER").toJson());
        }
    }

    /**
     * Pages hold items fromIndex up to fromIndex+20, capped at the queue size; with 45 items,
     * fromIndex 40 gives items 40 to 44, and with 10 items, fromIndex 0 gives all 10.
     */
    private AttributeData createPagingAttribute(int fromIndex) {
        LogModule.MediaAgent.info(TAG, "createPagingAttribute() : "
                                      + fromIndex + " | " + queueItems.size());

        // pages hold up to 20 items
        int toIndex = fromIndex + 20;
        if (toIndex > queueItems.size()) {
            toIndex = queueItems.size();
        }
        return AttributeUpdater.createMediaPresetsPaging(
                AudioItem.convert(queueItems.subList(fromIndex, toIndex)), fromIndex);
    }

    /**
     * Sets the id passed to the button attributes from the playback callbacks; setUp passes null
     * instead of this value.
     */
    public void setCapsuleId(String capsuleId) {
        this.capsuleId = capsuleId;
    }
}
