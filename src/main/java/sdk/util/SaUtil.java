/*
 * Static device and environment helpers for the SDK. Most getters are synchronized and keep their
 * first answer in a static field that nothing shown resets, so later changes to locale, country or
 * settings are not seen. Other helpers inspect installed packages and their metadata, read the
 * partner list asset, and decrypt hex-encoded AES data. The rest map request codes to intent
 * action strings and check for a network and a browser.
 */
package sdk.util;

import android.app.UiModeManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.AssetManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.codec.binary.Hex;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SaUtil {
    /**
     * Cached values, where null means not yet computed.
     */
    private static String androidId;
    private static String deviceModel;
    private static String countryCode;
    private static String sdkVersion;
    private static String languageCode;
    private static String localeCode;
    private static String manufacturer;

    private static String samsungFlag;
    private static String anId;

    private static final String TAG = "Util";

    /**
     * True only when the sign-in package is installed at a new enough version and its metadata
     * does not mark it as supporting stand-alone mode.
     */
    public static boolean canUseIotSaApp(Context context) {
        boolean result = isIotSaAppInstalled(context) && !readStandAloneMetaData(context);
        SdkLogger.logInfo(TAG, "canUseIotSaApp ? " + result);
        return result;
    }

    /**
     * Utility method for decryption.
     *
     * @param result encrypted string
     * @param key    decrypting key
     * @return the decrypted value
     */
    public static String decrypt(String result, String key) {
        String decryptedData = null;
        try {
            // The input must be an even-length hex string, or decodeHex throws.
            byte[] bytes = Hex.decodeHex(result.toCharArray());

            byte[] skey = key.getBytes();
            // Takes the first 16 bytes of the key in the platform default encoding as an AES-128
            // key. A key shorter than 16 bytes throws here. The cipher uses the provider's default
            // mode and padding for "AES".
            SecretKey secretKey = new SecretKeySpec(skey, 0, 16, "AES");

            SecretKeySpec secretKeySpecDcrypt = new SecretKeySpec(secretKey.getEncoded(), "AES");

            Cipher cipher;
            cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpecDcrypt);
            byte[] decryptedByte = cipher.doFinal(bytes);

            // Decodes the plaintext with the platform default charset.
            decryptedData = new String(decryptedByte);

        } catch (Exception e) {
            SdkLogger.logErrorWithThrowable(TAG, "Exception occurred during decrypt", e);
        }
        // Null on any failure, including bad hex, a short key or a padding error, after the
        // exception is logged.
        return decryptedData;
    }

    public static synchronized String getAndroidId(Context context) {
        if (androidId != null) {
            return androidId;
        }
        // The assignment both caches and returns the value. A null result leaves the cache empty,
        // so the lookup runs again next time.
        return androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static synchronized String getDeviceModel() {
        if (deviceModel != null) {
            return deviceModel;
        }
        return deviceModel = Build.MODEL;
    }

    public static synchronized String getCountryCode(Context context) {
        if (countryCode != null) {
            return countryCode;
        }
        // Uses the network's country ISO code, which can be empty. Null is turned into "" so that
        // it gets cached too.
        countryCode = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getNetworkCountryIso();
        if (countryCode == null) {
            countryCode = "";
        }
        SdkLogger.logInfo(TAG, "countryCode : " + countryCode);

        return countryCode;
    }

    public static synchronized String getSdkVersion() {
        if (sdkVersion != null) {
            return sdkVersion;
        }
        // Gives the API level as a decimal string; for example, level 29 gives "29".
        return sdkVersion = String.valueOf(Build.VERSION.SDK_INT);
    }

    public static synchronized String getAnId(Context context) {
        if (anId != null) {
            return anId;
        }
        // Prefixes the Android ID, so a null ID yields "ANID:null".
        return anId = "ANID:" + getAndroidId(context);
    }

    public static synchronized String getLanguageCode(Context context) {
        if (languageCode != null) {
            return languageCode;
        }

        Locale locale;
        // From API 24 (N) the first locale in the list is used; earlier releases expose a single
        // locale.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locale = context.getResources().getConfiguration().getLocales().get(0);
        } else {
            locale = context.getResources().getConfiguration().locale;
        }

        languageCode = locale.getLanguage();
        // The three-letter code "fil" is reported as "tl"; every other language code passes
        // through unchanged.
        if ("fil".equalsIgnoreCase(languageCode)) {
            languageCode = "tl";
        }
        SdkLogger.logInfo(TAG, "languageCode : " + languageCode);
        return languageCode;
    }

    /**
     * Method to get the lang code.
     *
     * @return the app language
     */
    public static synchronized String getLocaleCode() {
        if (localeCode != null) {
            return localeCode;
        }

        // Locale.toString() gives forms such as "en_US" (5 chars) or "zh_CN_#Hans". Cutting at
        // the second "_" turns the latter into "zh_CN" and drops script and variant.
        localeCode = Locale.getDefault().toString();
        SdkLogger.logInfo(TAG, "LangCodeBefore : " + localeCode);

        // Keep language and region only, so "fil_PH" stays whole
        if (localeCode != null && localeCode.length() > 5) {
            // The check end > 0 guards against -1 when there is no second underscore. For example,
            // "en_US_POSIX" (11 chars) becomes "en_US".
            int end = localeCode.indexOf('_', localeCode.indexOf('_') + 1);
            if (end > 0) {
                localeCode = localeCode.substring(0, end);
            }
        }
        SdkLogger.logInfo(TAG, "LangCodeAfter : " + localeCode);
        return localeCode;
    }

    public static synchronized String getManufacturer() {
        if (manufacturer != null) {
            return manufacturer;
        }
        return manufacturer = Build.MANUFACTURER;
    }

    public static String getPartnerDeepLinkUrl(Context context, String partnerName) {
        AssetManager assetManager = context.getAssets();
        // Returns "" when the asset is missing, unreadable or malformed, or has no entry with a
        // matching name.
        String deepLinkUrl = "";

        try {
            AssetManager.AssetInputStream ais = (AssetManager.AssetInputStream) assetManager.open("partner.json");

            // Sizes the buffer from available() and reads once, so the whole asset is expected to
            // arrive in that single read.
            byte[] buffer = new byte[ais.available()];
            ais.read(buffer);
            ais.close();

            String json = new String(buffer, "UTF-8");

            JSONObject jsonObject = new JSONObject(json);
            // Expects a top-level "partner" array of objects with "name" and "link" strings. Names
            // match ignoring case, and the first match wins.
            JSONArray jsonArray = jsonObject.getJSONArray("partner");

            for (int i = 0; i < jsonArray.length(); i++) {
                if (partnerName.equalsIgnoreCase(jsonArray.getJSONObject(i).getString("name"))) {
                    deepLinkUrl = jsonArray.getJSONObject(i).getString("link");
                    break;
                }
            }

        } catch (IOException | JSONException e) {
            SdkLogger.logErrorWithThrowable(TAG, "IOException occurred during getPartnerDeepLinkUrlFromAsset", e);
        }
        return deepLinkUrl;
    }

    private static boolean readStandAloneMetaData(Context context) {
        ApplicationInfo appInfo = null;
        try {
            appInfo = context.getPackageManager().getApplicationInfo("com.sybebex.app.signin", PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            SdkLogger.logInfo(TAG, "Stand alone client package is not installed");
        }

        // When the package is absent, appInfo stays null and the result is false.
        boolean result = false;
        if (appInfo != null && appInfo.metaData != null) {
            // The "SupportStandAlone" metadata flag defaults to false when it is not set.
            result = appInfo.metaData.getBoolean("SupportStandAlone", false);
        }
        SdkLogger.logInfo(TAG, "getSupportStandAloneFromMetaData : " + result);
        return result;
    }

    public static String getUiModeForWebView(Context context) {
        UiModeManager um = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);

        String result;
        // Only MODE_NIGHT_YES gives "N"; any other mode, including auto, gives "C".
        if (um.getNightMode() == UiModeManager.MODE_NIGHT_YES) {
            result = "N";
        } else {
            result = "C";
        }
        SdkLogger.logInfo(TAG, "getUiModeForWebView ? " + result);
        return result;
    }

    public static synchronized String getSamsungFlag() {
        if (samsungFlag != null) {
            return samsungFlag;
        }
        // Compares the build manufacturer, ignoring case, with the name in the code. A match
        // yields "N" and any other manufacturer yields "Y".
        samsungFlag = Build.MANUFACTURER.equalsIgnoreCase("Samsung") ? "N" : "Y";
        return samsungFlag;
    }

    /**
     * Maps a request code to the intent action string for that web flow. Codes with no case, such
     * as 109, get "".
     */
    public static String getWebSdkAction(int requestCode) {
        String webSdkAction = "";
        switch (requestCode) {
            case 103:
                webSdkAction = "com.samsung.android.samsungaccount.action.REQUEST_SIGN_UP_FROM_WEB_SDK";
                break;
            case 104:
                webSdkAction = "com.samsung.android.samsungaccount.action.REQUEST_SIGN_UP_WITH_PARTNER_ACCOUNT_FROM_WEB_SDK";
                break;
            case 105:
                webSdkAction = "com.samsung.android.samsungaccount.action.REQUEST_SIGN_IN_FROM_WEB_SDK";
                break;
            case 106:
                webSdkAction = "com.samsung.android.samsungaccount.action.REQUEST_CONFIRM_PASSWORD_FROM_WEB_SDK";
                break;
            case 108:
                webSdkAction = "com.samsung.android.samsungaccount.action.REQUEST_CHANGE_PASSWORD_FROM_WEB_SDK";
                break;
            case 107:
                webSdkAction = "com.samsung.android.samsungaccount.action.REQUEST_SIGN_OUT_FROM_WEB_SDK";
                break;
            case 112:
                webSdkAction = "com.samsung.android.mobileservice.action.ACTION_WEBVIEW_WITH_PASSWORD_EXTERNAL";
                break;
            default:
                break;
        }
        return webSdkAction;
    }

    private static boolean isPackageDisabled(Context context, String packageName) {
        PackageManager packageManager = context.getPackageManager();
        int enabledSetting = packageManager.getApplicationEnabledSetting(packageName);
        // Counts a package as disabled for any setting other than default or enabled, such as
        // disabled by the user or disabled until used.
        boolean result = enabledSetting != PackageManager.COMPONENT_ENABLED_STATE_DEFAULT && enabledSetting != PackageManager.COMPONENT_ENABLED_STATE_ENABLED;
        SdkLogger.logInfo(TAG, "isPackageDisabled ? " + result);
        return result;
    }

    public static boolean isIotSaAppInstalled(Context context) {
        boolean result = false;
        PackageManager packageManager = context.getPackageManager();

        PackageInfo packageInfo = null;
        try {
            packageInfo = packageManager.getPackageInfo("com.sybebex.app.signin", 0);
            SdkLogger.logInfo(TAG, "SA does exist");
        } catch (PackageManager.NameNotFoundException e) {
            SdkLogger.logInfo(TAG, "SA doesn't exist");
        } finally {
            if (packageInfo != null) {
                SdkLogger.logInfo(TAG, "SA version = " + packageInfo.versionCode);
                // Versions at or above this threshold count as the newer app. Older versions and a
                // missing package leave the result false.
                if (packageInfo.versionCode >= 220267000) {
                    SdkLogger.logInfo(TAG, "iot SA version");
                    result = true;
                } else {
                    SdkLogger.logInfo(TAG, "old SA version");
                }
            }
        }

        SdkLogger.logInfo(TAG, "isIotSaAppInstalled ? " + result);
        return result;
    }

    public static boolean isNetworkConnected(Context context) {
        boolean result = false;
        try {
            final ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // No active network counts as disconnected. Any exception, such as a missing service,
            // is logged and also gives false.
            NetworkInfo activeInfo = cm.getActiveNetworkInfo();
            if (activeInfo != null) {
                result = activeInfo.isConnected();
            }
        } catch (Exception e) {
            SdkLogger.logErrorWithThrowable(TAG, "Exception occurred during isNetworkConnected", e);
        }
        SdkLogger.logInfo(TAG, "== isNetworkConnected == " + result);
        return result;
    }

    public static boolean isStandAloneSaAppInstalled(Context context) {
        // Reports the stand-alone metadata flag only; unlike canUseIotSaApp, it does not check the
        // installed version.
        boolean result = readStandAloneMetaData(context);
        SdkLogger.logInfo(TAG, "isStandAloneSaAppInstalled ? " + result);
        return result;
    }

    public static boolean hasBrowserActivity(Context context) {
        // Probes with a plain web URL to find the apps that can view web links.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.google.com"));

        // get all the activities that support the link
        List<ResolveInfo> resolveInfoList = context.getPackageManager().queryIntentActivities(intent, PackageManager.GET_RESOLVED_FILTER);

        // Drop the activities whose package is disabled
        if (resolveInfoList != null) {
            Iterator<ResolveInfo> iterator = resolveInfoList.iterator();
            while (iterator.hasNext()) {
                ResolveInfo resolveInfo = iterator.next();
                String packageName = resolveInfo.activityInfo.packageName;
                SdkLogger.logInfo(TAG, "resolveInfoList has " + packageName);
                // Removes through the iterator, so the list is filtered in place while it is being
                // walked.
                if (isPackageDisabled(context, packageName)) {
                    iterator.remove();
                }
            }
            SdkLogger.logInfo(TAG, "resolveInfoListSize : " + resolveInfoList.size());
        }
        // True when at least one enabled package can handle the web intent.
        return resolveInfoList != null && !resolveInfoList.isEmpty();
    }
}
