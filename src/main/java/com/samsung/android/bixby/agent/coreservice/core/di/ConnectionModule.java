/*
 * Supplies the connection-layer objects for the dependency graph: request creators, a response
 * handler, executor suppliers and two stream listeners. Several providers share the request
 * history. The information provider reads it to fill outgoing requests, the send listener pushes
 * one item per request and cancels the prior active stream, and the cancel listener removes the
 * item of a canceled stream. Each provide method only builds and returns its object; the returned
 * lambdas and anonymous class do their work later, when connection code calls them.
 */
package com.samsung.android.bixby.agent.coreservice.core.di;

import android.content.Context;

import com.samsung.android.bixby.agent.PlatformResponseHandler;
import com.samsung.android.bixby.agent.TtsResponseHandler;
import com.samsung.android.bixby.agent.api.ICoreServiceInternal;
import com.samsung.android.bixby.agent.api.IRefreshIntentExecutor;
import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.companion.CompanionAppProvider;
import com.samsung.android.bixby.agent.config.BixbyCoreConfig;
import com.samsung.android.bixby.agent.connection.BixbyRequestCreator;
import com.samsung.android.bixby.agent.connection.IAsrRequestExecutor;
import com.samsung.android.bixby.agent.connection.IBixbyRequestExecutor;
import com.samsung.android.bixby.agent.connection.OnStreamCancelListener;
import com.samsung.android.bixby.agent.connection.data.BixbyRequest;
import com.samsung.android.bixby.agent.connection.data.RequestType;
import com.samsung.android.bixby.agent.connection.grpc.BaseRequestCreator;
import com.samsung.android.bixby.agent.connection.grpc.GrpcVivResponseHandler;
import com.samsung.android.bixby.agent.connection.grpc.IBixbyStream;
import com.samsung.android.bixby.agent.connection.grpc.VivRequestCreator;
import com.samsung.android.bixby.agent.connection.supplier.AsrRequestExecutorSupplier;
import com.samsung.android.bixby.agent.connection.supplier.BixbyRequestExecutorSupplier;
import com.samsung.android.bixby.agent.coreservice.state.CoreServiceState;
import com.samsung.android.bixby.agent.history.BixbyHistory;
import com.samsung.android.bixby.agent.history.BixbyHistoryItem;
import com.samsung.android.bixby.agent.history.HistoryItem;
import com.samsung.android.bixby.agent.history.MdeHistoryItem;
import com.samsung.android.bixby.agent.location.IBixbyGeoLocationProvider;
import com.samsung.android.bixby.agent.preferences.BixbyConfigPreferences;
import com.samsung.android.bixby.agent.session.Session;
import com.samsung.android.bixby.agent.summary.Summary;
import com.samsung.android.bixby.agent.tracker.BixbyTracker;
import com.samsung.android.bixby.agent.tts.TtsHandler;
import com.samsung.android.bixby.agent.tts.TtsManager;

import dagger.Lazy;

import java.util.Objects;

public class ConnectionModule {

    /**
     * Chains one base creator inside the outer creators. The TTS params are a method reference, so
     * they are read whenever the base creator calls it, not fixed when this provider runs.
     */
    public BixbyRequestCreator provideBixbyRequestCreator(
            Context context,
            BaseRequestCreator.InformationProvider informationProvider,
            TtsManager ttsManager,
            IBixbyGeoLocationProvider geoLocationProvider) {
        final BaseRequestCreator baseRequestCreator = new BaseRequestCreator(
                context,
                new BixbyConfigPreferences(),
                informationProvider,
                ttsManager::getCurrentTtsParams,
                new CompanionAppProvider(context),
                geoLocationProvider);

        return new BixbyRequestCreator(new VivRequestCreator(baseRequestCreator));
    }

    public BaseRequestCreator.InformationProvider provideInformationProvider(BixbyHistory bixbyHistory) {
        // Answers each question from history or config at the moment it is asked; nothing is
        // cached in this object.
        return new BaseRequestCreator.InformationProvider() {
            @Override
            public long getPriorRequestId(RequestType requestType) {
                // Looks up the latest item of the same request type; with no such item the result
                // is 0, so 0 stands for no prior request.
                final HistoryItem historyItem = bixbyHistory.getPriorHistoryItem(requestType, null);
                return historyItem != null ? Long.valueOf(historyItem.getBixbyRequest().getRequestId()) : 0;
            }

            @Override
            public String getCurrentCapsuleId() {
                // requireNonNull throws NullPointerException if history returns a null Optional;
                // an empty Optional yields an empty string instead of a capsule id.
                return Objects.requireNonNull(bixbyHistory.peekForCapsuleLockIn())
                        .map(historyItem -> historyItem.getBixbyResponse().getCapsuleIdFromCapsuleLockIn())
                        .orElse("");
            }

            @Override
            public String getAgreedCountryCode() {
                // Read from static config on every call, unlike the other two answers, which come
                // from history.
                return BixbyCoreConfig.getStoreCountryCode();
            }
        };
    }

