/*
 * Builds the URL and JSON body that send stored acknowledgements. AckManager.sendAck passes in the
 * account id and the loaded records. getUrl appends the app id and "ack" to the applications base
 * URI. getJsonBody combines the current push type and token from SmpPrefs with a data array
 * holding one object per record, in list order.
 */
package com.samsung.android.sdk.smp.push.ack;

import android.content.Context;
import android.text.TextUtils;

import com.samsung.android.sdk.smp.model.AckRecord;
import com.samsung.android.sdk.smp.internal.exception.InvalidDataException;
import com.samsung.android.sdk.smp.network.request.ApiRequest;
import com.samsung.android.sdk.smp.network.request.JsonApiRequest;
import com.samsung.android.sdk.smp.prefs.SmpPrefs;
import com.samsung.android.sdk.smp.util.SmpLog;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * push ack 서버에 전송하기 위한 클래스
 */
class AckRequest extends JsonApiRequest {

    private static final String TAG = "b";
    private final Context context;
    private final String appId;
    private final ArrayList<AckRecord> acks;

    AckRequest(Context context, String appId, ArrayList<AckRecord> ackList) {
        this.context = context;
        this.appId = appId;
        this.acks = ackList;
    }

    /**
     * Maps a stored record to one ack entry: getRequestId becomes requestID, getErrorCode becomes
     * errorCode and getErrorMessage becomes errorMsg. Empty error fields are left out.
     */
    private JSONObject recordToJson(AckRecord record) throws JSONException {
        JSONObject object = new JSONObject();
        // A null request id is sent as an empty string so the key is always present.
        object.put("requestID", record.getRequestId() != null ? record.getRequestId() : "");
        // Carries the stored time, which saveAck took from System.currentTimeMillis when the row
        // was queued.
        object.put("timestamp", record.getTimestamp());
        if (!TextUtils.isEmpty(record.getErrorCode())) {
            object.put("errorCode", record.getErrorCode());
        }
        if (!TextUtils.isEmpty(record.getErrorMessage())) {
            object.put("errorMsg", record.getErrorMessage());
        }
        return object;
    }

    @Override
    public String getUrl() {
        // Example: app id "abc" yields the base URI followed by the path segments /abc/ack;
        // appendPath encodes each segment.
        return ApiRequest.getApplicationsUri().buildUpon().appendPath(appId).appendPath("ack").toString();
    }

    @Override
    protected JSONObject getJsonBody() throws InvalidDataException {
        // Token and type are read when the body is built, not at construction, so the values
        // current at send time are used.
        SmpPrefs smpPrefs = SmpPrefs.getInstance(context);
        String pushToken = smpPrefs.getPid();
        String pushType = smpPrefs.getPtype();
        JSONObject parameters = new JSONObject();
        try {
            // Null values become empty strings so both keys are always present.
            parameters.put("ptype", (pushType != null ? pushType : ""));
            parameters.put("pushtoken", (pushToken != null ? pushToken : ""));
            JSONArray array = new JSONArray();
            // One failing record aborts the whole body, so the request is not sent with a partial
            // list.
            for (AckRecord r : acks) {
                array.put(recordToJson(r));
            }
            parameters.put("data", array);
        } catch (JSONException e) {
            SmpLog.error(TAG, e.toString());
            // The override may only throw InvalidDataException, so a JSON build failure is reported
            // as that.
            throw new InvalidDataException();
        }

        return parameters;
    }

    @Override
    public int getMethod() {
        return 1;
    }

    @Override
    public boolean isGzipEnabled() {
        return false;
    }
}
