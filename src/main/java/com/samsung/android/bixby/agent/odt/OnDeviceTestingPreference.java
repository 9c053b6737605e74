/*
 * Persists on-device-testing session data in a private SharedPreferences file: OAuth tokens with
 * their expiry and refresh deadlines, a state string, a revision id and a host. Writes go through
 * apply(), so they reach disk asynchronously while the in-memory values update at once. The
 * refresh token is encrypted through AesKeyStore on write and decrypted on read, while the access
 * token is stored as given. The auth host is derived from the stored host's server environment.
 * clear() removes every key, which returns the state to its NONE default.
 */
package com.samsung.android.bixby.agent.odt;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.samsung.android.bixby.agent.common.contract.PushContract;
import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.common.util.keystore.AesKeyStore;
import com.samsung.android.bixby.agent.odt.model.RefreshToken;
import com.samsung.android.bixby.agent.odt.model.Token;

public class OnDeviceTestingPreference {

    public Context mContext;
    public SharedPreferences mPreferences;

    public OnDeviceTestingPreference(Context context) {
        this.mContext = context;
        mPreferences = context.getSharedPreferences("OnDeviceTestingPreference", Context.MODE_PRIVATE);
    }

    public void writeToken(Token token) {
        Log.CoreSvc.d(OnDeviceTestingPreference.class.getSimpleName(), "AccessToken: " + getTokenHint(token.getAccessToken()) + " RefreshToken:" + getTokenHint(token.getRefreshToken()) + " ExpiresIn:" + token.getExpiresIn());
        // The refresh deadline is set at 90% of the token lifetime so renewal comes before expiry.
        // For expiresIn 3600 s, expireTime is now + 3,600,000 ms and tokenRefreshTime is now +
        // 3,240,000 ms.
        mPreferences.edit()
                .putLong("expireTime", System.currentTimeMillis() + (token.getExpiresIn() * 1000L))
                .putLong("tokenRefreshTime", System.currentTimeMillis() + (token.getExpiresIn() * 900L))
                .putString("accessToken", token.getAccessToken())
                .putString("refreshToken", AesKeyStore.encrypt(token.getRefreshToken()))
                .apply();
    }

    /**
     * A refresh response updates only the access token and the two deadlines, leaving the earlier
     * encrypted refresh token in place.
     */
    public void writeToken(RefreshToken token) {
        Log.CoreSvc.d(OnDeviceTestingPreference.class.getSimpleName(), "AccessToken: " + getTokenHint(token.getAccessToken()) + " ExpiresIn:" + token.getExpiresIn());
        mPreferences.edit()
                .putLong("expireTime", System.currentTimeMillis() + (token.getExpiresIn() * 1000L))
                .putLong("tokenRefreshTime", System.currentTimeMillis() + (token.getExpiresIn() * 900L))
                .putString("accessToken", token.getAccessToken())
                .apply();
    }

    public String getRefreshToken() {
        return AesKeyStore.decrypt(mPreferences.getString("refreshToken", ""));
    }

    public long getExpireTime() {
        return mPreferences.getLong("expireTime", 0);
    }

    public long getTokenRefreshTime() {
        return mPreferences.getLong("tokenRefreshTime", 0);
    }

    public String getState() {
        return mPreferences.getString("state", "NONE");
    }

    public void setState(String state) {
        mPreferences.edit().putString("state", state).apply();
    }

    public boolean isOnDeviceTestingEnabled() {
        Log.CoreSvc.i(OnDeviceTestingPreference.class.getSimpleName(), "ODT v2.0 isOnDeviceTestingEnabled : " + getState());
        // Both ACTIVATING and ENABLED count as enabled; the NONE default and any other state count
        // as disabled.
        return "ACTIVATING".equals(getState()) || "ENABLED".equals(getState());
    }

    public String getAccessToken() {
        return mPreferences.getString("accessToken", "");
    }

    public String getRevisionId() {
        return mPreferences.getString("revisionId", "");
    }

    public void setRevisionId(String revisionId) {
        mPreferences.edit().putString("revisionId", revisionId).apply();

    }

    public String getCesHost() {
        return mPreferences.getString("cesHost", "");
    }

    public void setCesHost(String cesHost) {
        mPreferences.edit().putString("cesHost", removeSchemeFromCesHost(cesHost)).apply();
    }

    public String getAuthHost() {
        String cesHost = getCesHost();
        PushContract.OdtInformation odtInformation = new PushContract.OdtInformation();
        odtInformation.setCesHost(cesHost);
        String serverEnvironment = odtInformation.getServerEnvironment();
        serverEnvironment = (!serverEnvironment.isEmpty()) ? serverEnvironment + "." : serverEnvironment;
        return String.format("https://%sbixbydevelopers.com", serverEnvironment);
    }

    public final String removeSchemeFromCesHost(String cesHost) {
        int index = cesHost.indexOf("://");
        // Everything up to and including the first "://" is dropped; a host without a scheme is
        // returned unchanged.
        return (index >= 0) ? cesHost.substring(index + 3) : cesHost;
    }

    public void clear() {
        mPreferences.edit().clear().apply();
    }

    /**
     * Returns at most the last three characters of a token for logging. For example, abcdef gives
     * def, ab gives ab, and null or empty gives an empty string.
     */
    public final String getTokenHint(String token) {
        if (TextUtils.isEmpty(token)) {
            return "";
        }
        int len = token.length();
        return (len <= 3) ? token : token.substring(len - 3);
    }
}
