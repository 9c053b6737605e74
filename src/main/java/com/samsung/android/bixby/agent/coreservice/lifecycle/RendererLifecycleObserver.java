/*
 * Drives a web-view renderer through its lifecycle and replays stored recognition events into it.
 * onStart builds the web view client, chrome client and JS bridge on the background handler's
 * looper, and prepares a thread that onStop later starts to refresh content under the long-expiry
 * policy. onUiStartCallback wires the web view and gives the callback scheduleRendererUpdate as
 * its hook, which submits an always-stale update to the shared executor. A successful update posts
 * the content load to the main thread; a failure with no network reports an error and completes
 * the agent listeners. webView stays null until the asynchronous initRenderer has run, so the UI
 * callbacks depend on that work having finished.
 */
package com.samsung.android.bixby.agent.coreservice.lifecycle;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.samsung.android.bixby.agent.AgentListener;
import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.coreservice.listener.ClientStateListener;
import com.samsung.android.bixby.agent.coreservice.listener.JsObjectListener;
import com.samsung.android.bixby.agent.log.DebugLog;
import com.samsung.android.bixby.agent.config.BixbyCoreConfig;
import com.samsung.android.bixby.agent.event.ErrorReporter;
import com.samsung.android.bixby.agent.platform.RecognitionSession;
import com.samsung.android.bixby.agent.history.BixbyHistory;
import com.samsung.android.bixby.agent.history.HistoryItem;
import com.samsung.android.bixby.agent.latency.LatencyLogger;
import com.samsung.android.bixby.agent.misc.Endpoint;
import com.samsung.android.bixby.agent.misc.TextFile;
import com.samsung.android.bixby.agent.network.NetworkConnectivity;
import com.samsung.android.bixby.agent.pageoptions.PageOptions;
import com.samsung.android.bixby.agent.renderer2.Renderer;
import com.samsung.android.bixby.agent.renderer2.RendererCallback;
import com.samsung.android.bixby.agent.renderer2.RendererCachePolicy;
import com.samsung.android.bixby.agent.renderer2.RendererManager;
import com.samsung.android.bixby.agent.request.BixbyRequestCreator;
import com.samsung.android.bixby.agent.request.RequestSubmitter;
import com.samsung.android.bixby.agent.provider.SwitchableSupplier;
import com.samsung.android.bixby.agent.request2.RequestType;
import com.samsung.android.bixby.agent.api.ExecutorProvider;
import com.samsung.android.bixby.agent.api.ExtendedVoiceServiceController;
import com.samsung.android.bixby.agent.capsule.action.ErrorCode;
import com.samsung.android.bixby.agent.viv.event.ErrorEvent;
import com.samsung.android.bixby.agent.renderer.JsObject;
import com.samsung.android.bixby.agent.renderer.LoggingWebChromeClient;
import com.samsung.android.bixby.agent.renderer.RendererCommandRequester;
import com.samsung.android.bixby.agent.renderer.RendererWebViewClient;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;

public class RendererLifecycleObserver implements ReadyListener {

    private final Context context;
    private final Handler backgroundHandler;
    private final RecognitionSession rendererEventQueue;
    private RendererManager rendererStore;
    private ExtendedVoiceServiceController coreService;
    private BixbyHistory historyManager;
    private final BixbyRequestCreator dataStore;
    private final SwitchableSupplier rendererConfig;
    private final ExecutorProvider executors;
    private RequestSubmitter updateState;
    private final RendererCommandRequester rendererState;
    private RendererWebViewClient webView;
    private LoggingWebChromeClient rendererBridge;
    /**
     * Stays null until onUiStartCallback stores it; loadRendererContent passes it on with the
     * content file.
     */
    private RendererCallback rendererRequest;
    /**
     * The one update task submitted through runRendererUpdateCheck; null until the first submit,
     * and replaced only once it is done or cancelled.
     */
    private Future updateFuture = null;
    private final Handler mainHandler;
    /**
     * Created in onStart and started at most once in onStop, which then clears it, because a
     * Thread cannot be started twice.
     */
    private Thread updateThread;


