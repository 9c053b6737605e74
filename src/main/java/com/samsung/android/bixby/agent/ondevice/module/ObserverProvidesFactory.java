/*
 * Supplies DummyOnDeviceCesConnection by calling OnDeviceModule.provideStreamHolder on each get().
 * Because the module constructs a new object on every call, every get() returns a distinct
 * instance.
 */
package com.samsung.android.bixby.agent.ondevice.module;

import com.samsung.android.bixby.agent.ondevice.DummyOnDeviceCesConnection;

import dagger.internal.Preconditions;

public final class ObserverProvidesFactory implements dagger.internal.Factory<DummyOnDeviceCesConnection> {
  private final OnDeviceModule module;

  public ObserverProvidesFactory(OnDeviceModule module) {
    this.module = module;
  }

  @Override
  public DummyOnDeviceCesConnection get() {
    return provideStreamHolder(module);
  }

  public static ObserverProvidesFactory create(OnDeviceModule module) {
    return new ObserverProvidesFactory(module);
  }

  public static DummyOnDeviceCesConnection provideStreamHolder(OnDeviceModule instance) {
    // A null from the module would throw NullPointerException with this message instead of being
    // returned.
    return Preconditions.checkNotNull(instance.provideStreamHolder(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
