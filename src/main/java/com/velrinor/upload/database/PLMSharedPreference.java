/*
 * Persists upload settings in Android SharedPreferences, spread over several private files:
 * "plm_upload" for integrity data through a lazily built singleton, "sync_policy" for sync timing,
 * terms acceptance, wake-up word, hybrid mode and trigger endpoint values, "app_data" for device
 * and account identifiers, "plm_type_id" for ids keyed by type number, and the default preferences
 * for the sync trigger cause. Instance methods go through the singleton's cached SharedPreferences
 * and fall back to defaults when it is null. Static methods open the file on each call, either
 * from a passed Context or from PlmUploadService.getAppContext(). Writes use apply(), so a value
 * is visible to later reads in the same process at once while the disk write finishes in the
 * background. A missing key returns the getter's own default, so callers must treat those defaults
 * as "not set".
 */
package com.velrinor.upload.database;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.samsung.svoice.sync.PlmUploadService;
import com.velrinor.upload.cloud.pdss.integrity.IntegrityConstants;
import com.velrinor.upload.util.PlmLog;

public class PLMSharedPreference {
    private static final String TAG = "PLMSharedPreference";
    /**
     * File behind the singleton and getSharedPreferences(Context); clearSharedPrefs() empties only
     * this file.
     */
    private static final String PREF_NAME = "plm_upload";
    /**
     * Holds device, account, service, ramp code, accent and store code strings; no method in this
     * class clears it.
     */
    private static final String FILE_APP_DATA = "app_data";
    /**
     * Prefix for every key the instance methods write, such as "MD5_delay", "MD5_<domain>" and
     * "MD5_<domain>_Len", all kept in the "plm_upload" file.
     */
    private static final String MD5_PREFIX = "MD5_";
    public static final String SYNC_TYPE = "_sync_type";
    public static final String SYNC_DATA_TYPE = "_data_type";
    public static final String SYNC_STATUS = "_sync_status";
    public static final String SYNC_DATE = "_sync_date";
    public static final String FIRST_UPLOAD_DELAY_TIME = "first_upload_delay_time";
    public static final String FIRST_UPLOAD_SUCCESS_TIME = "first_upload_time";
    public static final String FIRST_UPLOAD_SUCCESS = "first_upload";
    public static final String PDS_CLOSE_SUCCESS = "pds_close_success";
    private static final String KEY_STORE_CODE = "store_code";

    private static final String DEVICE_ID = "device_id";
    private static final String TOS_ACCEPTED = "tos_accepted";
    private static final String GPS_TOS_ACCEPTED = "gps_tos_accepted";
    private static final String TOS_VERSION = "tos_version";
    private static final String ACCOUNT_AUTH_SERVER_URL = "auth_server_url";
    private static final String ACCOUNT_AUTH_ACCESS_TOKEN = "auth_access_token";
    private static final String ACCOUNT_AUTH_ID = "auth_id";
    private static final String ACCOUNT_USER_ID = "account_user_id";
    private static final String SVC_ID = "svc_id";
    private static final String RAMPCODE = "rampcode";
    private static final String ACCENT = "accent";
    private static final String D_KEY = "d_key";
    private static final String E_KEY = "e_key";
    private static final String F_KEY = "f_key";
    private static final String G_KEY = "g_key";
    private static final String H_KEY = "h_key";
    private static final String T_KEY = "t_key";
    private static final String R_KEY = "r_key";
    private static final String SYNC_POLICY = "sync_policy";
    private static final String THIRD_PARTY_PROVISION = "third_party_provision";
    private static final String LATEST_ACTIVE_TIME = "latest_active_time";
    private static final String HYBRID_MODE = "hybrid_mode";
    private static final String HYBRID_TIMESTAMP = "hybrid_timestamp";
    /**
     * The stored key string differs from the constant's name and from TOS_ACCEPTED's
     * "tos_accepted", so the time and the flag never overwrite each other.
     */
    private static final String LAST_TOS_QUERY_TIME = "tos_accepted_time";

