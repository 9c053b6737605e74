/*
 * Makes sure a web id is stored before the shared client upload runs, asking the issue endpoint
 * for one with the existing app id and smp id when prefs hold none. Each failure raises a fail
 * count kept in SmpPrefs and may schedule an upload alarm through UploadScheduler, with timing
 * that depends on whether feedback is pending. A successful upload applies the server
 * configuration and then marks success.
 */
package com.samsung.android.sdk.smp.request;

import android.content.Context;
import android.text.TextUtils;

import com.samsung.android.sdk.smp.constants.TimeIntervals;
import com.samsung.android.sdk.smp.network.request.ApiResult;
import com.samsung.android.sdk.smp.network.request.RequestSender;
import com.samsung.android.sdk.smp.prefs.SmpPrefs;
import com.samsung.android.sdk.smp.util.DeviceUtils;
import com.samsung.android.sdk.smp.util.SmpLog;
import com.samsung.android.sdk.smp.click.FeedbackManager;
import com.samsung.android.sdk.smp.sps.SpsIdManager;

import java.net.HttpURLConnection;

import org.json.JSONObject;

class WebIdRequest extends BaseClientUploader {
    private static final String TAG4 = "c";

    protected WebIdRequest(Context context) {
        super(context);
    }

    /**
     * Example with pending feedback: retryCnt 9 gives (8 % 7) + 1 = 2, so the alarm fires after 2
     * × HOUR_IN_MILLIS. Without pending feedback, only the first three failures get a retry after
     * the three-minute interval; from the fourth failure on, no alarm is set here.
     */
    private void scheduleRetry(int retryCnt) {
        if (FeedbackManager.hasFeedbacks(getContext())) {
            // 1, 2, ..., 7 periods, then repeating
            long retryPeriod = TimeIntervals.HOUR_IN_MILLIS * ((retryCnt - 1) % 7 + 1);
            long triggerTime = System.currentTimeMillis() + retryPeriod;
            UploadScheduler.scheduleUploadAlarm(getContext(), triggerTime);
        } else if (retryCnt <= 3) {
            long triggerTime = System.currentTimeMillis() + TimeIntervals.THREE_MINUTES_IN_MILLIS;
            UploadScheduler.scheduleUploadAlarm(getContext(), triggerTime);
        }
    }

    /**
     * Returns true even when the reply has no webid, which leaves the stored value empty so the
     * next isUploadEnabled call asks again. Only unparsable JSON counts as a failure, and it is
     * reported as code 1015.
     */
    private boolean handleWebIdResponse(String responseMsg) {
        try {
            JSONObject obj = new JSONObject(responseMsg);
            String webId = obj.optString("webid");
            if (!TextUtils.isEmpty(webId)) {
                getPrefs().setWebId(webId);
            }
            return true;
        } catch (Exception e) {
            SmpLog.error(TAG4, "invalid server response. " + e.toString());
            onUploadError(1015, "server response error");
            return false;
        }
    }

    private int incrementRetryCount() {
        SmpPrefs prefs = getPrefs();
        int retryCnt = prefs.getUploadFailCount() + 1;
        prefs.setUploadFailCount(retryCnt);
        return retryCnt;
    }

    @Override
    protected void onRequestError(String errCode, String errorMsg) {
        super.onRequestError(errCode, errorMsg);
        // Request errors always schedule a retry, whatever their code, unlike onUploadError.
        scheduleRetry(incrementRetryCount());
    }

    @Override
    protected void onUploadError(int code, String msg) {
        super.onUploadError(code, msg);
        SmpLog.warn(TAG4, "response code : " + code + ", msg : " + msg);
        int retryCnt = incrementRetryCount();
        // Statuses from 400 to 499 raise the fail count but schedule no retry. Lower codes, and
        // codes of 500 and above, do schedule one, including the 1008 and 1015 codes this class
        // reports itself.
        if (code < HttpURLConnection.HTTP_BAD_REQUEST || code >= HttpURLConnection.HTTP_INTERNAL_ERROR) {
            scheduleRetry(retryCnt);
        }
    }

    @Override
    protected void onResponse(DataUploadRequest request, String responseMsg) {
        applyServerConfig(responseMsg);
        onUploadSuccess(request);
    }

    @Override
    protected boolean isUploadEnabled() {

        SmpPrefs prefs = getPrefs();
        String webId = prefs.getWebId();
        if (!TextUtils.isEmpty(webId)) {
            return true;
        }

        SmpLog.info(TAG4, "webid is empty. request to issue");

        String appId = getAppId();
        String smpId = getSmpId();
        // Both ids are required because this issue request names an existing smp id, whereas
        // SmpIdRequest passes null for it.
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(smpId)) {
            onUploadError(1008, "webid request fail. appid/smpid is empty");
            return false;
        }

        String seed = null;
        boolean sppPackage = DeviceUtils.isSppPackage(getContext());
        if (sppPackage) {
            seed = SpsIdManager.getSeed(getContext());
            if (TextUtils.isEmpty(seed)) {
                onUploadError(1008, "webid request fail. sps seed is empty");
                return false;
            }
        }

        SmpIssueRequest request = new SmpIssueRequest(appId, seed, smpId);
        ApiResult result = RequestSender.sendRequest(getContext(), request, 30);
        if (result.isSuccess()) {
            return handleWebIdResponse(result.getMessage());
        } else {
            onUploadError(result.getCode(), result.getMessage());
            return false;
        }
    }
}
