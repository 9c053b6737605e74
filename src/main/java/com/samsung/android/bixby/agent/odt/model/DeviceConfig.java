/*
 * Gson-mapped device-authorization response holding the device code, user code, verification URI,
 * expiry and poll interval. Setters let the fields be filled without JSON.
 */
package com.samsung.android.bixby.agent.odt.model;

import com.google.gson.annotations.SerializedName;

public class DeviceConfig {

    @SerializedName("device_code")
    private String deviceCode;

    @SerializedName("user_code")
    private String userCode;

    @SerializedName("verification_uri_complete")
    private String verificationUriComplete;

    @SerializedName("expires_in")
    private int expiresIn;

    @SerializedName("interval")
    private int interval;

    public String getDeviceCode() {
        return deviceCode;
    }

    // 95% of expires_in, leaving a safety margin
    public int getExpiresInWithMargin() {
        // The cast truncates: 600 gives 570, 7 gives 6.65 and so 6, and 0 gives 0, which makes the
        // deadline immediate.
        return (int) (expiresIn * 0.95);
    }

    public int getInterval() {
        return interval;
    }

    public String getUserCode() {
        return userCode;
    }

    public String getVerificationUriComplete() {
        return verificationUriComplete;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    public void setExpiresIn(int expiresIn) {
        this.expiresIn = expiresIn;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public void setVerificationUriComplete(String verificationUriComplete) {
        this.verificationUriComplete = verificationUriComplete;
    }
}
