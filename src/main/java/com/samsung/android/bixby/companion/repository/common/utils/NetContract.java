/*
 * Collects constants used by network requests: header names, query parameter names, error codes
 * and messages, sort orders, report types and throttle keys. ParamForActivity takes its
 * CREATION_TIME order from SortBy. The values are used as exact text, so changing one changes what
 * is sent or matched.
 */
package com.samsung.android.bixby.companion.repository.common.utils;

public class NetContract {
    public interface CONTENT_SELECT_TYPE {
        String ALL = "ALL";
        String PICKED = "PICKED";
    }

    public interface CapsuleIdListDetailType {
        String ALL = "ALL";
        /**
         * REMOVABLE holds "REMOVE", not "REMOVABLE"; callers get the value, not the constant's
         * name.
         */
        String REMOVABLE = "REMOVE";
    }

    public interface CategoryFilterType {
        String CAPSULE_ID = "CAPSULEID";
        String CATEGORY_ID = "CATEGORYID";
    }

    /**
     * Some entries use the API.<code>.<number> form seen in BixbyContract.ProvisionResultCode, and
     * others are plain message text.
     */
    public interface Error {
        @Deprecated
        String CONFIGURATION_ALREADY_EXISTS = "configuration already exists";
        @Deprecated
        String CREATE_DEVICE_CONFLICT = "API.MKP_1100.409";
        String DEVICE_CONFIG_NOT_FOUND = "device config not found";
        String HEADER_MISSING = "API.MKP_1002.400";
        String RESULT_RESOURCE_NULL = "resultResource of observer is null";
        String SA_TOKEN_EXPIRED_MEMBER = "API.BXB_1011.403";
        String SA_TOKEN_EXPIRED_MSF = "API.MKP_1011.403";
        String SA_TOKEN_REFRESH_FAILED = "SaHelper.requestToken failed";
        String TIME_OUT = "timeout";
        String UNKNOWN = "UNKNOWN";
    }

    /**
     * Several names are close variants, such as x-deviceid and x-device-id, or x-ssp-userid and
     * x-user-id, so use the constant rather than retyping the text.
     */
    public interface Header {
        String ACCESS_TOKEN = "x-ssp-access-token";
        String AUTHORIZATION = "Authorization";
        String AUTH_SERVER_URL = "x-ssp-server-url";
        String BIXBY_LANGUAGE_CODE = "x-bixby-language-code";
        String BIXBY_TYPE = "x-bixby-type";
        String BIXBY_VERSION = "x-bixby-version";
        String CONTENT_TYPE = "Content-Type";
        String COUNTRY_CODE = "x-country-code";
        String CSC_ISO = "x-csc-iso";
        String DEVICE_API_LEVEL = "x-device-api-level";
        String DEVICE_ID = "x-deviceid";
        String DEVICE_ID_CNV = "x-device-id";
        String DEVICE_MODEL_NAME = "x-device-model-name";
        String DEVICE_SUBTYPE = "x-device-subtype";
        String DEVICE_TYPE = "x-device-type";
        String IS_BIXBY3 = "x-is-bixby3";
        String IS_CHILD = "x-is-child";
        String MCC = "x-mcc";
        String MNC = "x-mnc";
        String OS_TYPE = "x-device-os-type";
        String OS_VERSION = "x-device-os-version";
        String REQUEST_TRACK_ID = "x-request-track-id";
        String SALES_CODE = "x-csc";
        String SERVICE_ID = "x-bixby-service-id";
        String SETTING_LANGUAGE_CODE = "x-device-language-code";
        String USER_ID = "x-ssp-userid";
        String USER_ID_CNV = "x-user-id";
        String USER_TYPE = "x-user-type";
    }

    public interface Param {
        String CAN_REVISION = "revision";
        String CAPSULE_ID = "capsuleId";
        String COMMENT = "comment";
        String DEVICE_TYPE = "deviceType";
        String ID = "id";
        String ISENABLE = "isEnabled";
        String PROVIDER_ID = "providerId";
        String RATING = "rating";
        String SERVICE_ID = "serviceId";
        String STATE = "state";
        String USERNAME = "userName";
        String VERIFICATION_CODE = "verificationCode";
        String VERSION = "version";
    }

    public interface ReportType {
        String ADVERTISING = "ADVERTISING";
        String COPYRIGHT_INFRINGEMENT = "COPYRIGHT_INFRINGEMENT";
        String INSULTING_CONTENT = "INSULTING_CONTENT";
        String OTHER = "OTHER";
        String REPULSIVE_CONTENT = "REPULSIVE_CONTENT";
        String SEXUAL_CONTENT = "SEXUAL_CONTENT";
        String VIOLENCE = "VIOLENCE";
    }

    public interface SectionType {
        int SECTION = 0;
    }

    /**
     * NAME is the only other order listed. ParamForActivity's default STATE_AND_EVENT_TIME is not
     * among these.
     */
    public interface SortBy {
        String CREATION_TIME = "CREATION_TIME";
        String NAME = "NAME";
    }

    public interface StaffPickValue {
        int NUM_OF_CAPSULE_FOR_VIEWALL = 0;
    }

    /**
     * MIN_REQ_INTERVAL is the bare number 1500, with no unit in the code. LAST_REQUEST_TIME is
     * stored under the key "lastTriedTime", not a name matching the constant.
     */
    public interface Throttle {
        String LAST_FETCHED_TIME = "lastFetchedTime";
        String LAST_REQUEST_TIME = "lastTriedTime";
        long MIN_REQ_INTERVAL = 1500;
    }

    /**
     * TIME_OUT is the integer 10, with no unit shown. APPLICATION_JSON includes the charset, so it
     * is a full Content-Type value rather than a bare media type.
     */
    public interface Value {
        String APPLICATION_JSON = "application/json; charset=utf-8";
        String CONNECTED_DEVICE_CLIENT_TYPE = "bixby.statistics.connected-device";
        String DUMMY_URL = "https://dummmmmmy.com";
        int TIME_OUT = 10;
    }
}
