/*
 * Defines the recording controls that PhRecorder forwards to. They cover setting session data and
 * an output AudioPipe, preparing with a listener, starting and stopping, and querying state.
 */
package com.samsung.phoebus.audio.generate;

import android.content.Intent;

import java.util.function.Consumer;

public interface RecorderController {
    void setSessionData(Object sessionData);
    void setPipe(AudioPipe pipe);
    int getState();
    /**
     * PhRecorder passes its useCachedAudio flag here negated, as ignoreCache.
     */
    void prepareRecording(PhRecorder.RecorderListener listener, boolean isForeground, boolean ignoreCache);
    void startRecording();
    void setIntentListener(Consumer<Intent> listener);

    void stopRecording();
}
