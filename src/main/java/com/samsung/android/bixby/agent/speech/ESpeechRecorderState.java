package com.samsung.android.bixby.agent.speech;

/**
 * Speech Recorder State
 */
public enum ESpeechRecorderState {
    NOT_INITIALIZED,//Before INIT
    ERROR,
    READY, //Just Before Starting
    PREPARED, //Audio session prepared
    RECORDING, //Recording audio
    /**
     * getState() reports this value as RECORDING.
     */
    STOPPING, //Waiting For Stopped
    ;
}
