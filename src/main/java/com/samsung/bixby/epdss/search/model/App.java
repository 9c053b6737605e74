package com.samsung.bixby.epdss.search.model;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * An installed app as a search candidate: its id, display name and grapheme and phoneme aliases.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class App {
    private String id;

    private String name;

    private String graphemeAlias;

    private String phonemeAlias;
}
