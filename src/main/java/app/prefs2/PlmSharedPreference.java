/*
 * Persists sync settings in Android SharedPreferences spread over several files. plm_upload is
 * held by the singleton and keeps per-type MD5 results, lengths and a delay deadline; sync_policy
 * keeps timing keys, trigger address, locale and port, hybrid mode and first-upload times.
 * app_data keeps device, service and account strings, plm_type_id keeps index-keyed ids, and the
 * default preference file keeps the sync trigger cause. Instance methods go through the cached
 * prefs field, while each static method opens its file on every call, from a passed Context or
 * from PlmUploadService.getAppContext(). Writes use apply(), so the in-memory value changes at
 * once and the disk write happens later.
 */
package app.prefs2;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import app.device.SyncLogger;
import datasync.integrity.SyncDataType;

import com.samsung.svoice.sync.PlmUploadService;

public class PlmSharedPreference {
    private static final String TAG = "PLMSharedPreference";
    /**
     * Built by the first getInstance call and never replaced afterwards, so whatever prefs it got
     * at that moment stays for the life of the process.
     */
    private static PlmSharedPreference instance = null;

    /**
     * Same file that getPlmUploadPreferences opens, so SyncDatabaseHelper.resetTables clearing
     * that file also wipes the MD5 keys kept by the instance methods.
     */
    private static final String PLM_UPLOAD = "plm_upload";

    /**
     * File holding the timing keys, trigger settings, hybrid mode, latest active time and
     * first-upload times.
     */
    private static final String SYNC_POLICY = "sync_policy";

    /**
     * f_key, g_key and t_key are written only by setAllKeys, already converted to milliseconds; no
     * method in this class reads them.
     */
    private static final String KEY_F_KEY = "f_key";
    private static final String KEY_G_KEY = "g_key";
    private static final String KEY_T_KEY = "t_key";
    /**
     * d_key, e_key, h_key and r_key are written together by setAllDelayKeys and read back by the
     * getDelayKey methods.
     */
    private static final String KEY_D_KEY = "d_key";
    private static final String KEY_E_KEY = "e_key";
    private static final String KEY_H_KEY = "h_key";
    private static final String KEY_R_KEY = "r_key";
    /**
     * Written by updateLatestActiveTime as the current epoch milliseconds.
     */
    private static final String KEY_LATEST_ACTIVE_TIME = "latest_active_time";

    private static final String KEY_TRIGGER_LANG_CODE = "trigger_locale";
    private static final String KEY_TRIGGER_IP = "trigger_ip";
    private static final String KEY_TRIGGER_PORT = "trigger_port";

    /**
     * Both first-upload getters return -1 when the value was never stored.
     */
    private static final String KEY_FIRST_UPLOAD_TIME = "first_upload_time";
    private static final String KEY_FIRST_UPLOAD_DELY_TIME = "first_upload_delay_time";
    /**
     * Mode and timestamp are written together by setHybridMode; no method here reads them back.
     */
    private static final String KEY_HYBRID_MODE = "hybrid_mode";
    private static final String KEY_HYBRID_TIMESTAMP = "hybrid_timestamp";
    private static final String KEY_MYVOICE_ATTR = "my_voice";

    /**
     * File for the device, store, service, ramp, accent, auth and account strings.
     */
    private static final String APP_DATA = "app_data";

    private static final String KEY_DEVICE_ID = "device_id";
    private static final String KEY_STORE_CODE = "store_code";
    private static final String KEY_SVC_ID = "svc_id";
    private static final String KEY_RAMPCODE = "rampcode";
    private static final String KEY_ACCENT = "accent";

    private static final String KEY_AUTH_ID = "auth_id";
    private static final String KEY_AUTH_ACCESS_TOKEN = "auth_access_token";
    private static final String KEY_AUTH_SERVER_URL = "auth_server_url";

    private static final String KEY_SVOICE_USER_ID = "account_user_id";


