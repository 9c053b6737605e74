/*
 * Ties the renderer's web view setup and content updates to core service and UI lifecycle
 * callbacks. onCreate builds the web view clients and refreshes the shared JsObject on the core
 * handler's looper. It also prepares a one-shot thread that onDestroy starts when the network is
 * connected, to check for an update by TTL. onUiStart hands those clients to the UI's callback,
 * and if the renderer file is not loaded yet, submits an update to the shared thread pool; on
 * success a load is posted through UiNotifier, which passes the file and the stored callback to
 * the renderer. The replay methods forward stored platform events, and optionally the last
 * request's events, to the response handler.
 */
package com.samsung.android.bixby.agent.coreservice.lifecycleobserver;

import android.content.Context;
import android.os.Handler;

import com.samsung.android.bixby.agent.IBixbyCapsuleListener;
import com.samsung.android.bixby.agent.PlatformResponseHandler;
import com.samsung.android.bixby.agent.api.ICoreServiceInternal;
import com.samsung.android.bixby.agent.api.IThreadPool;
import com.samsung.android.bixby.agent.bus.BixbyEventBus;
import com.samsung.android.bixby.agent.bus.ErrorUtil;
import com.samsung.android.bixby.agent.common.CommonContextHolder;
import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.config.BixbyCoreConfig;
import com.samsung.android.bixby.agent.connection.BixbyRequestCreator;
import com.samsung.android.bixby.agent.connection.supplier.BixbyRequestExecutorSupplier;
import com.samsung.android.bixby.agent.coreservice.delegator.UiEventHandler;
import com.samsung.android.bixby.agent.coreservice.listener.JsObjectListener;
import com.samsung.android.bixby.agent.coreservice.listener.RendererListener;
import com.samsung.android.bixby.agent.history.BixbyHistory;
import com.samsung.android.bixby.agent.history.HistoryItem;
import com.samsung.android.bixby.agent.latencylog.LogLatency;
import com.samsung.android.bixby.agent.lifecycle.CoreServiceLifeCycleObserver;
import com.samsung.android.bixby.agent.log.LogCoreProd;
import com.samsung.android.bixby.agent.misc.TextFile;
import com.samsung.android.bixby.agent.network.NetworkConnectivity;
import com.samsung.android.bixby.agent.renderer.IRenderer;
import com.samsung.android.bixby.agent.renderer.ManifestUpdateCondition;
import com.samsung.android.bixby.agent.renderer.WebViewSettingDataRequestCallback;
import com.samsung.android.bixby.agent.ui.notification.BixbyError;
import com.samsung.android.bixby.agent.ui.notification.impl.BixbyErrorNotification;
import com.samsung.android.bixby.agent.ui.notification.impl.UiNotifier;
import com.samsung.android.bixby.agent.webview.JsObject;
import com.samsung.android.bixby.agent.webview.WVChromeClient;
import com.samsung.android.bixby.agent.webview.WVClient;
import com.samsung.android.bixby.agent.webview.WvCommandRequester;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;

public class RendererLifeCycleObserver implements CoreServiceLifeCycleObserver, UiEventHandler.IUiEventLifeCycle {

    private static final String TAG = "RendererLifeCycleObserver";
    private static final String WEB_VIEW = "web_view";
    private static final String ON_REQUEST = "on_request";
    private static final String EVENT_TYPE_ERROR = "Error";
    private static final String RENDERER_TAG = "/RENDERER/";

    private final WvCommandRequester mWvCommandRequester;
    private final Handler mCoreHandler;
    private final PlatformResponseHandler mPlatformResponseHandler;
    private final IThreadPool mThreadPool;
    private final Context mContext;

    /**
     * The pending thread-pool update started by runRendererUpdateCheck; onUiStart reads it to
     * cancel an unfinished run, and runRendererUpdateCheck reads it to avoid starting a second
     * one.
     */
    private Future mFutureOnRendererUpdate = null;
    private IRenderer mRenderer;
    /**
     * Set in onUiStart and cleared in onUiDestroy; webViewLoadRendererContent passes whatever
     * value it holds at load time to loadFile.
     */
    private WebViewSettingDataRequestCallback mWebViewSettingDataRequestCallback;
    private WVClient mWVClient;
    private WVChromeClient mWVChromeClient;
    private ICoreServiceInternal mCoreServiceInternal;
    private BixbyHistory mBixbyHistory;
    private final BixbyRequestCreator mBixbyRequestCreator;
    private final BixbyRequestExecutorSupplier mBixbyRequestExecutorSupplier;
    /**
     * Built in onCreate, started by onDestroy at most once, and then cleared.
     */
    private Thread mBackgroundOnRendererUpdate;

    /**
     * Kept as a single instance so UiNotifier.cancelRunnable can match and drop a pending load
     * before the same runnable is posted again.
     */
    final private Runnable mRunnableLoadRendererContent = () -> {
        Log.CoreSvc.i(TAG, "Load renderer content");
        webViewLoadRendererContent();
    };

