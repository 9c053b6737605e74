/*
 * Drives the reset screen through its remove-data button. The first test checks that the
 * confirmation dialog opens. The second follows the confirmation, the account app's result and the
 * failure dialog, and checks that cancelling the failure enables the button again. Both tests
 * first set the cached provision value and write the raw service id into the provision
 * preferences, and the isFinishing check expects the screen to stay open with that setup.
 */
package com.samsung.android.bixby.settings.privacy;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;
import com.samsung.android.bixby.resources.ViewIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResetBixbyActivityTest {

    @Test
    public void removeButtonOpensTheConfirmDialog() {
        Application app = RuntimeEnvironment.getApplication();
        ContextHolder.setContext(app);
        ProvisionDataManager.setCachedProvisionValue("service-1");
        // The stored id is encrypted through the Android key store, which the host lacks: the raw
        // value that ProvisionHelper.isProvisionNeeded reads is written as it stands.
        ContextHolder.getLocalizedContext().getSharedPreferences("preference_bixby_common_provision", 0)
                .edit().putString("provision_service_id", "service-1").commit();

        ResetBixbyActivity activity = Robolectric.buildActivity(ResetBixbyActivity.class).setup().get();
        // This check fails if the provisioning setup above does not keep the screen from finishing
        // during setup.
        assertFalse(activity.isFinishing());

        activity.findViewById(ViewIds.remove_data_btn).performClick();

        // The test reads the activity's dialog field directly, from the same package, instead of
        // searching for shown dialogs.
        AlertDialog dialog = activity.dialog;
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
    }

    @Test
    public void cancellingTheResetFailureLetsTheUserTryAgain() {
        Application app = RuntimeEnvironment.getApplication();
        ContextHolder.setContext(app);
        ProvisionDataManager.setCachedProvisionValue("service-1");
        ContextHolder.getLocalizedContext().getSharedPreferences("preference_bixby_common_provision", 0)
                .edit().putString("provision_service_id", "service-1").commit();

        ResetBixbyActivity activity = Robolectric.buildActivity(ResetBixbyActivity.class).setup().get();
        View removeButton = activity.findViewById(ViewIds.remove_data_btn);
        removeButton.performClick();
        // Pressing the positive button makes the activity start the account app's removal screen
        // for a result, which is peeked below.
        activity.dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The account app confirms the removal it was asked for; the reset then fails (no account
        // is signed in) and the failure dialog shows.
        Intent removal = shadowOf(activity).peekNextStartedActivityForResult().intent;
        // Feeding RESULT_OK back through the shadow delivers the result to the activity; the
        // button is already disabled straight after it arrives.
        shadowOf(activity).receiveResult(removal, Activity.RESULT_OK, null);
        assertFalse(removeButton.isEnabled());
        shadowOf(Looper.getMainLooper()).idle();
        // After the idle, the dialog field holds the failure dialog in place of the confirmation
        // one.
        AlertDialog failure = activity.dialog;
        assertTrue(failure.isShowing());

        // The user closes it with back instead of its OK button.
        failure.cancel();
        // The idle lets the cancel handling run before the button state is read.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(removeButton.isEnabled());
    }
}
