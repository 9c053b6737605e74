/*
 * Creates the core service under Robolectric, binds to it and checks that a fresh binder reports
 * no running session and still returns a status object.
 */
package com.samsung.android.bixby.agent.coreservice;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import com.samsung.android.bixby.agent.common.ContextHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BixbyCoreServiceTest {

    @Test
    public void aBoundClientGetsTheCoreWithNoSessionRunning() {
        // Set before the service is built, the same order the other core-service tests keep.
        ContextHolder.setContext(RuntimeEnvironment.getApplication());
        BixbyCoreService service = Robolectric.buildService(BixbyCoreService.class).create().get();

        // Any intent is accepted here; the returned binder is cast to the service's own binder
        // type to reach its methods.
        BixbyCoreService.CoreServiceBinder core = (BixbyCoreService.CoreServiceBinder) service.onBind(new Intent());

        assertFalse(core.isSessionRunning());
        assertNotNull(core.getStatus());
    }
}
