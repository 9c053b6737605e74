/*
 * Static helpers for the sync layer. They decide whether a forced sync may run, based on the
 * first-upload time and delay that PlmSharedPreference stores. They build fixed-length prefixed
 * IDs and a hashed device ID, read the provisioning endpoint and the settings language from
 * content providers, and start work through broadcasts and PlmUploadService. appCustomIds is null
 * until loadAppIds fills it. getEndpoint and sendEnrollRequest return early when PlmUploadService
 * has no app context; querySettingValue catches the resulting exception and returns null.
 */
package app.device;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import app.prefs2.PlmConstants;
import app.prefs2.PlmSharedPreference;
import app.sync.SyncDomain;
import app.sync.SyncDomainRegistry;
import app.sync.SyncWatchDog;

import com.samsung.android.bixby.res.AppResIds;
import com.samsung.svoice.sync.PlmUploadService;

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
 * This class contains methods that can be used across the PLM-VFW-Android layer
 */

public class SyncUtils {

    /**
     * Maps package name to custom id. Each loadAppIds call replaces the whole map, and for a
     * repeated package name the later entry wins.
     */
    public static HashMap<String, String> appCustomIds;

    private static final Uri SETTINGS_VALUE_URI =
            Uri.parse("content://com.samsung.voiceserviceplatform.database.SettingsValueDB/SettingsvalueTb");
    private static HashMap<String, Integer> syncTypeCounts = new HashMap<>();

