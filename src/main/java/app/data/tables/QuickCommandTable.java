/*
 * Defines the quickCommand table, the five base columns plus nine command fields for fourteen in
 * all, and returns create and drop SQL through the shared builder.
 */
package app.data.tables;

import android.net.Uri;

import java.util.List;

public class QuickCommandTable extends BaseTable implements TableSchema {
    public final static Uri contentUri = Uri.parse("quickCommand");

    @Override
    public String getCreateSql() {
        List<ColumnDefinition> columns = getBaseColumns();
        columns.add(new ColumnDefinition("nativeId", "INT"));
        columns.add(new ColumnDefinition("nativeUid", "TEXT"));
        columns.add(new ColumnDefinition("macro", "TEXT"));
        columns.add(new ColumnDefinition("command", "TEXT"));
        columns.add(new ColumnDefinition("locale", "TEXT"));
        columns.add(new ColumnDefinition("capsuleId", "TEXT"));
        // timeStamp and timeOffset follow the text fields, and the generated statement keeps
        // exactly this order.
        columns.add(new ColumnDefinition("timeStamp", "LONG"));
        columns.add(new ColumnDefinition("timeOffset", "LONG"));
        columns.add(new ColumnDefinition("ordered", "INT"));
        return buildCreateTableIfNotExists(contentUri, columns);
    }

    /**
     * Plain CREATE TABLE twin of getCreateSql: running it on a database that already holds
     * quickCommand fails, and its nine extra columns must match the list above.
     */
    public String getCreateStatement() {
        List<ColumnDefinition> columns = getBaseColumns();
        columns.add(new ColumnDefinition("nativeId", "INT"));
        columns.add(new ColumnDefinition("nativeUid", "TEXT"));
        columns.add(new ColumnDefinition("macro", "TEXT"));
        columns.add(new ColumnDefinition("command", "TEXT"));
        columns.add(new ColumnDefinition("locale", "TEXT"));
        columns.add(new ColumnDefinition("capsuleId", "TEXT"));
        columns.add(new ColumnDefinition("timeStamp", "LONG"));
        columns.add(new ColumnDefinition("timeOffset", "LONG"));
        columns.add(new ColumnDefinition("ordered", "INT"));
        return buildCreateTable(contentUri, columns);
    }

    /**
     * Pairs with either create method, since all three name the table from the same contentUri.
     */
    public String getDropSql() {
        return toDropSql(contentUri);
    }
}
