/*
 * Creates and upgrades smp.db at schema version 3, which holds cards, their feedback, acks, app
 * filters, start and session records, and external feedback paths. onCreate builds every table in
 * its version 3 form, so a fresh install never runs onUpgrade. onUpgrade brings an older file
 * forward by adding the columns and the table that later versions introduced. Errors in both
 * methods are logged rather than thrown, so the database can still open with a partial schema.
 */
package com.samsung.android.sdk.smp.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.samsung.android.sdk.smp.util.SmpLog;

class SmpDatabaseHelper extends SQLiteOpenHelper {

    private final static String tag = SmpDatabaseHelper.class.getSimpleName();

    SmpDatabaseHelper(Context context) {
        super(context, "smp.db", null, 3);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        SmpLog.debug(tag, "create tables");

        try {
            // mid is UNIQUE, so inserting a second card with the same mid fails with a constraint
            // error. mrt, state and fail must be given on every insert.
            db.execSQL("CREATE TABLE IF NOT EXISTS card (" +
                    "_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    "mid TEXT NOT NULL UNIQUE," +
                    "msgtype TEXT," +
                    "data TEXT," +
                    "state TEXT NOT NULL," +
                    "extra TEXT," +
                    "mrt INTEGER NOT NULL," +
                    "mdt INTEGER," +
                    "mct INTEGER," +
                    "expdt INTEGER," +
                    "landingredirected INTEGER," +
                    "fail INTEGER NOT NULL );");

            // Each feedback row points at a card by mid, and because mid is UNIQUE here as well, a
            // card has at most one feedback row.
            db.execSQL("CREATE TABLE IF NOT EXISTS feedback (" +
                    "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "mid TEXT NOT NULL UNIQUE " +
                    "CONSTRAINT fk_cardtable_mid " +
                    "REFERENCES card(mid) ON DELETE CASCADE," +
                    "lfbid INTEGER NOT NULL," +
                    "lts INTEGER NOT NULL," +
                    "feedbacks TEXT NOT NULL," +
                    "state TEXT NOT NULL," +
                    "appupdateadded INTEGER," +
                    "rebootadded INTEGER );");

            // Deletes a card's feedback row before the card itself is deleted. SQLite enforces the
            // ON DELETE CASCADE above only when foreign keys are switched on, while this trigger
            // runs either way.
            db.execSQL("CREATE TRIGGER IF NOT EXISTS trigger_delete_fb " +
                    "BEFORE DELETE ON card " +
                    "FOR EACH ROW " +
                    "BEGIN " +
                    " DELETE " +
                    "FROM feedback " +
                    "WHERE feedback.mid= OLD.mid; " +
                    "END");

            db.execSQL("CREATE TABLE IF NOT EXISTS ack (" +
                    "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "rid TEXT NOT NULL UNIQUE," +
                    "ts INTEGER NOT NULL," +
                    "type TEXT NOT NULL," +
                    "fail INTEGER NOT NULL," +
                    "errorcode TEXT," +
                    "errormsg TEXT );");

            db.execSQL("CREATE TABLE IF NOT EXISTS appfilter (" +
                    "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "key TEXT NOT NULL UNIQUE," +
                    "value TEXT );");

            db.execSQL("CREATE TABLE IF NOT EXISTS start (" +
                    "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "start TEXT NOT NULL," +
                    "fail INTEGER NOT NULL );");

            db.execSQL("CREATE TABLE IF NOT EXISTS session (" +
                    "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "session TEXT NOT NULL," +
                    "count INTEGER NOT NULL," +
                    "fail INTEGER NOT NULL );");

            db.execSQL("CREATE TABLE IF NOT EXISTS externalfeedback (" +
                    "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "path TEXT NOT NULL UNIQUE," +
                    "fail INTEGER NOT NULL," +
                    "timestamp INTEGER NOT NULL );");

        } catch (Exception e) {
            // All the statements share this single try block, so one failing statement skips every
            // statement after it.
            SmpLog.error(tag, "create db fail. " + e.toString());
        }
    }

    @Override
    public void onUpgrade(final SQLiteDatabase db, final int oldVersion, final int newVersion) {
        SmpLog.infoSmp(tag, "onUpgrade. oldVersion : " + oldVersion + ", newVersion : " + newVersion);

        // The steps run in order and add up: a file at version 1 runs both blocks, and one at
        // version 2 runs only the second.
        if (oldVersion < 2) {
            try {
                db.execSQL("ALTER TABLE ack ADD COLUMN errorcode TEXT;");
                db.execSQL("ALTER TABLE ack ADD COLUMN errormsg TEXT;");
            } catch (Exception e) {
                SmpLog.error(tag, "upgrade db fail. " + e.toString());
            }
        }

        if (oldVersion < 3) {
            try {
                // If one statement in this block fails, the rest of the block is skipped. The
                // error is only logged, so onUpgrade returns normally and the file is still marked
                // as version 3.
                db.execSQL("ALTER TABLE card ADD COLUMN landingredirected INTEGER;");
                db.execSQL("ALTER TABLE feedback ADD COLUMN appupdateadded INTEGER;");
                db.execSQL("ALTER TABLE feedback ADD COLUMN rebootadded INTEGER;");
                // Same definition as in onCreate; IF NOT EXISTS makes this a no-op when the table
                // is already present.
                db.execSQL("CREATE TABLE IF NOT EXISTS externalfeedback (" +
                        "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                        "path TEXT NOT NULL UNIQUE," +
                        "fail INTEGER NOT NULL," +
                        "timestamp INTEGER NOT NULL );");
            } catch (Exception e) {
                SmpLog.error(tag, "upgrade db fail. " + e.toString());
            }
        }
    }
}
