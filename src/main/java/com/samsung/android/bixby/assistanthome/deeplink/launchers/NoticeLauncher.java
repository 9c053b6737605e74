/*
 * Opens the notice list screen for a deep link; the link's query parameters are not read.
 */
package com.samsung.android.bixby.assistanthome.deeplink.launchers;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.samsung.android.bixby.agent.common.util.LaunchUtils;
import com.samsung.android.bixby.assistanthome.notices.NoticeActivity;

/**
 * Opens the notice list.
 */
public class NoticeLauncher extends DeepLinkLauncher {

    public NoticeLauncher() {
        pathPrefix = "/Notice";
    }

    @Override
    public void launch(Context context, Uri uri) {
        Intent intent = new Intent(context, NoticeActivity.class);
        // A new task lets the screen start from a context that is not an Activity, such as an
        // application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        LaunchUtils.startActivity(context, intent);
    }
}
