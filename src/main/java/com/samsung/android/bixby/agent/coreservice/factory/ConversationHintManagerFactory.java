/*
 * Turns a module and two providers into a ConversationHintManager. get() resolves the providers
 * and passes their values, with the module, to the static provideClient. provideClient calls
 * createDispatcher and rejects a null result. No result is cached, so every get() goes through the
 * module again.
 */
package com.samsung.android.bixby.agent.coreservice.factory;

import android.content.Context;

import com.samsung.android.bixby.agent.hint.ConversationHintManager;
import com.samsung.android.bixby.agent.api.ExtendedVoiceServiceController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a ConversationHintManager, produced by
 * RequestResponseModule.createDispatcher from a Context and an ExtendedVoiceServiceController.
 */
public final class ConversationHintManagerFactory implements Factory<ConversationHintManager> {
  /**
   * Does the actual building through createDispatcher; fixed for the factory's lifetime.
   */
  private final RequestResponseModule module;

  /**
   * Stored unresolved, so no Context is fetched until get() runs.
   */
  private final Provider<Context> context;

  private final Provider<ExtendedVoiceServiceController> extendedVoiceServiceController;

  public ConversationHintManagerFactory(
      RequestResponseModule module, Provider<Context> context,
      Provider<ExtendedVoiceServiceController> extendedVoiceServiceController) {
    this.module = module;
    this.context = context;
    this.extendedVoiceServiceController = extendedVoiceServiceController;
  }

  /**
   * Both providers are resolved on every call, Context first.
   */
  @Override
  public ConversationHintManager get() {
    return provideClient(module, context.get(), extendedVoiceServiceController.get());
  }

  /**
   * Does the same as the constructor.
   */
  public static ConversationHintManagerFactory create(
      RequestResponseModule module, Provider<Context> context,
      Provider<ExtendedVoiceServiceController> extendedVoiceServiceController) {
    return new ConversationHintManagerFactory(module, context, extendedVoiceServiceController);
  }

  /**
   * Static, so a component can build the manager from already resolved values without holding a
   * factory.
   */
  public static ConversationHintManager provideClient(
      RequestResponseModule instance, Context context,
      ExtendedVoiceServiceController extendedVoiceServiceController) {
    // A null from createDispatcher throws NullPointerException with this message instead of
    // reaching the caller.
    return Preconditions.checkNotNull(instance.createDispatcher(context, extendedVoiceServiceController), "Cannot return null from a non-@Nullable @Provides method");
  }
}
