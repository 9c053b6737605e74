/*
 * Defines the myplace table of thirteen columns, the five base columns plus eight method and
 * location fields, and returns create and drop SQL through the shared builder.
 */
package app.data.tables;

import android.net.Uri;

import java.util.List;

public class MyPlaceTable extends BaseTable implements TableSchema {
    public final static Uri contentUri = Uri.parse("myplace");

    @Override
    public String getCreateSql() {
        // The builder walks this list front to back, so the order of these additions is the column
        // order in the generated statement.
        List<ColumnDefinition> columns = getBaseColumns();
        columns.add(new ColumnDefinition("method_name", "TEXT"));
        columns.add(new ColumnDefinition("method_type", "TEXT"));
        columns.add(new ColumnDefinition("method_value", "TEXT"));
        columns.add(new ColumnDefinition("method_address", "TEXT"));
        columns.add(new ColumnDefinition("longitude", "TEXT"));
        columns.add(new ColumnDefinition("latitude", "TEXT"));
        columns.add(new ColumnDefinition("time_stamp", "LONG"));
        columns.add(new ColumnDefinition("method_id", "LONG"));
        return buildCreateTableIfNotExists(contentUri, columns);
    }

    /**
     * Repeats getCreateSql's thirteen columns but emits a plain CREATE TABLE, which fails if
     * myplace already exists; keep the two lists identical.
     */
    public String getCreateStatement() {
        List<ColumnDefinition> columns = getBaseColumns();
        columns.add(new ColumnDefinition("method_name", "TEXT"));
        columns.add(new ColumnDefinition("method_type", "TEXT"));
        columns.add(new ColumnDefinition("method_value", "TEXT"));
        columns.add(new ColumnDefinition("method_address", "TEXT"));
        columns.add(new ColumnDefinition("longitude", "TEXT"));
        columns.add(new ColumnDefinition("latitude", "TEXT"));
        columns.add(new ColumnDefinition("time_stamp", "LONG"));
        columns.add(new ColumnDefinition("method_id", "LONG"));
        return buildCreateTable(contentUri, columns);
    }

    public String getDropSql() {
        return toDropSql(contentUri);
    }
}
