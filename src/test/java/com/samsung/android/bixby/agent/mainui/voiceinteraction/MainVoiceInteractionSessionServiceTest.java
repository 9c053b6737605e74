/*
 * Checks that when the assist gesture opens a voice session before the assistant is set up, the
 * session starts the set-up activity.
 */
package com.samsung.android.bixby.agent.mainui.voiceinteraction;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.service.voice.VoiceInteractionSession;

import com.samsung.android.bixby.agent.common.ContextHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainVoiceInteractionSessionServiceTest {

    @Test
    public void theAssistantGestureBeforeSetUpOpensTheSetUp() {
        Application app = RuntimeEnvironment.getApplication();
        ContextHolder.setContext(app);
        MainVoiceInteractionSessionService service =
                Robolectric.buildService(MainVoiceInteractionSessionService.class).create().get();

        // onShow with SHOW_WITH_ASSIST is how the assist gesture reaches the session; null
        // arguments are enough for both calls here.
        VoiceInteractionSession session = service.onNewSession(null);
        session.onShow(null, VoiceInteractionSession.SHOW_WITH_ASSIST);

        // No set-up values are stored in this test, so the assistant counts as not set up, and the
        // next started activity must carry the start-provision action.
        assertEquals("com.samsung.android.bixby.onboarding.action.START_PROVISION",
                shadowOf(app).getNextStartedActivity().getAction());
    }
}
