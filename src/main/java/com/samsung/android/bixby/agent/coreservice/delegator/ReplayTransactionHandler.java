/*
 * Replays a stored request and its stored events. The request is loaded by id from the database
 * and turned into a new request object, which is pushed onto the history. Its events are then
 * handed to the platform response handler on a pool thread. Before replaying, the code waits
 * briefly for the renderer to load and switches the session to the stored request's conversation
 * id, so the replayed events join that conversation.
 */
package com.samsung.android.bixby.agent.coreservice.delegator;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.samsung.android.bixby.agent.PlatformResponseHandler;
import com.samsung.android.bixby.agent.api.IThreadPool;
import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.connection.BixbyRequestCreator;
import com.samsung.android.bixby.agent.connection.data.BixbyRequest;
import com.samsung.android.bixby.agent.db.Database;
import com.samsung.android.bixby.agent.db.entity.RequestEntity;
import com.samsung.android.bixby.agent.history.BixbyHistory;
import com.samsung.android.bixby.agent.history.BixbyHistoryItem;
import com.samsung.android.bixby.agent.model.BixbyEventModel;
import com.samsung.android.bixby.agent.renderer.IRenderer;
import com.samsung.android.bixby.agent.session.Session;
import com.tellerix.protos.viv.VivRequest;

import java.util.List;

public class ReplayTransactionHandler {
    public final PlatformResponseHandler mPlatformResponseHandler;
    public final BixbyHistory mBixbyHistory;
    public final IRenderer mRenderer;
    public final Database mTransactionsRepository;
    public BixbyRequestCreator mBixbyRequestCreator;
    public IThreadPool mThreadPool;

    public ReplayTransactionHandler(PlatformResponseHandler platformResponseHandler,
                             Database transactionsRepository,
                             BixbyHistory bixbyHistory,
                             IRenderer renderer,
                             BixbyRequestCreator bixbyRequestCreator,
                             IThreadPool threadPool) {
        mPlatformResponseHandler = platformResponseHandler;
        mTransactionsRepository = transactionsRepository;
        mBixbyHistory = bixbyHistory;
        mRenderer = renderer;
        mBixbyRequestCreator = bixbyRequestCreator;
        mThreadPool = threadPool;
    }

    /**
     * Returns at once; the lookup result arrives later through the LiveData, whose observer then
     * calls the overload that takes a RequestEntity.
     */
    public void replayTransaction(long requestId) {
        Log.CoreSvc.i("ReplayTransactionHandler", "replayTransaction() Request = " + requestId);

        LiveData<RequestEntity> data = mTransactionsRepository.loadRequest(requestId);

        // this happens on main thread

        new Handler(Looper.getMainLooper()).post(() -> {
            data.observeForever(new Observer<RequestEntity>() {
                @Override
                public void onChanged(RequestEntity requestEntity) {
                    Log.CoreSvc.i("ReplayTransactionHandler", "RequestEntity onChanged");
                    if (requestEntity != null) {
                        replayTransaction(requestEntity);
                    }
                    // Removing the observer after the first value makes this a one-shot load; a
                    // null entity is skipped but still ends the observation.
                    data.removeObserver(this);
                }
            });
        });
    }

    /**
     * Pushes the history item on the calling thread, then runs the database read and the renderer
     * wait on the pool so the caller is not blocked by the sleeps.
     */
    public final void replayTransaction(RequestEntity requestEntity) {
        VivRequest vivRequest = requestEntity.getRequest();

        BixbyRequest bixbyRequest =
                mBixbyRequestCreator.createForVivRequest(vivRequest, null);

        BixbyHistoryItem item = new BixbyHistoryItem(bixbyRequest, null, null);
        mBixbyHistory.push(item);

        mThreadPool.getThreadPool().execute(() -> {
            Log.CoreSvc.i("ReplayTransactionHandler", "replayTransaction with requestEntity");

            List<BixbyEventModel> events = mTransactionsRepository.loadEventsSync(requestEntity.getRequestId());

            // wait until the renderer is ready to accept events
            int cnt = 0;

            // Polls every 100 ms: cnt reaches 21 after 21 failed checks, so the wait is capped at
            // about 2.1 s before giving up.
            while (true) {
                if (!mRenderer.isRendererFileLoaded()) {
                    cnt++;
                    SystemClock.sleep(100);
                    if (cnt > 20) {
                        break;
                    }
                } else {
                    break;
                }
            }

            // Checked again because the loop exits both when the renderer loads and when the wait
            // times out.
            if (mRenderer.isRendererFileLoaded()) {
                String newConversationId = requestEntity.getRequest().getMetadataEvent().getConversationId();
                Log.CoreSvc.i("ReplayTransactionHandler", "Got 'old' session Id = " + newConversationId);
                // Restores the stored conversation id so the replayed events belong to the
                // conversation they were recorded in.
                Session.getInstance().setConversationId("ReplayTransactionHandler", newConversationId);

                try {
                    // A failure here is logged and not rethrown, so the caller is not told whether
                    // replay succeeded.
                    mPlatformResponseHandler.replayEvents(requestEntity, events);
                } catch (Exception e) {
                    Log.CoreSvc.e("ReplayTransactionHandler", "Failed", e);
                }
                Log.CoreSvc.i("ReplayTransactionHandler", "Renderer is ready, replayed events");
            } else {
                Log.CoreSvc.e("ReplayTransactionHandler", "Renderer is not ready!");
            }
        });

    }
}
