/*
 * Holds the accepted value range and number kind of a numeric slot and parses them from a rule's
 * attribute multimap. The from method maps each key through the nested enum (min, max or type;
 * anything else throws) and requires exactly one value per key. It parses min and max as doubles
 * and type as an enum constant, then checks the combined result. Unset bounds span every finite
 * double and the default kind is decimal; setting a type without a min also moves the lower bound
 * to 0.
 */
package com.tellerix.nl.rules.match.token.attribute;

import com.google.common.collect.Multimap;

import java.io.Serializable;
import java.util.Objects;

public class NumericTokenAttribute extends TokenAttribute implements Serializable {

    private static final long serialVersionUID = 7262602298362560587L;

    /**
     * -Double.MAX_VALUE is the most negative finite double; Double.MIN_VALUE is the smallest
     * positive one, so the negation is needed for an open lower bound.
     */
    private static final NumericTokenAttribute DEFAULT =
            new NumericTokenAttribute(-Double.MAX_VALUE, Double.MAX_VALUE, Type.decimal);

    public enum Type {
        integer, decimal, whole
    }

    private final double minRange, maxRange;
    private final Type type;

    private NumericTokenAttribute(double minRange, double maxRange, Type type) {
        this.minRange = minRange;
        this.maxRange = maxRange;
        this.type = type;
    }

    public NumericTokenAttribute() {
        this.minRange = -Double.MAX_VALUE;
        this.maxRange = Double.MAX_VALUE;
        this.type = Type.decimal;
    }

    /**
     * @param attributes Attributes in the rule
     * @return A numeric slot
     * @throws IllegalArgumentException if incorrect attributes
     */
    public static NumericTokenAttribute from(Multimap<String, String> attributes, String rule) {

        if (attributes.isEmpty()) return DEFAULT;

        Type type = Type.decimal;
        double minRange = -Double.MAX_VALUE, maxRange = Double.MAX_VALUE;

        // keys() repeats a key once per value, so a second value for a key makes the cardinality
        // check fail and throw on the first visit.
        for (String actualAttribute : attributes.keys()) {

            AttributeType attributeType = AttributeType.forName(actualAttribute);

            String[] values = attributes.get(actualAttribute).toArray(new String[]{});

            switch (attributeType) {
                case MIN_RANGE -> {

                    if (!checkAttributeCardinality(values, actualAttribute, AttributeType.MIN_RANGE.numValueAllowed)) {
                        throw new IllegalArgumentException(String.format("'%s' must not have more than one value for attribute 'min'", rule));
                    }

                    try{
                      minRange = Double.parseDouble(values[0]);
                    } catch (NumberFormatException nfe) {
                        throw new IllegalArgumentException(String.format("'%s' is not a valid numeric value for attribute 'min'", values[0]));
                    }
                }
                case MAX_RANGE -> {

                    if (!checkAttributeCardinality(values, actualAttribute, AttributeType.MAX_RANGE.numValueAllowed)) {
                        throw new IllegalArgumentException(String.format("'%s' must not have more than one value for attribute 'max'", rule));
                    }

                    try {
                        maxRange = Double.parseDouble(values[0]);
                    } catch (NumberFormatException nfe) {
                        throw new IllegalArgumentException(String.format("'%s' is not a valid numeric value for attribute 'max'", values[0]));
                    }
                }
                case TYPE -> {
                    if (!checkAttributeCardinality(values, actualAttribute, AttributeType.TYPE.numValueAllowed)) {
                        throw new IllegalArgumentException(String.format("'%s' must not have more than one value for attribute 'type'", rule));
                    }

                    // Enum.valueOf is case-sensitive and throws IllegalArgumentException for names
                    // other than integer, decimal or whole.
                    type = Type.valueOf(values[0]);

                    // Checked against the whole map rather than the value parsed so far, so key
                    // order does not matter: {type=[integer]} gives 0 to Double.MAX_VALUE, while
                    // {min=[-3], type=[integer]} keeps -3 whichever key comes first.
                    if (!attributes.containsKey(AttributeType.MIN_RANGE.attributeKey)) minRange = 0;
                }
            }
        }

        if (minRange > maxRange) {
            throw new IllegalArgumentException(String.format("value for 'min' (%f) should be less than or equal to value for 'max' (%f)", minRange, maxRange));
        }

        // A whole slot with an explicit negative min, such as {type=[whole], min=[-1]}, fails
        // here; without a min the type branch has already raised it to 0.
        if (type == Type.whole && minRange < 0) {
            throw new IllegalArgumentException(String.format("value for 'min' (%f) should be greater than or equal to 0 for whole numbers", minRange));
        }

        return new NumericTokenAttribute(minRange, maxRange, type);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        NumericTokenAttribute that = (NumericTokenAttribute) o;
        // Objects.equals boxes the doubles and compares them with Double.equals, which compares
        // bit patterns, so 0.0 and -0.0 differ while NaN equals NaN.
        return Objects.equals(this.minRange, that.minRange)
                && Objects.equals(this.maxRange, that.maxRange)
                && Objects.equals(this.type, that.type);
    }

    @Override
    public boolean isEmpty() {
        return false;
    }

    public double getMaxRange() {
        return maxRange;
    }

    public double getMinRange() {
        return minRange;
    }

    public Type getType() {
        return type;
    }

    @Override
    public int hashCode() {
        return Objects.hash(minRange, maxRange, type);
    }

    @Override
    public String toString() {
        // %f prints bounds in full fixed-point form with six decimals, so an unset bound prints as
        // a 309-digit number.
        return String.format("min:%f,max:%f,type:%s", minRange, maxRange, type);
    }

    private enum AttributeType {

        MIN_RANGE("min", 1), MAX_RANGE("max", 1), TYPE("type", 1);

        public final String attributeKey;

        public final int numValueAllowed;

        AttributeType(String attributeKey, int numValueAllowed) {
            this.attributeKey = attributeKey;
            this.numValueAllowed = numValueAllowed;
        }

        public static AttributeType forName(String attributeName) {

            for (AttributeType attributeType : AttributeType.values()) {

                if (attributeType.attributeKey.equals(attributeName)) return attributeType;
            }

            throw new IllegalArgumentException(String.format("Attribute '%s' not supported for 'number' matcher", attributeName));
        }
    }
}
