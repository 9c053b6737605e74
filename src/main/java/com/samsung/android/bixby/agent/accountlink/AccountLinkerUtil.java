/*
 * Static helpers for the linker. They wrap an auth code and two session values into URL-safe
 * Base64 JSON, build a random state string of a chosen length, and classify a url by fixed
 * prefixes so the right link flow can be picked.
 */
package com.samsung.android.bixby.agent.accountlink;

import android.util.Base64;

import com.samsung.android.bixby.agent.provider2.LogFacade;
import com.samsung.android.bixby.agent.provider2.SessionManager;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

import org.json.JSONException;
import org.json.JSONObject;

public class AccountLinkerUtil {
    /**
     * Builds a JSON object with code, an optional api_server_url set from
     * SessionManager.getSessionToken, and auth_server_url set from getUserId, then Base64-encodes
     * its UTF-8 bytes. It returns null if JSONObject rejects an entry, and callers pass that null
     * on.
     */
    static String encodeAuthCode(final String authCode, final boolean isServerUrlNeeded) {
        JSONObject json = new JSONObject();
        try {
            json.put("code", authCode);
            if (isServerUrlNeeded) {
                json.put("api_server_url", SessionManager.getSessionToken());
            }
            json.put("auth_server_url", SessionManager.getUserId());
            String jsonString = json.toString();
            LogFacade.logDebug("AccountLinkerUtil", "json string created");
            // 10 = URL_SAFE | NO_WRAP
            String encodedAuthCode = Base64.encodeToString(jsonString.getBytes(StandardCharsets.UTF_8), 10);
            LogFacade.logDebug("AccountLinkerUtil", "encodedAuthCode created");
            return encodedAuthCode;
        } catch (JSONException e2) {
            LogFacade.logWarn("AccountLinkerUtil", "requestAuthIntent(), error = " + e2.getMessage());
            return null;
        }
    }

    /**
     * Draws length random bytes and keeps the first length characters of their unpadded URL-safe
     * Base64. Example: 32 bytes encode to 43 characters, which the substring cuts to 32. Base64
     * yields at least as many characters as bytes, so the cut never overruns; length 0 gives an
     * empty string, and a negative length throws when the array is allocated.
     */
    public static String generateRandomState(final SecureRandom secureRandom, final int length) {
        byte[] values = new byte[length];
        secureRandom.nextBytes(values);
        // 9 = URL_SAFE | NO_PADDING
        return Base64.encodeToString(values, 9).substring(0, length);
    }

    /**
     * True only for a non-null url that starts with one fixed disclaimer address or contains a
     * second disclaimer path anywhere in it; requestAccountLinking relies on this check.
     */
    public static boolean isAccountLinkCapsule(final String url) {
        boolean ret = url != null &&
                (url.startsWith("https://us.account.vendor.example/oauth/disclaimer")
                        || url.contains("account.vendor.example/accounts/oauth/disclaimer"));
        LogFacade.logInfo("AccountLinkerUtil", "isAccountLinkCapsule(), ret = " + ret);
        return ret;
    }

    /**
     * True for any non-null url with the account host prefix; a url can pass both this check and
     * isAccountLinkCapsule.
     */
    public static boolean isSamsungIoTCapsule(final String url) {
        boolean isSamsungAcount = url != null && url.startsWith("https://account.vendor.example");
        LogFacade.logInfo("AccountLinkerUtil", "isSamsungIoTCapsule(), ret = " + isSamsungAcount);
        return isSamsungAcount;
    }
}