    /**
     * Separate file whose keys are the decimal form of a type index, as written by setPlmTypeId.
     */
    private static final String PLM_TYPE_ID = "plm_type_id";


    /**
     * MD5 keys are built per SyncDataType constant: a constant named X gives MD5_X for the result
     * flag and MD5_X_Len for its length, while MD5_delay is one key shared by all types.
     */
    private static final String MD5_PREFIX = "MD5_";
    private static final String MD5_LEN_POSTFIX = "_Len";
    private static final String MD5_DELAY = "MD5_delay";

    /**
     * Null when PlmUploadService had no app context at construction; the MD5 accessors test for
     * that and fall back to logging plus a default value.
     */
    private SharedPreferences prefs;

    /**
     * Reads the app context once; if it is null at that moment, prefs stays null for this
     * instance.
     */
    private PlmSharedPreference() {

        if (PlmUploadService.getAppContext() != null) {
            prefs = PlmUploadService.getAppContext().getSharedPreferences(PLM_UPLOAD, Context.MODE_PRIVATE);
        }
    }

    /**
     * The first call builds the instance and later calls return the same object, so the outcome of
     * that first construction decides prefs for every caller.
     */
    public static PlmSharedPreference getInstance() {
        if (instance == null)
            instance = new PlmSharedPreference();
        return instance;
    }


    public static long getDelayKeyD(Context ctx) {
        SharedPreferences prefService = ctx.getSharedPreferences(SYNC_POLICY, Context.MODE_PRIVATE);
        // Returns the stored millisecond value, or the current time when d_key has never been
        // written; e_key and h_key below use the same fallback, while r_key falls back to 0.
        long D_Key = prefService.getLong(KEY_D_KEY, System.currentTimeMillis());
        return D_Key;
    }

    public static long getDelayKeyE(Context ctx) {
        SharedPreferences prefService = ctx.getSharedPreferences(SYNC_POLICY, Context.MODE_PRIVATE);
        long E_Key = prefService.getLong(KEY_E_KEY, System.currentTimeMillis());
        return E_Key;
    }

    public static long getDelayKeyH(Context ctx) {
        SharedPreferences prefService = ctx.getSharedPreferences(SYNC_POLICY, Context.MODE_PRIVATE);
        long H_Key = prefService.getLong(KEY_H_KEY, System.currentTimeMillis());
        return H_Key;
    }

    public static long getDelayKeyR(Context ctx) {
        // Needs PlmUploadService.getAppContext() to be non-null, since the file is opened through
        // it.
        SharedPreferences prefService = PlmUploadService.getAppContext().getSharedPreferences(SYNC_POLICY, Context.MODE_PRIVATE);
        long R_Key = prefService.getLong(KEY_R_KEY, 0L);
        return R_Key;
    }

    public void setMd5Length(SyncDataType type, int len) {
        SharedPreferences preferences = prefs;
        if (preferences != null)
            preferences.edit().putInt(MD5_PREFIX + type.name() + MD5_LEN_POSTFIX, len).apply();
        else {
            SyncLogger.error(TAG, "Failed to update length of [" + type.name() + "], as shared pref was NULL");
        }

    }

    public int getMd5Length(SyncDataType type) {
        SharedPreferences preferences = prefs;
        if (preferences != null) {
            // 0 when no length has been stored for this type.
            return preferences.getInt(MD5_PREFIX + type.name() + MD5_LEN_POSTFIX, 0);
        }
        SyncLogger.error(TAG, "Failed to get length [" + type.name() + "], as shared pref was NULL");

        return 0;
    }

    public void setMd5Result(SyncDataType type, boolean state) {
        SharedPreferences preferences = prefs;
        if (preferences != null)
            preferences.edit().putBoolean(MD5_PREFIX + type.name(), state).apply();
        else {

            SyncLogger.error(TAG, "Failed to update MD5 [" + type.name() + "] result as shared pref was NULL");
        }
    }

