/*
 * Obtains the client's smp id before the shared client upload runs, then reports the result of
 * initialization by broadcast. isUploadEnabled acts as the gate: it returns true at once when an
 * id already exists, and otherwise sends an issue request and stores the ids from the reply. After
 * the upload, onResponse saves the first upload time, applies the server configuration and marks
 * success. Each failure path in this class, including the overridden error hooks, broadcasts an
 * init failure with an SMP error code.
 */
package com.samsung.android.sdk.smp.request;

import android.content.Context;
import android.text.TextUtils;

import com.samsung.android.sdk.smp.network.request.ApiResult;
import com.samsung.android.sdk.smp.network.request.RequestSender;
import com.samsung.android.sdk.smp.prefs.SmpPrefs;
import com.samsung.android.sdk.smp.util.DeviceUtils;
import com.samsung.android.sdk.smp.util.SmpBroadcaster;
import com.samsung.android.sdk.smp.util.SmpLog;
import com.samsung.android.sdk.smp.sps.SpsIdManager;

import org.json.JSONObject;

// send apps request to issue smp id
class SmpIdRequest extends BaseClientUploader {
    private static final String TAG3 = "b";

    protected SmpIdRequest(Context context) {
        super(context);
    }

    /**
     * Parses the issue reply and returns true only after the smp id has been stored. For the SPS
     * package, the reply must first carry a non-empty deviceid that SpsIdManager accepts.
     * getString throws when a key is missing, and the catch turns that into the same SMP_0502
     * broadcast as an empty value.
     */
    private boolean handleSmpIdResponse(String responseMsg) {
        try {
            JSONObject obj = new JSONObject(responseMsg);
            if (DeviceUtils.isSppPackage(getContext())) {
                String deviceId = obj.getString("deviceid");
                if (TextUtils.isEmpty(deviceId)) {
                    SmpLog.error(TAG3, "invalid server response. sps deviceid null");
                    SmpBroadcaster.broadcastSmpInitFail(getContext(), "SMP_0502", "Invalid server response");
                    return false;
                } else {
                    boolean spsDeviceIdUpdated = SpsIdManager.setDeviceId(getContext(), deviceId);
                    if (!spsDeviceIdUpdated) {
                        SmpLog.error(TAG3, "fail to set sps deviceid");
                        SmpBroadcaster.broadcastSmpInitFail(getContext(), "SMP_0401", "Internal error");
                        return false;
                    }
                }
            }

            String smpId = obj.getString("smpid");
            if (TextUtils.isEmpty(smpId)) {
                SmpLog.error(TAG3, "invalid server response. smpid is null");
                SmpBroadcaster.broadcastSmpInitFail(getContext(), "SMP_0502", "Invalid server response");
                return false;
            } else {
                getPrefs().setSmpid(smpId);
                setSmpId(smpId);

                // optString gives an empty string when webid is missing, so a reply without a web
                // id is not an error here.
                String webId = obj.optString("webid");
                if (!TextUtils.isEmpty(webId)) {
                    getPrefs().setWebId(webId);
                }
                return true;
            }
        } catch (Exception e) {
            SmpLog.error(TAG3, "invalid server response. " + e.toString());
            SmpBroadcaster.broadcastSmpInitFail(getContext(), "SMP_0502", "Invalid server response");
            return false;
        }
    }

    /**
     * Stores the server's initsts as the first upload time only once. When a positive value is
     * already stored, it returns true without reading the reply. A reply that lacks a numeric
     * initsts returns false.
     */
    private boolean saveFirstUploadTime(String responseMsg) {
        if (getPrefs().getSmpFirstUploadTime() > 0L) {
            SmpLog.info(TAG3, "already have first upload time. skip setting firstUploadTime");
            return true;
        }

        try {
            JSONObject obj = new JSONObject(responseMsg);
            long firstUploadTime = obj.getLong("initsts");
            getPrefs().setSmpFirstUploadTime(firstUploadTime);
            return true;
        } catch (Exception e) {
            SmpLog.error(TAG3, "invalid server response. " + e.toString());
            return false;
        }
    }

