/*
 * Checks the hints page reached from the assistant home, against servers from ContentStandIns.
 * Both tests open the home by its MAIN_SCREEN action and wait for its content. They then tap the
 * "you can say" header and take the activity that tap started. The first test expects the full
 * hint list. The second empties every capsule's hints in the catalogue and expects the page's
 * empty-state view.
 */
package com.samsung.android.bixby.assistanthome.hints;

import static com.samsung.android.bixby.assistanthome.ContentStandIns.awaitShown;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import com.samsung.android.bixby.assistanthome.ContentStandIns;
import com.samsung.android.bixby.assistanthome.R;
import com.samsung.android.bixby.assistanthome.StringResources;
import com.samsung.android.bixby.assistanthome.main.AssistantHomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HintsActivityTest {

    @Test
    public void theHomesViewMoreOfHintsListsEveryHint() throws Exception {
        // try-with-resources closes the servers even when an assertion fails.
        try (ContentStandIns servers = ContentStandIns.start()) {
            // setPackage keeps resolution of the action inside this app.
            AssistantHomeActivity home = Robolectric.buildActivity(AssistantHomeActivity.class,
                    new Intent("com.samsung.android.bixby.assistanthome.MAIN_SCREEN")
                            .setPackage(RuntimeEnvironment.getApplication().getPackageName())).setup().get();
            assertTrue(awaitShown(home, "What's the weather like today"));

            // The home's "you can say" header, which the server gives no hints page of its own.
            ContentStandIns.tap(home, home.getString(StringResources.assi_home_you_can_say));
            Activity hints = ContentStandIns.openStarted();

            assertTrue(hints instanceof HintsActivity);
            // Four hints, where the home was awaited for only the first of them.
            assertTrue(awaitShown(hints, "What's the weather like today", "Will it rain tomorrow",
                    "Ask Acme Forecast about the wind", "Play some jazz on Acme Tunes"));
        }
    }

    @Test
    public void theHintsPageOfAServerWithNoHintsSaysSo() throws Exception {
        // The capsules offer no hints at all.
        try (ContentStandIns servers = ContentStandIns.start(catalogue -> {
            // The catalogue is edited before the servers answer. Each capsule's hints are replaced
            // by an empty array rather than removed.
            for (JsonElement capsule : catalogue.getAsJsonArray("capsules")) {
                capsule.getAsJsonObject().add("hints", new JsonArray());
            }
        })) {
            AssistantHomeActivity home = Robolectric.buildActivity(AssistantHomeActivity.class,
                    new Intent("com.samsung.android.bixby.assistanthome.MAIN_SCREEN")
                            .setPackage(RuntimeEnvironment.getApplication().getPackageName())).setup().get();
            // With no hints to wait for, the home is awaited by its header text instead.
            assertTrue(awaitShown(home, home.getString(StringResources.assi_home_you_can_say)));

            ContentStandIns.tap(home, home.getString(StringResources.assi_home_you_can_say));
            Activity hints = ContentStandIns.openStarted();
            // Up to 100 rounds of a 50 ms sleep and a main-looper idle, about 5 seconds, for the
            // page to finish loading and show its empty state.
            for (int i = 0; i < 100 && !hints.findViewById(R.id.no_hints_container).isShown(); i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }

            assertTrue(hints.findViewById(R.id.no_hints_container).isShown());
        }
    }
}
