/*
 * With app update type 2 stored, AppUpdateActivity stays open and shows a dialog that cannot be
 * cancelled.
 */
package com.samsung.android.bixby.onboarding.appupdate;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AppUpdateActivityTest {

    @Test
    public void aForcedUpdateAsksWithADialogThatCannotBeDismissed() {
        // ContextHolder gets the application before the update type is written and before the
        // activity is built.
        ContextHolder.setContext(RuntimeEnvironment.getApplication());
        ProvisionDataManager.setAppUpdateType(2);

        AppUpdateActivity activity = Robolectric.buildActivity(AppUpdateActivity.class).setup().get();

        // The activity must not finish while the dialog is up.
        assertFalse(activity.isFinishing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // A dialog that is not cancelable cannot be dismissed with back or a touch outside it.
        assertFalse(org.robolectric.Shadows.shadowOf(dialog).isCancelable());
    }
}
