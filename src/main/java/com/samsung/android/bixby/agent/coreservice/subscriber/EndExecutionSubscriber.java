/*
 * Finishes a server execution in a fixed order. It clears any pending deep-link stop and releases
 * audio focus unless speech for this request is still due. Unless the execution ended in an ASR
 * failure, it records a database transaction for the current request. It then drains the
 * RequestSubmitter's pending requests and makes the current history item visible. The entry's last
 * update time is used as the request id when matching the TTS event.
 */
package com.samsung.android.bixby.agent.coreservice.subscriber;

import com.samsung.android.bixby.agent.audio2.AudioFocusHelper;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.db.Database;
import com.samsung.android.bixby.agent.event.Subscriber;
import com.samsung.android.bixby.agent.history.BixbyHistory;
import com.samsung.android.bixby.agent.history.HistoryItem;
import com.samsung.android.bixby.agent.request.RequestSubmitter;
import com.samsung.android.bixby.agent.tts.TtsEvent;
import com.samsung.android.bixby.agent.vivresponse.VivResponseEntry;
import com.tellerix.protos.viv.EndExecution;

import java.util.function.Supplier;

public class EndExecutionSubscriber implements Subscriber<VivResponseEntry> {

    private final Supplier<TtsEvent> ttsSupplier;
    private final dagger.Lazy<Database> dbProvider;
    private final BixbyHistory sessionManager;
    private final RequestSubmitter handlerRegistry;

    public EndExecutionSubscriber(Supplier<TtsEvent> ttsSupplier,
                                  dagger.Lazy<Database> dbProvider,
                                  BixbyHistory sessionManager,
                                  RequestSubmitter handlerRegistry) {
        this.ttsSupplier = ttsSupplier;
        this.dbProvider = dbProvider;
        this.sessionManager = sessionManager;
        this.handlerRegistry = handlerRegistry;
    }

    @Override
    public void onEvent(VivResponseEntry entry) {
        DeepLinkStatus.stopDeepLinkIfNeeded();

        EndExecution endExecution = entry.getResponse().getEndExecution();
        long requestIdOfEndExecution = entry.getLastUpdateTime();
        String fetchId = entry.getLabel();

        HistoryItem currentItem = sessionManager.peekCurrent();

        TtsEvent event = ttsSupplier.get();
        long ttsRequestId = (event != null) ? event.getRequestId() : 0;

        // Release audio focus if no TTS of this request is pending and none is playing or ready
        if ((event == null) || ((requestIdOfEndExecution != ttsRequestId) && !event.shouldPlay())) {
            LogModule.CoreSvc.info("EndExecutionSubscriber", "ttsEvent.isPlayingOrReady false, Need audio focus release");
            AudioFocusHelper.release();
        }

        LogModule.CoreSvc.verbose("EndExecutionSubscriber",
                "RequestId = " + requestIdOfEndExecution +
                        ", fetchId = " + fetchId + ", ASR failure? " + endExecution.getAsrFailure()
        );
        // ASR failures skip onEnd.
        if (!endExecution.getAsrFailure()) {
            // Without a current item no transaction is recorded, but the rest of the method still
            // runs.
            if (currentItem != null) {
                dbProvider.get().addTransactionAsync(currentItem.getRequest().getRequestId());
            }
        } else {
            LogModule.CoreSvc.warn("EndExecutionSubscriber", "That was ASR failure, skip onEnd");
        }

        // Runs on every end event, whether or not there was an ASR failure or a current item.
        handlerRegistry.runPendingRequests();

        if (currentItem != null) {
            currentItem.setVisible(true);
        }
    }
}
