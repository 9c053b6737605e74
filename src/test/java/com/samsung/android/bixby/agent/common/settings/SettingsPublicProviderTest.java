/*
 * Queries the public settings provider the way another app would. One test seeds the provision
 * service id and expects the completed flag to come back as the string true. The other enables
 * offline dictation for en-US with no language pack in place. It expects the provider to report
 * false for that locale and to store false back, as seen through SettingsDataManager.
 */
package com.samsung.android.bixby.agent.common.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;
import com.samsung.android.bixby.agent.common.util.provision.SettingsDataManager;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingsPublicProviderTest {

    private static final String AUTHORITY = "content://com.samsung.android.bixby.agent.common.settings.public/";

    @Test
    public void anotherAppLearnsThatSetUpIsComplete() {
        ContextHolder.setContext(RuntimeEnvironment.getApplication());
        // The same service id goes into ProvisionDataManager's cached value and into the stored
        // preference file, so both sources agree whichever one the provider consults.
        ProvisionDataManager.setCachedProvisionValue("service-1");
        ContextHolder.getLocalizedContext().getSharedPreferences("preference_bixby_common_provision", 0)
                .edit().putString("provision_service_id", "service-1").commit();

        try (Cursor cursor = RuntimeEnvironment.getApplication().getContentResolver()
                .query(Uri.parse(AUTHORITY + "bixby_provision_completed"), null, null, null, null)) {
            cursor.moveToFirst();
            assertEquals("true", cursor.getString(cursor.getColumnIndexOrThrow("bixby_provision_completed")));
        }
    }

    @Test
    public void offlineDictationWhoseLanguagePackIsGoneIsReportedAndStoredAsOff() {
        ContextHolder.setContext(RuntimeEnvironment.getApplication());
        SettingsDataManager.setOfflineDictationEnabled("en-US", true);
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();

        Map<String, String> enabled = new HashMap<>();
        // This key yields one row per locale, with the locale in column 0 and the flag as a string
        // in column 1. The rows are gathered into a map by locale.
        try (Cursor cursor = resolver.query(Uri.parse(AUTHORITY + "offline_dictation_enable"), null, null, null, null)) {
            while (cursor.moveToNext()) {
                enabled.put(cursor.getString(0), cursor.getString(1));
            }
        }

        assertEquals("false", enabled.get("en-US"));
        // Reading back through SettingsDataManager shows the provider wrote the false value, not
        // only reported it.
        assertFalse(SettingsDataManager.isOfflineDictationEnabled("en-US"));
    }
}
