/*
 * Declares the contacts table: the base columns plus a numeric contact id and two alias text
 * columns, returned as create or drop SQL.
 */
package app.data.tables;

import android.net.Uri;

import java.util.List;

public class ContactsTable extends BaseTable implements TableSchema {
    public final static Uri contentUri = Uri.parse("contacts");

    @Override
    public String getCreateSql() {
        List<ColumnDefinition> columns = getBaseColumns();
        columns.add(new ColumnDefinition("contact_id", "LONG"));
        columns.add(new ColumnDefinition("confirmed_alias", "TEXT"));
        columns.add(new ColumnDefinition("confirmed_phonetic_alias", "TEXT"));
        return buildCreateTableIfNotExists(contentUri, columns);
    }


    /**
     * Non-idempotent twin of getCreateSql with the same eight columns; both lists must change
     * together.
     */
    public String getCreateStatement() {
        List<ColumnDefinition> columns = getBaseColumns();
        columns.add(new ColumnDefinition("contact_id", "LONG"));
        columns.add(new ColumnDefinition("confirmed_alias", "TEXT"));
        columns.add(new ColumnDefinition("confirmed_phonetic_alias", "TEXT"));
        return buildCreateTable(contentUri, columns);
    }

    public String getDropSql() {
        return toDropSql(contentUri);
    }
}
