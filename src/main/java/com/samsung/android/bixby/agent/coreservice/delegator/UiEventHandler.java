/*
 * Follows the lifecycle of the result UI and passes it on to an IUiEventLifeCycle observer.
 * mResultViewCount counts UI instances that have started but not yet stopped. The observer's
 * onUiStop and onUiDestroy are called only when that count is zero, so overlapping instances
 * notify it once. A destroy caused by a configuration change keeps the session and sets a relaunch
 * flag. A pending-replay request also makes onUiReady replay stored renderer events, and both
 * flags are consumed after one replay. Any other destroy cancels the session timers and, unless
 * caused by the recording animation, clears the session.
 */
package com.samsung.android.bixby.agent.coreservice.delegator;

import android.content.Context;

import com.samsung.android.bixby.agent.api.IRefreshIntentExecutor;
import com.samsung.android.bixby.agent.api.IUiEventCallback;
import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.connection.RequestSubmitter;
import com.samsung.android.bixby.agent.exception.NotInitializedException;
import com.samsung.android.bixby.agent.history.NavigationBack;
import com.samsung.android.bixby.agent.preferences.BixbyConfigPreferences;
import com.samsung.android.bixby.agent.renderer.IRenderer;
import com.samsung.android.bixby.agent.renderer.WebViewSettingDataRequestCallback;
import com.samsung.android.bixby.agent.webview.WvCommandRequester;

public class UiEventHandler implements IUiEventCallback {
    public final IUiEventLifeCycle mRendererLifeCycleObserver;
    public final SessionClearer mSessionClearer;
    public final RequestSubmitter mRequestSubmitter;
    public final TimerManager mTimerManager;
    public final IRefreshIntentExecutor mRefreshIntentExecutor;
    public final IRenderer mRenderer;
    public final NavigationBack mNavigationBack;

    /**
     * Set from outside through setPendingReplayStoredEvents, and read and reset to false in
     * onUiReady.
     */
    public boolean mDoPendingReplayStoredEvents;
    /**
     * onUiStart calls minus onUiStop calls, never below zero. isUiStarted is true while this is
     * positive.
     */
    public int mResultViewCount = 0;
    /**
     * Set by onUiDestroy from isChangingConfiguration. Cleared on pause and after a replay in
     * onUiReady.
     */
    public boolean mIsRelaunch = false;
    public boolean mIsPrompt = false;

    /**
     * Read once when the handler is constructed. A later change to the preference does not affect
     * this instance.
     */
    public final boolean mNativeRendererEnable = new BixbyConfigPreferences().getNativeRendererEnable();

    public UiEventHandler(
            Context context,
            SessionClearer sessionClearer,
            IUiEventLifeCycle rendererLifeCycleController,
            WvCommandRequester wvCommandRequester,
            RequestSubmitter requestSubmitter,
            TimerManager timerManager,
            IRefreshIntentExecutor refreshIntentExecutor,
            IRenderer renderer,
            NavigationBack navigationBack
    ) {
        mSessionClearer = sessionClearer;
        mRendererLifeCycleObserver = rendererLifeCycleController;
        mRequestSubmitter = requestSubmitter;
        mTimerManager = timerManager;
        mRefreshIntentExecutor = refreshIntentExecutor;
        mRenderer = renderer;
        mNavigationBack = navigationBack;
    }

    @Override
    public void onUiCreate() throws NotInitializedException {
        Log.CoreSvc.i("UiEventHandler", "onUiCreate()");
        // Every new UI starts outside prompt state.
        setPromptState(false);
        Log.CoreSvc.i("UiEventHandler", "/RENDERER/onUiCreate() NativeRendererEnable=" + mNativeRendererEnable);
        // With the native renderer enabled, the content state starts as LOADED; otherwise it
        // starts as EMPTY.
        if (mNativeRendererEnable) {
            mRenderer.setRendererContentState(IRenderer.ERendererContentState.LOADED);
        } else {
            mRenderer.setRendererContentState(IRenderer.ERendererContentState.EMPTY);
        }
    }

