/*
 * Collects device, app and network attributes through plain setters and turns them into the flat
 * JSON object used as the basic section of the upload. Nothing is validated. A setter that is
 * never called leaves its field at the Java default, so numeric keys go out as 0 and boolean keys
 * as false. Most keys are always written, while spsPolicy, connectedOs and the standby bucket are
 * added only under the conditions checked in toJsonObject.
 */
package com.samsung.android.sdk.smp.request;

import android.os.Build;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

class DeviceInfoPayload {
    private String appVersion;
    private JSONObject channel;
    private int configVersion;
    private String connectedOs;
    private String deviceCountryCode;
    private String deviceModel;
    private boolean dataSaver;
    private long initStatus;
    private String locale;
    private String mobileCountryCode;
    private String mobileNetworkCode;
    private String networkMcc;
    private String networkMnc;
    private String osName;
    private int osVersion;
    private String platformType;
    private boolean powerSaver;
    private String projectId;
    private String salesCode;
    private String sdkVersion;
    private String timeZone;
    private int standbyBucket;
    private int targetSdkLevel;
    /**
     * Optional; its key is written only when this is non-null.
     */
    private JSONObject spsPolicy;
    private String userId;
    private boolean optIn;
    private long optInTime;

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public void setSalesCode(String salesCode) {
        this.salesCode = salesCode;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public void setDeviceCountryCode(String deviceCountryCode) {
        this.deviceCountryCode = deviceCountryCode;
    }

    public void setInitStatus(long initStatus) {
        this.initStatus = initStatus;
    }

    public void setMobileCountryCode(String mcc) {
        this.mobileCountryCode = mcc;
    }

    public void setMobileNetworkCode(String mnc) {
        this.mobileNetworkCode = mnc;
    }

    public void setNetworkMcc(String nmcc) {
        this.networkMcc = nmcc;
    }

    public void setNetworkMnc(String nmnc) {
        this.networkMnc = nmnc;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setOsName(String osName) {
        this.osName = osName;
    }

    public void setOsVersion(int osVersion) {
        this.osVersion = osVersion;
    }

    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    public void setConfigVersion(int configVersion) {
        this.configVersion = configVersion;
    }

    public void setPlatformType(String platformType) {
        this.platformType = platformType;
    }

    public void setPowerSaver(boolean powerSaver) {
        this.powerSaver = powerSaver;
    }

    public void setDataSaver(boolean dataSaver) {
        this.dataSaver = dataSaver;
    }

    public void setChannel(JSONObject channel) {
        this.channel = channel;
    }

    public void setConnectedOs(String connectedOs) {
        this.connectedOs = connectedOs;
    }

    public void setTargetSdkLevel(int targetSdkLevel) {
        this.targetSdkLevel = targetSdkLevel;
    }

    public void setStandbyBucket(int standbyBucket) {
        this.standbyBucket = standbyBucket;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setOptIn(boolean optIn) {
        this.optIn = optIn;
    }

    public void setOptInTime(long optInTime) {
        this.optInTime = optInTime;
    }

    public void setSpsPolicy(JSONObject spsPolicy) {
        this.spsPolicy = spsPolicy;
    }

    /**
     * Builds a fresh object on each call, so a setter called afterwards affects only later
     * results.
     */
    protected JSONObject toJsonObject() throws JSONException {
        JSONObject infoPayloadObj = new JSONObject();
        // DataUploadRequest.hasChanged strips this key and confv before comparing with the saved
        // copy, so a new value in either of them alone does not count as changed data.
        infoPayloadObj.put("initsts", initStatus);
        infoPayloadObj.put("dcc", deviceCountryCode);
        infoPayloadObj.put("lc", locale);
        infoPayloadObj.put("os", osName);
        infoPayloadObj.put("osv", osVersion);
        infoPayloadObj.put("mcc", mobileCountryCode);
        infoPayloadObj.put("nmcc", networkMcc);
        infoPayloadObj.put("mnc", mobileNetworkCode);
        infoPayloadObj.put("nmnc", networkMnc);
        infoPayloadObj.put("model", deviceModel);
        infoPayloadObj.put("csc", salesCode);
        // sdkv and appv are stripped before that comparison only for the SPS package; for other
        // apps a version change counts as changed data.
        infoPayloadObj.put("sdkv", sdkVersion);
        infoPayloadObj.put("appv", appVersion);
        infoPayloadObj.put("targetsdklevel", targetSdkLevel);
        infoPayloadObj.put("channel", channel);

        infoPayloadObj.put("pid", projectId);
        infoPayloadObj.put("ptype", platformType);
        infoPayloadObj.put("confv", configVersion);
        infoPayloadObj.put("uid", userId);
        infoPayloadObj.put("optin", optIn);
        infoPayloadObj.put("optintime", optInTime);
        infoPayloadObj.put("powersaver", powerSaver);
        infoPayloadObj.put("datasaver", dataSaver);
        infoPayloadObj.put("timezone", timeZone);
        if (spsPolicy != null) {
            infoPayloadObj.put("spspolicy", spsPolicy);
        }

        // TextUtils.isEmpty treats null and "" alike, so a connected OS that is unset or blank
        // leaves the key out.
        if (!TextUtils.isEmpty(connectedOs)) {
            infoPayloadObj.put("connectedOs", connectedOs);
        }

        // App standby buckets exist only from API level 28, so earlier releases get no
        // standbybucket key and any value set on them is ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            infoPayloadObj.put("standbybucket", standbyBucket);
        }

        return infoPayloadObj;
    }
}
