/*
 * Node kinds, each paired with the lowercase token type string used to name it. forTokenType
 * reverses that pairing through a map built once at class initialization.
 */
package com.tellerix.nl.rules.match.node;

import java.util.Arrays;
import java.util.Map;
import java.util.stream.Collectors;

public enum NodeType {
  LITERAL("literal"),
  SLOT_STATIC("static"),
  SLOT_DYNAMIC("dynamic"),
  SLOT_DATE("date"),
  SLOT_TIME("time"),
  SLOT_DATETIME("datetime"),
  SLOT_DURATION("duration"),
  SLOT_NUMERIC("numeric"),
  SLOT_REGEX("regex"),
  SLOT_DATETIMERANGE("datetimerange"),
  SLOT_ANY("any"),
  ;

  private final String tokenType;

  /**
   * This works after the constants because enum constants are built first. Collectors.toMap throws
   * on two equal token types, so each string must be unique.
   */
  private static final Map<String, NodeType> TOKEN_TYPE_MAP = getTokenTypeMap();

  NodeType(final String tokenType) {
    this.tokenType = tokenType;
  }

  public static NodeType forTokenType(final String tokenType) {
    final NodeType nodeType = TOKEN_TYPE_MAP.get(tokenType);
    // Lookup is exact and case-sensitive, so "Numeric" fails while "numeric" gives SLOT_NUMERIC.
    if (nodeType == null) {
      throw new IllegalStateException(String.format("Missing nodeType %s", tokenType));
    }
    return nodeType;
  }

  private static Map<String, NodeType> getTokenTypeMap() {
    return Arrays.stream(NodeType.values()).collect(Collectors.toMap(nodeType -> nodeType.tokenType, nodeType -> nodeType));
  }

  public String getTokenType() {
    return this.tokenType;
  }
}
