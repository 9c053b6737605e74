/*
 * Builds the intent and flags used to bind to the SmartThings app's companion service.
 */
package com.samsung.android.sdk.smartthings.companionservice;


import android.content.Context;
import android.content.Intent;

final class SmartThingsContract {

    private static final String SERVICE_PACKAGE_NAME = "com.samsung.android.oneconnect";
    private static final String ACTION_BIND_SERVICE = "com.samsung.android.oneconnect.action.BIND_COMPANION_SERVICE";

    private static final String EXTRA_FROM = "from";

    private SmartThingsContract() {
    }

    public static int getFlagsToBindService() {
        return Context.BIND_AUTO_CREATE;
    }

    public static Intent getIntentToBindService(Context context) {
        // The explicit package limits the intent to that one app, and the extra tells it which
        // package is binding.
        Intent intent = new Intent(ACTION_BIND_SERVICE).setPackage(SERVICE_PACKAGE_NAME);
        intent.putExtra(EXTRA_FROM, context.getPackageName());
        return intent;
    }
}
