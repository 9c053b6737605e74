/*
 * Base window that ties a cover screen's keep-screen-on flag and its auto-close timer to speech
 * playback state. onWindowCreate subscribes to the AuthorizationViewModel streams, and unlock info
 * goes to handleTtsEvent, which dispatches by state to private steps and then to the empty hooks
 * that subclasses override. A main-looper handler carries message 1 as the close timeout: it is
 * armed when a received event needs no playback, and removed on start, pause or a newer receive.
 * The timeout and the back key share one close path: clear the flag, reset authorization,
 * collapse. The flag helpers act only after prepareLayoutParams has filled the layoutParams field,
 * and they skip it while it is null.
 */
package com.samsung.android.bixby.agent.mainui.window.coverwindow;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.conversation.data.TtsData;
import com.samsung.android.bixby.agent.conversation.data.provider.ExternalIntentMonitor;
import com.samsung.android.bixby.agent.conversation3.ConversationState;
import com.samsung.android.bixby.agent.mainui.R;
import com.samsung.android.bixby.agent.mainui.cover.CoverWindowController;
import com.samsung.android.bixby.agent.mainui.util.UiLayoutUtils;
import com.samsung.android.bixby.agent.mainui.viewmodel.AuthorizationViewModel;
import com.samsung.android.bixby.agent.mainui.window.BixbyWindow;
import com.samsung.android.bixby.agent.mainui.window.WindowHelper;
import com.samsung.android.bixby.agent.mainui.window.WindowLayoutParamsFactory;
import com.samsung.android.bixby.agent.tts.TtsEvent;

import com.uber.autodispose.AutoDispose;

