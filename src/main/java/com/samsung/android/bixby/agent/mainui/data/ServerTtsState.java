package com.samsung.android.bixby.agent.mainui.data;

/**
 * Playback stage of server TTS, separate from TtsState.
 */
public enum ServerTtsState {
    STARTED,
    ERROR,
    STOP,
    DONE
}
