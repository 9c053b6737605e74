/*
 * Covers two ways into TermDetailActivity. In the first, an intent carrying an https term URL
 * makes the screen hand that URL to an ACTION_VIEW intent and finish. In the second, the About
 * screen's open-source licence link opens a term page that loads the bundled NOTICE asset in its
 * WebView and stays open. Each test seeds the same provision state first.
 */
package com.samsung.android.bixby.settings.about;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;
import com.samsung.android.bixby.resources.ViewIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TermDetailActivityTest {

    @Test
    public void anOnlineTermIsHandedToAViewerAndTheScreenCloses() {
        // Provisioned state: the cached value plus the raw stored id.
        ContextHolder.setContext(RuntimeEnvironment.getApplication());
        ProvisionDataManager.setCachedProvisionValue("service-1");
        ContextHolder.getLocalizedContext().getSharedPreferences("preference_bixby_common_provision", 0)
                .edit().putString("provision_service_id", "service-1").commit();
        // The screen reads the URL and the title from these two extras.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TermDetailActivity.class)
                .putExtra("EXTRA_TERM_URL", "https://terms.example/privacy")
                .putExtra("EXTRA_TERM_TITLE", "Privacy");

        TermDetailActivity activity = Robolectric.buildActivity(TermDetailActivity.class, intent).setup().get();

        // The URL is handed to another activity rather than shown in the screen's own WebView.
        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertEquals("https://terms.example/privacy", viewer.getDataString());
        // Once the viewer is started, the screen closes itself.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theAboutScreensOpenSourceLicenceShowsTheBundledNoticeInTheTermPage() throws Exception {
        ContextHolder.setContext(RuntimeEnvironment.getApplication());
        ProvisionDataManager.setCachedProvisionValue("service-1");
        ContextHolder.getLocalizedContext().getSharedPreferences("preference_bixby_common_provision", 0)
                .edit().putString("provision_service_id", "service-1").commit();
        // Built without an intent, as the settings flow opens it.
        AboutBixbyActivity about = Robolectric.buildActivity(AboutBixbyActivity.class).setup().get();

        about.findViewById(ViewIds.open_source_license).performClick();
        // The click's started intent is taken from the application and rebuilt into a
        // TermDetailActivity, so the test follows the screen's real hand-off.
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TermDetailActivity.class.getName(), opened.getComponent().getClassName());
        TermDetailActivity term = Robolectric.buildActivity(TermDetailActivity.class, opened).setup().get();

        WebView page = term.findViewById(ViewIds.web_view);
        assertEquals("file:///android_asset/NOTICE", shadowOf(page).getLastLoadedUrl());
        assertFalse(term.isFinishing());
        // The page it loads ships with the app.
        term.getAssets().open("NOTICE").close();
    }
}