    public RendererLifecycleObserver(Context context, RendererManager rendererStore,
                              RendererCommandRequester rendererState,
                              Handler backgroundHandler,
                              RecognitionSession rendererEventQueue, ExtendedVoiceServiceController coreService,
                              BixbyHistory historyManager, BixbyRequestCreator dataStore, SwitchableSupplier rendererConfig,
                              ExecutorProvider executors, RequestSubmitter updateState) {
        this.context = context;
        this.rendererStore = rendererStore;
        this.rendererState = rendererState;
        this.backgroundHandler = backgroundHandler;
        this.rendererEventQueue = rendererEventQueue;
        this.coreService = coreService;
        this.historyManager = historyManager;
        this.dataStore = dataStore;
        this.rendererConfig = rendererConfig;
        this.executors = executors;
        this.updateState = updateState;
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Starts the event queue in every case; only a relaunch also feeds it the last history item.
     */
    private void replayStoredEvents(boolean isRelaunch) {
        LogModule.CoreSvc.info("RendererLifeCycleObserver", "/RENDERER/replayRendererStoredEvents");
        rendererEventQueue.start();
        if (isRelaunch) {
            replayToRelaunch();
        }
    }

    /**
     * handleRelaunch runs before the lookup so that the last item is read after history has been
     * adjusted for the relaunch. With no item, the queue stays started but receives nothing.
     */
    private void replayToRelaunch() {
        historyManager.handleRelaunch();
        HistoryItem historyItem = historyManager.getLastVivItem();
        if (historyItem == null) {
            LogModule.CoreSvc.warn("RendererLifeCycleObserver", "Fail to replayToRelaunch(); historyItem is null");
            return;
        }
        // Any request other than DETAILS gets fresh PageOptions, so options stored with the old
        // page are not reapplied.
        if (historyItem.getRequest().getType() != RequestType.DETAILS) {
            historyItem.getRequest().setPageOptions(new PageOptions());
        }
        List storedEvents = historyItem.getMeta().getEntries();
        // Copies the stored entries into a new list before passing them with the request id and
        // label to onResult.
        ArrayList convertedEvents = new ArrayList<>(storedEvents);
        rendererEventQueue.onResult(historyItem.getRequest().getRequestIdText(), historyItem.getRequest().getLabel(),
                convertedEvents);
    }

    private void runRendererUpdateCheck() {
        DebugLog.logInfo("RendererLifeCycleObserver", "runRendererUpdateCheck");
        // Submits only when no task exists or the previous one has finished, so this path keeps at
        // most one update in flight.
        if (updateFuture == null || updateFuture.isDone()) {
            updateFuture = executors.createExecutor().submit(this::updateRendererContent);
        }
    }

    private void loadRendererContent()
    {
        // Returns early if content is already loaded, so repeated posts of loadContentTask do not
        // reload the page.
        if (rendererStore.isLoaded()) {
            DebugLog.logInfo("RendererLifeCycleObserver", "webViewLoadRendererContent: Renderer content was already loaded!");
            return;
        }

        TextFile contentLoader = rendererStore.getContentLoader();
        if (contentLoader != null) {
            LogModule.CoreSvc.info("RendererLifeCycleObserver", "webViewLoadRendererContent: Will load content from file");
            LogModule.CoreSvc.debug("RendererLifeCycleObserver", "Will load content from:\n" + contentLoader.getFile().getAbsolutePath());
            // Marks the content as EMPTY before asking for web view settings with the file and the
            // stored callback. A null loader is only logged.
            rendererStore.setContentState(Renderer.ContentState.EMPTY);
            rendererStore.requestWebViewSettings(contentLoader.getFile(), rendererRequest);
        } else {
            DebugLog.logError("RendererLifeCycleObserver", "Unable to open renderer file!");
        }
    }

    private void initRenderer()
    {
        this.webView = new RendererWebViewClient(context,
                new ClientStateListener(coreService),
                rendererStore, rendererState);

        this.rendererBridge = new LoggingWebChromeClient();

        // Refreshes the JsObject singleton with the current collaborators each time the renderer
        // is initialised.
        JsObject.getInstance().refresh(this.dataStore, this.rendererConfig,
                this.historyManager, new JsObjectListener(coreService),
                coreService::startSession, updateState, coreService);
    }

    private void runLoadRenderer() {
        LogModule.CoreSvc.info("RendererLifeCycleObserver", "Load renderer content");
        loadRendererContent();
    }

    /**
     * Runs the replay on the calling thread; onRenderDone calls it from an executor task.
     */
    private void replayStoredEventsAsync(boolean isRelaunch) {
        this.replayStoredEvents(isRelaunch);
    }

    private Endpoint getEnvironment() {
        return BixbyCoreConfig.resolveEndpoint(context);
    }

    private void scheduleRendererUpdate() {

        // A running update is cancelled with interruption first; a cancelled future reports isDone
        // as true, so the check in runRendererUpdateCheck then submits a fresh task. If content is
        // already loaded, nothing is scheduled.
        if (!rendererStore.isLoaded()) {
            if (updateFuture != null && !updateFuture.isDone()) {
                DebugLog.logInfo("RendererLifeCycleObserver", "Cancel futureOnRendererUpdate");
                updateFuture.cancel(true);
            }
            runRendererUpdateCheck();
        } else {
            DebugLog.logInfo("RendererLifeCycleObserver", "renderer is already loaded");
        }
    }

    private void updateRendererContent() {
        DebugLog.logInfo("RendererLifeCycleObserver", "run - updating renderer content [START]");

        // ALWAYS_STALE forces a refresh whatever is cached; a false result means the update
        // failed.
        if (!rendererStore.updateContent(RendererCachePolicy.ALWAYS_STALE)) {

            boolean hasNetworkConnection = NetworkConnectivity.isConnected(context);

            LogModule.CoreSvc.warn("RendererLifeCycleObserver", "failed - updating renderer content [" + hasNetworkConnection + "]");
            // A failure while connected is only logged; only the offline case reports
            // NO_NETWORK_RENDERER_UPDATE and completes every agent listener.
            if (!hasNetworkConnection) {
                ErrorReporter.reportError(new ErrorEvent("No Network", null, ErrorCode.NO_NETWORK_RENDERER_UPDATE, true));
                coreService.forEachAgentListener(AgentListener::onComplete);
            }
        } else {
            // Removing the pending task before posting leaves at most one queued load on the main
            // thread when several updates succeed in a row.
            mainHandler.removeCallbacks(loadContentTask);
            mainHandler.post(loadContentTask);
        }

        DebugLog.logInfo("RendererLifeCycleObserver", "run - updating renderer content [END]");
    }

    /**
     * One shared Runnable instance, so removeCallbacks can match the instance that was posted
     * earlier.
     */
    private final Runnable loadContentTask = this::runLoadRenderer;

    @Override
    public void onUiStartCallback(RendererCallback request) {
        LatencyLogger.markKeyWithExtra("RendererLifeCycleObserver", "web_view", "on_request");

        // The error listener, the params provider and the UI-start notice go on the web view
        // before processRequest hands it to the callback.
        webView.setErrorListener(ErrorReporter::reportError);
        webView.setParamsProvider(this::getEnvironment);
        webView.onRendererUiStart();

        this.rendererRequest = request;
        request.processRequest(JsObject.getInstance(), webView, rendererBridge, this::scheduleRendererUpdate);
    }

    @Override
    public void onStart() {
        LogModule.CoreSvc.info("RendererLifeCycleObserver", "onCreate");
        // Runs initRenderer on the background looper without waiting for it or handling its
        // errors.
        io.reactivex.Completable.fromAction(this::initRenderer)
                .subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.from(backgroundHandler.getLooper()))
                .subscribe();

        this.updateThread = new Thread("BG-RendererUpdate") {
            @Override
            public void run() {
                LogModule.CoreSvc.info("RendererLifeCycleObserver", "run - renderer update check [START]");
                // Skips the update when no context is held.
                if (ContextHolder.getContext() == null) {
                    return;
                }

                rendererStore.updateContent(RendererCachePolicy.LONG_EXPIRY_POLICY);
                LogModule.CoreSvc.info("RendererLifeCycleObserver", "run - renderer update check [END]");
            }
        };
    }

