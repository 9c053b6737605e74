/*
 * Trie node for any slot type; it adds nothing to BaseNode, so its identity is its MatchTarget's
 * store key.
 */
package com.tellerix.nl.rules.match.node;

import com.tellerix.nl.rules.match.token.TokenMatcher;
import com.tellerix.nl.rules.parse.node.NodeInfo;

class SlotNode extends BaseNode {
  private static final long serialVersionUID = 5308261968830681491L;

  SlotNode(final NodeInfo nodeInfo, final TokenMatcher tokenMatcher, final NodeType nodeType, final RNLUStore stateStore){
    super(nodeInfo, tokenMatcher, nodeType, stateStore);
  }
}
