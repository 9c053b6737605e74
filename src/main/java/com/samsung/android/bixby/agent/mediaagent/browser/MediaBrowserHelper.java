/*
 * Runs one media command against another app's media browser service and reports a single result
 * for it. start finds the requested package's browser service on the main thread, connects, builds
 * a controller and runs the action. When the target is this app itself, URI playback and
 * sleep-timer actions go through a local dispatch; other actions use the inherited per-action
 * handlers. Completion is detected from controller callbacks (playback state, metadata, shuffle or
 * repeat mode) and from delayed checks posted on a main-looper Handler, which re-read the
 * controller and reschedule themselves a bounded number of times. Most outcomes end in
 * notifyState, which logs timing figures, sends the payload and releases the session; request data
 * lives in static MediaSessionState, so only one command is tracked at a time.
 */
package com.samsung.android.bixby.agent.mediaagent.browser;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.service.media.MediaBrowserService;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.TextUtils;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.mediaagent.data.AudioItem;
import com.samsung.android.bixby.agent.mediaagent.data.AudioStream;
import com.samsung.android.bixby.agent.mediaagent.reporting.BixbyAudioPlayerService;
import com.samsung.android.bixby.agent.mediaagent.player.mirroring.attribute.AttributeStore;
import com.samsung.android.bixby.agent.mediaagent.streaming.PlayInfoCache;
import com.samsung.android.bixby.agent.tracker.BixbyTracker;
import com.samsung.android.bixby.agent.tracker.MediaBrowserLog;

import com.google.gson.JsonObject;
import app.trigger.callback.ResultCallback;

import java.util.List;
import java.util.Map;
import java.util.Optional;

public class MediaBrowserHelper extends MediaCommandExecutor {
    private static final String TAG = "MediaBrowserHelper";
    /**
     * Upper bound on retryCount. With the default delay, the first retry check can be followed by
     * at most two rescheduled checks before metadata is reported.
     */
    private static final int RETRY_MAX = 2;
    private static final int DEFAULT_TIMEOUT = 8000;  // 8s
    /**
     * Requested response delays at or above this are rejected with -106. The retry and
     * media-player loops stop once (count + 2) * timeoutMillis reaches it.
     */
    private static final int MAX_TIMEOUT = 30000;     // 30s
    /**
     * Runs on the main looper and carries every pending timeout check; releaseSession removes all
     * of them at once.
     */
    private Handler handler;
    private Context context;
    private MediaBrowserCompat browser;
    private String packageName;
    /**
     * Set once the playback state matches what the current action expects, or when no action is
     * pending. Metadata is only reported while this is true.
     */
    private boolean playbackStatePrepared;
    private int retryCount;
    /**
     * Number of times handleMediaPlayerTimeout has rescheduled itself for the current local URI
     * command.
     */
    private int timeoutCount;
    /**
     * Delay between timeout checks. It starts at DEFAULT_TIMEOUT and is replaced by
     * bixbyMediaResponseDelay in executeAction; resetState restores it.
     */
    private int timeoutMillis;
    /**
     * Set true only after performAction succeeds, and recomputed by shouldRetry. When false,
     * handleRetryTimeout returns at once and onMetadataChanged skips the isMetadataUpdated check.
     */
    private Boolean retryEnabled;
    /**
     * Holder idiom: the instance is created on first getInstance call, and JVM class
     * initialization makes that creation happen once.
     */
    private static class SingletonHolder {
        private static final MediaBrowserHelper INSTANCE = new MediaBrowserHelper();
    }

    private MediaBrowserHelper() {
        handler = new Handler(Looper.getMainLooper());
        browser = null;
        packageName = null;
        retryCount = 0;
        timeoutCount = 0;
        timeoutMillis = DEFAULT_TIMEOUT;
        playbackStatePrepared = false;
        retryEnabled = false;
        // registerHandlers is inherited from MediaCommandExecutor; performAction later looks
        // actions up in the inherited handlers map.
        registerHandlers();
    }

    public static MediaBrowserHelper getInstance() {
        return MediaBrowserHelper.SingletonHolder.INSTANCE;
    }

