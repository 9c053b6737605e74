/*
 * Checks that the account settings intent from SaHelper resolves, through the package manager, to
 * SaTrampolineActivity. The activity, built from that same intent, finishes during create.
 */
package com.samsung.android.bixby.agent.common.samsungaccount.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.agent.common.samsungaccount.SaHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SaTrampolineActivityTest {

    @Test
    public void aProfileRequestAsksTheAccountForACodeAndCloses() {
        ContextHolder.setContext(RuntimeEnvironment.getApplication());

        // The account settings intent the screens start reaches the trampoline.
        Intent profile = SaHelper.getSettingsIntent();
        // resolveActivityInfo asks the package manager which declared activity handles the intent,
        // so this checks the manifest routing rather than calling the activity directly.
        assertEquals(SaTrampolineActivity.class.getName(),
                profile.resolveActivityInfo(RuntimeEnvironment.getApplication().getPackageManager(), 0).name);
        // Only create() runs, so the activity is already finishing before it could ever be
        // resumed.
        SaTrampolineActivity trampoline = Robolectric.buildActivity(SaTrampolineActivity.class, profile).create().get();

        assertTrue(trampoline.isFinishing());
    }
}
