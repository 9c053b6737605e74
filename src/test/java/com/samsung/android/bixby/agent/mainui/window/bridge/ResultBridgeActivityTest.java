/*
 * Checks ResultBridgeActivity, which lets a caller with only a Context start an activity for a
 * result. startRequest launches the bridge, the bridge calls the listener's onLaunch, and the
 * result goes to onResult before the bridge finishes. One test checks that the result comes once
 * and that relaunching from the same intent closes at once. The other checks that a recreated
 * bridge does not launch again yet still delivers the result.
 */
package com.samsung.android.bixby.agent.mainui.window.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.provider.Settings;

import com.samsung.android.bixby.agent.common.ContextHolder;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResultBridgeActivityTest {

    @Test
    public void theWindowsSettingsRequestGetsItsResultOnceAndTheBridgeCloses() {
        Application app = RuntimeEnvironment.getApplication();
        ContextHolder.setContext(app);
        Intent locationSettings = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        List<Integer> results = new ArrayList<>();
        // The listener uses the bridge activity it is given to open location settings with request
        // code 7.
        ResultBridgeActivity.startRequest(app, new ResultBridgeActivity.ResultListener() {
            @Override
            public void onLaunch(Activity activity) {
                activity.startActivityForResult(locationSettings, 7);
            }

            @Override
            public void onResult(Activity activity, int requestCode, int resultCode, Intent data) {
                results.add(requestCode);
                results.add(resultCode);
            }
        });
        // Under Robolectric startRequest only records the launch, so the test takes that intent
        // and builds the bridge from it.
        Intent bridgeIntent = shadowOf(app).getNextStartedActivity();

        // setup runs create, start and resume, during which the bridge calls onLaunch.
        ResultBridgeActivity bridge = Robolectric.buildActivity(ResultBridgeActivity.class, bridgeIntent).setup().get();
        // The result is matched to the location settings request started from this bridge, so
        // request code 7 comes back with it.
        shadowOf(bridge).receiveResult(locationSettings, Activity.RESULT_OK, null);

        // Exactly one code and result pair proves the result was delivered once, not repeated.
        assertEquals(List.of(7, Activity.RESULT_OK), results);
        assertTrue(bridge.isFinishing());
        // Opened again from recents, the same bridge has no request left and closes at once.
        assertTrue(Robolectric.buildActivity(ResultBridgeActivity.class, bridgeIntent).setup().get().isFinishing());
    }

    @Test
    public void aResultThatArrivesAfterTheBridgeIsRotatedStillReachesTheListener() {
        Application app = RuntimeEnvironment.getApplication();
        ContextHolder.setContext(app);
        Intent locationSettings = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        List<Integer> launches = new ArrayList<>();
        List<Integer> results = new ArrayList<>();
        ResultBridgeActivity.startRequest(app, new ResultBridgeActivity.ResultListener() {
            @Override
            public void onLaunch(Activity activity) {
                launches.add(7);
                activity.startActivityForResult(locationSettings, 7);
            }

            @Override
            public void onResult(Activity activity, int requestCode, int resultCode, Intent data) {
                results.add(requestCode);
                results.add(resultCode);
            }
        });
        Intent bridgeIntent = shadowOf(app).getNextStartedActivity();

        // recreate destroys the bridge and builds a new instance from saved state, as a rotation
        // does.
        ResultBridgeActivity rotated = Robolectric.buildActivity(ResultBridgeActivity.class, bridgeIntent).setup().recreate().get();
        shadowOf(rotated).receiveResult(locationSettings, Activity.RESULT_OK, null);

        // A single launch entry shows the recreated bridge did not call onLaunch a second time.
        assertEquals(List.of(7), launches);
        // The new instance must still send the result to the listener registered before the
        // rotation.
        assertEquals(List.of(7, Activity.RESULT_OK), results);
        assertTrue(rotated.isFinishing());
    }
}
