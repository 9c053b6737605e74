/*
 * Requests the app-installation view by broadcasting its ViewId and the given Bundle through
 * ViewChangeReceiver.
 */
package com.samsung.android.bixby.agent.mainui.view;

import android.content.Context;
import android.os.Bundle;

public class ViewLauncher {
    public static void launchAppInstallation(final Context context, final Bundle bundle) {
        ViewChangeReceiver.sendViewChange(context, ViewId.APP_INSTALLATION, bundle);
    }
}
