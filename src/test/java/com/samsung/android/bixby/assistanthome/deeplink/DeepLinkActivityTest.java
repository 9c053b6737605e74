package com.samsung.android.bixby.assistanthome.deeplink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;
import com.samsung.android.bixby.assistanthome.notices.NoticeActivity;
import com.samsung.android.bixby.assistanthome.quickcommand.QuickCommandListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A deep link opens the screen its path names, from the launchers open to its entry point. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkActivityTest {

    @Before
    public void provisioned() {
        ContextHolder.setContext(RuntimeEnvironment.getApplication());
        ProvisionDataManager.setCachedProvisionValue("service-1");
        ContextHolder.getLocalizedContext().getSharedPreferences("preference_bixby_common_provision", 0)
                .edit().putString("provision_service_id", "service-1").commit();
    }

    private static Intent follow(Class<? extends Activity> entry, String link) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        Activity activity = Robolectric.buildActivity(entry, intent).create().get();
        assertTrue(activity.isFinishing());
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void publicNoticeLinkOpensTheNotices() {
        Intent started = follow(DeepLinkPublicActivity.class, "bixbyvoice://com.samsung.android.bixby.agent/Notice");

        assertEquals(NoticeActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void inAppQuickCommandLinkWithoutItsCommandOpensTheList() {
        Intent started = follow(DeepLinkActivity.class, "bixbyvoice://com.samsung.android.bixby.agent/QuickCommand");

        assertEquals(QuickCommandListActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void aPublicEntryDoesNotReachInAppOnlyLinks() {
        assertNull(follow(DeepLinkPublicActivity.class, "bixbyvoice://com.samsung.android.bixby.agent/QuickCommand"));
    }
}
