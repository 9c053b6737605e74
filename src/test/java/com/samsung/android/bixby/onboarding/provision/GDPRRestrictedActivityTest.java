/*
 * Checks that launching the restricted activity under Robolectric shows a dialog that stays up and
 * cannot be dismissed by a touch outside it, while the activity itself keeps running instead of
 * finishing.
 */
package com.samsung.android.bixby.onboarding.provision;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.samsung.android.bixby.agent.common.ContextHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class GDPRRestrictedActivityTest {

    @Test
    public void aRestrictedUserIsHeldByADialogThatATouchOutsideCannotClose() {
        // The shared context is set before the activity is built, so no lifecycle step runs ahead
        // of it.
        ContextHolder.setContext(RuntimeEnvironment.getApplication());

        GDPRRestrictedActivity activity = Robolectric.buildActivity(GDPRRestrictedActivity.class).setup().get();

        // Robolectric records every shown dialog, and this returns the most recent one, which here
        // is the one shown during setup().
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(org.robolectric.Shadows.shadowOf(dialog).isCancelableOnTouchOutside());
        assertFalse(activity.isFinishing());
    }
}
