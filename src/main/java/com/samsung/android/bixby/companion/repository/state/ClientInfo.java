/*
 * Snapshots client details at construction: the token and the device and session identifiers come
 * from the caller, while locale and app version are read once from BixbyUtil and the companion, so
 * later locale changes do not reach an existing instance.
 */
package com.samsung.android.bixby.companion.repository.state;

import com.samsung.android.bixby.companion.repository.pref.BixbyUtil;
import com.samsung.android.bixby.companion.BixbyCompanion;

public class ClientInfo {

    String token;
    String locale;
    String appVersion;
    String deviceId;
    String sessionId;

    public ClientInfo(String token, String deviceId, String sessionId) {
        this.token = token;
        this.locale = BixbyUtil.getFullLocale();
        this.appVersion = BixbyCompanion.getAppVersion();

        this.deviceId = deviceId;
        this.sessionId = sessionId;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getSessionId() {
        return sessionId;
    }
}
