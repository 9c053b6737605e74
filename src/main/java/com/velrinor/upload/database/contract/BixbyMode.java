package com.velrinor.upload.database.contract;

import android.net.Uri;

import java.util.List;

/**
 * Schema contract for the bixby_mode table: the common columns plus mode_name.
 */
public class BixbyMode extends Common implements Contract {

    public static final Uri CONTENT_URI = Uri
        .parse("bixby_mode");

    /**
     * Both create methods build from this one list, so the plain and IF NOT EXISTS statements
     * cannot drift apart.
     */
    private List<Table> getColumns() {

        List<Table> columns = getCommonColumns();
        columns.add(new Table(Columns.MODE_NAME, Properties.TEXT));

        return columns;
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

        String MODE_NAME = "mode_name";
    }
}
