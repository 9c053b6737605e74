/*
 * Uploads sync data to a remote server over HTTP and records the outcome. The SyncHandler entry
 * points map to three server calls: fetch runs the sync/data POST, upload runs the sync/done POST,
 * and sync runs the sync/wipe DELETE. Each entry point first sets the shared action field.
 * runUpload then calls post to build headers, send the body and read the reply, and parseResponse
 * to apply the server policy and store status through PlmUploader and the close flag. runUpload
 * turns the outcome into a SyncStatusInfo whose domainId is 2 on success and 3 on failure.
 */
package app.core.sync.upload.remote;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.TrafficStats;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;

import app.sync.PLMSyncManager;
import app.sync.SyncDomainRegistry;
import app.sync.SyncStatusInfo;
import app.sync.UploadPayload;
import app.sync.delay.SyncPolicy;
import app.prefs3.PlmInfo;
import pdss.logging.LogMessage;
import pdss.logging.LoggingHandlerThread;
import app.prefs2.PlmSharedPreference;
import app.prefs2.PlmUploader;
import app.sync2.SyncConfig;
import app.sync2.SyncHandler;
import app.sync2.SyncManager;
import app.net.http.HttpConnection;
import app.net.http.HttpConnectionFactory;
import app.device.SyncLogger;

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

public class DataUploader implements SyncHandler {

    private static final String TAG = "ExampleDataUpload";

    /**
     * Counts 500 retries of the done call. runDone resets it to 0 before each done request, so
     * every done call gets its own two retries.
     */
    private int postRetryCount = 0;
    /**
     * The server call in progress, set by runDone, runSync or requestWipe before runUpload. post
     * checks this field, not its own parameter, when deciding whether to retry a 500.
     */
    private SyncState action;
    /**
     * Set true by remove and false by upload; isOpen reports it.
     */
    private boolean opened;
    private SyncConfig uploadDataSource;
    private Context context;

    public DataUploader(Context context, SyncConfig dataSource) {
        this.context = context;
        uploadDataSource = dataSource;
    }

    private static String baseSyncUrl(String serverHost) {
        String url = serverHost + "/api/v1/sync/";
        String protocol = "https://";
        if (!serverHost.contains(protocol) && !serverHost.contains("http://")) {
            url = protocol + url;
        } else {
            SyncLogger.verbose(TAG, "Already has protocol");
        }
        return url;
    }

    /**
     * The data, done and wipe endpoints differ only in the last path segment after the base URL.
     */
    private static String dataUrl(String serverHost) {
        return baseSyncUrl(serverHost) + "data";
    }

    private static String doneUrl(String serverHost) {
        return baseSyncUrl(serverHost) + "done";
    }

    private static String wipeUrl(String serverHost) {
        return baseSyncUrl(serverHost) + "wipe";
    }

    /**
     * Reads the server's policy object into a SyncPolicy. optJSONObject returns null for a missing
     * key, so an absent syncpolicy, parameters or hybrid_policy object makes the chained call
     * throw. The catch then logs the error and skips the remaining setters.
     */
    private void applySyncPolicy(JSONObject policyJson) {
        SyncLogger.debugInfo(TAG, "initialising sync policy");
        if (policyJson == null) {
            SyncLogger.error(TAG, "policy json in response is NULL");
            return;
        }
        try {
            SyncPolicy policy = new SyncPolicy();
            JSONObject child = policyJson.optJSONObject("syncpolicy").optJSONObject("parameters");
            policy.setSyncPolicy(child.optLong("D"), child.optLong("E"), child.optInt("R"), child.optLong("H"));
            child = policyJson.optJSONObject("hybrid_policy");
            policy.setHybridPolicy(child.optString("mode"), child.optLong("timestamp"));
            // child now points at hybrid_policy, so the F, G and T back-off values are read from
            // that object.
            policy.setBackOffPolicy(child.optLong("F"), child.optLong("G"), child.optLong("T"));
        } catch (Exception ex) {
            SyncLogger.error(TAG, "Sync policy is not found " + ex.getMessage());
        }
    }

