/*
 * Interface for trie nodes that match utterance tokens and hold children. The factory from builds
 * a LiteralNode for literal types and a SlotNode for every slot type. It wraps the result in a
 * LeafNode when nodeInfo marks the end of a rule.
 */
package com.tellerix.nl.rules.match.node;

import com.tellerix.can.nl.Utterance;
import com.tellerix.nl.rules.data.Cache;
import com.tellerix.nl.rules.data.DynamicSlots;
import com.tellerix.nl.rules.data.Slots;
import com.tellerix.nl.rules.exception.TrainingConflictException;
import com.tellerix.nl.rules.exception.TrieChildExistsException;
import com.tellerix.nl.rules.match.token.TokenMatch;
import com.tellerix.nl.rules.parse.node.NodeInfo;

import java.util.Collection;
import java.util.List;

public interface Node {
  Collection<TokenMatch> match(Utterance utterance, int offset, Slots staticSlots, Slots dynamicSlots, DynamicSlots dynamicSlotTracker, Cache cache, RNLUStore stateStore);

  static Node from(final NodeInfo nodeInfo, final RNLUStore stateStore) {
    Node node;
    switch (nodeInfo.getNodeType()) {
      case LITERAL:
        // No TokenMatcher is passed; BaseNode and LiteralNode choose one from the target's type at
        // match time.
        node = new LiteralNode(nodeInfo, null, stateStore);
        break;
      case SLOT_STATIC:
      case SLOT_DYNAMIC:
      case SLOT_NUMERIC:
      case SLOT_DATETIME:
      case SLOT_DATE:
      case SLOT_TIME:
      case SLOT_DURATION:
      case SLOT_REGEX:
      case SLOT_DATETIMERANGE:
      case SLOT_ANY:
        node = new SlotNode(nodeInfo, null, nodeInfo.getNodeType(), stateStore);
        break;
      default:
        // Reached only by a constant not listed above; every current NodeType constant has a case.
        throw new IllegalStateException(String.format("Missing handler for %s", nodeInfo.getNodeType()));
    }
    return nodeInfo.isLeafNode() ? new LeafNode(node, nodeInfo.getLabel(), nodeInfo.getRule(), stateStore) : node;
  }

  void addChild(Node newChild, RNLUStore stateStore) throws TrainingConflictException, TrieChildExistsException;

  List<Node> getChildren();

  boolean isLeafNode();
}
