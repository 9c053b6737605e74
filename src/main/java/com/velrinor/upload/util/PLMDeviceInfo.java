/*
 * Produces and caches a per-install device identifier in the default SharedPreferences.
 * getUniqueDeviceIdentifier serializes callers on a static lock and delegates to
 * checkDeviceUniqueId, which returns the stored id or else derives one, stores it and returns it.
 * The SHA-256 scheme hashes the IMEI seven times, or falls back to a salted hash of a random UUID.
 * The other scheme hashes a UUID built from telephony and build values.
 * clearUniqueDeviceIdentifier removes only the SHA-256 id, so the next lookup under that scheme
 * regenerates it.
 */
package com.velrinor.upload.util;

import org.apache.commons.codec.binary.Hex;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

public class PLMDeviceInfo {

    private static final String TAG = "PLMDeviceInfo";

    /**
     * Preference flag choosing the scheme; if it was never stored, the getBoolean default of true
     * selects SHA-256.
     */
    private static final String CHOOSE_SHA256_DEVICE_ID = "choose_SHA256_device_id";
    private static final String SHA1_DEVICE_ID = "device_id";
    private static final String SHA2_DEVICE_ID = "SHA256_device_id";
    /**
     * Static lock shared by all callers of getUniqueDeviceIdentifier.
     */
    private final static Object mLockObject = new Object();

    public static String byteArrayToHex(byte[] ba) {
        // Null or empty input gives null rather than "".
        if (ba == null || ba.length == 0) {
            return null;
        }

        StringBuffer sb = new StringBuffer(ba.length * 2);
        String hexNumber;
        for (int x = 0; x < ba.length; x++) {
            // Prefixing "0" and keeping the last two characters pads single digits: byte 0x0a
            // gives "0a", and byte -1 masks to 255, giving "0ff" and then "ff".
            hexNumber = "0" + Integer.toHexString(0xff & ba[x]);

            sb.append(hexNumber.substring(hexNumber.length() - 2));
        }
        return sb.toString();
    }

    private static String checkDeviceUniqueId(Context context) {
        String deviceId = null;
        SharedPreferences preference = PreferenceManager.getDefaultSharedPreferences(context);
        if (preference.getBoolean(CHOOSE_SHA256_DEVICE_ID, true)) {
            deviceId = preference.getString(SHA2_DEVICE_ID, null);
            // A missing or empty id triggers generation; when the IMEI cannot be read a random
            // identifier is hashed and stored instead.
            if (deviceId == null || deviceId.isEmpty()) {
                PlmLog.debug(TAG, " DeviceId is null hence, generating a new SHA2");
                // Returns "" rather than null when no IMEI is available, which the isEmpty check
                // below relies on.
                deviceId = getFixedDeviceIdSHA256IMEI(context);
                if (deviceId.isEmpty()) {
                    deviceId = getHashedId(UUID.randomUUID().toString());
                }
                // apply updates the in-memory preferences at once and writes to disk in the
                // background, so later reads in this process see the new id.
                preference.edit().putString(SHA2_DEVICE_ID, deviceId).apply();
            }
        } else {
            deviceId = preference.getString(SHA1_DEVICE_ID, null);
            // On this path only a missing value triggers generation; a stored empty string is
            // returned as it is.
            if (deviceId == null) {
                PlmLog.debug(TAG, " DeviceId is null hence, generating a new SHA1");
                deviceId = getHashedId(getDeviceIdSHA1(context));
                preference.edit().putString(SHA1_DEVICE_ID, deviceId).apply();
            }

        }
        PlmLog.debug(TAG, "Device Id generation is complete");
        return deviceId;
    }

    public static void clearUniqueDeviceIdentifier(Context context) {
        // Clear SHA2 DeviceId
        PlmLog.debug(TAG, "clearUniqueDeviceIdentifier");
        SharedPreferences preference = PreferenceManager.getDefaultSharedPreferences(context);
        // Passing null to putString removes the key; the SHA-1 key is left untouched.
        preference.edit().putString(SHA2_DEVICE_ID, null).apply();
    }

