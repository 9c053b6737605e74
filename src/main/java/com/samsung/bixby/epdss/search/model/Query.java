/*
 * Plain holder pairing a query's written form with its phoneme string; Lombok generates accessors,
 * equality and the no-argument constructor.
 */
package com.samsung.bixby.epdss.search.model;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class Query {
    private String grapheme;
    private String phoneme;

    public Query(String grapheme, String phoneme){
        this.grapheme = grapheme;
        this.phoneme = phoneme;
    }
}
