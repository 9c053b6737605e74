/*
 * Base window that follows text-to-speech playback reported by AuthorizationViewModel.
 * onWindowCreate subscribes to the view model's streams, which drive the playback state machine
 * and the empty hooks that subclasses override. The window keeps the screen on while speech plays.
 * After a result that is not final it starts a three-second timeout. On error or the back key it
 * clears the keep-screen-on flag and collapses. The layoutParams object built in
 * prepareLayoutParams is shared with the keep-screen-on helpers. Those helpers do nothing until it
 * exists, and stopTtsPlayback needs onWindowCreate to have run first.
 */
package com.samsung.android.bixby.agent.mainui.window.unlock;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;
import android.view.WindowManager;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.conversation.data.TtsData;
import com.samsung.android.bixby.agent.mainui.R;
import com.samsung.android.bixby.agent.mainui.cover.CoverWindowController;
import com.samsung.android.bixby.agent.mainui.util.UiLayoutUtils;
import com.samsung.android.bixby.agent.mainui.viewmodel.AuthorizationViewModel;
import com.samsung.android.bixby.agent.mainui.window.BixbyWindow;
import com.samsung.android.bixby.agent.mainui.window.WindowHelper;
import com.samsung.android.bixby.agent.mainui.window.WindowLayoutParamsFactory;
import com.samsung.android.bixby.agent.conversation3.ConversationState;
import com.samsung.android.bixby.agent.tts.TtsEvent;

import com.uber.autodispose.AutoDispose;

abstract class AbsTtsPlayableWindow extends BixbyWindow {
    private static final String TAG = "AbsTtsPlayableWindow";
    private static final int MSG_TIMEOUT = 1;
    /**
     * Delay in milliseconds between a non-final RECEIVED event and onTimeout, unless a later event
     * or a pause cancels it first.
     */
    private static final long DELAY_TIMEOUT = 3000L;

    final Context context;

    private final CoverWindowController coverStateManager;
    AuthorizationViewModel viewModel;
    /**
     * Taken from isDone() of the most recent RECEIVED event.
     */
    boolean isFinalResult;
    /**
     * Created by prepareLayoutParams and mutated in place by the keep-screen-on helpers, so flag
     * changes act on the params this window was given.
     */
    WindowManager.LayoutParams layoutParams;

