/*
 * With the lock screen reported locked, creating the activity is enough for it to finish itself.
 * The test runs onCreate alone and then checks that the activity is finishing.
 */
package com.samsung.android.bixby.agent.vendor.sec;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.KeyguardManager;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DismissKeyguardActivityTest {

    @Test
    public void asksToDismissTheLockScreenAndCloses() {
        KeyguardManager keyguard = (KeyguardManager) RuntimeEnvironment.getApplication().getSystemService(Context.KEYGUARD_SERVICE);
        // Marks the keyguard locked, so the activity finds a lock screen in place when it is
        // created.
        shadowOf(keyguard).setKeyguardLocked(true);

        DismissKeyguardActivity activity = Robolectric.buildActivity(DismissKeyguardActivity.class).create().get();

        assertTrue(activity.isFinishing());
    }
}
