/*
 * Persists the on-device testing session in a private SharedPreferences file: state, server host,
 * revision, access token, encrypted refresh token and two timestamps. The token save methods write
 * the expiry and refresh times that TokenRefresher reads to decide whether to refresh and when to
 * set its alarm. buildBaseUrl derives the auth server address from the stored host. Writes use
 * apply(), so they reach the in-memory values at once and the disk later.
 */
package com.samsung.android.bixby.agent.odt;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.samsung.android.bixby.agent.common.contract.PushContract;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.f1.KeyStoreCipher;
import com.samsung.android.bixby.agent.odt.model.RefreshToken;
import com.samsung.android.bixby.agent.odt.model.Token;

public class OnDeviceTestingPreferences {
    private final SharedPreferences preferences;

    public OnDeviceTestingPreferences(Context context) {
        this.preferences = context.getSharedPreferences("OnDeviceTestingPreference", 0);
    }

    // Keeps only the last three characters for logging.
    private String maskToken(String token) {
        // Null or empty gives an empty string, and a token of three characters or fewer is
        // returned whole.
        if (TextUtils.isEmpty(token)) {
            return "";
        }
        int length = token.length();
        return length <= 3 ? token : token.substring(length - 3);
    }

    private String stripScheme(String host) {
        int pos = host.indexOf("://");
        return pos < 0 ? host : host.substring(pos + 3);
    }

    void clear() {
        this.preferences.edit().clear().apply();
    }

    public String getAccessToken() {
        return this.preferences.getString("accessToken", "");
    }

    String buildBaseUrl() {
        String cesHost = getCesHost();
        PushContract.OdtInformation ods = new PushContract.OdtInformation();
        ods.setCesHost(cesHost);
        // A non-empty environment gets a trailing dot and becomes a subdomain prefix, so "stg"
        // yields "stg." in front of the host; an empty one adds nothing.
        String serverEnvironment = ods.getServerEnvironment();
        if (!serverEnvironment.isEmpty()) {
            serverEnvironment = serverEnvironment + ".";
        }
        return String.format("https://%sconsole.example", serverEnvironment);
    }

    public String getCesHost() {
        return this.preferences.getString("cesHost", "");
    }

    long getExpireTime() {
        return this.preferences.getLong("expireTime", 0);
    }

    String getRefreshToken() {
        // saveToken stores this value encrypted, so it is decrypted on every read.
        return KeyStoreCipher.decrypt(this.preferences.getString("refreshToken", ""));
    }

    public String getRevisionId() {
        return this.preferences.getString("revisionId", "");
    }

    public String getState() {
        return this.preferences.getString("state", "NONE");
    }

    long getTokenRefreshTime() {
        return this.preferences.getLong("tokenRefreshTime", 0);
    }

    public boolean isEnabled() {
        LogModule.CoreSvc.info("OnDeviceTestingPreference", "ODT v2.0 isOnDeviceTestingEnabled : " + getState());
        // The NONE default for a missing state makes a fresh or cleared store report disabled.
        return "ACTIVATING".equals(getState()) || "ENABLED".equals(getState());
    }

    void setCesHost(String cesHost) {
        this.preferences.edit().putString("cesHost", stripScheme(cesHost)).apply();
    }

    void setRevisionId(String revisionId) {
        this.preferences.edit().putString("revisionId", revisionId).apply();
    }

    void setState(String state) {
        this.preferences.edit().putString("state", state).apply();
    }

    void saveRefreshToken(RefreshToken token) {
        LogModule.CoreSvc.debug("OnDeviceTestingPreference", "AccessToken: " + maskToken(token.getAccessToken()) + " ExpiresIn:" + token.getExpiresIn());
        // A refresh result updates only the access token and the two times; the stored refresh
        // token stays. Times are epoch milliseconds, with expiry at the full lifetime and refresh
        // at 90% of it. For example, expiresIn 3600 at time T gives T+3,600,000 and T+3,240,000.
        // The long cast keeps the products from overflowing int.
        this.preferences.edit()
                .putLong("expireTime", System.currentTimeMillis() + (((long) token.getExpiresIn()) * 1000))
                .putLong("tokenRefreshTime", System.currentTimeMillis() + (((long) token.getExpiresIn()) * 900))
                .putString("accessToken", token.getAccessToken())
                .apply();
    }

    void saveToken(Token token) {
        LogModule.CoreSvc.debug("OnDeviceTestingPreference", "AccessToken: " + maskToken(token.getAccessToken()) + " RefreshToken:" + maskToken(token.getRefreshToken()) + " ExpiresIn:" + token.getExpiresIn());
        // Same timing as saveRefreshToken, plus the refresh token, which is encrypted before it is
        // stored.
        this.preferences.edit()
                .putLong("expireTime", System.currentTimeMillis() + (((long) token.getExpiresIn()) * 1000))
                .putLong("tokenRefreshTime", System.currentTimeMillis() + (((long) token.getExpiresIn()) * 900))
                .putString("accessToken", token.getAccessToken())
                .putString("refreshToken", KeyStoreCipher.encrypt(token.getRefreshToken()))
                .apply();
    }
}
