/*
 * Tests for the provisioning screen, run under Robolectric. While the device is not provisioned,
 * the screen closes at once. On a first run with no network, the screen shows an intro that leads
 * either to a network-error dialog with retry and cancel, or, once extras arrive, to the greeting
 * page. firstRunWithoutNetwork prepares global settings and connectivity, then follows the
 * launcher intent screen by screen until it builds the provisioning screen. page reads whichever
 * fragment sits in the shared container. Each test hands the application to ContextHolder before
 * building any screen.
 */
package com.samsung.android.bixby.onboarding.provision;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.onboarding.OnboardingViewIds;
import com.samsung.android.bixby.onboarding.StringResources;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ProvisionActivityTest {

    @Test
    public void beforeThePhonesOwnSetupWizardEndsTheSetUpCloses() {
        Application app = RuntimeEnvironment.getApplication();
        ContextHolder.setContext(app);
        // A DEVICE_PROVISIONED value of 0 models a phone that has not finished its own setup
        // wizard.
        Settings.Global.putInt(app.getContentResolver(), Settings.Global.DEVICE_PROVISIONED, 0);

        ProvisionActivity setUp = Robolectric.buildActivity(ProvisionActivity.class,
                new Intent("com.samsung.android.bixby.onboarding.action.START_PROVISION").setPackage(app.getPackageName()))
                .setup().get();

        // setup() runs the whole create-start-resume lifecycle, so the screen must have called
        // finish by the time it returns.
        assertTrue(setUp.isFinishing());
    }

    @Test
    public void onFirstRunWithoutNetworkTheLauncherLeadsToTheSetUpWhoseIntroOffersRetryAndCancelsOut() throws Exception {
        ProvisionActivity setUp = firstRunWithoutNetwork();

        AlertDialog dialog = null;
        // The loop polls for up to 50 rounds. Each round sleeps 100 ms of real time, so other
        // threads can post their results, then advances the main looper by 500 ms. That allows
        // about 5 s of wall time and 25 s of looper time, and the loop stops as soon as a dialog
        // is caught.
        for (int i = 0; i < 50 && dialog == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            // Only an AlertDialog that is still showing counts, so a dialog that was opened and
            // already dismissed is not picked up.
            if (ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()) {
                dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            }
        }
        assertNotNull("network-error dialog", dialog);
        assertEquals(setUp.getString(StringResources.onboarding_base_retry),
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertEquals(setUp.getString(StringResources.onboarding_base_cancel),
                dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());

        // The click is followed by idle() so that any work the click handler posts to the main
        // looper runs before finishing is checked.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(setUp.isFinishing());
    }

    @Test
    public void theIntroHandsOnToTheGreetingPage() throws Exception {
        ProvisionActivity setUp = firstRunWithoutNetwork();
        // Advancing one second lets the intro fragment be committed into the container before its
        // type is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(page(setUp) instanceof IntroFragment);

        // Null extras is the case under test; the intro must still move on to the greeting page.
        setUp.onExtrasReceived(null);
        // The real-time sleep gives off-main-thread work a chance to post before the looper is
        // advanced.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        Fragment greeting = page(setUp);
        assertTrue(String.valueOf(greeting), greeting instanceof GreetingFragment);
        // The greeting page must have laid out its view, since getView() would be null otherwise,
        // and its button must be visible.
        assertTrue(greeting.getView().findViewById(OnboardingViewIds.button).isShown());
    }

    /** Setup wizard done, assistant not provisioned, no network: the app icon's intent, hop by hop. */
    private static ProvisionActivity firstRunWithoutNetwork() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ContextHolder.setContext(app);
        // The device counts as past its setup wizard. Clearing the active network info and every
        // network leaves no connectivity at all.
        Settings.Global.putInt(app.getContentResolver(), Settings.Global.DEVICE_PROVISIONED, 1);
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        shadowOf(cm).clearAllNetworks();

        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The walk allows at most 4 hops. Each hop resolves the current intent to the activity it
        // targets, builds that activity, and either returns it or moves on to whatever it started.
        for (int hop = 0; hop < 4; hop++) {
            ActivityInfo info = intent.resolveActivityInfo(app.getPackageManager(), 0);
            // For an activity-alias, targetActivity names the real class; for a plain activity it
            // is null, and name is used.
            String name = info.targetActivity != null ? info.targetActivity : info.name;
            Activity screen = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent).setup().get();
            if (screen instanceof ProvisionActivity) {
                return (ProvisionActivity) screen;
            }
            // Every screen before the provisioning screen must finish, and it must start the next
            // one. getNextStartedActivity removes that intent from the queue, so each hop sees
            // only the newest start.
            assertTrue(name + " hands on", screen.isFinishing());
            intent = shadowOf(app).getNextStartedActivity();
            assertNotNull(name + " starts the next screen", intent);
        }
        // Four screens that are not the provisioning screen, in a row, fail the test.
        throw new AssertionError("the launcher never reached ProvisionActivity");
    }

    private static Fragment page(ProvisionActivity setUp) {
        // Returns null when no fragment is attached to the container yet.
        return setUp.getSupportFragmentManager().findFragmentById(OnboardingViewIds.fragment_container);
    }
}
