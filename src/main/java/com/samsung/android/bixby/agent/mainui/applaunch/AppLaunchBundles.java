/*
 * Packs and reads the app-launch message in a Bundle, so the view's arguments and
 * AppLaunchViewModel.restoreState share one key.
 */
package com.samsung.android.bixby.agent.mainui.applaunch;

import android.os.Bundle;

public class AppLaunchBundles {

    private static final String KEY_APP_LAUNCH_MESSAGE = "app_launch_message";

    public static String getMessage(Bundle bundle) {
        // A null bundle or a missing key both yield an empty string, never null.
        if (bundle == null) {
            return "";
        }
        return bundle.getString(KEY_APP_LAUNCH_MESSAGE, "");
    }

    public static Bundle createArguments(String message) {
        Bundle args = new Bundle();
        args.putString(KEY_APP_LAUNCH_MESSAGE, message);
        return args;
    }
}
