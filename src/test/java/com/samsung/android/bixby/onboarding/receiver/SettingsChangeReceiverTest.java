/*
 * Checks that a LANGUAGE_CHANGED broadcast to this package resets the stored endpoint update time
 * from 5000 to 0, so that the endpoints count as stale.
 */
package com.samsung.android.bixby.onboarding.receiver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.samsung.android.bixby.onboarding.provision.storage.ProvisionPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingsChangeReceiverTest {

    @Test
    public void aLanguageChangeMakesTheEndpointsStale() {
        Application app = RuntimeEnvironment.getApplication();
        // Any non-zero start value works here; 5000 only has to differ from the 0 expected
        // afterwards.
        ProvisionPrefs.setEndpointLastUpdatedTime(5000L);

        app.sendBroadcast(new Intent("com.samsung.android.bixby.settings.action.LANGUAGE_CHANGED")
                .setPackage(app.getPackageName()).putExtra("language", "en-US"));
        // Broadcast delivery to receivers is queued on the main looper, so it must idle before the
        // result is read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(0L, ProvisionPrefs.getEndpointLastUpdatedTime());
    }
}
