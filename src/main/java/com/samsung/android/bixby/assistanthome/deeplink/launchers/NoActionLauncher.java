package com.samsung.android.bixby.assistanthome.deeplink.launchers;

import android.content.Context;
import android.net.Uri;

import com.samsung.android.bixby.agent.common.logging.LogModule;

/**
 * Takes the "NoAction" link that punch-outs use when nothing should open, so it is consumed
 * without a screen.
 */
public class NoActionLauncher extends DeepLinkLauncher {

    public NoActionLauncher() {
        pathPrefix = "/NoAction";
    }

    @Override
    public void launch(Context context, Uri uri) {
        LogModule.AssiHome.info("NoActionLauncher", "launch()");
    }
}
