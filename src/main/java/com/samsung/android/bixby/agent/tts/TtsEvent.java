/*
 * Contract for a speech event made of one or more pending utterances under one request id. It
 * exposes playback state, listener registration, and adding, removing or splitting out single
 * utterances (forId).
 */
package com.samsung.android.bixby.agent.tts;

import com.samsung.android.bixby.agent.input.InputMethodType;

public interface TtsEvent {

    void registerAudioPlayListener(TtsEventListener listener);

    boolean isStarted();

    boolean isPlaying();

    long getRequestId();

    boolean isPaused();

    boolean shouldPlay();

    boolean isDone();

    void setPlaying(boolean isPlaying);

    boolean needsTtsPlayback();

    void removeListener(TtsEventListener listener);

    void addEvent(int id, TtsData data);

    void removeEvent(int cancelId, long requestId);

    void registerAndStart(TtsEventListener listener);

    TtsEvent forId(int id);

    void stop();

    boolean hasNoPendingEvents();

    String getText();

    void setInputMethod(InputMethodType inputMethod);

    /**
     * A muted event stops advancing to its next pending utterance.
     */
    void setMuted(boolean muted);

    /**
     * Every callback defaults to a no-op, so a listener overrides only what it needs.
     * AbstractTtsEvent runs each callback on the handler given at registration.
     */
    interface TtsEventListener {

        default void onStart(){
            // do nothing
        }

        default void onComplete(){
           // do nothing
        }

        default void onFail(){
           // do nothing
        }

        default void onCancel(){
           // do nothing
        }
    }

}
