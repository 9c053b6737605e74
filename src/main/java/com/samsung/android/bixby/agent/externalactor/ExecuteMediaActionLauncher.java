/*
 * Handles "/ExecuteMediaAction" deeplinks by passing the "uri" query parameter to the native app
 * action caller; a missing or empty value does nothing.
 */
package com.samsung.android.bixby.agent.externalactor;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.samsung.android.bixby.agent.appbridge.NativeAppActionCaller;

public class ExecuteMediaActionLauncher extends DeeplinkLauncher {

    @Override
    public void launch(Context context, Uri deeplink) {
        String actionIntentString = deeplink.getQueryParameter("uri");
        if (!TextUtils.isEmpty(actionIntentString)) {
            // The action runs on a new thread, off the thread that calls launch.
            new Thread(() -> NativeAppActionCaller.requestActionFromString(actionIntentString)).start();
        }
    }

    @Override
    public String getPathPrefix() {
        return "/ExecuteMediaAction";
    }
}
