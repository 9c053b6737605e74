/*
 * Lists the standard match categories, each fixing a priority that rises from 0 in declaration
 * order, a lowercase name and a display type.
 */
package com.samsung.bixby.epdss.search.model;

public enum NormalMatchType implements MatchType {
    EXACT_PARTIAL(0, "exact/partial", "Exact/Partial"),
    PHONETIC(1, "phonetic", "Phonetic"),
    FUZZY(2, "fuzzy", "Fuzzy"),
    /**
     * OR_EXACT reports the same type label as FUZZY while keeping its own name and priority.
     */
    OR_EXACT(3, "orExact", "Fuzzy");

    private final String name;
    private final String type;
    private final int priority;

    NormalMatchType(int priority, String name, String type) {
        this.priority = priority;
        this.name = name;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public int getPriority() {
        return priority;
    }

    public String getType() {
        return type;
    }
}
