/*
 * Supplies FeedbackRepository objects: create returns one shared factory, and get builds a new
 * FeedbackRepository on every call, so repositories are not shared.
 */
package com.samsung.android.bixby.companion.repository.memberrepository.feedback;

import dagger.internal.Factory;

public final class FeedbackRepository_Factory implements Factory {
  @Override
  public FeedbackRepository get() {
    return newInstance();
  }

  public static FeedbackRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FeedbackRepository newInstance() {
    return new FeedbackRepository();
  }

  /**
   * Holds the shared factory, which the class loader creates on the first use of create.
   */
  public static final class InstanceHolder {
    static final FeedbackRepository_Factory INSTANCE = new FeedbackRepository_Factory();

    private InstanceHolder() {
    }
  }
}
