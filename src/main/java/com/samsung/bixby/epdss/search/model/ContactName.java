/*
 * Holds one contact's name data: a required id and display name, first, last and full names each
 * paired with a list of alternate forms, and notes; Lombok generates accessors, equality and both
 * constructors.
 */
package com.samsung.bixby.epdss.search.model;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.NonNull;

/**
 * This class represents the ContactName item
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class ContactName {
    /**
     * Lombok null-checks this in the setter and all-args constructor, but the no-args constructor
     * leaves it null.
     */
    @NonNull
    private String id;
    @NonNull
    private String displayName;
    private String firstName;
    private List<String> firstNameAlias;
    private String lastName;
    private List<String> lastNameAlias;
    private String fullName;
    private List<String> fullNameAlias;
    private String notes;
}
