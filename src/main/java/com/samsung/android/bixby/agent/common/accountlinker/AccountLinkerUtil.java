/*
 * Classifies URLs by fixed prefixes and substrings, and packs an auth code with server URLs from
 * an SaInfo into a URL-safe Base64 JSON string. The helpers are static, share no state and log
 * their outcome; URL checks never throw on null and simply report false.
 */
package com.samsung.android.bixby.agent.common.accountlinker;

import android.util.Base64;

import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.common.samsungaccount.data.SaInfo;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

public class AccountLinkerUtil {

    public static boolean isSamsungIoTCapsule(String url){
        // A null URL yields false instead of throwing.
        boolean ret = url != null && url.startsWith("https://account.samsung.com");
        Log.Common.i("AccountLinkerUtil", "isSamsungIoTCapsule(), ret = " + ret);
        return ret;
    }

    public static boolean isAccountLinkCapsule(String url){
        // Either the full prefix matches or the host-and-path fragment appears anywhere, so a URL
        // on a different host prefix still counts when it contains that path.
        boolean ret = (url != null) &&
                (url.startsWith("https://us.account.samsung.com/oauth/disclaimer") ||
                        url.contains("account.samsung.com/accounts/oauth/disclaimer"));
        Log.Common.i("AccountLinkerUtil", "isAccountLinkCapsule(), ret = " + ret);
        return ret;
    }

    public static String encodeAuthCodeJson(String code, boolean apiServeUrl, SaInfo saInfo){
        final JSONObject jsonObject = new JSONObject();
        final String authCode;
        try {
            jsonObject.put("code", code);
            // Only auth_server_url is always written; api_server_url is added only when the flag
            // is set.
            if (apiServeUrl)
                jsonObject.put("api_server_url", saInfo.getApiServerUrl());
            jsonObject.put("auth_server_url", saInfo.getAuthServerUrl());
            authCode = jsonObject.toString();
        } catch (JSONException e) {
            Log.Common.e("AccountLinkerUtil", "requestAuthIntent(), error = " + e.getMessage());
            // Callers get null on a JSON failure and must handle it.
            return null;
        }
        Log.Common.d("AccountLinkerUtil", "json string created");

        // URL_SAFE swaps '+' and '/' for '-' and '_', and NO_WRAP drops line breaks, so the result
        // stays one line usable inside a URL.
        String encodedAuthCode = Base64.encodeToString(authCode.getBytes(StandardCharsets.UTF_8),
                Base64.URL_SAFE | Base64.NO_WRAP);
        Log.Common.d("AccountLinkerUtil", "encodedAuthCode created");
        return encodedAuthCode;
    }
}
