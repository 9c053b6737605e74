/*
 * Registers the core service's handlers for Viv response events on the DefaultEventBus. The
 * constructor takes the service's shared dependencies and builds one subscriber per event name
 * through register, which fills a plain HashMap; onStart subscribes every entry and onStop
 * unsubscribes every subscriber. One AppLaunchListener is created here and shared by the
 * app-launch, client-app-install and payment-prompt subscribers, so they act on the same listener
 * instance. Most event names come from VivEventType, but "AsrResponse" is a literal string.
 */
package com.samsung.android.bixby.agent.coreservice.eventhandler;

import android.content.Context;

import com.samsung.android.bixby.agent.coreservice.listener.AppLaunchListener;
import com.samsung.android.bixby.agent.coreservice.subscriber.ActionsSubscriber;
import com.samsung.android.bixby.agent.coreservice.subscriber.AppLaunchSubscriber;
import com.samsung.android.bixby.agent.coreservice.subscriber.AsrResponseSubscriber;
import com.samsung.android.bixby.agent.coreservice.subscriber.BeginExecutionSubscriber;
import com.samsung.android.bixby.agent.coreservice.subscriber.BosConnectionFinishedSubscriber;
import com.samsung.android.bixby.agent.coreservice.subscriber.ClientAppInstallSubscriber;
import com.samsung.android.bixby.agent.coreservice.subscriber.ClientFunctionCallSubscriber;
import com.samsung.android.bixby.agent.coreservice.subscriber.ConversationTimeoutSubscriber;
import com.samsung.android.bixby.agent.coreservice.subscriber.DeletePageSubscriber;
import com.samsung.android.bixby.agent.coreservice.subscriber.EndExecutionSubscriber;
import com.samsung.android.bixby.agent.coreservice.subscriber.ExecutionDecisionsSubscriber;
import com.samsung.android.bixby.agent.coreservice.subscriber.IcpPaymentPromptSubscriber;
import com.samsung.android.bixby.agent.coreservice.subscriber.InputRelaxationsSubscriber;
import com.samsung.android.bixby.agent.coreservice.subscriber.MdeLinkedSubscriber;
import com.samsung.android.bixby.agent.coreservice.subscriber.MessageSubscriber;
import com.samsung.android.bixby.agent.coreservice.subscriber.NewPageSubscriber;
import com.samsung.android.bixby.agent.coreservice.subscriber.HighlightingSubscriber;
import com.samsung.android.bixby.agent.coreservice.subscriber.NoInterpretationSubscriber;
import com.samsung.android.bixby.agent.coreservice.subscriber.NoResultsSubscriber;
import com.samsung.android.bixby.agent.coreservice.subscriber.PaymentPromptSubscriber;
import com.samsung.android.bixby.agent.coreservice.subscriber.QuickCommandSubscriber;
import com.samsung.android.bixby.agent.coreservice.subscriber.RefreshIntentSubscriber;
import com.samsung.android.bixby.agent.coreservice.subscriber.RendererEventSubscriber;
import com.samsung.android.bixby.agent.coreservice.subscriber.ResponseListener;
import com.samsung.android.bixby.agent.coreservice.subscriber.ServicePermissionSubscriber;
import com.samsung.android.bixby.agent.coreservice.subscriber.StartNewConversationSubscriber;
import com.samsung.android.bixby.agent.coreservice.subscriber.SystemPermissionSubscriber;
import com.samsung.android.bixby.agent.coreservice.subscriber.UnlockSubscriber;
import com.samsung.android.bixby.agent.coreservice.subscriber.XVivHostSubscriber;
import com.samsung.android.bixby.agent.db.Database;
import com.samsung.android.bixby.agent.platform.DrivingModeDisplayHandler;
import com.samsung.android.bixby.agent.event.DefaultEventBus;
import com.samsung.android.bixby.agent.event.Subscriber;
import com.samsung.android.bixby.agent.event.VivEventType;
import com.samsung.android.bixby.agent.history.BixbyHistory;
import com.samsung.android.bixby.agent.callback.LifecycleCallback;
import com.samsung.android.bixby.agent.quickcommand.QuickCommandDecisionHandler;
import com.samsung.android.bixby.agent.renderer.RendererCommandRequester;
import com.samsung.android.bixby.agent.request.BixbyRequestCreator;
import com.samsung.android.bixby.agent.request.RequestSubmitter;
import com.samsung.android.bixby.agent.provider.SwitchableSupplier;
import com.samsung.android.bixby.agent.api.ExecutorProvider;
import com.samsung.android.bixby.agent.api.ExtendedVoiceServiceController;
import com.samsung.android.bixby.agent.api.MessageSender;
import com.samsung.android.bixby.agent.api.ProgressListener;

import dagger.Lazy;

import java.util.HashMap;
import java.util.Map;

public class ServiceEventHandlers implements LifecycleCallback {

    /**
     * Written only by register during construction, and only read after that, by onStart and
     * onStop.
     */
    private final Map<String, Subscriber> handlers;

