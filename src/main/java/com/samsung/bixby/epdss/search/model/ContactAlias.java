package com.samsung.bixby.epdss.search.model;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.NonNull;

/**
 * This class represents the alias of contact name item
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class ContactAlias {
    /**
     * Setters and the all-args constructor throw NullPointerException on null; the no-args
     * constructor leaves nulls.
     */
    @NonNull
    private String id;
    @NonNull
    private String displayName;
    @NonNull
    private String graphemeAlias;
    @NonNull
    private String phonemeSource;

}
