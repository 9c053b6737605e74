package com.velrinor.upload.database.contract;

import android.net.Uri;

import java.util.List;

/**
 * Schema contract for the appFunction table: the shared columns from Common plus a package name
 * and a function list.
 */
public class AppFunction extends Common implements Contract {

    /**
     * Only the path text is used. The same URI goes to the create and drop builders, so all three
     * statements name one table.
     */
    public static final Uri CONTENT_URI =
        Uri.parse("appFunction");


    /**
     * Starts from a fresh common-column list on each call, so appending here never alters another
     * contract's schema. packageName is the only NOT NULL column added.
     */
    private List<Table> getAppFnTables() {

        List<Table> appFnTables = getCommonColumns();
        appFnTables.add(new Table(Columns.PACKAGE_NAME, Properties.TEXT + " " + Conditions.NOT_NULL));
        appFnTables.add(new Table(Columns.APP_FUNCTIONS, Properties.TEXT));
        return appFnTables;
    }


    /**
     * Create a CREATE table sql command for this contract.
     *
     * @return CREATE table sql command for this contract.
     */
    @Override
    public String createTable() {
        List<Table> appFnTables = getAppFnTables();
        return sqlCreateTable(CONTENT_URI, appFnTables);
    }

    /**
     * Create a CREATE table IF NOT EXIST sql command for this contract.
     *
     * @return CREATE table IF NOT EXIST sql command for this contract.
     */
    @Override
    public String createTableIfNotExist() {
        List<Table> appFnTables = getAppFnTables();
        return sqlCreateTableIfNotExist(CONTENT_URI, appFnTables);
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

        String APP_FUNCTIONS = "appFunctions";
        String PACKAGE_NAME = "packageName";
    }

}
