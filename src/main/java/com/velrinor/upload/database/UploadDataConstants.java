/*
 * Gathers the upload module's fixed strings, numbers and content URIs in one class of static
 * fields: sync cause labels, broadcast action names and extra keys, provider URIs, locale tags,
 * permission names, device ids and log levels. Nothing here runs except static field
 * initialization, which builds the URIs and the sync file path once when the class loads. Three
 * fields are not final, so a write to any of them from anywhere changes the value that every later
 * reader sees.
 */
package com.velrinor.upload.database;

import android.net.Uri;
import android.os.Environment;

/**
 * Holds only static members, so callers read every value through the class name and no instance
 * state is involved.
 */
public class UploadDataConstants {

    /**
     * Cause labels are matched as exact text, so callers must pass these constants rather than
     * retyped literals; CAUSE_POST_WIPE_OR_FIRST contains a slash and CAUSE_SVC_ID_CHANGE mixes
     * case.
     */
    public static final String CAUSE_PDS_NO_DB_EXCEPTION = "no_db_exception";
    public static final String CAUSE_SVC_ID_CHANGE = "svcId_change";
    public static final String CAUSE_RAMPCODE_CHANGE = "rampcode_change";
    public static final String CAUSE_IP_CHANGE = "ip_change";
    public static final String CAUSE_DID_CHANGE = "did_change";
    public static final String CAUSE_PDS_CLOSE_HAD_FAILED = "prev_pds_close_failed";
    public static final String CAUSE_SERVER_DATA_IN_COMA = "server_data_in_coma";
    public static final String CAUSE_DB_SCHEMA_CHANGED = "db_schema_changed";
    public static final String CAUSE_POST_WIPE_OR_FIRST = "post_wipe/first_sync";
    public static final String CAUSE_SYNC_FILE_CONTENT = "sync_file_content";
    public static final String CAUSE_LANG_CHANGE = "language_change";
    public static final String CAUSE_DELTA_DETECTED = "delta_detected";

    /* Intent Action on Bixby Agent */
    public static final String INTENT_ACTION_PLM_REQUEST = "com.sec.action.MYVOICE_PLM_REQUEST";
    public static final String INTENT_ACTION_PLM_SYNCED = "com.sec.action.MYVOICE_PLM_SYNCED";
    public static final String INTENT_REPORT_DOMAIN_SYNCED = "com.samsung.android.bixby.pdssync.report.DOMAIN_SYNCED";

    public static final String INTENT_ACTION_MYVOICE_PLM_RESULT = "com.sec.action.MYVOICE_PLM_RESULT";


    /**
     * Keys for intent extras; a sender and a receiver must use the same key string for a value to
     * be found.
     */
    public static final String KEY_LOCAL_PLM_OUT_OF_SYNC_VALUE = "plm_out_of_sync_value";
    public static final String KEY_LOCAL_PLM_OUT_OF_SYNC_TYPE = "plm_out_of_sync_type";
    public static final String KEY_PLM_ID_OUT_OF_SYNC = "plmid_out_of_sync";
    public static final String INTENT_REPORT_DOMAIN_KEY = "Domain";

    /**
     * Built with Uri.parse at class load; parse does not validate the string, so a malformed
     * authority only shows up when a resolver call fails.
     */
    public static final Uri MYPLACE_CONTENT_URI_K = Uri.parse(
        "content://com.samsung.android.internal.intelligence.useranalysis/place");


    /**
     * Method labels compared as exact text: the Wi-Fi value keeps its hyphen and the maps value is
     * the singular map.
     */
    public static final String MYPLACE_METHOD_WIFI = "wi-fi";
    public static final String MYPLACE_METHOD_BLUETOOTH = "bluetooth";
    public static final String MYPLACE_METHOD_MAPS = "map";


    /* Intent Action on PDS Sync */
    public static final String PDS_INTENT_FORCE_SYNC_REQUIRED = "com.samsung.android.bixby.pdssync.FORCE_SYNC_REQUIRED";
    public static final String PDS_INTENT_KEY_REASON = "reason";
    public static final String PDS_INTENT_KEY_SIGNATURE = "signature";
    public static final String PDS_INTENT_VALUE_SIGNATURE = "PDS_SIGNATURE_PLACEHOLDER";
    public static final String PDS_INTENT_VALUE_REASON_SERVER_DATA_IN_COMA = "Server data in coma";
    public static final String PDS_INTENT_VALUE_BIXBY_CLIENT_PKGNAME = "com.samsund.android.bixby.agent";

