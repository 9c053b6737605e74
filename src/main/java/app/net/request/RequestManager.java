/*
 * Sends two HTTP calls, the notification list and sign-in, through one shared Volley queue and
 * turns their replies into an ApiResponse for a ResponseCallback. getInstance builds the single
 * instance, whose queue has no cache and is started at once. setServerUrl must store a base URL
 * before any request, because each URL is that base plus a fixed encoded path. Successful bodies
 * go through handleJsonResponse and Volley failures through handleErrorResponse, and both pass
 * null as the callback's second argument. A sign-in reply also fills the static UserSession fields
 * before the callback runs, and on API 23 and up it stores three of them in PreferenceStore.
 */
package app.net.request;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import app.secure.DeviceIdEncoder;
import app.secure.KeyStoreCipher;
import app.secure.PreferenceStore;
import sdk.api2.MobileServiceSdk;
import sdk.api2.SdkConfig;
import sdk.api2.UserSession;

import com.android.volley.toolbox.BaseHttpStack;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.NoCache;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestManager {
    /**
     * Debug Tag
     */
    private final static String TAG = "a";

    /**
     * Singleton instance
     */
    private static RequestManager instance;

    /**
     * Server url.
     */
    private static String serverUrl = "";

    /**
     * Volley RequestQueue
     */
    private RequestQueue requestQueue;

    /**
     * Constructor
     * Singleton
     */
    private RequestManager(Context context) {
        // The queue is built once per instance, so every request made through getInstance shares
        // it.
        requestQueue = createRequestQueue(context);
    }

    /**
     * Lets the anonymous listener and request classes log under the same tag.
     */
    static String getTag() {
        return TAG;
    }

    /**
     * Get singleton instance
     *
     * @return instance
     */
    public static RequestManager getInstance(Context context) {
        // Only the first call's context is used to build the queue; later calls return the
        // existing instance and ignore their context.
        if (instance == null) {
            instance = new RequestManager(context);
        }
        return instance;
    }

    /**
     * Get Request queue
     *
     * @return requestQueue
     */
    private RequestQueue getRequestQueue() {
        return requestQueue;
    }

    /**
     * Get base uri
     *
     * @return Uri
     */
    private Uri buildBaseUri() {
        // The static serverUrl is parsed again on each call, so a later setServerUrl takes effect
        // for the next request.
        return Uri.parse(serverUrl);
    }

    /**
     * Create RequestQueue
     *
     * @param context
     * @return RequestQueue
     */
    private static RequestQueue createRequestQueue(Context context) {
        HurlStack stack;
        stack = new HurlStack();
        // The cast picks the BasicNetwork constructor that takes a BaseHttpStack.
        com.android.volley.toolbox.BasicNetwork network = new com.android.volley.toolbox.BasicNetwork((BaseHttpStack) stack);
        // With NoCache, replies are never stored or served from a cache, so each added request
        // goes to the network.
        RequestQueue requestQueue = new RequestQueue(new NoCache(), network);
        // Starting the queue here runs its dispatcher threads, so requests added later are sent
        // without any further call.
        requestQueue.start();
        return requestQueue;
    }

    /**
     * Handle json response
     *
     * @param type
     * @param callback
     * @param response
     */
    private void handleJsonResponse(int type, ResponseCallback callback, String response) {
        // Maps a successful reply to an ApiResponse. Both keys are required: a body that lacks
        // resultCode or resultMessage, or that is not JSON, ends in UNKNOWN_ERROR. Example:
        // {"resultCode":"0",...} with type 11 gives code OK and data set to the whole body, while
        // with type 10 data stays null; resultCode "E1" gives code E1 and its message.
        ApiResponse resp = new ApiResponse();

        try {
            JSONObject resultObj = new JSONObject(response);
            String resultCode = resultObj.getString("resultCode");
            String resultMsg = resultObj.getString("resultMessage");
            // "0" is the only success code; it is replaced by "OK" and the message is not copied.
            if ("0".equals(resultCode)) {
                resp.setResultCode("OK");

                // Save json string to data
                if (11 == type) {
                    resp.setData(response);
                }
            } else {
                resp.setResultCode(resultCode);
                resp.setResultMessage(resultMsg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            resp.setResultCode("UNKNOWN_ERROR");
        }

        // The callback always runs from here, whether the result is success, a server error or a
        // parse failure.
        callback.onResult(resp, null);
    }

    /**
     * Handle error response
     *
     * @param callback
     * @param error
     */
    private void handleErrorResponse(ResponseCallback callback, VolleyError error) {
        // A null error is logged and the method returns without calling the callback, so the
        // caller gets no result for it.
        if (error == null) {
            // Not handled error
            Log.e(TAG, "sendOnResponseCallback. error is null.");
            return;
        }

        ApiResponse resp = new ApiResponse();
        byte httpData[] = null;
        // The value stays -1 when Volley has no network response to report.
        int statusCode = -1;
        if (error.networkResponse != null) {
            statusCode = error.networkResponse.statusCode;
            httpData = error.networkResponse.data;
        }
        // The cause is kept on the response on every path that follows, including when the
        // server's code is used.
        Throwable throwable = error.getCause();
        if (throwable != null) {
            resp.setError(throwable);
        }

        if (null != httpData) {
            String bodyString = null;
            // Only a gzip body is decompressed; other bodies are decoded with the platform default
            // charset. If decompression fails, bodyString is left empty.
            boolean gzip = TextUtils.equals(error.networkResponse.headers.get("Content-Encoding"), "gzip");
            if (gzip) {
                try {
                    bodyString = GzipUtils.unzipString(httpData);
                } catch (IOException e) {
                    e.printStackTrace();
                    bodyString = "";
                }
            } else {
                bodyString = new String(httpData);
            }

            String respCode = "";
            String resultMessage = "";
            try {
                // The keys are read in order. If resultCode is present but resultMessage is
                // missing, respCode keeps the code and the message stays empty. A body that is not
                // JSON, or the empty string left by a failed unzip, leaves respCode empty.
                JSONObject resultObj = new JSONObject(bodyString);
                respCode = resultObj.getString("resultCode");
                resultMessage = resultObj.getString("resultMessage");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Server returned a result code
            if (!TextUtils.isEmpty(respCode)) {
                // The server's own code takes precedence over the generic ones. Example: HTTP 401
                // with body {"resultCode":"4010","resultMessage":"m"} gives code 4010, message m,
                // the body text as data and status 401.
                resp.setResultCode(respCode);
                resp.setData(bodyString);
                resp.setResultMessage(resultMessage);
                resp.setHttpStatus(statusCode);

                Log.i(TAG, "resultCode : " + respCode);
                Log.i(TAG, "resultMessage : " + resultMessage);

                callback.onResult(resp, null);
                return;
            }
        }

        // There is no usable server code: the result is VOLLEY_ERROR if Volley supplied a cause
        // and UNKNOWN_ERROR otherwise, with data and message left null.
        if (throwable != null) {
            resp.setResultCode("VOLLEY_ERROR");
        } else {
            resp.setResultCode("UNKNOWN_ERROR");
        }
        resp.setHttpStatus(statusCode);
        callback.onResult(resp, null);
    }

    /**
     * Get server root url
     *
     * @return serverUrl
     */
    public String getServerUrl() {
        return serverUrl;
    }

    /**
     * Set server root url
     *
     * @param url
     */
    public static void setServerUrl(String url) {
        // The URL is static, so it changes the base for the shared instance and for any later
        // request; the value is not checked here.
        serverUrl = url;
    }

    /**
     * Get notification list request
     *
     * @param requestTime
     * @param firstCallDate
     * @param gender
     * @param statusCode
     * @param callback
     */
    public void getNotifications(Context context, long requestTime, long firstCallDate, String gender, String statusCode, final ResponseCallback callback) {
        Log.d(TAG, "getNotifications");

        // Type 11 makes handleJsonResponse put the raw JSON body into data.
        final int type = 11;
        // appendEncodedPath adds the path as given, slashes included. requestTime is always sent,
        // even when it is 0; the other filters are added only when set.
        Uri.Builder builder = buildBaseUri().buildUpon()
                .appendEncodedPath("contents/v1.0/noti/notifications")
                .appendQueryParameter("requestTime", String.valueOf(requestTime));

        if (!TextUtils.isEmpty(gender)) {
            builder.appendQueryParameter("gender", gender);
        }
        // A firstCallDate of 0 means the date is left out. Example: requestTime 1700,
        // firstCallDate 0, gender "F" and an empty statusCode give ?requestTime=1700&gender=F.
        // MobileServiceSdk.getNotifications passes both times already divided by 1000.
        if (firstCallDate != 0) {
            builder.appendQueryParameter("firstCallDate", String.valueOf(firstCallDate));
        }
        if (!TextUtils.isEmpty(statusCode)) {
            builder.appendQueryParameter("statusCode", statusCode);
        }

        String urlString = builder.build().toString();

        Response.Listener<String> responseListener = new Response.Listener<String>() {
            @Override
            public void onResponse(String stringResponse) {
                Log.i(RequestManager.getTag(), "onResponse : " + stringResponse);
                // Volley delivers to the main thread by default, so the callback runs there.
                handleJsonResponse(type, callback, stringResponse);
            }
        };

        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.i(RequestManager.getTag(), "onErrorResponse : " + error.toString());
                handleErrorResponse(callback, error);
            }
        };

        HeaderRequest jsonRequest = new HeaderRequest(context, 0, 0, urlString, responseListener, errorListener);
        // Adding the request sends it asynchronously; this method returns before any callback
        // runs.
        getRequestQueue().add(jsonRequest);
    }

    /**
     * Sign In request
     *
     * @param context         application context
     * @param appId           app id
     * @param accessToken     access token
     * @param guId            sa guid
     * @param deviceId        device id
     * @param saUrl           sa url
     * @param gcmRegId        gcm registration id
     * @param sppPushRegId    spp register id
     * @param mdn             phone number
     * @param serviceDeviceId service device id
     * @param saDeviceToken   sa device token
     * @param dvcDeviceToken  dvc device token
     * @param ageCheckYn      name check flag, "N" when empty
     * @param callback        response callback
     */
    public void requestSignin(final Context context, final String appId, final String accessToken, final String guId, final String deviceId, final String saUrl, final String gcmRegId, final String sppPushRegId, final String mdn, final String serviceDeviceId, final String saDeviceToken, final String dvcDeviceToken, final String ageCheckYn, final ResponseCallback callback) {
        Log.d(RequestManager.getTag(), "requestSignin");

        // Type 10 keeps the raw body out of data in handleJsonResponse.
        final int type = 10;
        String urlString = buildBaseUri().buildUpon()
                .appendEncodedPath("contents/v1.0/users/signin").build().toString();

        // Sign In
        Response.Listener<String> responseListener = new Response.Listener<String>() {
            @Override
            public void onResponse(String stringResponse) {
                // The response carries access tokens, so its body is not logged
                Log.i(RequestManager.getTag(), "onResponse");
                try {
                    // Each getString throws when its key is missing, so a failure leaves the
                    // UserSession fields set before it updated and the later ones unchanged. The
                    // exception is only printed.
                    JSONObject resultObj = new JSONObject(stringResponse);

                    UserSession.accessToken = resultObj.getString("accessToken");
                    // The token, device master id and master id are written to PreferenceStore
                    // only on API 23 and up; partnerAccessToken and pushKey are kept in memory
                    // only.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        PreferenceStore.setJwt(context, UserSession.accessToken);
                    }
                    UserSession.deviceMasterId = resultObj.getString("deviceMasterId");
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        PreferenceStore.setDmid(context, UserSession.deviceMasterId);
                    }
                    UserSession.masterId = resultObj.getString("masterId");
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        PreferenceStore.setMid(context, UserSession.masterId);
                    }
                    UserSession.partnerAccessToken = resultObj.getString("partnerAccessToken");
                    // pushKey comes from the "push" entry of the first element of pubKeys; an
                    // empty array throws JSONException here.
                    UserSession.pushKey = ((JSONObject) resultObj.getJSONArray("pubKeys").get(0)).getString("push");

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // This runs whether or not the session fields were parsed, so the callback's
                // result code depends only on the body's resultCode.
                handleJsonResponse(type, callback, stringResponse);
            }
        };
        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.i(RequestManager.getTag(), "onErrorResponse : " + error.toString());
                handleErrorResponse(callback, error);
            }
        };

        HeaderRequest jsonRequest = new HeaderRequest(context, 0, 1, urlString, responseListener, errorListener) {
            /**
             * Override getParams() to send parameters
             */
            @Override
            protected Map<String, String> getParams() {
                // The map is rebuilt, and the guid signed again, on every getParams call. HashMap
                // key order is arbitrary.
                Map<String, String> params = new HashMap<String, String>();

                // Signature calculation for sa GUID
                String hash = "";
                // saGuId is sent whenever a guid is given; if the key is rejected, the value sent
                // is "".
                if (!TextUtils.isEmpty(guId)) {
                    hash = KeyStoreCipher.sign(guId);
                    params.put("saGuId", hash);
                }

                // Authorization value from prodId and device id
                try {
                    // authorization is always sent; it is the empty string when basicAuth throws
                    // UnsupportedEncodingException.
                    hash = KeyStoreCipher.basicAuth(SdkConfig.prodId, DeviceIdEncoder.getDeviceId());
                } catch (UnsupportedEncodingException e) {
                    Log.d(RequestManager.getTag(), "UnsupportedEncodingException");
                    hash = "";
                }
                params.put("authorization", hash);

                // Account parameters
                if (!TextUtils.isEmpty(appId)) {
                    params.put("saAppId", appId);
                }
                if (!TextUtils.isEmpty(accessToken)) {
                    params.put("saAccessToken", accessToken);
                }
                if (!TextUtils.isEmpty(deviceId)) {
                    params.put("saDeviceId", deviceId);
                }
                if (!TextUtils.isEmpty(saUrl)) {
                    params.put("saUrl", saUrl);
                }
                // deviceId is always sent and comes from DeviceIdEncoder, not from the deviceId
                // argument, which is sent as saDeviceId.
                params.put("deviceId", DeviceIdEncoder.getDeviceId());
                if (!TextUtils.isEmpty(mdn)) {
                    params.put("phoneNo", mdn);
                }
                if (!TextUtils.isEmpty(gcmRegId)) {
                    params.put("gcmRegId", gcmRegId);
                }
                if (!TextUtils.isEmpty(sppPushRegId)) {
                    params.put("sppPushRegId", sppPushRegId);
                }
                if (!TextUtils.isEmpty(saDeviceToken)) {
                    params.put("saDevicePhysicalAddressText", saDeviceToken);
                }
                if (!TextUtils.isEmpty(dvcDeviceToken)) {
                    params.put("dvcPhysicalAddressText", dvcDeviceToken);
                }
                if (!TextUtils.isEmpty(ageCheckYn)) {
                    params.put("nameCheckYn", ageCheckYn);
                } else {
                    params.put("nameCheckYn", "N");
                }
                // serviceDeviceId is added without an empty check; MobileServiceSdk.requestSignin
                // rejects an empty value before calling here.
                params.put("serviceDeviceId", serviceDeviceId);

                // Debug for request; only parameter names, as values include tokens
                if (MobileServiceSdk.debugEnabled) {
                    // hashCode() belongs to this request object, so both log lines of one request
                    // carry the same marker.
                    Log.i(RequestManager.getTag(), "($$" + hashCode() + "$$)Request");
                    Log.i(RequestManager.getTag(), "($$" + hashCode() + "$$)[BODY] " + params.keySet().toString());
                }

                return params;
            }
        };

        // The session fields are set only when the reply arrives, so they are still unchanged when
        // this method returns.
        getRequestQueue().add(jsonRequest);

    }
}
