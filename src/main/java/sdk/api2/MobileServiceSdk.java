package sdk.api2;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import app.net.request.HeaderBuilder;
import app.net.request.RequestManager;
import app.net.request.ResponseCallback;
import app.secure.JwtUtils;
import app.secure.OperatorInfo;
import app.secure.PreferenceStore;

import com.android.volley.VolleyLog;

import java.io.File;
import java.util.Map;

/**
 * Static entry point. Request methods check the context, the callback and the stored
 * configuration, and return false without sending anything when one is missing.
 */
public class MobileServiceSdk {
    /**
     * Debug Tag
     */
    private static final String TAG = "a";

    /**
     * Initialized state
     */
    private static boolean initialized = false;

    /**
     * Debug flag
     */
    public static boolean debugEnabled;

    /**
     * Delete volley cache folder
     *
     * @param context
     * @return
     */
    public static boolean clearCache(Context context) {
        try {
            // Only plain files directly inside the volley cache folder are deleted; subfolders
            // stay. A missing folder has nothing to delete. Any exception returns false.
            File dir = new File(context.getCacheDir(), "volley");
            if (!dir.isDirectory()) {
                return true;
            }
            for (File file : dir.listFiles()) {
                if (!file.isDirectory()) {
                    file.delete();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }

    /**
     * Clear preferences and cache
     *
     * @param context
     */
    public static void reset(Context context) {
        if (context == null) {
            Log.e(TAG, "reset. Invalid context.");
            return;
        }

        Log.e(TAG, "reset.");

        // Preferences are cleared along with memory, since fetchBearerToken reloads the token from
        // them when the in-memory one is empty.
        PreferenceStore.clearPreferences(context);
        clearCache(context);

        // Empty fields make validateConfig fail, so every request returns false until init runs
        // again.
        SdkConfig.prodId = "";
        SdkConfig.cc2 = "";
        SdkConfig.version = "";
        SdkConfig.serialNumber = "";
        SdkConfig.imei = "";
        SdkConfig.salesCode = "";

        UserSession.masterId = "";
        UserSession.deviceMasterId = "";
        UserSession.pushKey = "";
        UserSession.accessToken = "";
        UserSession.partnerAccessToken = "";

        // debugEnabled goes back to false, so it must be set again before the next init.
        initialized = false;
        debugEnabled = false;
        VolleyLog.DEBUG = false;

        JwtUtils.lastExpiry = 0;
        RequestManager.setServerUrl("");
        OperatorInfo.clearCache();
    }

    /**
     * Get current access token with 'Bearer '.
     *
     * @return jwt
     */
    public static String getBearerToken() {
        // Before any sign-in the result is "Bearer " followed by an empty token.
        return "Bearer " + UserSession.accessToken;
    }

    /**
     * Get current access token with 'Bearer ', loading it from preferences
     * when it is not in memory. Requires API level 23 or higher.
     *
     * @param context
     * @return Bearer access token
     */
    public static String fetchBearerToken(Context context) {
        // Below API 23 this returns "" without the prefix; tokens are persisted only on API 23 and
        // higher.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            Log.e(TAG, "Not support this version.");
            return "";
        }
        // The in-memory token wins. Preferences are read only when it is empty, and the loaded
        // value is kept in memory.
        if (TextUtils.isEmpty(UserSession.accessToken)) {
            UserSession.accessToken = PreferenceStore.getJwt(context);
        }
        return "Bearer " + UserSession.accessToken;
    }

    /**
     * Get headers
     *
     * @param context
     * @param property
     * @return
     */
    public static Map<String, String> getRequestHeaders(Context context, boolean property) {
        return HeaderBuilder.buildHeaders(context, property);
    }

    /**
     * This function is for getting list of notification.
     *
     * @param context
     * @param requestTime
     * @param firstCallDate
     * @param gender
     * @param statusCode
     * @param callback
     * @return
     */
    public static boolean getNotifications(Context context, long requestTime, long firstCallDate, String gender, String statusCode, ResponseCallback callback) {
        // requestTime and firstCallDate arrive in milliseconds and are sent in seconds. For
        // example, 1500 becomes 1, and 999 becomes 0, which drops firstCallDate from the query.
        if (context == null) {
            Log.e(TAG, "getNotifications. Invalid context.");
            return false;
        }
        if (callback == null) {
            Log.e(TAG, "getNotifications. Invalid ResponseCallback.");
            return false;
        }
        if (!validateConfig(context)) {
            Log.e(TAG, "getNotifications. Try init.");
            return false;
        }
        // A value other than "M", "F" or empty is replaced by "", which drops the gender parameter
        // instead of failing the call.
        if (!TextUtils.isEmpty(gender)
                && !TextUtils.equals(gender, "M")
                && !TextUtils.equals(gender, "F")) {
            Log.d(TAG, "getNotifications. Invalid gender.");
            gender = "";
        }
        // Only "01" and "02" are passed on; any other non-empty value is replaced by "" and
        // omitted.
        if (!TextUtils.isEmpty(statusCode)
                && !TextUtils.equals(statusCode, "01")
                && !TextUtils.equals(statusCode, "02")) {
            Log.d(TAG, "getNotifications. Invalid statusCode.");
            statusCode = "";
        }

        // Send request to server
        RequestManager.getInstance(context).getNotifications(context, requestTime / 1000, firstCallDate / 1000, gender, statusCode, callback);

        // true only means the request was handed to RequestManager; the outcome arrives through
        // the callback.
        return true;
    }

    /**
     * Initialize SDK.
     *
     * @param serverUrl
     * @param prodId    product id
     * @param cc2
     * @param version   client version
     * @param sn        serial number
     * @param imei
     * @param sc        sales code
     * @param subId1
     * @param subId2
     * @param subId3
     * @param subId4
     * @return
     */
    public static boolean init(String serverUrl, String prodId, String cc2, String version, String sn, String imei, String sc, String subId1, String subId2, String subId3, String subId4) {
        // Every check runs before any field is written, so a failed init leaves the earlier
        // configuration unchanged. sc and the subIds are not checked here, but validateConfig
        // later requires a non-empty sales code.
        if (TextUtils.isEmpty(serverUrl)) {
            Log.e(TAG, "init Failed : serverUrl is empty");
            return false;
        }
        if (TextUtils.isEmpty(prodId)) {
            Log.e(TAG, "init Failed : prodId is empty");
            return false;
        }
        if (TextUtils.isEmpty(version)) {
            Log.e(TAG, "init Failed : version is empty");
            return false;
        }
        if (TextUtils.isEmpty(sn)) {
            Log.e(TAG, "init Failed : serialNumber is empty");
            return false;
        }
        if (TextUtils.isEmpty(imei)) {
            Log.e(TAG, "init Failed : imei is empty");
            return false;
        }
        if (TextUtils.isEmpty(cc2)) {
            Log.e(TAG, "init Failed : cc2 is empty");
            return false;
        }

        RequestManager.setServerUrl(serverUrl);

        SdkConfig.prodId = prodId;
        SdkConfig.cc2 = cc2;
        SdkConfig.version = version;
        SdkConfig.serialNumber = sn;
        SdkConfig.imei = imei;
        SdkConfig.salesCode = sc;
        SdkConfig.option1 = subId1;
        SdkConfig.option2 = subId2;
        SdkConfig.option3 = subId3;
        SdkConfig.option4 = subId4;

        initialized = true;

        // debugEnabled is read only here, so it must be set before init to set v.b. init never
        // clears v.b.
        if (debugEnabled) {
            VolleyLog.DEBUG = true;
        }

        return true;
    }

    /**
     * This function checks initialize state
     *
     * @return initialized
     */
    public static boolean isInitialized() {
        return initialized;
    }

    /**
     * Check default bearer token state
     *
     * @return valid state
     */
    public static boolean isBearerTokenValid() {
        // Checks only the in-memory token; unlike fetchBearerToken, it does not reload from
        // preferences.
        return isTokenValid(getBearerToken());
    }

    /**
     * Check target bearer token state
     *
     * @param bearerToken
     * @return
     */
    public static boolean isTokenValid(String bearerToken) {
        return JwtUtils.isValid(bearerToken);
    }

    /**
     * Request sign in
     *
     * @param context         application context
     * @param saAppId         sa app id
     * @param saAccessToken   sa access token
     * @param saGuid          sa guid
     * @param saDeviceId      sa device id
     * @param saUrl           sa url
     * @param appGcmRegId     gcm registration id
     * @param appSppRegId     spp register id
     * @param mdn             phone number
     * @param serviceDeviceId service device id
     * @param saDeviceToken   sa device token
     * @param ageCheckYn      name check flag, "N" when empty
     * @param callback        response callback
     * @return sign in operation result
     */
    public static boolean requestSignin(final Context context, final String saAppId, final String saAccessToken, final String saGuid, final String saDeviceId, final String saUrl, final String appGcmRegId, final String appSppRegId, final String mdn, final String serviceDeviceId, final String saDeviceToken, final String ageCheckYn, final ResponseCallback callback) {
        if (context == null) {
            Log.e(TAG, "requestSignin. Invalid context.");
            return false;
        }
        // serviceDeviceId is required because it is always sent as a sign-in parameter. The other
        // account values are optional and are omitted when empty.
        if (TextUtils.isEmpty(serviceDeviceId)) {
            Log.e(TAG, "requestSignin. Invalid serviceDeviceId.");
            return false;
        }
        if (callback == null) {
            Log.e(TAG, "requestSignin. Invalid ResponseCallback.");
            return false;
        }
        if (!validateConfig(context)) {
            Log.e(TAG, "requestSignin. Try init.");
            return false;
        }

        // The configured imei is sent as the dvc device token
        RequestManager.getInstance(context).requestSignin(context, saAppId, saAccessToken, saGuid, saDeviceId, saUrl, appGcmRegId, appSppRegId, mdn, serviceDeviceId, saDeviceToken, SdkConfig.imei, ageCheckYn, callback);

        return true;
    }

    /**
     * This function check init state.
     *
     * @param context
     * @return
     */
    private static boolean validateConfig(Context context) {
        // Readiness is decided from the stored values, not from the initialized flag.
        if (context == null) {
            Log.e(TAG, "ensureInit. Invalid context.");
            return false;
        } else if (TextUtils.isEmpty(RequestManager.getInstance(context).getServerUrl())) {
            Log.e(TAG, "Invalid serverUrl. Try init.");
            return false;
        } else if (TextUtils.isEmpty(SdkConfig.prodId)) {
            Log.e(TAG, "Invalid prodId. Try init.");
            return false;
        } else if (TextUtils.isEmpty(SdkConfig.version)) {
            Log.e(TAG, "Invalid version. Try init.");
            return false;
        } else if (TextUtils.isEmpty(SdkConfig.serialNumber)) {
            Log.e(TAG, "Invalid serialNumber. Try init.");
            return false;
        } else if (TextUtils.isEmpty(SdkConfig.imei)) {
            Log.e(TAG, "Invalid imei. Try init.");
            return false;
        } else if (TextUtils.isEmpty(SdkConfig.salesCode)) {
            Log.e(TAG, "Invalid salesCode. Try init.");
            return false;
        }

        return true;
    }
}
