/*
 * Queries the language settings provider through the app's content resolver and checks the single
 * value each path returns. The stored locale tag comes back in underscore form. On a fresh device,
 * provisioning_needed reads 1 and voice enabled reads 0, and an unknown path yields a null cursor.
 */
package com.samsung.android.bixby.agent.common.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.agent.common.util.provision.SettingsDataManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LanguageSettingsProviderTest {

    /**
     * Moves to the first row and returns the column as a String when the cursor types it as a
     * string, otherwise as a boxed int, so assertEquals can compare against "ko_KR" or 1.
     * try-with-resources closes the cursor.
     */
    private static Object single(ContentResolver resolver, String uri, String column) {
        try (Cursor cursor = resolver.query(Uri.parse(uri), null, null, null, null)) {
            cursor.moveToFirst();
            int index = cursor.getColumnIndexOrThrow(column);
            return cursor.getType(index) == Cursor.FIELD_TYPE_STRING ? cursor.getString(index) : cursor.getInt(index);
        }
    }

    @Test
    public void languageIsTheStoredTagInLocaleForm() {
        Application app = RuntimeEnvironment.getApplication();
        ContextHolder.setContext(app);
        // The tag is stored with a hyphen; the provider answers "ko_KR", with an underscore.
        SettingsDataManager.setContextString(app, "bixby_locale", "ko-KR");

        assertEquals("ko_KR", single(app.getContentResolver(), "content://com.samsung.android.bixby.agent.settings/language", "language"));
    }

    @Test
    public void unprovisionedDeviceNeedsProvisioningAndVoiceIsOff() {
        // Robolectric starts each test with empty preferences, so nothing marks this device as
        // provisioned.
        Application app = RuntimeEnvironment.getApplication();
        ContentResolver resolver = app.getContentResolver();

        assertEquals(1, single(resolver, "content://com.samsung.android.bixby.agent.settings/provisioning_needed", "provisioning_needed"));
        assertEquals(0, single(resolver, "content://com.samsung.android.bixby.agent.settings/bixby_voice_isenable", "bixby_voice_isenable"));
        // An unknown path returns null, not an empty cursor.
        assertNull(resolver.query(Uri.parse("content://com.samsung.android.bixby.agent.settings/other"), null, null, null, null));
    }
}
