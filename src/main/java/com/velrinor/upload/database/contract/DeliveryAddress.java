/*
 * Defines the delivery address table as the common columns plus name, address, zip code, apartment
 * or suite, and a default flag, turned into create and drop statements through Common.
 */
package com.velrinor.upload.database.contract;

import android.net.Uri;

import com.velrinor.upload.DomainsConfig;

import java.util.List;

public class DeliveryAddress extends Common implements Contract {

    /**
     * The table name is the key of the delivery address sync action in DomainsConfig, so changing
     * that key also renames the table in every create and drop statement.
     */
    public static final Uri CONTENT_URI =
        Uri.parse(DomainsConfig.SYNC_ACTION.SYNC_ACTION_DELIVERY_ADDRESS.getKey());

    @Override
    public String createTable() {

        List<Table> appTables = getCommonColumns();
        appTables.add(new Table(Columns.NAME, Properties.TEXT));
        appTables.add(new Table(Columns.ADDRESS, Properties.TEXT));
        appTables.add(new Table(Columns.DELIVERY_ZIP_CODE, Properties.TEXT));
        appTables.add(new Table(Columns.DELIVERY_APT_OR_SUITE, Properties.TEXT));
        // The default flag is declared INT, since Properties offers no boolean type.
        appTables.add(new Table(Columns.DELIVERY_IS_DEFAULT, Properties.INT));

        return sqlCreateTable(CONTENT_URI, appTables);
    }

    @Override
    public String createTableIfNotExist() {
        // Repeats the column list from createTable; keep both in the same order and types so the
        // two statements describe one schema.
        List<Table> appTables = getCommonColumns();
        appTables.add(new Table(Columns.NAME, Properties.TEXT));
        appTables.add(new Table(Columns.ADDRESS, Properties.TEXT));
        appTables.add(new Table(Columns.DELIVERY_ZIP_CODE, Properties.TEXT));
        appTables.add(new Table(Columns.DELIVERY_APT_OR_SUITE, Properties.TEXT));
        appTables.add(new Table(Columns.DELIVERY_IS_DEFAULT, Properties.INT));
        return sqlCreateTableIfNotExist(CONTENT_URI, appTables);
    }

    @Override
    public String dropTable() {
        return dropTable(CONTENT_URI);
    }

    public interface Columns extends Common.Columns {

        String NAME = "name";
        String DELIVERY_APT_OR_SUITE = "aptOrSuite";
        String ADDRESS = "address";
        String DELIVERY_ZIP_CODE = "zipCode";
        String DELIVERY_IS_DEFAULT = "isDefault";

    }
}
