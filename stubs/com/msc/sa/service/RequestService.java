// Stand-in for the account app's request service (com.sybebex.app.signin/com.msc.sa.service.RequestService), which is
// outside: the binder the app's account tasks bind, holding the one account a test signed in through SaSDKManager.
// It answers an access-token request with a new token for that account, and an auth-code request with a new code,
// a moment later on the main thread, as a service in another process would.
package com.msc.sa.service;

import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import d.d.a.a.ISaCallback;
import d.d.a.a.ISaService;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

public class RequestService extends Binder implements ISaService {

    // As the account server's tokens, which live longer than the hour within which the app renews one.
    private static final long TOKEN_LIFETIME_SECONDS = TimeUnit.HOURS.toSeconds(12);

    private final String loginId;
    private final String country;
    private final Map<String, ISaCallback> callbacks = new ConcurrentHashMap<>();

    public RequestService(String loginId, String country) {
        this.loginId = loginId;
        this.country = country;
        attachInterface(this, "d.d.a.a.b_2");
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public String registerCallback(String clientId, String clientSecret, String packageName, ISaCallback callback) {
        String callbackId = UUID.randomUUID().toString();
        callbacks.put(callbackId, callback);
        return callbackId;
    }

    @Override
    public boolean unregisterCallback(String callbackId) {
        return callbacks.remove(callbackId) != null;
    }

    @Override
    public boolean requestAccessToken(int requestId, String callbackId, Bundle data) {
        ISaCallback callback = callbacks.get(callbackId);
        if (callback == null) {
            return false;
        }
        Bundle token = new Bundle();
        token.putString("access_token", UUID.randomUUID().toString().replace("-", ""));
        token.putString("login_id", loginId);
        token.putString("user_id", userId());
        token.putString("auth_server_url", "auth.account.invalid");
        token.putString("api_server_url", "api.account.invalid");
        token.putLong("token_issue_time", System.currentTimeMillis());
        token.putLong("token_expires_in", TOKEN_LIFETIME_SECONDS);
        token.putString("cc", country);
        later(() -> callback.onReceiveAccessToken(requestId, true, token));
        return true;
    }

    @Override
    public boolean requestAuthCode(int requestId, String callbackId, Bundle data) {
        ISaCallback callback = callbacks.get(callbackId);
        if (callback == null) {
            return false;
        }
        Bundle code = new Bundle();
        code.putString("authcode", UUID.randomUUID().toString().replace("-", ""));
        later(() -> callback.onReceiveAuthCode(requestId, true, code));
        return true;
    }

    /** The account's user id: the login's name. */
    private String userId() {
        return loginId.contains("@") ? loginId.substring(0, loginId.indexOf('@')) : loginId;
    }

    private interface Answer {
        void send() throws android.os.RemoteException;
    }

    private static void later(Answer answer) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            try {
                answer.send();
            } catch (android.os.RemoteException e) {
                // The caller has gone; nothing to answer.
            }
        }, 50);
    }
}
