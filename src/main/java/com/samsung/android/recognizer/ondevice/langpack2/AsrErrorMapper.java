package com.samsung.android.recognizer.ondevice.langpack2;

import com.samsung.phoebus.recognizer.AsrResult;
import com.samsung.sec.sr.spl.asr.AsrError;

/**
 * Translates engine AsrError values into the AsrResult codes that callers see.
 */
public class AsrErrorMapper {
    public static AsrResult mapError(AsrError error) {
        final AsrResult result;

        // A null error makes the switch throw NullPointerException.
        switch (error) {
            case INIT_CALLED_WHEN_DECODING:
            case DEINIT_CALLED_WHEN_DECODING:
            case START_FAILED_INAPPROPRIATE_STATUS:
            case PREPARE_FAILED_INAPPROPRIATE_STATUS:
            case PREPARE_CALLED_WHEN_DECODING:
            // START_FAILED is grouped with the wrong-state errors, so it reports BUSY, not FAILED.
            case START_FAILED:
                result = AsrResult.BUSY;
                break;

            case INIT_NOT_CALLED:
                result = AsrResult.NOT_INITIALIZED;
                break;

            case START_NOT_CALLED:
                result = AsrResult.NOT_STARTED;
                break;

            case DECODING_FAILED_INTERRUPTED:
            case INIT_FAILED:
                result = AsrResult.FAILED;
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
                result = AsrResult.VALIDATION_FAILED;
                break;

            case TIMEOUT:
                result = AsrResult.TIMEOUT;
                break;

            case DEV_WAV_FILE:
                result = AsrResult.INTERNAL;
                break;

            // Every constant not listed above, including ones added to AsrError later, falls to
            // UNHANDLED_ERROR.
            default:
                result = AsrResult.UNHANDLED_ERROR;
                break;
        }

        // The engine error's name becomes the message, so callers can still tell apart errors that
        // share one result code.
        result.setMessage(error.name());
        return result;
    }
}
