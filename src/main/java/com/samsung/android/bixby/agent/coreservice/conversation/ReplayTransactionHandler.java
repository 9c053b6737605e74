/*
 * Replays a stored request by id. The request is loaded as LiveData from the database and observed
 * once on the main thread, and its rebuilt request is added to the history. On a background
 * executor the code then waits briefly for the renderer and feeds the stored events into the
 * RecognitionSession under the stored conversation id. If the entity is null or the renderer never
 * loads, nothing is replayed beyond the history entry.
 */
package com.samsung.android.bixby.agent.coreservice.conversation;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.api.ExecutorProvider;
import com.samsung.android.bixby.agent.db.Database;
import com.samsung.android.bixby.agent.db.entity.RequestEntity;
import com.samsung.android.bixby.agent.history.BixbyHistory;
import com.samsung.android.bixby.agent.history.BixbyHistoryItem;
import com.samsung.android.bixby.agent.platform.RecognitionSession;
import com.samsung.android.bixby.agent.renderer2.RendererManager;
import com.samsung.android.bixby.agent.request.BixbyRequestCreator;
import com.samsung.android.bixby.agent.request2.BixbyRequest;
import com.samsung.android.bixby.agent.conversation2.ConversationSession;
import com.samsung.android.bixby.agent.state.TimedValue;
import com.tellerix.protos.viv.VivRequest;

import java.util.List;

public class ReplayTransactionHandler {

    private static final String TAG = "ReplayTransactionHandler";
    private final RecognitionSession eventQueue;
    private final Database transactionStore;
    private final BixbyHistory conversationSession;
    private final RendererManager rendererReadiness;
    private BixbyRequestCreator responseConverter;
    private ExecutorProvider executorHolder;

    public ReplayTransactionHandler(
            RecognitionSession eventQueue,
            Database transactionStore,
            BixbyHistory conversationSession,
            RendererManager rendererReadiness,
            BixbyRequestCreator responseConverter,
            ExecutorProvider executorHolder
    ) {
        this.eventQueue = eventQueue;
        this.transactionStore = transactionStore;
        this.conversationSession = conversationSession;
        this.rendererReadiness = rendererReadiness;
        this.responseConverter = responseConverter;
        this.executorHolder = executorHolder;
    }

    /**
     * The observer removes itself after its first onChanged, so only the first value is handled. A
     * null entity ends the replay without an error.
     */
    private void observeRequestEntity(final LiveData<RequestEntity> requestLiveData) {
        requestLiveData.observeForever(new Observer<RequestEntity>() {
            @Override
            public void onChanged(RequestEntity requestEntity) {
                LogModule.CoreSvc.info(TAG, "RequestEntity onChanged");
                if (requestEntity != null) {
                    prepareReplay(requestEntity);
                }
                requestLiveData.removeObserver(this);
            }
        });
    }

    private void replayTransaction(RequestEntity requestEntity) {
        LogModule.CoreSvc.info(TAG, "replayTransaction with requestEntity");
        // The stored events are read before the wait, on the executor thread, and not on the main
        // thread.
        List<TimedValue> events = transactionStore.getEvents(requestEntity.getRequestId());
        int retryCount = 0;
        // Wait a short while for the renderer to finish loading.
        while (!rendererReadiness.isLoaded() && (retryCount <= 20)) {
            retryCount++;
            SystemClock.sleep(100);
        }

        if (rendererReadiness.isLoaded()) {
            String sessionIdString = requestEntity.getRequest().getMetadataEvent().getConversationId();
            LogModule.CoreSvc.info(TAG, "Got 'old' session Id = " + sessionIdString);
            // The stored request's conversation id is restored so that the replayed events belong
            // to it.
            ConversationSession.getInstance().setConversationId(TAG, sessionIdString);
            try {
                LogModule.CoreSvc.info(TAG, "replayEvents with requestEntity and events");
                // Any exception from replaying the events is logged and swallowed, and the success
                // line below is still logged.
                eventQueue.onResult(String.valueOf(requestEntity.getRequestId()), requestEntity.getFetchId(), events);
            } catch (Exception e) {
                LogModule.CoreSvc.errorWithThrowable(TAG, "Failed", e);
            }
            LogModule.CoreSvc.info(TAG, "Renderer is ready, replayed events");
        } else {
            LogModule.CoreSvc.error(TAG, "Renderer is not ready!");
        }
    }

    /**
     * This runs on the main thread in the observer callback. The history entry is added there,
     * before the replay is handed to a new executor.
     */
    private void prepareReplay(RequestEntity requestEntity) {
        VivRequest vivRequest = requestEntity.getRequest();
        BixbyRequest request = responseConverter.createIntentRequestFromVivRequest(vivRequest, null);
        BixbyHistoryItem item = new BixbyHistoryItem(request, null, null);
        conversationSession.add(item);
        executorHolder.createExecutor().execute(() -> replayTransaction(requestEntity));
    }

    public void replayTransactionById(long requestId) {
        LogModule.CoreSvc.info(TAG, "replayTransaction Request = " + requestId);
        final LiveData<RequestEntity> requestEntity = transactionStore.loadRequest(requestId);
        // The observer is registered from the main looper because LiveData.observeForever must be
        // called on the main thread.
        final Handler uiHandler = new Handler(Looper.getMainLooper());
        uiHandler.post(() -> observeRequestEntity(requestEntity));
    }
}
