/*
 * Wraps an IRenderer to watch whether its content finishes loading within a timeout and reports
 * the outcome to an IRendererListener. startTimer arms a one-shot java.util.Timer whose task,
 * running on the Timer's own thread, calls the given error callback if the content state is not
 * LOADED. onRendererLoaded marks the content LOADED, cancels the watch and reports success;
 * stopTimer(true) reports failure and cancels it.
 */
package com.samsung.android.bixby.agent.webview;

import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.latencylog.LogLatency;
import com.samsung.android.bixby.agent.log.LogCoreProd;
import com.samsung.android.bixby.agent.misc.TextFile;
import com.samsung.android.bixby.agent.renderer.IRenderer;
import com.samsung.android.bixby.agent.tracker.BixbyTracker;
import com.samsung.android.bixby.agent.tracker.TrackingEvent;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

public class RendererWrapper {
    /**
     * 30 seconds, converted to 30000 milliseconds for Timer.schedule.
     */
    public static final long LOAD_CONTENT_TIMEOUT = TimeUnit.SECONDS.toMillis(30L);
    public Timer mTimer;
    public IRenderer mRenderer;
    public IRendererListener mRendererListener;

    public RendererWrapper(IRenderer renderer, IRendererListener listener) {
        mRenderer = renderer;
        mRendererListener = listener;
    }

    /**
     * Resolves name as a sibling of the renderer's own file in the same directory; returns null
     * when the renderer has no file.
     */
    public File getRendererFile(String name) {
        TextFile f = mRenderer.getRendererFile();
        if (f == null) {
            return null;
        }
        return new File(f.getFile().getParentFile(), name);
    }

    public IRenderer.ERendererContentState getRendererContentState() {
        return mRenderer.getRendererContentState();
    }

    public void setRendererContentState(IRenderer.ERendererContentState state) {
        mRenderer.setRendererContentState(state);
    }

    public void startTimer(final Runnable erroNotiRequester) {
        Log.CoreSvc.i("RendererWrapper", "startTimer");
        stopTimer(false);
        // stopTimer(false) has just set mTimer to null, so each startTimer call creates a fresh
        // Timer.
        if (mTimer == null) {
            mTimer = new Timer();
            mTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    if (mRenderer.getRendererContentState() != IRenderer.ERendererContentState.LOADED) {
                        LogCoreProd.e("RendererWrapper", "Unable to load content");
                        erroNotiRequester.run();
                    }
                }
            }, LOAD_CONTENT_TIMEOUT);
        }
    }

    public void stopTimer(boolean manual) {
        Log.CoreSvc.i("RendererWrapper", "stopTimer");
        if (mTimer != null) {
            // Failure is reported only while a watch is pending; when mTimer is null,
            // stopTimer(true) does nothing.
            if (manual) {
                mRendererListener.onRendererContentFailed();
            }
            try {
                mTimer.cancel();
                mTimer.purge();
            } catch (Exception ex) {
                Log.CoreSvc.e("RendererWrapper", "Failed", ex);
            }
            // Cleared even if cancel throws, so the next startTimer can schedule a new watch.
            mTimer = null;
        }
    }

    public void onRendererLoaded(long endTs) {
        LogCoreProd.d("RendererWrapper", "onRendererLoaded");
        BixbyTracker.trackEvent(TrackingEvent.WEB_VIEW_LOAD_END, endTs);
        LogLatency.writeLog("RendererWrapper", "web_view", "load_end");

        // The state is set to LOADED before the timer is stopped, so a timeout task that runs
        // after this point skips the error callback.
        mRenderer.setRendererContentState(IRenderer.ERendererContentState.LOADED);
        stopTimer(false);
        LogCoreProd.secure("RendererWrapper", "webViewLoadEnd: " + endTs);
        mRendererListener.onRendererContentLoaded();
    }

    public boolean isRendererFileLoaded() {
        return mRenderer.isRendererFileLoaded();
    }

}
