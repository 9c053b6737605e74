/*
 * Drives the server timeout checker on the main looper's virtual clock and records capsule-timeout
 * errors from the shared event bus. It checks that a restart moves the deadline and that clearing
 * cancels pending timers.
 */
package com.samsung.android.bixby.agent.coreservice.conversation;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;

import com.samsung.android.bixby.agent.capsule.action.ErrorCode;
import com.samsung.android.bixby.agent.event.DefaultEventBus;
import com.samsung.android.bixby.agent.event.Event;
import com.samsung.android.bixby.agent.event.Subscriber;
import com.samsung.android.bixby.agent.viv.event.ErrorEvent;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A capsule answer that never comes is reported 33 s after the latest start; a cleared timer stays quiet. */
@RunWith(RobolectricTestRunner.class)
public class ServerTimeoutCheckerTest {

    @Test
    public void eachStartRestartsTheCapsuleWindowAndClearingStopsTheTimers() {
        List<ErrorCode> timeouts = new ArrayList<>();
        Subscriber<Event> subscriber = event -> {
            // Only capsule-timeout errors count; each event's action info carries its error code.
            if (event instanceof ErrorEvent && "Capsule Response Timeout Error".equals(((ErrorEvent) event).text)) {
                timeouts.add(((ErrorEvent) event).actionInfo);
            }
        };
        // The bus is a process-wide singleton, so the finally block unsubscribes.
        DefaultEventBus.getInstance().subscribeOnThread("Error", subscriber, 2);
        try {
            ServerTimeoutChecker checker = new ServerTimeoutChecker(new Handler(Looper.getMainLooper()));

            checker.startCapsuleTimeout();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
            // Restart at 20 s: the first timer would have fired at 33 s, yet nothing fires by 50
            // s, so the restart replaced it.
            checker.startCapsuleTimeout();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
            assertEquals(List.of(), timeouts);
            // At 54 s, 34 s after the restart and past the 33 s window, exactly one timeout is
            // recorded.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
            assertEquals(List.of(ErrorCode.CLIENT_CAPSULE_TIMEOUT), timeouts);

            // Both the startAsrTimeout timer and a new capsule timer are pending before the clear.
            checker.startAsrTimeout();
            checker.startCapsuleTimeout();
            // Clearing cancels both timers, so 60 s later the count is still 1.
            checker.clearTimeouts();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
            assertEquals(1, timeouts.size());
        } finally {
            DefaultEventBus.getInstance().unsubscribe(subscriber);
        }
    }
}
