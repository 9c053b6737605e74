/*
 * Checks, under Robolectric, that QuickCommandService.stop asks the framework to stop the service
 * only once the service has gone to the foreground. The helpers read the shadow application's
 * queues of started and stopped service intents and skip any intent not aimed at
 * QuickCommandService. reachForeground takes the next queued start, runs it through create and
 * startCommand, and asserts that a foreground notification was posted. Both queues are consumed as
 * they are read, so each check sees only the requests made since the one before it.
 */
package com.samsung.android.bixby.agent.mainui.window.quickcommand;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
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
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
public class QuickCommandServiceTest {

    /**
     * Matches on the class name of the explicit component; an intent with no component never
     * matches.
     */
    private static boolean isQuickCommandService(Intent intent) {
        return intent.getComponent() != null
                && QuickCommandService.class.getName().equals(intent.getComponent().getClassName());
    }

    /**
     * Drains started-service intents until one for QuickCommandService turns up and discards the
     * others on the way; returns null once the queue is empty.
     */
    private static Intent nextStart(ShadowApplication shadow) {
        Intent started = shadow.getNextStartedService();
        while (started != null && !isQuickCommandService(started)) {
            started = shadow.getNextStartedService();
        }
        return started;
    }

    private static boolean stopRequested(ShadowApplication shadow) {
        // Reads stops until it finds a match or the queue is empty; intents read before a match
        // are gone, so a later call sees only later stops.
        for (Intent stopped = shadow.getNextStoppedService(); stopped != null; stopped = shadow.getNextStoppedService()) {
            if (isQuickCommandService(stopped)) {
                return true;
            }
        }
        return false;
    }

    private static void reachForeground(ShadowApplication shadow) {
        // The service is driven from the intent that start queued, so this also proves that start
        // issued one.
        QuickCommandService service = Robolectric.buildService(QuickCommandService.class, nextStart(shadow))
                .create().startCommand(0, 1).get();
        assertNotNull(shadowOf(service).getLastForegroundNotification());
    }

    @Test
    public void aStopThatComesBeforeTheForegroundWaitsForIt() {
        Application app = RuntimeEnvironment.getApplication();
        ContextHolder.setContext(app);
        ShadowApplication shadow = shadowOf(app);

        // A quick command run whose stop comes after the service went to the foreground.
        QuickCommandService.start(app);
        reachForeground(shadow);
        QuickCommandService.stop(app);
        assertTrue(stopRequested(shadow));

        // One whose stop comes first: it is held until the service has gone to the foreground.
        QuickCommandService.start(app);
        QuickCommandService.stop(app);
        assertFalse(stopRequested(shadow));
        reachForeground(shadow);
        // Driving the held start to the foreground is what releases the waiting stop.
        assertTrue(stopRequested(shadow));
    }
}
