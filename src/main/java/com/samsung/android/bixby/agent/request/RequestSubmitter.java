/*
 * Builds requests through requestFactory and sends them over the dispatcher's main channel, its
 * alternate channel for MDE messages, or its first channel for analytics. Some intent submissions
 * need native app context. In that case the intent is sent first, then an app-context request is
 * built on a new thread and sent with the stream from historyProvider, and those subscriptions are
 * held in disposables. Runnables queued under an intent run in arrival order when
 * runPendingRequests is called. onStop disposes outstanding subscriptions and discards queued
 * runnables without running them.
 */
package com.samsung.android.bixby.agent.request;

import android.content.Context;
import android.util.Pair;

import com.samsung.android.bixby.agent.appbridge.data.BixbyContextInfo;
import com.samsung.android.bixby.agent.appbridge.data.MediaContextInfo;
import com.samsung.android.bixby.agent.callback.LifecycleCallback;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.conversation2.ConversationSession;
import com.samsung.android.bixby.agent.pageoptions.PageOptions;
import com.samsung.android.bixby.agent.request2.BixbyRequest;
import com.samsung.android.bixby.agent.provider.SwitchableSupplier;
import com.samsung.android.bixby.agent.viv.stream.GrpcStream;
import com.samsung.android.bixby.agent.tracker.BixbyTracker;
import com.samsung.android.bixby.agent.tracker.TrackingEvent;
import com.tellerix.protos.analytics.AnalyticsRequest;
import com.tellerix.protos.mde.MdeRequest;
import com.tellerix.protos.viv.VivRequest;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.Observable;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public class RequestSubmitter implements LifecycleCallback {
    private final Context context;
    private final HistoryItemProvider historyProvider;
    private final Runnable onBeginAction;
    private final Runnable onPrepareAction;
    private final BixbyRequestCreator requestFactory;
    private final SwitchableSupplier dispatcher;
    /**
     * Holds app-context subscriptions from subscribeRequest so that onStop can dispose them.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * A concurrent queue lets enqueuePending, hasPendingRequest and runPendingRequests touch it
     * from different threads without external locking.
     */
    private final Queue<Pair<String, Runnable>> pendingRequests = new ConcurrentLinkedQueue();

    public RequestSubmitter(Context context, HistoryItemProvider historyProvider, Runnable onBeginAction, Runnable onPrepareAction, BixbyRequestCreator requestFactory, SwitchableSupplier dispatcher) {
        this.context = context;
        this.historyProvider = historyProvider;
        this.onBeginAction = onBeginAction;
        this.onPrepareAction = onPrepareAction;
        this.requestFactory = requestFactory;
        this.dispatcher = dispatcher;
    }

    /**
     * Runs on the background thread started by subscribeRequest.
     */
    private BixbyRequest buildRequest() {
        return this.requestFactory.createAppContextRequest(false, this.context);
    }

    /**
     * If the provider has no stream, the built request is dropped without being sent.
     */
    private void dispatchRequest(BixbyRequest request) {
        GrpcStream stream = this.historyProvider.getHistoryItem();
        if (stream != null) {
            this.dispatcher.get().sendRequest(request, stream);
        }
    }

    public interface HistoryItemProvider {
        GrpcStream getHistoryItem();
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
        // CompositeDisposable.clear disposes the held subscriptions but keeps the container usable
        // after a later onStart. Queued runnables are discarded without running.
        this.disposables.clear();
        this.pendingRequests.clear();
    }

    /**
     * Linear scan comparing the given id to each queued intent key. requestId must be non-null
     * because equals is called on it; a null key in the queue simply never matches.
     */
    public boolean hasPendingRequest(String requestId) {
        for (Pair<String, Runnable> pair : this.pendingRequests) {
            if (requestId.equals(pair.first)) {
                LogModule.CoreSvc.info("RequestSubmitter", "hasPendingRequest: " + requestId);
                return true;
            }
        }
        return false;
    }

    public void performDecisionRequest(String intent) {
        LogModule.CoreSvc.info("RequestSubmitter", "performDecisionRequest");
        BixbyTracker.trackEvent(TrackingEvent.CLIENT_LAUNCH_METHOD, "AUTO_GENERATED");
        this.dispatcher.get().sendRequest(this.requestFactory.createDecisionRequest(intent));
    }

    public void performDetailsRequest(String detailsIntent, String resultId, long offset) {
        LogModule.CoreSvc.info("RequestSubmitter", "performDetailsRequest");
        BixbyRequest request = this.requestFactory.createDetailsRequest(detailsIntent, resultId, Long.toString(offset));
        request.setPageOptions(PageOptions.fromResultId(detailsIntent));
        this.dispatcher.get().sendRequest(request);
    }

    /**
     * Builds the app context request on a background scheduler and sends it with the current stream.
     */
    public void subscribeRequest() {
        // fromCallable defers buildRequest until subscription, and newThread starts a fresh thread
        // for each call. RxJava routes an exception thrown by buildRequest or dispatchRequest to
        // the error lambda, which only logs it.
        this.disposables.add(Observable.fromCallable(this::buildRequest).subscribeOn(io.reactivex.schedulers.Schedulers.newThread()).subscribe(this::dispatchRequest,
                e -> LogModule.CoreSvc.error("RequestSubmitter", "subscribeRequest failed: " + e)));
    }

    /**
     * A result equal to the protobuf default instance means there is nothing to send, so it is
     * skipped. The other MDE helpers below follow the same rule.
     */
    public void performAutoRequest() {
        MdeRequest request = this.requestFactory.createMdeFeedbackRequest();
        if (!MdeRequest.getDefaultInstance().equals(request)) {
            this.dispatcher.getAlternate().sendMde(request);
        }
    }

    public void submitIdRequest(long nextId, String intent) {
        this.dispatcher.get().sendRequest(this.requestFactory.createAttachExecutionRequest(nextId, intent));
    }

    public void performBackgroundRequest() {
        MdeRequest request = this.requestFactory.createMdeUpdateRequest();
        if (!MdeRequest.getDefaultInstance().equals(request)) {
            this.dispatcher.getAlternate().sendMde(request);
        }
    }

    public void performOffsetRequest(long offset) {
        MdeRequest request = this.requestFactory.createTimeoutMdeRequest(offset);
        if (!MdeRequest.getDefaultInstance().equals(request)) {
            this.dispatcher.getAlternate().sendMde(request);
        }
    }

    public void performTimerRequest() {
        MdeRequest request = this.requestFactory.createMdeStatusRequest();
        if (!MdeRequest.getDefaultInstance().equals(request)) {
            this.dispatcher.getAlternate().sendMde(request);
        }
    }

    /**
     * Order: the optional prepare action, the app-context check, a media context update, then the
     * intent send. The app-context follow-up starts only after the intent has been handed to the
     * dispatcher, and only when needAppContext returned true.
     */
    public void performIntentRequest(VivRequest.IntentRequest intent, boolean prepare) {
        if (prepare) {
            this.onPrepareAction.run();
        }
        boolean hasAppContext = NativeAppContextHelper.needAppContext(this.context, true);
        reportLaunch();
        this.dispatcher.get().sendRequest(this.requestFactory.createIntentRequestFromProto(intent, hasAppContext));
        if (hasAppContext) {
            subscribeRequest();
        }
    }

    public void submitDetailRequest(String intent, String args) {
        reportLaunch();
        this.dispatcher.get().sendRequest(this.requestFactory.createSystemIntentRequest(intent, args));
    }

    /**
     * A null intent returns before tracking or sending, so doOnNext does not run. Otherwise
     * doOnNext runs right after sendRequest returns.
     */
    public void submitRefreshRequest(String intent, String args, Runnable doOnNext) {
        LogModule.CoreSvc.info("RequestSubmitter", "submitRefreshRequest");
        if (intent == null) {
            LogModule.CoreSvc.error("RequestSubmitter", "Intent is null! You have to set sixtree intent for refresh!");
            return;
        }
        BixbyTracker.trackEvent(TrackingEvent.CLIENT_LAUNCH_METHOD, "AUTO_REFRESH");
        this.dispatcher.get().sendRequest(this.requestFactory.createIntentRequestWithArgs(intent, args));
        doOnNext.run();
    }

    /**
     * Same as submitRequestWithPrepare with startClean false, so the prepare action is skipped.
     */
    public void submitSimpleRequest(String intent, String args) {
        submitRequestWithPrepare(intent, args, false);
    }

    public void submitRequest(String intent, String args, Long requestId, boolean isMultiResult, boolean isNewSession) {
        submitRequestWithFlags(intent, args, requestId, false, isMultiResult, isNewSession);
    }

    public void submitRequestWithPrepare(String intent, String args, boolean startClean) {
        if (startClean) {
            this.onPrepareAction.run();
        }
        reportLaunch();
        this.dispatcher.get().sendRequest(this.requestFactory.createDefaultIntentRequest(intent, args));
    }

    /**
     * Example: with isMultiResult true and isNewSession true, onBeginAction runs and reportLaunch
     * is skipped. The intent is added to the conversation history before the request, built with a
     * fixed 0L, is sent.
     */
    public void submitRequestWithFlags(String intent, String args, Long requestId, boolean startClean, boolean isMultiResult, boolean isNewSession) {
        if (startClean) {
            this.onPrepareAction.run();
        }
        if (isMultiResult) {
            this.onBeginAction.run();
        }
        boolean hasAppContext = NativeAppContextHelper.needAppContext(this.context, false);
        if (!isNewSession) {
            reportLaunch();
        }
        ConversationSession.getInstance().getHistory().addIntent(intent);
        this.dispatcher.get().sendRequest(this.requestFactory.createIntentRequestWithSession(intent, hasAppContext, args, 0L, requestId));
        if (hasAppContext) {
            subscribeRequest();
        }
    }

    /**
     * Analytics go through the dispatcher's first channel, not the main one used for intents.
     */
    public void submitAnalytics(String intent) {
        AnalyticsRequest request = this.requestFactory.createAnalyticsRequest(intent);
        this.dispatcher.getFirst().sendAnalytics(request);
    }

    /**
     * Builds a fresh MediaContextInfo from the context on every call.
     */
    public void reportLaunch() {
        BixbyContextInfo.updateContextInfo(new MediaContextInfo(this.context), this.context);
    }

    /**
     * Duplicate intents are allowed; each pair is queued and run separately.
     */
    public void enqueuePending(String intent, Runnable runnable) {
        this.pendingRequests.add(Pair.create(intent, runnable));
    }

    /**
     * Drains with poll until the queue is empty, so runnables enqueued during the drain also run
     * in this loop. A runnable that throws stops the drain and leaves the remaining pairs queued.
     */
    public void runPendingRequests() {
        LogModule.CoreSvc.info("RequestSubmitter", "execute pending requests");
        while (true) {
            Pair<String, Runnable> pair = this.pendingRequests.poll();
            if (pair == null) {
                return;
            }
            pair.second.run();
        }
    }
}
