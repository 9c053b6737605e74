/*
 * Mirrors the device's contacts into a local `contacts` table and reports whether that mirror is
 * stale. `hasChanges` reads the stored maximum update timestamp and row count, then
 * `hasChangedSince` compares them with the contacts provider. `sync` needs a transaction already
 * open on the shared database. It creates the table if needed and walks the stored rows and the
 * provider's data rows side by side with a `CursorJoiner`, deleting rows found only locally and
 * inserting rows found only on the device.
 */
package com.samsung.pds.sync2;

import android.Manifest;
import android.content.ContentResolver;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.CursorJoiner;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteStatement;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.util.Log;

import com.samsung.phoebus.utils.GlobalConstant;
import com.samsung.phoebus.utils.LogHelper;

class ContactsSyncDb implements SyncStep {
    /**
     * The order matters: display name, contact id, lookup key and timestamp line up with the four
     * table columns, because the RIGHT branch of `sync` binds these cursor columns by position
     * into an untyped `VALUES (?,?,?,?)` insert.
     */
    private final String[] projection = {
            ContactsContract.Contacts.DISPLAY_NAME,
            ContactsContract.Data.CONTACT_ID,
            ContactsContract.Contacts.LOOKUP_KEY,
            ContactsContract.Contacts.CONTACT_LAST_UPDATED_TIMESTAMP
    };

    /**
     * Builds columns `name`, `contact_id` (primary key), `lookup` and the timestamp column from
     * the projection names, so there is at most one stored row per contact id.
     */
    private final String createTableSql = "CREATE TABLE IF NOT EXISTS contacts " +
            "(name TEXT," + projection[1] + " INTEGER PRIMARY KEY," + projection[2] +
            " TEXT," + projection[3] +  " INTEGER "
            +")";

    private final SQLiteDatabase database;
    private final boolean hasPermission;

