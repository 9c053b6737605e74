// Stand-in for the maker's account sign-in SDK manager, which no registry serves: only the members this app calls.
// No account app is on this host, so the SDK is never reported as supported and nothing signs in here.
package com.sybebex.app.signin.sasdk;

import android.content.Context;

public class SaSDKManager {

    private static final SaSDKManager INSTANCE = new SaSDKManager();

    public static SaSDKManager getInstance() {
        return INSTANCE;
    }

    public boolean isSupported(Context context) {
        return false;
    }
}
