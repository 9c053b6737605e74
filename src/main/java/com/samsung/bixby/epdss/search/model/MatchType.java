/*
 * Contract for a match category: a name, a priority rank and a type label.
 */
package com.samsung.bixby.epdss.search.model;

public interface MatchType {
    String getName();
    int getPriority();
    String getType();
}
