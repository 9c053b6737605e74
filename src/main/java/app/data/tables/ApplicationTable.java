/*
 * Describes the application table of ten columns, built from the shared base set, and returns its
 * create statements (with and without IF NOT EXISTS) and its drop statement.
 */
package app.data.tables;

import android.net.Uri;

import java.util.List;

public class ApplicationTable extends BaseTable implements TableSchema {
    public final static Uri contentUri = Uri.parse("application");

    @Override
    public String getCreateSql() {
        List<ColumnDefinition> columns = getBaseColumns();
        columns.add(new ColumnDefinition("name", "TEXT"));
        columns.add(new ColumnDefinition("custom_id", "TEXT"));
        // Both package and targetActivity are NOT NULL, so an insert lacking either one is
        // rejected by the database.
        columns.add(new ColumnDefinition("package", "TEXT NOT NULL"));
        columns.add(new ColumnDefinition("targetActivity", "TEXT NOT NULL"));
        columns.add(new ColumnDefinition("pre_installed", "INT"));
        return buildCreateTableIfNotExists(contentUri, columns);
    }


    /**
     * Mirrors getCreateSql column for column; a column added to one list must be added to the
     * other, or the two statements build different tables.
     */
    public String getCreateStatement() {
        List<ColumnDefinition> columns = getBaseColumns();
        columns.add(new ColumnDefinition("name", "TEXT"));
        columns.add(new ColumnDefinition("custom_id", "TEXT"));
        columns.add(new ColumnDefinition("package", "TEXT NOT NULL"));
        columns.add(new ColumnDefinition("targetActivity", "TEXT NOT NULL"));
        columns.add(new ColumnDefinition("pre_installed", "INT"));
        return buildCreateTable(contentUri, columns);
    }

    public String getDropSql() {
        return toDropSql(contentUri);
    }
}
