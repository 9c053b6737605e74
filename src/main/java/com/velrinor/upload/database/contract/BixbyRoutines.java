package com.velrinor.upload.database.contract;

import android.net.Uri;

import java.util.List;

/**
 * Schema contract for bixby_routines: the common columns plus routine_name.
 */
public class BixbyRoutines extends Common implements Contract {

    public static final Uri CONTENT_URI = Uri
        .parse("bixby_routines");

    /**
     * Single source for both create statements, so editing the column set here changes both at
     * once.
     */
    private List<Table> getColumns() {

        List<Table> routinesColumns = getCommonColumns();
        routinesColumns.add(new Table(Columns.ROUTINE_NAME, Properties.TEXT));

        return routinesColumns;
    }

    /**
     * Create a CREATE table sql command for this contract.
     *
     * @return CREATE table sql command for this contract.
     */
    @Override
    public String createTable() {
        return sqlCreateTable(CONTENT_URI, getColumns());
    }

    /**
     * Create a CREATE table IF NOT EXIST sql command for this contract.
     *
     * @return CREATE table IF NOT EXIST sql command for this contract.
     */
    @Override
    public String createTableIfNotExist() {
        return sqlCreateTableIfNotExist(CONTENT_URI, getColumns());
    }

    /**
     * Create a DROP table sql command for this contract.
     *
     * @return DROP table sql command for this contract.
     */
    @Override
    public String dropTable() {
        return dropTable(CONTENT_URI);
    }

    public interface Columns extends Common.Columns {

        String ROUTINE_NAME = "routine_name";
    }
}
