/*
 * Robolectric tests that drive the assistant home service's onHandleIntent and its alias activity
 * directly, then judge the outcome by the next activity the application was asked to start and by
 * the latest toast. Each test first sets ContextHolder to the Robolectric application, because the
 * service and the provisioning data read their context from it. Device state is set on the shadows
 * or in preferences before the service is built: interactivity, keyguard lock, the cached
 * provision value and the stored service id.
 */
package com.samsung.android.bixby.assistanthome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.KeyguardManager;
import android.content.Intent;
import android.os.Looper;
import android.os.PowerManager;

import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AssistantHomeServiceTest {

    @Test
    public void aKeyPressOnAnUnprovisionedDeviceStartsProvisioning() {
        Application app = RuntimeEnvironment.getApplication();
        ContextHolder.setContext(app);
        AssistantHomeService service = Robolectric.buildService(AssistantHomeService.class).create().get();

        // With no provision value stored in this test, source 13 with press type 2 leads to the
        // provisioning action instead of the home screen, and the source extra is carried over
        // unchanged.
        service.onHandleIntent(new Intent().putExtra("bixby_trigger_source_type", 13).putExtra("bixby_key_press_type", 2));

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals("com.samsung.android.bixby.onboarding.action.START_PROVISION", started.getAction());
        assertEquals(13, started.getIntExtra("bixby_trigger_source_type", -1));
    }

    @Test
    public void theAliasScreenPassesTheHomeKeySourceWhenItsCallerGaveNone() {
        Application app = RuntimeEnvironment.getApplication();
        ContextHolder.setContext(app);

        AssistantHomeAliasActivity alias = Robolectric.buildActivity(AssistantHomeAliasActivity.class).create().get();

        // Creating the alias with no extras is enough, because it forwards and finishes during
        // create, and the forwarded intent still carries source 13.
        assertTrue(alias.isFinishing());
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals("com.samsung.android.bixby.onboarding.action.START_PROVISION", started.getAction());
        assertEquals(13, started.getIntExtra("bixby_trigger_source_type", -1));
    }

    @Test
    public void aShortPressWhileTheScreenIsOffDoesNothing() {
        Application app = RuntimeEnvironment.getApplication();
        ContextHolder.setContext(app);
        // The screen is made non-interactive before the service is created, and with press type 1
        // the service must then start no activity at all.
        shadowOf(app.getSystemService(PowerManager.class)).setIsInteractive(false);
        AssistantHomeService service = Robolectric.buildService(AssistantHomeService.class).create().get();

        service.onHandleIntent(new Intent().putExtra("bixby_trigger_source_type", 13).putExtra("bixby_key_press_type", 1));

        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void aPressOnTheLockScreenOfAProvisionedDeviceAsksToUnlockFirst() {
        Application app = RuntimeEnvironment.getApplication();
        ContextHolder.setContext(app);
        // Here the device counts as provisioned through two settings, the cached provision value
        // and the service id in the provision preferences, both set to the same id.
        ProvisionDataManager.setCachedProvisionValue("service-1");
        ContextHolder.getLocalizedContext().getSharedPreferences("preference_bixby_common_provision", 0)
                .edit().putString("provision_service_id", "service-1").commit();
        shadowOf(app.getSystemService(KeyguardManager.class)).setKeyguardLocked(true);
        AssistantHomeService service = Robolectric.buildService(AssistantHomeService.class).create().get();

        service.onHandleIntent(new Intent().putExtra("bixby_trigger_source_type", 13).putExtra("bixby_key_press_type", 2));
        // Draining the main looper runs any posted work, so a late activity start or the toast is
        // seen before the assertions.
        shadowOf(Looper.getMainLooper()).idle();

        // The app's settings backup runs on its own thread after a debounce and, with no account, may ask
        // for sign-in in the meantime; the press itself opens nothing.
        Intent started = shadowOf(app).getNextStartedActivity();
        // Sign-in requests are skipped one by one, so only an activity opened by the press itself
        // can fail the null check.
        while (started != null && "com.samsung.android.bixby.common.SAMSUNGACCOUNT_SIGNIN".equals(started.getAction())) {
            started = shadowOf(app).getNextStartedActivity();
        }
        assertNull(started);
        assertEquals(app.getString(R.string.assi_home_card_unlock_phone), ShadowToast.getTextOfLatestToast());
    }
}
