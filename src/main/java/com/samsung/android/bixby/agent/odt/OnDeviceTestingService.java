/*
 * Issues the OAuth calls of the on-device testing flow: device code request, token polling,
 * refresh and revocation, each against a given base URL. Every method logs the call, supplies the
 * fixed grant type, client id or scope, and moves the network work to the io scheduler. No request
 * is sent until a caller subscribes.
 */
package com.samsung.android.bixby.agent.odt;

import android.text.TextUtils;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.odt.model.DeviceConfig;
import com.samsung.android.bixby.agent.odt.model.RefreshToken;
import com.samsung.android.bixby.agent.odt.model.Token;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;

public class OnDeviceTestingService {
    private DeviceCodeClient deviceConfigApi = new DeviceCodeClient();
    private TokenApi tokenApi = new TokenApi();

    public Flowable<RefreshToken> refreshToken(String base, String refreshToken) {
        // Only whether the refresh token is empty gets logged, never its value.
        LogModule.CoreSvc.info("OnDeviceTestingService", "refreshToken(" + base + ", " + (TextUtils.isEmpty(refreshToken) ? "EMPTY" : "VALID") + ")");
        return this.tokenApi.refreshToken(base, "refresh_token", "YOUR_CLIENT_ID", refreshToken).subscribeOn(Schedulers.io());
    }

    public Flowable<DeviceConfig> requestDeviceConfig(String base) {
        LogModule.CoreSvc.info("OnDeviceTestingService", "requestDeviceConfig(" + base + ")");
        // The scope includes offline_access, which in OpenID Connect asks the server to issue a
        // refresh token.
        return this.deviceConfigApi.fetchDeviceCode(base, "YOUR_CLIENT_ID", "openid profile email offline_access").subscribeOn(Schedulers.io());
    }

    public Flowable<Token> requestToken(String base, String deviceConfig) {
        LogModule.CoreSvc.info("OnDeviceTestingService", "requestToken(" + base + ", " + deviceConfig + ")");
        // Uses the device-code grant type, and deviceConfig is sent as the device code.
        return this.tokenApi.requestToken(base, "urn:ietf:params:oauth:grant-type:device_code", deviceConfig, "YOUR_CLIENT_ID").subscribeOn(Schedulers.io());
    }

    public Completable revokeToken(String base, String refreshToken) {
        LogModule.CoreSvc.info("OnDeviceTestingService", "revokeToken(" + base + ", " + (TextUtils.isEmpty(refreshToken) ? "EMPTY" : "VALID") + ")");
        return this.tokenApi.revokeToken(base, "YOUR_CLIENT_ID", refreshToken).subscribeOn(Schedulers.io());
    }
}
