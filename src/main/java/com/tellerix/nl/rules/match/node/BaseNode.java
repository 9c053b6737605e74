/*
 * Base trie node whose identity is an integer key into RNLUStore for its MatchTarget. Equality and
 * hashing use only that key, so children built from equal targets collapse into one. addChild
 * merges paths: an equal child already present makes it throw TrieChildExistsException with that
 * child. Before that, it may wrap the existing child as a leaf, and two leaves for the same node
 * raise TrainingConflictException. match picks a TokenMatcher from the target's type each call.
 */
package com.tellerix.nl.rules.match.node;

import com.tellerix.can.nl.Utterance;
import com.tellerix.nl.rules.data.Cache;
import com.tellerix.nl.rules.data.DynamicSlots;
import com.tellerix.nl.rules.data.Slots;
import com.tellerix.nl.rules.exception.TrainingConflictException;
import com.tellerix.nl.rules.exception.TrieChildExistsException;
import com.tellerix.nl.rules.match.token.TokenMatch;
import com.tellerix.nl.rules.match.token.TokenMatcher;
import com.tellerix.nl.rules.parse.node.NodeInfo;
import com.tellerix.nl.rules.parse.node.Rule;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public abstract class BaseNode implements Node, Serializable {
  private static final long serialVersionUID = 5469421632185000134L;
  private final List<Node> children = new ArrayList<>();
  private final int matchTargetKey;

  /**
   * A null nodeInfo gives key -1, which LiteralNode relies on while overriding equality. The store
   * returns the same key for equal targets, so identical slots share a key.
   */
  BaseNode(final NodeInfo nodeInfo, final TokenMatcher tokenMatcher, final NodeType nodeType, final RNLUStore stateStore) {
    if (nodeInfo != null) {
      this.matchTargetKey = stateStore.addMatchTarget(new MatchTarget(nodeInfo));
    } else {
      this.matchTargetKey = -1;
    }
  }

  @Override
  public void addChild(final Node newChild, final RNLUStore stateStore) throws TrainingConflictException, TrieChildExistsException {
    // contains and indexOf use equals, and LeafNode.equals compares its wrapped node, so a leaf
    // and a plain node over the same target count as the same child.
    if (children.contains(newChild)) {
      final int index = children.indexOf(newChild);
      final Node existingChild = children.get(index);
      // A new leaf over an existing plain node wraps that node in a LeafNode with the new label
      // and rule. The old children are kept through the wrapper, which is moved to the end of the
      // list.
      if (newChild.isLeafNode()) {
        if (existingChild.isLeafNode()) {
          final LeafNode newLeafNode = (LeafNode)newChild;
          final LeafNode exsitingLeafNode = (LeafNode) existingChild;
          throw new TrainingConflictException(newLeafNode.getLabel(), exsitingLeafNode.getLabel());
        }
        final LeafNode newLeafNode = (LeafNode) newChild ;
        final String label = newLeafNode.getLabel();
        final Rule rule = newLeafNode.getRule(stateStore);
        final LeafNode leafnode = new LeafNode(existingChild, label, rule, stateStore);
        children.remove(index);
        children.add(leafnode);
      }
      // Reached in every existing-child case, including right after the wrap; the exception
      // carries the node fetched before wrapping.
      throw new TrieChildExistsException(existingChild);
    } else {
      children.add(newChild);
    }
  }

  @Override
  public boolean equals(final Object o) {
    if (this == o) {
      return true;
    }
    // Delegates to LeafNode so that comparing a plain node with a leaf gives the same answer from
    // either side.
    if (o instanceof LeafNode) {
      return o.equals(this);
    }
    if (!(o instanceof BaseNode)) {
      return false;
    }
    final BaseNode baseNode = (BaseNode) o;
    return Objects.equals(matchTargetKey, baseNode.matchTargetKey);
  }

  @Override
  public List<Node> getChildren() {
    return Collections.unmodifiableList(children);
  }

  public MatchTarget getMatchTarget(final RNLUStore stateStore) {
    return stateStore.getMatchTarget(matchTargetKey);
  }

  @Override
  public int hashCode() {
    return matchTargetKey;
  }

  @Override
  public Collection<TokenMatch> match(final Utterance utterance, final int offset, final Slots staticSlots, final Slots dynamicSlots, final DynamicSlots dynamicSlotTracker, final Cache cache,  final RNLUStore stateStore) {
    final TokenMatcher tokenMatcher = TokenMatcher.from(getMatchTarget(stateStore).getType());
    return tokenMatcher.match(utterance, offset, getMatchTarget(stateStore), staticSlots, dynamicSlots, dynamicSlotTracker, cache, stateStore);
  }

  @Override
  public String toString() {
    return String.format("%d", matchTargetKey);
  }

  @Override
  public boolean isLeafNode() {
    return false;
  }
}
