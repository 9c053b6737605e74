package com.samsung.android.bixby.agent.coreservice.factory;

import android.content.Context;

import com.samsung.android.bixby.agent.coreservice.lifecycle.PackageUpdateReceiver;

import e.c.d_2;
import e.c.f_2;

import g.a.a;

/**
 * Despite its name, this supplies a PackageUpdateReceiver, created by
 * CoreServiceModule.createPackageUpdateReceiver from a Context. Each get() resolves the Context
 * and asks the module again.
 */
public final class ContextHolderFactory implements d_2<PackageUpdateReceiver> {
  private final CoreServiceModule module;

  private final a<Context> context;

  public ContextHolderFactory(CoreServiceModule module, a<Context> context) {
    this.module = module;
    this.context = context;
  }

  @Override
  public PackageUpdateReceiver get() {
    return provideHolder(module, context.get());
  }

  public static ContextHolderFactory create(CoreServiceModule module, a<Context> context) {
    return new ContextHolderFactory(module, context);
  }

  public static PackageUpdateReceiver provideHolder(
      CoreServiceModule instance, Context context) {
    return f_2.c(instance.createPackageUpdateReceiver(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
