/*
 * Forwards speech-recognition requests from this service's clients to another installed
 * recognition service. Each client Callback gets its own SpeechRecognizer, created on its first
 * start and kept in a concurrent map keyed by that callback. Events from the recognizer return to
 * the client through a RecognitionCallbackAdapter that wraps the callback. Stopping leaves the
 * recognizer in the map for reuse, cancelling removes and destroys it, and destroying the service
 * destroys every recognizer still mapped.
 */
package com.samsung.android.bixby.agent.mainui.voiceinteraction;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;
import android.speech.RecognitionService;
import android.speech.SpeechRecognizer;

import java.util.concurrent.ConcurrentHashMap;

import com.samsung.android.bixby.agent.common.logging.LogModule;


public class RecognitionServiceTrampoline extends RecognitionService {
    /**
     * Maps each client Callback to the SpeechRecognizer serving it; entries are added only in
     * onStartListening and removed in onCancel or onDestroy.
     */
    public final ConcurrentHashMap recognizers = new ConcurrentHashMap<>();

    @Override
    public final void onCancel(Callback callback) {
        LogModule.MainUi.info("RecognitionServiceTrampoline", "onCancel");
        // Removing the entry before cancelling means a later start for the same callback builds a
        // new recognizer instead of reusing a destroyed one.
        SpeechRecognizer remove = (SpeechRecognizer) this.recognizers.remove(callback);
        if (remove != null) {
            remove.cancel();
            remove.destroy();
        }
    }

    @Override
    public void onDestroy() {
        // Destroys every recognizer still mapped, then clears the map so none can be looked up
        // after the service ends.
        for (Object recognizer : this.recognizers.values()) {
            ((SpeechRecognizer) recognizer).destroy();
        }
        this.recognizers.clear();
        super.onDestroy();
    }

    @Override
    public final void onStartListening(Intent intent, Callback callback) {
        LogModule.MainUi.info("RecognitionServiceTrampoline", "onStartListening");
        // The check and the put run under one lock, so two concurrent starts for the same callback
        // cannot both create and register a recognizer.
        synchronized (this) {
            if (!this.recognizers.containsKey(callback) || this.recognizers.get(callback) == null) {
                int sdkInt = Build.VERSION.SDK_INT;
                String ttsPackage = "com.google.android.tts";
                String ttsRecognitionService = "com.google.android.apps.speech.tts.googletts.service.GoogleTTSRecognitionService";
                // Android 12 (S) and newer use one fixed recognition service component, and older
                // releases use another.
                ComponentName componentName = new ComponentName(
                        sdkInt >= Build.VERSION_CODES.S ? ttsPackage : "com.google.android.googlequicksearchbox",
                        sdkInt >= Build.VERSION_CODES.S ? ttsRecognitionService : "com.google.android.voicesearch.serviceapi.GoogleRecognitionService");
                SpeechRecognizer speechRecognizer = SpeechRecognizer.createSpeechRecognizer(getApplicationContext(), componentName);
                // Wrapping the caller's callback routes results and errors from the delegate
                // recognizer back to this service's client.
                speechRecognizer.setRecognitionListener(new RecognitionCallbackAdapter(callback));
                this.recognizers.put(callback, speechRecognizer);
            }
            ((SpeechRecognizer) this.recognizers.get(callback)).startListening(intent);
        }
    }

    @Override
    public final void onStopListening(Callback callback) {
        LogModule.MainUi.info("RecognitionServiceTrampoline", "onStopListening");
        // With no entry (no earlier start, or already cancelled), stop does nothing; an existing
        // recognizer only stops and stays mapped for the next start.
        SpeechRecognizer speechRecognizer = (SpeechRecognizer) this.recognizers.get(callback);
        if (speechRecognizer != null) {
            speechRecognizer.stopListening();
        }
    }
}
