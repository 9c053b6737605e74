/*
 * Supplies ReviewRepository objects to Dagger through one shared factory instance, and each get
 * call builds a new, separate repository.
 */
package com.samsung.android.bixby.agent.data.companionrepository.review;

import dagger.internal.Factory;

public final class ReviewRepository_Factory implements Factory<ReviewRepository> {
  public static final ReviewRepository_Factory INSTANCE = new ReviewRepository_Factory();

  @Override
  public ReviewRepository get() {
    return new ReviewRepository();
  }

  public static ReviewRepository_Factory create() {
    return INSTANCE;
  }
}