    /**
     * Lowercase lookup table for toHexChars, indexed by a 4-bit value from 0 to 15.
     */
    private static char[] HEX_DIGITS = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
            'a', 'b', 'c', 'd', 'e', 'f'};

    /**
     *  Types to define the AndroidProvisioning endpoints
     */
    public enum ProvisioningTarget {
        /**
         * The label is sent as the selection argument of the endpoint query in getEndpoint.
         */
        PROVISIONING("Provisioning");

        private String label;

        private ProvisioningTarget(final String label) {
            this.label = label;
        }

        @Override
        public String toString() {
            return this.label;
        }
    }

    /**
     * Types to publish the device type
     */
    public static enum DeviceType2 {
        DEVICE_PHONE("phone", 1),
        DEVICE_GEAR("gear", 2),
        DEVICE_CAR("car", 3),
        DEVICE_IOT("IOT", 4);

        private final String name;
        private final int value;

        private DeviceType2(final String name, final int value) {
            this.name = name;
            this.value = value;
        }

        /**
         * Returns a deviceType2 corresponding to the given device type code
         *
         * @param deviceTypeCode device type code
         * @return The device type 2 for the code provided as an argument
         */
        public static DeviceType2 fromCode(final Integer deviceTypeCode) {
            // The Integer is unboxed, so a null code throws NullPointerException. Codes 1 to 4 map
            // to their constants, and every other code falls back to DEVICE_PHONE.
            if (deviceTypeCode == 1) {
                return DEVICE_PHONE;
            } else if (deviceTypeCode == 2) {
                return DEVICE_GEAR;
            } else if (deviceTypeCode == 3) {
                return DEVICE_CAR;
            } else if (deviceTypeCode == 4) {
                return DEVICE_IOT;
            } else {
                return DEVICE_PHONE;
            }
        }

        @Override
        public String toString() {
            return this.name;
        }
    }
    public static enum SyncPhase {
        SYNC_START,
        SYNC_DATA,
        SYNC_DONE
    }

    public static final Uri MUSIC_PLAYLISTS_URI = Uri.parse("content://com.google.android.music.MusicContent/playlists");


    /**
     * Splits each byte into its high and low nibble, so the output is twice as long as the input.
     * Masking before the unsigned shift keeps the index between 0 and 15 for negative bytes; for
     * example, 0xA7 gives 'a' then '7'.
     */
    private static char[] toHexChars(byte[] bytes) {
        char[] hexChars = new char[bytes.length << 1];
        int idx = 0;
        for (int i = 0; i < bytes.length; i++) {
            hexChars[idx++] = HEX_DIGITS[(bytes[i] & 0xf0) >>> 4];
            hexChars[idx++] = HEX_DIGITS[bytes[i] & 0x0f];
        }

        return hexChars;
    }

    /**
     * True if no forced-sync delay remains
     *
     * @param threadName   first name shown in the log
     * @param methodName   second name shown in the log
     * @return True if the sync operation is permitted to be performed, false otherwise
     */
    public static boolean canPerformSync(final Context context,
                                         final String threadName,
                                         final String methodName) {
        // Only a positive remaining delay blocks the sync. Zero, a negative value, or the -1 that
        // getRemainingSyncDelay returns when nothing is recorded all allow it.
        long retv = getRemainingSyncDelay(context);
        boolean canSync = true;
        if (retv > 0) {
            canSync = false;
            SyncLogger.debug("PLMUtils", "Remaining amount of time for force sync = " + retv + " ms");
        }
        SyncLogger.debug("PLMUtils", "Can perform sync for " + threadName + " at " + methodName +
                " ? " + canSync);
        return canSync;
    }

    /**
     * Base62-encodes rowId and right-aligns it in a 12-character field that starts with idPrefix
     * and "_", with zeros in between. For example, prefix "ab" and rowId 62 give "10", so the
     * result is "ab_000000010". Returns null when the base62 form is longer than 12 characters,
     * and a negative rowId throws NumberFormatException. A long prefix has its end overwritten by
     * the id.
     */
    public static String buildPrefixedId(final long rowId,
                                         final String idPrefix) {

        return Base62Encoder.encodeFixedLength(rowId, 12, idPrefix + "_");
    }

    /**
     * Puts the decimal model hashCode in the middle of the Android ID, using Build.SERIAL when
     * that ID is empty. For example, "abcd" with hash 123 gives "ab123cd". That text is then
     * SHA-256 hashed and hex-encoded. With neither ID nor serial, the current time is used, so the
     * result differs on every call. If hashing fails, the unhashed text is returned.
     */
    public static String getHashedDeviceId(Context context) {

        StringBuilder deviceIdStringBuilder = new StringBuilder();
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);

        if (androidId == null || androidId.isEmpty()) {
            androidId = Build.SERIAL;
        }

        if (androidId != null && !androidId.isEmpty()) {
            int androidIdLength = androidId.length();
            int androidIdMidPosition = androidIdLength / 2;
            deviceIdStringBuilder.append(androidId.substring(0, androidIdMidPosition));
            deviceIdStringBuilder.append(Build.MODEL.hashCode());
            deviceIdStringBuilder.append(androidId.substring(androidIdMidPosition, androidIdLength));
        } else {
            SyncLogger.debug("PLMUtils", "PLM :: This device id has no android id or serial");
            deviceIdStringBuilder.append(System.currentTimeMillis());
        }

        try {
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
            byte[] digest = messageDigest.digest(deviceIdStringBuilder.toString().getBytes("UTF-8"));
            String hexString = new String(toHexChars(digest));
            return hexString;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return deviceIdStringBuilder.toString();
    }

    public static String getEndpoint(final SyncUtils.ProvisioningTarget target) {
        String mEndpoint = null;
        Context context = PlmUploadService.getAppContext();
        if (context == null) {
            SyncLogger.error("PLMUtils", "Cannot get valid service context");
            return mEndpoint;
        }
        String targetPath = null;
        // Only PROVISIONING maps to a path; any other constant leaves targetPath null and the
        // method returns null.
        switch (target) {
            case PROVISIONING:
                targetPath = target.toString();
                break;
            default:
                break;
        }
        if (targetPath == null) {
            SyncLogger.error("PLMUtils", "Cannot specify target " + target);
            return mEndpoint;
        }
        Uri endPointUri = Uri.parse("content://com.samsung.android.bixby.agent.common.provision/endpoint");
        Cursor cursor = context.getContentResolver().query(endPointUri, null, targetPath, null, null, null);
        try {
            if (cursor != null) {
                // If several rows come back, the endpoint from the last row wins. Errors while
                // reading rows are logged, and the cursor is closed in every case.
                while (cursor.moveToNext()) {
                    mEndpoint = cursor.getString(cursor.getColumnIndex("endpoint"));
                }
            }
        } catch (Exception e) {
            SyncLogger.error("PLMUtils", "failed to get endpoint " + e.getMessage());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return mEndpoint;
    }

    public static String getLanguage() {
        return querySettingValue("language");
    }

    /**
     * Wraps each item in single quotes. Every item except the one at index size-1 also gets a
     * leading space and a trailing comma. For example, ["a","b"] with size 2 gives " 'a' ,'b'". If
     * size is larger than the item count, every item keeps its comma.
     */
    public static String joinQuoted(final Iterable<String> list, final int size) {
        final StringBuilder stringBuilder = new StringBuilder();
        int i = 0;
        for (final String item : list) {
            if (i != size - 1) {
                stringBuilder.append(" '");
                stringBuilder.append(item);
                stringBuilder.append("' ,");
            } else {
                stringBuilder.append("'");
                stringBuilder.append(item);
                stringBuilder.append("'");
            }
            i++;
        }

        return stringBuilder.toString();
    }

    /**
     * Returns the stored delay minus the milliseconds since the first upload. For example, a 60000
     * ms delay with the first upload 20000 ms ago gives 40000, so the sync waits. Returns -1 when
     * either stored value is -1.
     */
    private static long getRemainingSyncDelay(final Context context) {
        long lastForceSync = PlmSharedPreference.getFirstUploadTime(context);
        SyncLogger.debug("PLMUtils", "lastForceSyncTime = " + lastForceSync);
        long lastForceSyncDelay = PlmSharedPreference.getFirstUploadDelayTime(context);
        SyncLogger.debug("PLMUtils", "lastForceSyncDelayTime = " + lastForceSyncDelay);
        long retv = -1;

        if (lastForceSyncDelay != -1) {
            if (lastForceSync != -1) {
                retv = lastForceSyncDelay - (System.currentTimeMillis() - lastForceSync);
                SyncLogger.debug("PLMUtils", "Remaining amount of time for force sync = " + retv + " ms");
            } else {
                SyncLogger.debug("PLMUtils", "The first upload has failed. Hence retrying");
            }
        } else {
            SyncLogger.debug("PLMUtils", "No sync delay is capture so far. Hence, sync it right way");
        }
        return retv;
    }

    /**
     * Returns the value column of the first row whose field_name matches. Because the match uses
     * LIKE, any % or _ in fieldName acts as a wildcard. Returns null when no row matches or an
     * Exception occurs. The cursor is closed on every path, and any other Throwable is rethrown
     * after closing it.
     */
    private static String querySettingValue(String fieldName) {
        Cursor cursor = null;
        try {
            cursor = PlmUploadService.getAppContext().getContentResolver().query(SETTINGS_VALUE_URI,
                    new String[]{"value"}, "field_name LIKE '" + fieldName + "'", null, null);
            if (cursor != null && cursor.moveToFirst()) {
                String value = cursor.getString(0);
                cursor.close();
                return value;
            }

            if (cursor != null) {
                cursor.close();
            }
        } catch (Exception e) {
            SyncLogger.debug("PLMUtils", e.getMessage());
            if (cursor != null) {
                cursor.close();
            }
        } catch (Throwable th) {
            if (cursor != null) {
                cursor.close();
            }
            throw th;
        }
        return null;
    }

    /**
     * A new SimpleDateFormat is made on each call, so no instance is shared between threads. For
     * example, time 0 gives "1970-01-01 00:00:00".
     */
    public static String formatGmtDate(final long time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        return format.format(new Date(time));
    }

    public static boolean isSyncFileExists() {

        boolean fileExist = (new File(PlmConstants.PLM_JSON_PATH)).exists();
        SyncLogger.debug("PLMUtils", "isSyncFileExists : " + fileExist);
        return fileExist;

    }

    /**
     *  Loads the array of customIDs and package names (both extracted from the AppResIds class)
     *  into the appCustomIds HashMap
     *
     * @param context The context in which this operation occurs
     */
    public static void loadAppIds(final Context context) {
        // Pairs the two resource arrays by index. If the custom-id array is shorter,
        // ArrayIndexOutOfBoundsException is thrown; extra custom ids are ignored. A null context
        // leaves the map as it was.
        if (context != null) {
            appCustomIds = new HashMap<>();
            String[] AppPackageNameArr = context.getResources().
                    getStringArray(AppResIds.appPackageNameArr);
            String[] AppCustomIdArr = context.getResources().
                    getStringArray(AppResIds.appCustomIdArr);
            for (int i = 0; i < AppPackageNameArr.length; i++) {
                appCustomIds.put(AppPackageNameArr[i], AppCustomIdArr[i]);
            }
        }
    }

    /**
     * getLanguage runs twice, once for the extra and once for the log, so the settings provider is
     * queried twice; the extra is null if the lookup fails.
     */
    public static void sendEnrollRequest() {
        Context context = PlmUploadService.getAppContext();
        if (context == null) return;
        Intent myIntent = new Intent();
        String action = "com.sec.action.MYVOICE_ENROLL_REQUEST";
        myIntent.setAction(action);
        myIntent.putExtra("language", getLanguage());
        SyncLogger.debug("PLMUtils", "language: " + getLanguage());

        context.sendBroadcast(myIntent);
    }

    public static void logOutOfSyncTypes(final ArrayList<Integer> out_of_sync_types) {
        if (out_of_sync_types == null) return;
        SyncDomain syncDomain;
        StringBuilder logStb = new StringBuilder();

        // SyncWatchDog.syncDomain is called for every code, whether or not the registry knows it.
        // Only known domains add their key to the summary, which therefore starts with a comma.
        for (Integer key : out_of_sync_types) {
            syncDomain = SyncDomainRegistry.findDomain(key);
            if (syncDomain != null) {
                logStb.append(",");
                logStb.append(syncDomain.getKey());
            }
            SyncWatchDog.syncDomain(key);
            SyncLogger.debug("PLMUtils", " The out of sync types is : " + key);
        }
        SyncLogger.debug("PLMUtils", " The out of sync types are : " + logStb.toString());
    }

    /**
     * Queues work for PlmUploadService with the trigger-sync flag set to true; a null context does
     * nothing.
     */
    public static void triggerSyncViaIntent(final Context context) {
        if (context != null) {
            Intent intent = new Intent(context, PlmUploadService.class);
            intent.putExtra("com.velrinor.upload.TRIGGER_SYNC", true);
            SyncLogger.debugInfo("PLMUtils","triggerSyncViaIntent ->enqueueWork");
            PlmUploadService.enqueuePlmWork(context, intent);
        }
    }

    /**
     * Uses the same code-to-name mapping as DeviceType2, and any unknown code gives "phone".
     */
    public static String deviceTypeName(final int deviceTypeCode) {
        String retv = "phone";
        switch (deviceTypeCode) {
            case 1:
                retv = "phone";
                break;
            case 2:
                retv = "gear";
                break;
            case 3:
                retv = "car";
                break;
            case 4:
                retv = "IOT";
                break;
            default:

                break;
        }

        return retv;
    }

    /**
     * Returns true for every code.
     */
    public static boolean isDeviceTypeSupported(final int deviceTypeCode) {
        boolean retv = true;

        return retv;
    }
}
