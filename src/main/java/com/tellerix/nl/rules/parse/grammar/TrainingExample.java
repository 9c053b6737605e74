/*
 * Holds one expanded utterance produced from a rule, with its label, rule id, scope and nodes,
 * exposed through getters only.
 */
package com.tellerix.nl.rules.parse.grammar;

import com.tellerix.nl.rules.parse.node.NodeInfo;

import java.util.List;

/**
 * An expanded utterance of a rule together with its label, scope and nodes.
 */
public class TrainingExample {

  private final String label;
  private final String ruleId;
  private final UtteranceScope utteranceScope;
  private final String expandedUtterance;
  private final List<NodeInfo> nodes;

  TrainingExample(final String label, final String ruleId,
      final UtteranceScope utteranceScope,
      final String expandedUtterance, final List<NodeInfo> nodes) {
    this.label = label;
    this.ruleId = ruleId;
    this.utteranceScope = utteranceScope;
    this.expandedUtterance = expandedUtterance;
    // The node list is stored as passed, without a copy, so changes to it by the caller show
    // through getNodes.
    this.nodes = nodes;
  }

  public String getExpandedUtterance() {
    return expandedUtterance;
  }

  public String getLabel() {
    return label;
  }

  public List<NodeInfo> getNodes() {
    return nodes;
  }

  public String getRuleId() {
    return ruleId;
  }

  public UtteranceScope getUtteranceScope() {
    return utteranceScope;
  }

  /**
   * Emptiness depends only on the node list, not on the utterance text.
   */
  public boolean isEmpty() {
    return nodes.isEmpty();
  }
}
