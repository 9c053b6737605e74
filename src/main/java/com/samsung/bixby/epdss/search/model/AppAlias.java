/*
 * Holds one app alias; Lombok throws NullPointerException when a setter or the all-args
 * constructor gets null, but the no-args constructor leaves every field null.
 */
package com.samsung.bixby.epdss.search.model;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.NonNull;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class AppAlias {
    @NonNull
    private String id;
    @NonNull
    private String name;
    @NonNull
    private String graphemeAlias;
    @NonNull
    private String phonemeSource;
}