    private static PLMSharedPreference mInstance = null;
    /**
     * Points at the "plm_upload" file, the same one getSharedPreferences(Context) opens, so values
     * written through either are seen by the other.
     */
    private SharedPreferences mSharedPref = null;

    public static final String PLM_ID = "plm_id";
    public static final String PLM_TYPE_ID = "plm_type_id";

    /**
     * mSharedPref stays null when PlmUploadService.getAppContext() is null here. Because getInstance() builds
     * the object only once, it then stays null for the life of the process, and the MD5 methods
     * only log and return their defaults.
     */
    private PLMSharedPreference() {
        if (PlmUploadService.getAppContext() != null) {
            mSharedPref = PlmUploadService.getAppContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        }
    }

    /**
     * Removes every key in "plm_upload" only, covering the MD5 delay, compare results and domain
     * lengths; the "sync_policy", "app_data" and "plm_type_id" files keep their values.
     */
    public void clearSharedPrefs() {
        PlmLog.info(TAG, " clearSharedPrefs ");
        mSharedPref.edit().clear().apply();

    }

    /**
     * @param delay in minutes
     */
    public void updateMd5Delay(long delay) {
        // Stores an absolute deadline, not the minute count: delay 10 gives the current time plus
        // 600,000 ms, and a negative delay yields a time already past.
        long delayInTimeMil = System.currentTimeMillis() + (delay * (60 * 1000));
        if (null != mSharedPref) {
            mSharedPref.edit().putLong(MD5_PREFIX + "delay", delayInTimeMil).apply();
        } else {
            PlmLog.error(TAG, "Failed to update MD5 [" + "delay" + "] result as shared pref was NULL");
        }
    }

    public long getMd5Delay() {
        long delay = 0L;
        if (null != mSharedPref) {
            // Returns 0 when no deadline was ever stored, which is earlier than any current time.
            delay = mSharedPref.getLong(MD5_PREFIX + "delay", 0);
        } else {
            PlmLog.error(TAG, "Failed to get MD5 [" + "dealy" + "] result as shared pref was NULL");
        }
        return delay;
    }

    public void updateDomainLength(IntegrityConstants.DOMAIN domain, int rowCount) {
        if (null != mSharedPref) {
            // Kept under "MD5_" + the enum constant's name + "_Len", separate from the
            // compare-result key for the same domain.
            mSharedPref.edit().putInt(MD5_PREFIX + domain.name() + "_Len", rowCount).apply();
        } else {
            PlmLog.error(TAG, "Failed to update length of [" + domain.name() + "], as shared pref was NULL");
        }
    }

    public int getDomainLength(IntegrityConstants.DOMAIN domain) {
        int dbTblLength = 0;
        if (null != mSharedPref) {
            // A missing count reads as 0, the same as a stored count of zero.
            dbTblLength = mSharedPref.getInt(MD5_PREFIX + domain.name() + "_Len", 0);
        } else {
            PlmLog.error(TAG, "Failed to get length [" + domain.name() + "], as shared pref was NULL");
        }
        return dbTblLength;
    }

    public void updateMd5CompareResult(IntegrityConstants.DOMAIN domain, boolean result) {
        if (null != mSharedPref) {
            mSharedPref.edit().putBoolean(MD5_PREFIX + domain.name(), result).apply();
        } else {
            PlmLog.error(TAG, "Failed to update MD5 [" + domain.name() + "] result as shared pref was NULL");
        }
    }

    public boolean getMd5CompareResult(IntegrityConstants.DOMAIN domain) {
        // Defaults to true both when the key is absent and when the preferences are unavailable,
        // so a domain never compared reads the same as one whose stored result was true.
        boolean result = true;
        if (null != mSharedPref) {
            result = mSharedPref.getBoolean(MD5_PREFIX + domain.name(), true);
        } else {
            PlmLog.error(TAG, "Failed to get MD5 [" + domain.name() + "] result as shared pref was NULL");
        }
        return result;
    }

