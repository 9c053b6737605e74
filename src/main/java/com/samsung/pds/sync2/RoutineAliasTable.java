/*
 * Supplies an SQL template that inserts each distinct routine name into a caller-chosen table with
 * type 'macro'.
 */
package com.samsung.pds.sync2;

public class RoutineAliasTable implements PostDbStep{
    public RoutineAliasTable() {
    }

    @Override
    public String selectSql(String table) {
        return "WITH aa(name) as (SELECT DISTINCT name from routine) INSERT INTO %s (%s, type) SELECT name, 'macro' FROM aa";
    }
}
