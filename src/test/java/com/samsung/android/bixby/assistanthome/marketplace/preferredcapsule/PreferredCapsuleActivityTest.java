/*
 * Opens the preferred-capsule screen the way the settings row does, through the service intent
 * GeneralSettingsUtil builds for the PREFERRED_CAPSULE action. Once the servers answer, the screen
 * must show a category together with its sample utterance and the names of its capsules.
 */
package com.samsung.android.bixby.assistanthome.marketplace.preferredcapsule;

import static com.samsung.android.bixby.assistanthome.ContentStandIns.awaitShown;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.samsung.android.bixby.assistanthome.ContentStandIns;
import com.samsung.android.bixby.settings.main.GeneralSettingsUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PreferredCapsuleActivityTest {

    @Test
    public void theSettingsRowShowsEachCategoryWithItsCapsules() throws Exception {
        try (ContentStandIns servers = ContentStandIns.start()) {
            // The intent comes from GeneralSettingsUtil.instance rather than being built by hand,
            // so the screen receives the same intent that the settings code creates.
            Activity preferred = Robolectric.buildActivity(PreferredCapsuleActivity.class,
                    GeneralSettingsUtil.instance.createServiceIntent("com.samsung.android.bixby.assistanthome.PREFERRED_CAPSULE"))
                    .setup().get();

            // The category, its sample utterance and its capsules.
            assertTrue(awaitShown(preferred, "What's the weather like today", "Weather", "Acme Forecast"));
        }
    }
}
