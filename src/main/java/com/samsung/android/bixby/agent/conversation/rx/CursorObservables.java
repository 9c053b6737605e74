package com.samsung.android.bixby.agent.conversation.rx;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import f.d.x;

public final class CursorObservables {

    public static x<Cursor> queryCursor(ContentResolver resolver,
                                        Uri uri,
                                        String[] projection,
                                        String selection,
                                        String[] selectionArgs,
                                        String sortOrder) {
        return x.h(emitter -> {
            Cursor cursor = null;
            try {
                // The try block covers the query, so a provider exception reaches onError instead
                // of being thrown to the caller.
                cursor = resolver.query(uri, projection, selection, selectionArgs, sortOrder);
                if (cursor != null) {
                    emitter.a(cursor);
                }
                Cursor fCursor = cursor; // effectively final copy for the disposal callback
                // The cursor is closed by this lambda, so subscribers must not close it themselves
                // and must finish reading before disposing.
                emitter.c(() -> {
                    if (fCursor != null) {
                        fCursor.close();
                    }
                });
            } catch(Throwable e){
                emitter.onError(e);
            }
        });
    }
}
