/*
 * Checks ScreenWakerActivity, which carries a target intent in its data extra. With the screen on,
 * setup starts that intent at once and finishes. With the screen off, the activity stays open with
 * one SCREEN_ON receiver registered, and destroying it removes that receiver.
 */
package com.samsung.android.bixby.agent.common.wear;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

import com.samsung.android.bixby.agent.common.ContextHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ScreenWakerActivityTest {

    /**
     * Builds an explicit intent for the activity with the target intent nested as a Parcelable
     * extra named data.
     */
    private static Intent waker(Intent data) {
        return new Intent(RuntimeEnvironment.getApplication(), ScreenWakerActivity.class).putExtra("data", data);
    }

    @Test
    public void screenOnStartsTheDataIntentAtOnce() {
        ContextHolder.setContext(RuntimeEnvironment.getApplication());
        Intent data = new Intent("com.example.SHOW").setPackage("com.example");

        ScreenWakerActivity activity = Robolectric.buildActivity(ScreenWakerActivity.class, waker(data)).setup().get();

        assertEquals("com.example.SHOW", shadowOf(activity).getNextStartedActivity().getAction());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void screenOffWaitsForScreenOnAndUnregistersOnDestroy() {
        Application app = RuntimeEnvironment.getApplication();
        // The PowerManager shadow is switched to screen off before the activity is built, so the
        // activity sees the screen off during setup.
        shadowOf((PowerManager) app.getSystemService(Context.POWER_SERVICE)).turnScreenOn(false);
        ActivityController<ScreenWakerActivity> controller =
                Robolectric.buildActivity(ScreenWakerActivity.class, waker(new Intent("com.example.SHOW"))).setup();

        assertFalse(controller.get().isFinishing());
        // Counting only receivers whose filter has SCREEN_ON keeps other receivers the application
        // registers out of the check.
        assertEquals(1, shadowOf(app).getRegisteredReceivers().stream()
                .filter(r -> r.getIntentFilter().hasAction(Intent.ACTION_SCREEN_ON)).count());
        // destroy() runs onDestroy, after which no SCREEN_ON receiver may remain.
        controller.destroy();
        assertEquals(0, shadowOf(app).getRegisteredReceivers().stream()
                .filter(r -> r.getIntentFilter().hasAction(Intent.ACTION_SCREEN_ON)).count());
    }
}
