/*
 * Defines the calls a client makes to run on-device recognition: set up with a listener and
 * locale, optionally push vocabulary, start a session, stream audio, then end or stop it, plus a
 * text-to-NLU request answered with a Bundle and a release.
 */
package com.samsung.android.bixby.agent.ondeviceasr;

import android.os.Bundle;

import com.samsung.phoebus.data.WakeupInfo;

import java.util.Locale;
import java.util.Map;
import java.util.function.Consumer;

public interface AsrController {
    void initialize(AsrListener listener, Locale locale, boolean keepRecognizer, boolean supportsNl);
    void release();
    void updateVocabs(Map<String,String> vocabList);
    void startRecognition(Locale locale, WakeupInfo wakeupInfo,
                          String capsuleId, boolean wakeup, boolean enableExtendedProcessing);
    void endRecognition();
    void stopRecognition();
    void sendAudio(byte[] buffer, Runnable sendNextBufferCallback);
    void processNlu(String textToNlu,
                    String tts,
                    Consumer<Bundle> listener);
}
