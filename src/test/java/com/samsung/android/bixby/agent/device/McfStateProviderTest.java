/*
 * Inserts through the content resolver into the MCF state provider and checks the stored
 * activation flag in BixbyConfigPreferences. The insert reports "succeed" or "failed" as the
 * returned Uri's string. Only the "mcf_activated" path with an "mcf_activated" value may change
 * the flag.
 */
package com.samsung.android.bixby.agent.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;

import com.samsung.android.bixby.agent.preferences.BixbyConfigPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class McfStateProviderTest {

    /**
     * The last path segment, appended below, selects the operation.
     */
    private static final String AUTHORITY = "content://com.samsung.android.bixby.agent.device.McfStateProvider/";

    @Test
    public void activationInsertedThroughTheResolverIsStored() {
        Application app = RuntimeEnvironment.getApplication();
        // Cleared first, so reading true afterwards proves the insert wrote it.
        new BixbyConfigPreferences(app).setMcfActivated(false);
        ContentValues values = new ContentValues();
        values.put("mcf_activated", true);

        Uri result = app.getContentResolver().insert(Uri.parse(AUTHORITY + "mcf_activated"), values);

        // The returned Uri carries a status word, not the address of a row.
        assertEquals("succeed", result.toString());
        assertTrue(new BixbyConfigPreferences(app).isMcfActivated());
    }

    @Test
    public void otherPathsAndMissingValuesFailAndLeaveTheFlag() {
        Application app = RuntimeEnvironment.getApplication();
        ContentResolver resolver = app.getContentResolver();
        // Set to true so that a wrongful write of false would show in the final check.
        new BixbyConfigPreferences(app).setMcfActivated(true);
        ContentValues off = new ContentValues();
        off.put("mcf_activated", false);

        // An unknown path fails even though it carries a valid value.
        assertEquals("failed", resolver.insert(Uri.parse(AUTHORITY + "other"), off).toString());
        // The right path without the value also fails.
        assertEquals("failed", resolver.insert(Uri.parse(AUTHORITY + "mcf_activated"), new ContentValues()).toString());
        assertTrue(new BixbyConfigPreferences(app).isMcfActivated());
    }
}
