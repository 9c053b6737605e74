/*
 * Relays the platform recognizer's listener events to the client callback held in one final field,
 * one event per call, with each argument passed on unchanged. Every event except onEvent goes
 * through forward, so delivery failures are handled in one place.
 */
package com.samsung.android.bixby.agent.mainui.voiceinteraction;

import android.os.Bundle;
import android.os.RemoteException;
import android.speech.RecognitionListener;
import android.speech.RecognitionService;

import com.samsung.android.bixby.agent.common.logging.LogModule;

/**
 * Hands each event of the platform recognizer on to the client's callback of
 * RecognitionServiceTrampoline. A client that has gone away is logged and skipped.
 */
public class RecognitionCallbackAdapter implements RecognitionListener {
    private static final String TAG = "RecognitionCallbackAdapter";

    private final RecognitionService.Callback callback;

    public RecognitionCallbackAdapter(RecognitionService.Callback callback) {
        this.callback = callback;
    }

    /**
     * Call exists because Runnable cannot throw the checked RemoteException that the callback
     * methods declare.
     */
    private interface Call {
        void run() throws RemoteException;
    }

    /**
     * Only RemoteException is caught, so other exceptions still reach the recognizer; each event
     * is delivered on its own, so one failed call does not stop later events from being tried.
     */
    private void forward(Call call) {
        try {
            call.run();
        } catch (RemoteException e) {
            LogModule.MainUi.error(TAG, "callback failed: " + e);
        }
    }

    @Override
    public void onReadyForSpeech(Bundle params) {
        forward(() -> callback.readyForSpeech(params));
    }

    @Override
    public void onBeginningOfSpeech() {
        forward(callback::beginningOfSpeech);
    }

    @Override
    public void onRmsChanged(float rmsdB) {
        forward(() -> callback.rmsChanged(rmsdB));
    }

    @Override
    public void onBufferReceived(byte[] buffer) {
        forward(() -> callback.bufferReceived(buffer));
    }

    @Override
    public void onEndOfSpeech() {
        forward(callback::endOfSpeech);
    }

    @Override
    public void onError(int error) {
        forward(() -> callback.error(error));
    }

    @Override
    public void onResults(Bundle results) {
        forward(() -> callback.results(results));
    }

    @Override
    public void onPartialResults(Bundle partialResults) {
        forward(() -> callback.partialResults(partialResults));
    }

    @Override
    public void onEvent(int eventType, Bundle params) {
    }
}
