/*
 * Fetches the device hint list from a remote hint server and keeps the local hint cache current,
 * through a lazily created singleton. updateDeviceHintListAndCache reads the stored ETag and skips
 * the network while an unexpired empty-cache marker is stored there. Otherwise it sends a
 * conditional GET built by createHintRequest through a shared Volley queue and blocks up to five
 * seconds for the result. A 304 reply becomes a {"code":304} object, so the cache is left as it
 * is, while a full reply, with its ETag copied in, is handed to the cache. A failed reply carrying
 * one of two recognized error codes instead writes an empty-cache marker that expires one day
 * later.
 */
package com.samsung.android.bixby.agent.devicehint;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.RequestFuture;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.samsungaccount.SaHelper;
import com.samsung.android.bixby.agent.common.samsungaccount.data.SaInfo;
import com.samsung.android.bixby.agent.common.util.CommonUtils;
import com.samsung.android.bixby.agent.data.common.utils.PrefPermissionUtils;
import com.samsung.android.bixby.agent.conversationhint.SuggestionTrigger;
import com.samsung.android.bixby.agent.devicehint.net.RequestProvider;
import com.samsung.android.bixby.agent.devicehint.net.ServerUrls;
import com.samsung.android.bixby.agent.hintsuggestion.cpinterface.RequestParam;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceHintCacheManager {
    /**
     * The shown update method returns ERROR only when no account info is available, and returns OK
     * in every other case, including swallowed request failures.
     */
    public enum UpdateResult {OK, NO_DEVICE, ERROR}
    public enum PersonalizationState {GRANTED, DENIED}

    /**
     * Any state other than an explicit denial in the permission preferences counts as GRANTED.
     */
    public static PersonalizationState checkPersonalization() {
        if (PrefPermissionUtils.isDenied()) {
            LogModule.HintSuggestion.error(TAG, "checkPermission: Personalization is not activated.");
            return PersonalizationState.DENIED;
        }
        return PersonalizationState.GRANTED;
    }

    private static final String TAG = "SmartThingsCardViewContentManager";

    /**
     * Used both as the synthetic "code" value placed in a parsed 304 reply and as the value
     * isNotModifiedCode compares against.
     */
    private static final int HTTP_NOT_MODIFIED = 304;

    /**
     * The holder class is initialized only on the first getInstance call, and the JVM's class
     * initialization makes that creation happen once even across threads.
     */
    private static class InstanceHolder {
        private static final DeviceHintCacheManager INSTANCE = new DeviceHintCacheManager();
    }

    public static DeviceHintCacheManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Create an empty cache marker string.
     * @return empty cache marker in format of "@timestamp"
     */
    private static String createEmptyCacheMarker() {
        // The marker holds an absolute expiry in epoch milliseconds one day ahead, e.g. at now =
        // 1,000 ms it returns "@86401000" (1,000 + 86,400,000).
        return "@" + (System.currentTimeMillis() + TimeUnit.DAYS.toMillis(1));   // Valid for 1 day
    }
    /**
     * Builds a JSONObject request to the hint server.
     * @param serverType    server environment, e.g. STG, ACC, PRD
     */
    static JsonObjectRequest createHintRequest(final Context context, final String serverType, final SaInfo saInfo, final String eTag,
                                 Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {

        // Unknown server types resolve to the production base URL in ServerUrls, and every request
        // adds includealias=true to the query.
        Uri uri = Uri.parse(ServerUrls.getBaseUrl(serverType))
                .buildUpon()
                .appendQueryParameter("includealias", "true")
                .build();

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(
                uri.toString(),
                null,
                listener,
                errorListener) {
            @Override
            public Map<String, String> getHeaders() {
                // Headers are built only when account info is present; with null account info no
                // header map is returned at all.
                if (saInfo != null) {
                    HashMap<String, String> header = new HashMap<>();

                    header.put("Content-Type", "application/json;charset=UTF-8");
                    header.put("X-IOT-UID", saInfo.getUserId());
                    header.put("Authorization", "Bearer " + saInfo.getAuthToken());
                    header.put("provider", saInfo.getAuthServerUrl());
                    header.put("Accept-Language", CommonUtils.getBixbyLocale());
                    header.put("Accept", "application/vnd.smartthings+json;v=1");
                    // The If-None-Match header is added only for a non-empty tag, so the first
                    // request, or one after the tag is lost, always asks for the full list.
                    if (eTag != null && !eTag.isEmpty()) {
                        header.put("If-None-Match", eTag);
                    }
                    // A failure while reading package info is only logged, and the request goes
                    // out without a User-agent header.
                    try {
                        final String packageName = context.getPackageName();
                        final String currentVersion = context.getPackageManager()
                                .getPackageInfo(context.getPackageName(), 0).versionName;
                        final int osVersion = Build.VERSION.SDK_INT;
                        final String modelName = Build.MODEL;
                        header.put("User-agent", String.format("%s/%s (Android %d; %s)",
                                packageName, currentVersion, osVersion, modelName));
                    } catch (Exception e) {
                        LogModule.HintSuggestion.error(TAG, "getHintRequest: Error while generating User-Agent = " + e.getMessage());
                    }
                    // A new random correlation id is generated on each getHeaders call and logged,
                    // so a server-side trace can be matched to this client's log line.
                    String notificationID = UUID.randomUUID().toString();
                    header.put("X-ST-CORRELATION", notificationID);
                    LogModule.HintSuggestion.info(TAG, "getHintRequest: X-ST-CORRELATION = " + notificationID);
                    return header;
                }

                return null;
            }

            @Override
            protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
                try {
                    if (response.notModified) {
                        JSONObject jsonCode = new JSONObject();
                        jsonCode.put("code", HTTP_NOT_MODIFIED);
                        return Response.success(jsonCode, null);
                    }

                    String jsonString = new String(
                            response.data,
                            HttpHeaderParser.parseCharset(response.headers, "utf-8"));
                    JSONObject object = new JSONObject(jsonString);
                    // Keep the ETag header in the result for the next conditional request.
                    object.put("ETag", response.headers.get("ETag"));
                    // Charset decoding or JSON parsing failures are turned into a ParseError,
                    // which the future later reports as an ExecutionException.
                    return Response.success(object, HttpHeaderParser.parseCacheHeaders(response));
                } catch (UnsupportedEncodingException e) {
                    return Response.error(new ParseError(e));
                } catch (JSONException je) {
                    return Response.error(new ParseError(je));
                }
            }
        };
        // Volley's own response cache is turned off; freshness is decided only through the ETag
        // and If-None-Match exchange.
        jsonObjectRequest.setShouldCache(false);

        return jsonObjectRequest;
    }

    /**
     * True only when the object has an integer "code" equal to 304; a null object, a missing key
     * or a non-integer value all yield false.
     */
    private static boolean isNotModifiedResponse(final JSONObject response) {
        if (response == null || !response.has("code")) {
            return false;
        }

        try {
            return isNotModifiedCode(response.getInt("code"));
        } catch (JSONException jsonException) {
            return false;
        }
    }

    private static boolean isNotModifiedCode(final long code) {
        return code == HTTP_NOT_MODIFIED;
    }

    /**
     * The exception thrown by future.get wraps the Volley failure as its cause. This returns true
     * only when that cause is a VolleyError with a network response whose UTF-8 body is JSON
     * holding a recognized "code". Timeouts, interruptions, replies without a body and unparsable
     * bodies all return false.
     */
    private static boolean isNetworkErrorForEmptyCache(final Exception exception) {
        LogModule.HintSuggestion.error(TAG, "isNetworkErrorForEmptyCache: Exception = " + exception + " / " + exception.getMessage());
        final Throwable cause = exception.getCause();
        if (cause instanceof VolleyError) {
            VolleyError cachedResponse = (VolleyError) exception.getCause();
            if (cachedResponse != null) {
                if (cachedResponse.networkResponse != null) {
                    LogModule.HintSuggestion.error(TAG, "isNetworkErrorForEmptyCache: networkResponse.statusCode = " + cachedResponse.networkResponse.statusCode);

                    String stringData = new String(cachedResponse.networkResponse.data, StandardCharsets.UTF_8);
                    LogModule.HintSuggestion.error(TAG, "isNetworkErrorForEmptyCache: networkResponse.data = " + stringData);

                    try {
                        JSONObject jsonData = new JSONObject(stringData);
                        if (jsonData.has("code")) {
                            return isNetworkErrorCode(jsonData.getInt("code"));
                        }
                    } catch (JSONException e) {
                        LogModule.HintSuggestion.error(TAG, "isNetworkErrorForEmptyCache: fail to parsing error code = " + stringData);
                    }
                }
            } else {
                LogModule.HintSuggestion.error(TAG, "isNetworkErrorForEmptyCache: VolleyError is null.");
            }
        } else {
            LogModule.HintSuggestion.error(TAG, "isNetworkErrorForEmptyCache: error is not VolleyError.");
        }

        return false;
    }

    /**
     * Only these two application-level codes count as an empty-cache condition; any other code
     * returns false.
     */
    private static boolean isNetworkErrorCode(final int errorCode) {
        LogModule.HintSuggestion.error(TAG, "isNetworkErrorCodeForEmptyCache: error code = " + errorCode);
        return errorCode == 4040100 || errorCode == 4040200;
    }

    /**
     * Request hints from the hint server synchronously.
     * @param context       Context class
     * @param serverType    Request to the server according to the environment.
     * @param userSaInfo    Samsung account information used for the request headers.
     * @param eTag          ETag in the previous response.
     */
    private static JSONObject requestDeviceHintSync(final Context context, final String serverType,
                                                    final SaInfo userSaInfo, final String eTag)
            throws InterruptedException, ExecutionException, TimeoutException {
        // The same future is passed as both the success and the error listener, so a success comes
        // back from get while a failure is thrown as an ExecutionException.
        RequestQueue queue = RequestProvider.getRequestQueue(context);
        RequestFuture<JSONObject> future = RequestProvider.getCachedResponse();
        JsonObjectRequest hintRequest = createHintRequest(context, serverType, userSaInfo, eTag, future, future);
        queue.add(hintRequest);

        // Blocks the calling thread for at most five seconds, after which a TimeoutException is
        // thrown and the request result is never used.
        JSONObject response = future.get(5, TimeUnit.SECONDS);
        LogModule.HintSuggestion.debug(TAG, "requestDeviceHintSync: get response:" + response.toString());
        return response;
    }

    /**
     * Accepts only strings of the form "emptyCache@<expiry ms>" whose expiry has not passed; for
     * example "emptyCache@86401000" is valid at now = 86,000,000 and expired at now = 90,000,000.
     */
    public boolean isValidEmptyCache(final String hintCache) {
        if (hintCache == null || hintCache.isEmpty()) {
            return false;
        }

        if (!hintCache.startsWith("emptyCache")) {
            // This is not empty cache.
            return false;
        }

        if (!hintCache.contains("@")) {
            // No empty cache marker.
            return false;
        }

        // The expiry is read from the text after the last '@', which is the part
        // createEmptyCacheMarker appends.
        long expireTime = Long.parseLong(hintCache.substring(hintCache.lastIndexOf('@') + 1));
        if (System.currentTimeMillis() > expireTime) {
            LogModule.HintSuggestion.debug(TAG, "isValidEmptyCache: Empty cache is expired.");
            return false;
        }

        LogModule.HintSuggestion.debug(TAG, "isValidEmptyCache: Empty cache is valid.");
        return true;
    }

    /**
     * Synchronized on the singleton, so concurrent callers run their fetch and cache write one
     * after another rather than interleaving writes.
     */
    public synchronized UpdateResult updateDeviceHintListAndCache(final Context context, final String serverType,
                                                                 final RequestParam requestParam) {
         SmartThingsCacheManager smartThingsCacheManager = SmartThingsCacheManager.getInstance();
        String locale = CommonUtils.getBixbyLocale();
        final SaInfo saInfo = SaHelper.getSaInfo();
        if (saInfo == null) {
            LogModule.HintSuggestion.error(TAG, "updateDeviceHintListAndCache: saInfo is null");
            return UpdateResult.ERROR;
        }

        // An IMMEDIATE trigger never contacts the server, so the cached hints are used as they are
        // and the method still returns OK.
        if (requestParam.getSuggestedOn() == SuggestionTrigger.IMMEDIATE) {
            LogModule.HintSuggestion.debug(TAG, "updateDeviceHintListAndCache: SuggestedOn.IMMEDIATE, skip request hint to server");
        } else {
            LogModule.HintSuggestion.debug(TAG, "updateDeviceHintListAndCache: requestDeviceHintSync in");
            final String eTag = SmartThingsCacheManager.getETag(context);
            // While a valid empty-cache marker is stored in place of an ETag, no request is sent
            // until its one-day expiry passes.
            if (!isValidEmptyCache(eTag)) {
                try {
                    JSONObject jsonObject = requestDeviceHintSync(context, serverType, saInfo, eTag);
                    // On 304 the cached hints and their stored tag are kept unchanged.
                    if (isNotModifiedResponse(jsonObject)) {
                        LogModule.HintSuggestion.info(TAG,"updateDeviceHintListAndCache: Data has not been changed. [Status code: 304]");
                    } else {
                        smartThingsCacheManager.putAllDeviceHintsByJson(context, locale, jsonObject);
                    }
                } catch (Exception e) {
                    if (isNetworkErrorForEmptyCache(e)) {
                        LogModule.HintSuggestion.info(TAG, "updateDeviceHintListAndCache: Add temporary hint for error case");
                        // Stores null hints with a marker string in exactly the
                        // "emptyCache@<expiry>" form that isValidEmptyCache checks.
                        smartThingsCacheManager.putAllDeviceHints(context, locale, null, "emptyCache" + createEmptyCacheMarker());
                    }
                }
            }
        }

        return UpdateResult.OK;
    }
}