    /**
     * Each argument is only passed on to subscribers. databaseProvider is a Dagger Lazy, so the
     * Database is not created until some subscriber first calls get() on it.
     */
    public ServiceEventHandlers(Context context,
                                ExtendedVoiceServiceController controller,
                                RendererCommandRequester renderer,
                                ResponseListener responseListener,
                                RequestSubmitter requestSubmitter,
                                ProgressListener progressListener,
                                MessageSender messageSender,
                                Lazy<Database> databaseProvider,
                                BixbyHistory bixbyHistory,
                                BixbyRequestCreator requestCreator,
                                SwitchableSupplier switchableSupplier,
                                ExecutorProvider executorProvider,
                                QuickCommandDecisionHandler quickCommandDecisionHandler,
                                DrivingModeDisplayHandler drivingModeDisplayHandler) {
        // HashMap iteration order is unspecified, so the bus receives subscriptions in an order
        // unrelated to the register calls below.
        handlers = new HashMap<>();

        // Created once and handed to AppLaunchSubscriber, ClientAppInstallSubscriber and
        // PaymentPromptSubscriber, so any state it holds is shared among those three.
        AppLaunchListener appLaunchListener = new AppLaunchListener(controller);

        // Every event name below must be distinct, because register overwrites an existing key. A
        // repeated name would drop the earlier subscriber, and that subscriber would never reach
        // the bus.
        register(VivEventType.actions, new ActionsSubscriber(controller));
        register(VivEventType.appLaunch, new AppLaunchSubscriber(context, controller, appLaunchListener, bixbyHistory, executorProvider, quickCommandDecisionHandler, messageSender, drivingModeDisplayHandler));
        register(VivEventType.beginExecution, new BeginExecutionSubscriber(controller, renderer, bixbyHistory));
        register(VivEventType.bosConnectionFinished, new BosConnectionFinishedSubscriber(controller, renderer, bixbyHistory, requestSubmitter));
        // Unlike most subscribers here, ClientAppInstallSubscriber receives no controller. The
        // same holds for the payment-prompt, xviv-host, ASR, MDE, new-conversation and
        // performance-analysis subscribers.
        register(VivEventType.clientAppInstallation, new ClientAppInstallSubscriber(context, appLaunchListener, requestSubmitter, quickCommandDecisionHandler, drivingModeDisplayHandler));
        register(VivEventType.clientFunctionCall, new ClientFunctionCallSubscriber(controller, bixbyHistory, requestCreator, switchableSupplier, executorProvider, context));
        // DeletePageSubscriber and EndExecutionSubscriber share the same Lazy, so both see one
        // Database instance once it is created.
        register(VivEventType.deletePage, new DeletePageSubscriber(controller, databaseProvider, bixbyHistory, requestSubmitter, executorProvider));
        // Passes a supplier, so the last TTS event is fetched from the result handler each time the
        // subscriber calls it, not once at construction.
        register(VivEventType.endExecution, new EndExecutionSubscriber(() -> controller.getResultHandler().getLastEvent(), databaseProvider, bixbyHistory, requestSubmitter));
        register(VivEventType.executionDecisions, new ExecutionDecisionsSubscriber(controller));
        register(VivEventType.inputRelaxations, new InputRelaxationsSubscriber(controller, renderer));
        register(VivEventType.message, new MessageSubscriber(controller, renderer));
        register(VivEventType.newPage, new NewPageSubscriber(controller, renderer, bixbyHistory));
        register(VivEventType.nlHighlighting, new HighlightingSubscriber(controller));
        register(VivEventType.icpPaymentPrompt, new IcpPaymentPromptSubscriber(controller));
        register(VivEventType.noInterpretation, new NoInterpretationSubscriber(controller, bixbyHistory));
        register(VivEventType.noResults, new NoResultsSubscriber(controller));
        register(VivEventType.refreshIntent, new RefreshIntentSubscriber(controller, requestSubmitter, progressListener, bixbyHistory));
        register(VivEventType.rendererEvent, new RendererEventSubscriber(controller, renderer, bixbyHistory));
        register(VivEventType.servicePermission, new ServicePermissionSubscriber(controller, bixbyHistory));
        // spsPaymentPrompt goes to PaymentPromptSubscriber, while icpPaymentPrompt above uses
        // IcpPaymentPromptSubscriber, so the two prompt names pick different handlers.
        register(VivEventType.spsPaymentPrompt, new PaymentPromptSubscriber(appLaunchListener, bixbyHistory, quickCommandDecisionHandler));
        // startListening events are handled by QuickCommandSubscriber.
        register(VivEventType.startListening, new QuickCommandSubscriber(controller));
        register(VivEventType.systemPermission, new SystemPermissionSubscriber(controller, bixbyHistory));
        register(VivEventType.unlock, new UnlockSubscriber(context, controller, responseListener, messageSender, bixbyHistory, quickCommandDecisionHandler));
        register(VivEventType.xvivHost, new XVivHostSubscriber());
        // Keyed by a literal string rather than a VivEventType constant, so it must match the
        // posted event name exactly.
        register("AsrResponse", new AsrResponseSubscriber());
        register(VivEventType.mdeLinked, new MdeLinkedSubscriber(bixbyHistory));
        register(VivEventType.startNewConversation, new StartNewConversationSubscriber(requestSubmitter));
        register(VivEventType.conversationTimeout, new ConversationTimeoutSubscriber(controller));
        // PerformanceAnalysisHandler takes no dependencies and acts only in test builds.
        register(VivEventType.performanceAnalysis, new PerformanceAnalysisHandler());
    }

    /**
     * Stores the pair without subscribing it, so nothing reaches the bus until onStart.
     */
    private void register(String bixbyEvent, Subscriber subscriber) {
        handlers.put(bixbyEvent, subscriber);
    }

    @Override
    public void onStart() {
        // Subscribes each stored pair. With all 29 register calls using distinct names, that makes
        // 29 subscribe calls.
        handlers.forEach((bixbyEvent, subscriber) -> DefaultEventBus.getInstance().subscribe(bixbyEvent, subscriber));
    }

    @Override
    public void onStop() {
        // Unsubscribes by subscriber alone, so the event-name key is unused.
        handlers.forEach((bixbyEvent, subscriber) -> DefaultEventBus.getInstance().unsubscribe(subscriber));
    }

    @Override
    public int getPriority() {
        return 1;
    }
}
