/*
 * Runs one song-identification session on its own worker thread. startRecognition first reports
 * whatever a local media session is already playing. Failing that, it watches for playback to
 * start, listens for capsule events that cancel the session, arms a 28 second no-match timeout and
 * asks the request handler to record. Fingerprinting reads the cached recording, passes it to the
 * native helper and deletes the file, and the response handler's result goes through onRecognized
 * to the caller before the thread quits. initialize must run first, since it creates everything
 * the other methods use.
 */
package com.samsung.android.bixby.feature.musicrecognition;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.PlaybackState;
import android.os.Handler;
import android.os.HandlerThread;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.pkg.PackageUtils;
import com.samsung.android.bixby.feature.musicrecognition.audio.AudioRecordManager;
import com.samsung.android.bixby.feature.musicrecognition.handler.RequestHandler;
import com.samsung.android.bixby.feature.musicrecognition.handler.ResponseHandler;
import com.samsung.android.bixby.feature.musicrecognition.p.NetworkManager;
import com.samsung.android.bixby.feature.musicrecognition.q.MediaMetadataUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public final class MusicRecognitionManager {

    private static final String TAG = "MusicRecognitionManager";
    // Time to wait for a result before reporting no match
    private static final int FAIL_LIMIT_MSEC = 28 * 1000;

    /**
     * Absolute path of the recording file in the app cache directory; it stays null if getCacheDir
     * returns null.
     */
    private String cachePath;

    private RequestHandler recognitionController;
    private AudioRecordManager audioRecorder;
    private NetworkManager storage;
    private ResponseHandler recognitionHandler;


    /**
     * Non-null only between registering and unregistering, which lets unregistering run more than
     * once without error.
     */
    private EventCapsuleReceiver eventReceiver;

    /**
     * Set once a playback callback has delivered a result, so later playback changes from any
     * session are ignored.
     */
    private boolean resultReceived = false;

    /**
     * Its looper is shared by the request and response handlers, the timeout and the playback
     * callbacks.
     */
    private HandlerThread workerThread;
    private Context context;
    private ResultCallback resultCallback;

    /**
     * Receives the recognition result.
     */
    public interface ResultCallback {

        void onRecognized(String result);
    }

    private class EventCapsuleReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            {
                String action = intent.getAction();
                LogModule.MusicRecog.info(TAG, "EventOnCapsuleReceiver.onReceive:action - " + action);
                if ("com.samsung.android.bixby.action.EVENT_ON_CAPSULE".equals(action)) {
                    String eventId = intent.getStringExtra("event");
                    LogModule.MusicRecog.info(TAG, "EventOnCapsuleReceiver.onReceive:event - " + eventId);
                    // Going back or pausing cancels; a capsule change cancels only when leaving
                    // "viv.gracenote", e.g. previous "viv.gracenote" with current null cancels,
                    // while both "viv.gracenote" does not.
                    if ("HISTORY_BACK".equals(eventId) || "PAUSE".equals(eventId)) {
                        cancelRecognition();
                    } else if ("CAPSULE_CHANGE".equals(eventId)) {
                        String previousCapsule = intent.getStringExtra("previousCapsule");
                        String currentCapsule = intent.getStringExtra("currentCapsule");
                        LogModule.MusicRecog.info(TAG, "previousCapsule:" + previousCapsule + " currentCapsule:"
                                + currentCapsule);
                        if ("viv.gracenote".equals(previousCapsule) && !"viv.gracenote".equals(currentCapsule)) {
                            cancelRecognition();
                        }
                    }
                }
            }
        }
    }

    private void deleteFile(final File recordedFile) {
        // Tolerates a null or missing file so callers can delete unconditionally; a failed delete
        // is only logged.
        if (recordedFile != null && recordedFile.exists()) {
            boolean result = recordedFile.delete();
            LogModule.MusicRecog.info(TAG, "delete : " + recordedFile.getName() + ", result: " + result);
        }
    }


    private void findSong() {
        LogModule.MusicRecog.info(TAG, "findSong: SDK");
        // The timeout is posted to the worker looper, so a result that quits that thread first
        // also discards the pending timeout.
        Handler handler = new Handler(workerThread.getLooper());
        handler.postDelayed(this::onTimeout, FAIL_LIMIT_MSEC);
        recognitionController.startRecognition();
    }

    // Reads the recorded audio (at most 1000000 bytes) and deletes the file afterwards
    private String generateFingerprint() {
        // The locals start null so the finally block handles whatever was opened, and any caught
        // failure returns a null fingerprint.
        File recordingFile = null;
        FileInputStream fileInputStream = null;
        String fingerprint = null;
        try {
            recordingFile = new File(cachePath);
            long length = recordingFile.length();
            LogModule.MusicRecog.debug(TAG, "generateFingerprint: contentSize:" + length);

            // Caps the buffer; e.g. a 1500000 byte file is read as its first 1000000 bytes, which
            // also keeps the int cast in range.
            long MAX_FINGERPRINT_SIZE = 1000000;
            if (length > MAX_FINGERPRINT_SIZE) {
                length = MAX_FINGERPRINT_SIZE;
                LogModule.MusicRecog.debug(TAG, "Too big contentSize. Truncate to " + MAX_FINGERPRINT_SIZE);
            }
            fileInputStream = new FileInputStream(recordingFile);
            byte[] content = new byte[(int) length];
            // A single read; ret is the count actually read, and only a negative value (end of
            // stream) is treated as an error.
            int ret = fileInputStream.read(content, 0, (int) length);
            if (ret < 0) {
                throw new IllegalStateException("Cannot read file. EOF");
            }
            fingerprint = MusicRecognitionNativeHelper.getFingerprint(2, content);
        } catch (FileNotFoundException e) {
            LogModule.MusicRecog.error(TAG, "The specified file not found" + e);
        } catch (IOException e) {
            LogModule.MusicRecog.error(TAG, "I/O Exception: " + e);
        } finally {
            // Runs on success and failure alike, closing the stream before the recording is
            // deleted.
            try {
                if (fileInputStream != null) {
                    fileInputStream.close();
                }
                deleteFile(recordingFile);
            } catch (IOException e) {
                LogModule.MusicRecog.error(TAG, "Error in InputStream close(): " + e);
            }
        }
        return fingerprint;
    }

    /**
     * Posted by findSong and reports a "NO_MATCH" failure through the response handler.
     */
    private void onTimeout() {
        LogModule.MusicRecog.info(TAG, "28 seconds passed");
        recognitionHandler.sendFailureWithInfo("NO_MATCH");
    }

    /**
     * Listener given to the response handler: it forwards the result string, then quits the worker
     * thread so nothing more posted to its looper runs.
     */
    private void onRecognized(String result) {
        LogModule.MusicRecog.debug(TAG, "ResponseHandler.ResponseListener.onResult called");
        if (resultCallback != null) {
            resultCallback.onRecognized(result);
        }
        workerThread.quit();
    }

    /**
     * Supplied to the request handler in initialize as its source of fingerprints.
     */
    private String computeFingerprint() {
        return generateFingerprint();
    }

    /**
     * The receiver is kept in a field so unregisterEventReceiver can remove it later.
     */
    private void registerEventReceiver() {
        LogModule.MusicRecog.info(TAG, "listenToEventOnCapsule");
        eventReceiver = new EventCapsuleReceiver();
        IntentFilter intentFilter = new IntentFilter("com.samsung.android.bixby.action.EVENT_ON_CAPSULE");
        context.registerReceiver(eventReceiver, intentFilter);
    }

    private void registerPlaybackCallbacks() {
        // A null session list means there is nothing to watch, and the session continues on the
        // recording path alone.
        List<MediaController> list = MediaMetadataUtil.getActiveSessions(context);
        if (list == null) {
            return;
        }
        for (MediaController controller : list) {
            // One callback per active session; the first to reach STATE_PLAYING sends its
            // metadata, unregisters itself and sets resultReceived, which makes the other
            // sessions' callbacks ignore later changes.
            MediaController.Callback callback = new MediaController.Callback() {
                @Override
                public void onPlaybackStateChanged(PlaybackState state) {
                    super.onPlaybackStateChanged(state);

                    if (resultReceived) {
                        return;
                    }

                    if (state != null && state.getState() == PlaybackState.STATE_PLAYING) {
                        LogModule.MusicRecog.info(TAG, "ControllerInfo : " + controller.getPackageName());
                        MediaMetadata metadata = controller.getMetadata();
                        recognitionHandler.sendSuccess(MediaMetadataUtil.buildMetaMusic(context, metadata),
                                true);
                        controller.unregisterCallback(this);
                        resultReceived = true;
                    }
                }
            };
            // Callbacks are delivered on the worker looper, alongside the response handler.
            controller.registerCallback(callback, new Handler(workerThread.getLooper()));
        }
    }

    /**
     * Shared tail of cancel and stop: it drops the event receiver, stops recording, removes the
     * cache file and calls cancelAll on the network manager.
     */
    private void releaseResources() {
        unregisterEventReceiver();
        audioRecorder.stopRecording();
        deleteFile(new File(cachePath));
        storage.cancelAll();
    }

    private void unregisterEventReceiver() {
        LogModule.MusicRecog.info(TAG, "stopListeningEventOnCapsule");
        if (eventReceiver != null) {
            try {
                // Unregistering a receiver that is not registered throws IllegalArgumentException;
                // it is logged, and the field is cleared either way.
                context.unregisterReceiver(eventReceiver);
            } catch (IllegalArgumentException e) {
                LogModule.MusicRecog.errorWithThrowable(TAG, "Exception : ", e);
            } finally {
                eventReceiver = null;
            }
        }
    }

    private boolean tryLocalPlayingMusic() {
        // A non-null value means a local session is already playing; its metadata is sent as a
        // success at once and the caller skips recording.
        MediaMetadata localInfo = MediaMetadataUtil.getLocalPlayingMediaMetadata(context);
        boolean local = localInfo != null;

        if (local) {
            MediaMetadata metadata = localInfo;
            recognitionHandler.sendSuccess(MediaMetadataUtil.buildMetaMusic(context, metadata), true);
        } else {
            LogModule.MusicRecog.info(TAG,
                    "tryLocalPlayingMusic: No local playing music!");
            // With no session playing, watchers are registered so that playback starting later can
            // still supply a result.
            registerPlaybackCallbacks();
        }

        return local;
    }

    public void cancelRecognition() {
        LogModule.MusicRecog.info(TAG, "cancelRecognition()");
        // Cancels the request, then releases resources; unlike stopRecognition, it leaves the
        // response handler and worker thread running.
        recognitionController.requestCancel();
        releaseResources();
    }

    public void initialize(Context context, ResultCallback callback) {
        File cacheDir = context.getCacheDir();
        if (cacheDir != null) {
            cachePath = cacheDir.getAbsolutePath() + "/recorded_audio";
        }
        this.resultCallback = callback;
        // The thread must be started before its looper is handed to the handlers below.
        workerThread = new HandlerThread("MusicRecognitionManager");
        workerThread.start();
        audioRecorder = new AudioRecordManager(cachePath);
        storage = new NetworkManager(context.getApplicationContext());
        recognitionHandler = new ResponseHandler(workerThread.getLooper(), this::onRecognized);
        recognitionController = new RequestHandler(workerThread.getLooper(), context, storage, audioRecorder,
                recognitionHandler, this::computeFingerprint);
        // Stored last because nothing above reads this field; only later calls do.
        this.context = context;
    }

    public void setPlayerList(ArrayList<String> playerList) {
        // A null or empty list leaves the response handler's player info unchanged.
        if (playerList == null || playerList.size() == 0) {
            LogModule.MusicRecog.error(TAG, "No PlayerList info. return");
            return;
        }
        // LinkedHashMap keeps the caller's order, and a repeated name keeps its first position
        // with one version entry.
        LinkedHashMap<String, Integer> playerInfos = new LinkedHashMap<>();
        for (String player : playerList) {
            playerInfos.put(player, PackageUtils.getVersionCode(player));
        }
        recognitionHandler.setPlayerInfo(playerInfos);
    }

    public void startRecognition() {
        LogModule.MusicRecog.info(TAG, "startRecognition()");

        // A local match ends the call here, so no event receiver, timeout or recording is started.
        if (tryLocalPlayingMusic()) {
            return;
        }

        registerEventReceiver();
        findSong();
    }

    /**
     * Stops both handlers before releasing resources; the service calls this on a result, on
     * replacement and on destroy.
     */
    public void stopRecognition() {
        LogModule.MusicRecog.info(TAG, "stopRecognition()");
        recognitionController.stopHandler();
        recognitionHandler.stop();
        releaseResources();
    }
}
