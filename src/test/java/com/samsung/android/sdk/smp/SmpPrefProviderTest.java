/*
 * Reads and writes SMP preferences through the app's content resolver, using URIs of the form
 * base, then type segment, then key. Writes go through update and reads come back as a one-column
 * cursor. A number key that was never stored answers with a null cursor.
 */
package com.samsung.android.sdk.smp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SmpPrefProviderTest {

    /**
     * The authority must match the provider's registered authority, or the resolver has no
     * provider to route these URIs to.
     */
    private static final String BASE = "content://com.samsung.android.bixby.agent.smp.provider/";

    @Test
    public void aStoredValueIsAnsweredAndAMissingNumberReadsAsAbsent() {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        ContentValues values = new ContentValues();
        values.put("key", "push_token");
        values.put("value", "token-1");

        // A stored value counts as one updated row.
        assertEquals(1, resolver.update(Uri.parse(BASE + "pref_string/push_token"), values, null, null));
        try (Cursor cursor = resolver.query(Uri.parse(BASE + "pref_string/push_token"), null, null, null, null)) {
            cursor.moveToFirst();
            // The value is read from column 0 as a string.
            assertEquals("token-1", cursor.getString(0));
        }
        // A missing integer gives a null cursor rather than an empty one, so callers must check
        // for null before reading.
        assertNull(resolver.query(Uri.parse(BASE + "pref_integer/never_stored"), null, null, null, null));
    }

    @Test
    public void aStoredBooleanIsAnsweredForAUriWithoutADefault() {
        // The default segment may be left out of a boolean query.
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        ContentValues values = new ContentValues();
        values.put("key", "marketing_agreed");
        values.put("value", true);

        // The URI has no default segment after the key, which is the case this test covers.
        assertEquals(1, resolver.update(Uri.parse(BASE + "pref_boolean/marketing_agreed"), values, null, null));
        try (Cursor cursor = resolver.query(Uri.parse(BASE + "pref_boolean/marketing_agreed"), null, null, null, null)) {
            cursor.moveToFirst();
            // The boolean value is read back as the string "true".
            assertEquals("true", cursor.getString(0));
        }
    }
}
