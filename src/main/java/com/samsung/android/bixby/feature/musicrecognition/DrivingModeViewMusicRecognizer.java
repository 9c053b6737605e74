/*
 * Runs a single music recognition by binding to MusicRecognitionService and starting recognition
 * with the player list once the binder arrives. The service is unbound after the first result.
 * mConnection doubles as a busy marker: it is non-null from the first call until a result arrives,
 * so overlapping calls start nothing. mIsConnected tracks whether the binding is live, so
 * unbindService is only called while connected.
 */
package com.samsung.android.bixby.feature.musicrecognition;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.samsung.android.bixby.agent.common.log.Log;

import java.util.ArrayList;

public class DrivingModeViewMusicRecognizer implements MusicRecognizer {

    public MusicRecognitionService mMusicRecognitionService;
    public ServiceConnection mConnection;
    /**
     * Set true on connect and false on disconnect or after a result; it guards the unbindService
     * call.
     */
    public boolean mIsConnected = false;

    @Override
    public void startRecognition(final Context context, ArrayList<String> playerList, final OnResultListener resultListener) {

        // Binding happens only when no connection is held. A later call with mConnection
        // already set starts nothing.
        if (mConnection == null) {
            mConnection = new ServiceConnection() {

                @Override
                public void onServiceConnected(ComponentName className, IBinder serviceBinder) {
                    Log.MusicRecog.i(TAG, "onServiceConnected");
                    mIsConnected = true;
                    // The cast assumes the service's binder is a MusicRecognitionBinder and throws
                    // ClassCastException otherwise.
                    MusicRecognitionService.MusicRecognitionBinder binder =
                            (MusicRecognitionService.MusicRecognitionBinder) serviceBinder;
                    mMusicRecognitionService = binder.getService();
                    // On a result the listener is notified first, then the service is unbound, and
                    // then both fields are cleared so the next call binds afresh.
                    mMusicRecognitionService.init(result -> {
                        if (resultListener != null) {
                            resultListener.onResult(result);
                        }
                        if (mIsConnected) {
                            context.unbindService(mConnection);
                        }
                        mIsConnected = false;
                        mConnection = null;
                    });
                    // Recognition starts only after init, so the result callback is already
                    // registered.
                    mMusicRecognitionService.startRecognition(playerList);
                }

                @Override
                public void onServiceDisconnected(ComponentName arg0) {
                    // Only the flag is cleared here; mConnection stays set, so later calls do
                    // nothing until a result arrives.
                    mIsConnected = false;
                }
            };

            if (!mIsConnected) {
                Log.MusicRecog.i(TAG, "bindService");
                context.bindService(
                        new Intent(context, MusicRecognitionService.class),
                        mConnection,
                        Context.BIND_AUTO_CREATE);
            }
        }
    }

    private static final String TAG = "DrivingModeViewMusicRecognizer";
}
