/*
 * Exposes a fixed set of settings as a content provider, keyed by the path segment of the request
 * URI. query and update both turn the URI into an int code through the static UriMatcher and then
 * switch on that code. query reads one value, usually from SettingsDataManager, and returns a
 * one-row, one-column MatrixCursor whose column name equals the path. update writes one value for
 * a subset of those paths and ignores the rest. Both methods first put the provider's own context
 * into ContextHolder when it holds none. insert, delete and getType act on nothing and return null
 * or 0.
 */
package com.samsung.android.bixby.agent.common.settings;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.text.TextUtils;

import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;
import com.samsung.android.bixby.agent.common.util.g1.OnDevicePackageManager;
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;
import com.samsung.android.bixby.agent.common.util.provision.SettingsDataManager;

import java.util.Optional;

/**
 * The contentprovider of bixby settings
 */
public class SettingsProvider extends ContentProvider {
    private static final String LOG_TAG = "SettingsProvider";

    /**
     * A URI matches only if it has this authority and exactly one registered path segment after
     * it, for example this authority followed by "bixby_locale".
     */
    private static final String AUTHORITY = "com.samsung.android.bixby.agent.common.settings";

    /**
     * These codes are only switch keys for the matcher, not cursor column positions. Values such
     * as 6, 24, 26 and 27 have no path registered, and any new code must differ from every other
     * code and from UriMatcher.NO_MATCH (-1).
     */
    private static final int INDEX_ALL = 0;
    private static final int INDEX_BIXBY_LOCALE = 1;
    private static final int INDEX_FEEDBACK_VOICE_STYLE = 2;
    private static final int INDEX_VOICE_FEEDBACK_ENABLE = 3;
    private static final int INDEX_ALLOW_ON_LOCK_SCREEN = 4;
    private static final int INDEX_READ_OUT_HIGH_QUALITY = 5;
    private static final int INDEX_MARKETING_INFO = 7;
    private static final int INDEX_LAST_HISTORY_DOWNLOADED_TIME = 8;
    private static final int INDEX_LAST_USER_DATA_DELETED = 9;
    private static final int INDEX_BIXBY_AUTO_LISTEN = 10;
    private static final int INDEX_ALLOW_INFO_COLLECTION = 11;
    private static final int INDEX_DICTATION_ENABLE = 12;
    private static final int INDEX_SUPPORTED_DEVICE = 13;
    private static final int INDEX_BIXBY_PROVISION_COMPLETED = 14;
    private static final int INDEX_VOICE_MAIN = 15;
    private static final int INDEX_CUSTOM_SINGLE_BIXBY_KEY_TYPE = 16;
    private static final int INDEX_CUSTOM_DOUBLE_BIXBY_KEY_TYPE = 17;
    private static final int INDEX_CUSTOM_SINGLE_BIXBY_KEY_STATE = 18;
    private static final int INDEX_CUSTOM_DOUBLE_BIXBY_KEY_STATE = 19;
    private static final int INDEX_CUSTOM_BIXBY_KEY_APP_SINGLE_PRESS = 20;
    private static final int INDEX_CUSTOM_BIXBY_KEY_APP_DOUBLE_PRESS = 21;
    private static final int INDEX_CUSTOM_BIXBY_KEY_QUICK_COMMAND_SINGLE_PRESS = 22;
    private static final int INDEX_CUSTOM_BIXBY_KEY_QUICK_COMMAND_DOUBLE_PRESS = 23;
    private static final int INDEX_ALLOW_VOICE_DATA_REVIEW = 25;
    private static final int INDEX_ONDEVICE_ENABLE = 28;
    private static final int INDEX_ALLOW_VOICE_PRINT_REVIEW = 29;

