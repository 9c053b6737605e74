/*
 * Names the stages of TTS playback and groups them into normal completion and any finish.
 */
package com.samsung.android.bixby.agent.mainui.data;

public enum TtsState {
    NONE,
    NOT_RECEIVED,
    RECEIVED,
    STARTED,
    STOPPED,
    ERROR,
    DONE,
    NOT_PLAYED,
    TIMEOUT_DONE,
    DUPLICATED,
    DONE_BEFORE_PLAYING;

    /**
     * Both DONE and TIMEOUT_DONE count as normal completion.
     */
    public boolean isNormalDone() {
        return this == DONE || this == TIMEOUT_DONE;
    }

    /**
     * Adds STOPPED and ERROR to the normal ends. NOT_PLAYED, DUPLICATED and DONE_BEFORE_PLAYING
     * return false here.
     */
    public boolean isFinished() {
        return isNormalDone() || this == STOPPED || this == ERROR;
    }
}
