/*
 * Checks that the power-off guide screen opens showing an AlertDialog, and that its positive
 * button finishes the screen once the main looper has run the click.
 */
package com.samsung.android.bixby.onboarding.provision;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.samsung.android.bixby.agent.common.ContextHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ProvisionPowerOffGuideActivityTest {

    @Test
    public void guideIsShownAndOkClosesTheScreen() {
        ContextHolder.setContext(RuntimeEnvironment.getApplication());
        ProvisionPowerOffGuideActivity activity = Robolectric.buildActivity(ProvisionPowerOffGuideActivity.class).setup().get();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The click's effects are posted, so the looper must idle before finishing is checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.isFinishing());
    }
}