    @Override
    public void onUiStart(WebViewSettingDataRequestCallback callback) throws NotInitializedException {
        mResultViewCount++;
        Log.CoreSvc.i("UiEventHandler", "onUiStart() :: resultViewCount[" + mResultViewCount + "]");

        mRendererLifeCycleObserver.onUiStart(callback);
    }

    public void setPendingReplayStoredEvents(boolean doOrNot) {
        mDoPendingReplayStoredEvents = doOrNot;
    }

    @Override
    public void onUiResume() {
        Log.CoreSvc.i("UiEventHandler", "onUiResume()");
    }

    @Override
    public void onUiPause() {
        Log.CoreSvc.i("UiEventHandler", "onUiPause()");
        // Drops a relaunch flag left by a configuration-change destroy if a pause comes before the
        // next onUiReady.
        mIsRelaunch = false;
    }

    @Override
    public void onUiStop() {
        // Decrements first, then clamps. For example, a count of 1 becomes 0, and a stop with no
        // matching start gives -1, which is clamped to 0.
        mResultViewCount = Math.max(--mResultViewCount, 0);
        Log.CoreSvc.i("UiEventHandler", "onUiStop() :: resultViewCount[" + mResultViewCount + "]");

        // With two overlapping views the count goes 2 to 1 and the observer is skipped. The next
        // stop takes it from 1 to 0 and notifies the observer.
        if (!isUiStarted()) { // just one time at UI finished
            mRendererLifeCycleObserver.onUiStop();
        }

        // Runs on every stop, whatever the count.
        mRefreshIntentExecutor.cancel();
    }

    @Override
    public void onUiDestroy(boolean isFinishing, boolean isChangingConfiguration, boolean isByRecordingAnimation) {
        Log.CoreSvc.i("UiEventHandler", "onUiDestroy() :: changeConfig[" + isChangingConfiguration + "]," +
                " destroyedByRecording[" + isByRecordingAnimation + "]");

        // On a configuration change the session and session timers are kept, and the flag makes
        // the next onUiReady replay stored events.
        mIsRelaunch = isChangingConfiguration;
        if (!isChangingConfiguration) {
            if (!isByRecordingAnimation) {
                mSessionClearer.clearSession(false, false);
            }

            mTimerManager.cancelSessionTimer();
        }

        // Uses the count left by onUiStop. A destroy that arrives while another view is still
        // started resets no prompt state and skips the observer.
        if (!isUiStarted()) { // just one time at UI finished
            setPromptState(false);
            mRendererLifeCycleObserver.onUiDestroy();
        }
    }

    @Override
    public void onUiReady() {
        Log.CoreSvc.i("UiEventHandler", "onUiReady() :: doPendingReplay[" + mDoPendingReplayStoredEvents + "]," +
                " isRelaunch[" + mIsRelaunch + "]");

        // Replays when either flag is set and passes whether this is a relaunch. Both flags are
        // cleared afterwards, so the replay happens once, before the observer's onUiReady.
        if (mDoPendingReplayStoredEvents || mIsRelaunch) {
            mRendererLifeCycleObserver.replayRendererStoredEvents(mIsRelaunch);
            setPendingReplayStoredEvents(false);
            mIsRelaunch = false;
        }

        mRendererLifeCycleObserver.onUiReady();
    }

    @Override
    public boolean onUiBackPressed() {
        Log.CoreSvc.i("UiEventHandler", "onUiBackPressed");
        // The back press counts as handled exactly when navigateBack, given the request submitter,
        // returns true.
        return mNavigationBack.navigateBack(mRequestSubmitter);
    }

    public boolean isUiStarted() {
        return mResultViewCount > 0;
    }

    @Override
    public void setPromptState(boolean isPrompt) {
        mIsPrompt = isPrompt;
    }

    @Override
    public boolean isPromptState() {
        return mIsPrompt;
    }

    /**
     * Receives the forwarded UI lifecycle events. onUiStop and onUiDestroy arrive only when no
     * result view is still started.
     */
    public interface IUiEventLifeCycle {

        void onUiStart(WebViewSettingDataRequestCallback webViewSettingDataRequestCallback);

        void replayRendererStoredEvents(boolean isRelaunched);

        void onUiReady();

        void onUiStop();

        void onUiDestroy();

    }
}
