/*
 * Static helpers for the browser login flow. They pick a browser for Custom Tabs, add the app id
 * to the base64 JSON state of a login URL, and decode the base64 JSON verification code returned
 * after login. Any failure is logged and returned as null rather than thrown, so callers must
 * check for null.
 */
package com.samsung.android.bixby.companion.marketplace.capsule.auth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Base64;

import androidx.browser.customtabs.CustomTabsIntent;

import com.samsung.android.bixby.agent.provider2.ClientInfo;
import com.samsung.android.bixby.agent.common.util.LaunchUtils;
import com.samsung.android.bixby.bridge.LogBridge;

import okhttp3.HttpUrl;

import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

public class LoginUtil {

    private static final String TAG = "CpLoginUtil";

    /**
     * The order sets the preference: findWebBrowser returns the first package that is installed.
     */
    public static final String[] browserPackages = new String[]{
            "com.sec.android.app.sbrowser",
            "com.android.chrome"
    };

    public static void addNewTaskFlag(Intent intent, Context context) {
        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, and an
        // Activity context needs no flag.
        if (context instanceof Activity) {
            return;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    public static CustomTabsIntent createTabsIntent(Context context) {
        CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder()
                .setShowTitle(true)
                .build();
        String browserPackageName = findWebBrowser(context);
        LogBridge.info(TAG, "selected web browser by bixby in available list :: " + browserPackageName);
        // When neither listed browser is found, no package is set and the system chooses the
        // handler.
        if (!TextUtils.isEmpty(browserPackageName)) {
            customTabsIntent.intent.setPackage(browserPackageName);
        }
        return customTabsIntent;
    }

    private static String encodeStateWithValue(String key, String value, String oldStateforLogin) {
        LogBridge.debug(TAG, "getEncodedStateWithNewValue()");
        try {
            JSONObject jsonObject;
            String encodedStateWithNewValue;
            // With no old state, the result is a fresh object, for example {"appId":"<id>"}
            // base64-encoded without line wraps. An existing state keeps its other keys, and put()
            // overwrites any earlier value under the same key.
            if (TextUtils.isEmpty(oldStateforLogin)) {
                jsonObject = new JSONObject();
            } else {
                String decodedString = new String(Base64.decode(oldStateforLogin, Base64.NO_WRAP), StandardCharsets.UTF_8);
                jsonObject = new JSONObject(decodedString);
            }
            jsonObject.put(key, value);
            String stateWithNewAppId = jsonObject.toString();
            LogBridge.debug(TAG, "state json object with new value : " + stateWithNewAppId);
            encodedStateWithNewValue = Base64.encodeToString(stateWithNewAppId.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
            LogBridge.debug(TAG, "encoded state with new value : " + encodedStateWithNewValue);
            return encodedStateWithNewValue;
        } catch (Exception e) {
            // Bad base64 or text that is not JSON ends up here, and the method returns null.
            LogBridge.error(TAG, "Exception :: " + e);
        }
        return null;
    }

    public static String buildLoginUrl(String providerLoginUrl) {
        LogBridge.info(TAG, "getFinalLoginUrl");

        HttpUrl authUrl = HttpUrl.parse(providerLoginUrl);
        // HttpUrl.parse returns null for strings it cannot read as http or https URLs.
        if (authUrl == null) {
            return null;
        }
        String oldStateforLogin = authUrl.queryParameter("state");
        String encodedStateWithNewValue = encodeStateWithValue("appId", ClientInfo.getAppId(), oldStateforLogin);
        if (encodedStateWithNewValue == null) {
            return null;
        }
        // setQueryParameter replaces every existing state value with the single re-encoded one.
        String finalUrl = authUrl.newBuilder()
                .setQueryParameter("state", encodedStateWithNewValue)
                .build().toString();
        LogBridge.debug(TAG, "finalUrl : " + finalUrl);

        return finalUrl;
    }

    private static String findWebBrowser(Context context) {
        // getLaunchIntentForPackage is null when the package is not installed or has no launcher
        // entry.
        for (String pkg : browserPackages) {
            Intent intent = context.getPackageManager()
                    .getLaunchIntentForPackage(pkg);
            if (intent != null) {
                return pkg;
            }
        }
        return null;
    }

    public static String extractVerificationCode(String encodedCode) {
        LogBridge.debug(TAG, "getVerificationCodeFromDeepLink()");
        if (TextUtils.isEmpty(encodedCode)) {
            return null;
        }
        String verificationCode = null;
        try {
            // The input must be base64 of a JSON object with a verificationCode string. Bad
            // base64, bad JSON or a missing key all leave the result null.
            String decodedString = new String(Base64.decode(encodedCode, Base64.NO_WRAP), StandardCharsets.UTF_8);
            JSONObject jsonObject = new JSONObject(decodedString);
            verificationCode = jsonObject.getString("verificationCode");
        } catch (Exception e) {
            LogBridge.error(TAG, "Exception :: " + e);
        }
        LogBridge.info(TAG, "verificationCode acquired successfully");
        return verificationCode;
    }

    public static void startIntent(Context context, Intent intent) {
        LaunchUtils.startActivity(context, intent);
    }

}