    /* PLM local broadcast events */
    public static final String PLM_SERVICE_START = "com.velrinor.upload.START";
    /**
     * Every local broadcast action in this group begins with the com.velrinor.upload prefix, which
     * keeps these action strings apart from one another only by their suffix.
     */
    public static final String PLM_SERVICE_STOP = "com.velrinor.upload.STOP";
    public static final String PLM_SERVICE_WIPE = "com.velrinor.upload.WIPE";
    public static final String PLM_SERVICE_WIPE_ALL = "com.velrinor.upload.WIPE_ALL";
    public static final String PLM_MYPLACE_SYNC="com.velrinor.upload.MYPLACE";
    /**
     * Holds the same string as INTENT_ACTION_PLM_REQUEST, so an intent filter built on either
     * constant matches the same intents.
     */
    public static final String PLM_MY_VOICE_WAKE_UP = "com.sec.action.MYVOICE_PLM_REQUEST";
    public static final String PLM_TRIGGER_SYNC_BOOT_COMPLETE =
        "com.velrinor.upload.TRIGGER_SYNC_BOOT_COMPLETE";
    public static final String INTENT_H_TIME = "com.velrinor.upload.H_TIME";
    public static final String INTENT_D_TIME = "com.velrinor.upload.D_TIME";
    public static final String PERFORM_APP_DIFF = "com.velrinor.upload.APP_DIFF";
    public static final String PLM_APP_ACTIVE = "com.velrinor.upload.APP_ACTIVE";
    public static final String PLM_UPLOAD_STARTED = "com.velrinor.upload.UPLOAD_STARTED";
    public static final String PLM_UPLOAD_FINISHED = "com.velrinor.upload.UPLOAD_FINISHED";
    public static final String PLM_TRIGGER_SYNC = "com.velrinor.upload.TRIGGER_SYNC";
    public static final String PLM_LANGUAGE_CHANGE = "com.velrinor.upload.LANGUAGE_CHANGE";
    public static final String PLM_NETWORK_CONNECTED = "com.velrinor.upload.NETWORK_CONNECTED";


    /* PLM Wake UP status */
    public static final String WAKE_UP = "my_voice";
    public static final String WAKE_UP_REV_ID = "my_voie_revid";
    public static final String WAKE_UP_SYNC_STATUS = "my_voice_status";


    public static final Uri NATIVE_QUICK_COMMAND_CONTENT_URI = Uri
        .parse("content://com.samsung.android.bixby.assistanthome.myprofile.quickcommand/QuickCommand");


    public static final int UNIFORM_DELAY_IN_SYNC = 2000;

    // Device Type name
    public static final String DEVICE_PHONE = "phone";
    /**
     * Device names pair with the numeric ids further down: phone 1, gear 2, car 3, IOT 4;
     * DEVICE_CAR and DEVICE_IOT are declared below the contact group names.
     */
    public static final String DEVICE_GEAR = "gear";

    // Record Type name
    public static final String CONTACT_GROUP_FAMILY = "Family";

    /**
     * Group names carry spaces and capitals, as in Starred in Android, so comparisons must match
     * case and spacing exactly.
     */
    public static final String CONTACT_GROUP_FAVORITES = "Favorites";
    public static final String CONTACT_GROUP_CONTACTS = "Contacts";
    public static final String CONTACT_GROUP_FRIENDS = "Friends";
    public static final String CONTACT_GROUP_STARRRED_IN_ANDROID = "Starred in Android";
    public static final String CONTACT_GROUP_COWORKERS = "Coworkers";
    public static final String CONTACT_GROUP_MY_CONTACTS = "My Contacts";
    public static final String CONTACT_GROUP_NOT_ASSIGNED = "Not Assigned";
    public static final String CONTACT_GROUP_ICE = "ICE";
    public static final String DEVICE_CAR = "car";
    public static final String DEVICE_IOT = "IOT";

    // PLM sync trigger cause
    public static final String SYNC_TRIGGER_CAUSE = "sync_trigger_cause";

    // PDS package
    public static final String SYNC_PACKAGE = "com.samsung.android.bixby.pdssync";

