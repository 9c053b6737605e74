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
import com.samsung.android.bixby.agent.environment.EnvironmentFactory;
import com.samsung.android.bixby.agent.error.ErrorDispatcher;
import com.samsung.android.bixby.agent.error.ErrorHandler;
import com.samsung.android.bixby.agent.event.RendererEventQueue;
import com.samsung.android.bixby.agent.history.BixbyHistory;
import com.samsung.android.bixby.agent.history.HistoryItem;
import com.samsung.android.bixby.agent.latency.LatencyLogger;
import com.samsung.android.bixby.agent.misc.ContentLoader;
import com.samsung.android.bixby.agent.misc.RendererEnvironment;
import com.samsung.android.bixby.agent.network.NetworkUtil;
import com.samsung.android.bixby.agent.relaunch.RelaunchInfo;
import com.samsung.android.bixby.agent.renderer.RendererContent;
import com.samsung.android.bixby.agent.renderer.RendererRequest;
import com.samsung.android.bixby.agent.renderer.RendererStore;
import com.samsung.android.bixby.agent.renderer.RendererUpdateType;
import com.samsung.android.bixby.agent.request.RequestDataStore;
import com.samsung.android.bixby.agent.request.RequestSubmitter;
import com.samsung.android.bixby.agent.request.config.RendererConfig;
import com.samsung.android.bixby.agent.request2.RequestType;
import com.samsung.android.bixby.agent.api.ExecutorProvider;
import com.samsung.android.bixby.agent.api.ExtendedVoiceServiceController;
import com.samsung.android.bixby.agent.capsule.action.ErrorCode;
import com.samsung.android.bixby.agent.viv.event.ErrorEvent;
import com.samsung.android.bixby.agent.webview.RendererBridge;
import com.samsung.android.bixby.agent.webview.RendererState;
import com.samsung.android.bixby.agent.webview.RendererWebView;
import com.samsung.android.bixby.agent.webview.WebViewController;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;

public class RendererLifecycleObserver implements ReadyListener {

    private final Context context;
    private final Handler backgroundHandler;
    private final RendererEventQueue rendererEventQueue;
    private RendererStore rendererStore;
    private ExtendedVoiceServiceController coreService;
    private BixbyHistory historyManager;
    private final RequestDataStore dataStore;
    private final RendererConfig rendererConfig;
    private final ExecutorProvider executors;
    private RequestSubmitter updateState;
    private final RendererState rendererState;
    private RendererWebView webView;
    private RendererBridge rendererBridge;
    private RendererRequest rendererRequest;
    private Future updateFuture = null;
    private final Handler mainHandler;
    private Thread updateThread;


