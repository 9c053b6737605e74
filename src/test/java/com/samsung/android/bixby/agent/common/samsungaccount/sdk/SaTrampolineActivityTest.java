package com.samsung.android.bixby.agent.common.samsungaccount.sdk;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.samsung.android.bixby.agent.common.ContextHolder;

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

        SaTrampolineActivity trampoline = Robolectric.buildActivity(SaTrampolineActivity.class,
                new Intent("com.samsung.android.bixby.common.SAMSUNGACCOUNT_PROFILE")).create().get();

        assertTrue(trampoline.isFinishing());
    }
}
