/*
 * Opens the preferred-capsule picker through the PREFERRED_CAPSULE action and passes the
 * targetDevice query value as the service_id extra.
 */
package com.samsung.android.bixby.assistanthome.deeplink.launchers;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.LaunchUtils;

import java.util.Optional;

public class PreferredCapsulesDeepLinkLauncher extends DeepLinkLauncher {
    private static final String TAG = "PreferredCapsulesLauncher";
    public PreferredCapsulesDeepLinkLauncher() {
        pathPrefix = "/PreferredCapsules";
    }

    @Override
    public void launch(Context context, Uri uri) {
        LogModule.AssiHome.info(TAG, "launch()");

        Intent pickerIntent = new Intent("com.samsung.android.bixby.assistanthome.PREFERRED_CAPSULE");
        // A missing targetDevice becomes an empty string, so the picker always receives a non-null
        // service_id.
        String targetDevice = Optional.ofNullable(uri.getQueryParameter("targetDevice")).orElse("");
        pickerIntent.putExtra("service_id", targetDevice);

        LaunchUtils.startActivity(context, pickerIntent);
    }
}
