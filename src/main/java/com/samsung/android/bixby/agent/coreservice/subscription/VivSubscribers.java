/*
 * Builds the subscribers for the Viv event types and attaches them to the event bus while the core
 * service lives. The constructor creates each subscriber from the injected collaborators and
 * records it in a plain HashMap keyed by event type. Several subscribers share single instances,
 * such as the core service, the history, the thread pool and one AppLaunchListener. onCreate then
 * subscribes every entry to the BixbyEventBus singleton under its key, and onDestroy unsubscribes
 * the same instances, so the map links construction to both lifecycle calls.
 */
package com.samsung.android.bixby.agent.coreservice.subscription;

import android.content.Context;

import com.samsung.android.bixby.agent.api.ICoreServiceInternal;
import com.samsung.android.bixby.agent.api.IRefreshIntentExecutor;
import com.samsung.android.bixby.agent.api.IThreadPool;
import com.samsung.android.bixby.agent.api.IUnlockReceiver;
import com.samsung.android.bixby.agent.bus.BixbyEventBus;
import com.samsung.android.bixby.agent.bus.BixbyEventType;
import com.samsung.android.bixby.agent.bus.EventSubscriber;
import com.samsung.android.bixby.agent.connection.BixbyRequestCreator;
import com.samsung.android.bixby.agent.connection.RequestSubmitter;
import com.samsung.android.bixby.agent.connection.supplier.BixbyRequestExecutorSupplier;
import com.samsung.android.bixby.agent.coreservice.listener.AppLaunchListener;
import com.samsung.android.bixby.agent.coreservice.subscription.viv.ActionsSubscriber;
import com.samsung.android.bixby.agent.coreservice.subscription.viv.AppLaunchSubscriber;
import com.samsung.android.bixby.agent.coreservice.subscription.viv.AsrResponseSubscriber;
import com.samsung.android.bixby.agent.coreservice.subscription.viv.BeginExecutionSubscriber;
import com.samsung.android.bixby.agent.coreservice.subscription.viv.BosConnectionFinishedSubscriber;
import com.samsung.android.bixby.agent.coreservice.subscription.viv.ClientAppInstallSubscriber;
import com.samsung.android.bixby.agent.coreservice.subscription.viv.ClientFunctionCallSubscriber;
import com.samsung.android.bixby.agent.coreservice.subscription.viv.DeletePageSubscriber;
import com.samsung.android.bixby.agent.coreservice.subscription.viv.EndExecutionSubscriber;
import com.samsung.android.bixby.agent.coreservice.subscription.viv.ExecutionDecisionSubscriber;
import com.samsung.android.bixby.agent.coreservice.subscription.viv.IcpPaymentPromptSubscriber;
import com.samsung.android.bixby.agent.coreservice.subscription.viv.InputRelaxationSubscriber;
import com.samsung.android.bixby.agent.coreservice.subscription.viv.IntentRequestable;
import com.samsung.android.bixby.agent.coreservice.subscription.viv.MdeLinkedSubscriber;
import com.samsung.android.bixby.agent.coreservice.subscription.viv.MessageSubscriber;
import com.samsung.android.bixby.agent.coreservice.subscription.viv.MetaCommandSubscriber;
import com.samsung.android.bixby.agent.coreservice.subscription.viv.NewPageSubscriber;
import com.samsung.android.bixby.agent.coreservice.subscription.viv.NlHighlightingSubscriber;
import com.samsung.android.bixby.agent.coreservice.subscription.viv.NoInterpretationSubscriber;
import com.samsung.android.bixby.agent.coreservice.subscription.viv.NoResultSubscriber;
import com.samsung.android.bixby.agent.coreservice.subscription.viv.RefreshIntentSubscriber;
import com.samsung.android.bixby.agent.coreservice.subscription.viv.RendererSubscriber;
import com.samsung.android.bixby.agent.coreservice.subscription.viv.ServicePermissionSubscriber;
import com.samsung.android.bixby.agent.coreservice.subscription.viv.StartListeningSubscriber;
import com.samsung.android.bixby.agent.coreservice.subscription.viv.StartNewConversationSubscriber;
import com.samsung.android.bixby.agent.coreservice.subscription.viv.SystemPermissionSubscriber;
import com.samsung.android.bixby.agent.coreservice.subscription.viv.UnlockSubscriber;
import com.samsung.android.bixby.agent.coreservice.subscription.viv.XVivHostSubscriber;
import com.samsung.android.bixby.agent.db.Database;
import com.samsung.android.bixby.agent.history.BixbyHistory;
import com.samsung.android.bixby.agent.lifecycle.CoreServiceLifeCycleObserver;
import com.samsung.android.bixby.agent.webview.WvCommandRequester;

