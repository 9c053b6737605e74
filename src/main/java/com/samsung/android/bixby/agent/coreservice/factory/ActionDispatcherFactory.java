/*
 * Builds a SessionClearer for Dagger by handing seven dependencies to
 * ServiceModule.createSessionClearer. The constructor, or the static create, stores one Provider
 * per dependency. Each get() call pulls a value from every provider and passes them, with the
 * module, to the static provideSessionClearer, which rejects a null result. No instance is kept
 * between calls, so any sharing comes from how the supplied providers are scoped.
 */
package com.samsung.android.bixby.agent.coreservice.factory;

import android.os.Handler;

import com.samsung.android.bixby.agent.BixbyStateListener;
import com.samsung.android.bixby.agent.coreservice.conversation.SessionClearer;
import com.samsung.android.bixby.agent.coreservice.conversation.SessionCoordinator;
import com.samsung.android.bixby.agent.coreservice.lifecycle.UnlockReceiverController;
import com.samsung.android.bixby.agent.coreservice.recordingstate.CoreServiceStateManager;
import com.samsung.android.bixby.agent.history.BixbyHistory;
import com.samsung.android.bixby.agent.ondevice.OnDeviceCesConnection;
import com.samsung.android.bixby.agent.platform.RecognitionSession;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import java.util.Map;

/**
 * Implements Dagger's Factory, so it can stand in wherever a Provider<SessionClearer> is expected.
 */
public final class ActionDispatcherFactory implements Factory<SessionClearer> {
    /**
     * Module whose createSessionClearer does the actual construction; this class only gathers its
     * arguments.
     */
    private final ServiceModule module;

    private final Provider<RecognitionSession> recognitionSessionProvider;

    private final Provider<UnlockReceiverController> unlockControllerProvider;

    private final Provider<SessionCoordinator> sessionCoordinatorProvider;

    /**
     * Supplies the map from BixbyStateListener to Handler, which is passed whole to the module.
     */
    private final Provider<Map<BixbyStateListener, Handler>> handlersProvider;

    private final Provider<BixbyHistory> historyProvider;

    private final Provider<CoreServiceStateManager> stateManagerProvider;

    private final Provider<OnDeviceCesConnection> connectionProvider;

    /**
     * Stores the providers without calling them; no dependency is resolved until get().
     */
    public ActionDispatcherFactory(ServiceModule module,
                                   Provider<RecognitionSession> recognitionSessionProvider,
                                   Provider<UnlockReceiverController> unlockControllerProvider,
                                   Provider<SessionCoordinator> sessionCoordinatorProvider,
                                   Provider<Map<BixbyStateListener, Handler>> handlersProvider,
                                   Provider<BixbyHistory> historyProvider,
                                   Provider<CoreServiceStateManager> stateManagerProvider,
                                   Provider<OnDeviceCesConnection> connectionProvider) {
        this.module = module;
        this.recognitionSessionProvider = recognitionSessionProvider;
        this.unlockControllerProvider = unlockControllerProvider;
        this.sessionCoordinatorProvider = sessionCoordinatorProvider;
        this.handlersProvider = handlersProvider;
        this.historyProvider = historyProvider;
        this.stateManagerProvider = stateManagerProvider;
        this.connectionProvider = connectionProvider;
    }

    /**
     * Static equivalent of the constructor; it resolves nothing.
     */
    public static ActionDispatcherFactory create(ServiceModule module,
                                                 Provider<RecognitionSession> recognitionSessionProvider,
                                                 Provider<UnlockReceiverController> unlockControllerProvider,
                                                 Provider<SessionCoordinator> sessionCoordinatorProvider,
                                                 Provider<Map<BixbyStateListener, Handler>> handlersProvider,
                                                 Provider<BixbyHistory> historyProvider,
                                                 Provider<CoreServiceStateManager> stateManagerProvider,
                                                 Provider<OnDeviceCesConnection> connectionProvider) {
        return new ActionDispatcherFactory(module, recognitionSessionProvider, unlockControllerProvider, sessionCoordinatorProvider, handlersProvider, historyProvider, stateManagerProvider, connectionProvider);
    }

    /**
     * Takes already resolved dependencies, so it can be called without a factory instance; the
     * only logic beyond the module call is the null check.
     */
    public static SessionClearer provideSessionClearer(ServiceModule instance,
                                                       RecognitionSession recognitionSession,
                                                       UnlockReceiverController unlockController,
                                                       SessionCoordinator sessionCoordinator,
                                                       Map<BixbyStateListener, Handler> handlers,
                                                       BixbyHistory history,
                                                       CoreServiceStateManager stateManager,
                                                       OnDeviceCesConnection connection) {
        // Preconditions.checkNotNull throws a NullPointerException carrying this message if the
        // module returns null, so callers never receive a null SessionClearer.
        return Preconditions.checkNotNull(instance.createSessionClearer(recognitionSession, unlockController, sessionCoordinator, handlers, history, stateManager, connection), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public SessionClearer get() {
        // Java evaluates the arguments left to right, so the providers are queried in parameter
        // order, recognition session first and CES connection last; a provider that throws stops
        // construction before the module is called.
        return provideSessionClearer(module, recognitionSessionProvider.get(), unlockControllerProvider.get(), sessionCoordinatorProvider.get(), handlersProvider.get(), historyProvider.get(), stateManagerProvider.get(), connectionProvider.get());
    }
}
