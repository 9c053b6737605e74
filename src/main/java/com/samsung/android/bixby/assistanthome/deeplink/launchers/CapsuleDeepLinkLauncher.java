/*
 * Turns a capsule deep link into a request for the capsule detail screen. It copies the capsule
 * id, page name, login flag and target device from the query into intent extras. When no capsule
 * id is given, it opens the screen behind the SECTION_ALL action instead.
 */
package com.samsung.android.bixby.assistanthome.deeplink.launchers;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.LaunchUtils;

public class CapsuleDeepLinkLauncher extends DeepLinkLauncher {

    /**
     * Holds only LOGIN, whose name is compared against the startWith query value.
     */
    private enum StartWithType {
        LOGIN
    }

    public CapsuleDeepLinkLauncher() {
        pathPrefix = "/GoToCapsule";
    }

    @Override
    public void launch(Context context, Uri uri) {
        LogModule.AssiHome.info("CapsuleDeepLinkLauncher", "launch()");

        String capsuleId = uri.getQueryParameter("capsuleId");
        // Falls back to the all-lowercase key, so both ?capsuleId=abc and ?capsuleid=abc yield
        // abc.
        if (capsuleId == null) {
            capsuleId = uri.getQueryParameter("capsuleId".toLowerCase());
        }

        if (capsuleId != null) {
            Intent intent = new Intent("com.samsung.android.bixby.assistanthome.CAPSULE_DETAIL");
            intent.putExtra("intent_extra_capsule_id", capsuleId);
            intent.putExtra("intent_extra_page_name", uri.getQueryParameter("pageName"));
            // True only when startWith equals LOGIN ignoring case, e.g. login; a missing startWith
            // gives false.
            intent.putExtra("login_requested",
                    StartWithType.LOGIN.name().equalsIgnoreCase(uri.getQueryParameter("startWith")));
            intent.putExtra("intent_extra_home_as_up_to_back", false);
            // May store null when targetDevice is absent.
            intent.putExtra("service_id", uri.getQueryParameter("targetDevice"));
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            LaunchUtils.startActivity(context, intent);
        } else {
            LaunchUtils.startActivity(context, new Intent("com.samsung.android.bixby.assistanthome.SECTION_ALL"));
        }
    }
}
