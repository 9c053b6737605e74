/*
 * Checks two ways the forced-listening screen closes. In the first, a kill broadcast reaches the
 * screen through LocalBroadcastManager while it is up. In the second,
 * ForcedListeningActivityManager issues the kill right after the launch, before the screen exists,
 * and the screen must still close once it is created from the launched intent.
 */
package com.samsung.android.bixby.agent.impl;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.samsung.android.bixby.onboarding.provision.FirstRunTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

// Each test in a process of its own: the manager's kill flag is process-wide.
@RunWith(FirstRunTest.ProcessPerTest.class)
public class ForcedListeningActivityTest {

    @Test
    public void closesOnlyOnTheKillBroadcast() {
        ForcedListeningActivity activity = Robolectric.buildActivity(ForcedListeningActivity.class).setup().get();
        LocalBroadcastManager manager = LocalBroadcastManager.getInstance(activity);

        // An unrelated action shows that the receiver filters by action rather than closing on any
        // local broadcast.
        manager.sendBroadcastSync(new Intent("SomethingElse"));
        assertFalse(activity.isFinishing());

        // sendBroadcastSync delivers on the calling thread, so isFinishing can be checked right
        // away without idling the looper.
        manager.sendBroadcastSync(new Intent("KillForcedListeningActivity"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void closesOnAKillSentBeforeItIsUp() {
        Application app = RuntimeEnvironment.getApplication();
        ForcedListeningActivityManager manager = ForcedListeningActivityManager.getInstance();
        manager.startActivity(app);
        // The kill comes right after the launch, before the screen has registered its receiver.
        manager.killForcedListeningActivity(app);

        // Built from the intent the manager started, so the screen sees the same launch the
        // earlier kill was aimed at.
        ForcedListeningActivity activity = Robolectric.buildActivity(ForcedListeningActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        // Finishing straight after setup shows the screen acted on the earlier kill during its own
        // start.
        assertTrue(activity.isFinishing());
    }
}
