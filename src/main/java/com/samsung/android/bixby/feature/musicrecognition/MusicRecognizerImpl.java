/*
 * Binds to the recognition service and, once connected, sets it up and starts it with the given
 * players. The result goes to the listener, and then the service is unbound.
 */
package com.samsung.android.bixby.feature.musicrecognition;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.samsung.android.bixby.agent.common.logging.LogModule;

import java.util.ArrayList;

public class MusicRecognizerImpl implements MusicRecognizer {

    private ServiceConnection connection;
    private MusicRecognitionService service;
    /**
     * Set on connect, cleared on disconnect, and checked before unbinding.
     */
    private boolean bound;

    @Override
    public void recognize(Context context, ArrayList<String> playerList,
            RecognitionListener listener) {
        // The connection is created only on the first call, so a later call on the same instance
        // neither rebinds nor starts another recognition.
        if (connection == null) {
            connection = new ServiceConnection() {
                @Override
                public void onServiceConnected(ComponentName className, IBinder binder) {
                    LogModule.MusicRecog.info("MusicRecognizerImpl", "onServiceConnected");
                    bound = true;
                    MusicRecognitionService.ServiceBinder serviceBinder = (MusicRecognitionService.ServiceBinder) binder;
                    service = serviceBinder.getService();

                    // The manager must exist before starting with players, so startRecognizing
                    // comes first.
                    service.startRecognizing(result -> dispatchResult(listener, context, result));
                    service.startRecognitionWithPlayers(playerList);
                }

                private void dispatchResult(RecognitionListener callback, Context context,
                        String result) {
                    if (callback != null) {
                        callback.onResult(result);
                    }
                    // The listener runs before the service is unbound, and unbinding is skipped
                    // once disconnected.
                    if (bound) {
                        context.unbindService(connection);
                    }
                }

                @Override
                public void onServiceDisconnected(ComponentName componentName) {
                    bound = false;
                }
            };
            if (!bound) {
                LogModule.MusicRecog.info("MusicRecognizerImpl", "bindService");
                Intent intent = new Intent(context, MusicRecognitionService.class);
                context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
            }
        }
    }
}
