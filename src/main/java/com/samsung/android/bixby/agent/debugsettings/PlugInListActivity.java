/*
 * Queries a content provider for plugin version data and shows the plugin name and version from
 * the first row. The cursor is closed by try-with-resources once the views are filled.
 */
package com.samsung.android.bixby.agent.debugsettings;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.samsung.android.bixby.agent.LayoutIds;
import com.samsung.android.bixby.agent.ViewIds;

public class PlugInListActivity extends AppCompatActivity {

    void populateVersionInfo() {
        this.setContentView(LayoutIds.pluginversion_list_activity);
        Uri uri = Uri.parse("content://com.samsung.android.bixby.agent2/version");

        try (Cursor cursor = this.getContentResolver().query(uri, (String[]) null, (String) null, (String[]) null, (String) null)) {
            // A null cursor leaves both views with their layout text.
            if (cursor != null) {
                cursor.moveToFirst();
                TextView nameView = (TextView) this.findViewById(ViewIds.debugsettings_plugin_name);
                TextView versionView = (TextView) this.findViewById(ViewIds.debugsettings_plugin_version);
                int nameIndex = cursor.getColumnIndex("plugin_name");
                int versionIndex = cursor.getColumnIndex("plugin_version");
                // getColumnIndex returns -1 for a missing column, so both columns must exist
                // before any text is set.
                if (nameIndex >= 0 && versionIndex >= 0) {
                    nameView.setText(cursor.getString(nameIndex));
                    versionView.setText(cursor.getString(versionIndex));
                }
            }
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.populateVersionInfo();
    }

}
