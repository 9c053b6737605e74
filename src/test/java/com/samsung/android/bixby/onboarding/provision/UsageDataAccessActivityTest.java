/*
 * Checks that the usage-data-access screen opens with a dialog, and that the dialog's positive
 * button finishes the screen once the main looper has run the click.
 */
package com.samsung.android.bixby.onboarding.provision;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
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
public class UsageDataAccessActivityTest {

    @Test
    public void grantedAccessDialogClosesTheScreenOnOk() {
        ContextHolder.setContext(RuntimeEnvironment.getApplication());

        UsageDataAccessActivity activity = Robolectric.buildActivity(UsageDataAccessActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Posted click effects run only when the looper idles.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.isFinishing());
    }
}
