package com.samsung.android.bixby.assistanthome.main;

import static com.samsung.android.bixby.assistanthome.ContentStandIns.awaitShown;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.samsung.android.bixby.assistanthome.ContentStandIns;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AssistantHomeActivityTest {

    @Test
    public void theHomeShowsTheServersHintsAndCapsules() throws Exception {
        try (ContentStandIns servers = ContentStandIns.start()) {
            AssistantHomeActivity home = Robolectric.buildActivity(AssistantHomeActivity.class,
                    new Intent("com.samsung.android.bixby.assistanthome.MAIN_SCREEN")
                            .setPackage(RuntimeEnvironment.getApplication().getPackageName())).setup().get();

            // The three hints the home asks for, and the capsules.
            assertTrue(awaitShown(home, "What's the weather like today", "Will it rain tomorrow",
                    "Ask Acme Forecast about the wind", "Weather"));
        }
    }
}