    public boolean getMd5Result(SyncDataType type) {
        SharedPreferences preferences = prefs;
        if (preferences != null)
            return preferences.getBoolean(MD5_PREFIX + type.name(), true);
        else {
            SyncLogger.error(TAG, "Failed to get MD5 [" + type.name() + "] result as shared pref was NULL");
            return true;
        }
    }

    public void setMd5Delay(long minutes) {
        // Stores an absolute deadline, not the duration: minutes 5 at current time T gives T + 5 *
        // 60 * 1000 = T + 300000 ms; negative minutes give a time in the past.
        long next = System.currentTimeMillis() + minutes * 60L * 1000L;

        SharedPreferences preferences = prefs;
        if (preferences != null)
            preferences.edit().putLong(MD5_DELAY, next).apply();
        else {
            SyncLogger.error(TAG, "Failed to update MD5 [delay] result as shared pref was NULL");
        }
    }

    public long getMd5Delay() {
        SharedPreferences preferences = prefs;
        if (preferences != null)
            return preferences.getLong(MD5_DELAY, 0L);
        else {
            SyncLogger.error(TAG, "Failed to get MD5 [dealy] result as shared pref was NULL");
            return 0L;
        }
    }

    /**
     * Removes every key in plm_upload held by this instance, including all MD5 results, lengths
     * and the delay deadline.
     */
    public void clearSharedPrefs() {
        SyncLogger.debugInfo(TAG, " clearSharedPrefs ");
        prefs.edit().clear().apply();
    }

    /**
     * Exposes the plm_upload instance; null when construction found no app context.
     */
    public SharedPreferences getPreferences() {
        return prefs;
    }

    /**
     * Key in the default preference file; SyncDatabaseHelper.resetTables writes the same string
     * literal directly, so both must stay equal.
     */
    private static final String KEY_SYNC_TRIGGER_CAUSE = "sync_trigger_cause";

    public static long getLatestActiveTime(Context ctx) {
        SharedPreferences prefService = ctx.getSharedPreferences(SYNC_POLICY, Context.MODE_PRIVATE);
        // 0 until updateLatestActiveTime has run once.
        long latestActiveTime = prefService.getLong(KEY_LATEST_ACTIVE_TIME, 0L);
        return latestActiveTime;
    }

    public static void updateLatestActiveTime(Context ctx) {
        SharedPreferences prefService = ctx.getSharedPreferences(SYNC_POLICY, Context.MODE_PRIVATE);
        prefService.edit().putLong(KEY_LATEST_ACTIVE_TIME, System.currentTimeMillis()).apply();
    }

    public static void setHybridMode(String hybridMode, long currentTime) {
        // One editor and one apply, so the mode and its timestamp are saved together.
        SharedPreferences.Editor editor = PlmUploadService.getAppContext().getSharedPreferences(SYNC_POLICY, Context.MODE_PRIVATE).edit();
        editor.putString(KEY_HYBRID_MODE, hybridMode);
        editor.putLong(KEY_HYBRID_TIMESTAMP, currentTime);
        editor.apply();
    }

    public static void setSyncTriggerCause(String key) {
        // Uses the default preference file, not sync_policy; when no cause is stored, the getter
        // below returns NA.
        SharedPreferences prefService = PreferenceManager.getDefaultSharedPreferences(PlmUploadService.getAppContext());
        prefService.edit().putString(KEY_SYNC_TRIGGER_CAUSE, key).apply();
    }

    public static String getSyncTriggerCause() {
        SharedPreferences prefService = PreferenceManager.getDefaultSharedPreferences(PlmUploadService.getAppContext());
        String cause = prefService.getString(KEY_SYNC_TRIGGER_CAUSE, "NA");
        return cause;
    }

