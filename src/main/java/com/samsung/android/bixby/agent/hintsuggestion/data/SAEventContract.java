/*
 * Names the provider authority, column keys and query parameters for reading logged event records
 * through a content provider, and maps numeric result codes to names. Only the static
 * getContentUri(startTime, endTime) builds a URI. Both instance overloads that take a package name
 * throw UnsupportedOperationException once their null checks pass. getResultMessage turns an
 * integer status into a readable name by searching ResultCode.
 */
package com.samsung.android.bixby.agent.hintsuggestion.data;

import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

public final class SAEventContract {
    /**
     * Forms the host part of the URI built by getContentUri, followed by PATH_DATA.
     */
    private static final String AUTHORITY = "com.sec.android.log.diagmonagent.sa";
    public static final String KEY_APP_VERSION = "app_version";
    public static final String KEY_CUSTOM_DIMENSION = "custom_dimension";
    public static final String KEY_EVENT_ID = "event_id";
    public static final String KEY_EVENT_NAME = "event_name";
    public static final String KEY_EVENT_VALUE = "event_value";
    public static final String KEY_ID = "_id";
    public static final String KEY_PACKAGE_NAME = "pkg_name";
    public static final String KEY_PAGE_ID = "page_id";
    public static final String KEY_PAGE_NAME = "page_name";
    public static final String KEY_SETTING_INFO = "setting_info";
    public static final String KEY_TIMESTAMP = "timestamp";
    public static final String KEY_TYPE = "type";
    public static final int MIN_SUPPORT_VERSION_CODE = 710000000;
    public static final String PACKAGE_NAME = "com.sec.android.diagmonagent";
    public static final String PARAM_END_TIME = "end_time";
    public static final String PARAM_START_TIME = "start_time";
    public static final String PATH_DATA = "data";

    /**
     * Each code equals the constant's ordinal, SUCCESS at 0 through NO_DATA at 5, and
     * getResultMessage matches on this code.
     */
    public enum ResultCode {
        SUCCESS(0),
        NO_PERMISSION(1),
        UNAUTHORIZED_ACCESS(2),
        INTERNAL_ERROR(3),
        QUERY_FAIL(4),
        NO_DATA(5);
        
        private final int code;

        private ResultCode(int code) {
            this.code = code;
        }

        public final int getCode() {
            return this.code;
        }
    }

    private SAEventContract() {
    }

    /**
     * Package-scoped queries are not offered. After the null check this always throws, so only the
     * static two-argument overload yields a URI.
     */
    public final Uri getContentUri(String packageName, long startTime, long endTime) {
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        throw new UnsupportedOperationException("This uri type is not supported");
    }

    /**
     * Filtering by event name throws the same way, but only after both packageName and eventName
     * pass their null checks.
     */
    public final Uri getContentUri(String packageName, String eventName, long startTime, long endTime) {
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        Intrinsics.checkNotNullParameter(eventName, "eventName");
        throw new UnsupportedOperationException("This uri type is not supported");
    }

    public static final Uri getContentUri(long startTime, long endTime) {
        Uri uri = Uri.parse("content://" + AUTHORITY + '/' + PATH_DATA).buildUpon().appendQueryParameter(PARAM_START_TIME, String.valueOf(startTime)).appendQueryParameter(PARAM_END_TIME, String.valueOf(endTime)).build();
        Intrinsics.checkNotNullExpressionValue(uri, "uri");
        return uri;
    }

    /**
     * Linear search by stored code, not by ordinal, in declaration order. Code 3 gives
     * "INTERNAL_ERROR", and any value outside 0 to 5, such as -1 or 6, leaves resultCode null and
     * returns "UNKNOWN".
     */
    public static final String getResultMessage(int code) {
        ResultCode resultCode;
        ResultCode[] values = ResultCode.values();
        int length = values.length;
        int index = 0;
        while (true) {
            if (index >= length) {
                resultCode = null;
                break;
            }
            resultCode = values[index];
            if (resultCode.getCode() == code) {
                break;
            }
            index++;
        }
        if (resultCode == null) {
            return "UNKNOWN";
        }
        return resultCode.name();
    }

    /**
     * Sole instance for reaching the instance getContentUri overloads; the private constructor
     * blocks any other.
     */
    public static final SAEventContract INSTANCE = new SAEventContract();
}
