/*
 * Opens the search screen for /Search links, passing the keyword query parameter as the search
 * term and turning off the home-as-up-to-back behaviour.
 */
package com.samsung.android.bixby.assistanthome.deeplink.launchers;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.LaunchUtils;

public class CapsuleSearchDeepLinkLauncher extends DeepLinkLauncher {

    public CapsuleSearchDeepLinkLauncher() {
        pathPrefix = "/Search";
    }

    @Override
    public void launch(Context context, Uri uri) {
        LogModule.AssiHome.info("CapsuleSearchDeepLinkLauncher", "launch()");
        Intent intent = new Intent("com.samsung.android.bixby.assistanthome.SEARCH");
        intent.putExtra("intent_extra_home_as_up_to_back", false);
        // getQueryParameter returns null when keyword is absent, so the screen then gets a null
        // keyword.
        intent.putExtra("search_keyword", uri.getQueryParameter("keyword"));
        LaunchUtils.startActivity(context, intent);
    }
}
