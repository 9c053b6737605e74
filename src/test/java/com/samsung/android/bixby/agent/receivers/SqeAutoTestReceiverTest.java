/*
 * Calls the SQE auto-test receiver directly with an SQE_START_WITH_EPD intent and checks what it
 * broadcasts onward. With the debug SQE test setting on, it sends one start-with-EPD broadcast
 * aimed at the wakeup receiver, carrying the utterance extra. With the setting off, it sends
 * nothing.
 */
package com.samsung.android.bixby.agent.receivers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.agent.preferences.BixbyConfigPreferences;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SqeAutoTestReceiverTest {

    private List<Intent> receive(boolean sqeTestOn) {
        Application app = RuntimeEnvironment.getApplication();
        ContextHolder.setContext(app);
        // Stored before the receiver runs, because whether it forwards anything depends on this
        // setting.
        new BixbyConfigPreferences().setDebugSqeTest(sqeTestOn);
        // onReceive is called directly rather than through sendBroadcast, so it runs on this
        // thread and finishes before the broadcasts are read.
        new SqeAutoTestReceiver().onReceive(app,
                new Intent("com.samsung.android.bixby.action.SQE_START_WITH_EPD").putExtra("utterance", "hello"));
        // Other work of the app may broadcast meanwhile: only the forwarded start is looked at.
        return shadowOf(app).getBroadcastIntents().stream()
                .filter(sent -> "com.samsung.android.bixby.action.START_WITH_EPD_BIXBY".equals(sent.getAction()))
                .collect(Collectors.toList());
    }

    @Test
    public void epdStartIsForwardedToTheWakeupReceiverWithItsExtras() {
        List<Intent> sent = receive(true);

        // Exactly one forward is expected for one received intent.
        assertEquals(1, sent.size());
        assertEquals("com.samsung.android.bixby.action.START_WITH_EPD_BIXBY", sent.get(0).getAction());
        // The forward is explicit: it names the wakeup receiver class as its component.
        assertEquals("com.samsung.android.bixby.receiver.WakeupReceiver", sent.get(0).getComponent().getClassName());
        assertEquals("hello", sent.get(0).getStringExtra("utterance"));
    }

    @Test
    public void withSqeTestingOffTheBroadcastIsDropped() {
        assertTrue(receive(false).isEmpty());
    }
}
