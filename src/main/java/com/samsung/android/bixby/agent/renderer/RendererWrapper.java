/*
 * Tracks loading of renderer content held by a RendererManager and applies a 15-second load
 * timeout. startTimer schedules a one-shot Timer task that runs the given action only if the
 * content state is still not LOADED. onRendererLoaded sets LOADED, cancels the timer and reports
 * onPageLoaded to the listener. onUiStart and onUiStop toggle attachedToWindow, which stops
 * startTimer from arming while the UI is stopped.
 */
package com.samsung.android.bixby.agent.renderer;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.latency.LatencyLogger;
import com.samsung.android.bixby.agent.log.DebugLog;
import com.samsung.android.bixby.agent.misc.TextFile;
import com.samsung.android.bixby.agent.renderer2.Renderer.ContentState;
import com.samsung.android.bixby.agent.renderer2.RendererManager;
import com.samsung.android.bixby.agent.tracker.BixbyTracker;
import com.samsung.android.bixby.agent.tracker.TrackingEvent;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

public class RendererWrapper {

    /**
     * Fifteen seconds, which is 15000 ms.
     */
    private static final long loadTimeoutMillis = TimeUnit.SECONDS.toMillis(15);
    /**
     * Starts true, is changed by onUiStart and onUiStop, and is read only by startTimer.
     */
    private boolean attachedToWindow;
    private Timer loadTimer;
    private RendererLoadListener listener;

    private RendererManager rendererState;

    RendererWrapper(RendererManager manager, RendererLoadListener listener) {
        this.rendererState = manager;
        this.listener = listener;
        this.attachedToWindow = true;
    }

    ContentState getLoadState() {
        return this.rendererState.getContentState();
    }


    File getCacheFile(String fileName) {
        TextFile file = this.rendererState.getContentLoader();
        // Places fileName in the same directory as the content loader's file; returns null when
        // there is no loader.
        return file == null ? null : new File(file.getFile().getParentFile(), fileName);
    }

    boolean isAttached() {
        return this.rendererState.isLoaded();
    }

    void onRendererLoaded(long loadTime) {
        DebugLog.logInfo("RendererWrapper", "onRendererLoaded");
        BixbyTracker.trackEvent(TrackingEvent.WEB_VIEW_LOAD_END, loadTime);
        LatencyLogger.markKeyWithExtra("RendererWrapper", "web_view", "load_end");
        // LOADED is set before the timer is cancelled, so a timeout task already running sees
        // LOADED and skips its action.
        this.rendererState.setContentState(ContentState.LOADED);
        stopTimer(false);
        DebugLog.logDebug("RendererWrapper", "webViewLoadEnd: " + loadTime);
        this.listener.onPageLoaded();
    }

    void onUiStart() {
        DebugLog.logInfo("RendererWrapper", "onRendererUiStart");
        this.attachedToWindow = true;
    }

    void onUiStop() {
        DebugLog.logInfo("RendererWrapper", "onRendererUiStop");
        this.attachedToWindow = false;
    }

    void notifyPageChanged(String contentKey) {
        this.listener.onPageChanged(contentKey);
    }

    void setLoadState(ContentState loadState) {
        this.rendererState.setContentState(loadState);
    }

    // Runs timeoutAction if the content is still not loaded when the timeout expires.
    void startTimer(Runnable timeoutAction) {
        LogModule.CoreSvc.info("RendererWrapper", "startTimer");
        // Cancels any earlier timer without an abort notice, so at most one timeout is pending.
        // Because stopTimer clears loadTimer, the null check below then always passes.
        stopTimer(false);
        if (!this.attachedToWindow) {
            DebugLog.logInfo("RendererWrapper", "Skip startTimer: Renderer no longer attached to window");
        } else if (this.loadTimer == null) {
            this.loadTimer = new Timer();
            this.loadTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // Runs on the Timer's own background thread, so timeoutAction runs off the
                    // caller's thread.
                    if (RendererWrapper.this.rendererState.getContentState() != ContentState.LOADED) {
                        DebugLog.logError("RendererWrapper", "Unable to load content");
                        timeoutAction.run();
                    }
                }
            }, loadTimeoutMillis);
        }
    }

    void stopTimer(boolean isAborted) {
        LogModule.CoreSvc.info("RendererWrapper", "stopTimer");
        if (this.loadTimer != null) {
            // The abort notice is sent only when a timer was armed; with no timer, the method does
            // nothing.
            if (isAborted) {
                this.listener.onLoadAborted();
            }
            try {
                this.loadTimer.cancel();
                // purge drops the cancelled task from the queue; a failure is logged, and the
                // field is cleared either way.
                this.loadTimer.purge();
            } catch (Exception ex) {
                LogModule.CoreSvc.errorWithThrowable("RendererWrapper", "Failed", ex);
            }
            this.loadTimer = null;
        }
    }
}
