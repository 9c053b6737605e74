// Stand-in for the on-device speech recognizer engine's error codes, which no registry serves: only the constants this app names.
package com.samsung.phoebus.recognizer;

/**
 * Error a speech-to-text recognition ends with, with the detail text of the last time it was set.
 */
public enum SttErrorCode {
    NOT_SET,
    NONE,
    UNHANDLED_ERROR,
    INTERNAL,
    FAILED,
    TIMEOUT,
    BUSY,
    NOT_INITIALIZED,
    NOT_STARTED,
    VALIDATION_FAILED,
    INCOMPATIBLE_RESOURCE,
    DECODER_LANGPACK_MISMATCHED;

    private String message = "";

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
