/*
 * Checks that commands enqueued while the readiness supplier reports false are held back, that the
 * first runPending after it turns true runs them once in enqueue order, and that a command
 * enqueued once ready runs straight away.
 */
package com.samsung.android.bixby.agent.conversation.util;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PendingCommandQueueTest {

    @Test
    public void commandsWaitForTheViewThenRunOnceInOrderAndLaterOnesRunAtOnce() {
        AtomicBoolean ready = new AtomicBoolean(false);
        List<String> ran = new ArrayList<>();
        PendingCommandQueue queue = new PendingCommandQueue(ready::get);

        queue.enqueue(() -> ran.add("first"));
        queue.enqueue(() -> ran.add("second"));
        // Still not ready, so this flush must leave both commands queued.
        queue.runPending();
        assertEquals(List.of(), ran);

        ready.set(true);
        queue.runPending();
        // A second flush must not run the two held commands again.
        queue.runPending();
        // The queue is already ready, so this command runs without another runPending.
        queue.enqueue(() -> ran.add("third"));

        assertEquals(List.of("first", "second", "third"), ran);
    }
}
