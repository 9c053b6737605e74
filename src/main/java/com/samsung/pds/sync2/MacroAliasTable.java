/*
 * Supplies an SQL template that copies each distinct quick_command from the locale's macro table,
 * such as "macro_enus", into a caller-named table with type 'macro'.
 */
package com.samsung.pds.sync2;

import java.util.Locale;

public class MacroAliasTable implements PostDbStep {
    private final String macroTable;
    public MacroAliasTable(Locale locale) {
        macroTable = "macro_" + locale.toLanguageTag().toLowerCase().replace("-", "");
    }

    @Override
    public String selectSql(String table) {
        return "WITH aa(cmd) as (SELECT DISTINCT quick_command from " + macroTable + ") INSERT INTO %s (%s, type) SELECT cmd, 'macro' FROM aa";
    }
}
