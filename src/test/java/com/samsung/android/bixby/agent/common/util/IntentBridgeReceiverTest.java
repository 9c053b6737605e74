/*
 * Checks the PendingIntents that IntentBridge builds. A fired activity intent starts its wrapped
 * intent with the sender's fill-in extras merged in, and without the targetIntent and targetType
 * extras. A fired broadcast intent sends its wrapped intent on and starts no activity. setUp hands
 * the application to ContextHolder before each test.
 */
package com.samsung.android.bixby.agent.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Looper;

import com.samsung.android.bixby.agent.common.ContextHolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class IntentBridgeReceiverTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        ContextHolder.setContext(app);
    }

    @Test
    public void firedActivityIntentStartsTheTargetWithOnlyTheFillInExtras() throws PendingIntent.CanceledException {
        PendingIntent pending = IntentBridge.createActivityPendingIntent(app, 6071,
                new Intent(Intent.ACTION_VIEW).putExtra("own", "kept"), true);

        // The fill-in intent passed to send adds an extra at fire time. The started intent must
        // carry both that extra and the wrapped intent's own extra.
        pending.send(app, 0, new Intent().putExtra("fillIn", "added"));
        // Delivery goes through the main looper, so it is idled before the started activity is
        // read.
        shadowOf(Looper.getMainLooper()).idle();

        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("kept", started.getStringExtra("own"));
        assertEquals("added", started.getStringExtra("fillIn"));
        assertFalse(started.hasExtra("targetIntent"));
        assertFalse(started.hasExtra("targetType"));
    }

    @Test
    public void firedBroadcastIntentIsSentOnAndStartsNothing() throws PendingIntent.CanceledException {
        String action = "com.samsung.android.bixby.agent.test.BRIDGED";
        IntentBridge.createBroadcastPendingIntent(app, 7, new Intent(action), false).send();
        shadowOf(Looper.getMainLooper()).idle();

        // The broadcast is matched by action anywhere among the sent broadcasts rather than by its
        // position in the list.
        assertTrue(shadowOf(app).getBroadcastIntents().stream().anyMatch(i -> action.equals(i.getAction())));
        // getNextStartedActivity returns null when no activity was started, which shows the
        // broadcast path opened nothing.
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }
}
