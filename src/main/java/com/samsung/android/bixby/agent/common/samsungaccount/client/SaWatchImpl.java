/*
 * Implements the account helper interface for a watch. Account presence is read from
 * AccountManager, and sign-in and personal-info intents are built locally. Token requests,
 * auth-code requests and observers go to the shared SaWatchTokenTask and SaWatchAuthTask
 * instances. Only the application context is kept.
 */
package com.samsung.android.bixby.agent.common.samsungaccount.client;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;

import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.common.samsungaccount.SaHelperInterface;
import com.samsung.android.bixby.agent.common.samsungaccount.data.SaInfo;
import com.samsung.android.bixby.agent.common.samsungaccount.listener.SaAuthResultListener;
import com.samsung.android.bixby.agent.common.samsungaccount.listener.SaTokenResultListener;

public class SaWatchImpl implements SaHelperInterface {
    public Context mContext;

    public SaWatchImpl(Context context) {
        // The application context is stored and later handed to the singleton tasks, which keep it
        // while bound.
        mContext = context.getApplicationContext();
    }

    @Override
    public boolean hasAccount() {
        // True whenever at least one account of the wearable type is found.
        return (getAccountId() != null);
    }

    @Override
    public String getAccountId() {
        AccountManager accountManager = AccountManager.get(mContext);
        if (accountManager == null) {
            Log.Common.i("SaWatchImpl", "AccountManager is null");
            return null;
        }

        // Only accounts of this type count; when several exist, the first one's name is returned.
        Account[] accounts = accountManager.getAccountsByType("com.samsung.android.wearable.samsungaccount");
        if (accounts == null || accounts.length == 0) {
            Log.Common.i("SaWatchImpl", "There is no account");
            return null;
        }

        return accounts[0].name;
    }

    @Override
    public Intent createSignInIntent() {
        // Opens the login screen in add-account mode, tagged with the fixed client id.
        Intent intent = new Intent("com.samsung.android.samsungaccount.ACTION_LOGIN_VIEW");
        intent.putExtra("client_id", "YOUR_SA_CLIENT_ID");
        intent.putExtra("MODE", "ADD_ACCOUNT");
        return intent;
    }

    @Override
    public Intent createRequestTokenIntent() {
        // A token request uses the same intent as sign-in.
        return createSignInIntent();
    }

    @Override
    public Intent createPersonalInfoIntent() {
        Intent intent = new Intent("com.samsung.android.samsungaccount.ACTION_PERSONAL_INFO");
        return intent;
    }

    @Override
    public void requestToken(SaInfo saInfo, SaTokenResultListener listener) {
        Log.Common.d("SaWatchImpl", "requestToken");
        // saInfo's auth token is passed as the task's accountId argument, or null when saInfo is
        // null.
        String accountId = saInfo != null ? saInfo.getAuthToken() : null;
        SaWatchTokenTask.getInstance().execute(mContext.getApplicationContext(), accountId, listener);
    }

    @Override
    public void requestAuthCode(SaAuthResultListener listener) {
        Log.Common.d("SaWatchImpl", "requestAuthCode");
        SaWatchAuthTask.getInstance().execute(mContext.getApplicationContext(), listener);
    }

    @Override
    public void addObserver(SaTokenResultListener listener) {
        // Observers are kept on the shared singleton, so they outlive this SaWatchImpl instance.
        SaWatchTokenTask.getInstance().addObserver(listener);
    }

    @Override
    public void removeObserver(SaTokenResultListener listener) {
        SaWatchTokenTask.getInstance().removeObserver(listener);
    }

    @Override
    public void release() {
        // Only the token task is unbound here; the auth task unbinds itself when its last pending
        // result arrives.
        SaWatchTokenTask.getInstance().unbind();
    }

    @Override
    public String getClientId() {
        return "YOUR_SA_CLIENT_ID";
    }

}
