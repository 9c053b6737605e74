package com.samsung.android.bixby.agent.data.promotion.util;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.pkg.PackageUtils;
import com.samsung.android.bixby.agent.common.push.PushManager;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;
import com.samsung.android.bixby.agent.data.common.utils.NetUtils;
import com.samsung.android.bixby.agent.data.common.utils.PreferenceHelper;
import com.samsung.android.bixby.agent.data.promotionRepository.vo.PushNotification;
import com.samsung.android.bixby.agent.data.promotionRepository.vo.SmcsNotification;

import sdk.api2.MobileServiceSdk;

import java.util.Objects;
import java.util.Optional;

/**
 * Helpers for the promotion (SMCS) server: its address from the provisioning data, the region
 * check, the parsing of its answers and pushes, and its logs.
 */
public class McsUtils {
    private static final String TAG = "McsUtils";

    /** The provisioned address of the promotion server, "" when none is provisioned. */
    public static String getServerUrl() {
        return Optional.ofNullable(ProvisionDataManager.getServerUrl("SMCS")).orElse("");
    }

    public static String getCouponBoxUrl(Context context) {
        return getServerUrl() + "/coupons";
    }

    public static boolean isKoreaRegion() {
        return "KR".equals(NetUtils.getCountryCode());
    }

    /** The event menu is offered in the Korea region only. */
    public static boolean isEventMenuEnabled() {
        return isKoreaRegion();
    }

    public static String getDeviceSerial(Context context) {
        try {
            return Build.getSerial();
        } catch (SecurityException e) {
            return Build.UNKNOWN;
        }
    }

    public static String getDeviceId(Context context) {
        return DeviceInfoUtils.getDeviceId(context);
    }

    /** The "url" query parameter of a promotion link, or null. */
    public static String extractUrlParam(String link) {
        return TextUtils.isEmpty(link) ? null : Uri.parse(link).getQueryParameter("url");
    }

    /** True when the url's host is the promotion server's host. */
    public static boolean isMcsDomain(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        String host = Uri.parse(url).getHost();
        return host != null && Objects.equals(host, Uri.parse(getServerUrl()).getHost());
    }

    /** The last segment of a deep-link path: "/promotion/launch" gives "launch". */
    public static String getHostFromUrl(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        return Uri.parse(path).getLastPathSegment();
    }

    public static String addDarkModeParam(String url) {
        return Uri.parse(url).buildUpon().appendQueryParameter("theme", "dark").build().toString();
    }

    public static SmcsNotification parseNotification(String json) {
        try {
            return new Gson().fromJson(json, SmcsNotification.class);
        } catch (JsonParseException e) {
            LogModule.Repository.error(TAG, "parseNotification : " + e.getMessage());
            return null;
        }
    }

    public static PushNotification parsePushNotification(String data) {
        try {
            return new Gson().fromJson(data, PushNotification.class);
        } catch (JsonParseException e) {
            LogModule.Repository.error(TAG, "parsePushNotification : " + e.getMessage());
            return null;
        }
    }

    /**
     * True when the push token differs from the one the last sign-in sent, so a new sign-in is
     * due. The new token is kept.
     */
    public static boolean refreshPushTokens(Context context) {
        String token = Optional.ofNullable(PushManager.getInstance().getPushToken(context)).orElse("");
        if (token.equals(PromoPrefUtils.getPushToken())) {
            return false;
        }
        PromoPrefUtils.setPushToken(token);
        return true;
    }

    /** Loads the SMCS token into memory before a request. */
    public static void prepareRequest(Context context) {
        MobileServiceSdk.fetchBearerToken(context);
    }

    public static void prepareRequestHeaders(Context context) {
        saveHeaderInfo(context);
    }

    /** Keeps the SMCS headers of this device once it is signed in (none before); the promotion calls send them. */
    public static void saveHeaderInfo(Context context) {
        Optional.ofNullable(MobileServiceSdk.getRequestHeaders(context, true)).ifPresent(PromoPrefUtils::saveAuthHeaders);
    }

    /**
     * After an update of the app the one-time cache clear runs again, so the next sign-in starts
     * from an empty cache.
     */
    public static void updateSmcsVersion() {
        String version = PackageUtils.getOwnVersionName();
        if (!TextUtils.equals(version, PreferenceHelper.getString("smcs_promotion", "smcs_version"))) {
            PreferenceHelper.putString("smcs_promotion", "smcs_version", version);
            PromoPrefUtils.clearPrefs();
        }
    }

    public static void logApiResult(String api, String resultCode, String resultMessage) {
        LogModule.Repository.info(TAG, "API " + api + " : " + resultCode + " " + resultMessage);
    }

    public static void logServerEvent(String api, String resultCode, String resultMessage) {
        LogModule.Repository.info(TAG, "Server event " + api + " : " + resultCode + " " + resultMessage);
    }
}
