package com.samsung.android.bixby.agent;

import com.samsung.android.bixby.agent.punchout.AppLaunchEvent;
import com.samsung.android.bixby.agent.tts.TtsEvent;
import com.samsung.android.bixby.agent.ui.notification.impl.BixbyAppInstallNotification;

/**
 * Listener for results delivered by the Bixby core.
 */
public interface IBixbyCoreListener {
    default void onInitialized() {
        // Do something when Bixby agent is successfully initialized
    }

    default void onSpeechRmsChanged(float rmsdB) {
        // Do something when the rms of the input audio is changed
    }

    default void onSpeechRecognized(final String speechResult, final boolean isFinal) {
        // Do something when the user's speech is recognized
    }

    /**
     * Unlike the other callbacks, this returns a value. The default returns false for listeners
     * that do not override it.
     */
    default boolean onTtsEvent(final TtsEvent event) {
        return false;
    }

    default void onAppLaunchActionRequest(final AppLaunchEvent event) {
    }

    default void onSessionCleared(boolean cleared){
    }

    default void onMobileConnectionState(boolean isConnected) {
    }

    default void onAppInstallNeeded(final BixbyAppInstallNotification notification) {
    }

    default void onStop(final StopReason reason) {
    }

    default void onAppLaunch() {
    }

    default void onCustomAppLaunch() {
    }
}
