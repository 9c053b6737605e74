/*
 * Supplies a SpeechRecognizer by resolving nine dependencies and passing them, with the module, to
 * provideSpeechRecognizer. The dependencies cover the context, timers, PDS sync, authentication,
 * request creation, an ASR executor supplier, a thread pool observer and a timeout reset
 * submitter. The providers are fixed at construction and each one is queried on every get(). The
 * static provideSpeechRecognizer method holds the module call and the null check, so it can be
 * called with values already in hand.
 */
package com.samsung.android.bixby.agent.coreservice.core.di;

import android.content.Context;

import com.samsung.android.bixby.agent.api.ICoreServiceInternal;
import com.samsung.android.bixby.agent.connection.BixbyRequestCreator;
import com.samsung.android.bixby.agent.connection.TimeoutResetRequestSubmitter;
import com.samsung.android.bixby.agent.connection.supplier.AsrRequestExecutorSupplier;
import com.samsung.android.bixby.agent.coreservice.delegator.AuthenticationManager;
import com.samsung.android.bixby.agent.coreservice.delegator.PdsSyncExecutor;
import com.samsung.android.bixby.agent.coreservice.delegator.SpeechRecognizer;
import com.samsung.android.bixby.agent.coreservice.delegator.TimerManager;
import com.samsung.android.bixby.agent.coreservice.lifecycleobserver.ThreadPoolLifeCycleObserver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoreServiceDelegatorModule_ProvideSpeechRecognizerFactory implements Factory<SpeechRecognizer> {
  public final CoreServiceDelegatorModule module;

  public final Provider<Context> contextProvider;

  public final Provider<TimerManager> timerManagerProvider;

  public final Provider<PdsSyncExecutor> pdsSyncExecutorProvider;

  public final Provider<ICoreServiceInternal> coreServiceInternalProvider;

  public final Provider<AuthenticationManager> authenticationManagerProvider;

  public final Provider<BixbyRequestCreator> bixbyRequestCreatorProvider;

  /**
   * Supplies the AsrRequestExecutorSupplier, which reaches the module as its asrSupplier
   * parameter.
   */
  public final Provider<AsrRequestExecutorSupplier> asrRequestExecutorSupplierProvider;

  /**
   * Despite its name, this supplies a ThreadPoolLifeCycleObserver, passed to the module as
   * threadPoolLifeCycleObserver.
   */
  public final Provider<ThreadPoolLifeCycleObserver> threadPoolProvider;

  /**
   * Supplies the TimeoutResetRequestSubmitter, the final argument to the module method.
   */
  public final Provider<TimeoutResetRequestSubmitter> timeoutResetRequestSubmitterProvider;

  /**
   * Only keeps the ten references, the module and nine providers; nothing is resolved until get()
   * runs.
   */
  public CoreServiceDelegatorModule_ProvideSpeechRecognizerFactory(
      CoreServiceDelegatorModule module, Provider<Context> contextProvider,
      Provider<TimerManager> timerManagerProvider,
      Provider<PdsSyncExecutor> pdsSyncExecutorProvider,
      Provider<ICoreServiceInternal> coreServiceInternalProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<BixbyRequestCreator> bixbyRequestCreatorProvider,
      Provider<AsrRequestExecutorSupplier> asrRequestExecutorSupplierProvider,
      Provider<ThreadPoolLifeCycleObserver> threadPoolProvider,
      Provider<TimeoutResetRequestSubmitter> timeoutResetRequestSubmitterProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.timerManagerProvider = timerManagerProvider;
    this.pdsSyncExecutorProvider = pdsSyncExecutorProvider;
    this.coreServiceInternalProvider = coreServiceInternalProvider;
    this.authenticationManagerProvider = authenticationManagerProvider;
    this.bixbyRequestCreatorProvider = bixbyRequestCreatorProvider;
    this.asrRequestExecutorSupplierProvider = asrRequestExecutorSupplierProvider;
    this.threadPoolProvider = threadPoolProvider;
    this.timeoutResetRequestSubmitterProvider = timeoutResetRequestSubmitterProvider;
  }

  @Override
  public SpeechRecognizer get() {
    // Arguments are evaluated left to right, so the context is obtained first and the timeout
    // reset submitter last. If any provider throws, the ones after it are not queried and no
    // recognizer is built.
    return provideSpeechRecognizer(module, contextProvider.get(), timerManagerProvider.get(), pdsSyncExecutorProvider.get(), coreServiceInternalProvider.get(), authenticationManagerProvider.get(), bixbyRequestCreatorProvider.get(), asrRequestExecutorSupplierProvider.get(), threadPoolProvider.get(), timeoutResetRequestSubmitterProvider.get());
  }

  /**
   * Builds the factory from the same arguments as the constructor, passed in the same order.
   */
  public static CoreServiceDelegatorModule_ProvideSpeechRecognizerFactory create(
      CoreServiceDelegatorModule module, Provider<Context> contextProvider,
      Provider<TimerManager> timerManagerProvider,
      Provider<PdsSyncExecutor> pdsSyncExecutorProvider,
      Provider<ICoreServiceInternal> coreServiceInternalProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<BixbyRequestCreator> bixbyRequestCreatorProvider,
      Provider<AsrRequestExecutorSupplier> asrRequestExecutorSupplierProvider,
      Provider<ThreadPoolLifeCycleObserver> threadPoolProvider,
      Provider<TimeoutResetRequestSubmitter> timeoutResetRequestSubmitterProvider) {
    return new CoreServiceDelegatorModule_ProvideSpeechRecognizerFactory(module, contextProvider, timerManagerProvider, pdsSyncExecutorProvider, coreServiceInternalProvider, authenticationManagerProvider, bixbyRequestCreatorProvider, asrRequestExecutorSupplierProvider, threadPoolProvider, timeoutResetRequestSubmitterProvider);
  }

  public static SpeechRecognizer provideSpeechRecognizer(CoreServiceDelegatorModule instance,
      Context context, TimerManager timerManager,
      PdsSyncExecutor pdsSyncExecutor,
      ICoreServiceInternal coreServiceInternal,
      AuthenticationManager authenticationManager,
      BixbyRequestCreator bixbyRequestCreator,
      AsrRequestExecutorSupplier asrSupplier,
      ThreadPoolLifeCycleObserver threadPoolLifeCycleObserver,
      TimeoutResetRequestSubmitter timeoutResetRequestSubmitter) {
    // A null return from the module method is rejected with a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(instance.provideSpeechRecognizer(context, timerManager, pdsSyncExecutor, coreServiceInternal, authenticationManager, bixbyRequestCreator, asrSupplier, threadPoolLifeCycleObserver, timeoutResetRequestSubmitter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
