/*
 * Enumerates the error kinds the UI notification layer reports, each bound to a fixed integer code
 * read through errorCode or getErrorCode. BixbyErrorNotification carries one of these values with
 * its message and cause.
 */
package com.samsung.android.bixby.agent.ui.notification;

public enum BixbyError {
    UNKNOWN(0),
    NO_NETWORK_ON_SPEECH_START(1),
    LOCATION_FAILURE(2),
    AUDIO_FAILURE(3),
    TTS_FAILURE(4),
    GRPC_FAILURE(5),
    CES_ERROR(6),
    ASR_FAILURE(7),
    EDGE_CASE_ERROR(8),
    /**
     * The codes skip 9, 13, 19, 23 and 34, so a code is not the ordinal and must not be derived
     * from ordinal().
     */
    ACTION_URI_NOT_SUPPORTED(10),
    RENDERER_LOAD_CONTENT_FAILED(11),
    RENDERER_LOAD_CONTENT_FAILED_TIMEOUT(12),
    RENDERER_SSL_ERROR(14),
    RENDERER_WEB_RESOURCE_ERROR(15),
    RENDERER_PROCESS_GONE(16),
    SPS_ERROR(17),
    ENDPOINT_UNAVAILABLE(18),
    RENDERER_GET_BUNDLE_FAILED(20),
    CAPSULE_EXECUTION_ERROR(21),
    NO_NETWORK_EDGE_CASE(22),
    CLIENT_ASR_TIMEOUT(24),
    CLIENT_CAPSULE_TIMEOUT(25),
    CLIENT_CONNECTION_TIMEOUT(26),


    RECORDING_FAILED(27),
    AUDIO_FOCUS_LOSS(28),
    BT_DISCONNECTED(29),

    GRPC_TRANSIENT_FAILURE(30),
    BG_GRPC_TRANSIENT_FAILURE(31),
    BACKGROUND_NETWORK_BLOCKED(32),
    CLIENT_NOT_SEND_AUDIO(33),

    NO_NETWORK_RENDERER_UPDATE(35),
    APP_LAUNCH_DISABLED_APP(36),
    ;

    public final int errorCode;

    BixbyError(int errorCode) {
        this.errorCode = errorCode;
    }

    public final int getErrorCode() {
        return errorCode;
    }
}
