/*
 * Owns the SQLite log store, a database file named LogDog.db with a single LogsTable and a trigger
 * that trims it. The helper creates both the table and the trigger. Any version upgrade drops and
 * recreates them, so stored logs are lost. Writers call insert, which opens the database on first
 * use with the global context.
 */
package com.samsung.phoebus.utils.logdog;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.samsung.phoebus.utils.GlobalConstant;

public class DogBase {
	/**
	 * Raising this number makes the next open run onUpgrade, which erases all stored rows.
	 */
	public static int version = 5;
	public SQLiteDatabase writableDatabase;

    public static class DBHelper extends SQLiteOpenHelper {

        public DBHelper(Context context , String name , SQLiteDatabase.CursorFactory factory , int version_) {
            super(context,name,factory,version_);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
        	StringBuilder sql = new StringBuilder();
        	sql.append(" CREATE TABLE LogsTable( ");
            // An INTEGER PRIMARY KEY is SQLite's rowid, so rows inserted without _ID get an id
            // assigned automatically.
            sql.append(" _ID INTEGER PRIMARY KEY ,");
            sql.append(" _LEVEL INT ,");
            sql.append(" _TAG TEXT ,");
            sql.append(" _KEY TEXT ,");
            sql.append(" _TIME TEXT ,");
            sql.append(" _MESSAGE TEXT )");
        	db.execSQL(sql.toString());

            // Keeps the table bounded: once it exceeds 5000 rows, the oldest 1000 are removed
            sql = new StringBuilder();
            sql.append(" CREATE TRIGGER IF NOT EXISTS clean_log_trigger ");
            sql.append("AFTER INSERT ON LogsTable WHEN (SELECT COUNT(*) FROM LogsTable) > 5000 ");
            sql.append("BEGIN  ");
            // The trigger runs after each insert. The 5001st row makes the count 5001, which is
            // above 5000, so 1000 rows are deleted and 4001 remain. "Oldest" depends on _TIME
            // sorting as text.
            sql.append("DELETE FROM LogsTable WHERE _ID in (SELECT _ID FROM LogsTable ORDER BY _TIME LIMIT 1000 ); ");
            sql.append("END;");
            db.execSQL(sql.toString());

        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

            // Old and new versions are ignored: every upgrade rebuilds the schema from scratch.
            db.execSQL("DROP TABLE IF EXISTS LogsTable");
            db.execSQL("DROP TRIGGER IF EXISTS clean_log_trigger");

            onCreate(db);
        }
    }

    /**
     * getDB
     * @return SQLiteDatabase
     */
    public final SQLiteDatabase getDB() {
    	
    	if (writableDatabase == null) {
    		synchronized(this) {
    			// Checked again under the lock so that concurrent first callers open only one
    			// helper.
    			if (writableDatabase == null) {
    				DBHelper helper = new DBHelper(GlobalConstant.getContext(),"LogDog.db",null,DogBase.version);
    				writableDatabase = helper.getWritableDatabase();
    			}
    		}
    	}
    	
    	return writableDatabase;
    }

    /**
     * insert
     * @return boolean
     */
    public boolean insert(ContentValues value) {
    	// The row id that SQLiteDatabase.insert returns is discarded; the method returns true
    	// whatever the outcome.
    	getDB().insert("LogsTable",null,value);
    	return true;
    }

}
