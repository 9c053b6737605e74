/*
 * Tests for the popup screen, whose behaviour is chosen by the "mode" string extra. With "pwrkey",
 * an AlertDialog appears: its positive button finishes the screen and starts provisioning in a
 * fresh task, and its negative button writes two global power-key settings and starts nothing. Any
 * other mode finishes at once without a dialog. setUp hands the application to ContextHolder
 * before each test, and startPopup builds the screen through its full lifecycle.
 */
package com.samsung.android.bixby.onboarding.provision;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.appcompat.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import com.samsung.android.bixby.agent.common.ContextHolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ProvisionPopupActivityTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        ContextHolder.setContext(app);
    }

    private ProvisionPopupActivity startPopup(String mode) {
        // An explicit intent, so the mode extra alone decides what the popup does.
        Intent intent = new Intent(app, ProvisionPopupActivity.class).putExtra("mode", mode);
        return Robolectric.buildActivity(ProvisionPopupActivity.class, intent).setup().get();
    }

    @Test
    public void powerKeyPopupStartsProvisioningInANewTask() {
        ProvisionPopupActivity activity = startPopup("pwrkey");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // idle() runs whatever the click posted, such as the finish and the activity start, before
        // the results are read.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.isFinishing());
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals("com.samsung.android.bixby.onboarding.action.START_PROVISION", started.getAction());
        // Masking keeps only the two bits of interest, so other flags on the intent do not affect
        // the result. The assertion holds only when both bits are set.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
                started.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    @Test
    public void cancelRestoresThePowerKeyAndOtherModesShowNothing() {
        startPopup("pwrkey");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // A default of -1 makes a missing setting fail both assertions instead of passing by
        // accident as 0.
        assertEquals(1, Settings.Global.getInt(app.getContentResolver(), "power_key_mapping", -1));
        assertEquals(0, Settings.Global.getInt(app.getContentResolver(), "power_key_menu", -1));
        // Cancelling must not start any screen.
        assertNull(shadowOf(app).getNextStartedActivity());

        // reset() clears the dialog recorded by the first popup, so the later null check sees only
        // what the "other" popup did.
        ShadowDialog.reset();
        ProvisionPopupActivity other = startPopup("other");
        assertTrue(other.isFinishing());
        assertNull(ShadowDialog.getLatestDialog());
    }
}
