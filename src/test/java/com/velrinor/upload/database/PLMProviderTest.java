/*
 * Reaches the provider behind one authority through the application's ContentResolver. A
 * tos_accepted update is expected to read back as 1 in the first column. A plm_status query is
 * expected to give null until READ_CONTACTS is granted, and a cursor afterwards.
 */
package com.velrinor.upload.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PLMProviderTest {

    /**
     * Ends with a slash; each test appends a path such as tos_accepted or plm_status.
     */
    private static final String AUTHORITY = "content://com.samsung.android.bixby.pdssync/";

    @Test
    public void acceptedTermsWrittenThroughTheResolverAreReadBack() {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        ContentValues values = new ContentValues();
        // Written as a boolean, then read back with getInt and compared with 1.
        values.put("tos_accepted", true);

        resolver.update(Uri.parse(AUTHORITY + "tos_accepted"), values, null, null);

        try (Cursor cursor = resolver.query(Uri.parse(AUTHORITY + "tos_accepted"), null, null, null, null)) {
            assertTrue(cursor.moveToFirst());
            assertEquals(1, cursor.getInt(0));
        }
    }

    @Test
    public void syncStatusIsWithheldUntilContactsMayBeRead() {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();

        assertNull(resolver.query(Uri.parse(AUTHORITY + "plm_status"), null, null, null, null));

        // Granted partway through the same test, so the two queries differ only in the permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        assertNotNull(resolver.query(Uri.parse(AUTHORITY + "plm_status"), null, null, null, null));
    }
}
