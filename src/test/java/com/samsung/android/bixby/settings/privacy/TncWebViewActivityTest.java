/*
 * Checks that the terms screen loads into its WebView the URL of the stored terms entry whose type
 * matches the intent's type extra. The latest terms are stored as a JSON array through
 * ProvisionDataManager.setLatestTncs, and provisioning is seeded first as in the other privacy
 * screen tests.
 */
package com.samsung.android.bixby.settings.privacy;

import static org.junit.Assert.assertEquals;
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
public class TncWebViewActivityTest {

    @Test
    public void loadsTheLatestTermsOfTheRequestedType() {
        ContextHolder.setContext(RuntimeEnvironment.getApplication());
        ProvisionDataManager.setCachedProvisionValue("service-1");
        // The stored id is encrypted through the Android key store, which the host lacks: the raw
        // value that ProvisionHelper.isProvisionNeeded reads is written as it stands.
        ContextHolder.getLocalizedContext().getSharedPreferences("preference_bixby_common_provision", 0)
                .edit().putString("provision_service_id", "service-1").commit();
        // The two entries have different types, and the requested one comes second. A screen that
        // took the first entry instead of matching personalizationAgreement would load the review
        // URL and fail.
        ProvisionDataManager.setLatestTncs("[{\"type\":\"glbAudioRecordingReview\",\"url\":\"https://tnc.example/review\"},"
                + "{\"type\":\"personalizationAgreement\",\"url\":\"https://tnc.example/personalization\"}]");

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TncWebViewActivity.class)
                .putExtra("type", "personalizationAgreement");
        TncWebViewActivity activity = Robolectric.buildActivity(TncWebViewActivity.class, intent).setup().get();

        WebView webView = activity.findViewById(ViewIds.web_view);
        // getLastLoadedUrl gives the last URL passed to loadUrl on the shadowed WebView.
        assertEquals("https://tnc.example/personalization", shadowOf(webView).getLastLoadedUrl());
    }
}
