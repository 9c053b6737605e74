/*
 * Gathers static helpers for the PLM upload service. They format timestamps and build a readable
 * per-domain sync status report from shared preferences. Syncs start either by enqueueing work on
 * PlmUploadService or by asking PLMSyncWatchDog to sync each domain type. Other helpers read a
 * settings value and an endpoint from content providers and derive a hashed device identifier.
 * Helpers without a Context parameter reach the app through PlmUploadService.getAppContext(), so
 * they return null or do nothing until that context exists, and canPerformSync depends on upload
 * time and delay values stored through PLMSharedPreference.
 */
package com.velrinor.upload.util;

import android.content.Context;

import com.samsung.android.bixby.agent.R;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import com.samsung.android.feature.SemFloatingFeature;
import com.samsung.svoice.sync.PlmUploadService;
import com.velrinor.upload.DomainInfo;
import com.velrinor.upload.DomainsConfig;
import com.velrinor.upload.PLMSyncWatchDog;
import com.velrinor.upload.database.PLMSharedPreference;
import com.velrinor.upload.database.UploadDataConstants;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Static utilities for PLM.
 */
public class PLMUtils {

    private static final String TAG = "PLMUtils";

    public static final int GOOGLE_MUSIC_PLAYER = 1;
    public static final int SAMSUNG_MUSIC_PLAYER = 0;
    private static final String MY_VOICE_ENROLL_REQUEST_LANGUAGE = "language";
    private static final String MY_VOICE_ENROLL_REQUEST = "com.sec.action.MYVOICE_ENROLL_REQUEST";
    private static final String FIELD_NAME = "field_name";
    private static final String VALUE = "value";
    /**
     * Maps package names to custom ids; it stays null until makeAppPackageNameMap runs with a
     * non-null context, and each such call replaces it with a new map.
     */
    public static HashMap<String, String> appPackageNameMap;
    public static final String PLAY_MUSIC_PLAYLIST = "content://com.google.android.music.MusicContent/playlists";
    public static final String PLAY_MUSIC_PLAYLIST_MEMBERS = "members";
    public static final Uri PLAY_MUSIC_PLAYLIST_URI = Uri.parse(PLAY_MUSIC_PLAYLIST);

    /**
     * Lowercase hex digit table indexed by a 4-bit value in encodeHex.
     */
    private static char[] digits = {
            '0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
            'a', 'b', 'c', 'd', 'e', 'f'
    };
    private static final String BIXBY_ENDPOINT_PROVIDER = "com.samsung.android.bixby.agent.common.provision";
    private static final String BIXBY_ENDPOINT_URL = "content://" + BIXBY_ENDPOINT_PROVIDER + "/endpoint";

    private static final String PROVIDER_NAME = "com.samsung.voiceserviceplatform.database.SettingsValueDB";
    private static final String URL = "content://" + PROVIDER_NAME + "/SettingsvalueTb";
    private static final Uri SETTINGS_CONTENT_URI = Uri.parse(URL);

    private static String timeStampGMT = null;

    public static final int US_SERVER_PORT = 443;
    public static final String US_SERVER_HOST_IP = "upload-host.example";
    public static final int BIXBY_SERVER_PORT = 443;
    public static final String BIXBY_SERVER_HOST_IP = "assistant-host.example";

    private static HashMap<String, Integer> hashMapAgents = new HashMap<>();
    /**
     * toString returns the description, and getBixbyEndPoint passes that string as the provider
     * query's selection, so PROVISIONING queries with "Provisioning".
     */
    public enum ENDPOINT {
        PROVISIONING("Provisioning");
        private String description;
        private ENDPOINT(String description) {
            this.description = description;
        }
        @Override
        public String toString() {
            return description;
        }
    }

    /**
     * Pairs a device label with its numeric code; the same labels and codes appear in
     * getDeviceType.
     */
    public enum DEVICE_TYPE {
        DEVICE_PHONE("phone", 1),
        DEVICE_GEAR("gear", 2),
        DEVICE_CAR("car", 3),
        DEVICE_IOT("IOT", 4)
        ;

        private final String name;
        private final int value;

        private DEVICE_TYPE(String name, int type) {
            this.name = name;
            this.value = type;
        }

        public int getValue() { return value; }

        @Override
        public String toString() {
            return name;
        }