    @Override
    protected void onRequestError(String errCode, String errorMsg) {
        super.onRequestError(errCode, errorMsg);
        SmpBroadcaster.broadcastSmpInitFail(getContext(), errCode, errorMsg);
    }

    @Override
    protected void onUploadError(int code, String msg) {
        super.onUploadError(code, msg);

        String errorCode;
        String errorMsg;
        // Example: HTTP 503 maps to SMP_0501 with the message "Internal server error - 503:<msg>".
        // Codes of 1000 and up are not treated as HTTP statuses; they are mapped by value, with
        // 1002, 1003 and 1010 reported as no network.
        if (code < 1000) {
            errorCode = "SMP_0501";
            errorMsg = "Internal server error - " + code + ":" + msg;
        } else if (code == 1002 || code == 1003 || code == 1010) {
            errorCode = "SMP_0301";
            errorMsg = "Network is not available";
        } else if (code == 1015) { // response parse error
            errorCode = "SMP_0502";
            errorMsg = "Invalid server response";
        } else {
            errorCode = "SMP_0401";
            errorMsg = "Internal error";
        }

        SmpBroadcaster.broadcastSmpInitFail(getContext(), errorCode, errorMsg);
    }

    @Override
    protected void onResponse(DataUploadRequest request, String responseMsg) {
        // A reply without a usable first upload time stops here, before the config is applied, so
        // onUploadSuccess and the success broadcast are both skipped.
        if (!saveFirstUploadTime(responseMsg)) {
            SmpBroadcaster.broadcastSmpInitFail(getContext(), "SMP_0502", "Invalid server response");
            return;
        }

        applyServerConfig(responseMsg);

        onUploadSuccess(request);
        SmpBroadcaster.broadcastSmpInitSuccess(getContext());
    }

    @Override
    protected boolean isUploadEnabled() {
        String appId = getAppId();
        if (TextUtils.isEmpty(appId)) {
            SmpLog.error(TAG3, "request fail. appid null");
            SmpBroadcaster.broadcastSmpInitFail(getContext(), "SMP_0401", "Internal error");
            return false;
        }

        boolean isSpsPkg = DeviceUtils.isSppPackage(getContext());
        String smpId = getSmpId();
        // For the SPS package the check is the random-smpid flag in prefs rather than a stored smp
        // id, so an existing id alone does not skip issuance there.
        if (isSpsPkg) {
            if (SmpPrefs.getInstance(getContext()).isRandomSmpidGenerated()) {
                SmpLog.info(TAG3, "already have random smpid. skip generation");
                return true;
            }
        } else {
            if (!TextUtils.isEmpty(smpId)) {
                SmpLog.info(TAG3, "already have smpid. skip generation");
                return true;
            }
        }

        String seed = null;
        // Only the SPS package sends a seed; other apps send null. The smp id argument is null for
        // every caller here, since no id has been issued yet.
        if (isSpsPkg) {
            seed = SpsIdManager.getSeed(getContext());
            if (TextUtils.isEmpty(seed)) {
                SmpLog.error(TAG3, "request fail. seed null");
                SmpBroadcaster.broadcastSmpInitFail(getContext(), "SMP_0102",
                        "Fail to create smp id. Device Id is not available");
                return false;
            }
        }

        SmpIssueRequest request = new SmpIssueRequest(appId, seed, null);
        // A failed send goes through onUploadError, which broadcasts the mapped init failure code.
        ApiResult result = RequestSender.sendRequest(getContext(), request, 30);
        if (result.isSuccess()) {
            return handleSmpIdResponse(result.getMessage());
        } else {
            onUploadError(result.getCode(), result.getMessage());
            return false;
        }
    }
}
