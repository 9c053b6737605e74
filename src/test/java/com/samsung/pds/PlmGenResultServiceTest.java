/*
 * Runs PlmGenResultService once with an intent carrying code 3, locale "en-US", tag "1700" and the
 * path of a cache file the test has just created. It then expects the file to be gone, and an
 * ArpaSyncManager for the same locale to report 1700 as its synced tag.
 */
package com.samsung.pds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.content.Intent;

import java.io.File;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PlmGenResultServiceTest {

    @Test
    public void aFailedGenerationDropsTheCacheAndKeepsThePreviousModelUntilTheNextTag() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File cache = new File(app.getCacheDir(), "arpa.tmp");
        cache.createNewFile();

        // startCommand(0, 1) calls onStartCommand directly on the test thread, with no flags and
        // start id 1.
        Robolectric.buildService(PlmGenResultService.class, new Intent()
                .putExtra("code", 3)
                .putExtra("plm_locale", "en-US")
                .putExtra("tag", "1700")
                .putExtra("target_cache_file_path", cache.getPath())).create().startCommand(0, 1);

        assertFalse(cache.exists());
        assertEquals(1700L, new ArpaSyncManager(app, Locale.forLanguageTag("en-US")).getSyncedTag());
    }
}
