package com.samsung.android.bixby.agent.conversation.util;

/**
 * Steps of an app launch ("punch out") that AppLaunchActionHandler reports while it plays the
 * launch TTS and starts the app.
 */
public interface PunchOutCallback {

    void onPrePunchOut();

    void onPunchOutTtsDone();

    void onPostPunchOut();

    /**
     * The launch TTS started playing.
     */
    default void onStarted() {
    }

    /**
     * The launch TTS could not be played.
     */
    default void onFailed() {
    }
}
