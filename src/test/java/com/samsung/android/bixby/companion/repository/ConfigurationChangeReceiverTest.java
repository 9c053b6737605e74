/*
 * Seeds the "market_config" and "market_notice" preference files, sends the
 * companion-country-changed broadcast to this package, and expects both files to be emptied.
 */
package com.samsung.android.bixby.companion.repository;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import com.samsung.android.bixby.agent.common.ContextHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ConfigurationChangeReceiverTest {

    @Test
    public void aNewCompanionCountryDropsTheMarketplaceState() {
        Application app = RuntimeEnvironment.getApplication();
        ContextHolder.setContext(app);
        SharedPreferences config = app.getSharedPreferences("market_config", 0);
        SharedPreferences notices = app.getSharedPreferences("market_notice", 0);
        // commit writes synchronously, so both values are present before the broadcast, and the
        // empty files afterwards can only come from the receiver.
        config.edit().putString("marketplace_status", "OPEN").commit();
        notices.edit().putLong("last_notice", 7L).commit();

        // setPackage restricts delivery to this app's own receivers.
        app.sendBroadcast(new Intent("com.samsung.android.bixby.agent.common.action.COMPANION_COUNTRY_CHANGED")
                .setPackage(app.getPackageName()));
        // Robolectric delivers broadcasts through the main looper; idling it runs the receiver
        // before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        // getAll().isEmpty() requires every key to be gone, not only the seeded ones.
        assertTrue(config.getAll().isEmpty());
        assertTrue(notices.getAll().isEmpty());
    }
}
