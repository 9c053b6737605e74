/*
 * Queries a version content provider and turns the returned cursor into one readable line naming a
 * plugin and its version. observeCapsuleIds wraps the query in a Single through CursorObservables,
 * and readVersionRow reads the plugin_name and plugin_version columns inside
 * CursorUtils.readSafely.
 */
package com.samsung.android.bixby.agent.conversation.data.service;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.samsung.android.bixby.agent.conversation.data.provider.CapsuleIdSource;
import com.samsung.android.bixby.agent.conversation.rx.CursorObservables;
import com.samsung.android.bixby.agent.conversation.util.CursorUtils;

import io.reactivex.Single;

public class PluginVersionSourceImpl implements CapsuleIdSource {

    private final Context context;
    
    public PluginVersionSourceImpl(Context context) {
        this.context = context;
    }

    private String readVersionRow(Cursor cursor) {
        return CursorUtils.readSafely(cursor, () -> {
                    String[] columns = new String[]{
                            "plugin_name",
                            "plugin_version"
                    };
                    int nameIndex = cursor.getColumnIndex(columns[0]);
                    int versionIndex = cursor.getColumnIndex(columns[1]);
                    // If either column is absent, the lambda yields null instead of text, and the
                    // orElse below supplies "No actor" when readSafely gives no value. With name P
                    // and version 3, the result is "P version is 3".
                    return ((nameIndex >= 0) && (versionIndex >= 0)) ? cursor.getString(nameIndex) + " version is " + cursor.getString(versionIndex) : null;
                })
                .orElse("No actor");
    }

    @Override
    public Single<String> observeCapsuleIds() {
        Uri uri = Uri.parse("content://com.samsung.android.bixby.agent2/version");

        ContentResolver resolver = context.getContentResolver();
        return CursorObservables.queryCursor(
                        resolver,
                        uri,
                        null,
                        null,
                        null,
                        null
                )
                .map(this::readVersionRow);
    }

}
