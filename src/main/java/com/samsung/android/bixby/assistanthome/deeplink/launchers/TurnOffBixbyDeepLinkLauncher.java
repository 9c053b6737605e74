/*
 * Exits the application through the vendor UI control when the TurnOffBixby deep link arrives.
 */
package com.samsung.android.bixby.assistanthome.deeplink.launchers;

import android.content.Context;
import android.net.Uri;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.location.util.Vendor;

public class TurnOffBixbyDeepLinkLauncher extends DeepLinkLauncher {

    public TurnOffBixbyDeepLinkLauncher() {
        pathPrefix = "/TurnOffBixby";
    }

    @Override
    public void launch(Context context, Uri uri) {
        LogModule.AssiHome.info("TurnOffBixbyDeepLinkLauncher", "launch()");
        try {
            LogModule.AssiHome.info("TurnOffBixbyDeepLinkLauncher", "Try to exit application");
            Vendor.getUiControl().exitApplication(context);
        } catch (SecurityException e) {
            LogModule.AssiHome.error("TurnOffBixbyDeepLinkLauncher", "Failed to exit application : " + e.getMessage());
        }
    }
}