    /**
     * Exposes the cached object, which may be null under the conditions the constructor describes;
     * anything written through it lands in the same file as the MD5 values.
     */
    public SharedPreferences getSharedPreference() {
        return this.mSharedPref;
    }

    /**
     * Not synchronized. The first call fixes the instance, whatever PlmUploadService.getAppContext() was at that
     * moment.
     */
    public static PLMSharedPreference getInstance() {
        if (null == mInstance) {
            mInstance = new PLMSharedPreference();
        }
        return mInstance;

    }

    /**
     * Opens "plm_upload" directly from the given context, bypassing the singleton, so it works
     * even when the singleton was built without a context.
     */
    public static SharedPreferences getSharedPreferences(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Arguments are in seconds and are stored in milliseconds, so tKey 30 is stored as 30,000.
     * Every static method without a Context dereferences PlmUploadService.getAppContext() and throws
     * NullPointerException if it is null.
     */
    public static void setBackOffSyncPolicyValues(long fKey, long gKey, long tKey) {

        // All three values go into one editor and one apply(), so readers see them change
        // together; getFData, getGData and getTData return them in milliseconds.
        SharedPreferences.Editor editor = PlmUploadService.getAppContext().getSharedPreferences(SYNC_POLICY, Context.MODE_PRIVATE).edit();
        editor.putLong(F_KEY, fKey * 1000L);
        editor.putLong(G_KEY, gKey * 1000L);
        editor.putLong(T_KEY, tKey * 1000L);
        editor.apply();
    }

    public static void setSyncPolicyValues(long dKey, long eKey, int randomMin, long hKey) {

        // Picks a whole number from 1 to randomMin: with randomMin 5, Math.random() in [0,1) times
        // 5 plus 1 lies in [1,6), and the cast truncates it to 1 through 5, stored as 1,000 to
        // 5,000 ms. With randomMin 0 the result is always 1.
        int random = (int) (Math.random() * randomMin + 1);
        SharedPreferences.Editor editor = PlmUploadService.getAppContext().getSharedPreferences(SYNC_POLICY, Context.MODE_PRIVATE).edit();
        // Each value is multiplied by 1000, turning seconds into milliseconds, and all four are
        // written in one apply().
        editor.putLong(D_KEY, dKey * 1000L);
        editor.putLong(E_KEY, eKey * 1000L);
        editor.putLong(H_KEY, hKey * 1000L);
        editor.putLong(R_KEY, random * 1000L);
        editor.apply();
    }

    /**
     * With no stored value this returns the current time, unlike the duration getters that default
     * to fixed lengths.
     */
    public static long getEData(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SYNC_POLICY, Context.MODE_PRIVATE);
        return sharedPreferences.getLong(E_KEY, System.currentTimeMillis());
    }

    public static void setDelayTime(Context context, long delayTime) {
        context.getSharedPreferences(SYNC_POLICY, Context.MODE_PRIVATE)
                .edit().putLong(FIRST_UPLOAD_DELAY_TIME, delayTime).apply();
    }

