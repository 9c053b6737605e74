/*
 * Hands the param value of an utterance share link, unparsed, to UtteranceShareService, which is
 * started as a job of type UTTERANCE_SHARE.
 */
package com.samsung.android.bixby.assistanthome.deeplink.launchers;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.samsung.android.bixby.agent.common.contract.ServiceJobType;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.LaunchUtils;
import com.samsung.android.bixby.assistanthome.deeplink.UtteranceShareService;

public class UtteranceShareDeepLinkLauncher extends DeepLinkLauncher {

    public UtteranceShareDeepLinkLauncher() {
        pathPrefix = "/UtteranceShare";
    }

    @Override
    public void launch(Context context, Uri uri) {
        LogModule.AssiHome.info("UtteranceShareDeepLinkLauncher", "launch() + " + uri);
        String data = uri.getQueryParameter("param");
        // An empty or missing param stops here, so the service is never started without data.
        if (TextUtils.isEmpty(data)) {
            LogModule.AssiHome.error("UtteranceShareDeepLinkLauncher", "No param found!");
            return;
        }

        Intent serviceIntent = new Intent(context, UtteranceShareService.class)
                .putExtra("utterance_share_data", data);
        // The application context is passed instead of the caller's context, so the job is not
        // tied to the calling component.
        LaunchUtils.startJobServiceWithIntent(
                context.getApplicationContext(), ServiceJobType.UTTERANCE_SHARE, serviceIntent);
    }
}
