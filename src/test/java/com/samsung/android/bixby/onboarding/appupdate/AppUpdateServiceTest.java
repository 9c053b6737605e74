/*
 * Hands AppUpdateService the STOP_APP_UPDATE_SERVICE action and expects a toast with the app's
 * "update complete" string.
 */
package com.samsung.android.bixby.onboarding.appupdate;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.onboarding.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppUpdateServiceTest {

    @Test
    public void stoppingTheUpdateTellsTheUserItIsComplete() {
        ContextHolder.setContext(RuntimeEnvironment.getApplication());
        AppUpdateService service = Robolectric.buildService(AppUpdateService.class).create().get();

        // onHandleWork runs directly on the test thread, without the JobIntentService queue.
        service.onHandleWork(new Intent("com.samsung.android.bixby.onboarding.action.STOP_APP_UPDATE_SERVICE"));
        // Idling runs anything the service posted to the main looper, such as the toast, before
        // the check.
        shadowOf(Looper.getMainLooper()).idle();

        // The expected text comes from the same resource, so the check does not depend on the
        // locale.
        assertEquals(service.getString(R.string.onboarding_provision_appupdate_complete), ShadowToast.getTextOfLatestToast());
    }
}
