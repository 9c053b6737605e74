/*
 * Immutable key made of an id, a menu group, a menu label and a value label, and usable in
 * hash-based collections. Shorter constructors pass null for the parts they omit. The full
 * constructor stores every null as an empty string, so new ResultKey("a") equals new
 * ResultKey("a", null, "", null).
 */
package com.samsung.android.bixby.assistanthome.key;

import java.util.Objects;
import java.util.Optional;

public class ResultKey {

    private final String id;

    private final String group;

    private final String label;

    private final String value;

    public ResultKey(String id) {
        this(id, (String) null);
    }

    public String getLabel() {
        return label;
    }

    public String getGroup() {
        return group;
    }

    public String getValue() {
        return value;
    }

    public String getId() {
        return id;
    }

    public ResultKey(String id, String menuLabel) {
        this(id, menuLabel, (String) null);
    }

    /**
     * Leaves the group empty, and the one- and two-argument constructors also end here.
     */
    public ResultKey(String id, String menuLabel, String valueLabel) {
        this(id, null, menuLabel, valueLabel);
    }

    /**
     * Null arguments are stored as empty strings.
     */
    public ResultKey(String id, String menuGroup, String menuLabel, String valueLabel) {
        this.id = Optional.ofNullable(id).orElse("");
        this.group = Optional.ofNullable(menuGroup).orElse("");
        this.label = Optional.ofNullable(menuLabel).orElse("");
        this.value = Optional.ofNullable(valueLabel).orElse("");
    }

    @Override
    public boolean equals(Object object) {
        // A null argument also returns false here. No field is ever null, so the comparisons below
        // need no null checks.
        if (!(object instanceof ResultKey)) {
            return false;
        }
        ResultKey key = (ResultKey)object;
        return getId().equals(key.getId())
                && getGroup().equals(key.getGroup())
                && getLabel().equals(key.getLabel())
                && getValue().equals(key.getValue());
    }

    @Override
    public int hashCode() {
        // Hashes the same four parts that equals compares, so equal keys give equal hashes.
        return Objects.hash(getId(), getGroup(), getLabel(), getValue());
    }
}
