/*
 * Routes each VivResponse by its type on one background thread. ASR and ASR2 responses are wrapped
 * in a BixbyEvent and published on the event bus as "AsrResponse". TTS responses go to the TTS
 * handler, and every other type goes to the platform handler. The executor has a single thread, so
 * responses are handled one at a time, in the order handleVivResponse queued them. The lifecycle
 * callback onDestroy shuts the executor down through release.
 */
package com.samsung.android.bixby.agent.connection.grpc;

import com.samsung.android.bixby.agent.TtsResponseHandler;
import com.samsung.android.bixby.agent.bus.BixbyEventBus;
import com.samsung.android.bixby.agent.event.BixbyEvent;
import com.samsung.android.bixby.agent.lifecycle.CoreServiceLifeCycleObserver;
import com.tellerix.protos.viv.VivResponse;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Separate response from gRPC into proper handler.
 */
public final class GrpcVivResponseHandler implements IVivResponseHandler, CoreServiceLifeCycleObserver {

    public final IVivResponseHandler ttsResponseHandler;
    public final IVivResponseHandler platformResponseHandler;
    public final ExecutorService executorService;

    public GrpcVivResponseHandler(TtsResponseHandler ttsResponseHandler,
                                  IVivResponseHandler platformResponseHandler) {

        this.executorService = Executors.newSingleThreadExecutor();

        this.ttsResponseHandler = ttsResponseHandler;
        this.platformResponseHandler = platformResponseHandler;
    }

    @Override
    public void handleVivResponse(
            final long requestId,
            final VivResponse response,
            final String suggestionToken,
            final String platformSession) {
        // The work is queued rather than run on the caller's thread, so the call returns at once.
        // After release, execute throws RejectedExecutionException.
        executorService.execute(() -> {
            switch (response.getTypeCase()) {
                case ASRRESPONSE:
                case ASR2RESPONSE: {
                    // For ASR, the suggestion token becomes the event's request id and the
                    // platform session becomes its fetch id; requestId itself is not used.
                    BixbyEvent bixbyEvent =
                            new BixbyEvent.Builder(response)
                                    .setRequestId(suggestionToken)
                                    .setFetchId(platformSession)
                                    .build();
                    BixbyEventBus.getInstance().publish("AsrResponse", bixbyEvent);
                    break;
                }
                case TTSRESPONSE:
                    ttsResponseHandler.handleVivResponse(requestId, response, suggestionToken, platformSession);
                    break;
                default:
                    platformResponseHandler.handleVivResponse(requestId, response, suggestionToken, platformSession);
                    break;
            }
        });
    }

    public void release() {
        // shutdownNow interrupts the task that is running and drops any queued responses that have
        // not started.
        executorService.shutdownNow();
    }

    @Override
    public void onCreate() {

    }

    @Override
    public void onDestroy() {
        release();
    }
}
