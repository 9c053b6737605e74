/*
 * Builds the deeplink activity with a target intent in its LAUNCH_INTENT extra. For an outside
 * target it checks that the activity starts it for result and stays open until a result comes
 * back. For the app's own ResetActivity it checks that nothing is started and the activity
 * finishes.
 */
package com.samsung.android.bixby.agent.appbridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.agent.common.reset.ResetActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class StartActivityForResultDeeplinkActivityTest {

    private static StartActivityForResultDeeplinkActivity start(Intent launch) {
        Application app = RuntimeEnvironment.getApplication();
        // The context holder is set before the activity is built, so code that reads it during
        // setup gets the application.
        ContextHolder.setContext(app);
        return Robolectric.buildActivity(StartActivityForResultDeeplinkActivity.class,
                new Intent(app, StartActivityForResultDeeplinkActivity.class).putExtra("LAUNCH_INTENT", launch)).setup().get();
    }

    @Test
    public void deeplinkIsStartedForResultAndTheResultCloses() {
        // Targets a component outside the app.
        StartActivityForResultDeeplinkActivity activity = start(new Intent(Intent.ACTION_VIEW).setClassName("com.example.maps", "com.example.maps.Main"));

        // The shadow records the for-result start along with its request code.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("com.example.maps.Main", started.intent.getComponent().getClassName());
        // The activity starts the target with request code 1.
        assertEquals(1, started.requestCode);
        // Still open while the target runs.
        assertFalse(activity.isFinishing());

        // Delivering RESULT_OK for that intent calls the activity's result callback.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, null);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void ownNonExportedScreenIsRefused() {
        // Names a class inside this app, ResetActivity.
        StartActivityForResultDeeplinkActivity activity = start(new Intent().setClassName(
                RuntimeEnvironment.getApplication(), ResetActivity.class.getName()));

        // No start for result is recorded at all.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertTrue(activity.isFinishing());
    }
}
