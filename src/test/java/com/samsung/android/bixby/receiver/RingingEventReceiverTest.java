/*
 * Checks that a RINGING phone-state broadcast starts WinkService with the WAKEUP_LESS_LAUNCH_BIXBY
 * action. For this to happen, the home-hub feature flag must be on, the wake-word-free setting
 * must be enabled, and a default dialer must be set. The service intent carries isRinging true and
 * sender "call". tearDown turns the feature flag off again.
 */
package com.samsung.android.bixby.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.telecom.TelecomManager;
import android.telephony.TelephonyManager;

import com.samsung.android.bixby.WinkService;
import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.agent.common.util.device.FeatureFlag;
import com.samsung.android.bixby.agent.common.util.provision.SettingsDataManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RingingEventReceiverTest {

    @After
    public void tearDown() {
        FeatureFlag.IS_HOME_HUB_SUPPORTED.setEnabled(false);
    }

    @Test
    public void aCallRingingOnTheDialerStartsListeningWithoutTheWakeWord() {
        Application app = RuntimeEnvironment.getApplication();
        ContextHolder.setContext(app);
        // A home hub whose user turned on talking without the wake word.
        FeatureFlag.IS_HOME_HUB_SUPPORTED.setEnabled(true);
        SettingsDataManager.setBooleanValue("talk_to_bixby_without_wakeup_enable", true);
        // Sets the package the telecom service reports as the default dialer.
        shadowOf(app.getSystemService(TelecomManager.class)).setDefaultDialerPackage("com.samsung.android.dialer");

        // Sent explicitly to the receiver, with the EXTRA_STATE value for a ringing call.
        app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).setClass(app, RingingEventReceiver.class)
                .putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_RINGING));
        shadowOf(Looper.getMainLooper()).idle();

        Intent started = shadowOf(app).getNextStartedService();
        // Other services may be started first, so the started-service queue is drained until
        // WinkService appears; if it never does, started ends as null.
        while (started != null && !WinkService.class.getName().equals(started.getComponent().getClassName())) {
            started = shadowOf(app).getNextStartedService();
        }
        assertNotNull(started);
        assertEquals("com.samsung.android.bixby.action.WAKEUP_LESS_LAUNCH_BIXBY", started.getAction());
        assertTrue(started.getBooleanExtra("isRinging", false));
        assertEquals("call", started.getStringExtra("sender"));
    }
}
