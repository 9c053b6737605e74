/*
 * Builds a SpeechRecognizerImpl each time get() runs, by pulling one value from each stored
 * provider and handing them, in a fixed order, to ServiceModule.createSpeechRecognizer through
 * provideSpeechRecognizer. The factory keeps no instance of its own, so every get() calls the
 * module again. The static create method is shorthand for the constructor. provideSpeechRecognizer
 * can also be called directly with values that are already resolved, and it applies the same null
 * check.
 */
package com.samsung.android.bixby.agent.coreservice.factory;

import android.content.Context;

import com.samsung.android.bixby.agent.companion.CompanionAppSource;
import com.samsung.android.bixby.agent.coreservice.conversation.AuthenticationManager;
import com.samsung.android.bixby.agent.coreservice.conversation.PdsSyncHelper;
import com.samsung.android.bixby.agent.coreservice.conversation.SessionCoordinator;
import com.samsung.android.bixby.agent.coreservice.conversation.SpeechRecognizerImpl;
import com.samsung.android.bixby.agent.coreservice.conversation.UriResolver;
import com.samsung.android.bixby.agent.coreservice.lifecycle.ThreadPoolManager;
import com.samsung.android.bixby.agent.request.BixbyRequestCreator;
import com.samsung.android.bixby.agent.request.TimeoutRequestSubmitter;
import com.samsung.android.bixby.agent.provider.ModeAwareSupplier;
import com.samsung.android.bixby.agent.api.ExtendedVoiceServiceController;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for SpeechRecognizerImpl. SessionCoordinator and BixbyRequestCreator are handed
 * over as Lazy, so they are not built until the recognizer first calls get() on them.
 */
public final class SpeechRecognizerImplFactory implements Factory<SpeechRecognizerImpl> {
    /**
     * get() uses this module on every call, and nothing here checks it for null, so a null module
     * fails with NullPointerException only when get() runs.
     */
    private final ServiceModule module;

    private final Provider<Context> contextProvider;

    /**
     * This field holds a Provider, not a Lazy. get() wraps it in a new DoubleCheck.lazy on each
     * call, so each recognizer gets its own Lazy, which caches whatever the provider returns on
     * the first Lazy.get().
     */
    private final Provider<SessionCoordinator> sessionCoordinatorProvider;

    private final Provider<PdsSyncHelper> pdsSyncHelperProvider;

    private final Provider<ExtendedVoiceServiceController> controllerProvider;

    /**
     * get() wraps this in DoubleCheck.lazy per call, the same as sessionCoordinatorProvider.
     */
    private final Provider<BixbyRequestCreator> requestCreatorProvider;

    private final Provider<ModeAwareSupplier> modeSupplierProvider;

    private final Provider<CompanionAppSource> companionSourceProvider;

    private final Provider<ThreadPoolManager> threadPoolManagerProvider;

    /**
     * Eleven dependencies plus the module. Constructor, create and get() must all keep the same
     * order.
     */
    private final Provider<TimeoutRequestSubmitter> timeoutSubmitterProvider;

    private final Provider<UriResolver> uriResolverProvider;

    private final Provider<AuthenticationManager> authManagerProvider;

    /**
     * The constructor only stores references. It calls no provider and checks none for null, so a
     * missing or failing binding shows up only at get().
     */
    public SpeechRecognizerImplFactory(ServiceModule module, Provider<Context> contextProvider,
                           Provider<SessionCoordinator> sessionCoordinatorProvider,
                           Provider<PdsSyncHelper> pdsSyncHelperProvider,
                           Provider<ExtendedVoiceServiceController> controllerProvider,
                           Provider<BixbyRequestCreator> requestCreatorProvider,
                           Provider<ModeAwareSupplier> modeSupplierProvider,
                           Provider<CompanionAppSource> companionSourceProvider,
                           Provider<ThreadPoolManager> threadPoolManagerProvider,
                           Provider<TimeoutRequestSubmitter> timeoutSubmitterProvider,
                           Provider<UriResolver> uriResolverProvider,
                           Provider<AuthenticationManager> authManagerProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.sessionCoordinatorProvider = sessionCoordinatorProvider;
        this.pdsSyncHelperProvider = pdsSyncHelperProvider;
        this.controllerProvider = controllerProvider;
        this.requestCreatorProvider = requestCreatorProvider;
        this.modeSupplierProvider = modeSupplierProvider;
        this.companionSourceProvider = companionSourceProvider;
        this.threadPoolManagerProvider = threadPoolManagerProvider;
        this.timeoutSubmitterProvider = timeoutSubmitterProvider;
        this.uriResolverProvider = uriResolverProvider;
        this.authManagerProvider = authManagerProvider;
    }

