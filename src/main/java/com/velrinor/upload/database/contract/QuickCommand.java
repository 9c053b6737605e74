/*
 * Defines the quickCommand table and two separate sets of column names. Columns, which extends the
 * common set, names the table this class creates: a native id and uid, macro, command text,
 * locale, capsule id, time stamp and offset, and an ordered value. Native.Columns is a distinct
 * set of snake_case names that carries no common columns and is not used by the create or drop
 * statements here.
 */
package com.velrinor.upload.database.contract;

import android.net.Uri;

import java.util.List;

public class QuickCommand extends Common implements Contract {

    public static final Uri CONTENT_URI =
        Uri.parse("quickCommand");

    @Override
    public String createTable() {
        List<Table> appTables = getCommonColumns();
        // nativeId and ordered are declared INT, while timeStamp and timeOffset further down use
        // LONG.
        appTables.add(new Table(Columns.NATIVE_ID, Properties.INT));
        appTables.add(new Table(Columns.NATIVE_UID, Properties.TEXT));
        appTables.add(new Table(Columns.MACRO, Properties.TEXT));
        appTables.add(new Table(Columns.COMMAND, Properties.TEXT));
        appTables.add(new Table(Columns.LOCALE, Properties.TEXT));
        appTables.add(new Table(Columns.CAPSULE_ID, Properties.TEXT));
        appTables.add(new Table(Columns.TIME_STAMP, Properties.LONG));
        appTables.add(new Table(Columns.TIME_OFFSET, Properties.LONG));
        appTables.add(new Table(Columns.ORDERED, Properties.INT));
        return sqlCreateTable(CONTENT_URI, appTables);
    }

    @Override
    public String createTableIfNotExist() {
        // Must list the same columns as createTable, in the same order, so both statements produce
        // one schema.
        List<Table> appTables = getCommonColumns();
        appTables.add(new Table(Columns.NATIVE_ID, Properties.INT));
        appTables.add(new Table(Columns.NATIVE_UID, Properties.TEXT));
        appTables.add(new Table(Columns.MACRO, Properties.TEXT));
        appTables.add(new Table(Columns.COMMAND, Properties.TEXT));
        appTables.add(new Table(Columns.LOCALE, Properties.TEXT));
        appTables.add(new Table(Columns.CAPSULE_ID, Properties.TEXT));
        appTables.add(new Table(Columns.TIME_STAMP, Properties.LONG));
        appTables.add(new Table(Columns.TIME_OFFSET, Properties.LONG));
        appTables.add(new Table(Columns.ORDERED, Properties.INT));
        return sqlCreateTableIfNotExist(CONTENT_URI, appTables);
    }

    @Override
    public String dropTable() {
        return dropTable(CONTENT_URI);
    }

    public interface Columns extends Common.Columns {

        String NATIVE_ID = "nativeId";
        String NATIVE_UID = "nativeUid";
        String MACRO = "macro";
        String COMMAND = "command";
        String LOCALE = "locale";
        String CAPSULE_ID = "capsuleId";
        String TIME_STAMP = "timeStamp";
        String TIME_OFFSET = "timeOffset";
        String ORDERED = "ordered";

    }

    /**
     * An inner, non-static class whose fields are compile-time constants, so they are read as
     * QuickCommand.Native.Columns.COMMAND without creating any instance.
     */
    public class Native {

        public class Columns {

            public static final String LOCAL_ID = "local_id";
            public static final String UNIQUE_ID = "unique_id";
            public static final String QUICK_COMMAND = "quick_command";
            /**
             * COMMAND has the same text as the table column of that name, while the other names
             * differ from the table's columns, as timestamp differs from timeStamp.
             */
            public static final String COMMAND = "command";
            public static final String CAPSULE_ID = "capsule_id";
            public static final String TIME_STAMP = "timestamp";
            public static final String TIME_OFFSET = "time_offset";
            public static final String COMMAND_ORDER = "command_order";
            public static final String BIXBY_LOCALE = "bixby_locale";

        }

    }
}
