package com.samsung.android.bixby.agent.debugsettings;

import static org.junit.Assert.assertEquals;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.widget.TextView;

import com.samsung.android.bixby.agent.ViewIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlugInListActivityTest {

    /** The plug-in app's version provider, which lives in another package. */
    public static class PluginVersionProvider extends ContentProvider {
        @Override
        public boolean onCreate() {
            // Returning true marks the provider as created successfully; it holds no state to
            // prepare.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The column names must match the ones the screen reads, because the cursor values are
            // looked up by name.
            MatrixCursor cursor = new MatrixCursor(new String[]{"plugin_name", "plugin_version"});
            // One row, so the screen has exactly one name and one version to show.
            cursor.addRow(new Object[]{"agent2", "2.3.1"});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // The remaining operations are not used by the screen and do nothing.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void showsThePluginNameAndVersionFromItsProvider() {
        // The authority must be the one the screen queries, or the screen would find no provider.
        Robolectric.setupContentProvider(PluginVersionProvider.class, "com.samsung.android.bixby.agent2");

        PlugInListActivity activity = Robolectric.buildActivity(PlugInListActivity.class).setup().get();

        // The TextViews must show the cursor values exactly as they were returned.
        assertEquals("agent2", ((TextView) activity.findViewById(ViewIds.debugsettings_plugin_name)).getText().toString());
        assertEquals("2.3.1", ((TextView) activity.findViewById(ViewIds.debugsettings_plugin_version)).getText().toString());
    }
}
