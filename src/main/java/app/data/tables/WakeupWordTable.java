/*
 * Defines the wakeupword table of seven columns and returns create and drop SQL. Its key is the
 * auto-incrementing wId rather than _id, so the bookkeeping columns are written out by hand.
 */
package app.data.tables;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

public class WakeupWordTable extends BaseTable implements TableSchema{
    public final static Uri contentUri = Uri.parse("wakeupword");

    @Override
    public String getCreateSql() {
        List<ColumnDefinition> columns = new ArrayList<>();
        // Here _id is plain TEXT with no NOT NULL and no key, so it may be null or repeated.
        columns.add(new ColumnDefinition("_id", "TEXT"));
        columns.add(new ColumnDefinition("rev_id", "TEXT"));
        columns.add(new ColumnDefinition("dirty", "INT"));
        columns.add(new ColumnDefinition("device_mode", "INT"));
        columns.add(new ColumnDefinition("version", "LONG"));
        columns.add(new ColumnDefinition("word", "TEXT"));
        // wId comes last in the list and so last in the statement, yet it is the key column; a row
        // inserted without a wId gets a generated integer.
        columns.add(new ColumnDefinition("wId", "INTEGER PRIMARY KEY AUTOINCREMENT"));
        return buildCreateTableIfNotExists(contentUri, columns);
    }


    /**
     * Builds the same seven columns without IF NOT EXISTS; keep it in step with getCreateSql.
     */
    public String getCreateStatement() {
        List<ColumnDefinition> columns = new ArrayList<>();
        columns.add(new ColumnDefinition("_id", "TEXT"));
        columns.add(new ColumnDefinition("rev_id", "TEXT"));
        columns.add(new ColumnDefinition("dirty", "INT"));
        columns.add(new ColumnDefinition("device_mode", "INT"));
        columns.add(new ColumnDefinition("version", "LONG"));
        columns.add(new ColumnDefinition("word", "TEXT"));
        columns.add(new ColumnDefinition("wId", "INTEGER PRIMARY KEY AUTOINCREMENT"));
        return buildCreateTable(contentUri, columns);
    }

    public String getDropSql() {
        return toDropSql(contentUri);
    }
}
