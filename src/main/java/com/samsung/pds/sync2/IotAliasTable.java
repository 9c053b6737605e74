/*
 * Post-sync step for IoT devices. apply joins each device with its location and room into a single
 * "location,room,device" string and hands these strings to the alias function. It stores each
 * string, with its returned alias text, in iot_ext. selectSql splits the stored alias text on
 * commas and inserts each word with type 'iot'.
 */
package com.samsung.pds.sync2;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.samsung.phoebus.utils.LogHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

public class IotAliasTable implements PostDbStep{
    private static String baseName = "iot";
    private final String extTable = "iot_ext";
    private final String createExtSql = "CREATE TABLE IF NOT EXISTS iot_ext (name TEXT PRIMARY KEY,name_ext TEXT )";
    private final Function<List<String>, List<String>> aliasFunction;
    /**
     * Kept across calls: apply only appends to it, so a second apply on the same object passes the
     * earlier strings again.
     */
    private List<String> combinedNames = new ArrayList<>();

    public IotAliasTable() {
        this(null);
    }

    public IotAliasTable(Function<List<String>, List<String>> aliasFunction) {
        LogHelper.info("PostExtIotDB", "Create");
        this.aliasFunction = aliasFunction;
    }

    @Override
    public boolean apply(SQLiteDatabase db) {
        if(aliasFunction == null) {
            return true;
        }
        if(db == null) {
            return false;
        }
        if(!db.inTransaction()) {
            return false;
        }
        // extend db
        LogHelper.info("PostExtIotDB", "GET iot combined source text.");
        // The left joins keep devices without a location or room, and ifnull turns missing names
        // into empty parts; for example, room "Kitchen" and device "Lamp" with no location give
        // ",Kitchen,Lamp".
        try (Cursor cursor = db.rawQuery("select ifnull(l.name, '') || ',' || ifnull(r.name,'') || ',' || ifnull(d.name,'') as name" +
                " FROM iot_device as d " +
                " left join iot_location as l on l.id = d.location_id " +
                " left join iot_room as r on r.id = d.room_id", null)) {
            if (cursor != null) {
                int indexName = cursor.getColumnIndex("name");
                while (cursor.moveToNext()) {
                    combinedNames.add(cursor.getString(indexName));
                }
            }
        }
        LogHelper.info("PostExtIotDB", "Request generate.");
        List<String> result = aliasFunction.apply(combinedNames);
        // iot_ext is created but not dropped, so rows from earlier runs remain and are overwritten
        // only where the combined string matches.
        db.execSQL(createExtSql);
        // A null result is only logged, and the step still reports success.
        if(result != null) {
            SQLiteStatement insertExtStatement = db.compileStatement("INSERT OR REPLACE INTO "+ extTable +" VALUES (?,?);");
            for (int i = 0; i < result.size(); i++) {
                insertExtStatement.clearBindings();
                // Devices whose combined strings are equal share one row, because name is the
                // primary key.
                insertExtStatement.bindString(1, combinedNames.get(i));
                insertExtStatement.bindString(2, result.get(i));
                insertExtStatement.execute();
            }
        } else {
            LogHelper.error("PostExtIotDB", "Got null from generate iot alias.");
        }
        return true;
    }

    @Override
    public String selectSql(String table) {
        // Uses the same comma-splitting CTE as AliasTable, labelling every word 'iot'.
        return  "WITH split(word, str) AS (\n" +
                "    select '',"+ ("name_ext") +" ||',' from \n" +
                extTable +
                "    UNION ALL SELECT\n" +
                "    substr(str, 0, instr(str, ',')),\n" +
                "    substr(str, instr(str, ',')+1)\n" +
                "    FROM split WHERE str!=''\n" +
                ") insert into %s (%s, type)" +
                "SELECT word, ('" + baseName + "') FROM split WHERE word!=''";
    }
}
