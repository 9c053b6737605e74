/*
 * Implements the component contract by wiring the module directly. The Builder takes a required
 * core service, and the component keeps that service together with a new module instance. inject
 * asks the module for a dispatcher and writes it into the listener; nothing is cached, so every
 * inject call builds a new dispatcher.
 */
package com.samsung.android.bixby.agent.coreservice.ui;

import com.samsung.android.bixby.agent.api.ICoreServiceInternal;

import dagger.internal.Preconditions;

public final class DaggerCoreServiceUiListenerComponent implements CoreServiceUiListenerComponent {

    public final CoreServiceUiListenerModule coreServiceUiListenerModule;
    public final ICoreServiceInternal withCoreService;

    private DaggerCoreServiceUiListenerComponent(Builder builder) {
        this.withCoreService = builder.withCoreService;
        this.coreServiceUiListenerModule = new CoreServiceUiListenerModule();
    }

    public static CoreServiceUiListenerComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Runs the module's provider again on every call and returns a separate dispatcher with its
     * own handlers.
     */
    public final CoreServiceUiEventDispatcher getCoreServiceUiEventDispatcher() {
        return CoreServiceUiListenerModule_ProvidesEventDispatcherFactory.providesEventDispatcher(
                coreServiceUiListenerModule,
                withCoreService);
    }

    @Override
    public void inject(CoreServiceUiListener coreServiceUiListener) {
        injectCoreServiceUiListener(coreServiceUiListener);
    }

    public final CoreServiceUiListener injectCoreServiceUiListener(
            CoreServiceUiListener instance) {
        CoreServiceUiListener_MembersInjector.injectMEventDispatcher(
                instance, getCoreServiceUiEventDispatcher());
        return instance;
    }

    public static final class Builder implements CoreServiceUiListenerComponent.Builder {
        public ICoreServiceInternal withCoreService;

        private Builder() {
        }

        @Override
        public Builder withCoreService(ICoreServiceInternal coreService) {
            // checkNotNull makes a null service fail here, before build() is reached.
            this.withCoreService = Preconditions.checkNotNull(coreService);
            return this;
        }

        @Override
        public CoreServiceUiListenerComponent build() {
            // Throws if withCoreService was never called, since no dispatcher can be built without
            // a core service.
            Preconditions.checkBuilderRequirement(withCoreService, ICoreServiceInternal.class);
            return new DaggerCoreServiceUiListenerComponent(this);
        }
    }
}
