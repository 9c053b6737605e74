/*
 * Drives one music-recognition session on a looper thread as a chain of messages to itself. The
 * recognize step checks for a stored user id and registers with the server first if there is none.
 * Audio is then recorded for a fixed time, a fingerprint is taken and a query is posted. The
 * fingerprint step also re-sends the recognize message, so record-and-query cycles repeat until a
 * cancel sets the stopped flag. Volley replies are parsed and handed to the ResponseHandler, which
 * decides what reaches the caller, and the user id is shared between steps through a private
 * preferences file.
 */
package com.samsung.android.bixby.feature.musicrecognition.handler;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.StringRequest;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.EndpointUtils;
import com.samsung.android.bixby.agent.common.util.provision.SettingsDataManager;
import com.samsung.android.bixby.feature.musicrecognition.data.RecognizeMusicResult;
import com.samsung.android.bixby.feature.musicrecognition.audio.AudioRecordManager;
import com.samsung.android.bixby.feature.musicrecognition.p.NetworkManager;
import com.samsung.android.bixby.feature.musicrecognition.q.MusicResponseParser;
import com.samsung.android.bixby.feature.musicrecognition.q.RequestDataUtils;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

public class RequestHandler extends Handler {
    private static final int MSG_RECOGNIZE_MUSIC = 2001;
    private static final int MSG_START_RECORDING = 2002;
    private static final int MSG_STOP_RECORDING = 2003;
    private static final int MSG_GENERATE_FINGERPRINT = 2004;
    private static final int MSG_CANCEL = 2005;
    /**
     * Recording time in milliseconds between the start and the delayed stop message, 6.5 seconds
     * per cycle.
     */
    private static final long AUDIO_RECORD_LENGTH = 6500L;
    private NetworkManager requestQueue;
    private AudioRecordManager recorder;
    private Context context;
    private static final String TAG = "RequestHandler";
    private SharedPreferences preferences;
    private FingerprintProvider fingerprintProvider;
    /**
     * Set by stopHandler and never cleared, so after a cancel this instance ignores every message
     * and cannot run another session.
     */
    private boolean stopped;
    private ResponseHandler responseHandler;

    public RequestHandler(Looper looper, Context context, NetworkManager requestQueue,
                          AudioRecordManager recorder, ResponseHandler responseHandler,
                          FingerprintProvider fingerprintProvider) {
        super(looper);
        this.requestQueue = requestQueue;
        this.context = context;
        this.recorder = recorder;
        this.responseHandler = responseHandler;
        this.fingerprintProvider = fingerprintProvider;
        // Holds the "user_id" written after registration and read by both the recognize step and
        // the fingerprint step.
        preferences = context.getSharedPreferences("MusicRecognition", Context.MODE_PRIVATE);
    }


    /**
     * Cancel is queued rather than run directly, so it is handled on the looper after any messages
     * already waiting.
     */
    public void requestCancel() {
        sendEmptyMessage(MSG_CANCEL);
    }

    /**
     * Called by the registration request's listener; a parsed user id is stored and recording
     * starts, while a reply without one reports REGISTRATION_ERROR and no recording starts.
     */
    private void handleRegistrationResponse(String response) {
        LogModule.MusicRecog.info(TAG, "Registration response = [" + response + "]");
        String userId = MusicResponseParser.parseUserId(response);
        LogModule.MusicRecog.info(TAG, "onResponse of sendRegistrationReq - userId:" + userId);
        if (userId != null) {
            saveUserId(userId);
            sendEmptyMessage(MSG_START_RECORDING);
        } else {
            LogModule.MusicRecog.error(TAG, "No userId in Response : Registration Failed");
            responseHandler.sendFailure("REGISTRATION_ERROR");
        }
    }

    private void handleQueryResponse(String response) {
        LogModule.MusicRecog.info(TAG, "Query response = [" + response + "]");
        RecognizeMusicResult musicResult = MusicResponseParser.parseResponse(response);
        responseHandler.sendResult(musicResult);
    }

    public void startRecognition() {
        sendEmptyMessage(MSG_RECOGNIZE_MUSIC);
    }

