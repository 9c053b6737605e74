/*
 * Supplies CardRepository instances, which need no dependencies. create always returns the one
 * factory held by the lazily initialized holder class, while get builds a new repository on every
 * call.
 */
package com.samsung.android.bixby.companion.repository.companionrepository.card;

import dagger.internal.Factory;

public final class CardRepository_Factory implements Factory {

    public static final class InstanceHolder {
        static final CardRepository_Factory INSTANCE = new CardRepository_Factory();

        private InstanceHolder() {}
    }

    @Override
    public CardRepository get() {
        return newInstance();
    }

    public static CardRepository_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static CardRepository newInstance() {
        return new CardRepository();
    }
}
