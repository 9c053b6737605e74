/*
 * Recognises utterance deep links by scheme, host and path. It can also relaunch a deep link with
 * a launch-method query parameter added.
 */
package com.samsung.android.bixby.assistanthome.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.samsung.android.bixby.agent.common.util.LaunchUtils;

public class DeepLinkUtils {

    public static boolean isPerformUtteranceUri(Uri uri) {
        if (uri == null) {
            return false;
        }
        // bixbyvoice://com.samsung.android.bixby.agent/PerformUtterance?NL= ~~~~
        return "bixbyvoice".equals(uri.getScheme())
                && "com.samsung.android.bixby.agent".equals(uri.getHost())
                && (uri.getPath() != null && uri.getPath().contains("PerformUtterance"));
    }

    /**
     * appendQueryParameter adds LAUNCH_METHOD even if the URI already has one. The ACTION_VIEW
     * intent names no component, so the system resolves it by URI.
     */
    public static void launchWithMethod(Context context, Uri uri, String launchMethod) {
        Uri deepLinkMethodUri = Uri.parse(uri.toString())
                .buildUpon()
                .appendQueryParameter("LAUNCH_METHOD", launchMethod)
                .build();

        Intent utteranceIntent = new Intent(Intent.ACTION_VIEW, deepLinkMethodUri);
        LaunchUtils.startActivity(context, utteranceIntent);
    }
}
