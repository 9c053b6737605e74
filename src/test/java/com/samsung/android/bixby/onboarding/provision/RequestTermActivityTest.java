/*
 * Tests the terms consent screen opened by the REQUEST_TNCS action. When latest terms are stored
 * through ProvisionDataManager, the screen stays open and shows a dialog. When none are stored,
 * the screen finishes at once. setUp hands the application to ContextHolder, and open builds the
 * screen with a trigger source extra of 1.
 */
package com.samsung.android.bixby.onboarding.provision;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;

import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class RequestTermActivityTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        ContextHolder.setContext(app);
    }

    private RequestTermActivity open() {
        // As ProvisionHelper sends it when the terms were updated.
        return Robolectric.buildActivity(RequestTermActivity.class,
                new Intent("com.samsung.android.bixby.onboarding.action.REQUEST_TNCS").setClass(app, RequestTermActivity.class)
                        .putExtra("bixby_trigger_source_type", 1)).setup().get();
    }

    @Test
    public void updatedTermsAreShownForConsent() {
        // One required term, given as a single-element JSON array with the fields type, title,
        // url, isOptional, code and version.
        ProvisionDataManager.setLatestTncs("[{\"type\":\"TermsOfService\",\"title\":\"Terms\",\"url\":\"https://terms.example/tos\","
                + "\"isOptional\":false,\"code\":\"TOS\",\"version\":\"2.0\"}]");

        RequestTermActivity screen = open();

        // With terms present, the screen must stay open for the user's consent rather than closing
        // itself.
        assertFalse(screen.isFinishing());
        Dialog terms = ShadowDialog.getLatestDialog();
        // The null check comes first, so a missing dialog fails the assertion instead of throwing.
        assertTrue(terms != null && terms.isShowing());
    }

    @Test
    public void withNoUpdatedTermsStoredTheScreenCloses() {
        // Nothing is stored through setLatestTncs in this test, so the screen has nothing to show.
        assertTrue(open().isFinishing());
    }
}
