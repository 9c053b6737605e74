/*
 * Indexes rule summaries twice, by label and by utterance scope, and expands them into training
 * examples only when a stream is requested. The constructor flattens a label-to-scope-to-summaries
 * map into both multimaps; forLabel and forScope expand each matching summary for the stored
 * locale.
 */
package com.tellerix.nl.rules.parse.grammar;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.Multimap;
import com.ibm.icu.util.ULocale;

import java.util.Map;
import java.util.Set;
import java.util.stream.Stream;

public class TrainingData {

  private final Multimap<String, RuleSummary> labelMap;
  private final Multimap<UtteranceScope, RuleSummary> scopeMap;
  private final ULocale locale;

  TrainingData(final Map<String, Multimap<UtteranceScope, RuleSummary>> scopedSummaries, final ULocale locale) {
    scopeMap = ArrayListMultimap.create();
    labelMap = ArrayListMultimap.create();
    scopedSummaries.keySet().forEach(label -> {
      final Multimap<UtteranceScope, RuleSummary> grammar = scopedSummaries.get(label);
      labelMap.putAll(label, grammar.values());
      // A summary appears once under its label and once under its scope, so the two indexes share
      // the same summaries.
      grammar.keySet().forEach(k -> scopeMap.putAll(k, grammar.get(k)));
    });
    this.locale = locale;
  }

  public Stream<TrainingExample> forLabel(final String label) {
    // An unknown label yields an empty stream, since Multimap.get returns an empty collection.
    return labelMap.get(label).stream().flatMap(v -> v.getExpandedValues(locale));
  }

  public Set<String> getLabels() {
    return labelMap.keySet();
  }

  public Set<UtteranceScope> getScopes() {
    return scopeMap.keySet();
  }

  public Stream<TrainingExample> forScope(final UtteranceScope scope) {
    return scopeMap.get(scope).stream().flatMap(v -> v.getExpandedValues(locale));
  }

}