    /**
     * Bound to the main looper, so onTimeout and the posted flag removals run on the UI thread
     * wherever the TTS events come from.
     */
    final Handler timeoutHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_TIMEOUT) {
                onTimeout();
            }
        }
    };

    AbsTtsPlayableWindow(Context context) {
        super(context);
        this.context = context;
        this.coverStateManager = CoverWindowController.getInstance(context);
    }

    /**
     * Does nothing while the params are still null. Otherwise it sets the flag, applies the shared
     * layout adjustments and pushes the params to the window.
     */
    private void addKeepScreenOn(WindowManager.LayoutParams params) {
        if (params == null) return;
        params.flags |= WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
        UiLayoutUtils.applyLayoutParams(params);
        updateLayoutParams(params);
    }

    /**
     * States not listed here are ignored. ERROR moves the cover state to RESULT_DONE, releases
     * keep-screen-on and collapses the window, without calling any subclass hook.
     */
    private void handleTtsEvent(TtsData ttsData) {
        switch (ttsData.getState()) {
            case RECEIVED: handleReceived(ttsData); break;
            case STOPPED: onTtsStopped(ttsData.getTtsEvent()); break;
            case DONE: onTtsDone(ttsData.getTtsEvent()); break;
            case STARTED: handleStarted(ttsData); break;
            case ERROR:
                coverStateManager.applyState(ConversationState.RESULT_DONE);
                postRemoveKeepScreenOn(layoutParams);
                onCollapse();
                break;
            default: break;
        }
    }

    /**
     * Any pending timeout is dropped before the new result is judged, so only the latest result's
     * timer can fire. For example, a not-done event starts a 3000 ms timer and releases
     * keep-screen-on. A done event starts no timer and leaves the flag as it is.
     */
    private void handleReceived(TtsData ttsData) {
        TtsEvent ttsEvent = ttsData.getTtsEvent();
        onTtsReceived(ttsEvent);
        timeoutHandler.removeMessages(MSG_TIMEOUT);
        isFinalResult = ttsEvent.isDone();
        if (!isFinalResult) {
            timeoutHandler.sendEmptyMessageDelayed(MSG_TIMEOUT, DELAY_TIMEOUT);
            postRemoveKeepScreenOn(layoutParams);
        }
    }

    /**
     * Playback start keeps the screen on and cancels a pending timeout, so onTimeout cannot fire
     * while speech plays.
     */
    private void handleStarted(TtsData ttsData) {
        addKeepScreenOn(layoutParams);
        timeoutHandler.removeMessages(MSG_TIMEOUT);
        onTtsStarted(ttsData.getTtsEvent());
    }

    private void removeKeepScreenOn(WindowManager.LayoutParams params) {
        if (params == null) return;
        // ANDing with the complement clears only the keep-screen-on bit and leaves the other
        // window flags untouched.
        params.flags &= ~WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
        updateLayoutParams(params);
    }

    /**
     * Needs viewModel, which is set in onWindowCreate.
     */
    protected void stopTtsPlayback() {
        viewModel.resetAuthorization();
    }

    @Override
    protected void onWindowCreate(Bundle savedInstanceState) {
        super.onWindowCreate(savedInstanceState);
        viewModel = WindowHelper.getViewModel(this, AuthorizationViewModel.class);
        // Each subscription is tied to this window's lifecycle through AutoDispose. Only the
        // unlock-info stream has an error handler, and that handler just logs the error.
        viewModel.observeAuthSentences()
                .as(AutoDispose.autoDisposable(this))
                .subscribe(this::onTextResult);
        viewModel.observeCount()
                .as(AutoDispose.autoDisposable(this))
                .subscribe(this::onTtsProgress);
        viewModel.observeUnlockInfo()
                .as(AutoDispose.autoDisposable(this))
                .subscribe(this::handleTtsEvent
                        , t -> LogModule.MainUi.error(TAG, "error on handleTtsEvent(): " + t.getMessage()));
    }

    @Override
    public WindowManager.LayoutParams prepareLayoutParams() {
        int flags = 0;
        // The turn-screen-on flag is added only when the cover is open and the cover controller
        // asks for suppression; otherwise no extra flags are passed.
        if (coverStateManager.isCoverOpen() && coverStateManager.shouldSuppressCover()) {
            flags |= WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON;
        }
        // The result is stored in the field, so later keep-screen-on changes update this same
        // object.
        layoutParams = WindowLayoutParamsFactory.createLayoutParamsWithFlags(context, this.getClass().getName(), 128, flags);
        layoutParams.windowAnimations = R.style.animation_coverWindow;
        return layoutParams;
    }

    @Override
    protected void onWindowDestroy() {
        super.onWindowDestroy();
    }

    @Override
    public void onWindowNewIntent(Bundle intent) {
        super.onWindowNewIntent(intent);
    }

    @Override
    protected void onWindowPause() {
        // Cancels a pending timeout so onTimeout cannot fire while the window is paused.
        timeoutHandler.removeMessages(MSG_TIMEOUT);
        super.onWindowPause();
    }

    @Override
    protected void onWindowStart() {
        super.onWindowStart();
        LogModule.MainUi.info(TAG, "onStart()");
    }

    @Override
    protected void onWindowStop() {
        super.onWindowStop();
    }

    public void postRemoveKeepScreenOn(final WindowManager.LayoutParams params) {
        // Removal is queued on the main handler rather than done at once, so it runs after the
        // current main-thread work.
        timeoutHandler.post(() -> removeKeepScreenOn(params));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Back releases keep-screen-on, resets authorization through stopTtsPlayback and
            // collapses the window. Every key, back included, still reaches super.
            case KeyEvent.KEYCODE_BACK:
                LogModule.MainUi.info(TAG, "onKeyDown()");
                postRemoveKeepScreenOn(layoutParams);
                stopTtsPlayback();
                onCollapse();
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Empty hooks called by the TTS event handling above; subclasses override only the ones they
     * need.
     */
    public void onTtsReceived(TtsEvent ttsEvent) {}

    public void onTtsStarted(TtsEvent ttsEvent) {}

    public void onTtsStopped(TtsEvent ttsEvent) {}

    public void onTtsProgress(int count) {}

    public void onTimeout() {}

    public void onTextResult(String result) {}

    public void onTtsDone(TtsEvent ttsEvent) {}
}
