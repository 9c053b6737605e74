/*
 * Defines the profile table: twenty-eight columns covering names, phonetic names, organisation,
 * image and extra data fields, and returns create and drop SQL. It writes its five bookkeeping
 * columns out by hand instead of calling getBaseColumns, so that set differs from the shared one.
 */
package app.data.tables;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

public class ProfileTable extends BaseTable implements TableSchema {
    public final static Uri contentUri = Uri.parse("profile");

    @Override
    public String getCreateSql() {
        // Because the list is built by hand, _id below is TEXT NOT NULL without PRIMARY KEY, so
        // this table declares no key and nothing in the schema stops two rows from sharing an _id.
        List<ColumnDefinition> columns = new ArrayList<>();
        // _id is the first element, and the builder returns an empty string when the first column
        // is invalid, so this entry must keep a non-empty name and type.
        columns.add(new ColumnDefinition("_id", "TEXT NOT NULL"));
        columns.add(new ColumnDefinition("rev_id", "TEXT"));
        columns.add(new ColumnDefinition("dirty", "INT"));
        columns.add(new ColumnDefinition("device_mode", "INT"));
        columns.add(new ColumnDefinition("version", "LONG"));
        columns.add(new ColumnDefinition("birthday", "TEXT"));
        columns.add(new ColumnDefinition("mime_type", "LONG"));
        // The trailing spaces in types such as this one do no harm, because the builder trims both
        // name and type; prefix is emitted as prefix TEXT.
        columns.add(new ColumnDefinition("prefix", "TEXT "));
        columns.add(new ColumnDefinition("suffix", "TEXT"));
        columns.add(new ColumnDefinition("nickName", "TEXT"));
        columns.add(new ColumnDefinition("first", "TEXT"));
        columns.add(new ColumnDefinition("middle", "TEXT"));
        columns.add(new ColumnDefinition("last", "TEXT "));
        columns.add(new ColumnDefinition("ph_first", "TEXT"));
        columns.add(new ColumnDefinition("ph_middle", "TEXT"));
        columns.add(new ColumnDefinition("ph_last", "TEXT "));
        columns.add(new ColumnDefinition("account_Provider", "TEXT "));
        columns.add(new ColumnDefinition("image_src", "TEXT"));
        columns.add(new ColumnDefinition("image_type", "TEXT"));
        columns.add(new ColumnDefinition("idInContact", "TEXT "));
        columns.add(new ColumnDefinition("dataIdInContact", "TEXT"));
        columns.add(new ColumnDefinition("gender", "TEXT"));
        columns.add(new ColumnDefinition("org_title", "TEXT "));
        columns.add(new ColumnDefinition("org_company", "TEXT"));
        columns.add(new ColumnDefinition("org_department", "TEXT"));
        columns.add(new ColumnDefinition("data1", "TEXT "));
        columns.add(new ColumnDefinition("data2", "TEXT"));
        columns.add(new ColumnDefinition("data3", "TEXT"));

        return buildCreateTableIfNotExists(contentUri, columns);
    }


    /**
     * Lists the same twenty-eight columns as getCreateSql but produces CREATE TABLE without if not
     * exists; nothing shares the two lists, so a column changed in one must be changed in the
     * other.
     */
    public String getCreateStatement() {
        List<ColumnDefinition> columns = new ArrayList<>();
        columns.add(new ColumnDefinition("_id", "TEXT NOT NULL"));
        columns.add(new ColumnDefinition("rev_id", "TEXT"));
        columns.add(new ColumnDefinition("dirty", "INT"));
        columns.add(new ColumnDefinition("device_mode", "INT"));
        columns.add(new ColumnDefinition("version", "LONG"));
        columns.add(new ColumnDefinition("birthday", "TEXT"));
        columns.add(new ColumnDefinition("mime_type", "LONG"));
        columns.add(new ColumnDefinition("prefix", "TEXT "));
        columns.add(new ColumnDefinition("suffix", "TEXT"));
        columns.add(new ColumnDefinition("nickName", "TEXT"));
        columns.add(new ColumnDefinition("first", "TEXT"));
        columns.add(new ColumnDefinition("middle", "TEXT"));
        columns.add(new ColumnDefinition("last", "TEXT "));
        columns.add(new ColumnDefinition("ph_first", "TEXT"));
        columns.add(new ColumnDefinition("ph_middle", "TEXT"));
        columns.add(new ColumnDefinition("ph_last", "TEXT "));
        columns.add(new ColumnDefinition("account_Provider", "TEXT "));
        columns.add(new ColumnDefinition("image_src", "TEXT"));
        columns.add(new ColumnDefinition("image_type", "TEXT"));
        columns.add(new ColumnDefinition("idInContact", "TEXT "));
        columns.add(new ColumnDefinition("dataIdInContact", "TEXT"));
        columns.add(new ColumnDefinition("gender", "TEXT"));
        columns.add(new ColumnDefinition("org_title", "TEXT "));
        columns.add(new ColumnDefinition("org_company", "TEXT"));
        columns.add(new ColumnDefinition("org_department", "TEXT"));
        columns.add(new ColumnDefinition("data1", "TEXT "));
        columns.add(new ColumnDefinition("data2", "TEXT"));
        columns.add(new ColumnDefinition("data3", "TEXT"));
        return buildCreateTable(contentUri, columns);
    }

    /**
     * Drops by the same profile name used in both create statements; IF EXISTS makes it a no-op
     * when the table is absent.
     */
    public String getDropSql() {
        return toDropSql(contentUri);
    }
}
