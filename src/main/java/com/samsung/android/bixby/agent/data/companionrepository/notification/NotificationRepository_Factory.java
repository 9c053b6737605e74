/*
 * Dagger factory for a dependency-free NotificationRepository: create() always returns the single
 * shared INSTANCE, while each get() builds a new repository.
 */
package com.samsung.android.bixby.agent.data.companionrepository.notification;

import dagger.internal.Factory;

public final class NotificationRepository_Factory implements Factory<NotificationRepository> {
  public static final NotificationRepository_Factory INSTANCE = new NotificationRepository_Factory();

  @Override
  public NotificationRepository get() {
    return new NotificationRepository();
  }

  public static NotificationRepository_Factory create() {
    return INSTANCE;
  }
}
