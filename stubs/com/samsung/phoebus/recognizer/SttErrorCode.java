// Stand-in for the on-device speech recognizer engine's error codes, which no registry serves: only the constants this app names.
package com.samsung.phoebus.recognizer;

/**
 * Error a speech-to-text recognition ends with.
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
    INCOMPATIBLE_RESOURCE
}
