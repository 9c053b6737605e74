/*
 * Static helpers for network requests. They look up endpoint URLs through EndpointUtils using the
 * debug-server preference, and find country and mobile country codes by falling back across
 * several sources. They also parse responses, build request bodies, log headers filtered by build
 * and user type, and post toasts to the main thread. The URL getters, getCountryCode,
 * getDebugServerUrl and removeCommonElements are all synchronized on NetUtils.class, so none of
 * them runs at the same time as another.
 */
package com.samsung.android.bixby.agent.data.common.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.widget.Toast;

import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.CommonUtils;
import com.samsung.android.bixby.agent.common.util.EndpointUtils;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;
import com.samsung.android.bixby.agent.common.util.provision.SettingsDataManager;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okhttp3.MediaType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;

public class NetUtils {
    private static final String TAG = "NetUtils";

    // On UT builds identifying headers go to the debug log only; elsewhere only the listed headers are logged
    static void logHeader(String key, String value, String sCSC, String tag) {
        if (TextUtils.equals(sCSC, "UT")) {
            switch (key) {
                case "x-ssp-userid":
                case "x-deviceid":
                case "x-bixby-service-id":
                    LogModule.Repository.debug(tag, key + " : " + value);
                    break;
                default:
                    LogModule.Repository.info(tag, key + " : " + value);
                    break;
            }
        } else {
            // On user types other than UT, headers outside this list are not logged at all.
            switch (key) {
                case "x-bixby-language-code":
                case "x-bixby-version":
                case "x-country-code":
                case "x-datetime":
                case "x-device-model-name":
                case "x-request-track-id":
                case "x-smcs-cc2":
                case "x-smcs-lang":
                case "x-smcs-model-id":
                case "x-smcs-ver":
                case "x-user-type":
                case "x-tpo-time":
                case "x-tpo-occasion":
                case "x-tpo-place":
                    LogModule.Repository.info(tag, key + " : " + value);
                    break;
            }
        }
        // Runs for every key in both branches: an empty or null value is logged as an error even
        // when the key itself was not printed.
        if (TextUtils.isEmpty(value)) {
            LogModule.Repository.error(tag, key + " is empty!!");
        }
    }

    /**
     * False when the preference was never set.
     */
    public static boolean isMockServerEnabled() {
        return PreferenceHelper.getBoolean("default-bixby-prefs", "use_mock_server", false);
    }

    public static String getMobileCountryCode() {
        String mcc = PreferenceHelper.getString("default-bixby-prefs", "assi_home_mcc");
        // Keeps the first three characters, so "310260" becomes "310". A shorter or empty
        // preference falls back to ProvisionDataManager.getAgreedMcc().
        if (!TextUtils.isEmpty(mcc) && mcc.length() >= 3) {
            return mcc.substring(0, 3);
        }
        return ProvisionDataManager.getAgreedMcc();
    }

    /**
     * The inner block locks the same NetUtils.class monitor that the synchronized method already
     * holds. Java locks are reentrant, so this nests without blocking.
     */
    public static synchronized String getAssistantHomeUrl() {
        String endpoint;
        synchronized (NetUtils.class) {
            endpoint = EndpointUtils.getEndpoint(getDebugServerUrl(), "assistantHome");
        }
        return endpoint;
    }

    public static String getLocale() {
        return SettingsDataManager.getStringPreference("bixby_locale");
    }

    /**
     * Throws IllegalStateException instead of returning null, so callers never receive a null
     * context.
     */
    public static Context getAppContext() {
        Context context = ContextHolder.getContext();
        if (context != null) {
            return context;
        }
        throw new IllegalStateException("Application context is null");
    }

    public static synchronized String getConversationHistoryUrl() {
        String endpoint;
        synchronized (NetUtils.class) {
            endpoint = EndpointUtils.getEndpoint(getDebugServerUrl(), "conversationHistory");
        }
        return endpoint;
    }

    /**
     * Tries three sources in order, moving on when a value is null or empty: the stored home
     * country, then provisioning data, then the device's country ISO. If all three are empty, the
     * last result is returned as is.
     */
    public static synchronized String getCountryCode() {
        String sRet;
        synchronized (NetUtils.class) {
            sRet = BixbyUtil.getHomeCountryCode();
            if (TextUtils.isEmpty(sRet)) {
                sRet = ProvisionDataManager.getCountryCode();
            }
            if (TextUtils.isEmpty(sRet)) {
                sRet = DeviceInfoUtils.getCountryIso();
            }
        }
        return sRet;
    }

    /**
     * Returns the resultCode string, read from inside a nested result object when one is present:
     * {"result":{"resultCode":"A1"}} and {"resultCode":"A1"} both give A1. It never throws; every
     * error ends in "timeout", a second attempt, or "UNKNOWN".
     */
    public static String parseResultCode(String responseBody) {
        String resultCode;
        try {
            com.google.gson.JsonObject resultPayload = new com.google.gson.JsonParser().parse(responseBody).getAsJsonObject();
            String str = "result";
            if (resultPayload.has(str)) {
                resultPayload = resultPayload.getAsJsonObject(str);
            }
            resultCode = resultPayload.get("resultCode").getAsString();
        } catch (Exception e) {
            String error_msg = e.getMessage();
            // An exception whose message mentions timeout returns the fixed value timeout, with no
            // logging and no retry.
            if (error_msg != null && error_msg.contains("timeout")) {
                return "timeout";
            }
            LogModule.Repository.error(TAG, "Error Code parsing failed: " + e.getMessage());
            try {
                // The second attempt reads resultCode from the top level, which helps when a
                // result object exists but lacks that field. A body that is not JSON, or that has
                // no resultCode anywhere, ends in UNKNOWN.
                return new com.google.gson.JsonParser().parse(responseBody).getAsJsonObject().get("resultCode").toString();
            } catch (Exception e1) {
                LogModule.Repository.error(TAG, "Second trial to parse also failed");
                return "UNKNOWN";
            }
        }
        return resultCode;
    }

