/*
 * Derives a device id by hashing the configured imei and serial number with SHA-256 and encoding
 * the digest as URL-friendly Base64 behind an "AH" prefix; an empty string means either input is
 * missing or hashing failed.
 */
package app.secure;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import java.security.MessageDigest;

import sdk.api2.MobileServiceSdk;
import sdk.api2.SdkConfig;

public class DeviceIdEncoder {

    private static final String TAG = "b";

    static public String getDeviceId() {
        String encodedDeviceId = "";

        try {

            String s1 = SdkConfig.imei;
            String s2 = SdkConfig.serialNumber;

            if (TextUtils.isEmpty(s1) || TextUtils.isEmpty(s2)) {
                return encodedDeviceId;
            }
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            md.reset();
            // Order and case matter: the imei comes first, and the joined string is upper-cased
            // before hashing.
            byte[] digest = md.digest((s1 + s2).toUpperCase().getBytes("UTF-8"));
            // The 32-byte digest gives 44 Base64 characters ending in one '=', so the id is 46
            // characters long; '+' and '/' are swapped for '-' and '_' while '=' is kept.
            encodedDeviceId = "AH" + Base64.encodeToString(digest, Base64.NO_WRAP);
            encodedDeviceId = encodedDeviceId.replace("+", "-").replace("/", "_");
        } catch (Exception e) {
            Log.e(TAG, "getDeviceId " + e.toString() + "\n" + e.getStackTrace()[1]);
            return "";
        }
        if (MobileServiceSdk.debugEnabled) {
            Log.i(TAG, "Encoded Device ID : " + encodedDeviceId);
        }
        return encodedDeviceId;
    }

}
