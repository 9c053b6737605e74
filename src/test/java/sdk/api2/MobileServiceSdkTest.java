/*
 * Expects MobileServiceSdk.clearCache to return true on a cache holding nothing. After a file is
 * made under cacheDir/volley, it must return true again and the file must be gone.
 */
package sdk.api2;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MobileServiceSdkTest {

    @Test
    public void clearingTheCacheDeletesItsFilesAndSucceedsWhenThereIsNone() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(MobileServiceSdk.clearCache(app));

        // The file sits one directory below the cache directory, so clearing must reach nested
        // entries.
        File cached = new File(new File(app.getCacheDir(), "volley"), "response");
        assertTrue(cached.getParentFile().mkdirs() && cached.createNewFile());
        assertTrue(MobileServiceSdk.clearCache(app));
        assertFalse(cached.exists());
    }
}
