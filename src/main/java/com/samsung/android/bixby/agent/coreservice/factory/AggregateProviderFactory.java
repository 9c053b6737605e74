/*
 * Builds a CoreServiceErrorHandler for dependency injection by taking one value from each of nine
 * providers and handing them to ServiceModule.createCoreServiceErrorHandler. The create method and
 * the constructor only store the providers, and nothing is resolved until get() runs. get()
 * resolves eight providers straight away. It wraps the SummaryReporter provider in a Lazy, so the
 * reporter is obtained only if the handler asks for it. provideInstance makes the module call and
 * rejects a null result, and it can also be called directly with values that are already resolved.
 */
package com.samsung.android.bixby.agent.coreservice.factory;

import android.content.Context;
import android.os.Handler;

import com.samsung.android.bixby.agent.AgentListener;
import com.samsung.android.bixby.agent.coreservice.conversation.AuthenticationManager;
import com.samsung.android.bixby.agent.coreservice.conversation.CoreServiceErrorHandler;
import com.samsung.android.bixby.agent.coreservice.conversation.PdsSyncHelper;
import com.samsung.android.bixby.agent.coreservice.conversation.SessionCoordinator;
import com.samsung.android.bixby.agent.coreservice.recordingstate.CoreServiceStateManager;
import com.samsung.android.bixby.agent.history.BixbyHistory;
import com.samsung.android.bixby.agent.summary.SummaryReporter;
import com.samsung.android.bixby.agent.api.ExtendedVoiceServiceController;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

public final class AggregateProviderFactory implements Factory<CoreServiceErrorHandler> {
    /**
     * The module whose createCoreServiceErrorHandler method does the actual construction; the
     * factory adds no logic of its own around that call.
     */
    private final ServiceModule module;
    private final Provider<Context> contextProvider;
    private final Provider<ExtendedVoiceServiceController> controllerProvider;
    private final Provider<AuthenticationManager> authManagerProvider;
    private final Provider<SessionCoordinator> sessionCoordinatorProvider;
    private final Provider<Map<AgentListener, Handler>> handlersProvider;
    private final Provider<PdsSyncHelper> pdsSyncHelperProvider;
    private final Provider<CoreServiceStateManager> coreServiceStateManagerProvider;
    /**
     * This class never calls get() on this provider directly; get() wraps it with DoubleCheck.lazy
     * instead.
     */
    private final Provider<SummaryReporter> summaryReporterProvider;
    private final Provider<BixbyHistory> historyProvider;

    public AggregateProviderFactory(ServiceModule module, Provider<Context> contextProvider, Provider<ExtendedVoiceServiceController> controllerProvider, Provider<AuthenticationManager> authManagerProvider, Provider<SessionCoordinator> sessionCoordinatorProvider, Provider<Map<AgentListener, Handler>> handlersProvider, Provider<PdsSyncHelper> pdsSyncHelperProvider, Provider<CoreServiceStateManager> coreServiceStateManagerProvider, Provider<SummaryReporter> summaryReporterProvider, Provider<BixbyHistory> historyProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.controllerProvider = controllerProvider;
        this.authManagerProvider = authManagerProvider;
        this.sessionCoordinatorProvider = sessionCoordinatorProvider;
        this.handlersProvider = handlersProvider;
        this.pdsSyncHelperProvider = pdsSyncHelperProvider;
        this.coreServiceStateManagerProvider = coreServiceStateManagerProvider;
        this.summaryReporterProvider = summaryReporterProvider;
        this.historyProvider = historyProvider;
    }

    /**
     * Static counterpart of the constructor that performs no checks, so a null provider only shows
     * up as a NullPointerException once get() uses it.
     */
    public static AggregateProviderFactory create(ServiceModule module, Provider<Context> contextProvider, Provider<ExtendedVoiceServiceController> controllerProvider,
                                                Provider<AuthenticationManager> authManagerProvider, Provider<SessionCoordinator> sessionCoordinatorProvider,
                                                Provider<Map<AgentListener, Handler>> handlersProvider, Provider<PdsSyncHelper> pdsSyncHelperProvider,
                                                Provider<CoreServiceStateManager> coreServiceStateManagerProvider, Provider<SummaryReporter> summaryReporterProvider,
                                                Provider<BixbyHistory> historyProvider) {
        return new AggregateProviderFactory(module, contextProvider, controllerProvider,
                authManagerProvider, sessionCoordinatorProvider, handlersProvider, pdsSyncHelperProvider,
        coreServiceStateManagerProvider, summaryReporterProvider, historyProvider);
    }

    /**
     * Takes resolved values despite the Provider suffix on the parameter names, so no lookups
     * happen here. If the module method returns null, Preconditions.checkNotNull throws a
     * NullPointerException with the message below, and the null never reaches the caller.
     */
    public static CoreServiceErrorHandler provideInstance(ServiceModule module, Context contextProvider, ExtendedVoiceServiceController controllerProvider,
                                                          AuthenticationManager authManagerProvider, SessionCoordinator sessionCoordinatorProvider,
                                                          Map<AgentListener, Handler> handlersProvider, PdsSyncHelper pdsSyncHelperProvider,
                                                          CoreServiceStateManager coreServiceStateManagerProvider, Lazy<SummaryReporter> summaryReporterProvider,
                                                          BixbyHistory historyProvider) {
        return Preconditions.checkNotNull(
                module.createCoreServiceErrorHandler(contextProvider, controllerProvider, authManagerProvider, sessionCoordinatorProvider, handlersProvider, pdsSyncHelperProvider, coreServiceStateManagerProvider,
                        summaryReporterProvider, historyProvider),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public CoreServiceErrorHandler get() {
        // Arguments are evaluated left to right, so the providers are asked in this order:
        // context, controller, AuthenticationManager, SessionCoordinator, handlers map,
        // PdsSyncHelper, state manager, then history. If one of them throws, the later ones are
        // never called and no handler is built. Each call makes a fresh DoubleCheck wrapper, so
        // every handler gets its own Lazy, and that Lazy calls the SummaryReporter provider at
        // most once.
        return provideInstance(module, contextProvider.get(), controllerProvider.get(), authManagerProvider.get(),
                sessionCoordinatorProvider.get(), handlersProvider.get(), pdsSyncHelperProvider.get(), coreServiceStateManagerProvider.get(), DoubleCheck.lazy(summaryReporterProvider), historyProvider.get());
    }
}
