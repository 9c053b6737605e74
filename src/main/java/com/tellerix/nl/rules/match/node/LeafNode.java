/*
 * Wraps another node to mark that a rule ends there, adding the rule's label and a key for its
 * Rule in RNLUStore. Matching, children and adding children all pass through to the wrapped node,
 * so wrapping keeps the subtree. Two leaves are equal when both their labels and wrapped nodes
 * match. A leaf compared with a non-leaf compares its wrapped node instead, which lets
 * BaseNode.addChild find a leaf by the plain node beneath it.
 */
package com.tellerix.nl.rules.match.node;

import com.tellerix.can.nl.Utterance;
import com.tellerix.nl.rules.data.Cache;
import com.tellerix.nl.rules.data.DynamicSlots;
import com.tellerix.nl.rules.data.Slots;
import com.tellerix.nl.rules.exception.TrainingConflictException;
import com.tellerix.nl.rules.exception.TrieChildExistsException;
import com.tellerix.nl.rules.match.token.TokenMatch;
import com.tellerix.nl.rules.parse.node.Rule;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

/**
 * Leaf state: the wrapped node plus the label and rule key of the rule that ends here.
 */
public class LeafNode implements Node, Serializable {
  private static final long serialVersionUID = 4711522930049035822L;
  private Node node;
  private String label;
  private int ruleKey;

  LeafNode(final Node node, final String label, final Rule rule, final RNLUStore stateStore) {
    this.node = node;
    this.label = label;
    // addRule hands back the existing key when an equal rule is already stored, so leaves of one
    // rule share a key.
    this.ruleKey = stateStore.addRule(rule);
  }

  @Override
  public void addChild(final Node newChild, final RNLUStore stateStore) throws TrainingConflictException, TrieChildExistsException {
    // Children go onto the wrapped node, so a subtree built before wrapping stays reachable from
    // the leaf.
    node.addChild(newChild, stateStore);
  }

  @Override
  public boolean equals(final Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof Node)) {
      return false;
    }
    if (o instanceof LeafNode) {
      final LeafNode leafNode = (LeafNode) o;
      if (!label.equals(leafNode.label)) {
        return false;
      }
      if (!this.node.equals(leafNode.node)) {
        return false;
      }
      return true;
    }
    return this.node.equals(o);
  }

  @Override
  public List<Node> getChildren() {
    return node.getChildren();
  }

  public String getLabel() {
    return label;
  }

  public Rule getRule(final RNLUStore stateStore) {
    return stateStore.getRule(ruleKey);
  }

  @Override
  public int hashCode() {
    // Hashes only the wrapped node, so leaves with different labels over the same node share a
    // hash.
    return Objects.hash(node);
  }

  @Override
  public Collection<TokenMatch> match(final Utterance utterance, final int offset, final Slots staticSlots, final Slots dynamicSlots, final DynamicSlots dynamicSlotTracker, final Cache cache, final RNLUStore stateStore) {
    return node.match(utterance, offset, staticSlots, dynamicSlots, dynamicSlotTracker, cache, stateStore);
  }

  @Override
  public String toString() {
    return "LeafNode ::" +
        ", label ='" + label + '\'' +
        ", rule ='" + ruleKey + '\'' + "node =" + node;
  }

  @Override
  public boolean isLeafNode() {
    return true;
  }

}
