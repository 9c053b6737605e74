/*
 * Collects device and environment facts for the sign-in flow, caching each in a static field
 * behind a synchronized lazy getter so the platform is queried only until a non-null value is
 * stored. It also checks whether a usable browser, a network connection and a suitable version of
 * the sign-in client package are present. Partner deep links are read from a bundled JSON asset,
 * and numeric request types are mapped to intent action strings. Nothing ever clears the cached
 * fields, so the values read first stay in force for the life of the process.
 */
package com.sybebex.app.signin.sasdk.common;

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
import java.io.InputStream;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Util {
    /**
     * These cache fields are public, and each getter returns any non-null value already in its
     * field without checking it again.
     */
    public static String sLocale;
    public static String sDeviceOS;
    public static String sBuildModel;
    public static String sManufacturer;
    public static String sAndroidID;
    public static String sDevicePhysicalAddress;
    public static String sCompetitorDevice;
    public static String sLanguageCode;
    public static String sCountryCode;

    /**
     * Keeps only the language and country parts of Locale.toString. For example, "en_US" has
     * length 5 and is kept as is, while "sr_RS_#Latn" has its second underscore at index 5 and
     * becomes "sr_RS". If a longer string has no second underscore, indexOf returns -1 and the
     * string is left unchanged.
     */
    public synchronized static String getLocale() {
        if (sLocale != null) {
            return sLocale;
        }
        sLocale = Locale.getDefault().toString();
        SDKLog.i(Util.class.getSimpleName(), "LangCodeBefore : " + sLocale);
        if (sLocale != null && sLocale.length() > 5) {
            int end = sLocale.indexOf('_', sLocale.indexOf('_') + 1);
            if (end > 0) {
                sLocale = sLocale.substring(0, end);
            }
        }
        SDKLog.i(Util.class.getSimpleName(), "LangCodeAfter : " + sLocale);

        return sLocale;
    }

    public synchronized static String getBuildModel() {
        if (sBuildModel != null) {
            return sBuildModel;
        }
        sBuildModel = Build.MODEL;
        return sBuildModel;
    }

    public synchronized static String getManufacturer() {
        if (sManufacturer != null) {
            return sManufacturer;
        }
        sManufacturer = Build.MANUFACTURER;
        return sManufacturer;
    }

    /**
     * If Settings.Secure returns null, nothing is cached, so the next call queries the setting
     * again.
     */
    public synchronized static String getAndroidID(Context context) {
        if (sAndroidID != null) {
            return sAndroidID;
        }
        sAndroidID = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return sAndroidID;
    }

    public synchronized static String getDevicePhysicalAddress(Context context) {
        if (sDevicePhysicalAddress != null) {
            return sDevicePhysicalAddress;
        }
        // String concatenation turns a null ID into the text "null", so "ANID:null" would be
        // cached and never rebuilt.
        sDevicePhysicalAddress = "ANID:" + getAndroidID(context);
        return sDevicePhysicalAddress;
    }

    public synchronized static String getDeviceOSVersion() {
        if (sDeviceOS != null) {
            return sDeviceOS;
        }
        sDeviceOS = String.valueOf(Build.VERSION.SDK_INT);
        return sDeviceOS;
    }

    /**
     * Returns the string flag "N" when the build manufacturer matches the fixed name below,
     * ignoring case, and "Y" for every other manufacturer.
     */
    public synchronized static String isCompetitorDevice() {
        if (sCompetitorDevice != null) {
            return sCompetitorDevice;
        }
        if (Build.MANUFACTURER.equalsIgnoreCase("Samsung")) {
            sCompetitorDevice = "N";
        } else {
            sCompetitorDevice = "Y";
        }
        return sCompetitorDevice;
    }

    public synchronized static String getCountryCode(Context context) {
        if (sCountryCode != null) {
            return sCountryCode;
        }
        TelephonyManager telephonyManager = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        // The network country ISO code is lower case and can be empty when no network is
        // registered.
        sCountryCode = telephonyManager.getNetworkCountryIso();

        // Replacing null with an empty string makes the field non-null, so the empty value stays
        // cached and the service is never asked again.
        if(null == sCountryCode) {
            sCountryCode = "";
        }
        SDKLog.i(Util.class.getSimpleName(), "countryCode : "  + sCountryCode);

        return sCountryCode;
    }

    public synchronized static String getLanguageCode(Context context) {
        if (sLanguageCode != null) {
            return sLanguageCode;
        }
        // API 24 and above reads the first entry of the configuration's locale list; older
        // versions read the single locale field.
        Locale locale = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                ? context.getResources().getConfiguration().getLocales().get(0)
                : context.getResources().getConfiguration().locale;

        sLanguageCode = locale.getLanguage();

        // The ISO 639 code "fil" (Filipino) is sent as "tl" (Tagalog).
        if ("fil".equalsIgnoreCase(sLanguageCode)) {
            sLanguageCode = "tl";
        }

        SDKLog.i(Util.class.getSimpleName(), "languageCode : "  + sLanguageCode);
        return sLanguageCode;
    }

    /**
     * Lists every activity that can view a fixed http URL and drops those whose application is
     * disabled. It returns true only if at least one handler remains, and false for an empty or
     * null list.
     */
    public static boolean isUsableBrowserAvailable(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.google.com"));
        List<ResolveInfo> resolveInfoList = context.getPackageManager()
                .queryIntentActivities(intent, PackageManager.GET_RESOLVED_FILTER);

        if(resolveInfoList != null) {
            Iterator<ResolveInfo> iterator = resolveInfoList.iterator();
            while(iterator.hasNext()) {
                ResolveInfo resolveInfo = iterator.next();
                String packageName = resolveInfo.activityInfo.packageName;
                SDKLog.i(Util.class.getSimpleName(), "resolveInfoList has " + packageName);
                // Removing entries through the iterator avoids a ConcurrentModificationException
                // while the list is being walked.
                if(isPackageDisabled(context, packageName)) {
                    iterator.remove();
                }
            }
            SDKLog.i(Util.class.getSimpleName(), "resolveInfoListSize : " + resolveInfoList.size());
        }
        return  resolveInfoList != null && !resolveInfoList.isEmpty();
    }

    public static boolean isPackageDisabled(Context context, String packageName) {
        int state = context.getPackageManager().getApplicationEnabledSetting(packageName);
        boolean isPackageDisabled = true;
        // Any state other than explicitly enabled or the manifest default counts as disabled,
        // including user-disabled and disabled-until-used.
        if (state == PackageManager.COMPONENT_ENABLED_STATE_ENABLED
                || state == PackageManager.COMPONENT_ENABLED_STATE_DEFAULT) {
            // enabled
            isPackageDisabled = false;
        }
        SDKLog.i(Util.class.getSimpleName(), "isPackageDisabled ? " + isPackageDisabled);
        return isPackageDisabled;
    }

    public static boolean isNetworkConnected(Context context) {
        boolean networkConnected = false;

        // Any failure, such as a missing service or permission, leaves the result false.
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                networkConnected = true;
            }
        } catch (Exception e) {
            SDKLog.e(Util.class.getSimpleName(), "Exception occurred during isNetworkConnected", e);
        }

        SDKLog.i(Util.class.getSimpleName(), "== isNetworkConnected == " + networkConnected);

        return networkConnected;
    }

    /**
     * Reads the boolean metadata key "SupportStandAlone" from the sign-in client package. It
     * returns false when that package is not installed, has no metadata, or lacks the key.
     */
    public static boolean getSupportStandAloneFromMetaData(Context context) {
        boolean isStandAlone = false;

        ApplicationInfo appInfo = null;
        try {
            appInfo = context.getPackageManager().getApplicationInfo("com.sybebex.app.signin",
                    PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            SDKLog.i(Util.class.getSimpleName(), "Stand alone client package is not installed");
        }

        if (appInfo != null && appInfo.metaData != null) {
            isStandAlone = appInfo.metaData.getBoolean("SupportStandAlone", false);
        }

        SDKLog.i(Util.class.getSimpleName(), "getSupportStandAloneFromMetaData : " + isStandAlone);

        return isStandAlone;
    }


    public static boolean isIotSaAppInstalled(Context context) {
        PackageManager manager = context.getPackageManager();

        boolean isInstalled = false;
        PackageInfo packageinfo = null;
        try {
            // Flags 0 asks only for basic package info, which is enough to read versionCode.
            packageinfo = manager.getPackageInfo("com.sybebex.app.signin", 0);
            SDKLog.i(Util.class.getSimpleName(), "SA does exist");
        } catch (PackageManager.NameNotFoundException e) {
            SDKLog.i(Util.class.getSimpleName(), "SA doesn't exist");
        } finally {
            // The finally block runs on both paths, but after NameNotFoundException packageinfo is
            // still null, so the version check applies only when the package was found.
            if(packageinfo != null) {
                SDKLog.i(Util.class.getSimpleName(), "SA version = "+packageinfo.versionCode);

                // The package counts as installed only when its versionCode is at least this
                // threshold; an older installed version returns false.
                if(packageinfo.versionCode >= 220267000) {
                    SDKLog.i(Util.class.getSimpleName(), "iot SA version");
                    isInstalled = true;
                } else {
                    SDKLog.i(Util.class.getSimpleName(), "old SA version");
                }
            }
        }

        SDKLog.i(Util.class.getSimpleName(), "isIotSaAppInstalled ? " + isInstalled);

        return isInstalled;
    }

    public static boolean isStandAloneSaAppInstalled(Context context) {
        boolean isInstalled = getSupportStandAloneFromMetaData(context);

        SDKLog.i(Util.class.getSimpleName(), "isStandAloneSaAppInstalled ? " + isInstalled);

        return isInstalled;
    }

    /**
     * True only when the installed version passes the threshold and the package does not declare
     * SupportStandAlone. A package with the flag set is handled by the stand-alone path instead.
     */
    public static boolean canUseIotSaApp(Context context) {
        boolean isAvailable = false;

        if(Util.isIotSaAppInstalled(context)
                && !Util.getSupportStandAloneFromMetaData(context)) {
            isAvailable = true;
        }

        SDKLog.i(Util.class.getSimpleName(), "canUseIotSaApp ? " + isAvailable);

        return isAvailable;
    }

    /**
     * Expects "partner.json" to hold an object whose "partner" array has entries with "name" and
     * "link" strings. It returns the link of the first entry whose name matches partnerName
     * ignoring case. If nothing matches, or reading or parsing fails, it returns an empty string.
     */
    public static String getPartnerDeepLinkUrlFromAsset(Context context, String partnerName) {
        AssetManager assetManager = context.getAssets();
        InputStream in = null;
        byte[] buf = null;
        String jsonStr = "";
        String partnerDeeplinkUrl = "";
        JSONObject object;
        JSONArray contacts;

        try {
            in = assetManager.open("partner.json");
            // available() is used as the full file size, so the whole asset is read into one
            // buffer in a single call.
            int size = in.available();
            buf = new byte[size];
            int read = in.read(buf);
            in.close();
            jsonStr = new String(buf, "UTF-8");

            object = new JSONObject(jsonStr);
            contacts = object.getJSONArray("partner");
            for (int i = 0; i < contacts.length(); i++) {
                if (partnerName.equalsIgnoreCase(contacts.getJSONObject(i).getString("name"))) {
                    partnerDeeplinkUrl = contacts.getJSONObject(i).getString("link");
                    break;
                }
            }
        } catch (IOException | JSONException e) {
            SDKLog.e(Util.class.getSimpleName(), "IOException occurred during getPartnerDeepLinkUrlFromAsset", e);
        }
        return partnerDeeplinkUrl;
    }

    /**
     * Request types 103 to 108 and 112 map to fixed intent action strings. Any other value,
     * including 109 to 111, returns an empty string.
     */
    public static String getStandAloneAction(int requestType) {
        String action = "";
        switch (requestType) {
            case 105:
                action = "com.samsung.android.samsungaccount.action.REQUEST_SIGN_IN_FROM_WEB_SDK";
                break;
            case 106:
                action = "com.samsung.android.samsungaccount.action.REQUEST_CONFIRM_PASSWORD_FROM_WEB_SDK";
                break;
            case 108:
                action = "com.samsung.android.samsungaccount.action.REQUEST_CHANGE_PASSWORD_FROM_WEB_SDK";
                break;
            case 107:
                action = "com.samsung.android.samsungaccount.action.REQUEST_SIGN_OUT_FROM_WEB_SDK";
                break;
            case 104:
                action = "com.samsung.android.samsungaccount.action.REQUEST_SIGN_UP_WITH_PARTNER_ACCOUNT_FROM_WEB_SDK";
                break;
            case 103:
                action = "com.samsung.android.samsungaccount.action.REQUEST_SIGN_UP_FROM_WEB_SDK";
                break;
            case 112:
                action = "com.samsung.android.mobileservice.action.ACTION_WEBVIEW_WITH_PASSWORD_EXTERNAL";
                break;
            default:
                action = "";
                break;
        }
        return action;
    }
}
