/*
 * Holds one hint group for display: a name, a subtype-name string, the hint strings and an
 * executable flag. Null inputs are normalised, so none of the getters returns null.
 */
package com.samsung.android.bixby.companion.marketplace.capsule;

import com.samsung.android.bixby.common.util.ListUtils;

import java.util.List;
import java.util.Objects;

public class HintItem {
    private final String displayName;
    final boolean executable;
    private final List<String> hintList;
    private final String subtypeNames;

    /**
     * Package-private, so items are made inside this package. Null names become "" and a null hint
     * list becomes an empty list through ListUtils.orEmpty.
     */
    HintItem(String displayName, String subtypeNames, List<String> hintList, boolean executable) {
        this.displayName = Objects.toString(displayName, "");
        this.subtypeNames = Objects.toString(subtypeNames, "");
        this.hintList = ListUtils.orEmpty(hintList);
        this.executable = executable;
    }

    public List<String> getHintList() {
        return this.hintList;
    }

    public String getDisplayName() {
        return this.displayName;
    }

    public String getSubtypeNames() {
        return this.subtypeNames;
    }

    public boolean isExecutable() {
        return this.executable;
    }
}
