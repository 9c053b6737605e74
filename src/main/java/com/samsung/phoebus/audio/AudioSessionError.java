package com.samsung.phoebus.audio;

/**
 * Why a recording session stopped with an error; NO_ERROR while it records or ended normally.
 * The detail carries what the cause reported, e.g. the audio focus change for ERROR_FOCUS_LOSS.
 */
public enum AudioSessionError {
    NO_ERROR,
    ERROR_FOCUS_LOSS,
    ERROR_HEADSET_PROFILE_DISCONNECTED,
    ERROR_RECORD_FAILED;

    private volatile int detail;

    public int getDetail() {
        return detail;
    }

    public AudioSessionError setDetail(int detail) {
        this.detail = detail;
        return this;
    }
}
