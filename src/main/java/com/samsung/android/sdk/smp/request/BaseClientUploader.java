/*
 * Builds one client-data upload from prefs, device state and the marketing database, decides
 * whether it is due, and sends it, while subclasses supply isUploadEnabled and onResponse.
 * upload() drives the flow: buildRequest assembles basic data, app filters, starts, sessions,
 * feedbacks and test-device info into a DataUploadRequest, then shouldUpload decides, then on SPP
 * packages updateAppFilters refreshes the filters, and RequestSender sends with a timeout argument
 * of 30. Each checked failure while building goes to onRequestError, which cancels pending
 * marketing, and nothing is sent. onUploadSuccess and applyServerConfig write the outcome and
 * server settings back into the same prefs that the next build reads.
 */
package com.samsung.android.sdk.smp.request;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import java.util.Map;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.samsung.android.sdk.smp.click.FeedbackManager;
import com.samsung.android.sdk.smp.constants.TimeIntervals;
import com.samsung.android.sdk.smp.database.MarketingDatabase;
import com.samsung.android.sdk.smp.internal.exception.ChannelNotCreatedException;
import com.samsung.android.sdk.smp.internal.exception.ServerErrorException;
import com.samsung.android.sdk.smp.network.request.ApiResult;
import com.samsung.android.sdk.smp.network.request.RequestSender;
import com.samsung.android.sdk.smp.prefs.SmpPrefs;
import com.samsung.android.sdk.smp.prefs.SmpSettings;
import com.samsung.android.sdk.smp.util.DeviceUtils;
import com.samsung.android.sdk.smp.util.JsonUtils;
import com.samsung.android.sdk.smp.util.SmpBroadcaster;
import com.samsung.android.sdk.smp.util.SmpLog;
import com.samsung.android.sdk.smp.device.SpsHelper;
import com.samsung.android.sdk.smp.testmode.TestModeChecker;

/**
 * appId, context and prefs are fixed at construction; smpId is the only field that changes, and
 * only through setSmpId.
 */
abstract class BaseClientUploader {
    static final String TAG = "e";
    private final String appId;
    private final Context context;
    private final SmpPrefs prefs;
    /**
     * Read from prefs once in the constructor, so a later change in prefs is not seen here unless
     * setSmpId is called.
     */
    private String smpId;
    protected BaseClientUploader(Context context) {
        this.context = context;
        this.prefs = SmpPrefs.getInstance(context);
        this.appId = SmpSettings.getInstance().getAccountId(context);

        smpId = prefs.getSmpid();
    }

    /**
     * Converts the stored app filters to JSON. On SPP packages a filter map without a device id,
     * as judged by SpsHelper.hasDeviceId, throws SMP_0401, so neither buildRequest nor
     * updateAppFilters can go on without one.
     */
    private JSONObject buildAppFilter(MarketingDatabase dbHandler) throws ServerErrorException, JSONException {
        Map<String, String> appFilters = dbHandler.getAppFilters();

        if (DeviceUtils.isSppPackage(getContext())
                && !SpsHelper.hasDeviceId(appFilters)) {
            SmpLog.errorSmp(TAG, "buildAppFilter error. deviceid null");
            throw new ServerErrorException("SMP_0401", "Internal error");
        }

        return JsonUtils.toJsonObject(appFilters);
    }

