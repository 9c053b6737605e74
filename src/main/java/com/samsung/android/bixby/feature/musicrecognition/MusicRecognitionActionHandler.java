/*
 * Handles the "RecognizeMusic" action by checking microphone access, creating a fresh recognizer
 * and passing it the optional player list read from the action bundle. The recognizer's result
 * string is forwarded to the caller's callback. When the microphone is blocked, the handler
 * instead replies with a JSON failure and shows the denial notice. The start time is kept in a
 * field so the result path can log the total duration, and each call overwrites both it and the
 * recognizer.
 */
package com.samsung.android.bixby.feature.musicrecognition;

import android.content.Context;
import android.os.Bundle;

import com.google.gson.Gson;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.feature.musicrecognition.data.ActionResult;
import com.samsung.android.bixby.feature.musicrecognition.data.RecognizeMusicResult;
import com.samsung.phoebus.utils.MicAccessChecker;

import app.trigger.callback.CpActionHandler;
import app.trigger.callback.ResultCallback;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

public class MusicRecognitionActionHandler extends CpActionHandler {

    private static final String TAG = "MusicRecognitionActionHandler";

    private MusicRecognizer recognizer;

    private long startTime;

    // Reads the list either directly from the bundle or from the comma separated values in "params"
    private static ArrayList<String> getStringListParam(Bundle bundle, String key) {
        // Returns null for a null bundle, for a missing "params" map, or when the params entry is
        // missing or empty; only a direct extra can yield an empty list.
        ArrayList<String> players = null;
        if (bundle == null) {
            return null;
        }

        // A direct string-list extra takes precedence, and its values are returned as they are,
        // without splitting or trimming.
        ArrayList<String> intentSlot = bundle.getStringArrayList(key);
        if (intentSlot != null) {
            players = intentSlot;
        } else {
            HashMap<String, Object> params = (HashMap<String, Object>) bundle.get("params");
            if (params == null) {
                return null;
            }

            // Each element may hold several comma separated names; e.g. ["a, b", "c"] becomes [a,
            // b, c] after splitting and trimming.
            Collection<String> collection = (Collection<String>) params.get(key);
            if (collection != null && collection.size() > 0) {
                players = new ArrayList<>();
                for (int i = 0; i < collection.size(); i++) {
                    String belong = ((String) collection.toArray()[i]);
                    String[] rawList = belong.split(",");

                    for (String player : rawList) {
                        players.add(player.trim());
                    }
                }
            }
        }
        return players;
    }

    /**
     * Runs from the recognizer's listener; the logged duration is measured from the startTime set
     * by the most recent executeAction call.
     */
    private void onRecognitionResult(ResultCallback callback, String result) {
        LogModule.MusicRecog.info(TAG, "ResultListener.onResult called");
        if (callback != null) {
            LogModule.MusicRecog.debug(TAG, "ResponseCallback.onComplete:" + result);

            callback.onResult(result);
        }
        LogModule.MusicRecog.debug(TAG,
                "Total time took for music recognition from Thread#" + Thread.currentThread().getId()
                        + " : " + (System.currentTimeMillis() - startTime));
    }

    /**
     * The failure is sent as a JSON string through the same onResult channel that carries
     * recognition results; nothing is sent for a null callback.
     */
    private void sendMicError(ResultCallback callback) {
        if (callback != null) {
            ActionResult actionResult = new RecognizeMusicResult();
            actionResult.setState("Fail");
            actionResult.setDescription("MIC_SENSOR_ERROR");
            String resultJsonString = new Gson().toJson(actionResult);
            callback.onResult(resultJsonString);
        }
    }

    @Override
    public void executeAction(Context context, String actionName, Bundle parameters,
            ResultCallback callback) {
        LogModule.MusicRecog.debug(TAG, "executeAction [" + actionName + "]");
        // Any other action name is only logged, and the callback is not invoked for it.
        if ("RecognizeMusic".equals(actionName)) {
            // The error reply goes out before the denial notice is triggered, and recognition is
            // not started.
            if (!MicAccessChecker.isMicAccessEnabled(context, false)) {
                LogModule.MusicRecog.info(TAG, "isMicSensorAccessAllowed false");
                sendMicError(callback);
                MicAccessChecker.notifyMicAccessDenied(context, true);
                return;
            }

            // A new recognizer is made per request; startTime is set just before recognition
            // starts so the logged duration covers the whole run.
            recognizer = new MusicRecognizerImpl();
            startTime = System.currentTimeMillis();
            RecognitionListener listener = result -> onRecognitionResult(callback, result);
            ArrayList<String> playerList = getStringListParam(parameters, "playerList");
            recognizer.recognize(context, playerList, listener);
        } else {
            LogModule.MusicRecog.error(TAG, "Unknown action:" + actionName);
        }
    }
}
