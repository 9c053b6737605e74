package com.velrinor.upload.database.contract;

import android.net.Uri;

import java.util.List;

/**
 * Schema contract for the application table.
 */
public class Application extends Common implements Contract {

    public static final Uri CONTENT_URI =
        Uri.parse("application");


    /**
     * Uses a fresh list per call, and the contract columns follow the common ones. package and
     * targetActivity are NOT NULL, so a row lacking either is rejected.
     */
    private List<Table> getAppTables() {

        List<Table> appTables = getCommonColumns();
        appTables.add(new Table(Columns.APP_NAME, Properties.TEXT));
        appTables.add(new Table(Columns.CUSTOM_ID, Properties.TEXT));
        appTables.add(new Table(Columns.PACKAGE, Properties.TEXT + " " + Conditions.NOT_NULL));
        appTables.add(new Table(Columns.APP_FUNCTIONS, Properties.TEXT));
        appTables.add(new Table(Columns.TARGET_ACTIVITY, Properties.TEXT + " " + Conditions.NOT_NULL));
        appTables.add(new Table(Columns.PRE_INSTALL, Properties.INT));

        return appTables;
    }


    /**
     * Create a CREATE table sql command for this contract.
     *
     * @return CREATE table sql command for this contract.
     */
    @Override
    public String createTable() {
        List<Table> appTables = getAppTables();
        return sqlCreateTable(CONTENT_URI, appTables);
    }

    /**
     * Create a CREATE table IF NOT EXIST sql command for this contract.
     *
     * @return CREATE table IF NOT EXIST sql command for this contract.
     */
    @Override
    public String createTableIfNotExist() {
        List<Table> appTables = getAppTables();
        return sqlCreateTableIfNotExist(CONTENT_URI, appTables);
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

        /**
         * The column is plain "name", the same text DeliveryAddress and Media use. Each contract
         * has its own table, so the names do not collide.
         */
        String APP_NAME = "name";
        String CUSTOM_ID = "custom_id";
        String APP_FUNCTIONS = "appFunctions";
        String PACKAGE = "package";
        String TARGET_ACTIVITY = "targetActivity";
        String PRE_INSTALL = "pre_installed";
    }

    public interface Constants {

        int USER_APP = 0;
        int SYSTEM_APP = 1;
    }
}
