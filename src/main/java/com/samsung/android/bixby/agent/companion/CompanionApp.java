/*
 * Holds one app's package id and version string as a fixed pair, and converts them into the
 * request message's app entry with both fields copied unchanged.
 */
package com.samsung.android.bixby.agent.companion;

import com.tellerix.protos.viv.VivRequest;

public class CompanionApp {
    public final String appId;
    public final String appVersion;

    public CompanionApp(String appId, String appVersion) {
        this.appId = appId;
        this.appVersion = appVersion;
    }

    public VivRequest.App toProto() {
        return VivRequest.App.newBuilder()
                .setAppId(this.appId)
                .setAppVersion(this.appVersion)
                .build();
    }
}