    public static void setTriggerIp(String trrigerIp) {
        SharedPreferences prefService = PlmUploadService.getAppContext().getSharedPreferences(SYNC_POLICY, Context.MODE_PRIVATE);
        prefService.edit().putString(KEY_TRIGGER_IP, trrigerIp).apply();
    }

    public static String getTriggerIp() {
        SharedPreferences prefService = PlmUploadService.getAppContext().getSharedPreferences(SYNC_POLICY, Context.MODE_PRIVATE);
        // null when no trigger IP has been stored; getTriggerLocale behaves the same.
        String ip = prefService.getString(KEY_TRIGGER_IP, null);
        return ip;
    }

    public static void setTriggerLocale(String trrigerIp) {
        SharedPreferences prefService = PlmUploadService.getAppContext().getSharedPreferences(SYNC_POLICY, Context.MODE_PRIVATE);
        prefService.edit().putString(KEY_TRIGGER_LANG_CODE, trrigerIp).apply();
    }

    public static String getTriggerLocale() {
        SharedPreferences prefService = PlmUploadService.getAppContext().getSharedPreferences(SYNC_POLICY, Context.MODE_PRIVATE);
        String locale = prefService.getString(KEY_TRIGGER_LANG_CODE, null);
        return locale;
    }

    public static void setTriggerPort(int port) {
        SharedPreferences prefService = PlmUploadService.getAppContext().getSharedPreferences(SYNC_POLICY, Context.MODE_PRIVATE);
        prefService.edit().putInt(KEY_TRIGGER_PORT, port).apply();
    }

    public static int getTriggerPort() {
        SharedPreferences prefService = PlmUploadService.getAppContext().getSharedPreferences(SYNC_POLICY, Context.MODE_PRIVATE);
        // Falls back to 443 when no port has been stored.
        int port = prefService.getInt(KEY_TRIGGER_PORT, 443);
        return port;
    }

    public static void setFirstUploadTime(Context ctx, long time) {
        SharedPreferences prefService = ctx.getSharedPreferences(SYNC_POLICY, Context.MODE_PRIVATE);
        // Stores time exactly as given, with no unit conversion, unlike setAllKeys and
        // setAllDelayKeys.
        prefService.edit().putLong(KEY_FIRST_UPLOAD_TIME, time).apply();
    }

    public static void setFirstUploadDelayTime(Context ctx, long delay_time) {
        SharedPreferences prefService = ctx.getSharedPreferences(SYNC_POLICY, Context.MODE_PRIVATE);
        prefService.edit().putLong(KEY_FIRST_UPLOAD_DELY_TIME, delay_time).apply();
    }

    public static long getFirstUploadTime(Context ctx) {
        SharedPreferences prefService = ctx.getSharedPreferences(SYNC_POLICY, Context.MODE_PRIVATE);
        // -1 marks a missing value here and in getFirstUploadDelayTime.
        long firstUploadTime = prefService.getLong(KEY_FIRST_UPLOAD_TIME, -1);
        return firstUploadTime;
    }

    public static long getFirstUploadDelayTime(Context ctx) {
        SharedPreferences prefService = ctx.getSharedPreferences(SYNC_POLICY, Context.MODE_PRIVATE);
        long delayTime = prefService.getLong(KEY_FIRST_UPLOAD_DELY_TIME, -1);
        return delayTime;
    }

    public static String getMyVoice(Context ctx) {
        SharedPreferences prefService = ctx.getSharedPreferences(SYNC_POLICY, Context.MODE_PRIVATE);
        // Empty string when unset; nothing in this class writes my_voice.
        String myvoice = prefService.getString(KEY_MYVOICE_ATTR, "");
        return myvoice;
    }

    public static void setDeviceId(String deviceId) {
        SharedPreferences prefService = PlmUploadService.getAppContext().getSharedPreferences(APP_DATA, Context.MODE_PRIVATE);
        // A null deviceId removes the key through SharedPreferences, so getDeviceId then returns
        // its null default; setAccent instead stores an empty string for null.
        prefService.edit().putString(KEY_DEVICE_ID, deviceId).apply();
    }

