/*
 * Builds alias tables for the fixed contacts table in the same way as AliasTable. apply rebuilds
 * contacts_ext and contacts_ref from the distinct contact names and the alias function's output.
 * selectSql emits each alias word with type 'contacts'. Unlike AliasTable, null names are filtered
 * in Java, after the SQL copy, rather than in the query.
 */
package com.samsung.pds.sync2;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.function.Function;
import java.util.stream.Stream;

public class ContactAliasTable implements PostDbStep {
    /**
     * Also written as the type label in selectSql.
     */
    private static String baseTable = "contacts";

    private final String extTable = "contacts_ext";
    private final String refTable = "contacts_ref";
    private final String createExtSql = "CREATE TABLE IF NOT EXISTS contacts_ext (name TEXT PRIMARY KEY,name_ext TEXT )";
    private final String createRefSql = "CREATE TABLE IF NOT EXISTS contacts_ref (name TEXT,name_ext TEXT, PRIMARY KEY(name,name_ext ) )";
    private final Function<List<String>, List<String>> aliasFunction;

    /**
     * Without an alias function, apply is a no-op that reports success.
     */
    public ContactAliasTable() {
        this(null);
    }

    public ContactAliasTable(Function<List<String>, List<String>> aliasFunction) {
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
        // All drops and inserts must run in the caller's transaction; otherwise nothing is done
        // and false is returned.
        if(!db.inTransaction()) {
            return false;
        }
        // extend db
        db.execSQL("DROP TABLE IF EXISTS "+extTable);
        db.execSQL(createExtSql);
        // There is no null filter here, so a null contact name can get its own row in
        // contacts_ext.
        db.execSQL("insert or replace into " + extTable + "(name) " + "select DISTINCT name from "+baseTable);
        List<String> appNames = new ArrayList<>();
        try (Cursor cursor = db.rawQuery("select name from " + extTable + " where name_ext is null", null)) {
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    // Skips null names, so the alias function receives only real names, and result
                    // indexes line up with this filtered list.
                    Optional.ofNullable(cursor.getString(0))
                            .ifPresent(appNames::add);
                }
            }
        }
        // The result must not be longer than appNames, and its elements must be non-null for
        // bindString.
        List<String> result = aliasFunction.apply(appNames);
        SQLiteStatement insertExtStatement = db.compileStatement("INSERT OR REPLACE INTO "+ extTable +" VALUES (?,?);");

        // extend db reference
        db.execSQL("DROP TABLE IF EXISTS " + refTable);
        db.execSQL(createRefSql);
        SQLiteStatement insertStatement = db.compileStatement("INSERT OR REPLACE INTO "+ refTable +" VALUES (?,?);");
        for (int i = 0; i < result.size(); i++) {
            insertExtStatement.clearBindings();
            insertExtStatement.bindString(1, appNames.get(i));
            insertExtStatement.bindString(2, result.get(i));
            insertExtStatement.execute();
            String finalAppName = appNames.get(i);
            // Each comma-separated piece becomes one contacts_ref row; for example, "Mom,Mother"
            // gives two rows for the same name.
            Stream.of(result.get(i).split(",")).forEach(s -> {
                insertStatement.clearBindings();
                insertStatement.bindString(1, finalAppName);
                insertStatement.bindString(2, s);
                insertStatement.execute();
            });
        }
        return true;
    }

    @Override
    public String selectSql(String table) {
        // Uses the same comma-splitting CTE as AliasTable, labelling every word 'contacts'.
        return  "WITH split(word, str) AS (\n" +
                "    select '',"+ ("name_ext") +" ||',' from \n" +
                extTable +
                "    UNION ALL SELECT\n" +
                "    substr(str, 0, instr(str, ',')),\n" +
                "    substr(str, instr(str, ',')+1)\n" +
                "    FROM split WHERE str!=''\n" +
                ") insert into %s (%s, type)" +
                "SELECT word, ('" + baseTable + "') FROM split WHERE word!=''";
    }
}
