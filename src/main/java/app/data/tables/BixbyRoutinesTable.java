/*
 * Builds create-if-not-exists SQL for a routines table of six columns: the shared base set plus
 * routine_name.
 */
package app.data.tables;

import android.net.Uri;

import java.util.List;

public class BixbyRoutinesTable extends BaseTable implements TableSchema {
    public final static Uri contentUri = Uri.parse("bixby_routines");

    /**
     * Keeps the column list in one helper; this class has no plain create or drop method.
     */
    private List<ColumnDefinition> getRoutineColumns() {
        List<ColumnDefinition> columns = getBaseColumns();
        columns.add(new ColumnDefinition("routine_name", "TEXT"));
        return columns;
    }

    @Override
    public String getCreateSql() {
        return buildCreateTableIfNotExists(contentUri, getRoutineColumns());
    }
}
