package com.samsung.android.sdk.scs.ai.asr;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Error codes
 */
@Retention(RetentionPolicy.SOURCE)
public @interface ErrorCode {
    /**
     * Error code for when the requested feature is not supported
     */
    int UNSUPPORTED_FEATURE = -1;

    /**
     * Error code for unset errors
     */
    int NOT_SET = 0;

    /**
     * Error code for network timeouts
     */
    int NETWORK_TIMEOUT = 1;

    /**
     * Error code for other network related errors
     */
    int NETWORK = 2;

    /**
     * Error code for audio recording errors
     */
    int AUDIO = 3;

    /**
     * Error code for service errors
     */
    int SERVICE = 4;

    /**
     * Error code for client-side errors
     */
    int CLIENT = 5;

    /**
     * Error code for speech timeouts
     */
    int SPEECH_TIMEOUT = 6;

    /**
     * Error code for when the recognizer could not find any matches
     */
    int NO_MATCH = 7;

    /**
     * Error code for when the recognizer is busy
     */
    int RECOGNIZER_BUSY = 8;

    /**
     * Error code for insufficient permissions
     */
    int INSUFFICIENT_PERMISSIONS = 9;

    /**
     * Error code for when no proper language package is installed
     */
    int NO_PROPER_LANGUAGE_PACKAGE_INSTALLED = 10;

    /**
     * Error code for when the resources used are not compatible
     */
    int RESOURCE_INCOMPATIBLE = 11;

    /**
     * Error code for when the locale is not supported
     */
    int UNSUPPORTED_LOCALE = 12;

    /**
     * Error code for when the language package is disabled
     */
    int LANGUAGE_PACKAGE_DISABLED = 13;

    /**
     * Error code for when the LID language package is not installed
     */
    int NO_LID_LANGUAGE_PACKAGE_INSTALLED = 14;

    /**
     * Error code for when recognizer instance state is uninitialized
     */
    int RECOGNIZER_UNINITIALIZED = 15;
}
