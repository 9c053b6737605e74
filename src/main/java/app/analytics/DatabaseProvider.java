/*
 * Gives the analytics code writable and readable SQLite database handles.
 */
package app.analytics;

import android.database.sqlite.SQLiteDatabase;

public interface DatabaseProvider {
    SQLiteDatabase getWritableDatabase();
    SQLiteDatabase getReadableDatabase();
}
