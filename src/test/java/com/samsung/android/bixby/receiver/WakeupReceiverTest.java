/*
 * Checks that a wake-word broadcast on a device past its setup wizard, whose assistant is not yet
 * set up, starts AssistantHomeService. The trigger source type extra of 1 must pass through
 * unchanged.
 */
package com.samsung.android.bixby.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import com.samsung.android.bixby.agent.common.ContextHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WakeupReceiverTest {

    @Test
    public void aWakeWordBeforeSetUpOpensTheAssistantHomeInsteadOfListening() {
        Application app = RuntimeEnvironment.getApplication();
        ContextHolder.setContext(app);
        // A phone past its own setup wizard, whose assistant is not set up yet.
        Settings.Global.putInt(app.getContentResolver(), Settings.Global.DEVICE_PROVISIONED, 1);

        // A package-scoped broadcast carrying trigger source type 1.
        app.sendBroadcast(new Intent("com.samsung.android.bixby.action.START_WITH_EPD_BIXBY")
                .setPackage(app.getPackageName()).putExtra("bixby_trigger_source_type", 1));
        shadowOf(Looper.getMainLooper()).idle();

        Intent home = shadowOf(app).getNextStartedService();
        // Started services are read in order until AssistantHomeService appears. Other services
        // started before it are skipped, and an empty queue leaves home as null.
        while (home != null && !"com.samsung.android.bixby.assistanthome.AssistantHomeService".equals(home.getComponent().getClassName())) {
            home = shadowOf(app).getNextStartedService();
        }
        assertNotNull(home);
        // A default of -1 means a missing extra fails the check instead of being read as 0.
        assertEquals(1, home.getIntExtra("bixby_trigger_source_type", -1));
    }
}
