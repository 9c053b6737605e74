/*
 * Holds the ids of matched apps; the no-args constructor leaves the list null.
 */
package com.samsung.bixby.epdss.search.model;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Class representing for search.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class AppSearchResponse {
    List<String> appIds;
}
