/*
 * Provides the ResponseCallback that inspects on-device Viv responses, built by
 * RequestExecutorModule.createVivResponseInterceptor. On each get(), the context, controller, CES
 * connection and TTS enabled provider are resolved at once. The summary reporter and event sender
 * providers are instead wrapped with DoubleCheck.lazy, so their instances are created on first use
 * inside the callback and then reused by that callback. The static provideInterceptor forwards to
 * the module and turns a null result into a NullPointerException.
 */
package com.samsung.android.bixby.agent.coreservice.factory;

import android.content.Context;

import com.samsung.android.bixby.agent.coreservice.lifecycle.EventSender;
import com.samsung.android.bixby.agent.ondevice.OnDeviceCesConnection;
import com.samsung.android.bixby.agent.ondevice.ResponseCallback;
import com.samsung.android.bixby.agent.summary.SummaryReporter;
import com.samsung.android.bixby.agent.tts.AbstractTtsEvent;
import com.samsung.android.bixby.agent.api.ExtendedVoiceServiceController;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for the ResponseCallback from RequestExecutorModule.createVivResponseInterceptor.
 * SummaryReporter and EventSender are passed as Lazy, and the callback calls get() on EventSender
 * only when a capsule start, interrupt or finish response arrives.
 */
public final class InterceptorFactory implements Factory<ResponseCallback> {
    private final RequestExecutorModule module;

    private final Provider<Context> contextProvider;

    private final Provider<ExtendedVoiceServiceController> controllerProvider;

    private final Provider<OnDeviceCesConnection> connectionProvider;

    /**
     * Wrapped lazily in get(); the callback forwards the resulting Lazy to each OnDeviceTtsEvent
     * it creates instead of resolving it itself.
     */
    private final Provider<SummaryReporter> summaryProvider;

    /**
     * Also wrapped lazily, which lets the callback exist before an EventSender is needed.
     */
    private final Provider<EventSender> eventSenderProvider;

    /**
     * Resolved at once and passed to each on-device TTS event the callback creates.
     */
    private final Provider<AbstractTtsEvent.EnabledProvider> enabledProvider;

    public InterceptorFactory(RequestExecutorModule module, Provider<Context> contextProvider,
                              Provider<ExtendedVoiceServiceController> controllerProvider,
                              Provider<OnDeviceCesConnection> connectionProvider,
                              Provider<SummaryReporter> summaryProvider, Provider<EventSender> eventSenderProvider,
                              Provider<AbstractTtsEvent.EnabledProvider> enabledProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.controllerProvider = controllerProvider;
        this.connectionProvider = connectionProvider;
        this.summaryProvider = summaryProvider;
        this.eventSenderProvider = eventSenderProvider;
        this.enabledProvider = enabledProvider;
    }

    public static InterceptorFactory create(RequestExecutorModule module, Provider<Context> contextProvider,
                                            Provider<ExtendedVoiceServiceController> controllerProvider,
                                            Provider<OnDeviceCesConnection> connectionProvider,
                                            Provider<SummaryReporter> summaryProvider,
                                            Provider<EventSender> eventSenderProvider,
                                            Provider<AbstractTtsEvent.EnabledProvider> enabledProvider) {
        return new InterceptorFactory(module, contextProvider, controllerProvider, connectionProvider, summaryProvider, eventSenderProvider, enabledProvider);
    }

    /**
     * Declares Lazy parameters for the summary reporter and event sender, while the factory's
     * fields are plain Providers; get() bridges the two.
     */
    public static ResponseCallback provideInterceptor(RequestExecutorModule instance, Context context,
                                                      ExtendedVoiceServiceController controller,
                                                      OnDeviceCesConnection connection,
                                                      Lazy<SummaryReporter> summary,
                                                      Lazy<EventSender> eventSender,
                                                      AbstractTtsEvent.EnabledProvider enabledProvider) {
        return Preconditions.checkNotNull(instance.createVivResponseInterceptor(context, controller, connection, summary, eventSender, enabledProvider), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ResponseCallback get() {
        // DoubleCheck.lazy memoizes the first value under a lock, so repeated get() calls on the
        // same Lazy return one instance; each factory get() makes new Lazy wrappers, so separate
        // callbacks do not share them unless the underlying providers are scoped.
        return provideInterceptor(module, contextProvider.get(), controllerProvider.get(), connectionProvider.get(), DoubleCheck.lazy(summaryProvider), DoubleCheck.lazy(eventSenderProvider), enabledProvider.get());
    }
}