    @Override
    public void onRenderDone(boolean isRelaunch) {
        boolean waitState = rendererEventQueue.isActive();
        LogModule.CoreSvc.info("RendererLifeCycleObserver", "onUiReady() :: isWaitState[ " + waitState + "], isRelaunch[" + isRelaunch + "]");
        // Replays on an executor when the queue is waiting or this is a relaunch; otherwise it
        // resets the queue and drops the stored events.
        if (waitState || isRelaunch) {
            executors.createExecutor().execute(() -> replayStoredEventsAsync(isRelaunch));
        } else {
            rendererEventQueue.reset();
        }
    }

    @Override
    public void onUiReadyCallback() {
        // Shows the renderer, ends the UI-start phase on the web view and turns off listening on
        // the event queue.
        this.webView.setRendererVisible(true);
        this.webView.onRendererUiStop();
        this.rendererEventQueue.setListening(false);
    }

    @Override
    public void onStop() {
        LogModule.CoreSvc.info("RendererLifeCycleObserver", "onDestroy");

        // The prepared update thread runs only if the network is connected at stop time. Otherwise
        // it is kept and can still start on a later stop before onStart replaces it.
        if (NetworkConnectivity.isConnected(this.context)) {
            if (this.updateThread != null) {
                this.updateThread.start();
                this.updateThread = null;
            }
        }
    }

    @Override
    public void onReady() {
        // Resets the renderer cache when ready.
        this.rendererStore.getCache().reset();
    }
}
