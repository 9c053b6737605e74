/*
 * Base for handlers that serve a request URI on behalf of a package. It stores the context, URI
 * and package given at construction so that execute() with no arguments can forward them to the
 * subclass's execute. Its cursor helpers turn a missing column into null or an empty string.
 */
package com.samsung.android.bixby.agent.appbridge.provider;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.samsung.android.bixby.agent.appbridge.data.ActionResult;

import java.util.Optional;

public abstract class ContentProviderHandler {
    private Context context;
    private final Uri uri;
    private final String packageName;

    public ContentProviderHandler(Context context, Uri uri, String packageName) {
        this.context = context;
        this.uri = uri;
        this.packageName = packageName;
    }

    /**
     * After release, the stored context is null, so a later no-argument execute passes null to the
     * subclass.
     */
    public void release() {
        this.context = null;
    }

    public ActionResult execute() {
        return execute(this.context, this.uri, this.packageName);
    }

    public abstract ActionResult execute(Context context, Uri uri, String packageName);

    protected Integer findColumn(Cursor cursor, String columnName) {
        int idx = cursor.getColumnIndex(columnName);
        return idx < 0 ? null : idx;
    }

    protected String getColumnString(Cursor cursor, String columnName) {
        return Optional.ofNullable(findColumn(cursor, columnName)).map(cursor::getString).orElse("");
    }
}