    public static long getUploadDelayTime(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SYNC_POLICY, Context.MODE_PRIVATE);
        // -1 means no delay time has been stored yet, so a stored 0 can still be told apart from
        // unset.
        return sharedPreferences.getLong(FIRST_UPLOAD_DELAY_TIME, -1L);
    }

    public static void setSuccessTime(Context context, long successTime) {
        context.getSharedPreferences(SYNC_POLICY, Context.MODE_PRIVATE)
                .edit().putLong(FIRST_UPLOAD_SUCCESS_TIME, successTime).apply();
    }

    public static long getUploadSucessTime(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SYNC_POLICY, Context.MODE_PRIVATE);
        // -1 means no success time has been stored yet.
        return sharedPreferences.getLong(FIRST_UPLOAD_SUCCESS_TIME, -1L);
    }

    public static long getDData(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SYNC_POLICY, Context.MODE_PRIVATE);
        // Like getEData and getHData, an absent value falls back to the current time in
        // milliseconds.
        return sharedPreferences.getLong(D_KEY, System.currentTimeMillis());
    }

    public static long getFData(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SYNC_POLICY, Context.MODE_PRIVATE);
        // Default is 6 * 60 * 60 * 1000 = 21,600,000 ms, six hours, used until
        // setBackOffSyncPolicyValues writes a value.
        return sharedPreferences.getLong(F_KEY, 6 * 60 * 60 * 1000L);
    }

    public static long getGData(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SYNC_POLICY, Context.MODE_PRIVATE);
        // Default is 2,000 ms, two seconds.
        return sharedPreferences.getLong(G_KEY, 2 * 1000L);
    }

    public static long getTData(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SYNC_POLICY, Context.MODE_PRIVATE);
        // Default is 30,000 ms, thirty seconds, the same value the setter's tKey example produces
        // for 30.
        return sharedPreferences.getLong(T_KEY, 30 * 1000L);
    }

    public static long getHData(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SYNC_POLICY, Context.MODE_PRIVATE);
        return sharedPreferences.getLong(H_KEY, System.currentTimeMillis());
    }

    public static long getRData(Context context) {
        // Reads through PlmUploadService.getAppContext() rather than the context argument, and
        // returns 0 until setSyncPolicyValues has stored a random value.
        SharedPreferences sharedPreferences = PlmUploadService.getAppContext().getSharedPreferences(SYNC_POLICY, Context.MODE_PRIVATE);
        return sharedPreferences.getLong(R_KEY, 0L);
    }

    public static void setThirdPartyProvision(boolean provision, Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences(SYNC_POLICY, Context.MODE_PRIVATE).edit();
        editor.putBoolean(THIRD_PARTY_PROVISION, provision);
        editor.apply();
    }

    public static boolean getThirdPartyProvision(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SYNC_POLICY, Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean(THIRD_PARTY_PROVISION, false);
    }

    public static void setLatestAppActiveTime(Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences(SYNC_POLICY, Context.MODE_PRIVATE).edit();
        // Stamps the current wall-clock time; getLatestAppActiveTime returns 0 before the first
        // call.
        editor.putLong(LATEST_ACTIVE_TIME, System.currentTimeMillis());
        editor.apply();
    }

    public static long getLatestAppActiveTime(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SYNC_POLICY, Context.MODE_PRIVATE);
        return sharedPreferences.getLong(LATEST_ACTIVE_TIME, 0L);
    }

    public static String getWakeUpSyncWord(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SYNC_POLICY, Context.MODE_PRIVATE);
        // The word, its status and its revision id live in "sync_policy" under literal keys rather
        // than class constants; an unset word reads as an empty string.
        return sharedPreferences.getString("my_voice", "");
    }

    public static void setWakeUpWUW(Context context, String thirdPartyWUW) {
        SharedPreferences.Editor editor = context.getSharedPreferences(SYNC_POLICY, Context.MODE_PRIVATE).edit();
        editor.putString("my_voice", thirdPartyWUW);
        editor.apply();
    }

    public static boolean getWakeUpSyncStatus(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SYNC_POLICY, Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean("my_voice_status", false);
    }

    public static void setWakeUpStatus(Context context, boolean status) {
        SharedPreferences.Editor editor = context.getSharedPreferences(SYNC_POLICY, Context.MODE_PRIVATE).edit();
        editor.putBoolean("my_voice_status", status);
        editor.apply();
    }

    public static String getWakeUpSyncRevID(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SYNC_POLICY, Context.MODE_PRIVATE);
        // Reads the same literal key that setWakeUpRevId writes, so the two strings must change
        // together.
        return sharedPreferences.getString("my_voie_revid", "");
    }

    public static void setWakeUpRevId(Context context, String revID) {
        SharedPreferences.Editor editor = context.getSharedPreferences(SYNC_POLICY, Context.MODE_PRIVATE).edit();
        editor.putString("my_voie_revid", revID);
        editor.apply();
    }

    public static void clearWakeUpWordPrefs(Context context) {
        // Writes empty and false values instead of removing keys, which the getters cannot tell
        // apart from never-set keys because their defaults are the same; the three separate
        // apply() calls mean the values are not written as one unit.
        setWakeUpRevId(context, "");
        setWakeUpStatus(context, false);
        setWakeUpWUW(context, "");
    }

    public static String getHybridMode(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SYNC_POLICY, Context.MODE_PRIVATE);
        // Returns "Parallel" until setHybridPolicy has stored a mode.
        return sharedPreferences.getString(HYBRID_MODE, "Parallel");
    }

    public static long getHybridEpocTime(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SYNC_POLICY, Context.MODE_PRIVATE);
        return sharedPreferences.getLong(HYBRID_TIMESTAMP, 0L);
    }

    /**
     * Set hybrid mode and its timestamp
     */
    public static void setHybridPolicy(String hybridMode, long timestamp) {
        // Mode and timestamp share one apply(), so they are updated together; getHybridEpocTime
        // reads 0 before this runs.
        SharedPreferences.Editor editor = PlmUploadService.getAppContext().getSharedPreferences(SYNC_POLICY, Context.MODE_PRIVATE).edit();
        editor.putString(HYBRID_MODE, hybridMode);
        editor.putLong(HYBRID_TIMESTAMP, timestamp);
        editor.apply();
    }

    /**
     * Set TOS version
     */
    public static void setTOSVersion(String gpsTOSVersion, Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences(SYNC_POLICY, Context.MODE_PRIVATE).edit();
        editor.putString(TOS_VERSION, gpsTOSVersion);
        editor.apply();

    }

    public static String getTOSVersion(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SYNC_POLICY, Context.MODE_PRIVATE);
        // "0.0" is returned when no version has been stored.
        return sharedPreferences.getString(TOS_VERSION, "0.0");
    }

    /**
     * Set TOS accepted
     */
    public static void setTOSAccepted(boolean accepted, Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences(SYNC_POLICY, Context.MODE_PRIVATE).edit();
        editor.putBoolean(TOS_ACCEPTED, accepted);
        editor.apply();
    }

    public static boolean getTOSAccepted(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SYNC_POLICY, Context.MODE_PRIVATE);
        // Stays false until setTOSAccepted(true, ...) runs, so terms count as not accepted by
        // default.
        return sharedPreferences.getBoolean(TOS_ACCEPTED, false);
    }

    public static void setLastTOSQueryTime(Long lastQueryTime, Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences(SYNC_POLICY, Context.MODE_PRIVATE).edit();
        editor.putLong(LAST_TOS_QUERY_TIME, lastQueryTime);
        editor.apply();
    }

    public static Long getLastTOSQueryTime(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SYNC_POLICY, Context.MODE_PRIVATE);
        // Returns 0 when no query time was stored; the long result is boxed into a Long.
        return sharedPreferences.getLong(LAST_TOS_QUERY_TIME, 0);
    }

    /**
     * Set GPS TOS accepted
     */
    public static void setGPSTOSAccepted(boolean accepted, Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences(SYNC_POLICY, Context.MODE_PRIVATE).edit();
        editor.putBoolean(GPS_TOS_ACCEPTED, accepted);
        editor.apply();
    }

    public static boolean getGPSTOSAccepted(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SYNC_POLICY, Context.MODE_PRIVATE);
        // This flag is separate from getTOSAccepted; setting one leaves the other unchanged.
        return sharedPreferences.getBoolean(GPS_TOS_ACCEPTED, false);
    }

    public static String getDeviceId() {
        // Unlike the other "app_data" getters, an unset device id comes back as null rather than
        // an empty string.
        return PlmUploadService.getAppContext()
                .getSharedPreferences(FILE_APP_DATA, Context.MODE_PRIVATE)
                .getString(DEVICE_ID, null);
    }

    /**
     * Set Device Id
     */
    public static void setDeviceId(String deviceId) {
        PlmUploadService.getAppContext()
                .getSharedPreferences(FILE_APP_DATA, Context.MODE_PRIVATE)
                .edit().putString(DEVICE_ID, deviceId).apply();
    }



    public static String getAccountAccessToken() {
        // Returns an empty string when no token has been stored.
        return PlmUploadService.getAppContext()
                .getSharedPreferences(FILE_APP_DATA, Context.MODE_PRIVATE)
                .getString(ACCOUNT_AUTH_ACCESS_TOKEN, "");
    }

    public static void setAccountAccessToken(String accountAccessToken) {
        PlmUploadService.getAppContext()
                .getSharedPreferences(FILE_APP_DATA, Context.MODE_PRIVATE)
                .edit().putString(ACCOUNT_AUTH_ACCESS_TOKEN, accountAccessToken).apply();
    }

    public static String getAccountAuthId() {
        return PlmUploadService.getAppContext()
                .getSharedPreferences(FILE_APP_DATA, Context.MODE_PRIVATE)
                .getString(ACCOUNT_AUTH_ID, "");
    }

    public static void setAccountAuthId(String accountAuthId) {
        PlmUploadService.getAppContext()
                .getSharedPreferences(FILE_APP_DATA, Context.MODE_PRIVATE)
                .edit().putString(ACCOUNT_AUTH_ID, accountAuthId).apply();
    }

    public static String getAccountUserId() {
        return PlmUploadService.getAppContext()
                .getSharedPreferences(FILE_APP_DATA, Context.MODE_PRIVATE)
                .getString(ACCOUNT_USER_ID, "");
    }

    public static void setAccountUserId(String accountUserID) {
        PlmUploadService.getAppContext()
                .getSharedPreferences(FILE_APP_DATA, Context.MODE_PRIVATE)
                .edit().putString(ACCOUNT_USER_ID, accountUserID).apply();
    }


    public static String getAccountAuthServerUrl() {
        return PlmUploadService.getAppContext()
                .getSharedPreferences(FILE_APP_DATA, Context.MODE_PRIVATE)
                .getString(ACCOUNT_AUTH_SERVER_URL, "");
    }

    /**
     * Set Server URL
     */
    public static void setAccountAuthServerUrl(String accountAuthServerUrl) {
        PlmUploadService.getAppContext()
                .getSharedPreferences(FILE_APP_DATA, Context.MODE_PRIVATE)
                .edit().putString(ACCOUNT_AUTH_SERVER_URL, accountAuthServerUrl).apply();
    }

    public static String getServiceId() {
        return PlmUploadService.getAppContext()
                .getSharedPreferences(FILE_APP_DATA, Context.MODE_PRIVATE)
                .getString(SVC_ID, "");
    }

    /**
     * Set Service Id
     */
    public static void setServiceId(String serviceId) {
        PlmUploadService.getAppContext()
                .getSharedPreferences(FILE_APP_DATA, Context.MODE_PRIVATE)
                .edit().putString(SVC_ID, serviceId).apply();
    }

    public static String getRampCode() {
        // Falls back to a fixed non-empty default string, not "", when no code has been stored.
        return PlmUploadService.getAppContext()
                .getSharedPreferences(FILE_APP_DATA, Context.MODE_PRIVATE)
                .getString(RAMPCODE, "dcog");
    }

    /**
     * Set RampCode
     */
    public static void setRampCode(String rampCode) {
        PlmUploadService.getAppContext()
                .getSharedPreferences(FILE_APP_DATA, Context.MODE_PRIVATE)
                .edit().putString(RAMPCODE, rampCode).apply();
    }


    public static String getPlmId(Context context, int typeId) {
        SharedPreferences sharedPreferences =
                context.getSharedPreferences(PLM_TYPE_ID, Context.MODE_PRIVATE);
        // The type id becomes the key text, so typeId 3 is stored under "3" in the "plm_type_id"
        // file; an id never set yields "".
        return sharedPreferences.getString(String.valueOf(typeId), "");
    }

    public static void setPlmId(Context context, int typeId, String plmId) {
        SharedPreferences sharedPreferences =
                context.getSharedPreferences(PLM_TYPE_ID, Context.MODE_PRIVATE);
        sharedPreferences.edit()
                .putString(String.valueOf(typeId), plmId)
                .apply();
    }

    public static void clearPlmIdPref(Context context) {
        SharedPreferences sharedPreferences =
                context.getSharedPreferences(PLM_TYPE_ID, Context.MODE_PRIVATE);
        // Empties the whole "plm_type_id" file, dropping the ids for every type at once.
        sharedPreferences.edit()
                .clear()
                .apply();
    }


    public static String getAccent() {
        return PlmUploadService.getAppContext()
                .getSharedPreferences(FILE_APP_DATA, Context.MODE_PRIVATE)
                .getString(ACCENT, "");
    }

    public static void setAccent(String accent) {
        // A null accent is stored as an empty string, so getAccent returns "" both for that case
        // and for an accent never set.
        PlmUploadService.getAppContext()
                .getSharedPreferences(FILE_APP_DATA, Context.MODE_PRIVATE)
                .edit()
                .putString(ACCENT, accent == null ? "" : accent)
                .apply();
    }

    public static String getStoreCode() {
        return PlmUploadService.getAppContext()
                .getSharedPreferences(FILE_APP_DATA, Context.MODE_PRIVATE)
                .getString(KEY_STORE_CODE, "");
    }

    public static void setStoreCode(String storeCode) {
        // Stores its argument as given, without the null-to-empty mapping setAccent applies.
        PlmUploadService.getAppContext()
                .getSharedPreferences(FILE_APP_DATA, Context.MODE_PRIVATE)
                .edit()
                .putString(KEY_STORE_CODE,storeCode )
                .apply();
    }

    public static String getSyncTriggerCauseValue() {
        // Uses the application's default preferences file, not any of the named files above, and
        // returns "NA" when no cause was stored.
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(PlmUploadService.getAppContext());
        return sharedPref.getString("sync_trigger_cause", "NA");
    }

    public static void setSyncTriggerCauseValue(String syncCauseValue) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(PlmUploadService.getAppContext());
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString("sync_trigger_cause", syncCauseValue);
        editor.apply();
    }


    public static void setIP(String ip) {

        // The trigger ip, port and locale are kept in "sync_policy" under literal keys.
        PlmUploadService.getAppContext()
                .getSharedPreferences(SYNC_POLICY, Context.MODE_PRIVATE)
                .edit()
                .putString("trigger_ip", ip)
                .apply();

    }

    public static String getIP() {
        // Returns null when no ip has been stored.
        return PlmUploadService.getAppContext()
                .getSharedPreferences(SYNC_POLICY, Context.MODE_PRIVATE)
                .getString("trigger_ip", null);
    }

    public static void setPort(int port) {
        PlmUploadService.getAppContext()
                .getSharedPreferences(SYNC_POLICY, Context.MODE_PRIVATE)
                .edit()
                .putInt("trigger_port", port)
                .apply();
    }

    public static int getPort() {
        // Falls back to port 443 when none has been stored.
        return PlmUploadService.getAppContext()
                .getSharedPreferences(SYNC_POLICY, Context.MODE_PRIVATE)
                .getInt("trigger_port", 443);
    }


    public static void setLocale(String locale) {
        PlmUploadService.getAppContext()
                .getSharedPreferences(SYNC_POLICY, Context.MODE_PRIVATE)
                .edit()
                .putString("trigger_locale", locale)
                .apply();
    }

    public static String getLocale() {
        // Returns null when no locale has been stored.
        return PlmUploadService.getAppContext()
                .getSharedPreferences(SYNC_POLICY, Context.MODE_PRIVATE)
                .getString("trigger_locale", null);
    }

}
