/*
 * Checks that a broadcast aimed directly at LateAwakenPriorityReceiver makes it send the
 * VOICE_WAKEUP_RESTART broadcast.
 */
package com.samsung.android.bixby.receiver;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.samsung.android.bixby.agent.common.ContextHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LateAwakenPriorityReceiverTest {

    @Test
    public void aLateWakeUpIsDroppedAndTheWakeWordEngineRestarted() {
        Application app = RuntimeEnvironment.getApplication();
        ContextHolder.setContext(app);

        // An explicit component with no action, so the receiver is reached whatever intent filter
        // it declares.
        app.sendBroadcast(new Intent().setClass(app, LateAwakenPriorityReceiver.class));
        shadowOf(Looper.getMainLooper()).idle();

        boolean restarted = false;
        for (Intent sent : shadowOf(app).getBroadcastIntents()) {
            // The flag is ORed across every broadcast recorded, so the restart broadcast may
            // appear anywhere in the list.
            restarted |= "com.samsung.android.tormevan.action.VOICE_WAKEUP_RESTART".equals(sent.getAction());
        }
        assertTrue(restarted);
    }
}
