/*
 * Collects a recognition session's outcomes, posted as messages, and on its looper hands them to a
 * ResultListener as JSON. Results from sendResult, sendCancel, sendFailure and sendSuccess share
 * one path. That path delivers success, cancel and network-timeout results at once, but drops
 * other results until the third, which is then sent as a failure. sendFailureWithInfo skips that
 * counting, and player info set beforehand is attached to results. A stop request, queued behind
 * earlier messages, makes the handler ignore everything after it.
 */
package com.samsung.android.bixby.feature.musicrecognition.handler;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.feature.musicrecognition.data.MetaMusic;
import com.samsung.android.bixby.feature.musicrecognition.data.RecognizeMusicResult;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class ResponseHandler extends Handler {
    private static final int MSG_RESPONSE_RESULT = 2002;
    private static final int MSG_REQUEST_STOP = 2003;
    private static final int MSG_RESPONSE_FAIL_WITH_INFO = 2004;
    private static final String TAG = "ResponseHandler";
    private ResultListener listener;
    private boolean stopped;
    /**
     * Counts handled MSG_RESPONSE_RESULT messages and is reset only when a held-back result is
     * finally sent as a failure.
     */
    private int tryCount;
    /**
     * Stays null until setPlayerInfo gets a non-empty map, and is then attached to every later
     * result.
     */
    private LinkedHashMap<String, Integer> playerInfo = null;

    public ResponseHandler(Looper looper, ResultListener listener) {
        super(looper);
        this.listener = listener;
    }

    public void requestStop() {
        sendEmptyMessage(MSG_REQUEST_STOP);
    }

    public void sendResult(RecognizeMusicResult musicResult) {
        // Attached when the result is posted, so the player info current at that moment is used.
        musicResult.setPlayerInfo(playerInfo);
        Message msg = obtainMessage();
        msg.obj = musicResult;
        msg.what = MSG_RESPONSE_RESULT;
        sendMessage(msg);
    }

    public void sendCancel() {
        RecognizeMusicResult musicResult = new RecognizeMusicResult();
        musicResult.setState("Cancel");
        sendResult(musicResult);
    }

    public void sendFailure(String errorString) {
        RecognizeMusicResult musicResult = new RecognizeMusicResult();
        musicResult.setState("Fail");
        // Empty or null error text leaves the description unset, which the third-try rule later
        // fills with NO_MATCH.
        if (!TextUtils.isEmpty(errorString)) {
            musicResult.setDescription(errorString);
        }
        sendResult(musicResult);

    }

    public void sendSuccess(MetaMusic metaMusic, boolean playingOnDevice) {
        List<MetaMusic> musicList = new ArrayList<>();
        musicList.add(metaMusic);
        RecognizeMusicResult musicResult = new RecognizeMusicResult();
        musicResult.setMusicList(musicList);
        musicResult.setState("Success");
        musicResult.setPlayingOnDevice(playingOnDevice);
        sendResult(musicResult);
    }

    /**
     * Uses its own message code so the result reaches the listener without touching tryCount.
     */
    public void sendFailureWithInfo(String errorString) {
        RecognizeMusicResult musicResult = new RecognizeMusicResult();
        musicResult.setState("Fail");
        if (!TextUtils.isEmpty(errorString)) {
            musicResult.setDescription(errorString);
        }
        musicResult.setPlayerInfo(playerInfo);
        Message msg = obtainMessage();
        msg.obj = musicResult;
        msg.what = MSG_RESPONSE_FAIL_WITH_INFO;
        sendMessage(msg);
    }

    public void setPlayerInfo(LinkedHashMap<String, Integer> playerInfoList) {
        // Null or empty input keeps the earlier map rather than clearing it.
        if (playerInfoList == null || playerInfoList.size() == 0) {
            LogModule.MusicRecog.error(TAG, "playerInfoList is empty or null. return");
            return;
        }
        this.playerInfo = playerInfoList;
    }

    public void stop() {
        stopped = true;
    }

    public interface ResultListener {
        void onResult(String response);
    }

    @Override
    public void handleMessage(Message msg) {
        LogModule.MusicRecog.info(TAG, "handleMessage: msg.what - " + msg.what);
        // Once stopped, every message is dropped, including results still queued.
        if (stopped) {
            LogModule.MusicRecog.info(TAG, "ResponseHandler stopped. Ignore message");
            return;
        }
        switch (msg.what) {
            case MSG_REQUEST_STOP:
                stop();
                break;

            case MSG_RESPONSE_RESULT:
                RecognizeMusicResult musicResult = (RecognizeMusicResult) msg.obj;
                // Counted for passing results too, so a Success does not reset it. Example: two
                // failures arrive (tryCount 1 and 2) and are dropped; the third (tryCount 3) is
                // sent as Fail, with NO_MATCH if it has no description, and tryCount returns to 0.
                tryCount++;
                if (musicResult != null) {
                    if ("Success".equals(musicResult.getState()) ||
                            "Cancel".equals(musicResult.getState()) ||
                            "NETWORK_TIMEOUT_ERROR".equals(musicResult.getDescription())) {
                        LogModule.MusicRecog.info(TAG, "MSG_RESPONSE_RESULT: " + musicResult.getState());
                    } else if (tryCount < 3) {
                        LogModule.MusicRecog.info(TAG, "Can not handling");
                        return;
                    } else {
                        LogModule.MusicRecog.info(TAG,
                                "MSG_RESPONSE_RESULT: MAX_TRY_COUNT reached. setState " +
                                        "- ACTION_RESULT_FAIL");
                        tryCount = 0;
                        musicResult.setState("Fail");
                        if (TextUtils.isEmpty(musicResult.getDescription())) {
                            LogModule.MusicRecog.info(TAG,
                                    "No description found : setDescription - NO_MATCH");
                            musicResult.setDescription("NO_MATCH");
                        }
                    }
                } else {
                    // A message without a result object still counts as a try and is reported as
                    // Fail with description ERROR.
                    musicResult = new RecognizeMusicResult();
                    musicResult.setState("Fail");
                    musicResult.setDescription("ERROR");
                }

                LogModule.MusicRecog.info(TAG, "MusicResult:" + musicResult.getState() + " - " + musicResult.getDescription());
                // The listener gets the whole result object serialized with Gson; with no listener
                // the result is only logged.
                Gson converter = new Gson();
                String json = converter.toJson(musicResult);
                LogModule.MusicRecog.debug(TAG, "MusicResult:" + json);
                if (listener != null) {
                    listener.onResult(json);
                }
                break;

            case MSG_RESPONSE_FAIL_WITH_INFO:
                RecognizeMusicResult musicResult1 = (RecognizeMusicResult) msg.obj;
                // A null result object is dropped here, unlike the ERROR result built for
                // MSG_RESPONSE_RESULT.
                if (musicResult1 != null) {
                    Gson converter1 = new Gson();
                    String json1 = converter1.toJson(musicResult1);
                    LogModule.MusicRecog.info(TAG, "MusicResult failed");
                    if (listener != null) {
                        listener.onResult(json1);
                    }
                }
                break;

            default:
                LogModule.MusicRecog.error(TAG, "Unknown message");
                break;
        }
    }
}
