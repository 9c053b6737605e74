/*
 * Supplies EventSender by calling CoreServiceModule.createEventSender with no other inputs and
 * throwing NullPointerException if it returns null.
 */
package com.samsung.android.bixby.agent.coreservice.factory;

import com.samsung.android.bixby.agent.coreservice.lifecycle.EventSender;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EventSenderFactory implements Factory<EventSender> {
  private final CoreServiceModule module;

  public EventSenderFactory(CoreServiceModule module) {
    this.module = module;
  }

  public static EventSenderFactory create(CoreServiceModule module) {
    return new EventSenderFactory(module);
  }

  public static EventSender provideEventSender(CoreServiceModule module) {
    return Preconditions.checkNotNull(module.createEventSender(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public EventSender get() {
    // No provider fields are needed because createEventSender takes no arguments. Each get() still
    // calls the module again.
    return provideEventSender(module);
  }
}
