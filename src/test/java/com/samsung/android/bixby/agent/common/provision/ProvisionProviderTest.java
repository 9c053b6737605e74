/*
 * Reads each path of the provision provider through the content resolver and asserts that each
 * answers with exactly one row. Those rows hold the cached service id, an empty app name for an
 * unknown application, and a bixby_enabled flag. The flag turns from "0" to "1" once a provision
 * id is stored, and an unknown path returns a null cursor.
 */
package com.samsung.android.bixby.agent.common.provision;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProvisionProviderTest {

    private static final String AUTHORITY = "content://com.samsung.android.bixby.agent.common.provision/";

    /**
     * Fails unless the cursor holds exactly one row, then returns that row's named column as a
     * string; the selection is passed through for paths that take an argument.
     */
    private static String single(ContentResolver resolver, String path, String selection, String column) {
        try (Cursor cursor = resolver.query(Uri.parse(AUTHORITY + path), null, selection, null, null)) {
            assertEquals(1, cursor.getCount());
            cursor.moveToFirst();
            return cursor.getString(cursor.getColumnIndexOrThrow(column));
        }
    }

    @Test
    public void provisionValuesAreServedOneRowEach() {
        Application app = RuntimeEnvironment.getApplication();
        ContextHolder.setContext(app);
        ProvisionDataManager.setCachedProvisionValue("service-7");
        ContentResolver resolver = app.getContentResolver();

        assertEquals("service-7", single(resolver, "service_id", null, "service_id"));
        // The selection names the application to look up; an unknown name still yields one row,
        // holding an empty string.
        assertEquals("", single(resolver, "bixby_application", "no.such.app", "appName"));
        assertNull(resolver.query(Uri.parse(AUTHORITY + "other"), null, null, null, null));
    }

    @Test
    public void bixbyEnabledIsSetOnlyOnceTheDeviceIsProvisioned() {
        Application app = RuntimeEnvironment.getApplication();
        ContextHolder.setContext(app);
        ContentResolver resolver = app.getContentResolver();

        // No provision id is stored yet, so the flag reads "0", as a string rather than an int.
        assertEquals("0", single(resolver, "bixby_enabled", null, "bixby_enabled"));

        // A raw id in the provision preferences counts as provisioned; the next query rereads it
        // rather than repeating the first answer.
        ContextHolder.getLocalizedContext().getSharedPreferences("preference_bixby_common_provision", 0)
                .edit().putString("provision_service_id", "service-1").commit();
        assertEquals("1", single(resolver, "bixby_enabled", null, "bixby_enabled"));
    }
}