    ContactsSyncDb(SQLiteDatabase database) {
        this.database = database;
        // The permission is read once here, so a grant made after construction is only seen by a
        // new instance.
        hasPermission = GlobalConstant.getContext().checkSelfPermission(Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Queries the provider's contacts newest-first, so the first row holds the largest update
     * timestamp. Example: with 5 stored rows and a stored max of 1000, a provider with 6 contacts,
     * or with 5 contacts whose newest is 1200, gives true.
     */
    private boolean hasChangedSince(long maxTimestamp, int contactCount) {
        ContentResolver resolver = GlobalConstant.getContext().getContentResolver();
        Bundle queryArgs = new Bundle();
        queryArgs.putStringArray( ContentResolver.QUERY_ARG_SORT_COLUMNS,
                new String[]{ ContactsContract.Contacts.CONTACT_LAST_UPDATED_TIMESTAMP });
        queryArgs.putInt( ContentResolver.QUERY_ARG_SORT_DIRECTION, ContentResolver.QUERY_SORT_DIRECTION_DESCENDING );


        try( Cursor checkCursor = resolver.query(ContactsContract.Contacts.CONTENT_URI,
                new String[]{ ContactsContract.Contacts.CONTACT_LAST_UPDATED_TIMESTAMP },
                queryArgs,
                null ))
        {
            // A null cursor or a provider with no contacts falls through to false, whatever the
            // local table holds.
            if( checkCursor != null && checkCursor.moveToNext() ) {
                // compare timestamp and count
                return ( checkCursor.getCount() != contactCount ) ||
                        ( checkCursor.getLong( 0 ) > maxTimestamp );
            }
        }

        return false;
    }

    @Override
    public boolean hasChanges() {
        if(!hasPermission) {
            LogHelper.error("SyncContactsDB","Contact Read Permission NOT Granted");
            return false;
        }
        // Starts as true so that a failing query, for example before `sync` has first created the
        // table, is reported as a change.
        boolean ret = true;
        try (Cursor check = database.rawQuery(
                "select max(" + ContactsContract.Contacts.CONTACT_LAST_UPDATED_TIMESTAMP + "), count("+ ContactsContract.Data.CONTACT_ID+") from contacts", null)) {
            // An aggregate query without GROUP BY yields exactly one row, so the else branch only
            // runs if the cursor cannot be read.
            if (check.moveToNext()) {
                long maxTime = check.getLong(0);
                int countVal = check.getInt(1);
                ret =  hasChangedSince(maxTime, countVal);
            } else {
                ret = false;
            }
        } catch (SQLiteException e) {
            Log.e("SyncContactsDB",e.getLocalizedMessage());
        }
        LogHelper.info("SyncContactsDB","hasChanges:" + ret);
        return ret;
    }

    @Override
    public boolean sync() {
        Log.i("SyncContactsDB", "syncNow");

        if(!hasPermission) {
            LogHelper.error("SyncContactsDB","Contact Read Permission NOT Granted");
            return false;
        }
        // Writes must happen inside the caller's transaction so that the caller can commit or roll
        // back all steps together; without one, nothing is done.
        if(!database.inTransaction()) return false;
        // The table is created before it is queried, so the first run finds an empty table rather
        // than throwing.
        database.execSQL(createTableSql);
        ContentResolver resolver = GlobalConstant.getContext().getContentResolver();

        String sort = ContactsContract.Data.CONTACT_ID + " asc";
        try(Cursor cursor = database.query("contacts", null, null, null, null, null, sort)) {
            // Both cursors are sorted ascending by contact id because `CursorJoiner` walks two
            // cursors sorted on the join key.
            try (Cursor data = resolver.query(ContactsContract.Data.CONTENT_URI, projection, null, null, ContactsContract.Data.CONTACT_ID+" asc")) {
                if (data == null) {
                    return false;
                }

                // Synchronize our DB with device.
                Log.i("SyncContactsDB", "save() ");

                // Rows match only when id, timestamp and name are all equal. An edited contact
                // therefore shows up as LEFT for its old row and RIGHT for its new one, giving a
                // delete followed by an insert.
                CursorJoiner joiner = new CursorJoiner(cursor, new String[]{ContactsContract.Data.CONTACT_ID, ContactsContract.Contacts.CONTACT_LAST_UPDATED_TIMESTAMP, "name"},
                        data, new String[]{ContactsContract.Data.CONTACT_ID, ContactsContract.Contacts.CONTACT_LAST_UPDATED_TIMESTAMP, ContactsContract.Contacts.DISPLAY_NAME});

                int indexOnName = cursor.getColumnIndex("name");
                int indexOnContactId = cursor.getColumnIndex("contact_id");
                for (CursorJoiner.Result joinerResult : joiner) {
                    switch (joinerResult) {
                        case LEFT:
                            // handle case where a row in cursor is unique
                            database.delete("contacts", "contact_id = ? AND name = ? ", new String[]{String.valueOf(cursor.getInt(indexOnContactId)), cursor.getString(indexOnName)});
                        case BOTH: //ignore both
                            break;
                        case RIGHT: {
                            // handle case where a row in data is unique
                            String sql = "INSERT OR REPLACE INTO contacts VALUES (?,?,?,?);";
                            SQLiteStatement statement = database.compileStatement(sql);
                            int ncol = projection.length;
                            statement.clearBindings();
                            // Each value is bound by its runtime type. A null provider value
                            // matches no case and stays unbound, so after `clearBindings` it is
                            // inserted as NULL.
                            for (int i = 0; i < ncol; ++i) {
                                switch( data.getType( i ) ) {
                                    case Cursor.FIELD_TYPE_FLOAT:
                                        statement.bindDouble(i + 1, data.getFloat(i));
                                        break;
                                    case Cursor.FIELD_TYPE_BLOB:
                                        statement.bindBlob(i + 1, data.getBlob(i));
                                        break;
                                    case Cursor.FIELD_TYPE_INTEGER:
                                        statement.bindLong(i + 1, data.getLong(i));
                                        break;
                                    case Cursor.FIELD_TYPE_STRING:
                                        statement.bindString(i + 1, data.getString(i));
                                        break;
                                }
                            }
                            statement.execute();
                        }
                        break;
                    }
                }


            }
        } catch (SQLiteException e) {
            // Returning false makes the caller skip committing, so partial deletes and inserts are
            // rolled back.
            Log.e("SyncContactsDB", e.getMessage());
            return false;
        }
        return true;
    }

}
