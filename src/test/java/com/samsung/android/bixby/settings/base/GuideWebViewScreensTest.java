/*
 * Builds each guide screen on a provisioned device and checks that its WebView was asked to load a
 * URL containing that screen's help-page path. The setup method seeds the provision state before
 * every test. loadsItsPage takes any GuideWebViewActivity subclass and the path fragment it
 * expects.
 */
package com.samsung.android.bixby.settings.base;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;
import com.samsung.android.bixby.resources.ViewIds;
import com.samsung.android.bixby.settings.ondevicebixby.OnDeviceModeLearnMoreActivity;
import com.samsung.android.bixby.settings.personalresults.PersonalResultsGuideActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Guide screens load their hosted help page while the network is up. */
@RunWith(RobolectricTestRunner.class)
public class GuideWebViewScreensTest {

    /**
     * Without this, the screens would finish and hand over to provisioning before loading
     * anything.
     */
    @Before
    public void provisioned() {
        ContextHolder.setContext(RuntimeEnvironment.getApplication());
        ProvisionDataManager.setCachedProvisionValue("service-1");
        ContextHolder.getLocalizedContext().getSharedPreferences("preference_bixby_common_provision", 0)
                .edit().putString("provision_service_id", "service-1").commit();
    }

    /**
     * path is only part of the URL. The host and the language value after "lang=" are not checked.
     */
    private static void loadsItsPage(Class<? extends GuideWebViewActivity> screen, String path) {
        GuideWebViewActivity activity = Robolectric.buildActivity(screen).setup().get();

        assertFalse(activity.isFinishing());
        WebView webView = activity.findViewById(ViewIds.web_view);
        String url = shadowOf(webView).getLastLoadedUrl();
        // The URL is passed as the failure message, so a mismatch shows the full address that was
        // loaded.
        assertTrue(url, url.contains(path));
    }

    @Test
    public void onDeviceModeLearnMore() {
        // The on-device mode guide page.
        loadsItsPage(OnDeviceModeLearnMoreActivity.class, "/draft/html/ondevicemode/index.html?lang=");
    }

    @Test
    public void personalResultsGuide() {
        // The personal-results guide uses the lock-screen help page.
        loadsItsPage(PersonalResultsGuideActivity.class, "/draft/html/usebixbyoverlockscreen/index.html?lang=");
    }
}
