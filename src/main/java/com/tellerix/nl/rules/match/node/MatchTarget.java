/*
 * Describes what a trie node matches: name, type, label, attributes and an id of the form
 * "scope__TYPE__name". Equality needs both id and attributes to match, while the hash uses only
 * the id, which stays consistent because equal targets share an id. RNLUStore keys targets by this
 * equality, so it decides when two nodes share a key.
 */
package com.tellerix.nl.rules.match.node;

import com.tellerix.nl.rules.match.token.attribute.TokenAttribute;
import com.tellerix.nl.rules.parse.node.NodeInfo;
import com.tellerix.nl.rules.parse.node.NodeScope;
import com.tellerix.nl.rules.parse.node.Rule;

import java.io.Serializable;
import java.util.Objects;

public class MatchTarget implements Serializable {
  private static final long serialVersionUID = 1902984216024094522L;
  private final String name;
  private final NodeType type;
  private final String label;
  private final String id;
  private final TokenAttribute attributes;

  public MatchTarget(final NodeInfo nodeInfo) {
    this.name = nodeInfo.getNodeName();
    this.type = nodeInfo.getNodeType();
    this.label = nodeInfo.getLabel();
    // Global scope uses "global" instead of the label. A global literal "hello" gets
    // "global__LITERAL__hello", while a slot "city" scoped to label "book" gets
    // "book__SLOT_STATIC__city".
    this.id = generateIdentifier(nodeInfo.getNodeScope() == NodeScope.GLOBAL ? "global" : label, type, name);
    this.attributes = nodeInfo.getAttributes();
  }

  public static MatchTarget forLiteral(final String v) {
    // Literals carry global scope, an empty label and an empty rule, so equal words give equal
    // targets.
    return new MatchTarget(new NodeInfo(NodeType.LITERAL, NodeScope.GLOBAL, v, "", Rule.empty()));
  }

  public static String generateIdentifier(final String scope, final NodeType type, final String name) {
    return String.format("%s__%s__%s", scope, type.name(), name);
  }

  @Override
  public boolean equals(final Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    final MatchTarget that = (MatchTarget) o;
    return !Objects.equals(id, that.id) ? false : Objects.equals(attributes, that.attributes);
  }

  public TokenAttribute getAttributes() {
    return this.attributes;
  }

  public String getId() {
    return this.id;
  }

  public String getLabel() {
    return this.label;
  }

  public String getName() {
    return this.name;
  }

  public NodeType getType() {
    return this.type;
  }

  @Override
  public int hashCode() {
    return Objects.hash(id);
  }

  @Override
  public String toString() {
    return this.id;
  }
}