    /**
     * The root code NO_MATCH makes any unregistered URI return -1 from match(), so it reaches the
     * default branch in both query and update.
     */
    private static final UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        // "all" is registered, but query returns null for it and update writes nothing for it, the
        // same as for an unknown path.
        uriMatcher.addURI(AUTHORITY, "all", INDEX_ALL);
        uriMatcher.addURI(AUTHORITY, "bixby_locale", INDEX_BIXBY_LOCALE);
        uriMatcher.addURI(AUTHORITY, "feedback_voice_style", INDEX_FEEDBACK_VOICE_STYLE);
        uriMatcher.addURI(AUTHORITY, "voice_feedback_enable", INDEX_VOICE_FEEDBACK_ENABLE);
        // The path string is also the preference key that query and update use and the cursor
        // column name, for example "settings_allow_on_lock_screen". Renaming a path therefore
        // changes the key and the column as well, even where the constant name differs from the
        // path.
        uriMatcher.addURI(AUTHORITY, "settings_allow_on_lock_screen", INDEX_ALLOW_ON_LOCK_SCREEN);
        uriMatcher.addURI(AUTHORITY, "read_out_high_quality", INDEX_READ_OUT_HIGH_QUALITY);
        uriMatcher.addURI(AUTHORITY, "settings_marketing_info", INDEX_MARKETING_INFO);
        uriMatcher.addURI(AUTHORITY, "last_history_downloaded_time", INDEX_LAST_HISTORY_DOWNLOADED_TIME);
        uriMatcher.addURI(AUTHORITY, "last_user_data_deleted", INDEX_LAST_USER_DATA_DELETED);
        uriMatcher.addURI(AUTHORITY, "settings_auto_listen", INDEX_BIXBY_AUTO_LISTEN);
        uriMatcher.addURI(AUTHORITY, "allow_to_collect_info", INDEX_ALLOW_INFO_COLLECTION);
        uriMatcher.addURI(AUTHORITY, "dictation_enable", INDEX_DICTATION_ENABLE);
        uriMatcher.addURI(AUTHORITY, "bixby_provision_completed", INDEX_BIXBY_PROVISION_COMPLETED);
        uriMatcher.addURI(AUTHORITY, "access_voice_main", INDEX_VOICE_MAIN);
        uriMatcher.addURI(AUTHORITY, "custom_single_bixby_key_type", INDEX_CUSTOM_SINGLE_BIXBY_KEY_TYPE);
        uriMatcher.addURI(AUTHORITY, "custom_double_bixby_key_type", INDEX_CUSTOM_DOUBLE_BIXBY_KEY_TYPE);
        uriMatcher.addURI(AUTHORITY, "custom_single_bixby_key_state", INDEX_CUSTOM_SINGLE_BIXBY_KEY_STATE);
        uriMatcher.addURI(AUTHORITY, "custom_double_bixby_key_state", INDEX_CUSTOM_DOUBLE_BIXBY_KEY_STATE);
        uriMatcher.addURI(AUTHORITY, "custom_bixby_key_app_single_press", INDEX_CUSTOM_BIXBY_KEY_APP_SINGLE_PRESS);
        uriMatcher.addURI(AUTHORITY, "custom_bixby_key_app_double_press", INDEX_CUSTOM_BIXBY_KEY_APP_DOUBLE_PRESS);
        uriMatcher.addURI(AUTHORITY, "custom_bixby_key_quick_command_single_press", INDEX_CUSTOM_BIXBY_KEY_QUICK_COMMAND_SINGLE_PRESS);
        uriMatcher.addURI(AUTHORITY, "custom_bixby_key_quick_command_double_press", INDEX_CUSTOM_BIXBY_KEY_QUICK_COMMAND_DOUBLE_PRESS);
        // The order of addURI calls does not affect matching here, because every path is a
        // distinct literal segment with no wildcards.
        uriMatcher.addURI(AUTHORITY, "bixby_supported_device", INDEX_SUPPORTED_DEVICE);
        uriMatcher.addURI(AUTHORITY, "allow_voice_data_review", INDEX_ALLOW_VOICE_DATA_REVIEW);
        uriMatcher.addURI(AUTHORITY, "ondevice_enable", INDEX_ONDEVICE_ENABLE);
        uriMatcher.addURI(AUTHORITY, "allow_voice_print_review", INDEX_ALLOW_VOICE_PRINT_REVIEW);
    }

    /**
     * The constructor of SettingsProvider.
     */
    public SettingsProvider() {
    }

    /**
     * Returns a new cursor on each call. The projection, selection, selectionArgs and sortOrder
     * arguments are not used, so a caller always gets the single column named after the path.
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        LogModule.Common.info(LOG_TAG, "query, " + uri);

        // The settings helpers called below are reached through ContextHolder, so the provider
        // puts its own context there when none has been set yet.
        if (ContextHolder.getContext() == null) {
            LogModule.Common.info(LOG_TAG, "Application context is null");
            ContextHolder.setContext(getContext());
        }

        // Stays null for "all" and for unmatched URIs, so a caller gets null rather than an empty
        // cursor.
        MatrixCursor result = null;
        switch (uriMatcher.match(uri)) {
            case INDEX_BIXBY_LOCALE:
                // The value from getStringPreference goes into the row unchanged, so the cell
                // holds whatever the helper returns for a missing key.
                String locale = SettingsDataManager.getStringPreference("bixby_locale");
                result = new MatrixCursor(new String[] { "bixby_locale" });
                result.addRow(new Object[] {locale});
                break;
            case INDEX_FEEDBACK_VOICE_STYLE:
                String feedbackVoiceStyle = SettingsDataManager.getStringPreference("feedback_voice_style");
                result = new MatrixCursor(new String[] { "feedback_voice_style" });
                result.addRow(new Object[] {feedbackVoiceStyle});
                break;
            case INDEX_VOICE_FEEDBACK_ENABLE:
                // The int is boxed into the row as an Integer. A client reading column 0 with
                // getInt gets the stored number back.
                int feedbackState = SettingsDataManager.getIntPreference("voice_feedback_enable");
                result = new MatrixCursor(new String[] { "voice_feedback_enable" });
                result.addRow(new Object[] {feedbackState});
                break;
            case INDEX_ALLOW_ON_LOCK_SCREEN:
                // Boolean settings are stored in the row as Boolean objects. MatrixCursor's
                // getString then returns "true" or "false", so a client should read the value as
                // text.
                boolean keepScreenOn = SettingsDataManager.getBooleanPreference("settings_allow_on_lock_screen");
                result = new MatrixCursor(new String[] { "settings_allow_on_lock_screen" });
                result.addRow(new Object[] {keepScreenOn});
                break;
            case INDEX_READ_OUT_HIGH_QUALITY:
                boolean readOutHighQuality = SettingsDataManager.getBooleanPreference("read_out_high_quality");
                result = new MatrixCursor(new String[] { "read_out_high_quality" });
                result.addRow(new Object[] {readOutHighQuality});
                break;
            case INDEX_MARKETING_INFO:
                boolean marketingInfo = SettingsDataManager.getBooleanPreference("settings_marketing_info");
                result = new MatrixCursor(new String[] { "settings_marketing_info" });
                result.addRow(new Object[] {marketingInfo});
                break;
            case INDEX_LAST_HISTORY_DOWNLOADED_TIME:
                // Long settings are boxed as Long, and a client reads them with getLong on column
                // 0.
                long downloadedTime = SettingsDataManager.getLongPreference("last_history_downloaded_time");
                result = new MatrixCursor(new String[] { "last_history_downloaded_time" });
                result.addRow(new Object[] {downloadedTime});
                break;
            case INDEX_LAST_USER_DATA_DELETED:
                long userDataDeletedTime = SettingsDataManager.getLongPreference("last_user_data_deleted");
                result = new MatrixCursor(new String[] { "last_user_data_deleted" });
                result.addRow(new Object[] {userDataDeletedTime});
                break;
            case INDEX_BIXBY_AUTO_LISTEN:
                int bixbyAutoListen = SettingsDataManager.getIntPreference("settings_auto_listen");
                result = new MatrixCursor(new String[] { "settings_auto_listen" });
                result.addRow(new Object[] {bixbyAutoListen});
                break;
            case INDEX_ALLOW_INFO_COLLECTION:
                boolean isAllowed = SettingsDataManager.getBooleanPreference("allow_to_collect_info");
                result = new MatrixCursor(new String[] { "allow_to_collect_info" });
                result.addRow(new Object[] {isAllowed});
                break;
            case INDEX_DICTATION_ENABLE:
                boolean isEnable = SettingsDataManager.getBooleanPreference("dictation_enable");
                result = new MatrixCursor(new String[] { "dictation_enable" });
                result.addRow(new Object[] {isEnable});
                break;
            case INDEX_BIXBY_PROVISION_COMPLETED:
                // Comes from ProvisionDataManager rather than from a stored preference. update
                // ignores this path, so the value can only be read through the provider.
                boolean isCompleted = ProvisionDataManager.isHeadlessProvisioned();
                result = new MatrixCursor(new String[] { "bixby_provision_completed" });
                result.addRow(new Object[] {isCompleted});
                break;
            case INDEX_VOICE_MAIN:
                // Read-only through the provider: update lists INDEX_VOICE_MAIN among the paths it
                // does not write.
                int ries = SettingsDataManager.getIntPreference("access_voice_main");
                result = new MatrixCursor(new String[] { "access_voice_main" });
                result.addRow(new Object[] {ries});
                break;
            case INDEX_CUSTOM_SINGLE_BIXBY_KEY_TYPE:
                int singleKeyType = SettingsDataManager.getIntPreference("custom_single_bixby_key_type");
                result = new MatrixCursor(new String[] { "custom_single_bixby_key_type" });
                result.addRow(new Object[] {singleKeyType});
                break;
            case INDEX_CUSTOM_DOUBLE_BIXBY_KEY_TYPE:
                int doubleKeyType = SettingsDataManager.getIntPreference("custom_double_bixby_key_type");
                result = new MatrixCursor(new String[] { "custom_double_bixby_key_type" });
                result.addRow(new Object[] {doubleKeyType});
                break;
            case INDEX_CUSTOM_SINGLE_BIXBY_KEY_STATE:
                boolean singleKeyState = SettingsDataManager.getBooleanPreference("custom_single_bixby_key_state");
                result = new MatrixCursor(new String[] { "custom_single_bixby_key_state" });
                result.addRow(new Object[] {singleKeyState});
                break;
            case INDEX_CUSTOM_DOUBLE_BIXBY_KEY_STATE:
                boolean doubleKeyState = SettingsDataManager.getBooleanPreference("custom_double_bixby_key_state");
                result = new MatrixCursor(new String[] { "custom_double_bixby_key_state" });
                result.addRow(new Object[] {doubleKeyState});
                break;
            case INDEX_CUSTOM_BIXBY_KEY_APP_SINGLE_PRESS:
                String singlePressApp = SettingsDataManager.getStringPreference("custom_bixby_key_app_single_press");
                result = new MatrixCursor(new String[] { "custom_bixby_key_app_single_press" });
                result.addRow(new Object[] {singlePressApp});
                break;
            case INDEX_CUSTOM_BIXBY_KEY_APP_DOUBLE_PRESS:
                String doublePressApp = SettingsDataManager.getStringPreference("custom_bixby_key_app_double_press");
                result = new MatrixCursor(new String[] { "custom_bixby_key_app_double_press" });
                result.addRow(new Object[] {doublePressApp});
                break;
            case INDEX_CUSTOM_BIXBY_KEY_QUICK_COMMAND_SINGLE_PRESS:
                String singleQuickCommand = SettingsDataManager.getStringPreference("custom_bixby_key_quick_command_single_press");
                result = new MatrixCursor(new String[] { "custom_bixby_key_quick_command_single_press" });
                result.addRow(new Object[] {singleQuickCommand});
                break;
            case INDEX_CUSTOM_BIXBY_KEY_QUICK_COMMAND_DOUBLE_PRESS:
                String doubleQuickCommand = SettingsDataManager.getStringPreference("custom_bixby_key_quick_command_double_press");
                result = new MatrixCursor(new String[] { "custom_bixby_key_quick_command_double_press" });
                result.addRow(new Object[] {doubleQuickCommand});
                break;
            case INDEX_SUPPORTED_DEVICE:
                // The helper answers the negative question, so the cell holds its inverse. When
                // isBixbyVoiceUnsupported() is false, the row holds true, meaning the device is
                // reported as supported.
                boolean isBixbyVoiceUnsupported = DeviceInfoUtils.isBixbyVoiceUnsupported();
                result = new MatrixCursor(new String[] { "bixby_supported_device" });
                result.addRow(new Object[] {!isBixbyVoiceUnsupported});
                break;
            case INDEX_ALLOW_VOICE_DATA_REVIEW:
                boolean allowVoiceDataReview = SettingsDataManager.getBooleanPreference("allow_voice_data_review");
                result = new MatrixCursor(new String[] { "allow_voice_data_review" });
                result.addRow(new Object[] {allowVoiceDataReview});
                break;
            case INDEX_ONDEVICE_ENABLE:
                // Taken from the OnDevicePackageManager singleton rather than from
                // SettingsDataManager, so update has no path that changes it.
                boolean onDeviceEnable = OnDevicePackageManager.getInstance().isOnDeviceEnabled();
                result = new MatrixCursor(new String[] { "ondevice_enable" });
                result.addRow(new Object[] {onDeviceEnable});
                break;
            case INDEX_ALLOW_VOICE_PRINT_REVIEW:
                boolean allowVoicePrintReview = SettingsDataManager.getBooleanPreference("allow_voice_print_review");
                result = new MatrixCursor(new String[] { "allow_voice_print_review" });
                result.addRow(new Object[] {allowVoicePrintReview});
                break;
            // Both labels end the switch without assigning result, so the method returns null.
            case INDEX_ALL:
            default:
        }

        return result;
    }

    /**
     * Nothing is stored; every insert returns null.
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    /**
     * Returns -1 only for an empty or missing locale. Every other case returns 0, including writes
     * that succeed, paths that are ignored and a null values argument, so a caller cannot tell
     * these cases apart.
     */
    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        LogModule.Common.info(LOG_TAG, "update, " + uri);

        if (ContextHolder.getContext() == null) {
            LogModule.Common.info(LOG_TAG, "Application context is null");
            ContextHolder.setContext(getContext());
        }

        // This check comes after the context setup and before any getAs call, so every branch
        // below can read values without a null check.
        if (values == null) {
            LogModule.Common.info(LOG_TAG, "ContentValues is null");
            return 0;
        }

        switch (uriMatcher.match(uri)) {
            case INDEX_BIXBY_LOCALE:
                // getAsString gives null when the key is absent, and TextUtils.isEmpty treats null
                // and "" alike. Either case rejects the write with -1 before setLanguage is
                // called.
                String newLocale = values.getAsString("bixby_locale");
                if (TextUtils.isEmpty(newLocale)) {
                    return -1;
                }
                // The locale goes through setLanguage rather than setStringValue, unlike the other
                // string settings.
                SettingsDataManager.setLanguage(newLocale);
                break;
            case INDEX_FEEDBACK_VOICE_STYLE:
                // Unlike the locale, there is no empty check here. An absent key passes null to
                // setStringValue.
                String feedbackVoiceStyle = values.getAsString("feedback_voice_style");
                SettingsDataManager.setStringValue("feedback_voice_style", feedbackVoiceStyle);
                break;
            case INDEX_VOICE_FEEDBACK_ENABLE:
                // getAsInteger returns null when the key is missing or cannot be converted, and
                // orElse turns that into 0. For example, a values object without
                // "voice_feedback_enable" stores 0.
                int feedbackState = Optional
                        .ofNullable(values.getAsInteger("voice_feedback_enable")).orElse(0);
                SettingsDataManager.setIntValue("voice_feedback_enable", feedbackState);
                break;
            case INDEX_ALLOW_ON_LOCK_SCREEN:
                // A missing or unconvertible boolean becomes false, so an update that omits this
                // key still writes false instead of leaving the old value.
                boolean keepScreenOn = Optional.ofNullable(values.getAsBoolean("settings_allow_on_lock_screen"))
                        .orElse(false);
                SettingsDataManager.setBooleanValue("settings_allow_on_lock_screen", keepScreenOn);
                break;
            case INDEX_READ_OUT_HIGH_QUALITY:
                boolean readOutHighQuality = Optional.ofNullable(values.getAsBoolean("read_out_high_quality"))
                        .orElse(false);
                SettingsDataManager.setBooleanValue("read_out_high_quality", readOutHighQuality);
                break;
            case INDEX_MARKETING_INFO:
                boolean marketingInfo = Optional.ofNullable(values.getAsBoolean("settings_marketing_info"))
                        .orElse(false);
                SettingsDataManager.setBooleanValue("settings_marketing_info", marketingInfo);
                break;
            case INDEX_LAST_HISTORY_DOWNLOADED_TIME:
                // A missing time becomes 0L and is written over any earlier value.
                long downloadedTime = Optional
                        .ofNullable(values.getAsLong("last_history_downloaded_time")).orElse(0L);
                SettingsDataManager.setLongValue("last_history_downloaded_time", downloadedTime);
                break;
            case INDEX_LAST_USER_DATA_DELETED:
                long userDataDeletedTime = Optional
                        .ofNullable(values.getAsLong("last_user_data_deleted")).orElse(0L);
                SettingsDataManager.setLongValue("last_user_data_deleted", userDataDeletedTime);
                break;
            case INDEX_BIXBY_AUTO_LISTEN:
                // Same null-to-0 default as voice_feedback_enable, so an absent key stores 0.
                int bixbyAutoListen = Optional.ofNullable(values.getAsInteger("settings_auto_listen"))
                        .orElse(0);
                SettingsDataManager.setIntValue("settings_auto_listen", bixbyAutoListen);
                break;
            case INDEX_DICTATION_ENABLE:
                boolean dictationEnable = Optional.ofNullable(values.getAsBoolean("dictation_enable"))
                        .orElse(false);
                SettingsDataManager.setBooleanValue("dictation_enable", dictationEnable);
                break;
            case INDEX_CUSTOM_SINGLE_BIXBY_KEY_TYPE:
                // 0x0000 is just 0, the same default as the other int settings.
                int singleKeyType = Optional.ofNullable(values.getAsInteger("custom_single_bixby_key_type"))
                        .orElse(0x0000);
                SettingsDataManager.setIntValue("custom_single_bixby_key_type", singleKeyType);
                break;
            case INDEX_CUSTOM_DOUBLE_BIXBY_KEY_TYPE:
                int doubleKeyType = Optional.ofNullable(values.getAsInteger("custom_double_bixby_key_type"))
                        .orElse(0x0000);
                SettingsDataManager.setIntValue("custom_double_bixby_key_type", doubleKeyType);
                break;
            case INDEX_CUSTOM_SINGLE_BIXBY_KEY_STATE:
                boolean singleKeyState = Optional.ofNullable(values.getAsBoolean("custom_single_bixby_key_state"))
                        .orElse(false);
                SettingsDataManager.setBooleanValue("custom_single_bixby_key_state", singleKeyState);
                break;
            case INDEX_CUSTOM_DOUBLE_BIXBY_KEY_STATE:
                boolean doubleKeyState = Optional.ofNullable(values.getAsBoolean("custom_double_bixby_key_state"))
                        .orElse(false);
                SettingsDataManager.setBooleanValue("custom_double_bixby_key_state", doubleKeyState);
                break;
            case INDEX_CUSTOM_BIXBY_KEY_APP_SINGLE_PRESS:
                // The app string for each key slot is written as given, including null when the
                // key is absent.
                String singlePressApp = values.getAsString("custom_bixby_key_app_single_press");
                SettingsDataManager.setStringValue("custom_bixby_key_app_single_press", singlePressApp);
                break;
            case INDEX_CUSTOM_BIXBY_KEY_APP_DOUBLE_PRESS:
                String doublePressApp = values.getAsString("custom_bixby_key_app_double_press");
                SettingsDataManager.setStringValue("custom_bixby_key_app_double_press", doublePressApp);
                break;
            case INDEX_CUSTOM_BIXBY_KEY_QUICK_COMMAND_SINGLE_PRESS:
                String singleQuickCommand = values.getAsString("custom_bixby_key_quick_command_single_press");
                SettingsDataManager.setStringValue("custom_bixby_key_quick_command_single_press", singleQuickCommand);
                break;
            case INDEX_CUSTOM_BIXBY_KEY_QUICK_COMMAND_DOUBLE_PRESS:
                String doubleQuickCommand = values.getAsString("custom_bixby_key_quick_command_double_press");
                SettingsDataManager.setStringValue("custom_bixby_key_quick_command_double_press", doubleQuickCommand);
                break;
            // These paths can be queried but are never written here. Their values come from other
            // helpers or are meant to be read only, so the update is dropped and the method still
            // returns 0.
            case INDEX_ALL:
            case INDEX_ALLOW_INFO_COLLECTION:
            case INDEX_BIXBY_PROVISION_COMPLETED:
            case INDEX_VOICE_MAIN:
            case INDEX_SUPPORTED_DEVICE:
            case INDEX_ALLOW_VOICE_DATA_REVIEW:
            case INDEX_ONDEVICE_ENABLE:
            case INDEX_ALLOW_VOICE_PRINT_REVIEW:
            default:
        }

        return 0;
    }

    /**
     * Nothing is removed; every delete returns 0.
     */
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    /**
     * Every URI gets a null MIME type.
     */
    @Override
    public String getType(Uri uri) {
        return null;
    }

    /**
     * No setup happens here. The context is set later, inside query and update, the first time
     * either one runs.
     */
    @Override
    public boolean onCreate() {
        return true;
    }
}