    /**
     * Interprets the reply body and returns the server's trackId. It returns an empty string when
     * the body is null or has no trackId. A body that is not a JSON object throws JSONException
     * back to runUpload.
     */
    private String parseResponse(SyncState action, String postReturn, UploadPayload data) throws JSONException {
        if (postReturn == null) {
            SyncLogger.error(TAG, "Upload ERROR!!");
            return "";
        } else {
            JSONObject object = new JSONObject(postReturn);
            String trackId = object.optString("trackId", "");

            // optString turns a JSON boolean into its text, so both true and "true" match. The
            // forced-resync status is uploaded and the per-action handling below is skipped.
            if (object.optString("forceSyncRequired", "false").equalsIgnoreCase("true")) {
                SyncLogger.error(TAG, "Something wrong detected from server. Sync again");
                SyncStatusInfo info = new SyncStatusInfo();
                info.enabled = true;
                info.domainId = 0;
                SyncManager.saveCloseFlag(context, true);
                new PlmUploader(null, true).upload(trackId, info);
                return trackId;
            }

            switch (action) {
                case SYNC:
                    applySyncPolicy(object.optJSONObject("policy"));
                    JSONArray array = object.optJSONArray("status");
                    if (array == null) {
                        SyncLogger.error(TAG, "Malformed JSON response from server");
                        break;
                    } else {
                        // Records the synced domain, its upload type and the server's status array with domainId 2,
                        // the same value runUpload uses for success.
                        SyncStatusInfo info = new SyncStatusInfo();
                        info.enabled = false;
                        info.lastSync = data.fromId;
                        info.count = data.toId;
                        info.path = array.toString();
                        info.domainId = 2;
                        SyncManager.saveCloseFlag(context, false);
                        new PlmUploader(null, true).upload(trackId, info);
                    }
                    break;
                case DONE:
                // Finishing or wiping only sets the close flag; no status is uploaded.
                case WIPE:
                    SyncManager.saveCloseFlag(context, true);
                    break;
            }

            return trackId;
        }
    }

