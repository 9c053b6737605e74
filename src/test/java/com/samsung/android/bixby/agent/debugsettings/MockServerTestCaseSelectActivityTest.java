/*
 * Checks that a capture directory, created under the app's external Downloads folder in
 * "bixby_data_capture", is listed. Tapping it shows its name as the selection, and confirming with
 * the first menu item returns that name in the "DIRECTORY" extra with RESULT_OK.
 */
package com.samsung.android.bixby.agent.debugsettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.bixby.agent.ViewIds;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MockServerTestCaseSelectActivityTest {

    @Test
    public void tappedCaptureDirectoryIsReturned() {
        Application app = RuntimeEnvironment.getApplication();
        // The directory is created before the activity is built, so the listing made at setup
        // already contains it.
        File capture = new File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "bixby_data_capture");
        // mkdirs returns false if the folders are not created, which would make the rest of the
        // test meaningless.
        assertTrue(new File(capture, "weather_case").mkdirs());

        MockServerTestCaseSelectActivity activity = Robolectric.buildActivity(MockServerTestCaseSelectActivity.class).setup().get();
        RecyclerView directories = activity.findViewById(ViewIds.recycler_view_directory);
        // Without a measure and layout pass the RecyclerView creates no child views, and
        // getChildAt(0) would be null.
        directories.measure(0, 0);
        directories.layout(0, 0, 480, 800);
        shadowOf(Looper.getMainLooper()).idle();
        // The only directory is in row 0; tapping it fills the selectedDirectory text.
        directories.getChildAt(0).performClick();
        assertEquals("weather_case", ((TextView) activity.findViewById(ViewIds.selectedDirectory)).getText().toString());

        shadowOf(activity).clickMenuItem(0);

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("weather_case", shadowOf(activity).getResultIntent().getStringExtra("DIRECTORY"));
    }
}