    public RendererLifeCycleObserver(Context context,
                                     IRenderer renderer,
                                     WvCommandRequester wvCommandRequester,
                                     Handler coreHandler,
                                     PlatformResponseHandler platformResponseHandler,
                                     ICoreServiceInternal coreServiceInternal,
                                     BixbyHistory bixbyHistory,
                                     BixbyRequestCreator bixbyRequestCreator,
                                     BixbyRequestExecutorSupplier bixbyRequestExecutorSupplier,
                                     IThreadPool threadPool) {
        mContext = context;
        mRenderer = renderer;
        mWvCommandRequester = wvCommandRequester;
        mCoreHandler = coreHandler;
        mPlatformResponseHandler = platformResponseHandler;
        mCoreServiceInternal = coreServiceInternal;
        mBixbyHistory = bixbyHistory;
        mBixbyRequestCreator = bixbyRequestCreator;
        mBixbyRequestExecutorSupplier = bixbyRequestExecutorSupplier;
        mThreadPool = threadPool;
    }

    @Override
    public void onCreate() {
        Log.CoreSvc.i(TAG, "onCreate");
        // Initialize WVClient on the core handler's thread

        Completable.fromAction(this::initOnCoreThread)
                .subscribeOn(AndroidSchedulers.from(mCoreHandler.getLooper()))
                .subscribe();

        // The thread is only built here; onDestroy starts it, so the check runs as the service
        // goes down.
        mBackgroundOnRendererUpdate = new Thread("BG-RendererUpdate") {
            @Override
            public void run() {
                Log.CoreSvc.i(TAG, "run - renderer update check [START]");
                // Because the check runs after onDestroy, it first confirms an application context
                // is still available and otherwise does nothing.
                if(CommonContextHolder.getApplicationContext() == null) {
                    return;
                }
                // Uses UPDATE_BY_TTL, while the UI-start path in runRendererUpdateCheck uses
                // NO_UPDATE; the result is not used here.
                mRenderer.updateRendererContent(ManifestUpdateCondition.UPDATE_BY_TTL);
                Log.CoreSvc.i(TAG, "run - renderer update check [END]");
            }
        };
    }

    /**
     * Runs on the core handler's looper and builds fresh web view clients each time. onUiStart
     * reads mWVClient, so this action must have run before the UI starts.
     */
    private void initOnCoreThread() {
        mWVClient = new WVClient(mContext,
                new RendererListener(mCoreServiceInternal),
                mRenderer,
                mWvCommandRequester);
        mWVChromeClient = new WVChromeClient();

        // Refresh (getInstance -> refresh) to replace the old one with the new one
        JsObject.getInstance().refresh(
                mBixbyRequestCreator,
                mBixbyRequestExecutorSupplier,
                mBixbyHistory,
                new JsObjectListener(mCoreServiceInternal),
                mCoreServiceInternal::kickSessionTimer);
    }

    @Override
    public void onDestroy() {
        Log.CoreSvc.i(TAG, "onDestroy");
        // With no connection the thread is left unstarted and still held, so a later onDestroy can
        // start it.
        if (NetworkConnectivity.isConnected(mContext)) {

            // Run the renderer update check in a background thread, only once
            if (mBackgroundOnRendererUpdate != null) {
                mBackgroundOnRendererUpdate.start();
                // Clearing the field makes later onDestroy calls skip the start, since starting
                // the same Thread object a second time throws IllegalThreadStateException.
                mBackgroundOnRendererUpdate = null;
            }
        }
    }

    @Override
    public void onUiStart(WebViewSettingDataRequestCallback webViewSettingDataRequestCallback) {

        // "request" latency logging
        LogLatency.writeLog(TAG, WEB_VIEW, ON_REQUEST);

        // Errors reported by WVClient are published on the event bus under the "Error" event type.
        mWVClient.setErrorNotificationHandler(bixbyErrorNotification ->
                BixbyEventBus.getInstance().publish(EVENT_TYPE_ERROR, bixbyErrorNotification));
        // The endpoint is passed as a supplier, so the config is read when WVClient calls it, not
        // at this point.
        mWVClient.initRendererParams(() -> BixbyCoreConfig.getCurrentGrpcEndpoint(mContext));

        // Set WebViewSettingDataRequestCallback to be reused later
        mWebViewSettingDataRequestCallback = webViewSettingDataRequestCallback;
        // Gives the UI the shared JsObject and both clients so it can configure its web view.
        mWebViewSettingDataRequestCallback.onJsObjectReceived(
                JsObject.getInstance(), mWVClient, mWVChromeClient);

        // When the file is not loaded, an unfinished update is cancelled with interruption before
        // a new one is queued; without the cancel, runRendererUpdateCheck would see the old future
        // still running and start nothing.
        if (!mRenderer.isRendererFileLoaded()) {
            if ((mFutureOnRendererUpdate != null) && !mFutureOnRendererUpdate.isDone()) {
                LogCoreProd.d(TAG, "Cancel futureOnRendererUpdate");
                mFutureOnRendererUpdate.cancel(true);
            }
            runRendererUpdateCheck();
        } else {
            LogCoreProd.d(TAG, "renderer is already loaded");
        }

    }