    /**
     * Forwards to the constructor with the arguments in the same order, with no checks or caching
     * of its own.
     */
    public static SpeechRecognizerImplFactory create(ServiceModule module, Provider<Context> contextProvider,
                                         Provider<SessionCoordinator> sessionCoordinatorProvider,
                                         Provider<PdsSyncHelper> pdsSyncHelperProvider,
                                         Provider<ExtendedVoiceServiceController> controllerProvider,
                                         Provider<BixbyRequestCreator> requestCreatorProvider,
                                         Provider<ModeAwareSupplier> modeSupplierProvider,
                                         Provider<CompanionAppSource> companionSourceProvider,
                                         Provider<ThreadPoolManager> threadPoolManagerProvider,
                                         Provider<TimeoutRequestSubmitter> timeoutSubmitterProvider,
                                         Provider<UriResolver> uriResolverProvider,
                                         Provider<AuthenticationManager> authManagerProvider) {
        return new SpeechRecognizerImplFactory(module, contextProvider, sessionCoordinatorProvider, pdsSyncHelperProvider, controllerProvider, requestCreatorProvider, modeSupplierProvider, companionSourceProvider, threadPoolManagerProvider, timeoutSubmitterProvider, uriResolverProvider, authManagerProvider);
    }

    /**
     * Parameter order must match createSpeechRecognizerImpl exactly. Context, ModeAwareSupplier
     * and the other single-type parameters fail to compile if swapped, but a reorder between
     * same-typed parameters would not. A null result throws NullPointerException.
     */
    public static SpeechRecognizerImpl provideSpeechRecognizer(ServiceModule instance,
                                                               Context context,
                                                               Lazy<SessionCoordinator> sessionCoordinator,
                                                               PdsSyncHelper syncHelper,
                                                               ExtendedVoiceServiceController controller,
                                                               Lazy<BixbyRequestCreator> requestCreator,
                                                               ModeAwareSupplier modeSupplier,
                                                               CompanionAppSource companionSource,
                                                               ThreadPoolManager threadPoolManager,
                                                               TimeoutRequestSubmitter timeoutSubmitter,
                                                               UriResolver uriResolver,
                                                               AuthenticationManager authenticationManager) {
        // Returns the module's result unchanged when it is not null. Apart from the null check,
        // nothing is added between this call and createSpeechRecognizer.
        return Preconditions.checkNotNull(instance.createSpeechRecognizer(context, sessionCoordinator, syncHelper, controller, requestCreator, modeSupplier, companionSource, threadPoolManager, timeoutSubmitter, uriResolver, authenticationManager), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Java evaluates the arguments left to right, so the eager providers run in parameter order.
     * If one throws, the providers after it are not called and createSpeechRecognizer never runs.
     */
    @Override
    public SpeechRecognizerImpl get() {
        // DoubleCheck.lazy wraps the provider so the first Lazy.get() resolves the dependency and
        // later calls return the same instance. This breaks construction-time cycles and defers
        // the cost until the value is needed. Every other provider is resolved eagerly on each
        // call.
        return provideSpeechRecognizer(module, contextProvider.get(), DoubleCheck.lazy(sessionCoordinatorProvider), pdsSyncHelperProvider.get(), controllerProvider.get(), DoubleCheck.lazy(requestCreatorProvider), modeSupplierProvider.get(), companionSourceProvider.get(), threadPoolManagerProvider.get(), timeoutSubmitterProvider.get(), uriResolverProvider.get(), authManagerProvider.get());
    }
}
