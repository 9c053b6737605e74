package com.samsung.android.bixby.settings.about;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TermDetailActivityTest {

    @Test
    public void anOnlineTermIsHandedToAViewerAndTheScreenCloses() {
        ContextHolder.setContext(RuntimeEnvironment.getApplication());
        ProvisionDataManager.setCachedProvisionValue("service-1");
        ContextHolder.getLocalizedContext().getSharedPreferences("preference_bixby_common_provision", 0)
                .edit().putString("provision_service_id", "service-1").commit();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TermDetailActivity.class)
                .putExtra("EXTRA_TERM_URL", "https://terms.example/privacy")
                .putExtra("EXTRA_TERM_TITLE", "Privacy");

        TermDetailActivity activity = Robolectric.buildActivity(TermDetailActivity.class, intent).setup().get();

        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertEquals("https://terms.example/privacy", viewer.getDataString());
        assertTrue(activity.isFinishing());
    }
}
