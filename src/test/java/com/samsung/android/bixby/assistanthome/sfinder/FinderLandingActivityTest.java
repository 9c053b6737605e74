/*
 * A search launch from the finder package, made with no provisioning set up, must finish the
 * landing activity. It must then start the provisioning action with trigger source type 10.
 */
package com.samsung.android.bixby.assistanthome.sfinder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.samsung.android.bixby.agent.common.ContextHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FinderLandingActivityTest {

    @Test
    public void aFinderSearchBeforeProvisioningLeadsToProvisioningAsAFinderLaunch() {
        Application app = RuntimeEnvironment.getApplication();
        ContextHolder.setContext(app);

        // Only create() is run, so the finish and the provisioning start both happen while the
        // activity is being created.
        FinderLandingActivity landing = Robolectric.buildActivity(FinderLandingActivity.class,
                new Intent("com.samsung.android.bixby.agent.intent.action.search")
                        .putExtra("intent_extra_data_key", "com.samsung.android.app.galaxyfinder")).create().get();

        assertTrue(landing.isFinishing());
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals("com.samsung.android.bixby.onboarding.action.START_PROVISION", started.getAction());
        // The default of -1 makes a missing extra fail the check instead of matching.
        assertEquals(10, started.getIntExtra("bixby_trigger_source_type", -1));
    }
}
