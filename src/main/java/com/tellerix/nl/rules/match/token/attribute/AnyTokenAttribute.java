/*
 * Holds the word-count bounds of an Any slot and builds them from a rule's attribute multimap. The
 * static from method looks up each attribute key through the nested enum, which throws on any key
 * other than minWords or maxWords. It requires exactly one value per key, parses that value as an
 * int and rejects bounds where minWords exceeds maxWords. Instances are immutable, and equality
 * and hashing use both bounds, so two slots with the same bounds compare equal.
 */
package com.tellerix.nl.rules.match.token.attribute;

import com.google.common.collect.Multimap;

import java.io.Serializable;
import java.util.Objects;

public class AnyTokenAttribute extends TokenAttribute implements Serializable {

    private static final long serialVersionUID = -2653502525756806269L;

    /**
     * Shared result for rules with no attributes, with a lower bound of 1 rather than the 0 used
     * by the public constructor.
     */
    private static final AnyTokenAttribute DEFAULT = new AnyTokenAttribute(1, Integer.MAX_VALUE);

    private final int minWords, maxWords;

    private AnyTokenAttribute(int minWords, int maxWords) {
        this.minWords = minWords;
        this.maxWords = maxWords;
    }

    public AnyTokenAttribute() {
        this.minWords = 0;
        this.maxWords = Integer.MAX_VALUE;
    }

    /**
     * @param attributes Attributes in the rule
     * @return An Any slot
     * @throws IllegalArgumentException if incorrect attributes
     */
    public static AnyTokenAttribute from(Multimap<String, String> attributes, String rule) {

        if (attributes.isEmpty()) return DEFAULT;

        // Unset bounds keep these values, so {minWords=[3]} yields 3 to Integer.MAX_VALUE, and a
        // map with neither key gives the same bounds as DEFAULT.
        int minWords = 1, maxWords = Integer.MAX_VALUE;

        // keys() yields a key once per value, so a key with two values is visited twice; the
        // cardinality check throws on the first visit because numValueAllowed is 1 and the value
        // array has length 2.
        for (String actualAttribute : attributes.keys()) {

            AttributeType attributeType = AttributeType.forName(actualAttribute);

            String[] values = attributes.get(actualAttribute).toArray(new String[]{});

            switch (attributeType) {
                case MIN_WORDS -> {

                    if (!checkAttributeCardinality(values, actualAttribute, AttributeType.MIN_WORDS.numValueAllowed)) {
                        throw new IllegalArgumentException(String.format("'%s' must not have more than one value for attribute 'minWords'", rule));
                    }

                    try {
                        minWords = Integer.parseInt(values[0]);
                    } catch (NumberFormatException nfe) {
                        throw new IllegalArgumentException(String.format("'%s' is not a valid numeric value for attribute 'minWords'", values[0]));
                    }
                }
                case MAX_WORDS -> {

                    if (!checkAttributeCardinality(values, actualAttribute, AttributeType.MIN_WORDS.numValueAllowed)) {
                        throw new IllegalArgumentException(String.format("'%s' must not have more than one value for attribute 'maxWords'", rule));
                    }

                    try {
                        maxWords = Integer.parseInt(values[0]);
                    } catch (NumberFormatException nfe) {
                        throw new IllegalArgumentException(String.format("'%s' is not a valid numeric value for attribute 'maxWords'", values[0]));
                    }
                }
            }
        }

        // Equal bounds pass: {minWords=[2], maxWords=[2]} gives exactly two words, while
        // {minWords=[5], maxWords=[2]} throws here.
        if (minWords > maxWords) {
            throw new IllegalArgumentException(String.format("minWords (%d) should be less than maxWords (%d)", minWords, maxWords));
        }

        return new AnyTokenAttribute(minWords, maxWords);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        AnyTokenAttribute that = (AnyTokenAttribute) o;
        return Objects.equals(this.minWords, that.minWords)
                && Objects.equals(this.maxWords, that.maxWords);
    }

    @Override
    public boolean isEmpty() {
        return false;
    }

    public int getMaxWords() {
        return maxWords;
    }

    public int getMinWords() {
        return minWords;
    }

    @Override
    public int hashCode() {
        return Objects.hash(minWords, maxWords);
    }

    @Override
    public String toString() {
        return String.format("minWords:%d, maxWords:%d", minWords, maxWords);
    }

    private enum AttributeType {

        MIN_WORDS("minWords", 1), MAX_WORDS("maxWords", 1);

        public final String attributeKey;

        public final int numValueAllowed;

        AttributeType(String attributeKey, int numValueAllowed) {
            this.attributeKey = attributeKey;
            this.numValueAllowed = numValueAllowed;
        }

        /**
         * Linear, case-sensitive scan over both keys; any other attribute name aborts parsing with
         * IllegalArgumentException.
         */
        public static AttributeType forName(String attributeName) {

            for (AttributeType attributeType : AttributeType.values()) {

                if (attributeType.attributeKey.equals(attributeName)) return attributeType;
            }

            throw new IllegalArgumentException(String.format("Attribute '%s' not supported for 'number' matcher", attributeName));
        }
    }
}
