/*
 * Checks whether a JWT has expired by splitting it on dots, decoding the payload segment as
 * URL-safe Base64 JSON and comparing its exp claim with the current time. isValid records the
 * parsed expiry in lastExpiry, and split logs the decoded header and payload when debugging is on.
 */
package app.secure;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

import sdk.api2.MobileServiceSdk;

public class JwtUtils {
    /**
     * Expiry in milliseconds last set by isValid; 0 when the exp claim was missing or the payload
     * was not JSON.
     */
    public static long lastExpiry = 0;

    private static String decodeSegment(String encodedSegment) throws UnsupportedEncodingException {
        byte[] decodedSegment = Base64.decode(encodedSegment, Base64.URL_SAFE);
        return new String(decodedSegment, "UTF-8");
    }

    public static boolean isValid(String jwt) {
        boolean valid = false;

        if (!TextUtils.isEmpty(jwt)) {
            try {
                String[] jwtSplit = split(jwt);

                // A token without a dot yields one segment, so indexing [1] throws and the outer
                // catch leaves the result false.
                if (jwtSplit != null && jwtSplit[1] != null) {
                    long expiry = 0;
                    long now = System.currentTimeMillis();

                    try {
                        JSONObject payloadJso = new JSONObject(decodeSegment(jwtSplit[1]));
                        // exp is in seconds; exp 100 becomes 100000 ms, valid only while the clock
                        // reads less than that.
                        expiry = payloadJso.getLong("exp") * 1000;
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    valid = (expiry > now);
                    lastExpiry = expiry;
                }
            } catch (Exception e) {
            }
        }

        return valid;
    }

    public static String[] split(String token) {
        String[] split = null;

        try {
            split = token.split("\\.");

            if (MobileServiceSdk.debugEnabled) {
                Log.d("JWT_DECODED", "Header: " + decodeSegment(split[0]));
                Log.d("JWT_DECODED", "Body: " + decodeSegment(split[1]));
            }
        } catch (UnsupportedEncodingException e) {
        }

        return split;
    }
}