abstract class AbsTtsPlayableWindow extends BixbyWindow {
    final Context context;
    private final CoverWindowController coverManager;
    AuthorizationViewModel viewModel;
    /**
     * Set on each RECEIVED event from needsTtsPlayback; false means no speech follows, and the
     * close timeout is armed.
     */
    boolean ttsActive;
    /**
     * Assigned only in prepareLayoutParams here, so a subclass that overrides it without calling
     * super leaves this null and every keep-screen-on step returns early.
     */
    WindowManager.LayoutParams layoutParams;
    final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Message 1 is the only one handled; it is the close timeout posted from
            // onTtsReceived.
            if (msg.what == 1) {
                onTimeout();
            }
        }
    };

    AbsTtsPlayableWindow(Context context) {
        super(context);
        this.context = context;
        coverManager = CoverWindowController.getInstance(context);
    }

    /**
     * Sets FLAG_KEEP_SCREEN_ON on the shared params, lets UiLayoutUtils adjust them, then pushes
     * them to the window.
     */
    private void addFlags(WindowManager.LayoutParams layoutParams) {
        if (layoutParams == null) {
            return;
        }
        layoutParams.flags |= WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
        UiLayoutUtils.applyLayoutParams(layoutParams);
        updateLayoutParams(layoutParams);
    }

    private void handleTtsEvent(TtsData ttsdata) {
        switch (ttsdata.getState()) {
            case RECEIVED:
                onTtsReceived(ttsdata);
                break;
            case STARTED:
                onTtsStarted(ttsdata);
                break;
            case ERROR:
                // Playback failed: the cover state moves to RESULT_DONE and the window closes at
                // once, without the authorization reset that onTimeout does.
                coverManager.applyState(ConversationState.RESULT_DONE);
                clearFlagsLater(layoutParams);
                onCollapse();
                break;
            case STOPPED:
                onStopped(ttsdata.getTtsEvent());
                break;
            case DONE:
                onDone(ttsdata.getTtsEvent());
                break;
            default:
                break;
        }
    }

    private void onTtsReceived(TtsData ttsdata) {
        onReceived(ttsdata.getTtsEvent());

        // A newer event cancels any timeout left from an earlier one, so at most one delayed close
        // is pending.
        handler.removeMessages(1);
        ttsActive = ttsdata.getTtsEvent().needsTtsPlayback();
        if (!ttsActive) {
            // no speech will follow, so close the window after a delay
            handler.sendEmptyMessageDelayed(1, 3000L);
            clearFlagsLater(layoutParams);
        }
    }

    private void onTtsStarted(TtsData ttsdata) {
        addFlags(layoutParams);

        // Dropping the timeout here keeps a 3000 ms close armed by an earlier receive from cutting
        // off speech that has now started.
        handler.removeMessages(1);
        onStarted(ttsdata.getTtsEvent());
    }

    private void clearFlags(WindowManager.LayoutParams layoutParams) {
        if (layoutParams == null) {
            return;
        }

        // Clears only the keep-screen-on bit; FLAG_TURN_SCREEN_ON and other bits set in
        // prepareLayoutParams stay.
        layoutParams.flags &= ~WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
        updateLayoutParams(layoutParams);
    }

    /**
     * Requires viewModel, which is set only in onWindowCreate.
     */
    protected void releaseTts() {
        viewModel.resetAuthorization();
    }

    @Override
    protected void onWindowCreate(Bundle savedInstanceState) {
        super.onWindowCreate(savedInstanceState);
        viewModel = WindowHelper.getViewModel(this, AuthorizationViewModel.class);
        // Each subscription is bound to this window through AutoDispose, so its events stop when
        // that scope ends.
        viewModel.observeAuthSentences().as(AutoDispose.autoDisposable(this)).subscribe(this::onTtsText);
        viewModel.observeCount().as(AutoDispose.autoDisposable(this)).subscribe(this::onTtsIndex);
        viewModel.observeUnlockInfo().as(AutoDispose.autoDisposable(this)).subscribe(
                data -> handleTtsEvent(data),
                error -> LogModule.MainUi.error("AbsTtsPlayableWindow", "error on handleTtsEvent(): " + error.getMessage()));
    }

    @Override
    public WindowManager.LayoutParams prepareLayoutParams() {
        // The turn-screen-on flag is added only when the cover is open and the controller asks to
        // suppress it; otherwise flags is 0 and only keep-screen-on is requested.
        int flags = coverManager.isCoverOpen() && coverManager.shouldSuppressCover()
                ? WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON : 0;
        layoutParams = WindowLayoutParamsFactory.createLayoutParamsWithFlags(context, getClass().getName(),
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, flags);

        this.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        layoutParams.windowAnimations = R.style.animation_coverWindow;
        return layoutParams;
    }

    @Override
    protected void onWindowDestroy() {
        super.onWindowDestroy();
    }

    @Override
    public void onWindowNewIntent(Bundle extras) {
        super.onWindowNewIntent(extras);
    }

    @Override
    protected void onWindowPause() {
        // A pending timeout is dropped on pause and is not re-armed on resume; only a later
        // RECEIVED event without playback arms it again.
        handler.removeMessages(1);
        super.onWindowPause();
    }

    @Override
    protected void onWindowStart() {
        super.onWindowStart();
        LogModule.MainUi.info("AbsTtsPlayableWindow", "onStart()");
    }

    @Override
    protected void onWindowStop() {
        super.onWindowStop();
    }

    @Override
    protected void onConversationEvent(ExternalIntentMonitor.HideAction hideAction) {
        // Only a phone state change dismisses, and only while attached; other hide actions are
        // ignored here.
        if (isAttachedToWindow()) {
            if (ExternalIntentMonitor.HideAction.PHONE_STATE_CHANGED.equals(hideAction)) {
                notifyDismissed();
                return;
            }
        }
    }

    /**
     * Hooks called from handleTtsEvent and the view model streams; they are empty here, so
     * subclasses override only what they need.
     */
    public void onReceived(TtsEvent event) { }

    public void onTtsIndex(int index) { }

    public void onTtsText(String someText) { }

    public void onStarted(TtsEvent event) { }

    public void onDone(TtsEvent event) { }

    public void onStopped(TtsEvent event) { }

    public void clearFlagsLater(WindowManager.LayoutParams layoutParams) {
        // Posted to the main-looper handler, so the flag is cleared after the current message
        // finishes, using the params object passed at post time.
        this.handler.post(() -> clearFlags(layoutParams));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the same way as the timeout, and the event is still passed on to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            LogModule.MainUi.info("AbsTtsPlayableWindow", "onKeyDown()");
            clearFlagsLater(layoutParams);
            releaseTts();
            onCollapse();
        }

        return super.onKeyDown(keyCode, event);
    }

    public void onTimeout() {
        clearFlagsLater(layoutParams);
        releaseTts();
        onCollapse();
    }
}
