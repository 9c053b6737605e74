package com.velrinor.upload.database.contract;

import android.net.Uri;

import java.util.List;

/**
 * Schema contract for media: the common columns plus name and mediaType.
 */
public class Media extends Common implements Contract {

    public static final Uri CONTENT_URI = Uri
        .parse("media");

    /**
     * Shared by both create methods, so a column added here appears in both statements.
     */
    private List<Table> getColumns() {

        List<Table> columns = getCommonColumns();
        columns.add(new Table(Columns.MEDIA_NAME, Properties.TEXT));
        columns.add(new Table(Columns.MEDIA_TYPE, Properties.TEXT));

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

        String MEDIA_NAME = "name";
        String MEDIA_TYPE = "mediaType";
    }
}
