package com.samsung.android.bixby.agent.odt;

import android.text.TextUtils;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.odt.model.DeviceConfig;
import com.samsung.android.bixby.agent.odt.model.RefreshToken;
import com.samsung.android.bixby.agent.odt.model.Token;

import f.d.b_2;
import f.d.h_2;
import f.d.l0.a;

public class OnDeviceTestingService {
    private DeviceCodeClient deviceConfigApi = new DeviceCodeClient();
    private TokenApi tokenApi = new TokenApi();

    public h_2<RefreshToken> refreshToken(String base, String refreshToken) {
        LogModule.CoreSvc.info("OnDeviceTestingService", "refreshToken(" + base + ", " + (TextUtils.isEmpty(refreshToken) ? "EMPTY" : "VALID") + ")");
        return this.tokenApi.refreshToken(base, "refresh_token", "YOUR_CLIENT_ID", refreshToken).D(a.c());
    }

    public h_2<DeviceConfig> requestDeviceConfig(String base) {
        LogModule.CoreSvc.info("OnDeviceTestingService", "requestDeviceConfig(" + base + ")");
        return this.deviceConfigApi.fetchDeviceCode(base, "YOUR_CLIENT_ID", "openid profile email offline_access").D(a.c());
    }

    public h_2<Token> requestToken(String base, String deviceConfig) {
        LogModule.CoreSvc.info("OnDeviceTestingService", "requestToken(" + base + ", " + deviceConfig + ")");
        return this.tokenApi.requestToken(base, "urn:ietf:params:oauth:grant-type:device_code", deviceConfig, "YOUR_CLIENT_ID").D(a.c());
    }

    public b_2 revokeToken(String base, String refreshToken) {
        LogModule.CoreSvc.info("OnDeviceTestingService", "revokeToken(" + base + ", " + (TextUtils.isEmpty(refreshToken) ? "EMPTY" : "VALID") + ")");
        return this.tokenApi.revokeToken(base, "YOUR_CLIENT_ID", refreshToken).J(a.c());
    }
}