    /**
     * Push type and push token are required, and either one empty throws SMP_0401. Country needs
     * at least one of device country and SIM MCC: with the device country empty and the SIM MCC
     * present the build goes on and sends the device country as an empty string, and only both
     * empty throws SMP_0103.
     */
    private JSONObject buildBasicData() throws ServerErrorException, JSONException {
        Context context = getContext();
        DeviceInfoPayload payload = new DeviceInfoPayload();
        payload.setInitStatus(getPrefs().getSmpFirstUploadTime());
        payload.setLocale(DeviceUtils.getLocale());
        payload.setOsName(DeviceUtils.getDeviceOsName(context));
        payload.setOsVersion(DeviceUtils.getSdkInt());

        String pushType = getPrefs().getPtype();
        if(TextUtils.isEmpty(pushType)) {
            SmpLog.errorSmp(TAG, "buildBasicData error. push type null");
            throw new ServerErrorException("SMP_0401", "Internal error");
        }
        payload.setPlatformType(pushType);

        String pushToken = getPrefs().getPid();
        if(TextUtils.isEmpty(pushToken)) {
            SmpLog.errorSmp(TAG, "buildBasicData error. push token null");
            throw new ServerErrorException("SMP_0401", "Internal error");
        }
        payload.setProjectId(pushToken);

        // nullToEmpty gives the payload empty strings, never null, for every country and network
        // code.
        String dcc = nullToEmpty(DeviceUtils.getCountryIsoCode());
        String mcc = nullToEmpty(DeviceUtils.getSimMcc(context));

        if(TextUtils.isEmpty(dcc) && TextUtils.isEmpty(mcc)) {
            SmpLog.infoSmp(TAG, "buildBasicData error. country code and sim mcc null");
            throw new ServerErrorException("SMP_0103", "Fail to init. device and sim country code are empty");
        }

        payload.setDeviceCountryCode(dcc);
        payload.setMobileCountryCode(mcc);
        payload.setNetworkMcc(nullToEmpty(DeviceUtils.getNetworkMcc(context)));
        payload.setMobileNetworkCode(nullToEmpty(DeviceUtils.getSimMnc(context)));
        payload.setNetworkMnc(nullToEmpty(DeviceUtils.getNetworkMnc(context)));
        StringBuilder deviceModel = new StringBuilder();
        deviceModel.append(DeviceUtils.getDeviceModel());
        // On a non-ship build a model such as ABC is sent as ABC_eng.
        if (!DeviceUtils.isProductShip()) {
            deviceModel.append("_eng");
        }
        payload.setDeviceModel(deviceModel.toString());
        payload.setSalesCode(DeviceUtils.getCscCode());
        payload.setSdkVersion(DeviceUtils.getSdkVersion(context));
        payload.setAppVersion(DeviceUtils.getAppVersionName(context));
        payload.setTargetSdkLevel(DeviceUtils.getTargetSdkVersion(context));
        // A JSONException from the channel state propagates to buildRequest, which reports it as
        // SMP_0401.
        payload.setChannel(buildNoticeInfo());

        // The SPS policy is added only for SPP packages; other packages send no policy.
        if(DeviceUtils.isSppPackage(context)) {
            payload.setSpsPolicy(SpsHelper.getSpsPolicy(context));
        }
        payload.setConfigVersion(getPrefs().getConfVersion());
        payload.setUserId(getPrefs().getUid());
        payload.setOptIn(getPrefs().isOptIn());
        payload.setOptInTime(getPrefs().getOptInTime());
        payload.setDataSaver(DeviceUtils.isDataSaverOn(context));
        payload.setPowerSaver(DeviceUtils.isPowerSaveOn(context));
        payload.setTimeZone(TimeZone.getDefault().getID());
        payload.setConnectedOs(DeviceUtils.getWearPlatformName(context));
        // The app standby bucket is read only on API 28 (P) and later, where the platform provides
        // it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            payload.setStandbyBucket(DeviceUtils.getAppStandbyBucket(context));
        }

