/*
 * Dagger factory shared as one static instance; each get call still builds a new
 * CardRepositoryImpl, which takes no dependencies.
 */
package com.samsung.android.bixby.companion.repository.card;

import dagger.internal.Factory;

public final class CardRepositoryImplFactory implements Factory<CardRepositoryImpl> {
    private static final CardRepositoryImplFactory instance = new CardRepositoryImplFactory();

    @Override
    public CardRepositoryImpl get() {
        return new CardRepositoryImpl();
    }

    public static CardRepositoryImplFactory create() {
        return instance;
    }
}
