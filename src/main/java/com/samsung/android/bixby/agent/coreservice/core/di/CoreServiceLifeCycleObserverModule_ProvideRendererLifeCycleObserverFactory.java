/*
 * Supplies a RendererLifeCycleObserver to Dagger by holding one Provider for each of its ten
 * dependencies. On each get() it resolves all ten and passes them, with the module, to the
 * module's provideRendererLifeCycleObserver method. The static create method builds the factory
 * from the module and the providers. The static provide method can also be called directly with
 * values that are already resolved. Either way, the module's result is null-checked before it is
 * returned, so a module that returns null fails here rather than later in whatever consumes the
 * observer.
 */
package com.samsung.android.bixby.agent.coreservice.core.di;

import android.content.Context;
import android.os.Handler;

import com.samsung.android.bixby.agent.PlatformResponseHandler;
import com.samsung.android.bixby.agent.api.ICoreServiceInternal;
import com.samsung.android.bixby.agent.connection.BixbyRequestCreator;
import com.samsung.android.bixby.agent.connection.supplier.BixbyRequestExecutorSupplier;
import com.samsung.android.bixby.agent.coreservice.lifecycleobserver.RendererLifeCycleObserver;
import com.samsung.android.bixby.agent.coreservice.lifecycleobserver.ThreadPoolLifeCycleObserver;
import com.samsung.android.bixby.agent.history.BixbyHistory;
import com.samsung.android.bixby.agent.renderer.IRenderer;
import com.samsung.android.bixby.agent.webview.WvCommandRequester;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoreServiceLifeCycleObserverModule_ProvideRendererLifeCycleObserverFactory implements Factory<RendererLifeCycleObserver> {
  /**
   * Module whose provider method actually builds the observer; get() passes it as the explicit
   * receiver to the static provide method instead of calling it directly.
   */
  public final CoreServiceLifeCycleObserverModule module;

  public final Provider<Context> contextProvider;

  public final Provider<IRenderer> rendererProvider;

  public final Provider<WvCommandRequester> wvCommandRequesterProvider;

  public final Provider<Handler> handlerProvider;

  public final Provider<PlatformResponseHandler> platformResponseHandlerProvider;

  public final Provider<ICoreServiceInternal> coreServiceInternalProvider;

  public final Provider<BixbyHistory> bixbyHistoryProvider;

  public final Provider<BixbyRequestCreator> bixbyRequestCreatorProvider;

  public final Provider<BixbyRequestExecutorSupplier> bixbyRequestExecutorSupplierProvider;

  /**
   * Supplies the thread-pool observer, which is the last argument; like the other nine
   * dependencies it is resolved through its own provider and not built here.
   */
  public final Provider<ThreadPoolLifeCycleObserver> threadPoolProvider;

  /**
   * Only stores the module and providers; nothing is resolved until get() runs, so constructing
   * the factory builds no dependency, and a null argument goes unnoticed until then.
   */
  public CoreServiceLifeCycleObserverModule_ProvideRendererLifeCycleObserverFactory(CoreServiceLifeCycleObserverModule module, Provider<Context> contextProvider, Provider<IRenderer> rendererProvider, Provider<WvCommandRequester> wvCommandRequesterProvider, Provider<Handler> handlerProvider, Provider<PlatformResponseHandler> platformResponseHandlerProvider, Provider<ICoreServiceInternal> coreServiceInternalProvider, Provider<BixbyHistory> bixbyHistoryProvider, Provider<BixbyRequestCreator> bixbyRequestCreatorProvider, Provider<BixbyRequestExecutorSupplier> bixbyRequestExecutorSupplierProvider, Provider<ThreadPoolLifeCycleObserver> threadPoolProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.rendererProvider = rendererProvider;
    this.wvCommandRequesterProvider = wvCommandRequesterProvider;
    this.handlerProvider = handlerProvider;
    this.platformResponseHandlerProvider = platformResponseHandlerProvider;
    this.coreServiceInternalProvider = coreServiceInternalProvider;
    this.bixbyHistoryProvider = bixbyHistoryProvider;
    this.bixbyRequestCreatorProvider = bixbyRequestCreatorProvider;
    this.bixbyRequestExecutorSupplierProvider = bixbyRequestExecutorSupplierProvider;
    this.threadPoolProvider = threadPoolProvider;
  }

  @Override
  public RendererLifeCycleObserver get() {
    // Java evaluates the provider calls left to right, so Context is resolved first and the
    // thread-pool observer last, all before the module method runs; an exception from any provider
    // stops the call before the observer is built.
    return provideRendererLifeCycleObserver(module, contextProvider.get(), rendererProvider.get(), wvCommandRequesterProvider.get(), handlerProvider.get(), platformResponseHandlerProvider.get(), coreServiceInternalProvider.get(), bixbyHistoryProvider.get(), bixbyRequestCreatorProvider.get(), bixbyRequestExecutorSupplierProvider.get(), threadPoolProvider.get());
  }

  /**
   * Wraps the constructor without checking its arguments; a null module or provider only shows up
   * as a NullPointerException when get() is later called.
   */
  public static CoreServiceLifeCycleObserverModule_ProvideRendererLifeCycleObserverFactory create(CoreServiceLifeCycleObserverModule module, Provider<Context> contextProvider, Provider<IRenderer> rendererProvider, Provider<WvCommandRequester> wvCommandRequesterProvider, Provider<Handler> handlerProvider, Provider<PlatformResponseHandler> platformResponseHandlerProvider, Provider<ICoreServiceInternal> coreServiceInternalProvider, Provider<BixbyHistory> bixbyHistoryProvider, Provider<BixbyRequestCreator> bixbyRequestCreatorProvider, Provider<BixbyRequestExecutorSupplier> bixbyRequestExecutorSupplierProvider, Provider<ThreadPoolLifeCycleObserver> threadPoolProvider) {
    return new CoreServiceLifeCycleObserverModule_ProvideRendererLifeCycleObserverFactory(module, contextProvider, rendererProvider, wvCommandRequesterProvider, handlerProvider, platformResponseHandlerProvider, coreServiceInternalProvider, bixbyHistoryProvider, bixbyRequestCreatorProvider, bixbyRequestExecutorSupplierProvider, threadPoolProvider);
  }

  public static RendererLifeCycleObserver provideRendererLifeCycleObserver(CoreServiceLifeCycleObserverModule instance, Context context, IRenderer renderer, WvCommandRequester wvCommandRequester, Handler handler, PlatformResponseHandler platformResponseHandler, ICoreServiceInternal coreServiceInternal, BixbyHistory bixbyHistory, BixbyRequestCreator bixbyRequestCreator, BixbyRequestExecutorSupplier bixbyRequestExecutorSupplier, ThreadPoolLifeCycleObserver threadPoolLifeCycleObserver) {
    // Preconditions.checkNotNull throws a NullPointerException with this message if the module
    // returns null; otherwise the module's object is returned as is.
    return Preconditions.checkNotNull(instance.provideRendererLifeCycleObserver(context, renderer, wvCommandRequester, handler, platformResponseHandler, coreServiceInternal, bixbyHistory, bixbyRequestCreator, bixbyRequestExecutorSupplier, threadPoolLifeCycleObserver), "Cannot return null from a non-@Nullable @Provides method");
  }
}
