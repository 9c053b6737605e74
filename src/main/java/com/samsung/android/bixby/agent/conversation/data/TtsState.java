/*
 * Lists the playback states for TTS output.
 */
package com.samsung.android.bixby.agent.conversation.data;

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
     * Returns true for DONE, TIMEOUT_DONE, STOPPED and ERROR; NOT_PLAYED and DONE_BEFORE_PLAYING
     * do not count as ended.
     */
    public boolean isEnded() {
        return isDone() || this == STOPPED || this == ERROR;
    }

    public boolean isDone() {
        return this == DONE || this == TIMEOUT_DONE;
    }
}