    /**
     * synchronized covers only storing the listener, start time and capsule id and posting the
     * Runnable. Service lookup and connection happen later on the main thread.
     */
    public synchronized void start(
            Context context,
            String packageName,
            String action,
            Map parameterMap,
            Bundle extras,
            ResultCallback listener) {
        try {
            // Base time for appConnectionDelay in onConnected and for actionDelay in notifyState.
            MediaSessionState.setStartTime(System.currentTimeMillis());
            MediaSessionState.setListener(listener);
            MediaSessionState.setCapsuleId(MediaBrowserUtils.getParam(parameterMap,
                    "capsuleId"));
            //Run in main-thread
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    MediaBrowserHelper.this.context = context;
                    PackageManager pm = context.getPackageManager();
                    Intent intent = new Intent(MediaBrowserService.SERVICE_INTERFACE);
                    // GET_DISABLED_COMPONENTS keeps disabled services in the result, so they are
                    // answered with -107 instead of being treated as missing.
                    int flags = PackageManager.GET_DISABLED_COMPONENTS | PackageManager.GET_SIGNATURES;
                    //get all media browser services, including disabled ones
                    List<ResolveInfo> resolveInfos = pm.queryIntentServices(intent, flags);
                    LogModule.MediaAgent.info(TAG,"Runnable");
                    // Only the first service found for the package is used. The return below ends
                    // the search whether it connected or reported the service as disabled.
                    for(ResolveInfo info: resolveInfos) {
                        if(info.serviceInfo.packageName.equals(packageName)) {
                            if(info.serviceInfo.isEnabled()) {
                                MediaBrowserHelper.this.packageName = packageName;
                                ComponentName serviceClass = new ComponentName(info.serviceInfo.packageName, info.serviceInfo.name);
                                LogModule.MediaAgent.info(TAG,"before connect : " + info.serviceInfo.packageName + " | " + info.serviceInfo.name);
                                connectBrowser(context, serviceClass, action, parameterMap,extras);
                            } else {
                                sendErrorResponse(-107, "Requested package component disabled");
                            }

                            return;
                        }
                    }
                    // No browser service in the package: the listener receives null directly,
                    // without a tracker event, and the session is released.
                    MediaSessionState.getListener().onResult(null);
                    releaseSession();
                }
            });

        } catch (Exception e) {
            // Only failures before the post land here; exceptions thrown inside the Runnable are
            // not caught by this block.
            LogModule.MediaAgent.error(TAG," ***** Internal error *****  "+e.getMessage());
            MediaSessionState.getListener().onResult(null);
            releaseSession();
        }
    }

    /**
     * Drops pending checks, the controller callback, the browser connection and request state
     * without sending any result to the listener.
     */
    public void stop() {
        releaseSession();
    }

    /**
     * Answers success with the controller's current metadata, so a controller must be set. Also
     * used when a requested mode is already in place.
     */
    @Override
    public void onNoChange() {
        LogModule.MediaAgent.info(TAG," sendSuccessResponse....");
        MediaMetadataCompat metadata = MediaSessionState.getController().getMetadata();
        notifyState(MediaBrowserUtils.constructMetadataResponse(metadata));
    }

    /**
     * Sends the value looked up for the given action, or an error if there is none.
     *
     * @param value the current action name
     **/
    private boolean processResponse(String value) {
        String returnValue = MediaBrowserUtils.getResponseFromMethod(value);
        LogModule.MediaAgent.debug(TAG,"get response  ==> "+returnValue);
        // Used for actions without a registered handler. A non-null value goes straight to the
        // listener, bypassing notifyState, so no tracker event is logged.
        if (returnValue != null) {
            MediaSessionState.getListener().onResult(returnValue);
            releaseSession();
            return true;
        } else {
            // The error path goes through notifyState, which also releases the session.
            sendErrorResponse(-102, "param(s) missing");
            return false;
        }
    }

    /**
     * Sends a success result built from the given metadata.
     *
     * @param metadata metadata of the current item
     **/
    private void processPlaybackMetadata(MediaMetadataCompat metadata) {
        LogModule.MediaAgent.info(TAG," processPlaybackMetadata....");
        // The delay is recorded before notifyState, which reads it into the tracker log.
        recordMetadataDelay();
        notifyState(MediaBrowserUtils.constructMetadataResponse(metadata));
    }

    /**
     * Marks the playback state as prepared and sends a success result.
     **/
    private void processPlaybackStatePrepared() {
        LogModule.MediaAgent.info(TAG, "processPlaybackStatePrepared()");
        recordPlaybackStateDelay();
        // The capsule id is stored only when AttributeStore.isLastUsed returns false for this
        // context.
        if (context != null && !AttributeStore.isLastUsed(context)) {
            PlayInfoCache.updateLastUsedCapsuleId(context, MediaSessionState.getCapsuleId());
        }

        playbackStatePrepared = true;
        onNoChange();
    }

    /**
     * Clears per-action fields only. The browser, controller, listener, startTime and
     * appConnectionDelay survive, so a reused connection keeps them. repeatMode and shuffleMode
     * are inherited fields reset to none.
     */
    private void resetState() {
        playbackStatePrepared = false;
        MediaSessionState.clear();
        retryEnabled = false;
        retryCount = 0;
        timeoutCount = 0;
        repeatMode = PlaybackStateCompat.REPEAT_MODE_NONE;
        shuffleMode = PlaybackStateCompat.SHUFFLE_MODE_NONE;
        timeoutMillis = DEFAULT_TIMEOUT;
    }

    /**
     * Measures from the action start, or from the moment the play-state delay was recorded if one
     * exists. Example: start 1000, play-state delay 300, now 1500 gives 1500 - (1300) = 200.
     */
    private void recordMetadataDelay() {
        MediaSessionState.setAppMetadataDelay(System.currentTimeMillis()
                - (MediaSessionState.getAppPlayStateDelay() != 0
                ? MediaSessionState.getAppPlayStateDelay()
                + MediaSessionState.getActionStartTime()
                : MediaSessionState.getActionStartTime()));
    }

    /**
     * Mirror of recordMetadataDelay. With no metadata delay yet, the result is simply now minus
     * the action start, so the two delays split the span between them.
     */
    private void recordPlaybackStateDelay() {
        MediaSessionState.setAppPlayStateDelay(System.currentTimeMillis()
                - (MediaSessionState.getAppMetadataDelay() != 0
                    ? MediaSessionState.getAppMetadataDelay()
                            + MediaSessionState.getActionStartTime()
                    : MediaSessionState.getActionStartTime()));
    }

    /**
     * Registered in onConnected and unregistered in releaseSession. Its events may end the command
     * by sending a result.
     */
    private final MediaControllerCompat.Callback mediaControllerCallback =
            new MediaControllerCompat.Callback() {

                @Override
                public void onMetadataChanged(MediaMetadataCompat metadata) {
                    LogModule.MediaAgent.info(TAG,"onMetadataChanged(), mIsPlaybackStatePrepared: "
                            + playbackStatePrepared);

                    // Media-info requests are answered from this first metadata event through
                    // getMediaInfo, then released without notifyState.
                    if (MediaBrowserUtils.isMediaInfoMethod()) {
                        MediaBrowserUtils.getMediaInfo(metadata, packageName);
                        releaseSession();
                    } else {
                        // For one specific package, metadata events are ignored while retrying and
                        // before the first retry, which leaves the answer to handleRetryTimeout.
                        if (retryEnabled && retryCount < 1
                                && "com.clearchannel.iheartradio.controller".equals(packageName)) {
                            return;
                        }

                        // Metadata is reported only after the playback state matched. While
                        // retrying, it must also pass isMetadataUpdated.
                        if (playbackStatePrepared
                                && MediaBrowserUtils.isMetadataAvailable(metadata, packageName)) {
                            if (!retryEnabled
                                    || MediaBrowserUtils.isMetadataUpdated(metadata)) {
                                if (context != null && !AttributeStore.isLastUsed(context)) {
                                    PlayInfoCache.updateLastUsedCapsuleId(context,
                                            MediaSessionState.getCapsuleId());
                                }
                                processPlaybackMetadata(metadata);
                            }
                        }
                    }
                }

                @Override
                public void onPlaybackStateChanged(PlaybackStateCompat state) {
                    LogModule.MediaAgent.info(TAG,"onPlaybackStateChanged: ");
                    handlePlaybackState(state);
                }

                @Override
                public void onShuffleModeChanged(int mode) {
                    LogModule.MediaAgent.info(TAG,"onShuffleModeChanged: " + mode);
                    // Only relevant while setShuffleMode is pending. The new mode is compared with
                    // the inherited shuffleMode field; any other value is answered with -109.
                    if ("setShuffleMode".equals(MediaSessionState.getAction())) {
                        if (shuffleMode == mode) {
                            onNoChange();
                        } else {
                            sendErrorResponse(-109,
                                    "Mode not changed");
                        }
                    }
                }

                @Override
                public void onRepeatModeChanged(int mode) {
                    LogModule.MediaAgent.info(TAG,"onRepeatModeChanged: " + mode);
                    // Same rule as for shuffle, using the inherited repeatMode field and the
                    // setRepeatMode action.
                    if ("setRepeatMode"
                            .equals(MediaSessionState.getAction())) {
                        if (repeatMode == mode) {
                            onNoChange();
                        } else {
                            sendErrorResponse(-109,
                                    "Mode not changed");
                        }
                    }
                }

                @Override
                public void onSessionDestroyed() {
                    LogModule.MediaAgent.error(TAG,"onSessionDestroyed!!");
                    super.onSessionDestroyed();
                    sendErrorResponse(-109,
                            "Media session destroyed");
                }

                @Override
                public void binderDied() {
                    LogModule.MediaAgent.error(TAG,"binderDied!!");
                    super.binderDied();
                    sendErrorResponse(-109, "Binder died");
                }
            };

    /**
     * If a browser is still connected from an unreleased request, the action runs at once on it.
     * Otherwise the action runs from onConnected after connect.
     */
    private void connectBrowser(Context context, ComponentName component, String action, Map parameterMap, Bundle extras) {
        if (browser == null) {
            // Starts connection with media service
            browser = new MediaBrowserCompat(
                    context, component, new MediaBrowserCompat.ConnectionCallback() {
                @Override
                public void onConnected() {
                    // Connection delay is the time from start until the service accepted the
                    // connection.
                    MediaSessionState.setAppConnectionDelay(System.currentTimeMillis()
                            - MediaSessionState.getStartTime());
                    LogModule.MediaAgent.info(TAG," onConnected");
                    try {
                        // The callback is registered before executeAction, so state changes caused
                        // by the action itself are observed.
                        MediaControllerCompat mediaController = new MediaControllerCompat(
                                context, browser.getSessionToken());
                        mediaController.registerCallback(mediaControllerCallback);
                        MediaSessionState.setController(mediaController);
                        executeAction(context, action, parameterMap,extras);
                    } catch (RuntimeException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onConnectionFailed() {
                    LogModule.MediaAgent.error(TAG," onConnectionFailed");
                    // Answered as -105; notifyState releases the browser so the next start
                    // connects afresh.
                    sendErrorResponse(-105,"Connection failed");
                }
            }, null);

            browser.connect();
        } else {
            executeAction(context, action, parameterMap, extras);
        }
    }

    /**
     * Order matters: per-action state is reset before the new action is recorded. Then the local
     * dispatch runs for this app's own package; otherwise media info is answered at once, or
     * performAction runs and the retry timer is armed.
     */
    private void executeAction(Context context, String action,Map parameterMap, Bundle extras) {
        LogModule.MediaAgent.info(TAG,"Method Name --> "+action+" Package Name --> "+packageName);

        try {
            resetState();
            MediaSessionState.setAction(action);
            MediaSessionState.setExtras(extras);
            // Local dispatch applies only when the target package is this app. If dispatchAction
            // returns false, the generic path below runs instead.
            if (packageName.equals(context.getPackageName())) {
                if (dispatchAction(context, action, parameterMap)) {
                    // timeoutMillis was just reset to DEFAULT_TIMEOUT by resetState, so the first
                    // player check comes after 8 s.
                    handler.postDelayed(() -> handleMediaPlayerTimeout(), timeoutMillis);
                    return;
                }
            }

            String delayTimeMs = MediaBrowserUtils.getParam(parameterMap,
                    "bixbyMediaResponseDelay");

            // A media-info request without a response delay is answered from the current metadata
            // straight away.
            if (MediaBrowserUtils.isMediaInfoMethod() && TextUtils.isEmpty(delayTimeMs)) {
                MediaBrowserUtils.getMediaInfo(
                        MediaSessionState.getController().getMetadata(), packageName);
                releaseSession();
                return;
            }

            if (!performAction(action, parameterMap)) {
                return;
            }

            // Enables the retry logic only after the action was sent without error.
            retryEnabled = true;
            // A non-numeric delay makes parseInt throw, which the catch below turns into a null
            // result. Example: "12000" waits 12 s; "30000" gives -106.
            int delayTime = TextUtils.isEmpty(delayTimeMs)
                    ? DEFAULT_TIMEOUT : Integer.parseInt(delayTimeMs);
            timeoutMillis = delayTime;
            if (delayTime >= MAX_TIMEOUT) {
                sendErrorResponse(-106,
                        "Delay time limit " + MAX_TIMEOUT);
            } else {
                handler.postDelayed(() -> handleRetryTimeout(), delayTime);
            }
        } catch (Exception e) {
            LogModule.MediaAgent.errorWithThrowable(TAG,"execute action failed!!.. "+e.getMessage(), e);
            // Any failure in the steps above ends the request with a null result and a released
            // session.
            MediaSessionState.getListener().onResult(null);
            releaseSession();
        }
    }

    /**
     * Returns false when no AudioItem is present, so executeAction falls back to the generic path.
     * It returns true once a response or a command has been issued, including an error response.
     */
    private boolean playUri(String action, Map<String, String> parameterMap) {
        AudioItem[] params = (AudioItem[]) MediaBrowserUtils.getParamObject(parameterMap,
                "audioItem", AudioItem[].class);
        if (params == null || params.length == 0) {
            return false;
        }

        AudioItem audioObject = params[0];
        AudioStream[] streams = audioObject.getAudioStreams();
        // handlerError checks the streams; an error code other than -1 stops the command before
        // streams[0] is read.
        MediaBrowserUtils.handlerError(streams);
        if (MediaSessionState.getErrorCode() != -1) {
            sendErrorResponse(MediaSessionState.getErrorCode(),
                    MediaSessionState.getErrorMessage());
            return true;
        }

        Bundle mediaExtras = MediaBrowserUtils.getExtrasDataFromParam(parameterMap, audioObject);
        String uri = streams[0].getUrl();
        MediaSessionState.setMediaUri(uri);
        MediaSessionState.setMediaTitle(audioObject.getMetadataTitle());
        MediaSessionState.setMediaArtist(audioObject.getMetadataArtist());
        MediaControllerCompat mediaController = MediaSessionState.getController();
        // Base time for the response, metadata and play-state delays.
        MediaSessionState.setActionStartTime(System.currentTimeMillis());
        switch (action) {
            case "playFromUri":
                // The current metadata is saved before playing, and notifyState logs its title,
                // artist and URI. The position is -1 when the controller has no playback state.
                MediaSessionState.setMetadata(mediaController.getMetadata());
                MediaSessionState.setPlaybackPosition(
                        Optional.ofNullable(mediaController.getPlaybackState())
                                .map(PlaybackStateCompat::getPosition).orElse(-1L));
                mediaController.getTransportControls()
                        .playFromUri(Uri.parse(uri), mediaExtras);
                break;

            case "prepareFromUri":
                mediaController.getTransportControls().prepareFromUri(Uri.parse(uri), mediaExtras);
                // prepareFromUri is answered immediately. notifyState releases the session, so the
                // player check posted afterwards by executeAction finds no controller and returns.
                notifyState(MediaBrowserUtils.constructMetadataResponse(null));
                break;
        }
        return true;
    }

    private void releaseSession() {
        // Removes every pending retry or player check so none fires for a finished command.
        handler.removeCallbacksAndMessages(null);
        if (MediaSessionState.getController() != null) {
            MediaSessionState.getController().unregisterCallback(mediaControllerCallback);
            MediaSessionState.setController(null);
        }

        if (browser != null) {
            browser.disconnect();
            browser = null;
        }
        resetState();
        // These two span the whole connection, so they are cleared here rather than in resetState.
        MediaSessionState.setStartTime(0);
        MediaSessionState.setAppConnectionDelay(0);
    }

    /**
     * Returns true only when a result has been sent. Otherwise it updates playbackStatePrepared
     * for later metadata or retry checks.
     */
    private boolean handlePlaybackState(PlaybackStateCompat state) {
        if (state == null) {
            return false;
        }
        LogModule.MediaAgent.info(TAG,"Playback state ==> "+state.toString());
        int playbackState = state.getState();

        // A player error ends the command with the player's own code and message.
        if (PlaybackStateCompat.STATE_ERROR == playbackState) {
            sendErrorResponse(state.getErrorCode(), state.getErrorMessage());
            return true;
        }

        // With no action pending, any state counts as prepared.
        if (TextUtils.isEmpty(MediaSessionState.getAction())) {
            recordPlaybackStateDelay();
            playbackStatePrepared = true;
            return false;
        }
        playbackStatePrepared = false;

        switch (MediaSessionState.getAction()) {
            case "playFromMediaId":
            case "playFromSearch":
            case "playFromUri":
            case "play":
                // Playing with usable metadata ends the command now. Playing without it only marks
                // the state prepared, so a later metadata event or retry reports it.
                if (playbackState == PlaybackStateCompat.STATE_PLAYING) {
                    if (MediaBrowserUtils.isPlaybackMetaDataAvailable(MediaSessionState.getController()
                                    .getMetadata(), packageName)) {
                        recordMetadataDelay();
                        processPlaybackStatePrepared();
                        return true;
                    }
                    recordPlaybackStateDelay();
                    playbackStatePrepared = true;
                }
                break;
            case "pause":
                if (playbackState == PlaybackStateCompat.STATE_PAUSED) {
                    processPlaybackStatePrepared();
                    return true;
                }
                break;
            case "stop":
                if (playbackState == PlaybackStateCompat.STATE_STOPPED) {
                    processPlaybackStatePrepared();
                    return true;
                }
                break;
            case "skipToPrevious":
                if (playbackState == PlaybackStateCompat.STATE_PLAYING) {
                    processPlaybackStatePrepared();
                    return true;
                }
                break;
            // For other actions any state counts as prepared; the answer then comes from metadata
            // or the retry timeout.
            default:
                recordPlaybackStateDelay();
                playbackStatePrepared = true;
                break;
        }
        return false;
    }

    private boolean isModeAlreadySet() {
        // && binds tighter than ||, so each action name is paired with its own mode comparison.
        if ("setRepeatMode".equals(MediaSessionState.getAction())
                && repeatMode == MediaSessionState.getController().getRepeatMode()
                || "setShuffleMode".equals(MediaSessionState.getAction())
                && shuffleMode == MediaSessionState.getController().getShuffleMode()) {
            onNoChange();
            return true;
        }

        return false;
    }

    /**
     * Posted by executeAction after a successful performAction, and re-posted by itself. It does
     * nothing once the session is released or retrying is off.
     */
    private void handleRetryTimeout() {
        LogModule.MediaAgent.info(TAG,"handleTimeout retryEnabled: " + retryEnabled
                + " retryCount: " + retryCount);

        if (MediaSessionState.getController() == null || !retryEnabled) {
            return;
        }

        PlaybackStateCompat state = MediaSessionState.getController().getPlaybackState();

        // Ends here if the current state already finished the command or the requested mode is
        // already set.
        if (handlePlaybackState(state) || isModeAlreadySet()) {
            return;
        }

        // shouldRetry also rewrites retryEnabled as a side effect.
        Boolean doRetry = shouldRetry();
        // Goes on if a retry is still allowed, the action is not a play method, or the state is
        // prepared, but never for repeat or shuffle. Example: a play action not yet playing with
        // retries used up gets -104.
        if ((doRetry || !MediaBrowserUtils.isPlayMethod() || playbackStatePrepared)
                && !MediaBrowserUtils.isRepeatOrShuffleMethod()) {
            MediaMetadataCompat metadata = MediaSessionState.getController().getMetadata();
            boolean valid = playbackStatePrepared &&
                    MediaBrowserUtils.isMetadataAvailable(metadata, packageName) &&
                    MediaBrowserUtils.isMetadataUpdated(metadata);

            // Reports when no retry is left or the metadata is already valid. Otherwise it waits
            // another timeoutMillis while retryCount is below RETRY_MAX.
            if (!doRetry || valid) {

                if (MediaBrowserUtils.isMediaInfoMethod()) {
                    MediaBrowserUtils.getMediaInfo(metadata, packageName);
                    releaseSession();
                } else {
                    processPlaybackMetadata(metadata);
                }
            } else {
                if (retryCount < RETRY_MAX) {
                    handler.postDelayed(() -> handleRetryTimeout(), timeoutMillis);
                }
                retryCount++;
            }
        } else {
            sendErrorResponse(-104, "Play command execution failed");
        }
    }

    /**
     * Watches local URI playback. Any playback state other than STATE_NONE means the player
     * reacted, and polling stops.
     */
    private void handleMediaPlayerTimeout() {
        LogModule.MediaAgent.info(TAG,"handleTimeoutForMediaPlayer - count: " + timeoutCount);

        if (MediaSessionState.getController() == null) {
            return;
        }

        if (browser == null) {
            return;
        }

        @SuppressWarnings("WrongConstant")
        PlaybackStateCompat state = MediaSessionState.getController().getPlaybackState();
        if (state != null && state.getState() != PlaybackStateCompat.STATE_NONE) {
            return;
        }
        // Sleep-timer actions are left alone here, so nothing is sent for them from this check.
        if (MediaSessionState.getAction().equals("playFromUri")
                || MediaSessionState.getAction().equals("prepareFromUri")) {
            // With 8000 ms: checks at 8 s and 16 s repost (16000 and 24000 are below 30000), and
            // the check at 24 s computes 32000, stops the player and sends -104.
            if ((timeoutCount + 2) * timeoutMillis < MAX_TIMEOUT) {
                handler.postDelayed(() -> handleMediaPlayerTimeout(), timeoutMillis);
                timeoutCount++;
            } else {
                MediaSessionState.getController().getTransportControls().stop();
                sendErrorResponse(-104,
                        "Play command execution failed");
            }
        }
    }

    private Boolean shouldRetry() {
        // Example with 8000 ms: retryCount 0 gives 16000 and retryCount 1 gives 24000, both
        // allowed; retryCount 2 fails the RETRY_MAX test.
        retryEnabled = (retryCount < RETRY_MAX && (retryCount + 2) * timeoutMillis < MAX_TIMEOUT);
        return retryEnabled;
    }

    private boolean performAction(String action,
                                  Map<String, String> parameterMap) {
        // Clears any earlier error to -1 so the check below reflects only this action.
        MediaCommandExecutor.setError(-1, null);
        LogModule.MediaAgent.info(TAG," performAction...");

        if (MediaSessionState.getController() == null) {
            LogModule.MediaAgent.error(TAG,"Unexpected error: controller is null in performAction");
            MediaCommandExecutor.setError(-108, "Media agent internal error occurred");
        } else if (handlers.containsKey(action)) {
            MediaSessionState.setActionStartTime(System.currentTimeMillis());
            handlers.get(action)
                    .execute(MediaSessionState.getController(), parameterMap);

        } else if (!processResponse(MediaSessionState.getAction())) {
            LogModule.MediaAgent.info(TAG,"Action not found ..."+action);
            return false;
        }

        // An error code other than -1 after the action is reported and stops the retry timer from
        // being armed.
        if (MediaSessionState.getErrorCode() != -1) {
            sendErrorResponse(MediaSessionState.getErrorCode(),
                    MediaSessionState.getErrorMessage());
            return false;
        }
        return true;
    }

    /**
     * Handles actions that need this app's own player or service. It returns false for anything
     * else so the generic path runs.
     */
    private boolean dispatchAction(Context context, String action,
                                   Map<String, String> parameterMap) {
        switch (action) {
            case "prepareFromUri":
            case "playFromUri":
                return playUri(action, parameterMap);

            case "SleepTimerOn":
            case "SleepTimerOff":
                return sendSleepTimer(context, action, parameterMap);
        }
        return false;
    }

    private boolean sendSleepTimer(Context context, String action,
                                   Map<String, String> parameterMap) {
        Intent sleepIntent = new Intent(context, BixbyAudioPlayerService.class);
        sleepIntent.setAction(action.equals("SleepTimerOn") ?
                "com.samsung.audio.ACTION_SLEEP_TIMER_ON" :
                "com.samsung.audio.ACTION_SLEEP_TIMER_OFF");
        // The interval passes through as the string from the parameters; when it is absent, "0" is
        // sent.
        sleepIntent.putExtra("interval", parameterMap.getOrDefault("interval", "0"));
        context.startService(sleepIntent);
        return true;
    }

    /**
     * Stores the code and message, then sends the error payload through notifyState, which logs
     * and releases.
     */
    private void sendErrorResponse(int code, CharSequence errorMessage) {
        MediaCommandExecutor.setError(code, errorMessage);
        notifyState(MediaBrowserUtils.getDataObjectError());
    }

    @Override
    public void notifyState(JsonObject payload) {
        // Action delay counts from start; response delay counts from the action start recorded
        // just before the command was sent.
        MediaSessionState.setActionDelay(System.currentTimeMillis() - MediaSessionState.getStartTime());
        MediaSessionState.setAppResponseDelay(System.currentTimeMillis() - MediaSessionState.getActionStartTime());

        MediaBrowserLog log = new MediaBrowserLog();
        log.mediaActionDelay = MediaSessionState.getActionDelay();
        log.mediaActionAppConnectionDelay = MediaSessionState.getAppConnectionDelay();
        log.mediaActionAppResponseDelay = MediaSessionState.getAppResponseDelay();
        log.mediaActionAppMetadataDelay = MediaSessionState.getAppMetadataDelay();
        log.mediaActionAppPlayStateDelay = MediaSessionState.getAppPlayStateDelay();

        // Saved metadata exists only for playFromUri. Otherwise the URI, title and artist stored
        // by playUri are logged, and these may be null.
        MediaMetadataCompat info = MediaSessionState.getMetadata();
        if(info != null){
            log.mediaTitle = info.getString(MediaMetadataCompat.METADATA_KEY_TITLE);
            log.mediaArtist = info.getString(MediaMetadataCompat.METADATA_KEY_ARTIST);
            log.mediaUri = info.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI);
            LogModule.MediaAgent.info(TAG," mediaMetadata ..."+log.mediaTitle);

        }else{
            log.mediaUri = MediaSessionState.getMediaUri();
            log.mediaTitle = MediaSessionState.getMediaTitle();
            log.mediaArtist = MediaSessionState.getMediaArtist();
        }

        if (MediaSessionState.getErrorCode() != -1) {
            log.errorCode = MediaSessionState.getErrorCode();
        }
        log.errorMessage = (String) MediaSessionState.getErrorMessage();

        BixbyTracker.trackMediaBrowserEvent(log);
        // The response is sent before releaseSession, and releaseSession resets the error and
        // timing fields read above.
        MediaBrowserUtils.sendResponse(payload);
        releaseSession();
    }
}
