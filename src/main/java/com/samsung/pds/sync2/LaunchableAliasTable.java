/*
 * AliasTable over the locale's launchable table from SyncLaunchableDBTable, labelling its alias
 * words 'launchable' instead of 'apps'.
 */
package com.samsung.pds.sync2;

import java.util.List;
import java.util.Locale;
import java.util.function.Function;

public class LaunchableAliasTable extends AliasTable {
    public LaunchableAliasTable(Locale locale) {
        this(locale, null);
    }

    public LaunchableAliasTable(Locale locale, Function<List<String>, List<String>> aliasFunction) {
        super(locale, SyncLaunchableDBTable.tableNameForLocale(locale), aliasFunction);
    }

    @Override
    String aliasType() {
        return "launchable";
    }
}
