/*
 * Same dispatch as DeepLinkActivity, but routes only to launchers registered for public launch.
 */
package com.samsung.android.bixby.assistanthome.deeplink;

public class DeepLinkPublicActivity extends DeepLinkActivity {

    @Override
    protected boolean isPublicLaunch() {
        return true;
    }
}