        return payload.toJsonObject();
    }

    /**
     * Each map entry becomes {"mid": key, "feedback": array}; an empty map yields an empty array,
     * never null.
     */
    private JSONArray buildFeedbacks(MarketingDatabase dbHandler) throws JSONException {
        JSONArray feedbackJson = new JSONArray();
        Map<String, JSONArray> feedbacks = dbHandler.getFeedbacks();

        if (feedbacks.size() > 0) {
            for (Map.Entry<String, JSONArray> entry : feedbacks.entrySet()) {
                JSONObject item = new JSONObject();
                item.put("mid", entry.getKey());
                item.put("feedback", entry.getValue());
                feedbackJson.put(item);
            }
        }
        return feedbackJson;
    }

    /**
     * Checks appId, then smpId, then the database handle, and each failure reports SMP_0401 and
     * returns null. A ServerErrorException keeps its own code, so a missing country yields
     * SMP_0103, not SMP_0401. The finally block closes the handle on every path after it has been
     * obtained.
     */
    private DataUploadRequest buildRequest() {
        String appId = getAppId();
        if(TextUtils.isEmpty(appId)) {
            SmpLog.errorSmp(TAG, "build request fail. appId null");
            onRequestError("SMP_0401", "Internal error");
            return null;
        }

        String smpId = getSmpId();
        if(TextUtils.isEmpty(smpId)) {
            SmpLog.errorSmp(TAG, "build request fail. smpId null");
            onRequestError("SMP_0401", "Internal error");
            return null;
        }

        MarketingDatabase dbHandler = MarketingDatabase.getInstance(getContext());
        if (dbHandler == null) {
            SmpLog.errorSmp(TAG, "build request fail. dbHandler null");
            onRequestError("SMP_0401", "Internal error");
            return null;
        }

        boolean isTracking = getPrefs().isTracking();
        DataUploadRequest request = new DataUploadRequest(getContext(), appId, smpId, isTracking);
        try {
            // Arguments are evaluated left to right, so a failure in buildBasicData stops the
            // build before the app filters, starts or sessions are read.
            request.setData(buildBasicData(), buildAppFilter(dbHandler), dbHandler.getStarts(),
                    dbHandler.getSessions(), buildFeedbacks(dbHandler), buildDeviceInfo());
        } catch (JSONException e) {
            SmpLog.errorSmp(TAG, "build request fail. JSONError : " + e.toString());
            onRequestError("SMP_0401", "Internal error");
            return null;

        } catch (ServerErrorException e) {
            SmpLog.errorSmp(TAG, "build request fail. " + e.getErrorCode());
            onRequestError(e.getErrorCode(), e.getErrorMessage());
            return null;

        } finally {
            dbHandler.close();
        }
        return request;
    }

    /**
     * checkTestMode runs before the name is read. The result is null when no test device name is
     * set, and {"devicename": name} otherwise.
     */
    private JSONObject buildDeviceInfo() throws JSONException {
        TestModeChecker.checkTestMode(getContext());
        JSONObject deviceJson = null;
        String devicename = TestModeChecker.getTestDeviceName();
        if(!TextUtils.isEmpty(devicename)) {
            deviceJson = new JSONObject();
            deviceJson.put("devicename", devicename);
        }
        return deviceJson;
    }

    /**
     * Deletes the feedbacks named by the request's marketing data, then refreshes the marketing
     * state; a null request does nothing.
     */
    private void storeUploadResult(DataUploadRequest request) {
        if(request != null) {
            FeedbackManager.deleteFeedbacks(getContext(), request.getMarketing());
            UploadResultHandler.refreshMarketingState(getContext());
        }
    }
    
    /**
     * "notice" comes from channel key 1 and "marketing" from channel key 2; true means that
     * channel is not enabled.
     */
    private JSONObject buildNoticeInfo() throws JSONException {
        boolean notice = hasNotAgreed(getContext(), 1);
        boolean discount = hasNotAgreed(getContext(), 2);
        JSONObject object = new JSONObject();
        object.put("notice", notice);
        object.put("marketing", discount);
        return object;
    }

    /**
     * A ChannelNotCreatedException counts as agreed (false), so an unreadable state never reports a disabled
     * channel.
     */
    private boolean hasNotAgreed(Context context, int notice) {
        String noticeId = getPrefs().getChannelId(notice);
        boolean enabled;
        try {
            enabled = DeviceUtils.isNotificationChannelEnabled(context, noticeId);
        } catch(ChannelNotCreatedException e) {
            return false;
        }
        return !enabled;
    }

    /**
     * Three reasons make an upload due, tested in this order: the data changed, the active period
     * has passed, or the request has a test device. The active period is in minutes. For example,
     * with the last upload at T and an active period of 60, the upload becomes due only after T +
     * 3,600,000 ms, because the test is strictly greater.
     */
    private boolean shouldUpload(DataUploadRequest request) {
        if (request.hasChanged()) {
            SmpLog.info(TAG, "UPLOAD_CLIENTS available : data changed");
            return true;
        }

        long lastUploadTime = getPrefs().getLastUploadCompleteTime();
        long activePeriod = getPrefs().getActivePeriod();
        long periodMillis = TimeIntervals.MINUTE_IN_MILLIS;
        long currentTime = System.currentTimeMillis();
        long activePeriodMillis = lastUploadTime + activePeriod * periodMillis;

        if (currentTime > activePeriodMillis) {
            SmpLog.info(TAG, "UPLOAD_CLIENTS available : active period");
            return true;
        }

        if (request.hasTestDevice()) {
            SmpLog.info(TAG, "UPLOAD_CLIENTS available : test device");
            return true;
        }

        // Integer division truncates, so 90 seconds left logs as 1 minute.
        long next = activePeriodMillis - System.currentTimeMillis();
        SmpLog.info(TAG, "data not changed. next active period will be after " + next/periodMillis + " minutes");

        return false;
    }

    /**
     * Goes on only when getAppClientInit returns 1. It then rebuilds the filters from a fresh
     * database handle and replaces them on the request, closing the handle in finally. Any failure
     * reports through onRequestError and returns false, so upload() does not send.
     */
    private boolean updateAppFilters(DataUploadRequest request) {
        if (SpsHelper.getAppClientInit(getContext()) != 1) {
            SmpLog.errorSmp(TAG, "notifyInitAndUpdateAppFilterForSps. notify fail");
            onRequestError("SMP_0401", "Internal error");
            return false;
        }

        MarketingDatabase marketingDb = MarketingDatabase.getInstance(getContext());
        if(marketingDb == null) {
            SmpLog.errorSmp(TAG, "notifyInitAndUpdateAppFilterForSps fail. db null");
            onRequestError("SMP_0401", "Internal error");
            return false;
        }

        try {
            request.setAppFilter(buildAppFilter(marketingDb));

        } catch (JSONException e) {
            SmpLog.errorSmp(TAG, "notifyInitAndUpdateAppFilterForSps JSON error. " + e.toString());
            onRequestError("SMP_0401", "Internal error");
            return false;

        } catch (ServerErrorException e) {
            SmpLog.errorSmp(TAG, "notifyInitAndUpdateAppFilterForSps fail. update app filters error");
            onRequestError(e.getErrorCode(), e.getErrorMessage());
            return false;

        } finally {
            marketingDb.close();
        }

        return true;
    }

    /**
     * Keeps the sent basic info and app filters in prefs as strings; a null section is skipped, so
     * its previously stored value stays.
     */
    private void storeServerConfig(DataUploadRequest request) {
        if(request.getBasicInfo() != null) {
            getPrefs().setPrevBasic(request.getBasicInfo().toString());
        }
        if(request.getAppFilter() != null){
            getPrefs().setPrevAppFilters(request.getAppFilter().toString());
        }
    }

    /**
     * The completion time stamped here is the lastUploadTime that shouldUpload measures the active
     * period from.
     */
    protected void onUploadSuccess(DataUploadRequest request) {
        getPrefs().setUploadFailCount(0);
        getPrefs().setLastUploadCompleteTime(System.currentTimeMillis());

        storeUploadResult(request);
        storeServerConfig(request);
    }

    /**
     * The base version ignores code and message and only cancels pending marketing.
     */
    protected void onRequestError(String code, String message) {
        UploadResultHandler.cancelPendingMarketing(getContext());
    }

    /**
     * Code 1002 leaves pending marketing in place, and any other code cancels it.
     */
    protected void onUploadError(int errorCode, String message) {
        if (errorCode != 1002) {
            UploadResultHandler.cancelPendingMarketing(getContext());
        }
    }

    protected String getAppId() {
        return appId;
    }

    protected Context getContext() {
        return context;
    }

    protected SmpPrefs getPrefs() {
        return prefs;
    }

    protected String getSmpId() {
        return smpId;
    }

    protected abstract void onResponse(DataUploadRequest request, String serverConfig);
    protected abstract boolean isUploadEnabled();
    /**
     * A null or empty config returns at once. Each key under "config" is optional, and an absent
     * key leaves its pref unchanged: {"config":{"activeperiod":120}} only sets the active period
     * to 120, which shouldUpload reads as minutes. Malformed JSON or a wrong type is logged, and
     * prefs already written before the error stay written.
     */
    protected void applyServerConfig(String serverConfig) {

        if(TextUtils.isEmpty(serverConfig)) {
            return;
        }

        try {
            JSONObject serverConfigJson = new JSONObject(serverConfig);
            if(serverConfigJson.has("config")) {
                JSONObject configJson = serverConfigJson.getJSONObject("config");

                if (configJson.has("session")) {
                    boolean isTracking = configJson.getBoolean("session");
                    getPrefs().setTracking(isTracking);
                }

                if (configJson.has("uploadperiod")) {
                    long uploadPeriod = configJson.getLong("uploadperiod");
                    getPrefs().setUploadDelay(uploadPeriod);
                }

                if (configJson.has("activeperiod")) {
                    long activePeriod = configJson.getLong("activeperiod");
                    getPrefs().setActivePeriod(activePeriod);
                }

                if (configJson.has("version")) {
                    int version = configJson.getInt("version");
                    getPrefs().setConfVersion(version);
                }
            }

            // The policy is broadcast only on SPP packages, as its JSON string.
            if (serverConfigJson.has("spspolicy") && DeviceUtils.isSppPackage(getContext())) {
                JSONObject policyJson = serverConfigJson.getJSONObject("spspolicy");
                SmpBroadcaster.broadcastSpsPolicy(getContext(), policyJson.toString());
            }

        } catch (JSONException e) {
            SmpLog.error(TAG, e.toString());
        }
    }

    protected void upload() {
        if(!isUploadEnabled()) {
            return;
        }
        DataUploadRequest requestData = buildRequest();
        if(requestData == null) {
            SmpLog.error(TAG, "request fail. fail to build request");
            return;
        }

        // A request that is not due returns without calling any error handler, so pending
        // marketing is left in place.
        if(!shouldUpload(requestData)) {
            return;
        }
        // On SPS devices the app filters are refreshed before sending
        if(DeviceUtils.isSppPackage(getContext()) && !updateAppFilters(requestData)) {
            return;
        }
        // On success the response message is passed to onResponse as the server config; on failure
        // the result code and message go to onUploadError.
        ApiResult result = RequestSender.sendRequest(getContext(), requestData, 30);
        if (result.isSuccess()) {
            onResponse(requestData, result.getMessage());
        } else {
            onUploadError(result.getCode(), result.getMessage());
        }
    }

    protected void setSmpId(String smpId) {
        this.smpId = smpId;
    }

    private String nullToEmpty(String value) {
        return value == null ? "" : value;
    }

}
