/*
 * Checks that AssistActivty, started by an ACTION_ASSIST intent, finishes during onCreate and
 * sends the START_WITH_EPD_BIXBY broadcast, addressed to this app's own package.
 */
package com.samsung.android.bixby.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.samsung.android.bixby.agent.common.ContextHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AssistActivtyTest {

    @Test
    public void theAssistGestureAsksTheWakeUpReceiverToListenAndCloses() {
        Application app = RuntimeEnvironment.getApplication();
        ContextHolder.setContext(app);

        // Only create() is run, so the finish and the broadcast must both happen in onCreate.
        AssistActivty trampoline = Robolectric.buildActivity(AssistActivty.class, new Intent(Intent.ACTION_ASSIST)).create().get();

        assertTrue(trampoline.isFinishing());
        // Robolectric records every broadcast that was sent. findFirst().get() throws
        // NoSuchElementException when none has the wanted action, which fails the test.
        Intent listen = shadowOf(app).getBroadcastIntents().stream()
                .filter(i -> "com.samsung.android.bixby.action.START_WITH_EPD_BIXBY".equals(i.getAction()))
                .findFirst().get();
        assertEquals(app.getPackageName(), listen.getPackage());
    }
}
