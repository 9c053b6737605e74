/*
 * Applies a reset result through ResetHelper, runs the reset activity and presses OK on the dialog
 * it shows. For an unlinked device, the activity must finish, clear the reset status and schedule
 * an alarm that starts provisioning. For a provisioned device that is still resetting, it must
 * finish and clear the status but keep the provision value. The second test registers the key
 * store provider from TextConversationTest so a provision value can be cached, and removes it
 * afterwards.
 */
package com.samsung.android.bixby.agent.common.reset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;
import com.samsung.android.bixby.agent.coreservice.TextConversationTest;

import java.security.Security;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ResetActivityTest {

    @Test
    public void unlinkedDeviceIsSentBackToProvisioningAfterOk() {
        Application app = RuntimeEnvironment.getApplication();
        ContextHolder.setContext(app);
        // The result is applied before the activity is built, and the activity's dialog is already
        // showing right after setup.
        ResetHelper.applyResetResult(ResetHelper.RESULT_UNLINKED);

        ResetActivity activity = Robolectric.buildActivity(ResetActivity.class).setup().get();
        // ShadowDialog keeps the most recently shown dialog; it is cast to the appcompat
        // AlertDialog so its positive button can be clicked.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Work posted to the main looper by the click runs only once the looper is idled.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.isFinishing());
        // After OK, the reset status is the empty string.
        assertEquals("", ProvisionDataManager.getResetStatus());
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        // Other work of the app may set alarms of its own: the restart is looked up by what it starts.
        assertTrue(alarms.getScheduledAlarms().stream().anyMatch(restart -> restart.operation != null
                && "com.samsung.android.bixby.onboarding.action.START_PROVISION"
                        .equals(shadowOf(restart.operation).getSavedIntent().getAction())));
    }

    @Test
    public void stillResettingOnAProvisionedDeviceKeepsItsDataAfterOk() {
        Application app = RuntimeEnvironment.getApplication();
        ContextHolder.setContext(app);
        // The provider is registered under the name "AndroidKeyStore", the same name the finally
        // block removes, so that caching a provision value works on the host.
        Security.addProvider(new TextConversationTest.DeviceKeyStore());
        try {
            ProvisionDataManager.setCachedProvisionValue("phone-1");
            // Here applyResetResult returns true and starts the reset activity itself; that
            // started intent is handed to buildActivity.
            assertTrue(ResetHelper.applyResetResult(ResetHelper.RESULT_STILL_RESET));

            ResetActivity activity = Robolectric.buildActivity(ResetActivity.class,
                    shadowOf(app).getNextStartedActivity()).setup().get();
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            // The dialog from this activity is taken and confirmed just as in the unlinked case.
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();

            assertTrue(activity.isFinishing());
            assertEquals("", ProvisionDataManager.getResetStatus());
            // Still resetting only exits: the device keeps its provisioning.
            assertTrue(ProvisionDataManager.hasProvisionString());
        } finally {
            // The cached value and the security provider are process-wide, so both are undone even
            // when an assertion fails.
            ProvisionDataManager.setCachedProvisionValue("");
            Security.removeProvider("AndroidKeyStore");
        }
    }
}
