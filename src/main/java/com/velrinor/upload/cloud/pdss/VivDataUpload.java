/*
 * Sends sync data, sync-done and wipe requests to a sync server over HTTP or HTTPS, and turns each
 * reply into a SyncResultData or a boolean. The public entry points performSync, close and wipe go
 * through syncData, syncDone or syncWipe. Those set the shared mHeaderType field and then call
 * getSyncResultData, which runs postMessageJSON (build URL and headers, send, read the body) and
 * then parseResponse (apply policy, update the upload DB and close flag). mHeaderType must be set
 * before getSyncResultData runs, because both later steps and the DONE retry read it. The server's
 * trackId is stored in shared preferences as plm_id.
 */
package com.velrinor.upload.cloud.pdss;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.TrafficStats;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;

import com.velrinor.upload.DomainsConfig;
import com.velrinor.upload.PLMSyncManager;
import com.velrinor.upload.SyncData;
import com.velrinor.upload.SyncResultData;
import com.velrinor.upload.cloud.DataUploadHandler;
import com.velrinor.upload.cloud.IDataUpload;
import com.velrinor.upload.cloud.IDataUploadCallback;
import com.velrinor.upload.cloud.connection.IUrlConnection;
import com.velrinor.upload.cloud.connection.UrlConnectionFactory;
import com.velrinor.upload.database.PLMSharedPreference;
import com.velrinor.upload.database.UploadDBAsyncTask;
import com.velrinor.upload.logging.LoggingHandler;
import com.velrinor.upload.logging.SyncInfo;
import com.velrinor.upload.policy.PLMSyncPolicy;
import com.velrinor.upload.service.PlmInfo;
import com.velrinor.upload.util.PlmLog;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VivDataUpload implements IDataUpload {
    public static final String BASE_URL_DEV_ENG = "sync-int.dev-syncsvc.example";
    public static final String BASE_SECURE_URL_STG = "sync-stg.stg-syncsvc.example";
    private static final String SYNC_API_DATA = "data";
    private static final String SYNC_API_DONE = "done";
    private static final String SYNC_API_WIPE = "wipe";
    public static final String SYNC_HTTP = "http://";
    public static final String SYNC_HTTPS = "https://";
    private static final String SYNC_API = "/api/v1/sync/";
    private static final String TAG = "VivDataUpload";
    private static final String DEVICE_OS_TYPE = "Android";
    private static final String DEVICE_OS_VERSION = "8.0";
    /**
     * Together with mRetryCount starting at 0, this lets one DONE request be sent at most three
     * times: after the first 500 the count goes 0→1, after the second 1→2, and on the third 500
     * the check 2 < 2 fails.
     */
    private static final int RETRY_MAX_COUNT = 2;
    /**
     * Only syncDone resets this, so retries made during one close call are not carried into the
     * next one.
     */
    private int mRetryCount = 0;
    /**
     * Decides the URL, HTTP method, query and parsing branch for the current request;
     * postMessageJSON checks it for the DONE retry.
     */
    private HEADER_TYPE mHeaderType;
    /**
     * Only open and close change this flag, and no network request depends on it.
     */
    private boolean isOpen;
    private Context mContext;
    private IDataUploadCallback mCallback;

    /**
     * The context is used for shared preferences, the close-success flag and the app version
     * header.
     */
    public VivDataUpload(Context context, IDataUploadCallback callback){
        this.mContext = context;
        mCallback = callback;
    }
    /**
     * Reads policy parameters from the "policy" object of a SYNC reply; any key that is missing
     * becomes 0 or "" through the opt getters.
     */
    private void fetchSyncPolicyParams(final JSONObject policyObj) {
        PlmLog.info(TAG,"initialising sync policy");

        if (policyObj == null) {
            PlmLog.error(TAG,"policy json in response is NULL");
            return;
        }

        try {
            PLMSyncPolicy mPolicy = new PLMSyncPolicy();
            // If "syncpolicy" or "parameters" is missing, optJSONObject returns null and the
            // chained call throws NullPointerException. The catch below handles it, and the hybrid
            // and back-off policies are then skipped as well.
            final JSONObject paramsObj = policyObj.optJSONObject("syncpolicy").optJSONObject("parameters");
            mPolicy.setSyncPolicy(paramsObj.optLong("D"),
                    paramsObj.optLong("E"),
                    paramsObj.optInt("R"),
                    paramsObj.optLong("H"));


            //get hybrid mode policy
            final JSONObject hybridObj = policyObj.optJSONObject("hybrid_policy");
            // A missing "hybrid_policy" throws only here, after setSyncPolicy has already run.
            mPolicy.setHybridPolicy(hybridObj.optString("mode"), hybridObj.optLong("timestamp"));
            mPolicy.setBackOffSyncPolicy(hybridObj.optLong("F"),
                    hybridObj.optLong("G"),
                    hybridObj.optLong("T"));
        }  catch (Exception e) {
            PlmLog.error(TAG,"Sync policy is not found " + e.getMessage());
        }

    }
    private static String getSyncAPIUrl(final String inputUrl) {
        String url = inputUrl + SYNC_API;
        if (inputUrl.contains(SYNC_HTTPS) || inputUrl.contains(SYNC_HTTP)) {
            PlmLog.verbose(TAG, "Already has protocol");
        } else {
            url = SYNC_HTTPS + url;
        }
        return url;
    }

    private static String getSyncDataURL(final String inputUrl) {
        final String url = getSyncAPIUrl(inputUrl);
        return new StringBuilder().append(url).append(SYNC_API_DATA).toString();
    }

    private static String getSyncDoneURL(final String inputUrl) {
        final String url = getSyncAPIUrl(inputUrl);
        return new StringBuilder().append(url).append(SYNC_API_DONE).toString();
    }

    /**
     * Runs one request for the current mHeaderType and turns the outcome into a result: status 3
     * on an IOException or JSONException or on a null or empty body, otherwise status 2 with the
     * raw body as jsonResponse. Runtime exceptions from postMessageJSON, such as
     * IllegalThreadStateException or UnsupportedOperationException, are not caught and reach the
     * caller.
     */
    private SyncResultData getSyncResultData(SyncData inputData, final String sUid) {
        SyncResultData syncResult = new SyncResultData();
        String mResponsePacket = null;
        try {
            String plmId = "";
            mResponsePacket = postMessageJSON(inputData, mHeaderType, sUid);
            // Skip parsing if a reset was requested meanwhile.
            if (PLMSyncManager.getInstance().isResetCalled()) {
                PlmLog.info(TAG, "As reset is called, not parsing the result & returning default syncResult");
                // This early return skips setting resultType and resultDataType, so the caller
                // gets a result with only default fields.
                return syncResult;
            }

            // A null packet returns "" without parsing; a body that is not JSON throws
            // JSONException, which is caught below.
            plmId = parseResponse(mHeaderType, mResponsePacket, inputData);
            // Only SYNC and DONE log the request and the reply; WIPE logs nothing here.
            if (IDataUpload.HEADER_TYPE.SYNC.equals(mHeaderType)) {
                postMessageForLogging(
                        new SyncInfo(inputData, null, 3));
                postMessageForLogging(
                        new SyncInfo(new SyncData(), mResponsePacket, 3));
            } else if (IDataUpload.HEADER_TYPE.DONE.equals(mHeaderType)) {
                postMessageForLogging(
                        new SyncInfo(inputData, null, 4));
                postMessageForLogging(
                        new SyncInfo(new SyncData(), mResponsePacket, 4));
            }
            // A null response parses to "", so the stored id is kept in that case.
            if (mResponsePacket != null) {
                // A non-null reply with no trackId stores "", because optString falls back to "".
                PLMSharedPreference.getSharedPreferences(mContext).edit().putString("plm_id", plmId).apply();
            }
        } catch (IOException | JSONException e) {
            e.printStackTrace();
            // Status 3 set here is kept by the check below even if a body had been read.
            syncResult.errorMessage = e.getMessage();
            syncResult.resultStatus = 3;
        }
        syncResult.resultType = inputData.syncType;
        syncResult.resultDataType = inputData.syncDataType;

        // A missing or empty response is reported as an error.
        if (mResponsePacket == null || mResponsePacket.isEmpty() || syncResult.resultStatus == 3) {
            syncResult.resultStatus = 3;
        } else {
            syncResult.jsonResponse = mResponsePacket;
            syncResult.resultStatus = 2;
        }
        return syncResult;
    }

    private static String getSyncWipeURL(final String inputUrl) {
        final String url = getSyncAPIUrl(inputUrl);
        return new StringBuilder().append(url).append(SYNC_API_WIPE).toString();
    }

    /**
     * Returns the reply's trackId, or "" when the message is null or has no trackId, and applies
     * side effects based on the header type.
     */
    private String parseResponse(HEADER_TYPE headerType, String sMessage, SyncData inputData) throws JSONException {
        if (sMessage == null) {
            PlmLog.error(TAG, "Upload ERROR!!");
            return "";
        }
        final JSONObject mainJsonObj = new JSONObject(sMessage);
        final String plmId = mainJsonObj.optString("trackId", "");
        // optString turns a JSON boolean true into "true", so both true and "true" turn the flag
        // on; any other value or a missing key gives false.
        boolean forceSyncRequired = mainJsonObj.optString("forceSyncRequired", "false").equalsIgnoreCase("true");
        // A forced resync skips all header-specific handling: it sets the close-success flag and
        // records a status-0 result under the trackId.
        if (forceSyncRequired) {
            PlmLog.error(TAG, "Something wrong detected from server. Sync again");
            SyncResultData syncResultData = new SyncResultData();
            syncResultData.forceSyncRequired = forceSyncRequired;
            syncResultData.resultStatus = 0;
            DataUploadHandler.updateCloseSuccessFlag(mContext, true);
            new UploadDBAsyncTask(null, true).updateUploadDB(plmId, syncResultData);
            return plmId;
        }
        SyncResultData syncResultData;
        // DONE and WIPE only set the close-success flag. SYNC applies the policy and records the
        // status array, and it clears the flag only when that array is present.
        switch (headerType) {
            case DONE:
                DataUploadHandler.updateCloseSuccessFlag(mContext, true);
                break;
            case SYNC:
                final JSONObject policyObj = mainJsonObj.optJSONObject("policy");
                fetchSyncPolicyParams(policyObj);
                final JSONArray resultArr = mainJsonObj.optJSONArray("status");
                // With no "status" array, only an error is logged; the close-success flag and the
                // upload DB are left unchanged.
                if (resultArr == null) {
                    PlmLog.error(TAG, "Malformed JSON response from server");
                } else {
                    syncResultData = new SyncResultData();
                    syncResultData.forceSyncRequired = forceSyncRequired;
                    syncResultData.resultType = inputData.syncType;
                    syncResultData.resultDataType = inputData.syncDataType;
                    syncResultData.jsonResponse = resultArr.toString();
                    syncResultData.resultStatus = 2;
                    DataUploadHandler.updateCloseSuccessFlag(mContext, false);
                    new UploadDBAsyncTask(null, true).updateUploadDB(plmId, syncResultData);
                }
                break;
            case WIPE:
                DataUploadHandler.updateCloseSuccessFlag(mContext, true);
                break;
            default:
                break;
        }
        return plmId;
    }

    /**
     * Catches every exception, so a failure in the logging handler never changes the upload
     * result.
     */
    private void postMessageForLogging(SyncInfo info) {
        try {
            final LoggingHandler logHandler = LoggingHandler.getInstance();
            logHandler.postMessage(info);
        } catch (Exception e) {
            e.printStackTrace();
            PlmLog.error(TAG, "Error while posting message to Logging Handler");
        }
    }

    /**
     * Builds and sends one request and returns the reply body when the code is below 400, or null
     * otherwise. A 500 on DONE is retried recursively.
     */
    private String postMessageJSON(SyncData data, HEADER_TYPE headerType, String sUid)
            throws IOException {
        // A null data gives an empty body here, but data.syncDataType is still read further down.
        final String sMsgJSON = data != null ? data.jsonMessage : "";
        final PlmInfo mPlmInfo = PLMSyncManager.getPLMInfo();
        // Throws a runtime exception, which getSyncResultData does not catch.
        if (mPlmInfo == null) {
            PlmLog.error(TAG, "Service is DEAD. Just return!!");
            throw new IllegalThreadStateException("Service is DEAD. Just return!!");
        }

        final String sIP = mPlmInfo.getIP();
        final String sPort = String.valueOf(mPlmInfo.getPort());
        String sURL = sIP + ":" + sPort;
        if (sURL == null || sURL.isEmpty()) {
            PlmLog.error(TAG,"Setting URL value to default : DEV-ENG");
            sURL = BASE_SECURE_URL_STG;
        }

        String sRequestMethod, sGETData = null;
        final SharedPreferences sp = PLMSharedPreference.getSharedPreferences(mContext);
        boolean bDelta;
        // The enum ordinal tags this thread's network traffic, so SYNC, DONE and WIPE can be told
        // apart in traffic stats.
        TrafficStats.setThreadStatsTag(headerType.ordinal());

        switch (headerType) {
            case SYNC:
                sRequestMethod = "POST";
                // first_upload defaults to false, which gives bDelta false and forceInt=true; it
                // becomes true only after a forced SYNC or DONE succeeds.
                bDelta = sp.getBoolean("first_upload", false);
                PlmLog.verbose(TAG, "sync API :: " + (bDelta ? "DELTA" : "FORCE"));
                Uri.Builder builder = new Uri.Builder();
                builder.appendQueryParameter("deviceLocale", mPlmInfo.getLanguage());
                builder.appendQueryParameter("forceInt", Boolean.toString(!bDelta));
                // Yields the encoded query, for example "deviceLocale=...&forceInt=true", which is
                // added after a "?" below.
                sGETData = builder.build().getEncodedQuery();
                sURL = getSyncDataURL(sURL);
                break;
            case DONE:
                sRequestMethod = "POST";
                bDelta = sp.getBoolean("first_upload", false);
                PlmLog.verbose(TAG, "sync API :: " + (bDelta ? "DELTA" : "FORCE"));
                Uri.Builder builder3 = new Uri.Builder();
                builder3.appendQueryParameter("deviceLocale", mPlmInfo.getLanguage());
                builder3.appendQueryParameter("forceInt", Boolean.toString(!bDelta));
                // DONE sends the same query as SYNC plus rampCode.
                builder3.appendQueryParameter("rampCode", mPlmInfo.getRampcode());
                sGETData = builder3.build().getEncodedQuery();
                sURL = getSyncDoneURL(sURL);
                break;
            case WIPE:
                // WIPE adds no query string, so sGETData stays null and the URL has no "?".
                sRequestMethod = "DELETE";
                bDelta = true;
                PlmLog.verbose(TAG, "wipe API");
                sURL = getSyncWipeURL(sURL);
                break;
            // An empty URL makes new URL below throw MalformedURLException, an IOException.
            default:
                sRequestMethod = "";
                sURL = "";
                bDelta = true;
                break;
        }

        if (sGETData != null) {
            sURL = sURL + "?" + sGETData;
        }

        final URL url = new URL(sURL);

        // In delta mode the cause is fixed; otherwise the stored trigger cause is sent in the
        // x-client-log header.
        final String sTriggerCause = bDelta ? "delta_detected" : PLMSharedPreference.getSyncTriggerCauseValue();

        // These Base64 values are used only in the log lines below and never sent.
        final String sURLBase64Encoded = sURL != null && sURL.length() > 0
                ? Base64.encodeToString(sURL.getBytes(), Base64.NO_PADDING | Base64.NO_WRAP)
                : "";

        final String sMessageBase64Encoded = sMsgJSON != null && sMsgJSON.length() > 0
                ? Base64.encodeToString(sMsgJSON.getBytes(), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING)
                : "";

        // The factory throws UnsupportedOperationException for any scheme other than http or
        // https, ignoring case.
        final IUrlConnection connection = UrlConnectionFactory.getConnection(url);
        connection.setRequestProperty("Content-Type", "application/json");
        connection.setRequestProperty("x-deviceid", mPlmInfo.getDeviceId());
        connection.setRequestProperty("x-device-model-name", mPlmInfo.getModelAndVersion());
        connection.setRequestProperty("x-device-os-type", DEVICE_OS_TYPE);
        connection.setRequestProperty("x-device-binary-version", DEVICE_OS_VERSION);
        connection.setRequestProperty("x-plm-app-version", DataUploadHandler.getVoiceServiceVersion(mContext));
        connection.setRequestProperty("x-ssp-access-token", mPlmInfo.getAccountAuthAccessToken());
        connection.setRequestProperty("x-ssp-userid", mPlmInfo.getAccountAuthId());
        connection.setRequestProperty("x-ssp-server-url", mPlmInfo.getAccountServerUrl());
        connection.setRequestProperty("x-svcid", mPlmInfo.getSvcId());
        connection.setRequestProperty("x-rampcode", mPlmInfo.getRampcode());
        connection.setRequestProperty("x-sessionid", Long.toString(mPlmInfo.getSessionId()));
        connection.setRequestProperty("x-client-log", "triggerCause:" + sTriggerCause);
        connection.setRequestProperty("x-storecountry", mPlmInfo.getStoreCode());

        PlmLog.info(TAG, "==========================================[Posting]==========================================");
        PlmLog.info(TAG, "Session Id : " + mPlmInfo.getSessionId());
        PlmLog.info(TAG, "Protocol [" + url.getProtocol() + "], with cause [" + sTriggerCause + "]");
        PlmLog.info(TAG, "To [" + sURLBase64Encoded + "] with [" + sMessageBase64Encoded + "]");
        PlmLog.info(TAG, "At [" + DomainsConfig.SYNC_ACTION.get(data.syncDataType) + "] " +
                (data.syncDataType == DomainsConfig.SYNC_ACTION.SYNC_ACTION_NONE.getValue() ? String.valueOf(data.syncDataType) : ""));

        // The log-id header is sent only when sUid is neither null nor empty.
        if (!TextUtils.isEmpty(sUid)) {
            PlmLog.info(TAG, "With [" + sUid + "]");
            connection.setRequestProperty("x-device-log-id", sUid);
        }

        PlmLog.info(TAG, "=============================================================================================");
        connection.setRequestProperty("accept", "application/json");
        // Both the read and connect timeouts are 60 000 ms, or 60 seconds.
        connection.setReadTimeout(60000);
        connection.setConnectTimeout(60000);

        connection.setDoInput(true);
        connection.setDoOutput(true);

        // The method and every header must be set before the connection opens, which happens at
        // getOutputStream or getResponseCode.
        connection.setRequestMethod(sRequestMethod);

        long currentTimeMs = System.currentTimeMillis();
        // URLConnection.getRequestProperties throws IllegalStateException once the connection is
        // open, so this dump must stay before the body is written.
        final Map<String, List<String>> requestProperties = connection.getRequestProperties();
        for (String key : requestProperties.keySet()) {

            final List<String> list = requestProperties.get(key);
            if (list == null) continue;

            for (final String value : list) {
                // The access token is kept out of the log
                PlmLog.debug(TAG, key + ":" + ("x-ssp-access-token".equalsIgnoreCase(key) ? "***" : value));
            }
        }

        // The body is written only when the message is non-empty; WIPE sends none because its
        // jsonMessage is null.
        if (sMsgJSON != null && !sMsgJSON.isEmpty()) {
            OutputStream os = connection.getOutputStream();
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os, "UTF-8"));
            writer.write(sMsgJSON);
            writer.flush();
            writer.close();
            os.close();
            PlmLog.debug(TAG, "Post data size : " + sMsgJSON.getBytes("UTF-8").length);
        }

        // Sends the request if no body opened the connection, and blocks until the status line
        // arrives or the read timeout expires.
        int responseCode = connection.getResponseCode();
        PlmLog.verbose(TAG, "Post Response Code : " + responseCode);

        // Retry for sync/done response return 500
        if (responseCode == 500 && mHeaderType == HEADER_TYPE.DONE) {
            if (mRetryCount < RETRY_MAX_COUNT) {
                mRetryCount++;
                PlmLog.verbose(TAG, "Post Retry for sync/done : ");
                return postMessageJSON(data, HEADER_TYPE.DONE, sUid);
            }
            postMessageForLogging(
                    new SyncInfo(new SyncData(),
                            "Sync Failed with response code: " + responseCode,
                            4));
            return null;
        }
        // Log a failure for any error response
        final InputStream responseStream;
        // Any code of 400 or more reads the error stream, which may be null; the body then stays
        // "" and null is returned.
        if (responseCode >= 400) {
            PlmLog.verbose(TAG, "Post Failed");
            postMessageForLogging(
                    new SyncInfo(new SyncData(),
                            "Sync Post Failed with response code: " + responseCode,
                            4));
            responseStream = connection.getErrorStream();
        } else {
            responseStream = connection.getInputStream();
            PlmLog.verbose(TAG, "Post Success");
            switch (headerType) {
                case DONE:
                    // After a forced request (bDelta false) succeeds, first_upload becomes true,
                    // so later SYNC and DONE requests send forceInt=false and use the
                    // "delta_detected" cause.
                    if (!bDelta) {
                        PlmLog.debug(TAG, "reset force flag");
                        sp.edit().putBoolean("first_upload", true).apply();
                    }
                    break;
                case SYNC:
                    if (!bDelta) {
                        PlmLog.debug(TAG, "reset force flag");
                        sp.edit().putBoolean("first_upload", true).apply();
                    }
                    break;
                case WIPE:
                    // WIPE sets the close-success flag here on success; parseResponse sets it
                    // again.
                    DataUploadHandler.updateCloseSuccessFlag(mContext, true);
                    break;
                default:
                    break;
            }
        }
        PlmLog.debug(TAG, "time taken to get HTTPS POST response : " + (System.currentTimeMillis() - currentTimeMs));
        String sMessage = "";
        if (responseStream != null) {
            // readLine drops line breaks, so a multi-line body is joined into one line, which
            // still parses as JSON.
            BufferedReader responseBuffer = new BufferedReader(new InputStreamReader(responseStream), 8192);
            String line = null;
            while ((line = responseBuffer.readLine()) != null) {
                sMessage = sMessage.concat(line);
            }
            responseBuffer.close();
        }
        final DomainsConfig.SYNC_ACTION action = DomainsConfig.SYNC_ACTION.get(data.syncDataType);
        final String sBase64Encoded = Base64.encodeToString(sMessage.getBytes(), Base64.NO_PADDING | Base64.NO_WRAP) + "]";
        PlmLog.info(TAG, "[" + action + "] " + "postMessageJSON : result [" + sBase64Encoded + "]");

        // The body of an error reply is read and logged but not returned.
        return responseCode < 400 ? sMessage : null;
    }

    /**
     * Sets the SYNC header before the shared request path runs.
     */
    private SyncResultData syncData(SyncData data, final String sUid) {
        mHeaderType = IDataUpload.HEADER_TYPE.SYNC;
        return getSyncResultData(data, sUid);
    }

    /**
     * Resets the retry counter so each close call gets its own retries, and succeeds only when the
     * result status is 2.
     */
    private boolean syncDone(SyncData data, final String sUid) {
        PlmLog.info(TAG, "syncDone");
        mHeaderType = IDataUpload.HEADER_TYPE.DONE;
        mRetryCount = 0;
        return getSyncResultData(data, sUid).resultStatus == 2;
    }

    /**
     * Sends a fixed SyncData with a null message, so the DELETE carries no body; syncType is 0
     * when bIsFMMReset is true and 1 otherwise.
     */
    private boolean syncWipe(boolean bIsFMMReset, final String sUid) {
        mHeaderType = IDataUpload.HEADER_TYPE.WIPE;

        SyncData data = new SyncData();
        data.syncDataType = 999;
        data.syncType = bIsFMMReset ? 0 : 1;
        data.jsonMessage = null;

        return getSyncResultData(data, sUid).resultStatus == 2;
    }

    /**
     * isOpen is cleared before the request, so it stays false even if the done request fails. The
     * logging handler is closed only after the done logs have been posted.
     */
    @Override
    public boolean close(SyncData syncData, final String trackInfo) {
        isOpen = false;
        PlmLog.verbose(TAG, "close --<");
        boolean isSuccess = syncDone(syncData, trackInfo);
        LoggingHandler.getInstance().close();
        return isSuccess;
    }

    /**
     * Returns false whatever open or close has done.
     */
    @Override
    public boolean isClose() {
        return false;
    }

    @Override
    public boolean isOpen() {
        return isOpen;
    }

    /**
     * Makes no network call: it only sets the flag and posts a log entry, and it always returns
     * true.
     */
    @Override
    public boolean open(SyncData syncData) {
        isOpen = true;
        PlmLog.verbose(TAG, "open -->");
        postMessageForLogging(new SyncInfo(2));
        return true;
    }

    /**
     * Delegates to syncData, which sets the SYNC header first.
     */
    @Override
    public SyncResultData performSync(SyncData syncData, final String trackInfo) {
        return syncData(syncData, trackInfo);
    }

    /**
     * Delegates to syncWipe, which sets the WIPE header first.
     */
    @Override
    public boolean wipe(boolean bIsFMMReset, final String trackInfo) {
        return syncWipe(bIsFMMReset, trackInfo);
    }

}
