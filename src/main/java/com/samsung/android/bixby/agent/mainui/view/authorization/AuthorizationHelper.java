package com.samsung.android.bixby.agent.mainui.view.authorization;

import android.content.Context;

import com.samsung.android.bixby.companion.marketplace.capsule.auth.LoginUtil;

/**
 * Picks the browser an authorization page opens in.
 */
public final class AuthorizationHelper {

    private AuthorizationHelper() {
    }

    /**
     * The first installed package of LoginUtil.browserPackages, or null when none is installed
     * (the system then resolves the browser).
     */
    public static String getBrowserPackage(Context context) {
        for (String pkg : LoginUtil.browserPackages) {
            if (context.getPackageManager().getLaunchIntentForPackage(pkg) != null) {
                return pkg;
            }
        }
        return null;
    }
}
