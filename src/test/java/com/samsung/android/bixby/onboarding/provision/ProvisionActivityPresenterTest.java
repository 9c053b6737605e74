/*
 * Simulates the end of device set-up. It marks the device provisioned, stores one service id both
 * in the provision cache and in the shared preference, and then has the presenter handle launch
 * from a plain activity. It checks that the caller finishes and that the next started intent
 * resolves to the assistant home activity, which then starts without finishing.
 */
package com.samsung.android.bixby.onboarding.provision;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.provider.Settings;

import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;
import com.samsung.android.bixby.assistanthome.main.AssistantHomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProvisionActivityPresenterTest {

    @Test
    public void theEndOfSetUpOpensTheAssistantsMainScreen() {
        Application app = RuntimeEnvironment.getApplication();
        ContextHolder.setContext(app);
        // Set-up has just provisioned the device.
        Settings.Global.putInt(app.getContentResolver(), Settings.Global.DEVICE_PROVISIONED, 1);
        ProvisionDataManager.setCachedProvisionValue("service-1");
        // commit() writes synchronously, so the stored id is already present when handleLaunch
        // runs.
        app.getSharedPreferences("preference_bixby_common_provision", 0)
                .edit().putString("provision_service_id", "service-1").commit();
        Activity setUp = Robolectric.buildActivity(Activity.class).setup().get();

        // The presenter is constructed with null, and only the activity passed to handleLaunch is
        // exercised.
        new ProvisionActivityPresenter(null).handleLaunch(setUp);

        assertTrue(setUp.isFinishing());
        Intent next = shadowOf(setUp).getNextStartedActivity();
        // Resolving through the package manager checks that the intent reaches a registered
        // activity, not merely that it names a class.
        ActivityInfo info = next.resolveActivityInfo(app.getPackageManager(), 0);
        assertEquals(AssistantHomeActivity.class.getName(), info.name);
        // Starting home with the exact intent the presenter sent checks that the screen accepts it
        // and stays open.
        Activity main = Robolectric.buildActivity(AssistantHomeActivity.class, next).setup().get();
        assertFalse(main.isFinishing());
    }
}
