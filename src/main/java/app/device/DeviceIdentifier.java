/*
 * Produces a persistent identifier for this device and caches it in the default shared
 * preferences. getUniqueDeviceId holds one lock while getOrCreateDeviceId either returns the
 * stored value or builds and stores a new one. On the default path the IMEI is hashed with SHA-256
 * seven times, with a salted SHA-256 of a random UUID as the fallback. The other path hashes a
 * UUID built from the serial number, the IMEI or Android ID, and the model.
 * clearUniqueDeviceIdentifier removes the SHA-256 entry, so the next lookup creates a new one.
 */
package app.device;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import org.apache.commons.codec.binary.Hex;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

/**
 * Utilities to help identify this device.
 */
public class DeviceIdentifier {

    /**
     * Shared by every getUniqueDeviceId call, so two threads can't both find the preference empty
     * and each store a different identifier.
     */
    private static final Object LOCK = new Object();

    /**
     * Writes each byte as two lowercase hex digits. Masking with 0xFF drops sign extension, and
     * keeping the last two characters of "0" plus the digits pads short values. For example, 10
     * becomes "0a" and -1 becomes "0ff", which is cut to "ff". Returns null for null or empty
     * input.
     */
    public static String toHex(byte[] data) {
        if (data == null || data.length == 0) {
            return null;
        }
        StringBuffer buffer = new StringBuffer(data.length * 2);
        for (int i = 0; i < data.length; i++) {
            String hex = "0" + Integer.toHexString(((int) data[i]) & 0x00FF);
            buffer.append(hex.substring(hex.length() - 2));
        }
        return buffer.toString();
    }

    private static String getOrCreateDeviceId(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        String retv = null;

        // The flag defaults to true, so the SHA-256 entry is used unless this preference has been
        // set to false.
        if (prefs.getBoolean("choose_SHA256_device_id", true)) {
            retv = prefs.getString("SHA256_device_id", null);
            // A missing or empty value triggers generation; when the IMEI is unreadable a random
            // identifier is hashed and stored instead.
            if (retv == null || retv.isEmpty()) {
                SyncLogger.debug("PLMDeviceInfo", " DeviceId is null hence, generating a new SHA2");
                retv = getImeiHash(context);
                // getImeiHash also returns an empty string when the digest or the encoding step
                // fails, so those failures fall back to the random identifier too.
                if (retv.isEmpty()) {
                    retv = hashWithSalt(UUID.randomUUID().toString());
                }
                prefs.edit().putString("SHA256_device_id", retv).apply();
            }
        } else {
            // This path regenerates only on null; a stored empty string is returned unchanged.
            retv = prefs.getString("device_id", null);
            if (retv == null) {
                SyncLogger.debug("PLMDeviceInfo", " DeviceId is null hence, generating a new SHA1");
                retv = hashWithSalt(buildSerialUuid(context));
                prefs.edit().putString("device_id", retv).apply();
            }
        }

        SyncLogger.debug("PLMDeviceInfo", "Device Id generation is complete");
        return retv;
    }

    /**
     * Only the SHA-256 entry is cleared; a stored device_id is kept.
     */
    public static void clearUniqueDeviceIdentifier(final Context context) {
        SyncLogger.debug("PLMDeviceInfo", "clearUniqueDeviceIdentifier");
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        prefs.edit().putString("SHA256_device_id", null).apply();
    }

    /**
     * The high 64 bits are the serial's hashCode, sign-extended. The low 64 bits put the IMEI's
     * hashCode (or the Android ID's, if there is no IMEI) in the upper half and the model's
     * hashCode in the lower half. The 0xffffffffL mask stops a negative model hash from filling
     * the upper half with ones. Returns null when neither the IMEI nor the Android ID is
     * available.
     */
    private static String buildSerialUuid(Context context) {
        String imei = ((TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
        String serialNumber = Build.SERIAL;
        String androidId = null;
        if (imei == null) {
            androidId = Settings.Secure.getString(context.getContentResolver(),
                    Settings.Secure.ANDROID_ID);
        }

        String result = (imei != null) ? imei : androidId;
        if (result != null) {
            return new UUID(serialNumber.hashCode(),
                    (((long) result.hashCode() << 32) | (Build.MODEL.hashCode() & 0xffffffffL))).toString();
        }

        return null;
    }

    private static String getImeiHash(Context context) {
        String retv = "";
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String imei = null;
        try {
            // getImei exists only from API 26 (O), so older releases call getDeviceId instead.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                imei = tm.getDeviceId();
            } else {
                imei = tm.getImei();
            }
        } catch (Exception ex) {
            imei = null;
            SyncLogger.error("PLMDeviceInfo", "getImei/deviceId failed: " + ex.toString());
        }

        if (imei == null) {
            return retv;
        }

        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] imeiBytes = imei.getBytes("UTF-8");
            byte[] hash = imeiBytes;
            int SHA_Loop_Max = 7;

            // digest() resets after each call, so every round hashes the previous 32-byte output.
            // The result is SHA-256 applied seven times to the UTF-8 IMEI, which toHex turns into
            // 64 hex characters.
            for (int i = 1; i <= SHA_Loop_Max; i++) {
                hash = digest.digest(hash);
            }
            retv = toHex(hash);
            SyncLogger.debug("PLMDeviceInfo", "Device ID : " + retv);
        } catch (NoSuchAlgorithmException e) {
            SyncLogger.error("PLMDeviceInfo", e.getMessage());
        } catch (UnsupportedEncodingException ue) {
            SyncLogger.error("PLMDeviceInfo", ue.getMessage());
        } finally {
            // Returning from finally gives "" after either caught exception, and it also discards
            // any other exception raised in the try block.
            return retv;
        }
    }

    /**
     * Puts a fixed salt before the text, hashes the UTF-8 bytes with SHA-256 and returns 64
     * lowercase hex characters through commons-codec. Returns "" if SHA-256 is unavailable.
     */
    private static String hashWithSalt(String sourceText) {
        StringBuilder saltedSourceText = new StringBuilder();
        saltedSourceText.append("DEVICE_ID_SALT_PLACEHOLDER");
        saltedSourceText.append(sourceText);
        String result = "";

        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] hash = digest.digest(saltedSourceText.toString().getBytes(StandardCharsets.UTF_8));
            result = Hex.encodeHexString(hash);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return result;
    }

    public static String getUniqueDeviceId(final Context context) {
        String retv = null;
        synchronized (LOCK) {
            retv = getOrCreateDeviceId(context);
        }
        return retv;
    }
}
