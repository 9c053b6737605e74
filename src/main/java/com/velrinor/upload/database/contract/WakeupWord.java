/*
 * Defines the SQLite schema for the wakeupword table, which holds a word plus the same five
 * bookkeeping columns that UnifiedProfile spells out. The create methods build the column list and
 * pass it, with CONTENT_URI as the table name, to the inherited SQL helpers. dropTable passes the
 * same Uri to the inherited drop helper.
 */
package com.velrinor.upload.database.contract;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

public class WakeupWord extends Common implements Contract {

    /**
     * The table name is kept as a public constant and also parsed into CONTENT_URI.
     */
    public static final String TABLE_NAME = "wakeupword";

    /**
     * Fixed Columns for Wakeup Words
     */
    public interface Columns extends Common.Columns {
        public final static String WAKEUP_WORD = "word";
        public final static String WAKEUP_ID = "wId";
    }

    public final static Uri CONTENT_URI = Uri.parse(TABLE_NAME);

    @Override
    public String createTable() {
        List<Table> columns = new ArrayList<Table>();
        // Here _id is nullable TEXT, unlike the NOT NULL _id in UnifiedProfile.
        columns.add(new Table("_id", "TEXT"));
        columns.add(new Table("rev_id", "TEXT"));
        columns.add(new Table("dirty", "INT"));
        columns.add(new Table("device_mode", "INT"));
        columns.add(new Table("version", "LONG"));
        columns.add(new Table(Columns.WAKEUP_WORD, "TEXT"));
        // In SQLite an INTEGER PRIMARY KEY AUTOINCREMENT column aliases the rowid, and its values
        // only increase and are never reused, even after rows are deleted.
        columns.add(new Table(Columns.WAKEUP_ID, "INTEGER PRIMARY KEY AUTOINCREMENT"));

        return sqlCreateTable(CONTENT_URI, columns);
    }

    @Override
    public String createTableIfNotExist() {
        // This must match createTable's list column for column, primary key included.
        List<Table> columns = new ArrayList<>();
        columns.add(new Table("_id", "TEXT"));
        columns.add(new Table("rev_id", "TEXT"));
        columns.add(new Table("dirty", "INT"));
        columns.add(new Table("device_mode", "INT"));
        columns.add(new Table("version", "LONG"));
        columns.add(new Table(Columns.WAKEUP_WORD, "TEXT"));
        columns.add(new Table(Columns.WAKEUP_ID, "INTEGER PRIMARY KEY AUTOINCREMENT"));

        return sqlCreateTableIfNotExist(CONTENT_URI, columns);
    }

    @Override
    public String dropTable() {
        return dropTable(CONTENT_URI);
    }

}