    public RendererLifecycleObserver(Context context, RendererStore rendererStore,
                              RendererState rendererState,
                              Handler backgroundHandler,
                              RendererEventQueue rendererEventQueue, ExtendedVoiceServiceController coreService,
                              BixbyHistory historyManager, RequestDataStore dataStore, RendererConfig rendererConfig,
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

    private void replayStoredEvents(boolean isRelaunch) {
        LogModule.CoreSvc.info("RendererLifeCycleObserver", "/RENDERER/replayRendererStoredEvents");
        rendererEventQueue.start();
        if (isRelaunch) {
            replayToRelaunch2();
        }
    }

    private void replayToRelaunch2() {
        historyManager.handleRelaunch();
        HistoryItem historyItem = historyManager.getLastVivItem();
        if (historyItem == null) {
            LogModule.CoreSvc.warn("RendererLifeCycleObserver", "Fail to replayToRelaunch(); historyItem is null");
            return;
        }
        if (historyItem.getRequestInfo().getRequestType() != RequestType.DETAILS) {
            historyItem.getRequestInfo().setRelaunchInfo(new RelaunchInfo());
        }
        List storedEvents = historyItem.getMomentInfo().getStoredEvents();
        ArrayList convertedEvents = new ArrayList<>(storedEvents);
        rendererEventQueue.replay(historyItem.getRequestInfo().getUtterance(), historyItem.getRequestInfo().getRequestId(),
                convertedEvents);
    }

    private void runRendererUpdateCheck() {
        DebugLog.logInfo("RendererLifeCycleObserver", "runRendererUpdateCheck");
        if (updateFuture == null || updateFuture.isDone()) {
            updateFuture = executors.createExecutor().submit(this::updateRendererContent);
        }
    }

    private void loadRendererContent()
    {
        if (rendererStore.isLoaded()) {
            DebugLog.logInfo("RendererLifeCycleObserver", "webViewLoadRendererContent: Renderer content was already loaded!");
            return;
        }

        ContentLoader contentLoader = rendererStore.getContentLoader();
        if (contentLoader != null) {
            LogModule.CoreSvc.info("RendererLifeCycleObserver", "webViewLoadRendererContent: Will load content from file");
            LogModule.CoreSvc.debug("RendererLifeCycleObserver", "Will load content from:\n" + contentLoader.getFile().getAbsolutePath());
            rendererStore.setContentState(RendererContent.State.EMPTY);
            rendererStore.requestWebViewSettings(contentLoader.getFile(), rendererRequest);
        } else {
            DebugLog.logError("RendererLifeCycleObserver", "Unable to open renderer file!");
        }
    }

    private void initRenderer()
    {
        this.webView = new RendererWebView(context,
                new ClientStateListener(coreService),
                rendererStore, rendererState);

        this.rendererBridge = new RendererBridge();

        WebViewController.getInstance().refresh(this.dataStore, this.rendererConfig,
                this.historyManager, new JsObjectListener(coreService),
                coreService::handleRendererEvent, updateState, coreService);
    }

    private void runLoadRenderer() {
        LogModule.CoreSvc.info("RendererLifeCycleObserver", "Load renderer content");
        loadRendererContent();
    }

    private void replayStoredEventsAsync(boolean isRelaunch) {
        this.replayStoredEvents(isRelaunch);
    }

    private RendererEnvironment getEnvironment() {
        return EnvironmentFactory.create(context);
    }

    private void scheduleRendererUpdate() {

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

        if (!rendererStore.updateContent(RendererUpdateType.ON_DEMAND)) {

            boolean hasNetworkConnection = NetworkUtil.isNetworkAvailable(context);

            LogModule.CoreSvc.warn("RendererLifeCycleObserver", "failed - updating renderer content [" + hasNetworkConnection + "]");
            if (!hasNetworkConnection) {
                ErrorDispatcher.dispatch(new ErrorEvent("No Network", null, ErrorCode.NO_NETWORK_RENDERER_UPDATE, true));
                coreService.forEachAgentListener(AgentListener::onComplete);
            }
        } else {
            mainHandler.removeCallbacks(loadContentTask);
            mainHandler.post(loadContentTask);
        }

        DebugLog.logInfo("RendererLifeCycleObserver", "run - updating renderer content [END]");
    }

    private final Runnable loadContentTask = this::runLoadRenderer;

    @Override
    public void onUiStartCallback(RendererRequest request) {
        LatencyLogger.markKeyWithExtra("RendererLifeCycleObserver", "web_view", "on_request");

        webView.setErrorListener((e) -> ErrorHandler.getInstance().handle("Error", e));
        webView.setParamsProvider(this::getEnvironment);
        webView.onRendererUiStart();

        this.rendererRequest = request;
        request.processRequest(WebViewController.getInstance(), webView, rendererBridge, this::scheduleRendererUpdate);
    }

    @Override
    public void onStart() {
        LogModule.CoreSvc.info("RendererLifeCycleObserver", "onCreate");
        io.reactivex.Completable.fromAction(this::initRenderer)
                .subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.from(backgroundHandler.getLooper()))
                .subscribe();

        this.updateThread = new Thread("BG-RendererUpdate") {
            @Override
            public void run() {
                LogModule.CoreSvc.info("RendererLifeCycleObserver", "run - renderer update check [START]");
                if (ContextHolder.getContext() == null) {
                    return;
                }

                rendererStore.updateContent(RendererUpdateType.BACKGROUND);
                LogModule.CoreSvc.info("RendererLifeCycleObserver", "run - renderer update check [END]");
            }
        };
    }

    @Override
    public void onRenderDone(boolean isRelaunch) {
        boolean waitState = rendererEventQueue.isActive();
        LogModule.CoreSvc.info("RendererLifeCycleObserver", "onUiReady() :: isWaitState[ " + waitState + "], isRelaunch[" + isRelaunch + "]");
        if (waitState || isRelaunch) {
            executors.createExecutor().execute(() -> replayStoredEventsAsync(isRelaunch));
        } else {
            rendererEventQueue.reset();
        }
    }

    @Override
    public void onUiReadyCallback() {
        this.webView.setRendererVisible(true);
        this.webView.onRendererUiStop();
        this.rendererEventQueue.setListening(false);
    }

    @Override
    public void onStop() {
        LogModule.CoreSvc.info("RendererLifeCycleObserver", "onDestroy");

        if (NetworkUtil.isNetworkAvailable(this.context)) {
            if (this.updateThread != null) {
                this.updateThread.start();
                this.updateThread = null;
            }
        }
    }

    @Override
    public void onReady() {
        this.rendererStore.getCache().refresh();
    }
}
