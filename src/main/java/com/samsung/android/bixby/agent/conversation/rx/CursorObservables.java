/*
 * Runs a ContentResolver query when the Single is subscribed and delivers either the resulting
 * Cursor or an error.
 */
package com.samsung.android.bixby.agent.conversation.rx;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import io.reactivex.Single;

public final class CursorObservables {

    public static Single<Cursor> queryCursor(ContentResolver resolver,
                                        Uri uri,
                                        String[] projection,
                                        String selection,
                                        String[] selectionArgs,
                                        String sortOrder) {
        return Single.create(emitter -> {
            Cursor cursor = null;
            try {
                // The query runs on whichever thread subscribes, because Single.create does no
                // scheduling of its own.
                cursor = resolver.query(uri, projection, selection, selectionArgs, sortOrder);
                // A null result from the resolver becomes a NullPointerException error, so
                // subscribers never receive a null cursor.
                if (cursor != null) {
                    emitter.onSuccess(cursor);
                } else {
                    emitter.onError(new NullPointerException("Query returned a null cursor"));
                }
                Cursor fCursor = cursor; // effectively final copy for the disposal callback
                emitter.setCancellable(() -> {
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
