/*
 * Defines the contacts table as the common columns plus a LONG contact id and two alias text
 * columns, turned into create and drop statements through Common.
 */
package com.velrinor.upload.database.contract;

import android.net.Uri;

import java.util.List;

public class Contacts extends Common implements Contract {

    public static final Uri CONTENT_URI =
        Uri.parse("contacts");

    @Override
    public String createTable() {

        // createTableIfNotExist builds this same column list again; both lists must change
        // together or the two statements create different schemas.
        List<Table> appTables = getCommonColumns();
        appTables.add(new Table(Columns.CONTACT_ID, Properties.LONG));
        appTables.add(new Table(Columns.CONFIRMED_ALIAS, Properties.TEXT));
        appTables.add(new Table(Columns.CONFIRMED_PHONETIC_ALIAS, Properties.TEXT));
        return sqlCreateTable(CONTENT_URI, appTables);
    }

    @Override
    public String createTableIfNotExist() {
        List<Table> appTables = getCommonColumns();
        appTables.add(new Table(Columns.CONTACT_ID, Properties.LONG));
        appTables.add(new Table(Columns.CONFIRMED_ALIAS, Properties.TEXT));
        appTables.add(new Table(Columns.CONFIRMED_PHONETIC_ALIAS, Properties.TEXT));
        return sqlCreateTableIfNotExist(CONTENT_URI, appTables);

    }

    @Override
    public String dropTable() {
        return dropTable(CONTENT_URI);
    }

    public interface Columns extends Common.Columns {

        String CONTACT_ID = "contact_id";
        String CONFIRMED_ALIAS = "confirmed_alias";
        String CONFIRMED_PHONETIC_ALIAS = "confirmed_phonetic_alias";

    }

}
