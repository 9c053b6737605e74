/*
 * Runs music recognition through a new MusicRecognitionManager on each call, passing the player
 * list before starting. When a result arrives the listener is notified, and then the manager is
 * stopped and released.
 */
package com.samsung.android.bixby.feature.musicrecognition;

import android.content.Context;

import com.samsung.android.bixby.agent.common.log.Log;

import java.util.ArrayList;

public class FullViewMusicRecognizer implements MusicRecognizer {

    public MusicRecognitionManager mMusicRecognitionManager;

    @Override
    public void startRecognition(final Context context, ArrayList<String> playerList,
                                 final OnResultListener resultListener) {
        Log.MusicRecog.i(TAG, "startRecognition");
        mMusicRecognitionManager = new MusicRecognitionManager();
        mMusicRecognitionManager.init(context,
                result -> {
                    if (resultListener != null) {
                        resultListener.onResult(result);
                    }
                    // The null check skips stopping if the field was already cleared by an earlier
                    // result.
                    if (mMusicRecognitionManager != null) {
                        mMusicRecognitionManager.stopRecognition();
                        mMusicRecognitionManager = null;
                    }
                });

        // The player list must be set before startRecognition so the manager uses it for this run.
        mMusicRecognitionManager.setPlayerInfoList(playerList);
        mMusicRecognitionManager.startRecognition();
    }

    private static final String TAG = "FullViewMusicRecognizer";
}