import dagger.Lazy;

import java.util.HashMap;
import java.util.Map;

public class VivSubscribers implements CoreServiceLifeCycleObserver {

    /**
     * A plain HashMap, unlike the ConcurrentHashMap used in InternalSubscribers and
     * CapsuleExecutionSubscribers. It accepts a null key, and its forEach throws
     * ConcurrentModificationException if addSubscriber or other code adds or removes entries while
     * onCreate or onDestroy is iterating.
     */
    public Map<String, EventSubscriber> mSubscriberMap = new HashMap<>();

    /**
     * Most parameters are only passed on. requestSubmitter goes to the refresh-intent and
     * new-conversation subscribers, intentRequestable to client-app-install and unlock, and
     * bixbyUnlockReceiver to app-launch and unlock. The Lazy database goes to delete-page and
     * end-execution, where dagger's Lazy defers building it until get() is called.
     */
    public VivSubscribers(Context context,
                          ICoreServiceInternal coreService,
                          WvCommandRequester wvCommandReq,
                          IntentRequestable intentRequestable,
                          RequestSubmitter requestSubmitter,
                          IRefreshIntentExecutor refreshIntentExecuter,
                          IUnlockReceiver bixbyUnlockReceiver,
                          Lazy<Database> transactionsRepository,
                          BixbyHistory history,
                          BixbyRequestCreator bixbyRequestCreator,
                          BixbyRequestExecutorSupplier requestExecutorSupplier,
                          IThreadPool threadPool) {

        // Created once and given to both the app-launch and the client-app-install subscribers, so
        // both work through the same listener object wrapping the core service.
        AppLaunchListener appLaunchListener = new AppLaunchListener(coreService);


        // Each addSubscriber call below puts one entry, 27 in all; two keys with equal strings
        // would leave only the later subscriber in the map and thus on the bus.
        addSubscriber(BixbyEventType.VivEvent.TYPE_ACTIONS, new ActionsSubscriber(coreService,
                wvCommandReq));
        addSubscriber(BixbyEventType.VivEvent.TYPE_APP_LAUNCH, new AppLaunchSubscriber(context,
                coreService, appLaunchListener, history, threadPool, bixbyUnlockReceiver));
        addSubscriber(BixbyEventType.VivEvent.TYPE_BEGIN_EXECUTION, new BeginExecutionSubscriber(
                coreService, wvCommandReq, history));
        addSubscriber(BixbyEventType.VivEvent.TYPE_BOS_CONNECTION_FINISHED,
                new BosConnectionFinishedSubscriber(coreService, wvCommandReq, history));
        // Unlike most entries, this subscriber gets no core service, only the context, the shared
        // launch listener and the intent requester.
        addSubscriber(BixbyEventType.VivEvent.TYPE_CLIENT_APP_INSTALL, new ClientAppInstallSubscriber(context, appLaunchListener, intentRequestable));
        // The only subscriber given the request creator and the request-executor supplier; it also
        // gets the thread pool that the app-launch and delete-page subscribers share.
        addSubscriber(BixbyEventType.VivEvent.TYPE_CLIENT_FUNCTIONCALL,
                new ClientFunctionCallSubscriber(context, coreService, history,bixbyRequestCreator, requestExecutorSupplier, threadPool));
        addSubscriber(BixbyEventType.VivEvent.TYPE_DELETE_PAGE,
                new DeletePageSubscriber(coreService, transactionsRepository, history, threadPool));
        addSubscriber(BixbyEventType.VivEvent.TYPE_END_EXECUTION, new EndExecutionSubscriber(
                wvCommandReq, transactionsRepository, history));
        addSubscriber(BixbyEventType.VivEvent.TYPE_EXECUTION_DECISION,
                new ExecutionDecisionSubscriber(coreService));
        addSubscriber(BixbyEventType.VivEvent.TYPE_INPUT_RELAXATION, new InputRelaxationSubscriber(
                coreService, wvCommandReq));
        addSubscriber(BixbyEventType.VivEvent.TYPE_MESSAGE, new MessageSubscriber(coreService,
                wvCommandReq));
        addSubscriber(BixbyEventType.VivEvent.TYPE_META_COMMAND, new MetaCommandSubscriber(
                coreService, history));
        addSubscriber(BixbyEventType.VivEvent.TYPE_NEW_PAGE, new NewPageSubscriber(coreService,
                wvCommandReq, history));
        addSubscriber(BixbyEventType.VivEvent.TYPE_NL_HIGHLIGHTING,
                new NlHighlightingSubscriber(coreService));
        addSubscriber(BixbyEventType.VivEvent.TYPE_ICP_PAYMENT_PROMPT,
                new IcpPaymentPromptSubscriber(coreService));
        addSubscriber(BixbyEventType.VivEvent.TYPE_NO_INTERPRETATION,
                new NoInterpretationSubscriber(coreService, history));
        addSubscriber(BixbyEventType.VivEvent.TYPE_NO_RESULT, new NoResultSubscriber(coreService));
        // The only consumer of the refresh-intent executor, so that collaborator is used nowhere
        // else in this class.
        addSubscriber(BixbyEventType.VivEvent.TYPE_REFRESH_INTENT,
                new RefreshIntentSubscriber(coreService, requestSubmitter, refreshIntentExecuter,
                        history));
        addSubscriber(BixbyEventType.VivEvent.TYPE_RENDERER, new RendererSubscriber(coreService,
                wvCommandReq, history));
        addSubscriber(BixbyEventType.VivEvent.TYPE_SERVICE_PERMISSION,
                new ServicePermissionSubscriber(coreService, history));
        addSubscriber(BixbyEventType.VivEvent.TYPE_START_LISTENING,
                new StartListeningSubscriber(coreService));
        addSubscriber(BixbyEventType.VivEvent.TYPE_SYSTEM_PERMISSION,
                new SystemPermissionSubscriber(coreService, history));
        addSubscriber(BixbyEventType.VivEvent.TYPE_UNLOCK,
                new UnlockSubscriber(coreService, intentRequestable, bixbyUnlockReceiver, history));
        // This subscriber and the next one take no dependencies, and the AsrResponse key is a
        // string literal, so it must equal the publisher's event type exactly.
        addSubscriber(BixbyEventType.VivEvent.TYPE_XVIV_HOST, new XVivHostSubscriber());
        addSubscriber("AsrResponse", new AsrResponseSubscriber());
        addSubscriber(BixbyEventType.VivEvent.TYPE_MDE_LINKED, new MdeLinkedSubscriber(history));
        addSubscriber(BixbyEventType.VivEvent.TYPE_START_NEW_CONVERSATION, new StartNewConversationSubscriber(requestSubmitter));
    }

    /**
     * Final, so a subclass cannot alter what the constructor's many calls do; a repeated event
     * type replaces the earlier subscriber.
     */
    public final void addSubscriber(String eventType, EventSubscriber subscriber) {
        mSubscriberMap.put(eventType, subscriber);
    }

    @Override
    public void onCreate() {
        // Subscribes each subscriber under its map key; entries added after this call reach the
        // bus only if onCreate runs again.
        mSubscriberMap.forEach((k, v) -> BixbyEventBus.getInstance().subscribe(k, v));
    }

    @Override
    public void onDestroy() {
        // Passes only each subscriber instance, not its key, so it acts on whatever objects the
        // map holds at destroy time.
        mSubscriberMap.forEach((k, v) -> BixbyEventBus.getInstance().unSubscribe(v));
    }

    @Override
    public int getThreadType() {
        // Same fixed value as InternalSubscribers and CapsuleExecutionSubscribers.
        return 1;
    }
}