    private void saveUserId(String userId) {
        LogModule.MusicRecog.info(TAG, "saveUserIdInSharedPreference() called with: userId = ["
                + userId + "]");
        if (userId != null) {
            SharedPreferences.Editor sharedPreferencesEditor = preferences.edit();
            sharedPreferencesEditor.putString("user_id", userId);
            // apply writes to disk in the background but updates the in-memory preferences at
            // once, so the following steps can already read the id.
            sharedPreferencesEditor.apply();
        } else {
            LogModule.MusicRecog.error(TAG, "saveUserIdInSharedPreference: UserId is null");
        }
    }

    @Override
    public void handleMessage(Message msg) {
        // Checked before the switch, so messages queued before a cancel, including the re-sent
        // recognize message, do nothing once stopped.
        if (stopped) {
            LogModule.MusicRecog.info(TAG, "RequestHandler stopped. Ignore message!");
            return;
        }

        switch (msg.what) {
            // To verify if user is Registered
            case MSG_RECOGNIZE_MUSIC:
                LogModule.MusicRecog.info(TAG, "handleMessage: MSG_RECOGNIZE_MUSIC");
                // A stored id skips registration entirely; only a missing id sends the
                // registration request, whose reply resumes the flow in
                // handleRegistrationResponse.
                String userId = preferences.getString("user_id", null);
                if (userId != null) {
                    // User has already registered for music Recognition.
                    // So, now Query could be sent
                    // start recording by sending message
                    sendEmptyMessage(MSG_START_RECORDING);
                } else {
                    // An empty request body is reported as a failure instead of being posted.
                    String request = RequestDataUtils.buildRequestXml(10001);
                    if (!TextUtils.isEmpty(request)) {
                        sendRegistrationRequest(request);
                    } else {
                        LogModule.MusicRecog.error(TAG, "Prepared Request is empty. Cancel FindSongInformation");
                        responseHandler.sendFailure("REGISTRATION_ERROR");
                    }
                }
                break;

            // Start audio recording
            case MSG_START_RECORDING:
                LogModule.MusicRecog.info(TAG, "handleMessage: MSG_START_RECORDING");
                recorder.startRecording();
                // The stop is scheduled, not awaited, so the looper stays free to handle a cancel
                // during the 6500 ms; stopHandler removes this pending message.
                sendEmptyMessageDelayed(MSG_STOP_RECORDING, AUDIO_RECORD_LENGTH);
                break;

            // stop audio recording
            case MSG_STOP_RECORDING:
                LogModule.MusicRecog.info(TAG, "handleMessage: MSG_STOP_RECORDING");
                recorder.stopRecording();
                sendEmptyMessage(MSG_GENERATE_FINGERPRINT);
                break;

            // generate fingerprint and send the query request
            case MSG_GENERATE_FINGERPRINT:
                LogModule.MusicRecog.info(TAG, "handleMessage: MSG_GENERATE_FINGERPRINT and send Query");
                // Read again from preferences because registration may have stored it during an
                // earlier step.
                String user_Id = preferences.getString("user_id", null);
                String fingerprint = fingerprintProvider.getFingerprint();
                // Default used when the settings provider gives no row: the three-letter code of
                // US English, "eng".
                String apiLanguage = Locale.US.getISO3Language();
                // Queued before the query is built, so the next record cycle starts while this
                // query is still in flight; ResponseHandler counts the results of these repeated
                // cycles.
                sendEmptyMessage(MSG_RECOGNIZE_MUSIC);
                if (context != null) {
                    Uri uri = Uri.parse("content://com.samsung.android.bixby.agent.settings/language");
                    // The cursor closes through try-with-resources, and a null cursor keeps the
                    // default. Each row overwrites apiLanguage, so the last row wins; for example
                    // "ko_KR" becomes the tag "ko-KR" and then "kor".
                    try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
                        if (cursor != null) {
                            while (cursor.moveToNext()) {
                                String deviceLanguage = cursor.getString(cursor.getColumnIndex("language"));
                                apiLanguage = Locale.forLanguageTag(deviceLanguage.replace("_", "-")).getISO3Language();
                            }
                        }
                    }
                }
                // If either value is missing, REGISTRATION_ERROR is reported instead of posting a
                // query.
                if (user_Id != null && fingerprint != null) {
                    String request = RequestDataUtils.buildRequestXml(10002, user_Id,
                            fingerprint, apiLanguage);
                    sendQueryRequest(request);
                } else {
                    LogModule.MusicRecog.error(TAG, "Error while generating fingerprint ");
                    responseHandler.sendFailure("REGISTRATION_ERROR");
                }
                break;

            case MSG_CANCEL:
                LogModule.MusicRecog.info(TAG, "handleMessage: MSG_CANCEL");
                // Order matters: stopping first drops later messages here, and the cancel result
                // is queued on the ResponseHandler ahead of its stop request, so the caller still
                // gets Cancel.
                stopHandler();
                responseHandler.sendCancel();
                responseHandler.requestStop();
                break;

            default:
                LogModule.MusicRecog.error(TAG, "handleMessage: default case");
                break;
        }
    }

    /**
     * Both requests POST an XML body to the same URL and differ only in which method handles the
     * reply; errors from either go to NetworkErrorListener.
     */
    private void sendRegistrationRequest(String request) {
        QueryRequest queryRequest = new QueryRequest(request, Request.Method.POST,
                getServerUrl(), response -> handleRegistrationResponse(response));
        requestQueue.addRequest(queryRequest);
    }

    private void sendQueryRequest(String request) {
        QueryRequest queryRequest = new QueryRequest(request, Request.Method.POST,
                getServerUrl(), response -> handleQueryResponse(response));
        requestQueue.addRequest(queryRequest);
    }

    /**
     * A recognition server set in the debug endpoint setting ("musicRecognition@<url>") wins over
     * the default one.
     */
    private static String getServerUrl() {
        String url = EndpointUtils.findEndpointUrl(
                SettingsDataManager.getStringPreference("debug_server_pointing"), "musicRecognition");
        return TextUtils.isEmpty(url) ? "https://YOUR_CLIENT_ID.web.cddbp.net/webapi/xml/1.0/" : url;
    }

    /**
     * Only the delayed stop is removed here; other queued messages stay in the queue and are
     * skipped through the stopped flag.
     */
    public void stopHandler() {
        // a delayed MSG_STOP_RECORDING may still be pending
        removeMessages(MSG_STOP_RECORDING);
        stopped = true;
    }

    /**
     * Supplies the fingerprint of the audio just recorded; a null value is reported as a failure
     * in the fingerprint step.
     */
    public interface FingerprintProvider {
        String getFingerprint();
    }

    /**
     * Any Volley error, not only a timeout, is reported as NETWORK_TIMEOUT_ERROR, which
     * ResponseHandler delivers without retry counting.
     */
    private class NetworkErrorListener implements Response.ErrorListener {

        @Override
        public void onErrorResponse(VolleyError volleyError) {
            LogModule.MusicRecog.error(TAG, "Network Error: Query Failed ");
            responseHandler.sendFailure("NETWORK_TIMEOUT_ERROR");
        }
    }

    /**
     * Sends the prebuilt XML text as the body instead of form parameters.
     */
    private class QueryRequest extends StringRequest {
        private String requestBody;

        public QueryRequest(String query, int method, String url,
                            Response.Listener<String> listener) {
            super(method, url, listener, new NetworkErrorListener());
            requestBody = query;
        }

        @Override
        public byte[] getBody() {
            try {
                // Uses Volley's params encoding, UTF-8 unless overridden; an empty body yields
                // null, so no body is sent.
                return !TextUtils.isEmpty(requestBody) ? requestBody.getBytes(getParamsEncoding()) :
                        null;
            } catch (UnsupportedEncodingException e) {
                LogModule.MusicRecog.error(TAG, "Exception on getBody: " + e);
                return null;
            }
        }

        @Override
        protected Response<String> parseNetworkResponse(NetworkResponse response) {
            // Decodes the reply as UTF-8 whatever charset the headers name, and keeps Volley's
            // cache metadata.
            return Response.success(new String(response.data,
                    StandardCharsets.UTF_8), HttpHeaderParser.parseCacheHeaders(response));
        }
    }
}