    /**
     * Sends one request for the given action and returns the response body when the status is
     * below 400, or null on failure. A missing upload state throws IllegalThreadStateException,
     * which is unchecked, so it passes through runUpload's catch to the caller.
     */
    private String post(UploadPayload data, SyncState action, String deviceLogId) throws IOException {

        String postData = "";
        if (data != null)
            postData = data.label;

        String postResponse = "";
        PlmInfo plmInfo = PLMSyncManager.getUploadState();
        if (plmInfo == null) {
            SyncLogger.error(TAG, "Service is DEAD. Just return!!");
            throw new IllegalThreadStateException("Service is DEAD. Just return!!");
        }

        plmInfo.getServerHost();

        // Host and app version are joined with a colon, e.g. "host" and "7" give "host:7".
        String serverHost = plmInfo.getServerHost() + ":" + plmInfo.getAppVersion();

        if (serverHost == null || serverHost.isEmpty()) {
            SyncLogger.error(TAG, "Setting URL value to default : DEV-ENG");
            serverHost = "pdss-sync-stg.stg-exampleai.example";
        }

        SharedPreferences sp = PlmSharedPreference.getPlmUploadPreferences(context);
        String postUrl = "";
        String appendQuery = null;
        String method = "";
        boolean forceSync = true;

        // Tags this thread's socket traffic with the action's ordinal so network usage can be told
        // apart per action.
        TrafficStats.setThreadStatsTag(action.ordinal());

        switch (action) {
            case SYNC: {
                // first_upload is false until a force-mode sync or done call succeeds. The first
                // request therefore logs FORCE and sends forceInt=true, and later ones send
                // forceInt=false.
                forceSync = sp.getBoolean("first_upload", false);

                SyncLogger.verbose(TAG, "sync API :: " + (forceSync ? "DELTA" : "FORCE"));

                Uri.Builder builder = new Uri.Builder();
                builder.appendQueryParameter("deviceLocale", plmInfo.getLocale());
                builder.appendQueryParameter("forceInt", Boolean.toString(!forceSync));
                appendQuery = builder.build().getEncodedQuery();
                postUrl = dataUrl(serverHost);
                method = "POST";

            }
            break;
            case DONE: {
                forceSync = sp.getBoolean("first_upload", false);

                SyncLogger.verbose(TAG, "sync API :: " + (forceSync ? "DELTA" : "FORCE"));

                Uri.Builder builder = new Uri.Builder();
                builder.appendQueryParameter("deviceLocale", plmInfo.getLocale());
                builder.appendQueryParameter("forceInt", Boolean.toString(!forceSync));
                builder.appendQueryParameter("rampCode", plmInfo.getClientVersion());
                appendQuery = builder.build().getEncodedQuery();
                postUrl = doneUrl(serverHost);
                method = "POST";
            }
            break;
            // Wipe adds no query string and leaves forceSync true, so the trigger cause sent is
            // delta_detected.
            case WIPE: {
                SyncLogger.verbose(TAG, "wipe API");
                postUrl = wipeUrl(serverHost);
                method = "DELETE";
            }
            break;
            default:
                break;
        }

        if (appendQuery != null) {
            postUrl = postUrl + "?" + appendQuery;
        }

        URL url = new URL(postUrl);
        String triggerCause = forceSync ? "delta_detected" : PlmSharedPreference.getSyncTriggerCause();

        String posturlDecode = "";
        if (postUrl != null && postUrl.length() > 0) {
            // The URL and body are logged only in Base64 form; the body uses the URL-safe alphabet
            // and the URL the standard one.
            posturlDecode = Base64.encodeToString(postUrl.getBytes(), Base64.NO_PADDING | Base64.NO_WRAP);
        }

        String postLabelDecode = "";
        if (postData != null && postData.length() > 0) {
            postLabelDecode = Base64.encodeToString(postData.getBytes(),
                    Base64.NO_PADDING | Base64.NO_WRAP | Base64.URL_SAFE);
        }
        HttpConnection connection = HttpConnectionFactory.open(url);
        connection.setRequestProperty("Content-Type", "application/json");
        connection.setRequestProperty("x-deviceid", plmInfo.getDeviceKey());
        connection.setRequestProperty("x-device-model-name", plmInfo.getDeviceModel());
        connection.setRequestProperty("x-device-os-type", "Android");
        connection.setRequestProperty("x-device-binary-version", "8.0");
        connection.setRequestProperty("x-plm-app-version", SyncManager.getAppVersion(context));

        connection.setRequestProperty("x-ssp-access-token", plmInfo.getCountryCode());
        connection.setRequestProperty("x-ssp-userid", plmInfo.getAccountId());
        connection.setRequestProperty("x-ssp-server-url", plmInfo.getDeviceGuid());
        connection.setRequestProperty("x-svcid", plmInfo.getSessionToken());
        connection.setRequestProperty("x-rampcode", plmInfo.getClientVersion());
        connection.setRequestProperty("x-sessionid", Long.toString(plmInfo.getTimestamp()));
        connection.setRequestProperty("x-client-log", "triggerCause" + ":" + triggerCause);
        connection.setRequestProperty("x-storecountry", plmInfo.getServiceUrl());

        SyncLogger.debugInfo(TAG,
                "==========================================[Posting]==========================================");
        SyncLogger.debugInfo(TAG, "Session Id : " + plmInfo.getTimestamp());
        SyncLogger.debugInfo(TAG, "Protocol [" + url.getProtocol() + "]" + ", with cause [" + triggerCause + "]");
        SyncLogger.debugInfo(TAG, "To [" + posturlDecode + "]" + " with [" + postLabelDecode + "]");
        // data is dereferenced here, so every caller must pass a payload; requestWipe builds one
        // with fromId 999.
        SyncLogger.debugInfo(TAG, "At [" + SyncDomainRegistry.SyncAction.fromValue(data.fromId) + "] " +
                (data.fromId == SyncDomainRegistry.SyncAction.SYNC_ACTION_NONE.getValue() ? data.fromId : ""));
        if (!TextUtils.isEmpty(deviceLogId)) {
            SyncLogger.debugInfo(TAG, "With [" + deviceLogId + "]");
            connection.setRequestProperty("x-device-log-id", deviceLogId);
        }
        SyncLogger.debugInfo(TAG,
                "=============================================================================================");


        connection.setRequestProperty("accept", "application/json");
        connection.setReadTimeout(60000);
        connection.setConnectTimeout(60000);
        connection.setDoInput(true);
        connection.setDoOutput(true);
        connection.setRequestMethod(method);
        long startTime = System.currentTimeMillis();

        // Headers are read back before any stream is opened, because HttpURLConnection refuses
        // getRequestProperties once connected.
        Map<String, List<String>> map = connection.getRequestProperties();

        for (String key : map.keySet()) {
            List<String> headers = map.get(key);
            if (headers == null)
                continue;

            for (String v : headers) {
                // The access token is masked so it never reaches the log
                SyncLogger.debug(TAG, key + ":" + ("x-ssp-access-token".equalsIgnoreCase(key) ? "****" : v));
            }
        }

        // Only a non-empty label is written. A wipe has a null label, so its DELETE goes out with
        // no body.
        if (postData != null && !postData.isEmpty()) {
            OutputStream os = connection.getOutputStream();
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os, "UTF-8"));
            writer.write(postData);
            writer.flush();
            writer.close();
            os.close();
            SyncLogger.debug(TAG, "Post data size : " + postData.getBytes("UTF-8").length);
        }

        // getResponseCode sends the request if the body step did not already connect.
        int responseCode = connection.getResponseCode();
        SyncLogger.verbose(TAG, "Post Response Code : " + responseCode);

        InputStream in = null;

        // Only a failed sync/done call is retried, at most twice
        if (responseCode == 500 && this.action == SyncState.DONE) {
            // Each retry recurses with the same payload. A third consecutive 500 logs the failure
            // and returns null without reading the body. For example, the sequence 500, 500, 200
            // returns the third reply.
            if (postRetryCount < 2) {
                postRetryCount++;
                SyncLogger.verbose(TAG, "Post Retry for sync/done : ");
                return post(data, SyncState.DONE, deviceLogId);
            } else {
                LoggingHandlerThread.getInstance().send(new LogMessage(new UploadPayload(), "Sync Failed with response code: " + responseCode, 4));
                return null;
            }
        }

        // For 4xx and 5xx the error stream is still read so it can be logged, but the method
        // returns null below.
        if (responseCode >= 400) {
            SyncLogger.verbose(TAG, "Post Failed");
            LoggingHandlerThread.getInstance().send(new LogMessage(new UploadPayload(), "Sync Post Failed with response code: " + responseCode, 4));
            in = connection.getErrorStream();
        } else {
            in = connection.getInputStream();
            SyncLogger.verbose(TAG, "Post Success");
            switch (action) {

                case SYNC:
                case DONE:
                    // A successful force-mode sync or done sets first_upload, switching later
                    // calls to delta mode.
                    if (!forceSync) {
                        SyncLogger.debug(TAG, "reset force flag");
                        sp.edit().putBoolean("first_upload", true).apply();
                    }
                    break;
                case WIPE:
                    SyncManager.saveCloseFlag(context, true);
                    break;
            }
        }

        long postTime = (System.currentTimeMillis() - startTime);
        SyncLogger.debug(TAG, "time taken to get HTTPS POST response : " + postTime);

        if (in != null) {
            // Lines are joined without separators, so the body arrives as one string; JSON parsing
            // is unaffected.
            BufferedReader rd = new BufferedReader(new InputStreamReader(in), 8192);
            String line = "";

            while ((line = rd.readLine()) != null) {
                postResponse = postResponse.concat(line);
            }
            rd.close();

        }
        SyncLogger.debugInfo(TAG, String.format("[%s] postMessageJSON : result [%s]",
                SyncDomainRegistry.SyncAction.fromValue(data.fromId),
                Base64.encodeToString(postResponse.getBytes(), Base64.NO_PADDING | Base64.NO_WRAP) + "]"));

        return responseCode < 400 ? postResponse : null;
    }

    /**
     * Runs the current action through post and parseResponse and builds the caller's status.
     * lastSync and count copy the payload's fromId and toId. domainId becomes 2, with path holding
     * the reply, or 3 on a null or empty reply or a caught IOException or JSONException; in that
     * case uri holds the message.
     */
    private SyncStatusInfo runUpload(UploadPayload data, String deviceLogId) {
        SyncStatusInfo result = new SyncStatusInfo();

        String postReturn = null;
        {
            try {
                postReturn = post(data, action, deviceLogId);
                // After a reset the reply is neither parsed nor stored, and a fresh result with no
                // domainId set is returned.
                if (PLMSyncManager.getInstance().isResetCalled()) {
                    SyncLogger.debugInfo(TAG, "As reset is called, not parsing the result & returning default syncResult");
                    return result;
                }
                // trackId is "" when post returned null; plm_id below is then kept.
                String trackId = parseResponse(action, postReturn, data);
                if (action.equals(SyncState.SYNC)) {
                    LoggingHandlerThread.getInstance().send(new LogMessage(data, null, 3));
                    LoggingHandlerThread.getInstance().send(new LogMessage(new UploadPayload(), postReturn, 3));
                } else if (action.equals(SyncState.DONE)) {
                    LoggingHandlerThread.getInstance().send(new LogMessage(data, null, 4));
                    LoggingHandlerThread.getInstance().send(new LogMessage(new UploadPayload(), postReturn, 4));
                }
                // Keep the track id in the shared preferences
                if (postReturn != null) {
                    PlmSharedPreference.getPlmUploadPreferences(context).edit().putString("plm_id", trackId).apply();
                }
            } catch (IOException | JSONException ex) {
                ex.printStackTrace();
                result.uri = ex.getMessage();
                result.domainId = 3;
            }
        }

        result.lastSync = data.fromId;
        result.count = data.toId;
        // An empty success body already fails in parseResponse, since an empty string is not a
        // JSON object, and reaches here with domainId 3.
        if (postReturn == null || postReturn.isEmpty() || result.domainId == 3) {
            result.domainId = 3;
        } else {

            result.path = postReturn;
            result.domainId = 2;
        }

        return result;
    }

    /**
     * Sends the done call, resetting postRetryCount first so this call gets up to two retries on
     * 500. Returns true only when runUpload reports domainId 2.
     */
    private boolean runDone(UploadPayload data, String deviceLogId) {
        SyncLogger.debugInfo(TAG, "syncDone");

        action = SyncState.DONE;
        postRetryCount = 0;
        return runUpload(data, deviceLogId).domainId == 2;
    }

    private SyncStatusInfo runSync(UploadPayload data, String deviceLogId) {
        action = SyncState.SYNC;

        return runUpload(data, deviceLogId);
    }

    /**
     * Builds a payload for the wipe DELETE: fromId 999, toId 0 when wipeFlag is set and 1
     * otherwise, and no body.
     */
    private boolean requestWipe(boolean wipeFlag, String deviceLogId) {
        action = SyncState.WIPE;
        UploadPayload data = new UploadPayload();
        data.fromId = 999;
        data.toId = wipeFlag ? 0 : 1;
        data.label = null;

        return runUpload(data, deviceLogId).domainId == 2;
    }

    @Override
    public boolean isOpen() {
        return opened;
    }

    @Override
    public boolean remove(UploadPayload data) {
        opened = true;
        SyncLogger.verbose(TAG, "open -->");
        return true;
    }

    @Override
    public boolean sync(boolean wipeFlag, String deviceLogId) {
        return requestWipe(wipeFlag, deviceLogId);
    }

    @Override
    public boolean upload(UploadPayload data, String deviceLogId) {
        opened = false;
        SyncLogger.verbose(TAG, "close --<");
        return runDone(data, deviceLogId);
    }

    @Override
    public SyncStatusInfo fetch(UploadPayload data, String deviceLogId) {
        return runSync(data, deviceLogId);
    }
}
