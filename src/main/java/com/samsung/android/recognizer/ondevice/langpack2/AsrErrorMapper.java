/*
 * Maps each speech-engine AsrError constant to the coarser SttErrorCode reported to callers.
 * State-order errors become BUSY, listener, file, config and preparation problems become
 * VALIDATION_FAILED, and anything unlisted becomes UNHANDLED_ERROR. The returned code carries the
 * engine error's constant name as its message.
 */
package com.samsung.android.recognizer.ondevice.langpack2;

import com.samsung.phoebus.recognizer.SttErrorCode;
import com.samsung.sec.sr.spl.asr.AsrError;

/**
 * Translates engine AsrError values into the SttErrorCode values that callers see.
 */
public class AsrErrorMapper {
    /**
     * Expects a non-null error, because switching on a null enum throws NullPointerException
     * before any mapping. For example, START_FAILED falls into the first group and returns BUSY
     * with message "START_FAILED".
     */
    public static SttErrorCode mapError(AsrError error) {
        final SttErrorCode result;

        switch (error) {
            case INIT_CALLED_WHEN_DECODING:
            case DEINIT_CALLED_WHEN_DECODING:
            case START_FAILED_INAPPROPRIATE_STATUS:
            case PREPARE_FAILED_INAPPROPRIATE_STATUS:
            case PREPARE_CALLED_WHEN_DECODING:
            case START_FAILED:
                result = SttErrorCode.BUSY;
                break;

            case INIT_NOT_CALLED:
                result = SttErrorCode.NOT_INITIALIZED;
                break;

            case START_NOT_CALLED:
                result = SttErrorCode.NOT_STARTED;
                break;

            case DECODING_FAILED_INTERRUPTED:
            case INIT_FAILED:
                result = SttErrorCode.FAILED;
                break;

            case NO_STATUS_LISTENER:
            case NO_RESPONSE_LISTENER:
            case RECORD_CANNOT_MAKE_FILE:
            case RECORD_CANNOT_WRITE_FILE:
            case RECORD_CANNOT_SAVE_FILE:
            case PREPARE_FAILED:
            case PREPARE_CANNOT_USE_LM:
            case FEATURE_TYPE_INVALID:
            case CONFIG_UNSUPPORTED_OPTION:
            case CONFIG_MISSING_OPTION:
            case PREPARE_DUPLICATED_NAME:
            case PREPARE_INVALID_BPE_CODE:
            case PREPARE_INVALID_ARPA:
            case PREPARE_NEGATIVE_WEIGHT:
            case CANNOT_READ_FILE:
                result = SttErrorCode.VALIDATION_FAILED;
                break;

            case TIMEOUT:
                result = SttErrorCode.TIMEOUT;
                break;

            case DEV_WAV_FILE:
                result = SttErrorCode.INTERNAL;
                break;

            // Any AsrError constant not named in a case above lands here instead of failing.
            default:
                result = SttErrorCode.UNHANDLED_ERROR;
                break;
        }

        // The message is set after the switch, so every branch, default included, records which
        // engine error produced the code.
        result.setMessage(error.name());
        return result;
    }
}
