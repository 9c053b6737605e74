/*
 * Dagger factory that builds a new CardRepository on each get() call. It reads the Context from
 * its provider at that moment, not when the factory is created.
 */
package com.samsung.android.bixby.agent.data.companionrepository.card;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CardRepository_Factory implements Factory<CardRepository> {
  public final Provider<Context> contextProvider;

  public CardRepository_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CardRepository get() {
    return new CardRepository(contextProvider.get());
  }

  public static CardRepository_Factory create(Provider<Context> contextProvider) {
    return new CardRepository_Factory(contextProvider);
  }
}
