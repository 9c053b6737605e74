/*
 * Groups the app id, app version, capsule id and context blob of one app context; only the
 * constructor sets them and getters read them back, so an instance does not change after creation.
 */
package com.samsung.android.phoebus.action.request.params;

public class AppContextEvent {
    private String appId;
    private String appVersion;
    private String capsuleId;
    private String contextBlob;

    public AppContextEvent(String appId, String appVersion, String capsuleId, String contextBlob) {
        this.appId = appId;
        this.appVersion = appVersion;
        this.capsuleId = capsuleId;
        this.contextBlob = contextBlob;
    }

    public String getAppId() {
        return this.appId;
    }

    public String getAppVersion() {
        return this.appVersion;
    }

    public String getCapsuleId() {
        return this.capsuleId;
    }

    public String getContextBlob() {
        return this.contextBlob;
    }
}
