package com.samsung.android.bixby.settings.inappnoti;

import static org.junit.Assert.assertNotNull;

import androidx.work.WorkManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WorkManagerInitializerTest {

    @Test
    public void workManagerIsReadyOnceTheAppStarts() {
        // The host creates a provider on its first use, not at start as a device does.
        RuntimeEnvironment.getApplication().getContentResolver()
                .acquireContentProviderClient("com.samsung.android.bixby.settings.inappnoti.WorkManagerInitializer").close();

        assertNotNull(WorkManager.getInstance(RuntimeEnvironment.getApplication()));
    }
}