    @Override
    public void onUiStop() {
        // Only the WVClient timer is stopped here; the stored callback stays until onUiDestroy.
        mWVClient.stopTimer(true);
    }

    @Override
    public void onUiDestroy() {
        Log.CoreSvc.e(TAG, RENDERER_TAG + "onUiDestroy " + mWebViewSettingDataRequestCallback);
        mWebViewSettingDataRequestCallback = null;
    }

    @Override
    public void onUiReady() {
        // Marks the response handler as ready to take replayed events; replayRendererStoredEvents
        // does the replay itself.
        mPlatformResponseHandler.setUiReadyForEventsReplay(true);
    }

    @Override
    public void replayRendererStoredEvents(boolean toRelaunch) {

        Log.CoreSvc.i(TAG, "replayRendererStoredEvents");
        mPlatformResponseHandler.replayStoredEvents(-1);

        // If toRelaunch is true, also replay the events of the last request
        if(toRelaunch) {
            replayToRelaunch();
        }
    }

    /**
     * Replays the events of the request returned by peekVivRequest; if history has none, nothing
     * is replayed.
     */
    private void replayToRelaunch() {
        /*
         * Replay for relaunch
         */
        HistoryItem lastHistoryItem = mBixbyHistory.peekVivRequest();
        if (lastHistoryItem == null) {
            return;
        }

        mPlatformResponseHandler.replayEvents(lastHistoryItem);
    }

    private void runRendererUpdateCheck() {
        LogCoreProd.d(TAG, "runRendererUpdateCheck");
        // start a renderer update only if none is running
        if (mFutureOnRendererUpdate == null || mFutureOnRendererUpdate.isDone()) {
            // The executor comes from the shared IThreadPool, which creates the pool on demand.
            ThreadPoolExecutor threadPoolExecutor = mThreadPool.getThreadPool();
            // The future is stored so that onUiStart and later calls can tell whether this update
            // is still running.
            mFutureOnRendererUpdate = threadPoolExecutor.submit(() -> {
                LogCoreProd.d(TAG, "run - updating renderer content [START]");
                // NO_UPDATE is passed here, and the boolean result chooses between reporting the
                // error and posting a load.
                boolean isSuccess = mRenderer.updateRendererContent(ManifestUpdateCondition.NO_UPDATE);
                if (!isSuccess) {
                    boolean isConnected = NetworkConnectivity.isConnected(mContext);
                    Log.CoreSvc.w(TAG, "failed - updating renderer content [" + isConnected + "]");
                    // A failure while connected is only logged; with no network, a no-network
                    // error is published and capsule listeners are told the renderer content
                    // failed.
                    if (!isConnected) {
                        ErrorUtil.publishError(new BixbyErrorNotification("No Network", null, BixbyError.NO_NETWORK_RENDERER_UPDATE, true));
                        mCoreServiceInternal.notifyEventToCapsuleListener(IBixbyCapsuleListener::onBixbyRendererContentFailed);
                    }
                } else {
                    UiNotifier uiNotifier = UiNotifier.getInstance();
                    // Cancelling before posting leaves one pending load even when updates succeed
                    // in quick succession.
                    uiNotifier.cancelRunnable(mRunnableLoadRendererContent);
                    uiNotifier.postRunnable(mRunnableLoadRendererContent);
                }
                LogCoreProd.d(TAG, "run - updating renderer content [END]");
            });
        }

    }

    /**
     * Load the renderer file into the web view.
     */
    private void webViewLoadRendererContent() {

        // Returns early, so a queued load does nothing once the file has already been loaded.
        if (mRenderer.isRendererFileLoaded()) {
            LogCoreProd.d(TAG, "Renderer content was already loaded!");
            return;
        }

        TextFile rendererFile = mRenderer.getRendererFile();
        if (rendererFile != null) {
            Log.CoreSvc.d(TAG, "Will load content from:\n" + rendererFile.getFile().getAbsolutePath());
            // The content state is reset to EMPTY before loadFile, so this load starts from an
            // empty state.
            mRenderer.setRendererContentState(IRenderer.ERendererContentState.EMPTY);
            // Passes the callback stored by onUiStart; after onUiDestroy this value is null.
            mRenderer.loadFile(rendererFile.getFile(), mWebViewSettingDataRequestCallback);
        } else {
            LogCoreProd.e(TAG, "Unable to open renderer file!");
        }
    }

}
