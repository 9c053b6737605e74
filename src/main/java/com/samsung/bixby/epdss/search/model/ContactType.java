/*
 * Lists contact categories, each with a display name.
 */
package com.samsung.bixby.epdss.search.model;

public enum ContactType {
    NONE("None"),
    FREQUENTLY("Frequently"),
    FAVORITE("Favorite");

    private final String name;

    ContactType(String name) {
        this.name = name;
    }

    /**
     * Matches the constant name case-insensitively, so "favorite" gives FAVORITE; null or unknown
     * text yields NONE instead of throwing.
     */
    public static ContactType convert(String contactType) {
        try {
            return ContactType.valueOf(contactType.toUpperCase());
        } catch (IllegalArgumentException | NullPointerException e) {
            return NONE;
        }
    }

    public String getName() {
        return name;
    }
}
