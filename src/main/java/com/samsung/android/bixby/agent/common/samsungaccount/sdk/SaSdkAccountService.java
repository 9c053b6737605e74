/*
 * Implements SaAccountService by delegating to the sdk tasks and local stores. Profile sign-in
 * goes to a fresh SaProfileTask, token work to the shared SaTokenTask singleton, auth code
 * requests to SaAuthTask, and the intent getters return action-only intents that the platform
 * resolves to a component. Only the application context is kept as state.
 */
package com.samsung.android.bixby.agent.common.samsungaccount.sdk;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.samsung.android.bixby.agent.common.samsungaccount.SaAccountService;
import com.samsung.android.bixby.agent.common.samsungaccount.SaProfilePreferences;
import com.samsung.android.bixby.agent.common.samsungaccount.data.SaInfo;
import com.samsung.android.bixby.agent.common.samsungaccount.listener.AuthCodeListener;
import com.samsung.android.bixby.agent.common.samsungaccount.listener.SaServiceListener;
import com.samsung.android.bixby.agent.common.samsungaccount.listener.TokenListener;
import com.samsung.android.bixby.agent.common.util.provision.SamsungAccountStore;

public class SaSdkAccountService implements SaAccountService {
    private Context context;

    public SaSdkAccountService(Context context) {
        // The application context is kept because it is later handed to SaTokenTask and
        // SaAuthTask, which may outlive the caller's component.
        this.context = context.getApplicationContext();
    }

    @Override
    public String getAccountId() {
        // Returns the login id that SaProfileTask caches after a profile fetch.
        return SaProfilePreferences.getLoginId();
    }

    @Override
    public Intent getLogoutIntent() {
        return new Intent("com.samsung.android.bixby.common.SAMSUNGACCOUNT_SIGNIN");
    }

    @Override
    public Intent getProfileIntent() {
        return new Intent("com.samsung.android.bixby.common.SAMSUNGACCOUNT_SIGNIN");
    }

    @Override
    public Intent getAccountIntent() {
        return new Intent("com.samsung.android.bixby.common.SAMSUNGACCOUNT_CONFIRM_PASSWORD");
    }

    @Override
    public Intent getAccountManagerIntent() {
        // Same action as getSettingsIntent, which SaTrampolineActivity handles by opening the
        // profile page.
        return getSettingsIntent();
    }

    @Override
    public Intent getSettingsIntent() {
        return new Intent("com.samsung.android.bixby.common.SAMSUNGACCOUNT_PROFILE");
    }

    @Override
    public void signIn(SaServiceListener callback) {
        // A new task per call, so each sign-in keeps its own callback.
        new SaProfileTask().requestProfile(callback);
    }

    @Override
    public void signInWithUserId(String accountId, SaServiceListener callback) {
        new SaProfileTask().requestProfileById(accountId, callback);
    }

    @Override
    public boolean isAccountAvailable() {
        // Availability only checks that a non-empty encrypted token string is stored, not whether
        // it is still valid.
        return !TextUtils.isEmpty(SamsungAccountStore.getEncryptedAuthToken());
    }

    @Override
    public void checkAccount(TokenListener callback) {
        // Registers a long-lived listener that SaTokenTask notifies after a token request
        // finishes; it does not start a request.
        SaTokenTask.getInstance().addListener(callback);
    }

    @Override
    public void refreshSaInfo(TokenListener callback) {
        SaTokenTask.getInstance().removeListener(callback);
    }

    @Override
    public void updateSaInfo(SaInfo saInfo, TokenListener callback) {
        // Starts a token request or joins one already in flight; the callback is notified once
        // when that request finishes.
        SaTokenTask.getInstance().requestToken(context.getApplicationContext(), callback);
    }

    @Override
    public void registerListener(AuthCodeListener listener) {
        SaAuthTask.getInstance().requestAuthCode(context, listener);
    }

    @Override
    public String getAccessToken() {
        return "YOUR_CLIENT_ID";
    }

    @Override
    public void release() {

    }
}
