/*
 * Checks that the service-id provider answers a query on its service_id path with the value set
 * through ProvisionDataManager's cache setter.
 */
package com.samsung.android.bixby.agent.common.provider;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.database.Cursor;
import android.net.Uri;

import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ServiceIdProviderTest {

    @Test
    public void serviceIdIsTheCachedProvisionValue() {
        Application app = RuntimeEnvironment.getApplication();
        ContextHolder.setContext(app);
        // Only the cache setter is called, so the provider's answer has to match what that setter
        // keeps.
        ProvisionDataManager.setCachedProvisionValue("service-42");

        try (Cursor cursor = app.getContentResolver().query(
                Uri.parse("content://com.samsung.android.bixby.agent.serviceid/service_id"), null, null, null, null)) {
            // The answer is a single row; getColumnIndexOrThrow fails the test if the service_id
            // column is missing.
            cursor.moveToFirst();
            assertEquals("service-42", cursor.getString(cursor.getColumnIndexOrThrow("service_id")));
        }
    }
}
