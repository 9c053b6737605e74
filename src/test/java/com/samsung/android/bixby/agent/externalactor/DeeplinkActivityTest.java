/*
 * Opens an outside "bixbyagent" link on a fresh, unprovisioned test device. It checks that the
 * link activity finishes at once and starts the provisioning action in place of handling the
 * request.
 */
package com.samsung.android.bixby.agent.externalactor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.samsung.android.bixby.agent.common.ContextHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DeeplinkActivityTest {

    @Test
    public void anOutsideLinkOnAnUnprovisionedDeviceGoesToProvisioningFirst() {
        Application app = RuntimeEnvironment.getApplication();
        ContextHolder.setContext(app);

        // Only create is run; the activity decides and finishes inside onCreate.
        DeeplinkActivity link = Robolectric.buildActivity(DeeplinkActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("bixbyagent://com.samsung.android.bixby.agent/PerformIntentRequest"))).create().get();

        assertTrue(link.isFinishing());
        // The start is recorded on the application shadow, where the test reads it back.
        assertEquals("com.samsung.android.bixby.onboarding.action.START_PROVISION",
                shadowOf(app).getNextStartedActivity().getAction());
    }
}
