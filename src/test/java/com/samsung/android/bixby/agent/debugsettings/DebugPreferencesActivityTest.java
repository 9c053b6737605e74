/*
 * Binds a real core service and opens the debug preferences screen. The test then checks that the
 * gRPC port preference accepts a new value, stores it in BixbyConfigPreferences and shows it as
 * its summary. The service's binder is registered for the bind intent beforehand, so the
 * activity's bindService call connects to it.
 */
package com.samsung.android.bixby.agent.debugsettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.preference.Preference;

import com.samsung.android.bixby.agent.StringResourceIds;
import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.agent.coreservice.BixbyCoreService;
import com.samsung.android.bixby.agent.preferences.BixbyConfigPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DebugPreferencesActivityTest {

    @Test
    public void onceTheCoreIsBoundTheDebugSettingsShowAndStoreANewGrpcPort() {
        Application app = RuntimeEnvironment.getApplication();
        ContextHolder.setContext(app);
        // Created first so its onBind result can be handed to the shadow application for the bind
        // intent below.
        BixbyCoreService core = Robolectric.buildService(BixbyCoreService.class).create().get();
        Intent bind = new Intent(app, BixbyCoreService.class);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind,
                new ComponentName(app, BixbyCoreService.class), core.onBind(bind));

        DebugPreferencesActivity screen = Robolectric.buildActivity(DebugPreferencesActivity.class).setup().get();
        // Delivers the queued service connection and fragment commit; the settings fragment is
        // only found after this.
        shadowOf(Looper.getMainLooper()).idle();

        // The preference fragment is hosted directly in the activity's content view.
        Fragment settings = screen.getSupportFragmentManager().findFragmentById(android.R.id.content);
        assertTrue(settings instanceof DebugPreferenceFragment);
        Preference port = ((DebugPreferenceFragment) settings).findPreference(screen.getString(StringResourceIds.debug_grpc_server_port));
        // true means the listener accepted the value. The string "1234" must come back from the
        // preferences as the int 1234 and be shown unchanged as the summary.
        assertTrue(port.callChangeListener("1234"));
        assertEquals(1234, new BixbyConfigPreferences().getGrpcPort());
        assertEquals("1234", port.getSummary().toString());
    }
}
