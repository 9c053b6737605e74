/*
 * Pairs one grammar file's expansion forest with the label, scope and rule it came from, and turns
 * each expansion into a TrainingExample on request.
 */
package com.tellerix.nl.rules.parse.grammar;

import com.ibm.icu.util.ULocale;
import com.tellerix.nl.rules.collect.Forest;
import com.tellerix.nl.rules.parse.node.Rule;

import java.util.stream.Stream;
import java.util.stream.StreamSupport;

/**
 * Summarized results for an expansion file
 *
 */
public class RuleSummary {

    private final Forest expansions;
    private final Rule rule;
    private final String label;
    private final UtteranceScope scope;

    RuleSummary(Forest expansions, String label, UtteranceScope scope, Rule rule) {
        this.expansions = expansions;
        this.label = label;
        this.scope = scope;
        this.rule = rule;
    }

    /**
     * Sequential and lazy: nothing is expanded until a terminal operation runs, and then
     * Rules.getExpansions is called once per expansion of the forest, with the locale passed by
     * the caller.
     */
    public Stream<TrainingExample> getExpandedValues(ULocale locale) {
        return StreamSupport.stream(expansions.spliterator(), false)
                .map(expansion -> new TrainingExample(label, rule.getId(), scope, expansion, Rules.getExpansions(label, rule, expansion, locale)));
    }

    public Forest getExpansions() {
        return expansions;
    }

    public String getLabel() {
        return label;
    }

    public Rule getRule() {
        return rule;
    }

    public UtteranceScope getScope() {
        return scope;
    }
}