    /**
     * Evaluated once when the class loads by joining the external storage root with a fixed
     * relative path; for a root of /storage/emulated/0 the value is
     * /storage/emulated/0/N66_SVoice/PLM/Files/plm.json, and a later change of root is not picked
     * up.
     */
    public static final String SYNC_FILE_NAME =
        Environment.getExternalStorageDirectory() + "/N66_SVoice/PLM/Files/plm.json";
    /**
     * These two paths and USE_TLS are not final, so any code can reassign them at runtime and
     * every later reader sees the new value.
     */
    public static String CERT_PATH = "/system/etc/security/cacerts/399e7759.0";
    public static String CERT_PATH_CHINA = "/system/etc/security/cacerts/00673b5b.0";
    public static boolean USE_TLS = true;

    public static final String TRIGGER_LOCALE = "trigger_locale";
    public static final String TRIGGER_IP = "trigger_ip";
    public static final String TRIGGER_PORT = "trigger_port";
    /**
     * 443 is the standard HTTPS port, matching USE_TLS defaulting to true.
     */
    public static final int PORT = 443;

    // Native / Bixby Agent sync locale.
    public static final String LOCALE_US_ENGLISH = "en-US";
    /**
     * Locale tags use the language-region form of BCP 47, so pt-BR is Portuguese as used in
     * Brazil.
     */
    public static final String LOCALE_BRAZIL_PORTUGESE = "pt-BR";
    public static final String LOCALE_KOREAN = "ko-KR";
    public static final String LOCALE_JAPANESE = "ja-JP";
    public static final String LOCALE_TAIWANESE = "zh-TW";
    public static final String LOCALE_US_SPANISH = "es-US";
    public static final String LOCALE_RUSSIAN = "ru-RU";
    public static final String LOCALE_CHINESE = "zh-CN";
    public static final String LOCALE_CANTONESE_HONGKONG = "zh-HK";
    public static final String LOCALE_GERMANY = "de-DE";
    public static final String LOCALE_UK_ENGLISH = "en-GB";
    public static final String LOCALE_FRENCH = "fr-FR";
    public static final String LOCALE_ITALY = "it-IT";
    public static final String LOCALE_SPANISH = "es-ES";
    public static final String LOCALE_CANTONESE_GUANGDONG = "zh-SG"; //guangdong

    // PLM permission
    public static final String PLM_PERMISSION_ACCESS_SERVICE = "com.samsung.android.bixby.pdssync.ACCESS_SERVICE";
    /**
     * Like PLM_PERMISSION_ACCESS_SERVICE above, these names begin with the SYNC_PACKAGE string.
     */
    public static final String PLM_PERMISSION_READ_DATABASE = "com.samsung.android.bixby.pdssync.READ_DATABASE";
    public static final String PLM_PERMISSION_WRITE_DATABASE = "com.samsung.android.bixby.pdssync.WRITE_DATABASE";

    /**
     * Numeric device ids match the device_mode note in Common: 1 phone, 2 gear, 3 car, 4 IOT.
     */
    public static final int DEVICE_PHONE_ID = 1;
    public static final int DEVICE_GEAR_ID = 2;
    public static final int DEVICE_CAR_ID = 3;
    public static final int DEVICE_IOT_ID = 4;

    /**
     * Static fields initialize top to bottom, so UNIFIED_PROFILE_CONTENT_URI must stay declared
     * above MYPLACE_CONTENT_URI, which builds on it.
     */
    private static final String UNIFIED_PROFILE_AUTH = "com.samsung.android.unifiedprofile";
    private static final String UNIFIED_PROFILE_LOCATION_TABLE = "location";
    private static final Uri UNIFIED_PROFILE_CONTENT_URI = Uri.parse("content://" + UNIFIED_PROFILE_AUTH);
    public static final Uri MYPLACE_CONTENT_URI =
        UNIFIED_PROFILE_CONTENT_URI.buildUpon().appendPath(UNIFIED_PROFILE_LOCATION_TABLE).build();

    //PLM log
    public static final int LOG_LEVEL_1 = 1;
    /**
     * Log levels are the consecutive ints 1 to 5.
     */
    public static final int LOG_LEVEL_2 = 2;
    public static final int LOG_LEVEL_3 = 3;
    public static final int LOG_LEVEL_4 = 4;
    public static final int LOG_LEVEL_5 = 5;
}