        /**
         * Codes 1 to 4 map to their constants and any other number falls back to DEVICE_PHONE;
         * index is unboxed, so a null Integer throws NullPointerException at the first comparison.
         */
        public static DEVICE_TYPE get(Integer index) {
            if (index == 1) {
                return DEVICE_PHONE;
            } else if (index == 2) {
                return DEVICE_GEAR;
            } else if (index == 3) {
                return DEVICE_CAR;
            } else if (index == 4) {
                return DEVICE_IOT;
            } else {
                return DEVICE_PHONE;
            }
        }
    }

    public enum LOG_TYPE {
        SYNC_START,
        SYNC_DATA,
        SYNC_DONE
    }

    /**
     * Returns true for every action, so makePLMSyncTableString considers every non-null domain.
     */
    public static boolean isValid(int action) {
        return true;
    }

    /**
     * Formats epoch milliseconds as "yyyy-MM-dd HH:mm:ss" in GMT with the US locale, e.g. 0 gives
     * "1970-01-01 00:00:00"; a new formatter per call means threads never share a
     * SimpleDateFormat, which is not thread-safe.
     */
    public static String getTimeStampGMT(long time) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        return simpleDateFormat.format(new Date(time));
    }

    /**
     * Writes a block for one domain key only when the "<key>_data_type" preference exists (is not
     * -1). Sync type 1 reads as DELTA and anything else, including a missing value, as FULL.
     * Status 1 is SYNCED, 0 is NOT_SYNCED, and any other value, including a missing -1, is
     * EXCEPTION.
     */
    private static void appendStatus(SharedPreferences prefs, StringBuilder builder, String key) {
        if (prefs.getInt(key + "_data_type", -1) != -1) {
            builder.append("Content Type : ").append(key).append("\n");
            String syncType;
            if (prefs.getInt(key + "_sync_type", -1) == 1) {
                syncType = "DELTA";
            } else {
                syncType = "FULL";
            }
            builder.append("Sync Type : ").append(syncType).append("\n");
            String syncStatus;
            int temp = prefs.getInt(key + "_sync_status", -1);
            if (temp == 1) {
                syncStatus = "SYNCED";
            } else if (temp == 0) {
                syncStatus = "NOT_SYNCED";
            } else {
                syncStatus = "EXCEPTION";
            }
            builder.append("Sync Status : ").append(syncStatus).append("\n");
            builder.append("Last Synced : ").append(prefs.getString(key + "_sync_date", "No Date")).append("\n");
            builder.append("\n");
        }
    }

    /**
     * Builds the report as a header with the app version and stored PLM ID, followed by one block
     * per DomainsConfig domain that has stored data; a null context yields a fixed message
     * instead.
     */
    public static String makePLMSyncTableString(Context context) {
        if (context == null) {
            return "Service has not started";
        }
        StringBuilder status = new StringBuilder();
        SharedPreferences prefs = PLMSharedPreference.getSharedPreferences(context);
        status.append("PLM Service apk version : ")
                .append(versionNumber(context)).append("\n\n");
        status.append("PLM ID :" + " " + prefs.getString("plm_id", "Not Available") + "\n\n");

        DomainsConfig domains = DomainsConfig.getInstance();
        //go through the list of types and get the data for all the types available so far
        for (DomainInfo type : domains.getDomainsInfo()) {
            if (type != null) {
                if (isValid(type.getAction())) {
                    appendStatus(prefs, status, type.getKey());
                }
            }
        }

        if (status.toString().isEmpty()) {
            status.append("Sync has not commenced yet");
        }
        return status.toString();
    }

    /**
     * Returns the package's versionName, or an empty string when the package lookup throws
     * NameNotFoundException.
     */
    private static String versionNumber(Context context) {
        String version = "";
        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            version = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }

    /**
     * Starts a sync asynchronously by enqueueing an intent for PlmUploadService that carries the
     * TRIGGER_SYNC extra; a null context does nothing.
     */
    public static void triggerSyncViaIntent(Context context) {

        if (context != null) {
            Intent startServiceIntent = new Intent(context, PlmUploadService.class);
            // Marks the work so that the service triggers a sync
            startServiceIntent.putExtra("com.velrinor.upload.TRIGGER_SYNC", true);
            PlmLog.info(TAG, "triggerSyncViaIntent ->enqueueWork");
            PlmUploadService.enqueuePlmWork(context, startServiceIntent);
        }
    }
    /**
     * Asks PLMSyncWatchDog to sync each type id, even one for which DomainsConfig has no
     * DomainInfo. Known keys are collected only for the debug log, each prefixed with a comma, so
     * types with keys a and b log ",a,b".
     */
    public static void triggerPLMSync(ArrayList<Integer> syncTypes) {
        if (syncTypes == null) {
            return;
        }
        StringBuilder syncTypeString = new StringBuilder();
        for (Integer type : syncTypes) {
            DomainInfo domainInfo = DomainsConfig.getDomain(type);
            if (domainInfo != null) {
                syncTypeString.append(",");
                syncTypeString.append(domainInfo.getKey());
            }
            PLMSyncWatchDog.performSyncOfType(type);
            PlmLog.debug(TAG, " The out of sync types is : " + type);
        }
        PlmLog.debug(TAG, " The out of sync types are : " + syncTypeString.toString());
    }

    /**
     * Broadcasts the enroll action with the language from the settings provider as an extra. The
     * language is queried twice, once for the extra and once for the log, and it is null when the
     * lookup fails; nothing is sent while the app context is null.
     */
    public static void sendEnrollRequest() {
        Context ctx = PlmUploadService.getAppContext();
        if (ctx == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setAction(MY_VOICE_ENROLL_REQUEST);
        intent.putExtra(MY_VOICE_ENROLL_REQUEST_LANGUAGE, getCurrentLocale());
        PlmLog.debug(TAG, MY_VOICE_ENROLL_REQUEST_LANGUAGE + ": " + getCurrentLocale());
        ctx.sendBroadcast(intent);
    }

    /**
     * Reads the value column of the first row whose field_name matches field in a LIKE clause
     * built by concatenation. Any exception, including one from a null app context, is logged and
     * null is returned, and the finally block closes any cursor that was opened.
     */
    private static String getSettingsQueryData(String field) {
        Cursor cr = null;
        try {
            cr = PlmUploadService.getAppContext().getContentResolver().query(SETTINGS_CONTENT_URI, new String[] { VALUE }, FIELD_NAME + " LIKE '" + field + "'", null, null);
            if (cr != null && cr.moveToFirst()) {
                return cr.getString(0);
            }
        } catch (Exception e) {
            PlmLog.debug(TAG, e.getMessage());
        } finally {
            if (cr != null) {
                cr.close();
            }
        }
        return null;
    }

    public static String getCurrentLocale() {
        String language = getSettingsQueryData(MY_VOICE_ENROLL_REQUEST_LANGUAGE);
        return language;
    }

    /**
     * Compares the tag case-insensitively against a fixed list of fifteen language tags, e.g.
     * "EN-us" returns true; a null lang throws NullPointerException.
     */
    public static boolean isEmbeddedSupportedLang(String lang) {
        if (lang.equalsIgnoreCase("zh-CN") ||
                lang.equalsIgnoreCase("ko-KR") || lang.equalsIgnoreCase("en-US") ||
                lang.equalsIgnoreCase("en-GB") || lang.equalsIgnoreCase("ja-JP") ||
                lang.equalsIgnoreCase("fr-FR") || lang.equalsIgnoreCase("es-US") ||
                lang.equalsIgnoreCase("zh-HK") || lang.equalsIgnoreCase("zh-SG") ||
                lang.equalsIgnoreCase("zh-TW") || lang.equalsIgnoreCase("pt-BR") ||
                lang.equalsIgnoreCase("de-DE") || lang.equalsIgnoreCase("it-IT") ||
                lang.equalsIgnoreCase("ru-RU") || lang.equalsIgnoreCase("es-ES")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * MAX_LENGTH is the padded width passed to Base62 in encodedId; PREFIX_LENGTH is how many
     * leading characters decodedId strips.
     */
    private static final int MAX_LENGTH = 12;
    private static final int PREFIX_LENGTH = 4;

    /**
     * Strings of four characters or fewer come back unchanged, and null throws. Longer strings
     * lose their first four characters and the rest goes to Base62.decode, e.g. "abc_XYZ" decodes
     * "XYZ".
     */
    public static String decodedId(String encodedId) {
        if (encodedId.length() <= PREFIX_LENGTH) {
            return encodedId;
        }
        String shard = encodedId.substring(PREFIX_LENGTH);
        String guid = Base62.decode(shard).toString();
        return guid;
    }

    /**
     * Passes width 12 and the prefix shard + "_"; with a three-character shard such as "abc", that
     * prefix "abc_" is four characters long, the same as PREFIX_LENGTH in decodedId.
     */
    public static String encodedId(long id, String shard) {
        return Base62.encodeWithPadding(id, MAX_LENGTH, shard + "_");
    }

    /**
     * Allows a sync only when the remaining delay is zero or negative, e.g. a remaining 5000 ms
     * returns false; domainKey and timeStamp appear only in the log.
     */
    public static boolean canPerformSync(Context context, String domainKey, String timeStamp) {
        long waitTime = getRemainingDelayTime(context);
        boolean isCallAllowed = waitTime > 0 ? false : true;
        if (waitTime > 0) {
            PlmLog.debug(TAG, "Remaining amount of time for force sync = " + waitTime + " ms");
        }
        PlmLog.debug(TAG, "Can perform sync for " + domainKey + " at " + timeStamp + " ? " + isCallAllowed);
        return isCallAllowed;
    }

    /**
     * Computes delay minus time elapsed since the last successful upload. If no delay or no
     * success time is stored (-1), it returns -1, which lets canPerformSync allow the sync. With a
     * delay of 60000 ms and a success 20000 ms ago it returns 40000 and sync is refused; after
     * 70000 ms it returns -10000 and sync is allowed.
     */
    private static long getRemainingDelayTime(Context context) {
        long lastForceSyncTime = PLMSharedPreference.getUploadSucessTime(context);
        PlmLog.debug(TAG, "lastForceSyncTime = " + lastForceSyncTime);
        long lastForceSyncDelayTime = PLMSharedPreference.getUploadDelayTime(context);
        PlmLog.debug(TAG, "lastForceSyncDelayTime = " + lastForceSyncDelayTime);

        long remainingDelayTime = -1;
        if(lastForceSyncDelayTime != -1) {
            if (lastForceSyncTime != -1) {
                remainingDelayTime = lastForceSyncDelayTime - (System.currentTimeMillis() - lastForceSyncTime);
                PlmLog.debug(TAG, "Remaining amount of time for force sync = " + remainingDelayTime + " ms");
            } else {
                PlmLog.debug(TAG, "The first upload has failed. Hence retrying");
            }
        } else {
            PlmLog.debug(TAG, "No sync delay is capture so far. Hence, sync it right way");
        }
        return remainingDelayTime;
    }

    /**
     * Codes 1 to 4 map to their labels; any other code, e.g. 0, yields the initial "phone".
     */
    public static String getDeviceType(int type) {
        String deviceType = "phone";
        switch (type) {
            case 1: deviceType = "phone"; break;
            case 2: deviceType = "gear"; break;
            case 3: deviceType = "car"; break;
            case 4: deviceType = "IOT"; break;
        }
        return deviceType;
    }

    /**
     * Reads a boolean platform feature flag through SemFloatingFeature, defaulting to false when
     * the flag is absent.
     */
    public static boolean isBixBy() {
        return SemFloatingFeature.getInstance().getBoolean("SEC_FLOATING_FEATURE_COMMON_SUPPORT_BIXBY", false);
    }
    /**
     * Queries the endpoint provider with the endpoint's description as selection and reads the
     * "endpoint" column; when several rows come back, the last row's value is returned. Returns
     * null when the context is missing, the cursor is null or empty, or reading fails.
     */
    public static String getBixbyEndPoint(ENDPOINT endpoint) {
        Context ctx = PlmUploadService.getAppContext();
        if (ctx == null) {
            PlmLog.error(TAG, "Cannot get valid service context");
            return null;
        }
        String target = null;
        String retValue = null;
        switch (endpoint) {
            case PROVISIONING:
                target = endpoint + "";
                break;
        }

        // The switch has a case for each current enum constant, so target stays null only for a
        // constant without a case.
        if (target == null) {
            PlmLog.error(TAG, "Cannot specify target " + endpoint);
            return null;
        }

        Cursor c = null;
        Uri uriBixBy = Uri.parse(BIXBY_ENDPOINT_URL);
        // The query runs outside the try, so an exception thrown by the provider query propagates
        // to the caller.
        c = ctx.getContentResolver().query(uriBixBy, null, target, null, null, null);

        if (c != null) {
            try {
                while (c.moveToNext()) {
                    String columnName = "endpoint";
                    int indexID = c.getColumnIndex(columnName);
                    retValue = c.getString(indexID);
                }
            } catch (Exception e) {
                PlmLog.error(TAG, "failed to get endpoint " + e.getMessage());
            } finally {
                c.close();
            }
        }
        return retValue;
    }

    /**
     * Converts each byte to two lowercase hex chars, high nibble first, so the output is twice the
     * input length. Masking with 0xF0 and 0x0F keeps a negative byte from sign-extending, e.g. -1
     * (0xFF) gives "ff".
     */
    private static char[] encodeHex(byte[] data) {
        int l = data.length;
        char[] out = new char[l << 1];
        int j = 0;
        for (int i = 0; i < l; i++) {
            out[j++] = digits[(0xF0 & data[i]) >>> 4];
            out[j++] = digits[0x0F & data[i]];
        }
        return out;
    }

    /**
     * Builds a seed from ANDROID_ID, or from Build.SERIAL when that is null or empty. The id is
     * split in half with Build.MODEL.hashCode() inserted between the halves, and the method
     * returns the seed's SHA-256 as 64 lowercase hex chars. For example, id "abcd" with model hash
     * 42 gives seed "ab42cd". If hashing throws, the unhashed seed is returned.
     */
    public static String generateUniqueDID(Context context) {
        StringBuilder uniquedID = new StringBuilder();
        int endCount;
        String deviceID = null;
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);

        if (androidId != null && !androidId.isEmpty())
            deviceID = androidId;
        else
            deviceID = Build.SERIAL;

        if (deviceID != null && !deviceID.isEmpty()) {
            // Integer division rounds down, so an odd length such as 5 puts two characters before
            // the model hash and three after.
            endCount = deviceID.length() / 2;
            uniquedID.append(deviceID.substring(0, endCount));
            uniquedID.append(Build.MODEL.hashCode());
            uniquedID.append(deviceID.substring(endCount, deviceID.length()));
        } else {
            PlmLog.debug(TAG, "PLM :: This device id has no android id or serial");
            // With no id the seed is the current time, so each call produces a different
            // identifier.
            uniquedID.append(System.currentTimeMillis());
        }

        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(uniquedID.toString().getBytes("UTF-8"));
            uniquedID = new StringBuilder(new String(encodeHex(hash)));
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return uniquedID.toString();
    }

    /**
     * Wraps each item in single quotes and separates them with commas, e.g. a, b, c with size 3
     * give " 'a' , 'b' ,'c'". Only the item at index size - 1 lacks the leading space and trailing
     * comma, so when size differs from the item count the output ends with a comma.
     */
    public static String getEscapedString(Iterable<String> items, int size) {
        StringBuilder stringBuilder = new StringBuilder();
        int i = 0;
        for (String item : items) {
            if (i != size - 1) {
                stringBuilder.append(" '");
                stringBuilder.append(item);
                stringBuilder.append("' ,");
            }

            else {
                stringBuilder.append("'");
                stringBuilder.append(item);
                stringBuilder.append("'");
            }
            i++;
        }
        return stringBuilder.toString();
    }

    /**
     * Checks whether the file at UploadDataConstants.SYNC_FILE_NAME exists and logs the result.
     */
    public static boolean isSyncFileExists() {
        File file = new File(UploadDataConstants.SYNC_FILE_NAME);
        boolean isFileExists = file.exists();
        PlmLog.debug(TAG, "isSyncFileExists : " + isFileExists);
        return isFileExists;
    }

    /**
     * Pairs the two resource arrays by index. The package array's length drives the loop, so a
     * shorter custom id array throws ArrayIndexOutOfBoundsException, and a duplicate package name
     * keeps the last id. A null context leaves the previous map untouched.
     */
    public static void makeAppPackageNameMap(Context context) {
        if(context != null) {
            appPackageNameMap = new HashMap<String,String>();
            String[] tmpPackageName = context.getResources().getStringArray(R.array.appPackageNameArr);
            String[] tmpCustomName = context.getResources().getStringArray(R.array.appCustomIdArr);
            for(int i=0; i < tmpPackageName.length; i++) {
                appPackageNameMap.put(tmpPackageName[i], tmpCustomName[i]);
            }
        }
    }
}