    /**
     * The Lazy is passed on untouched, so the cloud executor is not built until the supplier first
     * asks for it.
     */
    public BixbyRequestExecutorSupplier provideRequestExecutorSupplier(Lazy<IBixbyRequestExecutor> cloudRequestExecutor) {
            return new BixbyRequestExecutorSupplier(cloudRequestExecutor);
    }

    public AsrRequestExecutorSupplier provideAsrRequestExecutorSupplier(Lazy<IAsrRequestExecutor> cloudAsrRequestExecutor) {
        return new AsrRequestExecutorSupplier(cloudAsrRequestExecutor);
    }

    public GrpcVivResponseHandler provideGrpcVivResponseHandler(TtsManager ttsManager,
                                                                PlatformResponseHandler platformResponseHandler) {
        TtsHandler ttsHandler = ttsManager.getTtsHandler();
        // The method reference is bound to the handler fetched on the line above, so a handler
        // later replaced inside the manager is not seen by this response handler.
        TtsResponseHandler ttsResponseHandler = new TtsResponseHandler(ttsHandler::handleTtsEvent);
        return new GrpcVivResponseHandler(ttsResponseHandler, platformResponseHandler);
    }

    /**
     * The returned listener runs once per outgoing request, in this order: cancel the previous
     * active stream of the same type, move idle to processing, push a history item linked to the
     * prior one, start tracking, then cancel the refresh intent executor.
     */
    public IBixbyRequestExecutor.OnSendRequestListener provideOnSendRequestListener(BixbyHistory bixbyHistory,
                                                                                    IRefreshIntentExecutor refreshIntentExecutor,
                                                                                    CoreServiceState coreServiceState) {
        return (BixbyRequest bixbyRequest, IBixbyStream bixbyStream) -> {
            // Looked up before the push below, so this is the previous request of the same type,
            // and it also becomes the new item's predecessor.
            HistoryItem historyItem = bixbyHistory.getPriorHistoryItem(bixbyRequest.getType(), null);
            // A LAYOUT request never cancels the earlier stream, so it can run beside the
            // foreground one; items without a stream are skipped.
            if (historyItem != null && historyItem.getGrpcStream() != null && bixbyRequest.getType() != RequestType.LAYOUT) {
                // Only a still-active stream is canceled; one that has already ended is left as it
                // is.
                if (historyItem.getGrpcStream().isActive()) {
                    historyItem.getGrpcStream().cancel("Previous foreground stream is canceled because User triggers new Bixby request");
                }

            }

            // Only the idle state is moved to processing; any other state is kept as it is.
            if (coreServiceState.isIdleState()) {
                coreServiceState.setProcessingState();
            }

            HistoryItem currentHistoryItem;
            // The item kind follows whether the session is linked at send time; both kinds keep
            // the request, the prior item and the stream.
            if (Session.getInstance().isMdeLinked()) {
                currentHistoryItem = new MdeHistoryItem(bixbyRequest, historyItem, bixbyStream);
            } else {
                currentHistoryItem = new BixbyHistoryItem(bixbyRequest, historyItem, bixbyStream);
            }
            bixbyHistory.push(currentHistoryItem);

            BixbyTracker.startTracking(bixbyRequest.getRequestId());
            refreshIntentExecutor.cancel();
        };
    }

    /**
     * The returned listener runs when a stream disconnects; the flag tells whether the request
     * itself was canceled.
     */
    public OnStreamCancelListener provideOnStreamCancelListener(ICoreServiceInternal coreServiceInternal,
                                                                Lazy<Summary> summaryLazy,
                                                                BixbyHistory bixbyHistory) {
        return (requestCanceled, stream) -> {
            // Only a canceled request loses its history item; a stream that ended normally stays,
            // so later prior-item lookups still find it.
            if (requestCanceled) {
                bixbyHistory.remove(stream.getId());
            }
            coreServiceInternal.getRecordingService().setIdleStateAfterCheckCondition();
            // summaryLazy.get() runs on the calling thread when the method reference is built;
            // only pushToSummaryDataStack runs on the new thread.
            new Thread(summaryLazy.get()::pushToSummaryDataStack, "Summary").start();
            // Runs whether or not the request was canceled, as do the idle check and the summary
            // push above.
            coreServiceInternal.cancelServerTimeoutChecker();

            Log.CoreSvc.i("OnStreamCancelListener", "onDisconnected - requestCanceled[" + requestCanceled + "]");
        };
    }
}
