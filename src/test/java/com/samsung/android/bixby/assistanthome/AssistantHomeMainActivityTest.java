/*
 * Launches the assistant home activity through create, start and resume on a device that nothing
 * here marks as provisioned. It expects the activity to finish after starting the provisioning
 * action.
 */
package com.samsung.android.bixby.assistanthome;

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
public class AssistantHomeMainActivityTest {

    @Test
    public void launcherOnAnUnprovisionedDeviceOpensProvisioning() {
        Application app = RuntimeEnvironment.getApplication();
        ContextHolder.setContext(app);

        AssistantHomeMainActivity activity = Robolectric.buildActivity(AssistantHomeMainActivity.class).setup().get();

        assertTrue(activity.isFinishing());
        // The first activity the app started since the test began; its action must be the
        // onboarding provisioning one.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals("com.samsung.android.bixby.onboarding.action.START_PROVISION", started.getAction());
    }
}
