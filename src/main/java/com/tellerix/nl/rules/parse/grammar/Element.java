/*
 * Holds a grammar element's id and weight, and takes its expansion forest exactly once through
 * resolve. getExpansions and getRuleSummary throw IllegalStateException until then, and a second
 * resolve call throws too.
 */
package com.tellerix.nl.rules.parse.grammar;

import com.tellerix.nl.rules.collect.Forest;
import com.tellerix.nl.rules.parse.node.Rule;

public class Element {

    private final String id;
    private final int weight;
    /**
     * Set only by resolve; this flag, not a null check on expansions, decides whether reads are
     * allowed.
     */
    private boolean resolved;
    private Forest expansions;

    public Element(String id, int weight) {
        this.id = id;
        this.weight = weight;
    }

    public Forest getExpansions() {
        if (!resolved) {
            throw new IllegalStateException(String.format("Element '%s' is unresolved", id));
        }

        return expansions;
    }

    public String getId() {
        return id;
    }

    RuleSummary getRuleSummary(String label, UtteranceScope scope, Rule rule) {
        if (!resolved) {
            throw new IllegalStateException(String.format("Element '%s' is unresolved", id));
        }

        // The summary keeps this same Forest object, not a copy, because RuleSummary stores the
        // reference it receives.
        return new RuleSummary(expansions, label, scope, rule);
    }

    public int getWeight() {
        return weight;
    }

    public boolean isResolved() {
        return resolved;
    }

    public void resolve(Forest expansions) {
        if (resolved) {
            throw new IllegalStateException(String.format("Element '%s' is already resolved", id));
        }

        resolved = true;
        this.expansions = expansions;
    }
}
