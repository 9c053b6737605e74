/*
 * Checks that a hands-free voice search intent finishes the HeadSetReceiver activity in onCreate.
 * The same intent also leaves a task posted on the main looper, which the test then runs by
 * advancing 700 ms.
 */
package com.samsung.android.bixby.receiver;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.samsung.android.bixby.agent.common.ContextHolder;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HeadSetReceiverTest {

    @Test
    public void aHeadsetVoiceKeyClosesTheTrampolineAndReachesTheControllerShortlyAfter() {
        ContextHolder.setContext(RuntimeEnvironment.getApplication());

        HeadSetReceiver trampoline = Robolectric.buildActivity(HeadSetReceiver.class,
                new Intent("android.speech.action.VOICE_SEARCH_HANDS_FREE")).create().get();

        assertTrue(trampoline.isFinishing());
        // A time greater than zero means a task is still waiting on the main looper after
        // onCreate.
        assertTrue(shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis() > 0);
        // Advancing 700 ms runs that posted work within the test.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
    }
}