    public static void setStoreCode(String storeCode) {
        SharedPreferences prefService = PlmUploadService.getAppContext().getSharedPreferences(APP_DATA, Context.MODE_PRIVATE);
        prefService.edit().putString(KEY_STORE_CODE, storeCode).apply();
    }

    public static void setSvcId(String svcId) {
        SharedPreferences prefService = PlmUploadService.getAppContext().getSharedPreferences(APP_DATA, Context.MODE_PRIVATE);
        prefService.edit().putString(KEY_SVC_ID, svcId).apply();
    }

    public static void setRampcode(String rampcode) {
        SharedPreferences prefService = PlmUploadService.getAppContext().getSharedPreferences(APP_DATA, Context.MODE_PRIVATE);
        prefService.edit().putString(KEY_RAMPCODE, rampcode).apply();
    }

    public static void setAccent(String accent) {
        SharedPreferences prefService = PlmUploadService.getAppContext().getSharedPreferences(APP_DATA, Context.MODE_PRIVATE);
        if (accent == null) accent = "";
        prefService.edit().putString(KEY_ACCENT, accent).apply();
    }

    public static void setAuthAccessToken(String authAccessToken) {
        SharedPreferences prefService = PlmUploadService.getAppContext().getSharedPreferences(APP_DATA, Context.MODE_PRIVATE);
        prefService.edit().putString(KEY_AUTH_ACCESS_TOKEN, authAccessToken).apply();
    }

    public static void setAuthId(String authId) {
        SharedPreferences prefService = PlmUploadService.getAppContext().getSharedPreferences(APP_DATA, Context.MODE_PRIVATE);
        prefService.edit().putString(KEY_AUTH_ID, authId).apply();
    }

    public static void setAuthServerUrl(String authServerUrl) {
        SharedPreferences prefService = PlmUploadService.getAppContext().getSharedPreferences(APP_DATA, Context.MODE_PRIVATE);
        prefService.edit().putString(KEY_AUTH_SERVER_URL, authServerUrl).apply();
    }

    public static void setAccountUserId(String accountUserId) {
        SharedPreferences prefService = PlmUploadService.getAppContext().getSharedPreferences(APP_DATA, Context.MODE_PRIVATE);
        prefService.edit().putString(KEY_SVOICE_USER_ID, accountUserId).apply();
    }

    public static String getDeviceId() {
        SharedPreferences prefService = PlmUploadService.getAppContext().getSharedPreferences(APP_DATA, Context.MODE_PRIVATE);
        // Only the device id defaults to null; the other app_data getters default to an empty
        // string, except rampcode, which defaults to a fixed non-empty literal.
        String deviceId = prefService.getString(KEY_DEVICE_ID, null);
        return deviceId;
    }

    public static String getStoreCode() {
        SharedPreferences prefService = PlmUploadService.getAppContext().getSharedPreferences(APP_DATA, Context.MODE_PRIVATE);
        String storeCode = prefService.getString(KEY_STORE_CODE, "");
        return storeCode;
    }

    public static String getSvcId() {
        SharedPreferences prefService = PlmUploadService.getAppContext().getSharedPreferences(APP_DATA, Context.MODE_PRIVATE);
        String svcId = prefService.getString(KEY_SVC_ID, "");
        return svcId;
    }

    public static String getRampcode() {
        SharedPreferences prefService = PlmUploadService.getAppContext().getSharedPreferences(APP_DATA, Context.MODE_PRIVATE);
        String rampcode = prefService.getString(KEY_RAMPCODE, "dcog");
        return rampcode;
    }

    public static String getAuthId() {
        SharedPreferences prefService = PlmUploadService.getAppContext().getSharedPreferences(APP_DATA, Context.MODE_PRIVATE);
        String authId = prefService.getString(KEY_AUTH_ID, "");
        return authId;
    }

