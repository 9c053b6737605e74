/*
 * Checks the deep link that requestDuplicateConfirm starts as an activity: its path, and the query
 * parameters that carry the goal and the state value inside a single intent string.
 */
package com.samsung.android.bixby.agent.mediaagent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A duplicate-playback confirmation is asked of the capsule through a new-session intent deep link. */
@RunWith(RobolectricTestRunner.class)
public class CesRequestHelperTest {

    @Test
    public void theConfirmationCarriesGoalActionAndStateInOneIntentValue() {
        Application app = RuntimeEnvironment.getApplication();

        CesRequestHelper.requestDuplicateConfirm(app, "music.player", "ON");

        Uri link = null;
        // Drains every started activity and keeps the last one whose data uses the bixbyvoice
        // scheme.
        for (Intent started; (started = shadowOf(app).getNextStartedActivity()) != null; ) {
            if (started.getData() != null && "bixbyvoice".equals(started.getData().getScheme())) {
                link = started.getData();
            }
        }
        assertNotNull(link);
        assertEquals("/PerformIntentRequest", link.getPath());
        // The goal is the given name plus .DuplicateConfirm, and the value wraps the given state
        // in that name's State type; for music.player and ON this yields music.player.State(ON).
        assertEquals("intent { goal:music.player.DuplicateConfirm value:music.player.State(ON) }",
                link.getQueryParameter("intent"));
        assertEquals("sixtree", link.getQueryParameter("intentType"));
        assertEquals("false", link.getQueryParameter("hideProcessing"));
        assertEquals("true", link.getQueryParameter("newSession"));
    }
}
