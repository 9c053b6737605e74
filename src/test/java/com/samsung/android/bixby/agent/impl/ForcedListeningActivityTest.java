package com.samsung.android.bixby.agent.impl;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ForcedListeningActivityTest {

    @Test
    public void closesOnlyOnTheKillBroadcast() {
        ForcedListeningActivity activity = Robolectric.buildActivity(ForcedListeningActivity.class).setup().get();
        LocalBroadcastManager manager = LocalBroadcastManager.getInstance(activity);

        manager.sendBroadcastSync(new Intent("SomethingElse"));
        assertFalse(activity.isFinishing());

        manager.sendBroadcastSync(new Intent("KillForcedListeningActivity"));
        assertTrue(activity.isFinishing());
    }
}
