/*
 * Checks that setRendererEnvironment stores a branch name, which getRendererBranch returns, and
 * that getRendererEnvironment maps that branch back. STG is stored as stage and read back as STG.
 * QA, which is not a known server, is stored as prod and read back as PRD.
 */
package com.samsung.android.bixby.agent.preferences;

import static org.junit.Assert.assertEquals;

import com.samsung.android.bixby.agent.common.ContextHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BixbyConfigPreferencesTest {

    @Test
    public void rendererServerIsStoredAsItsBranchAndUnknownServersFallBackToProduction() {
        ContextHolder.setContext(RuntimeEnvironment.getApplication());
        BixbyConfigPreferences preferences = new BixbyConfigPreferences();

        // Called twice on one instance, so the second call must replace the first value.
        preferences.setRendererEnvironment("STG");
        assertEquals("stage", preferences.getRendererBranch());
        assertEquals("STG", preferences.getRendererEnvironment());
        preferences.setRendererEnvironment("QA");
        assertEquals("prod", preferences.getRendererBranch());
        assertEquals("PRD", preferences.getRendererEnvironment());
    }
}
