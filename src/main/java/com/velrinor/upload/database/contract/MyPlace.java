/*
 * Defines the myplace table for place entries as the common columns plus method name, type, value
 * and address, longitude, latitude, a timestamp and a method id, turned into SQL statements
 * through Common.
 */
package com.velrinor.upload.database.contract;

import android.net.Uri;

import java.util.List;

public class MyPlace extends Common implements Contract {

    public static final Uri CONTENT_URI =
        Uri.parse("myplace");

    @Override
    public String createTable() {

        List<Table> appTables = getCommonColumns();
        appTables.add(new Table(Columns.METHOD_NAME, Properties.TEXT));
        appTables.add(new Table(Columns.METHOD_TYPE, Properties.TEXT));
        appTables.add(new Table(Columns.METHOD_VALUE, Properties.TEXT));
        appTables.add(new Table(Columns.METHOD_ADDRESS, Properties.TEXT));
        // Longitude and latitude are declared TEXT rather than a numeric property, so code reading
        // them must parse the strings before doing any arithmetic or range check.
        appTables.add(new Table(Columns.LONGITUDE, Properties.TEXT));
        appTables.add(new Table(Columns.LATITUDE, Properties.TEXT));
        // The timestamp and the method id both use the LONG property rather than INT.
        appTables.add(new Table(Columns.TIME_STAMP, Properties.LONG));
        appTables.add(new Table(Columns.METHOD_ID, Properties.LONG));
        return sqlCreateTable(CONTENT_URI, appTables);
    }

    @Override
    public String createTableIfNotExist() {
        // Same list as in createTable; a column added to or removed from one method must be
        // changed in the other too.
        List<Table> appTables = getCommonColumns();
        appTables.add(new Table(Columns.METHOD_NAME, Properties.TEXT));
        appTables.add(new Table(Columns.METHOD_TYPE, Properties.TEXT));
        appTables.add(new Table(Columns.METHOD_VALUE, Properties.TEXT));
        appTables.add(new Table(Columns.METHOD_ADDRESS, Properties.TEXT));
        appTables.add(new Table(Columns.LONGITUDE, Properties.TEXT));
        appTables.add(new Table(Columns.LATITUDE, Properties.TEXT));
        appTables.add(new Table(Columns.TIME_STAMP, Properties.LONG));
        appTables.add(new Table(Columns.METHOD_ID, Properties.LONG));
        return sqlCreateTableIfNotExist(CONTENT_URI, appTables);

    }

    @Override
    public String dropTable() {
        return dropTable(CONTENT_URI);
    }

    public interface Columns extends Common.Columns {

        String METHOD_NAME = "method_name";
        String METHOD_TYPE = "method_type";
        String METHOD_VALUE = "method_value";
        String METHOD_ADDRESS = "method_address";
        String LONGITUDE = "longitude";
        String LATITUDE = "latitude";
        String TIME_STAMP = "time_stamp";
        String METHOD_ID = "method_id";

    }

}
