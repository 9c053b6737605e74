/*
 * Implements the account-service facade. It reads signed-in accounts through AccountManager and
 * builds intents for the account app's screens. Some of those intents depend on the installed
 * package's version code. Auth-code, token and profile work is delegated: auth codes go to the
 * SaAuthTask singleton, token calls to the SaTokenTask singleton, and profile work to a new
 * SaProfileTask per call. The held context is always the application context.
 */
package com.samsung.android.bixby.agent.common.samsungaccount.client;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.samsungaccount.SaAccountService;
import com.samsung.android.bixby.agent.common.samsungaccount.data.SaInfo;
import com.samsung.android.bixby.agent.common.samsungaccount.listener.AuthCodeListener;
import com.samsung.android.bixby.agent.common.samsungaccount.listener.SaServiceListener;
import com.samsung.android.bixby.agent.common.samsungaccount.listener.TokenListener;
import com.samsung.android.bixby.agent.common.util.NewApiWrapper;

public class SaClientImpl implements SaAccountService {

    private static final String CLIENT_ID = "YOUR_SA_CLIENT_ID";
    /**
     * Holding the application context instead of the caller's keeps an activity from being
     * retained by this object.
     */
    private Context context;

    public SaClientImpl(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Returns 0 when the package is not installed. That 0 makes both version checks choose their
     * older-intent branch.
     */
    private long getPackageVersionCode() {
        long versionCode = 0;

        PackageManager packageManager = context.getPackageManager();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(NewApiWrapper.getMobileServicePackage(), 0);
            if (packageInfo != null) {
                versionCode = packageInfo.versionCode;
            }
        } catch (PackageManager.NameNotFoundException e) {
            LogModule.Common.info("SaClientImpl", "Samsung account package not exist");
        }

        return versionCode;
    }

    @Override
    public String getAccessToken() {
        return CLIENT_ID;
    }

    @Override
    public String getAccountId() {
        AccountManager manager = AccountManager.get(context);
        if (manager == null) {
            LogModule.Common.info("SaClientImpl", "AccountManager is null");
            return null;
        }

        // Accounts are looked up by this account type, so accounts of other types are never
        // returned.
        Account[] accounts = manager.getAccountsByType("com.sybebex.app.signin");
        if (accounts == null || accounts.length == 0) {
            LogModule.Common.info("SaClientImpl", "There is no account");
            return null;
        }

        // This method return first sign-ed in SA account
        return accounts[0].name;
    }

    @Override
    public Intent getAccountIntent() {
        // The action carries the class's client id constant as "client_id".
        Intent intent = new Intent("com.msc.action.samsungaccount.CONFIRM_PASSWORD_POPUP");
        intent.putExtra("client_id", CLIENT_ID);
        return intent;
    }

    @Override
    public Intent getAccountManagerIntent() {
        // The comparison is strict: a version code of exactly 420000000, or 0 when the package is
        // missing, selects the mobileservice OPEN_SASETTINGS action.
        return getPackageVersionCode() > 420000000L
                ? new Intent("com.samsung.android.samsungaccount.action.OPEN_SASETTINGS")
                : new Intent("com.samsung.android.mobileservice.action.ACTION_OPEN_SASETTINGS");
    }

    @Override
    public Intent getLogoutIntent() {
        Intent intent = new Intent("com.msc.action.samsungaccount.SIGNIN_POPUP");
        intent.putExtra("client_id", CLIENT_ID);
        intent.putExtra("OSP_VER", "OSP_02");
        intent.putExtra("MODE", "ADD_ACCOUNT");
        return intent;
    }

    @Override
    public Intent getProfileIntent() {
        Intent intent = new Intent("com.msc.action.samsungaccount.REQUEST_ACCESSTOKEN");
        intent.putExtra("client_id", CLIENT_ID);
        intent.putExtra("mypackage", context.getPackageName());
        return intent;
    }

    @Override
    public Intent getSettingsIntent() {
        // A version of 1100000000 or above opens the personal-information screen. For example,
        // 500000000 falls through to getAccountManagerIntent and gets the newer OPEN_SASETTINGS
        // action because it exceeds 420000000.
        if (getPackageVersionCode() >= 1100000000L) {
            return new Intent("com.samsung.android.samsungaccount.action.OPEN_PERSONAL_INFORMATION");
        }
        return getAccountManagerIntent();
    }

    @Override
    public boolean isAccountAvailable() {
        // True exactly when getAccountId finds at least one account of the account type.
        return getAccountId() != null;
    }

    @Override
    public void registerListener(AuthCodeListener listener) {
        // Requests go through the shared SaAuthTask, so concurrent callers share one binding and
        // are kept apart by request id.
        SaAuthTask.getInstance().execute(context.getApplicationContext(), listener);
    }

    @Override
    public void release() {
        SaTokenTask.getInstance().release();
    }

    @Override
    public void signIn(SaServiceListener listener) {
        // A fresh task per call gives each sign-in its own profile session, which that task
        // releases when it finishes.
        new SaProfileTask().fetchProfile(context, listener);
    }

    @Override
    public void signInWithUserId(String userId, SaServiceListener listener) {
        new SaProfileTask().updateProfile(context, userId, listener);
    }

    @Override
    public void updateSaInfo(SaInfo info, TokenListener listener) {
        // A null info passes a null token instead of throwing.
        SaTokenTask.getInstance().requestAccessToken(context.getApplicationContext(),
                info != null ? info.getAuthToken() : null, listener);
    }

    @Override
    public void checkAccount(TokenListener listener) {
        SaTokenTask.getInstance().addCallback(listener);
    }

    @Override
    public void refreshSaInfo(TokenListener listener) {
        SaTokenTask.getInstance().removeCallback(listener);
    }
}
