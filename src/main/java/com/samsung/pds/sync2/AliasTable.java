/*
 * Post-sync step that builds alias tables for a table of names; by default that is the locale's
 * apps table from LaunchableAppsTable.tableName. apply runs inside the caller's open transaction.
 * It rebuilds "<source>_ext" with one row per distinct non-null name and passes those names to the
 * alias function. It stores each returned comma-separated string in "_ext" and each of its pieces
 * as a row in "<source>_ref". selectSql returns an SQL template that splits the stored strings on
 * commas and inserts each word with the aliasType label. The caller fills in the two %s
 * placeholders of that template.
 */
package com.samsung.pds.sync2;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.function.Function;
import java.util.stream.Stream;

public class AliasTable implements PostDbStep {
    /**
     * name is the primary key, so each source name appears at most once in the ext table.
     */
    private final String createTableSql = "CREATE TABLE IF NOT EXISTS %s (name TEXT PRIMARY KEY,name_ext TEXT )";
    /**
     * The composite key makes a repeated name/alias pair collapse into one row under INSERT OR
     * REPLACE.
     */
    private final String createRefSql = "CREATE TABLE IF NOT EXISTS %s (name TEXT,name_ext TEXT,PRIMARY KEY(name, name_ext) )";
    /**
     * Takes the list of names and returns one comma-separated alias string per name, at the same
     * index.
     */
    private final Function<List<String>, List<String>> aliasFunction;
    private String sourceTable;
    private String extTable;
    private String refTable;

    public AliasTable(Locale locale, Function<List<String>, List<String>> aliasFunction) {
        this(locale, LaunchableAppsTable.tableName(locale), aliasFunction);
    }

    public AliasTable(Locale locale, String table,  Function<List<String>, List<String>> aliasFunction) {
        this.aliasFunction = aliasFunction;
        this.sourceTable = table;
        // For a source table "apps_enus" this gives "apps_enus_ext" and "apps_enus_ref".
        extTable = sourceTable + "_ext";
        refTable = sourceTable + "_ref";
    }

    /**
     * Without an alias function, apply does nothing and reports success.
     */
    public AliasTable(Locale locale) {
        this(locale, null);
    }

    @Override
    public boolean apply(SQLiteDatabase db) {
        if(aliasFunction == null) {
            return true;
        }
        if(db == null) {
            return false;
        }
        // Needs the caller's transaction so that the drops and inserts below commit or roll back
        // together.
        if(!db.inTransaction()) {
            return false;
        }
        // extend db
        db.execSQL("DROP TABLE IF EXISTS "+extTable);
        db.execSQL(String.format(createTableSql, extTable));
        db.execSQL("insert or replace into " + extTable + "(name) " + "select DISTINCT name from "+sourceTable + " where name is not null");
        List<String> appNames = new ArrayList<>();
        // The table was just recreated with only names, so every name_ext is null and this returns
        // all of them.
        try (Cursor cursor = db.rawQuery("select name from " + extTable + " where name_ext is null", null)) {
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    appNames.add(cursor.getString(0));
                }
            }
        }
        // The loop indexes appNames by result position, so the result must not be longer than
        // appNames. A null result, or a null element passed to bindString, throws.
        List<String> result = aliasFunction.apply(appNames);
        SQLiteStatement insertExtStatement = db.compileStatement("INSERT OR REPLACE INTO "+ extTable +" VALUES (?,?);");

        // extend db reference
        db.execSQL("DROP TABLE IF EXISTS " + refTable);
        db.execSQL(String.format(createRefSql, refTable));
        SQLiteStatement insertStatement = db.compileStatement("INSERT OR REPLACE INTO "+ refTable +" VALUES (?,?);");
        // For example, "Camera" with result "cam,photo" gives the ext row ("Camera","cam,photo")
        // and the ref rows ("Camera","cam") and ("Camera","photo").
        for (int i = 0; i < result.size(); i++) {
            insertExtStatement.clearBindings();
            insertExtStatement.bindString(1, appNames.get(i));
            insertExtStatement.bindString(2, result.get(i));
            insertExtStatement.execute();
            String finalAppName = appNames.get(i);
            // split drops trailing empty strings but keeps inner ones, so "a,,b" also stores an
            // empty alias.
            Stream.of(result.get(i).split(",")).forEach(s -> {
                insertStatement.clearBindings();
                insertStatement.bindString(1, finalAppName);
                insertStatement.bindString(2, s);
                insertStatement.execute();
            });
        }
        return true;
    }

    /**
     * The type label that selectSql writes; subclasses override it.
     */
    String aliasType() {
        return "apps";
    }

    @Override
    public String selectSql(String table) {
        // The recursive CTE appends a comma and peels off one word per step: "cam,photo" becomes
        // "cam,photo,", then ("cam","photo,"), then ("photo",""). SQLite's substr with start 0
        // returns one character fewer than instr's position, so the comma is dropped. The empty
        // seed word is filtered out.
        return  "WITH split(word, str) AS (\n" +
            "    select '',"+ ("name_ext") +" ||',' from \n" +
            extTable +
            "    UNION ALL SELECT\n" +
            "    substr(str, 0, instr(str, ',')),\n" +
            "    substr(str, instr(str, ',')+1)\n" +
            "    FROM split WHERE str!=''\n" +
            ") insert into %s (%s, type)" +
            "SELECT word, ('" + aliasType() + "') FROM split WHERE word!=''";
    }
}
