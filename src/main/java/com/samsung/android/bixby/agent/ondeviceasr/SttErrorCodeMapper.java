/*
 * Translates recognizer error codes into this module's numeric codes in the 2500 range through a
 * fixed lookup table. toErrorCode is the entry point: a null or unmapped input logs an error and
 * yields UNKNOWN (2599).
 */
package com.samsung.android.bixby.agent.ondeviceasr;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.phoebus.recognizer.SttErrorCode;

import java.util.HashMap;

interface SttErrorCodeMapper {
    /**
     * Codes 2500 to 2510 follow declaration order one to one. UNKNOWN sits apart at 2599 and has
     * no table entry, so only the fallback in toErrorCode produces it.
     */
    enum ErrorCode {
        NOT_SET(2500),
        NONE(2501),
        UNHANDLED_ERROR(2502),
        INTERNAL(2503),
        FAILED(2504),
        TIMEOUT(2505),
        BUSY(2506),
        NOT_INITIALIZED(2507),
        NOT_STARTED(2508),
        VALIDATION_FAILED(2509),
        INCOMPATIBLE_RESOURCE(2510),
        UNKNOWN(2599);

        private int mErrorCode;

        ErrorCode(int errorCode) {
            this.mErrorCode = errorCode;
        }

        public int getErrorCode() {
            return mErrorCode;
        }
    }

    /**
     * Built as a mutable HashMap by an anonymous subclass initializer. Each recognizer constant
     * maps to the enum constant of the same name. Any recognizer value not listed here falls to
     * UNKNOWN.
     */
    HashMap<SttErrorCode, ErrorCode> ERROR_CODE_MAP = new HashMap<SttErrorCode, ErrorCode>() {
        {
            put(SttErrorCode.NOT_SET, ErrorCode.NOT_SET);
            put(SttErrorCode.NONE, ErrorCode.NONE);
            put(SttErrorCode.UNHANDLED_ERROR, ErrorCode.UNHANDLED_ERROR);
            put(SttErrorCode.INTERNAL, ErrorCode.INTERNAL);
            put(SttErrorCode.FAILED, ErrorCode.FAILED);
            put(SttErrorCode.TIMEOUT, ErrorCode.TIMEOUT);
            put(SttErrorCode.BUSY, ErrorCode.BUSY);
            put(SttErrorCode.NOT_INITIALIZED, ErrorCode.NOT_INITIALIZED);
            put(SttErrorCode.NOT_STARTED, ErrorCode.NOT_STARTED);
            put(SttErrorCode.VALIDATION_FAILED, ErrorCode.VALIDATION_FAILED);
            put(SttErrorCode.INCOMPATIBLE_RESOURCE, ErrorCode.INCOMPATIBLE_RESOURCE);
        }
    };

    /**
     * Example: SttErrorCode.TIMEOUT returns 2505, and null returns 2599 without touching the map.
     */
    static int toErrorCode(SttErrorCode sttErrorCode) {
        if (sttErrorCode == null) {
            LogModule.OnDevice.error("OnDeviceError", "sttErrorCode is null");
            return ErrorCode.UNKNOWN.getErrorCode();
        }
        ErrorCode code = ERROR_CODE_MAP.get(sttErrorCode);
        if (code == null) {
            LogModule.OnDevice.error("OnDeviceError", "fail to convert error code: " + sttErrorCode);
            return ErrorCode.UNKNOWN.getErrorCode();
        }
        return code.getErrorCode();
    }
}
