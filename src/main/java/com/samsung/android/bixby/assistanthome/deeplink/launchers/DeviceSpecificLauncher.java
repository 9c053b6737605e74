/*
 * Opens the device-specific screen for /DeviceSpecific links, passing the targetDevice query
 * parameter as the service_id extra.
 */
package com.samsung.android.bixby.assistanthome.deeplink.launchers;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.LaunchUtils;

import java.util.Optional;

public class DeviceSpecificLauncher extends DeepLinkLauncher {

    public DeviceSpecificLauncher() {
        pathPrefix = "/DeviceSpecific";
    }

    @Override
    public void launch(Context context, Uri uri) {
        LogModule.AssiHome.info("DeviceSpecificLauncher", "launch()");
        Intent intent = new Intent("com.samsung.android.bixby.assistanthome.DEVICE_SPECIFIC");
        // A missing targetDevice becomes an empty string rather than null, so the extra is always
        // a non-null String.
        intent.putExtra("service_id", Optional.ofNullable(
                uri.getQueryParameter("targetDevice")).orElse(""));
        LaunchUtils.startActivity(context, intent);
    }
}
