/*
 * Checks that the service-not-available screen shows a dialog whose message is the
 * not-available-in-your-country string, and that the dialog cannot be cancelled.
 */
package com.samsung.android.bixby.onboarding.provision;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.TextView;

import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.onboarding.StringResources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ServiceNotAvailableActivityTest {

    @Test
    public void anUnservedCountryIsToldSoInADialogOnlyOkCloses() {
        ContextHolder.setContext(RuntimeEnvironment.getApplication());

        ServiceNotAvailableActivity activity = Robolectric.buildActivity(ServiceNotAvailableActivity.class).setup().get();

        Dialog dialog = ShadowDialog.getLatestDialog();
        // The message is read from the platform's android.R.id.message view inside the dialog.
        assertEquals(activity.getString(StringResources.onboarding_provision_dialog_bixby_not_available_in_your_country),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // A dialog that is not cancelable is not dismissed by the back key or by a touch outside
        // it.
        assertFalse(shadowOf(dialog).isCancelable());
    }
}
