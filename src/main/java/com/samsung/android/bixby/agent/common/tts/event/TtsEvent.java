/*
 * Event kinds passed to TtsEventListener.onTtsEvent.
 */
package com.samsung.android.bixby.agent.common.tts.event;

public enum TtsEvent {
    TTS_START,
    REC_START,
    STOP_ALL
}
