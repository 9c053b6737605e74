package com.samsung.android.bixby.agent.mainui.window.capsule;

import static com.samsung.android.bixby.agent.mainui.window.capsule.CapsuleWindowAnswerTest.playPageReady;
import static com.samsung.android.bixby.agent.mainui.window.capsule.CapsuleWindowAnswerTest.rendererPage;
import static com.samsung.android.bixby.agent.mainui.window.capsule.CapsuleWindowAnswerTest.shownText;
import static com.samsung.android.bixby.agent.mainui.window.capsule.CapsuleWindowAnswerTest.shownWindow;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;

import com.samsung.android.bixby.agent.common.util.CommonUtils;
import com.samsung.android.bixby.agent.mainui.view.conversation.ConversationWindow;
import com.samsung.android.bixby.agent.mainui.window.FlexCapsuleWindow;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowSettings;

/** Runs in a class loader of its own, as CapsuleWindowAnswerTest does (the renderer stand-in's package instrumented too). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CapsuleWindowAnswerTest.HostWebView.class,
        instrumentedPackages = {"com.samsung.android.bixby.agent.mainui.window.capsule", "com.tellerix.protos.service",
                "com.samsung.android.bixby.agent.renderer2.server"})
public class CapsuleWindowSpokenAnswerTest {

    @Test
    public void aSpokenRequestShowsItsAnswerInTheCapsuleWindowAndTheConversationWindowCloses() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.PACKAGE_USAGE_STATS);
        ShadowSettings.setCanDrawOverlays(true);
        // Starts the servers, stores a login and binds the core before any request is made.
        CapsuleWindowAnswerTest.startStandIns();
        // The audio source must be set before the broadcast opens the recorder, so that its reads
        // return the 25 loud frames and then silence.
        CapsuleWindowAnswerTest.speakIntoMic();

        // A tap on the mic button: its end-point launch broadcast.
        app.sendBroadcast(CommonUtils.createEpdIntent(app, false, 0L, 6));
        // rendererPage polls up to 200 idle rounds for the loaded renderer file. playPageReady
        // waits for a posted dialog message containing the answer before calling onReady.
        playPageReady(rendererPage(), "bytes of audio");

        // The stand-in answers how much audio it received: that shows, the request's window closed.
        String answer = shownText(FlexCapsuleWindow.class, "response_text");
        // The pattern needs a positive count without a leading zero: "1600 bytes of audio" passes,
        // "0 bytes of audio" fails. String.valueOf turns a missing view into "null", so the
        // assertion fails with that message instead of throwing.
        assertTrue(answer, String.valueOf(answer).matches("[1-9]\\d* bytes of audio"));
        // The conversation window that took the request must have closed once the answer showed.
        assertNull(shownWindow(ConversationWindow.class));
    }

    @After
    public void tearDown() {
        ShadowAudioRecord.clearSource();
        // Removes the key store provider and stops both servers, which are static and would
        // otherwise stay bound for the next test.
        CapsuleWindowAnswerTest.stopStandIns();
    }
}