    private static String getDeviceIdSHA1(Context context) {
        final TelephonyManager tm = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        String tmDevice, androidId;
        // getDeviceId may return null, in which case ANDROID_ID is used instead.
        tmDevice = tm.getDeviceId();
        androidId = Build.SERIAL;

        if (null == tmDevice) {
            tmDevice = Settings.Secure.getString(context.getContentResolver(),
                    Settings.Secure.ANDROID_ID);
        }
        if (tmDevice != null) {
            // The mask keeps a negative model hash from sign-extending over the upper 32 bits,
            // which hold the device string's hash; the serial's hash forms the most significant 64
            // bits.
            UUID deviceUuid = new UUID(androidId.hashCode(),
                    ((long) tmDevice.hashCode() << 32) | (Build.MODEL.hashCode() & 0xffffffffL));
            String deviceId = deviceUuid.toString();
            return deviceId;
        }
        // Reached only when both the device id and ANDROID_ID are null.
        return null;
    }

    private static String getFixedDeviceIdSHA256IMEI(Context context) {
        MessageDigest md;
        String stringHex = "";
        String imeiValue = null;
        final TelephonyManager tm = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        try {
            // getImei can throw, for example SecurityException when the phone-state permission is
            // missing; the error is logged and the IMEI stays null, which leads to an early "".
            imeiValue = tm.getImei();
        } catch (Exception e) {
            PlmLog.error(TAG, "getImei/deviceId failed: " + e.toString());
        }

        // Validate the IMEI here.
        if (imeiValue == null) {
            /* Device ID is not obtained */
            return stringHex;
        }

        try {
            md = MessageDigest.getInstance("SHA-256");
            byte[] inputBuffer = imeiValue.toString().getBytes("UTF-8");

            // Repeatedly updating the hashed digest 7 times
            byte[] outputBuffer = inputBuffer;
            // itr++ <= 7 compares before incrementing, so the loop runs for itr 1 through 7: seven
            // chained SHA-256 digests, each over the previous 32-byte output, giving 64 hex
            // characters.
            int itr = 1;
            while (itr++ <= 7) {
                outputBuffer = md.digest(outputBuffer);
            }
            stringHex = PLMDeviceInfo.byteArrayToHex(outputBuffer);
            PlmLog.debug(TAG, "Device ID : " + stringHex);

        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            PlmLog.error(TAG, e.getMessage());
        }
        // Still "" if hashing failed.
        return stringHex;
    }

    /**
     * Hashes the prefix plus uid with SHA-256, then hashes those 32 bytes with SHA-1, giving 20
     * bytes. The result is passed through Hex.encodeHex. Returns "" if SHA-256 is unavailable.
     */
    private static String getHashedId(String uid) {
        String hashedDeviceId = "";
        StringBuilder hash = new StringBuilder(
                "YOUR_DEVICE_ID_SALT");
        hash.append(uid);
        try {
            // Firstly we have to create a MessageDigest for "SHA-256"
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            // Update digest with input text
            digest.update(hash.toString().getBytes(StandardCharsets.UTF_8));
            // Now digest has the 32 byte hash of our input text. Hashedvalue is
            // digested with SHA-1.
            final byte[] hashedValue = digest.digest();
            // A missing SHA-1 is rethrown as an unchecked IllegalArgumentException, which the
            // outer catch for NoSuchAlgorithmException does not intercept, so it reaches the
            // caller.
            try {
                digest = MessageDigest.getInstance("SHA-1");
            } catch (NoSuchAlgorithmException ex) {
                throw new IllegalArgumentException(ex);
            }
            final byte[] deviceIdDigest = digest.digest(hashedValue);
            // The 20 digest bytes become 40 lowercase hex characters.
            hashedDeviceId = new String(Hex.encodeHex(deviceIdDigest));
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return hashedDeviceId;
    }

    /**
     * 
     * @param context
     * @return device id
     */
    public static String getUniqueDeviceIdentifier(Context context) {
        // Holding the lock across the whole lookup stops two threads from both finding no stored
        // id and saving different generated ones.
        synchronized (mLockObject) {
            String deviceId = checkDeviceUniqueId(context);
            return deviceId;
        }

    }

}
