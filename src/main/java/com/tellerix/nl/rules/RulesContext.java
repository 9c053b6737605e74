/*
 * Carries one request's matching context: an UtteranceScope built once from the utterance text,
 * and caller-supplied dynamic data that RulesModel.findMatches turns into dynamic slots.
 */
package com.tellerix.nl.rules;

import com.google.common.collect.Multimap;
import com.tellerix.nl.rules.parse.grammar.UtteranceScope;

public class RulesContext {
    private UtteranceScope utteranceScope;
    private Multimap<String, String> dynamicData;

    public RulesContext(String utterance, Multimap<String, String> dynamicData) {
        this.utteranceScope = UtteranceScope.from(utterance);
        this.dynamicData = dynamicData;
    }

    public Multimap<String, String> getDynamicData() {
        return dynamicData;
    }

    public UtteranceScope getUtteranceScope() {
        return utteranceScope;
    }
}
