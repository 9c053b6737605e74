/*
 * Opens the provider login page in a Custom Tab, preferring an installed known browser. Before
 * opening, the stored login URL is rewritten so that its state parameter carries the app id.
 */
package com.samsung.android.bixby.companion.marketplace.capsule.auth;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;

import androidx.browser.customtabs.CustomTabsIntent;

class CustomTabsAccountLinker extends WebAccountLinker {
    CustomTabsAccountLinker(String capsuleId, AuthListStore capsuleStore) {
        super(capsuleId, capsuleStore);
    }

    @Override
    void openAuthPage(Activity activity, String authUrl) {
        CustomTabsIntent tabsIntent = LoginUtil.createTabsIntent(activity);
        // The argument is an Activity, so no new-task flag is added here.
        LoginUtil.addNewTaskFlag(tabsIntent.intent, activity);
        tabsIntent.launchUrl(activity, Uri.parse(authUrl));
    }

    @Override
    String getAuthUrl() {
        String providerLoginUrl = getToken();
        if (TextUtils.isEmpty(providerLoginUrl)) {
            // A null result makes WebAccountLinker.linkAccount fail with "Empty auth url" before
            // any page is opened.
            return null;
        }
        return LoginUtil.buildLoginUrl(providerLoginUrl);
    }
}
