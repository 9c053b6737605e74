/*
 * Gives every table class the shared SQL helpers and the five bookkeeping columns; it extends
 * ColumnDefinition through the no-argument constructor to reach the builder methods.
 */
package app.data.tables;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

abstract class BaseTable extends ColumnDefinition {
    String buildCreateTable(Uri tableName, List<ColumnDefinition> columns) {
        return super.buildCreateTable(tableName, columns);
    }

    String buildCreateTableIfNotExists(Uri tableName, List<ColumnDefinition> columns) {
        return super.buildCreateTableIfNotExists(tableName, columns);
    }

    String toDropSql(Uri tableName) {
        return buildDropTableSql(tableName);
    }

    /**
     * Returns a new list on each call, so a caller that appends its own columns never changes the
     * set another table receives; _id is declared as the primary key.
     */
    List<ColumnDefinition> getBaseColumns() {
        List<ColumnDefinition> columns = new ArrayList<>();
        columns.add(new ColumnDefinition("_id", "TEXT NOT NULL PRIMARY KEY"));
        columns.add(new ColumnDefinition("rev_id", "TEXT"));
        columns.add(new ColumnDefinition("dirty", "INT"));
        columns.add(new ColumnDefinition("device_mode", "INT"));
        columns.add(new ColumnDefinition("version", "LONG"));
        return columns;
    }
}
