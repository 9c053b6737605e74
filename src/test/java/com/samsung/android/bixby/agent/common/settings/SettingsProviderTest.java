/*
 * Exercises the settings content provider through a ContentResolver, with one URI per key under a
 * fixed authority. The helpers read a key as a cursor whose column is named after the key, and
 * write a key with update. The tests treat the return value of update as a status: 0 when the
 * value is accepted and -1 when it is refused.
 */
package com.samsung.android.bixby.agent.common.settings;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingsProviderTest {

    private static final String AUTHORITY = "content://com.samsung.android.bixby.agent.common.settings/";

    private static String read(ContentResolver resolver, String key) {
        // try-with-resources closes the cursor even when the column lookup throws.
        try (Cursor cursor = resolver.query(Uri.parse(AUTHORITY + key), null, null, null, null)) {
            cursor.moveToFirst();
            return cursor.getString(cursor.getColumnIndexOrThrow(key));
        }
    }

    /**
     * Puts the value under the same key that ends the URI, so the key appears both in the path and
     * in the ContentValues.
     */
    private static int write(ContentResolver resolver, String key, String value) {
        ContentValues values = new ContentValues();
        values.put(key, value);
        return resolver.update(Uri.parse(AUTHORITY + key), values, null, null);
    }

    @Test
    public void writtenSettingsAreReadBackUnderTheirKeys() {
        Application app = RuntimeEnvironment.getApplication();
        ContentResolver resolver = app.getContentResolver();

        assertEquals(0, write(resolver, "bixby_locale", "en-GB"));
        assertEquals(0, write(resolver, "feedback_voice_style", "voice_3"));

        assertEquals("en-GB", read(resolver, "bixby_locale"));
        assertEquals("voice_3", read(resolver, "feedback_voice_style"));
    }

    @Test
    public void emptyLocaleIsRefusedAndTheStoredOneKept() {
        Application app = RuntimeEnvironment.getApplication();
        ContentResolver resolver = app.getContentResolver();
        write(resolver, "bixby_locale", "de-DE");

        // An empty locale makes update return -1, and the earlier de-DE value is still what a read
        // returns, so nothing was stored.
        assertEquals(-1, write(resolver, "bixby_locale", ""));
        assertEquals("de-DE", read(resolver, "bixby_locale"));
    }
}
