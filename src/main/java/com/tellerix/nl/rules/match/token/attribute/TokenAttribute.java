package com.tellerix.nl.rules.match.token.attribute;

import com.google.common.collect.Multimap;
import com.tellerix.nl.rules.match.node.NodeType;

public abstract class TokenAttribute {

    /**
     * True when exactly numValueAllowed values are given. For a flag (numValueAllowed 0), it is
     * true when the single value repeats the attribute name. For example, "type" with ["whole"]
     * and 1 passes, but ["a","b"] fails.
     */
    public static boolean checkAttributeCardinality(String[] values, String actualAttribute, int numValueAllowed) {

        return numValueAllowed == 0 && values.length == 1 && actualAttribute.equals(values[0])
                || numValueAllowed == values.length;
    }

    public abstract boolean isEmpty();

    public abstract String toString();


    /**
     * Slot attribute information for the node type (if any), from the expansion file
     * @param type The type of slot for which we are building the attributes
     * @param attributes Attributes from expansion file
     * @param rule Rule from the expansion file
     * @return Slot attributes
     */
    public static TokenAttribute from(NodeType type, Multimap<String, String> attributes, String rule) {

        // The types listed here ignore attributes entirely. Any NodeType not listed throws.
        switch (type) {
            case LITERAL,
                 SLOT_DATE,
                 SLOT_TIME,
                 SLOT_DATETIME,
                 SLOT_DATETIMERANGE,
                 SLOT_DURATION,
                 SLOT_REGEX,
                 SLOT_STATIC,
                 SLOT_DYNAMIC -> {
                return EmptyTokenAttribute.getInstance();
            }

            case SLOT_NUMERIC -> {
                return NumericTokenAttribute.from(attributes, rule);
            }

            case SLOT_ANY -> {
                return AnyTokenAttribute.from(attributes, rule);
            }
            default -> throw new IllegalArgumentException(String.format("Missing handler for %s", type));
        }
    }
}
