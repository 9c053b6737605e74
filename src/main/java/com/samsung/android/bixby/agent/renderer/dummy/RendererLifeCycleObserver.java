/*
 * Reacts to renderer UI lifecycle events by pinning or unpinning the session in MdwStateManager
 * and, once rendering is done, either replaying or resetting the recognition session. When the
 * session is active or the UI was relaunched, the replay runs on an executor from the provider: it
 * starts the session and, on relaunch only, re-sends the entries of the last stored history item.
 * Otherwise the session is reset at once.
 */
package com.samsung.android.bixby.agent.renderer.dummy;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.coreservice.lifecycle.ReadyListener;
import com.samsung.android.bixby.agent.renderer2.RendererCallback;
import com.samsung.android.bixby.agent.mdw.MdwStateManager;
import com.samsung.android.bixby.agent.pageoptions.PageOptions;
import com.samsung.android.bixby.agent.platform.RecognitionSession;
import com.samsung.android.bixby.agent.request2.RequestType;
import com.samsung.android.bixby.agent.history.BixbyHistory;
import com.samsung.android.bixby.agent.history.HistoryItem;
import com.samsung.android.bixby.agent.api.ExecutorProvider;
import com.samsung.android.bixby.agent.api.ExtendedVoiceServiceController;

import java.util.ArrayList;
import java.util.List;

public class RendererLifeCycleObserver implements ReadyListener {
    private final RecognitionSession renderer;
    private BixbyHistory historyStore;
    private final ExecutorProvider executorProvider;
    private final ExtendedVoiceServiceController session;


    public RendererLifeCycleObserver(final ExtendedVoiceServiceController session,
            final RecognitionSession rendererRequestProcessor, final BixbyHistory historyStore,
            final ExecutorProvider executorProvider) {
        this.session = session;
        renderer = rendererRequestProcessor;
        this.historyStore = historyStore;
        this.executorProvider = executorProvider;
    }

    /**
     * Obtains an executor from the provider on each call and queues the replay there, so
     * onRenderDone returns without waiting for it.
     */
    private void scheduleReplay(boolean isRelaunch) {
        executorProvider.createExecutor()
                .execute(() -> replayStoredEvents(isRelaunch));
    }

    private void replayStoredEvents(boolean isRelaunch) {
        LogModule.CoreSvc.info("DummyRendererLifeCycleObserver",  "/RENDERER/replayRendererStoredEvents");
        // The session is started on every replay, relaunch or not.
        renderer.start();
        if (isRelaunch) {
            replayToRelaunch();
        }
    }

    private void replayToRelaunch() {
        // handleRelaunch runs before the last item is read; if none exists, the warning is logged
        // and the already started session gets no results.
        historyStore.handleRelaunch();
        HistoryItem historyItem = historyStore.getLastVivItem();
        if (historyItem == null) {
            LogModule.CoreSvc.warn("DummyRendererLifeCycleObserver",
                    "Fail to replayToRelaunch(); historyItem is null");
            return;
        }
        // Requests of any type other than DETAILS get fresh PageOptions, dropping whatever options
        // they carried before the replay.
        if (historyItem.getRequest().getType() != RequestType.DETAILS) {
            historyItem.getRequest().setPageOptions(new PageOptions());
        }
        List items = historyItem.getMeta().getEntries();
        // The entries are copied into a new list, so the session receives a list apart from the
        // one held by the history item.
        ArrayList replayItems = new ArrayList<>(items);
        renderer.onResult(historyItem.getRequest().getRequestIdText(),
                historyItem.getRequest().getLabel(), replayItems);

    }

    @Override
    public void onUiStartCallback(RendererCallback callback) {
        LogModule.CoreSvc.info("DummyRendererLifeCycleObserver", "onUiStart");
        MdwStateManager.getInstance().setSessionPinned(true);
    }

    @Override
    public void onRenderDone(boolean isRelaunch) {
        // Example: an inactive session with isRelaunch false is reset; an inactive one with
        // isRelaunch true still gets a replay.
        boolean isWaitState = renderer.isActive();
        LogModule.CoreSvc.info("DummyRendererLifeCycleObserver", "onUiReady() :: isWaitState[ "
                            + isWaitState + "], isRelaunch[" + isRelaunch + "]");
        if (isWaitState || isRelaunch) {
            scheduleReplay(isRelaunch);
        } else {
            renderer.reset();
        }
    }

    @Override
    public void onUiReadyCallback() {
        LogModule.CoreSvc.info("DummyRendererLifeCycleObserver", "onUiStop");
        // Unpins the session and turns listening off, reversing the pinning done in
        // onUiStartCallback.
        MdwStateManager.getInstance().setSessionPinned(false);
        renderer.setListening(false);
    }

    @Override
    public void onStart() {
        // do nothing
    }

    @Override
    public void onStop() {
        // do nothing
    }

    @Override
    public void onReady() {
        // do nothing
    }
}
