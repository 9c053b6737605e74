/*
 * Builds a PaymentGatewayInvocationSubscriber from an HTTP client wrapper, the internal
 * core-service interface and a RequestSubmitter. get() resolves all three providers and passes the
 * results to the module. The static helper refuses a null result with a NullPointerException.
 */
package com.samsung.android.bixby.agent.coreservice.core.di;

import com.samsung.android.bixby.agent.api.ICoreServiceInternal;
import com.samsung.android.bixby.agent.connection.RequestSubmitter;
import com.samsung.android.bixby.agent.coreservice.subscription.payment.PaymentGatewayInvocationSubscriber;
import com.samsung.android.bixby.agent.http.IHttpClientWrapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoreServiceLifeCycleObserverModule_ProvidePaymentGatewayInvocationSubscriberFactory implements Factory<PaymentGatewayInvocationSubscriber> {
  public final CoreServiceLifeCycleObserverModule module;

  public final Provider<IHttpClientWrapper> httpClientProvider;

  public final Provider<ICoreServiceInternal> coreServiceInternalProvider;

  public final Provider<RequestSubmitter> requestSubmitterProvider;

  public CoreServiceLifeCycleObserverModule_ProvidePaymentGatewayInvocationSubscriberFactory(
      CoreServiceLifeCycleObserverModule module, Provider<IHttpClientWrapper> httpClientProvider,
      Provider<ICoreServiceInternal> coreServiceInternalProvider,
      Provider<RequestSubmitter> requestSubmitterProvider) {
    // No argument is null-checked on storage; a null provider only fails when get() dereferences
    // it.
    this.module = module;
    this.httpClientProvider = httpClientProvider;
    this.coreServiceInternalProvider = coreServiceInternalProvider;
    this.requestSubmitterProvider = requestSubmitterProvider;
  }

  @Override
  public PaymentGatewayInvocationSubscriber get() {
    // Arguments are evaluated left to right, so the HTTP client provider runs first, then the
    // core-service one, then the request submitter. If one throws, the later ones are never called
    // and no subscriber is built.
    return providePaymentGatewayInvocationSubscriber(module, httpClientProvider.get(), coreServiceInternalProvider.get(), requestSubmitterProvider.get());
  }

  public static CoreServiceLifeCycleObserverModule_ProvidePaymentGatewayInvocationSubscriberFactory create(
      CoreServiceLifeCycleObserverModule module, Provider<IHttpClientWrapper> httpClientProvider,
      Provider<ICoreServiceInternal> coreServiceInternalProvider,
      Provider<RequestSubmitter> requestSubmitterProvider) {
    return new CoreServiceLifeCycleObserverModule_ProvidePaymentGatewayInvocationSubscriberFactory(module, httpClientProvider, coreServiceInternalProvider, requestSubmitterProvider);
  }

  public static PaymentGatewayInvocationSubscriber providePaymentGatewayInvocationSubscriber(
      CoreServiceLifeCycleObserverModule instance, IHttpClientWrapper httpClient,
      ICoreServiceInternal coreServiceInternal, RequestSubmitter requestSubmitter) {
    // Callers that already hold the three dependencies can use this without providers, as get()
    // does. The message is fixed, and only the returned reference is checked.
    return Preconditions.checkNotNull(instance.providePaymentGatewayInvocationSubscriber(httpClient, coreServiceInternal, requestSubmitter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
