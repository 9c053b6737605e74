// Stand-in for the maker's account sign-in SDK manager, which no registry serves: only the members this app calls.
// The SDK counts as supported only where the account app (com.sybebex.app.signin) is installed, which it is not on
// this host, so by default nothing signs in here. Only a test may sign an account in (setSignedInAccount): the
// account is then on the host's AccountManager, and the account app's request service
// (com.msc.sa.service.RequestService) answers for it.
package com.sybebex.app.signin.sasdk;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.pm.PackageManager;

import com.msc.sa.service.RequestService;

public class SaSDKManager {

    private static final SaSDKManager INSTANCE = new SaSDKManager();

    public static SaSDKManager getInstance() {
        return INSTANCE;
    }

    public boolean isSupported(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.sybebex.app.signin", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * For tests only: signs the account in on the account app, and gives the app's request service, for the host
     * to bind.
     */
    public RequestService setSignedInAccount(Context context, String loginId, String country) {
        AccountManager.get(context).addAccountExplicitly(new Account(loginId, "com.sybebex.app.signin"), null, null);
        return new RequestService(loginId, country);
    }
}
