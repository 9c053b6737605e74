package com.samsung.android.bixby.assistanthome.marketplace.capsule;

import static com.samsung.android.bixby.assistanthome.ContentStandIns.awaitShown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.samsung.android.bixby.agent.mainui.util.MainUiUtils;
import com.samsung.android.bixby.assistanthome.AssistantHomeResources;
import com.samsung.android.bixby.assistanthome.ContentStandIns;
import com.samsung.android.bixby.assistanthome.StringResources;
import com.samsung.android.bixby.assistanthome.marketplace.main.MarketplaceMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CapsuleDetailActivityTest {

    @Test
    public void aMarketplaceCapsuleOpensItsDetail() throws Exception {
        try (ContentStandIns servers = ContentStandIns.start()) {
            MarketplaceMainActivity market = Robolectric.buildActivity(MarketplaceMainActivity.class,
                    MarketplaceMainActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
            assertTrue(awaitShown(market, "Acme Forecast"));

            ContentStandIns.tap(market, "Acme Forecast");
            Activity detail = ContentStandIns.openStarted();

            assertTrue(detail instanceof CapsuleDetailActivity);
            assertTrue(awaitShown(detail, "Acme Forecast", "Hour by hour forecasts.", "Ask Acme Forecast about the wind", "Phone"));
        }
    }

    @Test
    public void theMainWindowsLinkToAnUnknownCapsuleClosesTheDetailWithAServerError() throws Exception {
        try (ContentStandIns servers = ContentStandIns.start()) {
            Application app = RuntimeEnvironment.getApplication();
            MainUiUtils.startCapsuleDetails(app, "no.such.capsule");
            Intent sent = shadowOf(app).getNextStartedActivity();
            assertNotNull(sent);
            assertEquals(CapsuleDetailActivity.class.getName(),
                    app.getPackageManager().resolveActivity(new Intent(sent).setPackage(app.getPackageName()), 0).activityInfo.name);

            CapsuleDetailActivity detail = Robolectric.buildActivity(CapsuleDetailActivity.class, sent).setup().get();
            assertNotNull(detail.findViewById(AssistantHomeResources.detail_recycler_view));
            for (int i = 0; i < 200 && !detail.isFinishing(); i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }

            assertTrue(detail.isFinishing());
            assertEquals(app.getString(StringResources.assi_home_capsule_detail_server_error), ShadowToast.getTextOfLatestToast());

            Intent withoutId = new Intent(sent);
            withoutId.removeExtra("intent_extra_capsule_id");
            CapsuleDetailActivity noCapsule = Robolectric.buildActivity(CapsuleDetailActivity.class, withoutId).setup().get();
            assertTrue(noCapsule.isFinishing());
        }
    }
}
