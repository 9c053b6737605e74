/*
 * With only the context set and no provision value seeded, opening a settings screen finishes it.
 * It then starts the provisioning action with trigger source 11 in place of showing its content.
 */
package com.samsung.android.bixby.settings.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.settings.ondevicebixby.OnDeviceModeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingsBaseActivityTest {

    @Test
    public void aSettingsScreenOnAnUnprovisionedDeviceHandsOverToProvisioning() {
        Application app = RuntimeEnvironment.getApplication();
        ContextHolder.setContext(app);

        OnDeviceModeActivity activity = Robolectric.buildActivity(OnDeviceModeActivity.class).setup().get();

        assertTrue(activity.isFinishing());
        // A token task left running by an earlier test may start its sign-in screen on this application too.
        Intent started = shadowOf(app).getNextStartedActivity();
        // Sign-in intents are skipped, so the first other started intent is the one checked. If
        // none follows, started ends as null and the next check fails.
        while (started != null && "com.samsung.android.bixby.common.SAMSUNGACCOUNT_SIGNIN".equals(started.getAction())) {
            started = shadowOf(app).getNextStartedActivity();
        }
        assertEquals("com.samsung.android.bixby.onboarding.action.START_PROVISION", started.getAction());
        // The default of -1 tells a missing extra apart from the expected value.
        assertEquals(11, started.getIntExtra("bixby_trigger_source_type", -1));
    }
}
