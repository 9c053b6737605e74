/*
 * Defines the share_via table: the base columns plus app, window, package, label and mime fields,
 * returned as create or drop SQL.
 */
package app.data.tables;

import android.net.Uri;

import java.util.List;

public class ShareViaTable extends BaseTable implements TableSchema {
    public final static Uri contentUri = Uri.parse("share_via");

    @Override
    public String getCreateSql() {
        List<ColumnDefinition> columns = getBaseColumns();
        columns.add(new ColumnDefinition("appName", "TEXT"));
        columns.add(new ColumnDefinition("windowName", "TEXT"));
        // pkgName is the only added column declared NOT NULL, so inserts without a package name
        // are rejected.
        columns.add(new ColumnDefinition("pkgName", "TEXT NOT NULL"));
        columns.add(new ColumnDefinition("windowLabel", "TEXT"));
        columns.add(new ColumnDefinition("mime", "TEXT"));
        return buildCreateTableIfNotExists(contentUri, columns);
    }


    /**
     * Duplicates getCreateSql's list but feeds the plain CREATE TABLE builder; edit both together.
     */
    public String getCreateStatement() {
        List<ColumnDefinition> columns = getBaseColumns();
        columns.add(new ColumnDefinition("appName", "TEXT"));
        columns.add(new ColumnDefinition("windowName", "TEXT"));
        columns.add(new ColumnDefinition("pkgName", "TEXT NOT NULL"));
        columns.add(new ColumnDefinition("windowLabel", "TEXT"));
        columns.add(new ColumnDefinition("mime", "TEXT"));
        return buildCreateTable(contentUri, columns);
    }

    public String getDropSql() {
        return toDropSql(contentUri);
    }
}
