/*
 * Lifecycle states that TtsSessionImpl sets and reports to listeners.
 */
package com.samsung.recognizer;

public enum VivSessionState {
    INIT,
    CONNECTING,
    SENDING,
    WAITING_RESULT,
    STREAMING,
    GOT_RESULT,
    COMPLETE,
    GOT_ERROR,
    CANCELED,
}