    public static synchronized String getLogCollectorUrl() {
        return EndpointUtils.getEndpoint(getDebugServerUrl(), "Log Collector");
    }

    public static synchronized String getMarketPlaceUrl() {
        String endpoint;
        synchronized (NetUtils.class) {
            endpoint = EndpointUtils.getEndpoint(getDebugServerUrl(), "marketPlace");
        }
        return endpoint;
    }

    /**
     * Prefers getMobileCountryCode. When that is empty, the first three digits of the network
     * operator are used, and NUL stands for neither being available.
     */
    public static String getCountryCodeOrOperator(Context context) {
        return Optional.of(getMobileCountryCode()).filter(mcc -> !TextUtils.isEmpty(mcc)).orElseGet(() -> {
            String mcc = getNetworkOperatorMcc(context);
            if (TextUtils.isEmpty(mcc)) {
                return "NUL";
            }
            return mcc;
        });
    }

    /**
     * getSystemService("phone") returns the TelephonyManager, and a missing manager counts as an
     * empty operator. An operator string such as 310260 yields 310.
     */
    public static String getNetworkOperatorMcc(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
        String networkOperator = Optional.ofNullable(telephonyManager).map(TelephonyManager::getNetworkOperator).orElse("");
        if (networkOperator.length() > 3) {
            return networkOperator.substring(0, 3);
        }
        return "";
    }

    public static synchronized String getProvisioningUrl() {
        String endpoint;
        synchronized (NetUtils.class) {
            endpoint = EndpointUtils.getEndpoint(getDebugServerUrl(), "provisioning");
        }
        return endpoint;
    }

    /**
     * string() reads the whole body and closes it, which OkHttp allows only once, so callers must
     * use the returned text rather than the body. A null body or a read failure is logged and
     * returns an empty string.
     */
    public static String readResponseBody(ResponseBody body) {
        String responseBody;
        try {
            if (body != null) {
                responseBody = body.string();
            } else {
                throw new Exception("Response body is null");
            }
        } catch (Exception e) {
            LogModule.Repository.error(TAG, e.getMessage());
            responseBody = "";
        }
        return responseBody;
    }

    public static synchronized String getDebugServerUrl() {
        String stringPreference;
        synchronized (NetUtils.class) {
            stringPreference = SettingsDataManager.getStringPreference("debug_server_pointing");
        }
        return stringPreference;
    }

    public static boolean isQaBuild(String csc) {
        return CommonUtils.isEngBuild() || TextUtils.equals(csc, "QA");
    }

    /**
     * The body is object.toString() sent as UTF-8 JSON, so the object's toString must produce the
     * JSON text. The full body is also written to the debug log.
     */
    public static RequestBody toRequestBody(Object object) {
        LogModule.Repository.debug(TAG, "Body : " + object.toString());
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
    }

    /**
     * 0 is Toast.LENGTH_SHORT.
     */
    public static void showToast(String message) {
        showToastOnMainThread(message, 0);
    }

    /**
     * Posting to the main looper lets callers on any thread show a toast; it appears once the main
     * thread handles the message.
     */
    public static void showToastOnMainThread(final String message, final int toastTime) {
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(ContextHolder.getContext(), message, toastTime).show());
    }

    /**
     * Removes from both lists each item of list that is also in resultList. It iterates over a
     * copy so that removing from list does not break the loop. remove drops one occurrence at a
     * time: list [a, a] with resultList [a] leaves list [a] and resultList empty, because the
     * second a is no longer in resultList.
     */
    public static synchronized <E> void removeCommonElements(List<E> list, List<E> resultList) {
        synchronized (NetUtils.class) {
            new ArrayList<>(list).forEach(item -> {
                if (resultList.contains(item)) {
                    resultList.remove(item);
                    list.remove(item);
                }
            });
        }
    }

    /**
     * Engineering builds and the QA user type log every header at info level; this is the same
     * test isQaBuild makes. Other user types go through logHeader, which moves some keys to debug
     * or filters them out.
     */
    public static void logHeaderValues(Map<String, String> reqHeaderMap, final String tag) {
        LogModule.Repository.info(TAG, "printHeaderValues()");
        final String sCSC = ProvisionDataManager.getUserType();
        if (CommonUtils.isEngBuild() || TextUtils.equals(sCSC, "QA")) {
            reqHeaderMap.forEach((key, value) -> LogModule.Repository.info(tag, key + " : " + value));
        } else {
            reqHeaderMap.forEach((key, value) -> logHeader(key, value, sCSC, tag));
        }
    }
}
