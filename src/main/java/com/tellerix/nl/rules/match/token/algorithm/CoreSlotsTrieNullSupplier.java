package com.tellerix.nl.rules.match.token.algorithm;

import com.google.common.base.Supplier;

/**
 * Supplies a null match value; used as a singleton by a {@link com.tellerix.nl.rules.match.token.TokenMatch}.
 */
public final class CoreSlotsTrieNullSupplier implements Supplier<String> {

    /**
     * Shared by every trie-based slot match; get always returns null, so those matches carry no
     * value.
     */
    public static final CoreSlotsTrieNullSupplier INSTANCE = new CoreSlotsTrieNullSupplier();

    private CoreSlotsTrieNullSupplier() {
        // Singleton definition, prohibiting instantiation
    }

    @Override
    public final String get() {
        return null;
    }
}
