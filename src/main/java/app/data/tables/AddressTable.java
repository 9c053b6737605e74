/*
 * Defines the delivery-address table: the five shared base columns plus name, address, zip code,
 * apartment and a default flag, emitted as create or drop SQL through the ColumnDefinition
 * builder.
 */
package app.data.tables;

import android.net.Uri;

import app.sync.SyncDomainRegistry.SyncAction;

import java.util.List;

public class AddressTable extends BaseTable implements TableSchema {
    /**
     * The table name is the sync action's key text, and appending the Uri writes that same text
     * into every statement built below.
     */
    public final static Uri contentUri = Uri.parse(SyncAction.SYNC_ACTION_DELIVERY_ADDRESS.getKey());

    @Override
    public String getCreateSql() {
        List<ColumnDefinition> columns = getBaseColumns();
        columns.add(new ColumnDefinition("name", "TEXT"));
        columns.add(new ColumnDefinition("address", "TEXT"));
        columns.add(new ColumnDefinition("zipCode", "TEXT"));
        columns.add(new ColumnDefinition("aptOrSuite", "TEXT"));
        columns.add(new ColumnDefinition("isDefault", "INT"));
        return buildCreateTableIfNotExists(contentUri, columns);
    }

    /**
     * Builds the same eleven columns as getCreateSql but without IF NOT EXISTS, so running it
     * against an existing table fails; keep both lists in step.
     */
    public String getCreateStatement() {
        List<ColumnDefinition> columns = getBaseColumns();
        columns.add(new ColumnDefinition("name", "TEXT"));
        columns.add(new ColumnDefinition("address", "TEXT"));
        columns.add(new ColumnDefinition("zipCode", "TEXT"));
        columns.add(new ColumnDefinition("aptOrSuite", "TEXT"));
        columns.add(new ColumnDefinition("isDefault", "INT"));
        return buildCreateTable(contentUri, columns);
    }

    public String getDropSql() {
        return toDropSql(contentUri);
    }
}
