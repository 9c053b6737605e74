/*
 * Opens the tutorial list for a deep link, aimed at the device named in its targetDevice query
 * parameter.
 */
package com.samsung.android.bixby.assistanthome.deeplink.launchers;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;
import com.samsung.android.bixby.assistanthome.tutorial.util.TutorialLauncher;

/**
 * Opens the tutorial list, for the device named by targetDevice or else this device.
 */
public class HowToUseBixbyLauncher extends DeepLinkLauncher {

    public HowToUseBixbyLauncher() {
        pathPrefix = "/HowToUseBixby";
    }

    @Override
    public void launch(Context context, Uri uri) {
        String targetDevice = uri.getQueryParameter("targetDevice");
        // A missing parameter gives null and an empty one gives ""; TextUtils.isEmpty catches
        // both, so either falls back to the cached provision value.
        TutorialLauncher.launchTutorialList(context,
                TextUtils.isEmpty(targetDevice) ? ProvisionDataManager.getCachedProvisionValue() : targetDevice);
    }
}
