/*
 * Produces IExternalActorService by gathering four dependencies from providers each time get runs
 * and handing them to the module, which builds an ExternalActor. Of the four, the core service
 * contributes only its isInitialized method reference, while the request creator, executor
 * supplier and thread pool observer are passed through. The static helper wraps the module call in
 * Preconditions.checkNotNull, so a null result becomes NullPointerException with the non-@Nullable
 * message.
 */
package com.samsung.android.bixby.agent.coreservice.core.di;

import com.samsung.android.bixby.agent.api.ICoreServiceInternal;
import com.samsung.android.bixby.agent.api.IExternalActorService;
import com.samsung.android.bixby.agent.connection.BixbyRequestCreator;
import com.samsung.android.bixby.agent.connection.supplier.BixbyRequestExecutorSupplier;
import com.samsung.android.bixby.agent.coreservice.lifecycleobserver.ThreadPoolLifeCycleObserver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("squid:S1192")
public final class CoreServiceModule_ProvideExternalActorServiceFactory implements Factory<IExternalActorService> {
    public final CoreServiceModule module;

    public final Provider<ICoreServiceInternal> coreServiceProvider;

    public final Provider<BixbyRequestCreator> bixbyRequestCreatorProvider;

    public final Provider<BixbyRequestExecutorSupplier> bixbyRequestExecutorSupplierProvider;

    /**
     * Same observer type that the refresh executor and database providers in CoreServiceModule
     * receive; whether it is the same instance depends on the scope of its binding.
     */
    public final Provider<ThreadPoolLifeCycleObserver> threadPoolProvider;

    public CoreServiceModule_ProvideExternalActorServiceFactory(
            CoreServiceModule module,
            Provider<ICoreServiceInternal> coreServiceProvider,
            Provider<BixbyRequestCreator> bixbyRequestCreatorProvider,
            Provider<BixbyRequestExecutorSupplier> bixbyRequestExecutorSupplierProvider,
            Provider<ThreadPoolLifeCycleObserver> threadPoolProvider) {
        this.module = module;
        this.coreServiceProvider = coreServiceProvider;
        this.bixbyRequestCreatorProvider = bixbyRequestCreatorProvider;
        this.bixbyRequestExecutorSupplierProvider = bixbyRequestExecutorSupplierProvider;
        this.threadPoolProvider = threadPoolProvider;
    }

    @Override
    public IExternalActorService get() {
        // Providers are queried left to right in argument order: core service, request creator,
        // executor supplier, thread pool; each get yields a new ExternalActor because the module
        // constructs one per call.
        return provideExternalActorService(module, coreServiceProvider.get(), bixbyRequestCreatorProvider.get(), bixbyRequestExecutorSupplierProvider.get(), threadPoolProvider.get());
    }

    public static CoreServiceModule_ProvideExternalActorServiceFactory create(
            CoreServiceModule module,
            Provider<ICoreServiceInternal> coreServiceProvider,
            Provider<BixbyRequestCreator> bixbyRequestCreatorProvider,
            Provider<BixbyRequestExecutorSupplier> bixbyRequestExecutorSupplierProvider,
            Provider<ThreadPoolLifeCycleObserver> threadPoolProvider) {
        return new CoreServiceModule_ProvideExternalActorServiceFactory(module, coreServiceProvider, bixbyRequestCreatorProvider, bixbyRequestExecutorSupplierProvider, threadPoolProvider);
    }

    /**
     * Lets callers invoke the module with ready instances, skipping the providers while keeping
     * the null check.
     */
    public static IExternalActorService provideExternalActorService(CoreServiceModule instance,
            ICoreServiceInternal coreService, BixbyRequestCreator bixbyRequestCreator,
            BixbyRequestExecutorSupplier bixbyRequestExecutorSupplier,
            ThreadPoolLifeCycleObserver threadPool) {
        return Preconditions.checkNotNull(instance.provideExternalActorService(coreService, bixbyRequestCreator, bixbyRequestExecutorSupplier, threadPool), "Cannot return null from a non-@Nullable @Provides method");
    }
}
