package com.samsung.android.bixby.assistanthome.hints;

import static com.samsung.android.bixby.assistanthome.ContentStandIns.awaitShown;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.samsung.android.bixby.assistanthome.ContentStandIns;
import com.samsung.android.bixby.assistanthome.smartthings.IntentActionHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HintsActivityTest {

    @Test
    public void theHomesViewMoreOfHintsListsEveryHint() throws Exception {
        try (ContentStandIns servers = ContentStandIns.start()) {
            // The home's "you can say" header without a hints page of the server's.
            new IntentActionHandler().createUrlAction(null).accept(RuntimeEnvironment.getApplication());
            Activity hints = ContentStandIns.openStarted();

            assertTrue(hints instanceof HintsActivity);
            assertTrue(awaitShown(hints, "What's the weather like today", "Will it rain tomorrow",
                    "Ask Acme Forecast about the wind", "Play some jazz on Acme Tunes"));
        }
    }
}