    public static String getAuthAccessToken() {
        SharedPreferences prefService = PlmUploadService.getAppContext().getSharedPreferences(APP_DATA, Context.MODE_PRIVATE);
        String authAccessToken = prefService.getString(KEY_AUTH_ACCESS_TOKEN, "");
        return authAccessToken;
    }

    public static String getAuthServerUrl() {
        SharedPreferences prefService = PlmUploadService.getAppContext().getSharedPreferences(APP_DATA, Context.MODE_PRIVATE);
        String authServerUrl = prefService.getString(KEY_AUTH_SERVER_URL, "");
        return authServerUrl;
    }

    public static String getAccountUserId() {
        SharedPreferences prefService = PlmUploadService.getAppContext().getSharedPreferences(APP_DATA, Context.MODE_PRIVATE);
        String svoiceUserId = prefService.getString(KEY_SVOICE_USER_ID, "");
        return svoiceUserId;
    }

    public static SharedPreferences getPlmUploadPreferences(Context ctx) {
        // Opens the same plm_upload file the singleton uses, with any Context; SyncDatabaseHelper
        // clears it on a schema change.
        SharedPreferences prefService = ctx.getSharedPreferences(PLM_UPLOAD, Context.MODE_PRIVATE);
        return prefService;
    }

    public static void setPlmTypeId(Context ctx, int plmtypeIndex, String plmTypeId) {
        SharedPreferences prefService = ctx.getSharedPreferences(PLM_TYPE_ID, Context.MODE_PRIVATE);
        // Key is the index in decimal, so index 3 is stored under key 3; writing the same index
        // again replaces the earlier id.
        prefService.edit().putString(Integer.toString(plmtypeIndex), plmTypeId).apply();
    }

    // values are given in seconds and stored in milliseconds
    public static void setAllKeys(long interval, long rest, long delay) {
        // Example: interval 60, rest 30, delay 5 store 60000, 30000 and 5000; the long
        // multiplication is unchecked, so values beyond about 9.2e15 seconds wrap around.
        SharedPreferences.Editor editor = PlmUploadService.getAppContext().getSharedPreferences(SYNC_POLICY, Context.MODE_PRIVATE).edit();
        editor.putLong(KEY_F_KEY, interval * 1000L);
        editor.putLong(KEY_G_KEY, rest * 1000L);
        editor.putLong(KEY_T_KEY, delay * 1000L);
        editor.apply();
    }

    // r_key is a random delay between 1 and randomRange seconds
    public static void setAllDelayKeys(long dKey, long eKey, int randomRange, long hKey) {
        // Math.random() is in [0,1), so with randomRange 10 the sum spans [1,11) and the int cast
        // truncates it, e.g. 0.37 gives 4.7, then 4, stored as 4000 ms; randomRange 0 always
        // yields 1.
        int randomTime = (int) (Math.random() * randomRange + 1.0);
        SharedPreferences.Editor editor = PlmUploadService.getAppContext().getSharedPreferences(SYNC_POLICY, Context.MODE_PRIVATE).edit();
        // d, e and h are converted from seconds to milliseconds like setAllKeys, and all four keys
        // land in one apply.
        editor.putLong(KEY_D_KEY, dKey * 1000L);
        editor.putLong(KEY_E_KEY, eKey * 1000L);
        editor.putLong(KEY_H_KEY, hKey * 1000L);
        editor.putLong(KEY_R_KEY, randomTime * 1000L);
        editor.apply();
    }

    /**
     * Empties the whole plm_type_id file, dropping the ids for every index.
     */
    public static void clearPlmTypeIds(Context ctx) {
        SharedPreferences prefService = ctx.getSharedPreferences(PLM_TYPE_ID, Context.MODE_PRIVATE);
        prefService.edit().clear().apply();
    }
}
