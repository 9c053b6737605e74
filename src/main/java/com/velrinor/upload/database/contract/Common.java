/*
 * Supplies the columns and SQL helpers that the table contracts build on: getCommonColumns returns
 * a fresh list of five shared columns, and each subclass appends its own columns before passing
 * the list with its CONTENT_URI to the create helpers inherited from Table. Property, column and
 * condition names are plain strings joined with spaces into each column's type text.
 */
package com.velrinor.upload.database.contract;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

abstract class Common extends Table {

    public interface Properties {

        String TEXT = "TEXT";
        String BLOB = "BLOB";

        String INT = "INT";

        String LONG = "LONG";

    }

    public interface Columns {

        String ID = "_id";
        String REV_ID = "rev_id";
        String VERSION = "version";
        String DIRTY_FLAG = "dirty";
        String DEVICE_MODE = "device_mode"; /* 1-Phone, 2-Gear, 3 - car,4-IOT */

    }

    public interface Conditions {

        String NOT_NULL = "NOT NULL";

    }

    public Common() {
    }

    public String dropTable(Uri uri) {
        return sqlDropTable(uri);
    }

    /**
     * Common columns to all database.
     */
    public List<Table> getCommonColumns() {

        // A new list on every call lets each caller append its columns without changing another
        // table's definition.
        List<Table> commonColumns = new ArrayList<>();

        // _id is TEXT, not an integer, and is the primary key, so each row needs a unique non-null
        // string id.
        commonColumns.add(new Table(Columns.ID, Properties.TEXT + " " + Conditions.NOT_NULL + " " + "PRIMARY KEY"));
        commonColumns.add(new Table(Columns.REV_ID, Properties.TEXT));
        commonColumns.add(new Table(Columns.DIRTY_FLAG, Properties.INT));
        commonColumns.add(new Table(Columns.DEVICE_MODE, Properties.INT));
        commonColumns.add(new Table(Columns.VERSION, Properties.LONG));
        return commonColumns;
    }

    @Override
    public String sqlCreateTable(Uri uri, List<Table> columns) {
        return super.sqlCreateTable(uri, columns);
    }

    @Override
    public String sqlCreateTableIfNotExist(Uri uri, List<Table> columns) {
        return super.sqlCreateTableIfNotExist(uri, columns);
    }
}
