package com.tellerix.nl.rules.match.token.algorithm;

import com.google.common.base.Supplier;

/**
 * Supplies a null match value; used as a singleton by a {@link com.tellerix.nl.rules.match.token.TokenMatch}.
 */
public final class RegexMatchNullSupplier implements Supplier<String> {

    /**
     * Shared by every regex match; get always returns null, so those matches carry no value.
     */
    public static final RegexMatchNullSupplier INSTANCE = new RegexMatchNullSupplier();

    private RegexMatchNullSupplier() {
        // Singleton definition, prohibiting instantiation
    }

    @Override
    public final String get() {
        return null;
    }
}
