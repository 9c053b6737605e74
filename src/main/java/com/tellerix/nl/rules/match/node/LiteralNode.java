/*
 * Trie node for a literal word, identified by its text rather than by a store key. It passes a
 * null NodeInfo to the base, so the base key is -1 and no target is stored. Equality and hashing
 * use the text, and getMatchTarget builds a fresh global literal target on each call instead of
 * looking one up.
 */
package com.tellerix.nl.rules.match.node;

import com.tellerix.can.nl.Utterance;
import com.tellerix.nl.rules.data.Cache;
import com.tellerix.nl.rules.data.DynamicSlots;
import com.tellerix.nl.rules.data.Slots;
import com.tellerix.nl.rules.match.token.TokenMatch;
import com.tellerix.nl.rules.match.token.TokenMatcher;
import com.tellerix.nl.rules.parse.node.NodeInfo;

import java.util.Collection;
import java.util.Objects;

public class LiteralNode extends BaseNode {
  private static final long serialVersionUID = 8637373298686756361L;
  private final String value;

  LiteralNode(final NodeInfo nodeInfo, final TokenMatcher tokenMatcher, final RNLUStore stateStore) {
    super(null, tokenMatcher, NodeType.LITERAL, stateStore);
    this.value = nodeInfo.getNodeName();
  }

  @Override
  public boolean equals(final Object o) {
    if (this == o) {
      return true;
    }
    // Lets LeafNode decide when the other object is a leaf, matching the base class's symmetric
    // handling.
    if (o instanceof LeafNode) {
      return o.equals(this);
    }
    if (!(o instanceof LiteralNode)) {
      return false;
    }
    final LiteralNode that = (LiteralNode) o;
    return Objects.equals(value, that.value);
  }

  @Override
  public MatchTarget getMatchTarget(final RNLUStore stateStore) {
    return MatchTarget.forLiteral(value);
  }

  @Override
  public int hashCode() {
    return Objects.hash(value);
  }

  @Override
  public Collection<TokenMatch> match(final Utterance utterance, final int offset, final Slots staticSlots, final Slots dynamicSlots, final DynamicSlots dynamicSlotTracker, final Cache cache, final RNLUStore stateStore) {
    // getMatchTarget builds a new object, so this call creates two equal targets per match.
    final TokenMatcher tokenMatcher = TokenMatcher.from(getMatchTarget(stateStore).getType());
    return tokenMatcher.match(utterance, offset, getMatchTarget(stateStore), staticSlots, dynamicSlots, dynamicSlotTracker, cache, stateStore);
  }
}
