/*
 * Checks that the side-key guide notification's select broadcast makes its receiver start an
 * activity with the SIDE_KEY_TIPS action.
 */
package com.samsung.android.bixby.onboarding.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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
public class SideKeyGuideReceiverTest {

    @Test
    public void tappedGuideNotificationOpensTheSideKeyTips() {
        Application app = RuntimeEnvironment.getApplication();
        ContextHolder.setContext(app);

        app.sendBroadcast(new Intent("com.samsung.android.bixby.onboarding.action.SEND_SIDE_KEY_GUIDE_NOTIFICATION_SELECT_LOG")
                .setPackage(app.getPackageName()));
        // The broadcast reaches the receiver only when the main looper runs.
        shadowOf(Looper.getMainLooper()).idle();

        Intent started = shadowOf(app).getNextStartedActivity();
        // The null check comes first so that a receiver that started nothing fails clearly, rather
        // than with a NullPointerException on the next line.
        assertNotNull(started);
        assertEquals("com.samsung.android.intent.action.SIDE_KEY_TIPS", started.getAction());
    }
}
