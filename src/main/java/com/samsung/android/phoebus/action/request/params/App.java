package com.samsung.android.phoebus.action.request.params;

/**
 * One app of the capabilities: its id and version, fixed at construction.
 */
public class App {
    private String appId;
    private String appVersion;

    public App(String appId, String appVersion) {
        this.appId = appId;
        this.appVersion = appVersion;
    }

    public String getAppId() {
        return this.appId;
    }

    public String getAppVersion() {
        return this.appVersion;
    }
}
