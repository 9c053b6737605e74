/*
 * Receives GDPR push messages, fetches the referenced request from the server, applies it locally
 * and reports completion back. notifyGdprMessage takes the requestId from the message's userdata
 * and dispatches a GDPR system task carrying only that id. fetchGdprRequest sends a GdprGetRequest
 * and passes the response body to handleGdprRequest. That method skips requests already marked
 * COMPLETED, applies UNSUBSCRIBE or RECTIFICATION, and calls postGdprResult only when the change
 * was applied. Both network calls need a non-empty account id from SmpSettings and a non-empty
 * smpid from SmpPrefs.
 */
package com.samsung.android.sdk.smp.gdpr;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.samsung.android.sdk.smp.network.request.ApiResult;
import com.samsung.android.sdk.smp.network.request.RequestSender;
import com.samsung.android.sdk.smp.prefs.SmpPrefs;
import com.samsung.android.sdk.smp.prefs.SmpSettings;
import com.samsung.android.sdk.smp.util.SmpLog;
import com.samsung.android.sdk.smp.request.UploadScheduler;
import com.samsung.android.sdk.smp.task.Task;
import com.samsung.android.sdk.smp.task.TaskScheduler;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles GDPR requests: fetches them from the server, applies them and reports the result.
 *
 * @suppress
 */
public class GdprManager {

    private static final String TAG = "a";

    /**
     * Notify gdpr message.
     *
     * @param context the context
     * @param message the message
     */
    public static void notifyGdprMessage(Context context, JSONObject message) {
        // A message without userdata or requestId throws JSONException, which is logged, and no
        // task is dispatched.
        try {
            String id = message.getJSONObject("userdata").getString("requestId");
            Bundle bundle = new Bundle();
            bundle.putString("requestId", id);
            TaskScheduler.dispatchTask(context, new Task(Task.SystemTaskType.GDPR, bundle));
        } catch (JSONException e) {
            SmpLog.error(TAG, "Fail to handle GDPR:invalid message. " + e.toString());
        }
    }

    /**
     * Handle gdpr request.
     *
     * @param context the context
     * @param reqId   the req id
     * @param message the message
     */
    private static void handleGdprRequest(Context context, String reqId, String message) {
        try {
            JSONObject json = new JSONObject(message);

            String status = json.getString("status");
            // A request the server already reports as COMPLETED is neither applied again nor
            // posted again.
            if ("COMPLETED".equals(status)) {
                SmpLog.warn(TAG, "Stop GDPR request. status:" + status);
                return;
            }

            String type = json.getString("gdprRequestType");
            boolean result = false;
            // Unknown types leave result false, so nothing is posted back. UNSUBSCRIBE counts as
            // applied whenever applyOptin returns without throwing.
            switch (type) {
                case "UNSUBSCRIBE":
                    applyOptin(context, json);
                    result = true;
                    break;
                case "RECTIFICATION":
                    result = applyModifiedFilter(context, json);
                    break;
                default:
                    break;
            }

            // Posting happens only after a successful apply. A JSONException in either branch
            // skips it and is only logged.
            if (result) {
                postGdprResult(context, reqId);
            }
        } catch (JSONException e) {
            SmpLog.error(TAG, "Fail to get GDPR request. " + e.toString());
        }
    }

    /**
     * Apply modified filter.
     *
     * @param context the context
     * @param json    the json
     * @return the boolean
     * @throws JSONException the json exception
     */
    private static boolean applyModifiedFilter(Context context, JSONObject json) throws JSONException {
        Bundle filter = new Bundle();
        // modifiedFilter is read as a string and parsed a second time as a JSON array. For
        // example, the text [{"region":"EU"},{"age":"30"}] yields a Bundle with region=EU and
        // age=30. If a later entry repeats a key, its value replaces the earlier one.
        JSONArray array = new JSONArray(json.getString("modifiedFilter"));
        for (int i = 0; i < array.length(); ++i) {
            JSONObject object = array.getJSONObject(i);
            Iterator<String> iterator = object.keys();

            // only the first key of each entry is used
            if (iterator.hasNext()) {
                String key = iterator.next();
                filter.putString(key, object.getString(key));
            }
        }
        // The boolean from setAppFilterData decides whether the result is posted to the server.
        return UploadScheduler.setAppFilterData(context, filter);
    }

    /**
     * Fetch gdpr request.
     *
     * @param context the context
     * @param reqId   the req id
     */
    public static void fetchGdprRequest(Context context, String reqId) {
        // If the account id or smpid is empty, the method returns before anything is sent. The
        // guid is not checked, so an empty uid still goes out as a query parameter.
        String appId = SmpSettings.getInstance().getAccountId(context);
        if (TextUtils.isEmpty(appId)) {
            SmpLog.error(TAG, "Fail to get GDPR:appid null");
            return;
        }

        SmpPrefs pref = SmpPrefs.getInstance(context);
        String smpId = pref.getSmpid();
        if (TextUtils.isEmpty(smpId)) {
            SmpLog.error(TAG, "Fail to get GDPR:smpid null");
            return;
        }

        String guid = pref.getUid();
        GdprGetRequest request = new GdprGetRequest(appId, reqId, smpId, guid);
        // On success the response body is handed to handleGdprRequest as JSON text. On failure
        // only the code and message are logged, with no retry here.
        ApiResult result = RequestSender.sendRequest(context, request, 60);
        if (result.isSuccess()) {
            SmpLog.info(TAG, "Get GDPR success");
            handleGdprRequest(context, reqId, result.getMessage());
        } else {
            SmpLog.error(TAG, "Fail to handle GDPR request. error code:" + result.getCode() + ", error msg:" + result.getMessage());
        }
    }

    /**
     * Post gdpr result.
     *
     * @param context the context
     * @param reqId   the req id
     */
    private static void postGdprResult(Context context, String reqId) {
        // These checks repeat those in fetchGdprRequest, since the ids are read again at post
        // time. A failed post is logged only, so the server may still see the request as pending.
        String appId = SmpSettings.getInstance().getAccountId(context);
        if (TextUtils.isEmpty(appId)) {
            SmpLog.error(TAG, "Fail to post GDPR:appid null");
            return;
        }

        SmpPrefs pref = SmpPrefs.getInstance(context);
        String smpId = pref.getSmpid();
        if (TextUtils.isEmpty(smpId)) {
            SmpLog.error(TAG, "Fail to post GDPR:smpid null");
            return;
        }

        String guid = pref.getUid();
        GdprPostRequest request = new GdprPostRequest(appId, reqId, smpId, guid);
        ApiResult result = RequestSender.sendRequest(context, request, 60);
        if (result.isSuccess()) {
            SmpLog.info(TAG, "Post GDPR Success");
        } else {
            SmpLog.error(TAG, "Fail to post GDPR request. error code:" + result.getCode() + ", error msg:" + result.getMessage());
        }
    }

    /**
     * Apply optin.
     *
     * @param context the context
     * @param json    the json
     * @throws JSONException the json exception
     */
    private static void applyOptin(Context context, JSONObject json) throws JSONException {
        // Both fields are read before any preference is written. If either is missing, the method
        // throws before changing anything, so the opt-in flag and its time are never stored
        // without each other.
        boolean optin = json.getBoolean("optin");
        long optinTime = json.getLong("optinsts");

        SmpPrefs pref = SmpPrefs.getInstance(context);
        pref.setOptIn(optin);
        pref.setOptInTime(optinTime);
        SmpLog.infoSmp(TAG, "Apply the GDPR. optin:" + optin + ", time:" + optinTime);
    }
}
