/*
 * Hosts the capsule dialog text and a reusable WebView renderer inside a FlexWindow, and decides
 * when that window stays open, closes or turns the mic on. onFinishInflate builds the binding,
 * then onCreateCapsuleView wires the renderer, the dialog view and a CapsuleUiEventSubscriber,
 * which must happen before the start, resume, stop and destroy callbacks run, since they use those
 * objects. Flags for app launch, auto mic, focus lock and result state are shared across the event
 * handlers. A main-looper handler runs delayed silent-recording (what 1) and auto-mic (what 2)
 * messages, which several handlers cancel.
 */
package com.samsung.android.bixby.agent.mainui.view.capsule;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.samsung.android.bixby.agent.AgentController;
import com.samsung.android.bixby.agent.OnDeviceBixbyFeatureChecker;
import com.samsung.android.bixby.agent.applaunch.AppLaunchEvent;
import com.samsung.android.bixby.agent.viv.event.PaymentGatewayEvent;
import com.samsung.android.bixby.agent.viv.event.WebViewCallbackEvent;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.action.PunchOutChecks;
import com.samsung.android.bixby.agent.common.util.BixbyVolumeUtils;
import com.samsung.android.bixby.agent.common.util.ObjectRegistry;
import com.samsung.android.bixby.agent.conversation.core.ConversationSingleton;
import com.samsung.android.bixby.agent.conversation.data.AppLaunchResult;
import com.samsung.android.bixby.agent.conversation.data.AppLaunchState;
import com.samsung.android.bixby.agent.conversation.data.IndexedEvent;
import com.samsung.android.bixby.agent.conversation.data.TtsState;
import com.samsung.android.bixby.agent.conversation.rx.ViewObservables;
import com.samsung.android.bixby.agent.conversation3.ConversationState;
import com.samsung.android.bixby.agent.latency.LatencyLogger;
import com.samsung.android.bixby.agent.mainui.MainUiStrings;
import com.samsung.android.bixby.agent.mainui.MainUiViewIds;
import com.samsung.android.bixby.agent.mainui.binding.CapsuleViewBinding;
import com.samsung.android.bixby.agent.mainui.cover.CoverWindowController;
import com.samsung.android.bixby.agent.mainui.util.DrivingModePreferences;
import com.samsung.android.bixby.agent.mainui.util.MainUiAnalytics;
import com.samsung.android.bixby.agent.mainui.util.MainUiUtils;
import com.samsung.android.bixby.agent.mainui.util.ViewStateObserver;
import com.samsung.android.bixby.agent.mainui.view.conversation.ConversationWindow;
import com.samsung.android.bixby.agent.mainui.view.payment.FlexPaymentGatewayActivity;
import com.samsung.android.bixby.agent.mainui.viewmodel.capsule.CapsuleViewModel;
import com.samsung.android.bixby.agent.mainui.webview.WebViewWrapper;
import com.samsung.android.bixby.agent.mainui.window.BixbyWindowUtils;
import com.samsung.android.bixby.agent.mainui.common.bixbywindow.FlexWindow;
import com.samsung.android.bixby.agent.mainui.capsulelike.view.PermissionActivity;
import com.samsung.android.bixby.agent.mainui.window.unlock.UnlockMsgWindow;
import com.samsung.android.bixby.agent.renderer.ViewMode;
import com.samsung.android.bixby.agent.api.VoiceServiceController;

import io.reactivex.disposables.CompositeDisposable;

import java.util.concurrent.TimeUnit;

public class CapsuleView extends FrameLayout {
    private static final String TAG = "CapsuleView";
    /**
     * Delay of 1000 ms before message 1 asks for a silent recording in CANCEL mode. prepareAutoMic
     * schedules it, and TTS finish, content ready, stop, cancelAutoMicOn and reset drop it.
     */
    private static final long SILENT_RECORDING_DELAY_MILLIS = TimeUnit.SECONDS.toMillis(1);

    /**
     * Work posted here runs on the UI thread after the current main-looper message, whatever
     * thread the caller is on.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Holds the global-layout subscription on dialogView. subscribeDialogEvents clears it before
     * adding, and disposeDialogEvents disposes it. In RxJava a disposed CompositeDisposable
     * disposes anything added later.
     */
    private final CompositeDisposable dialogDisposables = new CompositeDisposable();

    private CapsuleUiEventSubscriber capsuleController;
    private WebViewWrapper webViewWrapper;
    private CapsuleViewModel capsuleViewModel;
    private CapsuleDialogView dialogView;
    private MomentProcessingHandler capsuleSession;
    private ViewStateObserver touchHelper;
    private CapsuleViewBinding binding;
    private FlexWindow flexWindow;
    /**
     * Used only by handleTtsFinished to clear reprompt windows on an open cover.
     */
    private CoverRepromptCleaner rendererLoader;

    /**
     * Set true by onCapsuleStart and not reset in this class. It lets handleRendererFileLoaded
     * call onUiReady when the renderer finishes loading after start.
     */
    private boolean started;
    /**
     * appLaunchInProgress is true between handleAppLaunchActionRequest and handleAppLaunchDone,
     * and it blocks auto mic and onUiReady in that window. appLaunchDone lets handleTtsFinished
     * close the window for a no-display launch.
     */
    private boolean appLaunchInProgress, appLaunchDone;
    /**
     * Set when a pre-punch-out event is ready but needs permission. closeCapsuleSession then
     * cancels the app launch.
     */
    private boolean callPunchOutPending;
    /**
     * Set by cancelAutoMicOn and cleared by resetCapsuleState and handleContentReady. While set,
     * handleAutoMicOn schedules nothing.
     */
    private boolean autoMicOnCanceled;

    /**
     * Becomes true in handleContentReady. handleDummyAppLaunch uses it to keep the window for a
     * return-to-app launch.
     */
    private boolean capsuleResultReceived;

    private AppLaunchEvent appLaunchEvent;
    /**
     * Starts as ContentViewApi.DEFAULT so that collapse and state queries have a target before
     * setContentViewApi is called.
     */
    private ContentViewApi contentViewApi = ContentViewApi.DEFAULT;

    /**
     * Last renderer height taken from the view-mode event. handleContentClear sets it back to 0.
     */
    private int rendererHeight;
    private boolean waitingForRendererHeight;
    /**
     * Mirrors the ViewStateObserver lock callback. While true, auto mic is blocked and a touch-up
     * doesn't restart the lock timer.
     */
    private boolean focusLocked = false;
    /**
     * True once this view itself created the WebView in inflateWebViewAfterProcessing. Later calls
     * then log "bypass" instead of "skip".
     */
    private boolean webViewInflated;

    /**
     * Message 1 requests a silent recording in CANCEL mode. Message 2 locks the action button,
     * marks latency and asks AgentController to update its state with the delay in arg1. Any other
     * code is ignored.
     */
    private final Handler messageHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                handleSilentRecording(VoiceServiceController.RecognitionMode.CANCEL);
            } else if (msg.what == 2) {
                // arg1 holds the delay that handleAutoMicOn truncated to int.
                int delay = msg.arg1;

                flexWindow.setActionButtonLocked(true);
                LogModule.MainUi.info(TAG, "show epd recording : " + delay);
                LatencyLogger.markKey(TAG, "auto_mic_on");
                ObjectRegistry.getInstance().get(AgentController.class).updateState(true, -1, delay);
            }
        }
    };

    /**
     * The inflater uses this two-argument constructor, which passes defStyleAttr 0 to the
     * three-argument one.
     */
    public CapsuleView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every window close in this class goes through flexWindow.onAnimationEnd.
     */
    private void closeWindow() {
        flexWindow.onAnimationEnd();
    }

    /**
     * Runs on a "reset" WebView payload. It drops queued mic messages and app-launch flags but
     * keeps capsuleResultReceived and focusLocked.
     */
    private void resetCapsuleState() {
        LogModule.MainUi.info(TAG, "initCapsuleView");

        // Both the auto mic message (2) and a pending silent recording message (1) are dropped
        // here.
        messageHandler.removeMessages(1);
        messageHandler.removeMessages(2);
        dialogView.resetState();
        callPunchOutPending = false;
        appLaunchInProgress = false;
        appLaunchDone = false;
        autoMicOnCanceled = false;
        appLaunchEvent = null;
    }

    private void initTouchHelper(Context context, View layoutRoot) {
        // Lock changes from the observer arrive in onFocusLockChanged.
        touchHelper = new ViewStateObserver(context, layoutRoot, this::onFocusLockChanged);
    }

    /**
     * Refreshes the shared WebView and creates the wrapper. If a WebView already exists it is
     * attached now; otherwise inflateWebViewAfterProcessing attaches one later. Any exception is
     * logged and passed to CapsuleUiUtils.handleInitException instead of propagating, so
     * onCreateCapsuleView carries on with the dialog setup.
     */
    private void initRenderer() {
        LogModule.MainUi.info(TAG, "/RENDERER/initRendererComponent /start/");
        try {
            ReusableWebView.refresh(getContext());

            boolean hasReusableWebView = ReusableWebView.hasWebView();
            LogModule.MainUi.info(TAG, "/RENDERER/initRendererComponent: WebView Reuse = " + hasReusableWebView);
            webViewWrapper = new WebViewWrapper();
            if (hasReusableWebView) {
                // Called after the wrapper exists, because addWebViewToCapsule hands the WebView
                // to webViewWrapper.
                addWebViewToCapsule();
            }
            webViewWrapper.setScrollChangeListener(this::onRendererScrolled);
            capsuleViewModel.setCapsuleView(webViewWrapper);
        } catch (Exception e) {
            LogModule.MainUi.info(TAG, "Exception : " + e.getMessage());
            CapsuleUiUtils.handleInitException(getContext(), e);
        }
        LogModule.MainUi.info(TAG, "/RENDERER/initRendererComponent /end/");
    }

    private boolean isAppLaunchPending() {
        // An app launch counts as pending only while it still waits for permission.
        // handleTtsFinished treats that as a conversation in progress.
        return appLaunchEvent != null && appLaunchEvent.isNeedsPermission();
    }

    /**
     * Reacts only to a positive measured width that differs from the width the dialog stored. For
     * example, a width of 1080 against a stored 720 triggers a refresh, while 0 during the first
     * layout pass is ignored.
     */
    private void onGlobalLayoutChanged(ConversationSingleton conversationSingleton) {
        if (dialogView.getWidth() > 0 && dialogView.getViewWidth() != dialogView.getWidth()) {
            LogModule.MainUi.info(TAG, "globalLayoutChanges : " + dialogView.getWidth());
            refreshDialogViewHeight(dialogView.getWidth());
        }
    }

    /**
     * Posted through scheduleWebViewInflate. A WebView is created and attached only when no
     * reusable one exists. Otherwise the method only logs whether this view made the existing one.
     */
    private void inflateWebViewAfterProcessing() {
        if (!ReusableWebView.hasWebView()) {
            LogModule.MainUi.info(TAG, "/RENDERER/inflateWebViewAfterProcessingState inflate");
            ReusableWebView.ensureCreated(getContext());
            webViewInflated = true;
            addWebViewToCapsule();
        } else if (webViewInflated) {
            LogModule.MainUi.error(TAG, "/RENDERER/inflateWebViewAfterProcessingState bypass");
        } else {
            LogModule.MainUi.error(TAG, "/RENDERER/inflateWebViewAfterProcessingState skip");
        }
    }

    /**
     * A lock stops the lock timer. An unlock restarts it only while the capsule is shown, so a
     * hidden capsule doesn't start timing.
     */
    private void onFocusLockChanged(boolean isLocked) {
        capsuleViewModel.setLockSuppressed(isLocked);
        focusLocked = isLocked;
        if (isLocked) {
            capsuleViewModel.stopLockTimer();
        } else if (capsuleViewModel.isCapsuleShown()) {
            capsuleViewModel.startLockTimer();
        }
    }

    /**
     * The dialog moves with the content: a scroll to y=200 sets translationY to -200. Content
     * collapses only when it isn't collapsed already, playback is active and the scroll has left
     * the top.
     */
    private void onRendererScrolled(View view, int x, int y, int oldX, int oldY) {
        dialogView.setTranslationY(-y);

        if (!contentViewApi.isCollapsed() && capsuleViewModel.isPlaybackActive() && y != 0) {
            contentViewApi.collapse();
        }
    }

    /**
     * Posting through the view queue runs the refresh on the UI thread after pending view work.
     */
    private void refreshFlexWindow() {
        flexWindow.post(() -> flexWindow.getWindowController().refresh());
    }

    /**
     * Clears any earlier subscription first, so calling this again doesn't stack layout listeners
     * on dialogView.
     */
    private void subscribeDialogEvents() {
        LogModule.MainUi.info(TAG, "add DialogViewCompositeDisposable");
        if (dialogDisposables.size() > 0) {
            LogModule.MainUi.info(TAG, "clear DialogViewCompositeDisposable");
            dialogDisposables.clear();
        }
        dialogDisposables.add(ViewObservables.globalLayoutEvents(dialogView, false)
                .subscribe(this::onGlobalLayoutChanged));
    }

    private void showFlexWindow() {
        flexWindow.post(flexWindow::showContent);
    }

    /**
     * The WebView is put into the capsule card before the wrapper gets it and the layout is
     * applied. This needs webViewWrapper to be non-null.
     */
    private void addWebViewToCapsule() {
        LogModule.MainUi.info(TAG, "/RENDERER/addWebView to Capsule View");
        CardView capsuleViewContainer = findViewById(MainUiViewIds.capsule_view_card_view);

        ReusableWebView.attachTo(capsuleViewContainer);
        webViewWrapper.setWebView(ReusableWebView.getWebView());
        ReusableWebView.applyLayout(getContext());
    }

    /**
     * Shows the turn-up-volume toast only when the volume is 0, the toast hasn't been shown and
     * the preference allows it. It then records the toast as shown, so later results skip it.
     */
    private void showVolumeWarning() {
        DrivingModePreferences drivingModePreference = new DrivingModePreferences(getContext());
        if (BixbyVolumeUtils.getCurrentVolume(getContext()) == 0 && !drivingModePreference.isShownToast() && drivingModePreference.shouldShowToast()) {
            Toast.makeText(getContext(), MainUiStrings.voice_only_turn_up_volume_for_response, Toast.LENGTH_LONG).show();
            drivingModePreference.setShownToast(true);
        }
    }

    /**
     * Decides whether a return-to-app launch closes the window, returning true to close. A
     * launch-application action closes it. With a capsule result or the app-launch view shown, the
     * window is kept and a timer started, unless the app screen must be shown. With neither, it
     * closes.
     */
    private boolean handleDummyAppLaunch(AppLaunchEvent appLaunchEvent, AppLaunchResult appLaunchResult) {
        boolean isAppLaunch = appLaunchResult != null && PunchOutChecks.isLaunchApplicationAction(appLaunchResult.getActionId());
        boolean needCloseWindow = true;

        if (isAppLaunch) {
            LogModule.MainUi.info(TAG, "Dummy AppLaunch - LaunchApplication. Close Window");
        } else if (isCapsuleResultReceived() || contentViewApi.isAppLaunchViewShown()) {
            if (contentViewApi.isAppLaunchViewShown()) {
                LogModule.MainUi.info(TAG, "Dummy AppLaunch on AppLaunchView");
                // On the app-launch view, the window closes only when the app screen is requested
                // and the launch is finished. Otherwise the keep timer starts.
                if (appLaunchEvent.isShowAppScreen() && appLaunchEvent.isFinished()) {
                    LogModule.MainUi.info(TAG, "Need to show App screen. Close Window");
                } else {
                    LogModule.MainUi.info(TAG, "Keep Window for 4 secs.");
                    needCloseWindow = false;
                    flexWindow.getWindowController().startKeepTimer();
                }
            } else {
                LogModule.MainUi.info(TAG, "Dummy AppLaunch on CapsuleView");

                if (appLaunchEvent.isShowAppScreen()) {
                    LogModule.MainUi.info(TAG, "Need to show App screen. Close Window");
                } else {
                    LogModule.MainUi.info(TAG, "Keep Window. Restart Timer.");
                    needCloseWindow = false;
                    flexWindow.getWindowController().restartTimer();
                }
            }
        } else {
            LogModule.MainUi.info(TAG, "Dummy AppLaunch without Capsule Result. Close Window.");
        }
        return needCloseWindow;
    }

    /**
     * A finished launch closes the window, and so does an unfinished launch that has display. An
     * unfinished no-display launch resets the timer and leaves the close to handleTtsFinished.
     */
    private boolean handleDirectAppLaunch(AppLaunchEvent appLaunchEvent) {
        boolean needCloseWindow;
        if (appLaunchEvent.isFinished()) {
            LogModule.MainUi.info(TAG, "Direct AppLaunch. Close Window.");
            needCloseWindow = true;
        } else if (appLaunchEvent.isNoDisplay()) {
            LogModule.MainUi.info(TAG, "SmartThings AppLaunch. Window is closed on Tts finished. Reset Timer");
            needCloseWindow = false;
            flexWindow.getWindowController().resetTimer();
        } else {
            LogModule.MainUi.info(TAG, "AppLaunch with message.Close Window.");
            needCloseWindow = true;
        }
        return needCloseWindow;
    }

    private void connectFocusControl() {
        LogModule.MainUi.info(TAG, "connectEventForFocusControl");
        // Hands the view model's focus-control events to the window so that it can react to them.
        flexWindow.observeVisibility(capsuleViewModel.getFocusControlEvents());
    }

    /**
     * Disposal is final: a later subscribeDialogEvents would have its subscription disposed at
     * once.
     */
    private void disposeDialogEvents() {
        LogModule.MainUi.info(TAG, "dispose DialogViewCompositeDisposable");
        if (!dialogDisposables.isDisposed()) {
            dialogDisposables.dispose();
        }
    }

    /**
     * Does nothing while a ConversationWindow is shown. Otherwise it forwards option 0 with the
     * given mode to AgentController.
     */
    private void handleSilentRecording(VoiceServiceController.RecognitionMode recognitionMode) {
        LogModule.MainUi.info(TAG, "handleOnSilentRecording : " + recognitionMode);
        if (BixbyWindowUtils.isWindowShown(ConversationWindow.class)) {
            LogModule.MainUi.info(TAG, "SilentRecording return..");
            return;
        }

        ObjectRegistry.getInstance().get(AgentController.class).requestOption(0, recognitionMode);
    }

    /**
     * The event's index carries the renderer height. Fullscreen mode drops the top padding so
     * content fills the view. Other modes pad the content below the dialog text.
     */
    public void handleRendererViewModeAndHeight(IndexedEvent viewModeAndHeight) {
        LogModule.MainUi.info(TAG, "handleRendererViewModeAndHeight : " + viewModeAndHeight.index);
        if (viewModeAndHeight.source == ViewMode.FULLSCREEN) {
            this.webViewWrapper.setPadding(0);
        } else {
            updateRendererTopPadding();
        }

        this.rendererHeight = viewModeAndHeight.index;

        if (waitingForRendererHeight && this.rendererHeight != 0) {
            waitingForRendererHeight = false;
        }
    }

    /**
     * Down and move events stop a paused lock timer. Up restarts it only when it is paused and
     * focus isn't locked, and other actions do nothing. The null check lets touches arrive before
     * onCreateCapsuleView sets the view model.
     */
    public void handleRendererTouch(final MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN
                || motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
            if (capsuleViewModel != null && capsuleViewModel.isLockPaused()) {
                capsuleViewModel.stopLockTimer();
            }
        } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            if (capsuleViewModel != null && capsuleViewModel.isLockPaused() && !focusLocked) {
                capsuleViewModel.startLockTimer();
            }
        }
    }

    /**
     * Drops any pending silent recording. When no speech, pending permission launch, visible view
     * or lock is active, it sets RESULT_DONE and may clear cover reprompt windows. It always posts
     * the speech-complete notice to the renderer.
     */
    void handleTtsFinished(TtsState ttsState) {
        LogModule.MainUi.info(TAG, "handleTtsFinished()");
        messageHandler.removeMessages(1);

        boolean conversationInProgress =
                capsuleViewModel.isSpeechActive() || isAppLaunchPending() || capsuleViewModel.isViewVisible() || capsuleViewModel.canLock();
        if (!conversationInProgress) {
            MainUiUtils.setCapsuleState(ConversationState.RESULT_DONE);
            if (!capsuleViewModel.canLock()) {
                // Reprompt windows are cleared only while the cover window is showing, the cover
                // is open and no unlock message window is up.
                if (CoverWindowController.getInstance(getContext()).isCoverWindowShowing() && CoverWindowController.getInstance(getContext()).isCoverOpen()) {
                    if (!BixbyWindowUtils.isWindowShown(UnlockMsgWindow.class)) {
                        rendererLoader.clearRepromptWindows();
                    }
                }
            }
        }

        mainHandler.post(webViewWrapper::notifyDialogSpeechComplete);

        // The no-display event is cleared whether or not the window closes, so this close happens
        // at most once per launch. It closes only when the launch is done, TTS ended in a state
        // other than STOPPED, and no playback runs.
        if (appLaunchEvent != null && appLaunchEvent.isNoDisplay()) {
            if (ttsState != TtsState.STOPPED && appLaunchDone && !capsuleViewModel.isPlaybackActive()) {
                LogModule.MainUi.debug(TAG, "handleTtsFinished: SmartThings AppLaunch - Close Window");
                closeWindow();
            }
            appLaunchEvent = null;
        }
    }

    public void handleWebViewControlCommand(WebViewCallbackEvent webViewCallbackEvent) {
        LogModule.MainUi.info(TAG, "handleWebViewControlCommand");
        webViewWrapper.handleWebViewControlCommand(webViewCallbackEvent);
        // A "reset" payload also clears this view's mic messages and app-launch state, after the
        // wrapper has handled the command.
        if ("reset".equals(webViewCallbackEvent.getPayload())) {
            resetCapsuleState();
        }
    }

    public void scheduleWebViewInflate() {
        // Posted so the inflation runs on the UI thread after the current message.
        mainHandler.post(this::inflateWebViewAfterProcessing);
    }

    public void initRendererScrollMode() {
        LogModule.MainUi.info(TAG, "initRendererScrollMode");
        // Tolerates a wrapper left null when initRenderer failed before creating it.
        if (this.webViewWrapper != null) {
            this.webViewWrapper.disableOverScroll();
        } else {
            LogModule.MainUi.info(TAG, "WebViewWrapper is null");
        }
    }

    public boolean isCapsuleResultReceived() {
        return capsuleResultReceived;
    }

    public boolean isCapsuleOpen() {
        return capsuleViewModel.hasSpeechResult();
    }

    public boolean isRendererVisible() {
        // Returns the view model's direct-app-launch flag.
        return capsuleViewModel.isDirectAppLaunch();
    }

    /**
     * Needs the binding from onFinishInflate. The renderer is set up first so the wrapper exists,
     * and dialogView is assigned before the subscription and the CapsuleUiEventSubscriber, which
     * both use it.
     */
    public void onCreateCapsuleView(FlexWindow flexWindow, CapsuleViewModel capsuleViewModel, MomentProcessingHandler capsuleSession) {
        LogModule.MainUi.info(TAG, "onCreateView /start/");
        this.flexWindow = flexWindow;
        this.capsuleViewModel = capsuleViewModel;
        this.capsuleSession = capsuleSession;
        this.rendererLoader = new CoverRepromptCleaner(getContext(), capsuleViewModel);

        initRenderer();

        dialogView = binding.capsuleDialogView;
        subscribeDialogEvents();
        // While the dialog's hover state shows, the card is skipped by accessibility. On hide, the
        // card and all its descendants are hidden from it.
        dialogView.setCapsuleDialogAccessibilityHoverEventListener(new CapsuleVisibilityListener() {
            @Override
            public void show() {
                binding.capsuleCardView.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO);
            }

            @Override
            public void hide() {
                binding.capsuleCardView.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
            }
        });
        capsuleController = new CapsuleUiEventSubscriber(this.flexWindow, this, this.capsuleViewModel, dialogView);
        capsuleController.start();
        connectFocusControl();
        LogModule.MainUi.info(TAG, "onCreateView /end/");
    }

    public void onCapsuleDestroy() {
        LogModule.MainUi.info(TAG, "onDestroy");
        releaseResources();
    }

    public void onCapsuleResume() {
        LogModule.MainUi.info(TAG, "onResume");
        // Resume restarts only the view-state subscription. Renderer events are subscribed in
        // onCapsuleStart.
        capsuleController.startViewStateSubscription();
    }

    /**
     * Marks the view started, subscribes renderer events and shows the capsule. onUiReady is
     * called now only if the renderer file is loaded; otherwise handleRendererFileLoaded calls it
     * later.
     */
    public void onCapsuleStart() {
        LogModule.MainUi.info(TAG, "onStart");
        this.started = true;
        capsuleController.subscribeRendererEvents();
        capsuleViewModel.showCapsule();
        if (webViewWrapper.isRendererReady()) {
            capsuleViewModel.onUiReady();
        } else {
            LogModule.MainUi.info(TAG, "renderer file is not loaded");
        }
    }

    /**
     * Hides the capsule, clears the lock pause and drops both queued mic messages, so no recording
     * or auto mic fires after stop.
     */
    public void onCapsuleStop() {
        LogModule.MainUi.info(TAG, "onStop");
        capsuleViewModel.hideCapsuleView();
        capsuleViewModel.setLockPaused(false);
        messageHandler.removeMessages(1);
        messageHandler.removeMessages(2);
    }

    /**
     * Skipped while this view isn't VISIBLE. Otherwise the new text width feeds the padding
     * recalculation.
     */
    public void refreshDialogViewHeight(final int width) {
        LogModule.MainUi.info(TAG, "refreshCapsuleDialogViewHeight");
        if (getVisibility() != View.VISIBLE) {
            return;
        }

        dialogView.setDialogTextViewWidth(width);
        updateRendererTopPadding();
    }

    /**
     * The padding is the dialog text height plus 15: a text height of 120 gives padding 135.
     */
    void updateRendererTopPadding() {
        int padding = dialogView.getDialogTextViewHeight() + 15;
        LogModule.MainUi.info(TAG, "setRendererTopPadding : " + padding);
        this.webViewWrapper.setPadding(padding);
    }

    /**
     * Always hides the capsule. The event is cleared and RESULT_DONE set only when cancelCapsule
     * returns true.
     */
    public void cancelAppLaunchAction() {
        LogModule.MainUi.info(TAG, "cancelAppLaunchAction");
        capsuleViewModel.hideCapsuleView();
        if (!capsuleViewModel.cancelCapsule())
            return;

        appLaunchEvent = null;
        MainUiUtils.setCapsuleState(ConversationState.RESULT_DONE);
    }

    public void showCapsuleView() {
        LogModule.MainUi.info(TAG, "showView");
        // Only clears an analytics event, based on whether the capsule is shown.
        MainUiAnalytics.clearEvent311OrBixby(capsuleViewModel.isCapsuleShown());
    }

    /**
     * The flag stays set until handleContentReady or a reset clears it, blocking handleAutoMicOn
     * until then.
     */
    public void cancelAutoMicOn() {
        LogModule.MainUi.info(TAG, "cancel Auto Mic On");
        autoMicOnCanceled = true;
        messageHandler.removeMessages(1);
        messageHandler.removeMessages(2);
    }

    /**
     * Detaches the scroll listener and padding, disposes dialog events and the touch helper. The
     * shared WebView itself is freed only by releaseRendererComponent. touchHelper is set to null,
     * so a second call skips it.
     */
    public void releaseResources() {
        if (this.webViewWrapper != null) {
            this.webViewWrapper.setPadding(0);
            this.webViewWrapper.setScrollChangeListener(null);
        }

        disposeDialogEvents();

        if (touchHelper != null) {
            touchHelper.dispose();
            touchHelper = null;
        }
    }

    public WebViewWrapper getWebViewWrapper() {
        return webViewWrapper;
    }

    public void clearDialogView() {
        this.dialogView.clearDialogText();
    }

    public void releaseRendererComponent() {
        ReusableWebView.release();
    }

    /**
     * Schedules message 2 only with no app launch in progress, no focus lock, TTS pending and auto
     * mic not cancelled. A delay of 5000 travels as arg1 5000. The message waits 330 ms when the
     * view model is suppressed, and 0 ms otherwise, which still goes through the queue.
     */
    public void handleAutoMicOn(long delay) {
        LogModule.MainUi.info(TAG, "handleOnAutoMicOn: " + delay + " isAutoMicOnCanceled : " + autoMicOnCanceled);

        if (!appLaunchInProgress && !focusLocked && capsuleViewModel.isTtsPending() && !autoMicOnCanceled) {
            Message message = messageHandler.obtainMessage();
            message.what = 2;
            message.arg1 = Long.valueOf(delay).intValue();

            messageHandler.sendMessageDelayed(message, capsuleViewModel.isSuppressed() ? 330 : 0);
        }
    }

    /**
     * Builds the binding attached to this view and the touch helper on its root. This comes before
     * onCreateCapsuleView, which reads the binding.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        LogModule.MainUi.info(TAG, "onFinishInflate /start/");
        binding = CapsuleViewBinding.inflate(LayoutInflater.from(getContext()), this, true);
        initTouchHelper(getContext(), binding.rootLayout);
        LogModule.MainUi.info(TAG, "onFinishInflate /end/");
    }

    /**
     * Acts only with no app launch in progress, no focus lock and no active speech. Unsuppressed,
     * it cancels pending TTS. Suppressed with no playback and no rendering notice, it queues a
     * silent recording after 1 s. The two branches can't both run.
     */
    public void prepareAutoMic() {
        LogModule.MainUi.info(TAG, "handleAutoMicPrepare");
        if (!appLaunchInProgress && !focusLocked && !capsuleViewModel.isSpeechActive()) {
            if (!capsuleViewModel.isSuppressed()) {
                capsuleViewModel.cancelTtsPending();
            }

            if (capsuleViewModel.isSuppressed() && !capsuleViewModel.isPlaybackActive()
                    && !capsuleViewModel.isRenderingNotified()) {
                LogModule.MainUi.info(TAG, "send show silent recording");
                messageHandler.sendEmptyMessageDelayed(1, SILENT_RECORDING_DELAY_MILLIS);
            }
        }
    }

    /**
     * Ignored while the offline command feature is available. Otherwise it sets CANCELED, hides
     * the conversation view only when speech is complete, then closes the window.
     */
    public void handleCapsuleHide() {
        if (OnDeviceBixbyFeatureChecker.getInstance().isOfflineCommandAvailable()) {
            LogModule.MainUi.info(TAG, "handleCapsuleHide() ignored");
            return;
        }

        LogModule.MainUi.info(TAG, "handleCapsuleHide()");
        MainUiUtils.setCapsuleState(ConversationState.CANCELED);

        if (capsuleViewModel.isSpeechComplete()) {
            MainUiUtils.hideConversationView(getContext(), true);
        }
        closeWindow();
    }

    /**
     * When the renderer file isn't loaded, nothing happens here, and neither the window nor
     * onUiReady is triggered.
     */
    public void handleCapsuleShow() {
        LogModule.MainUi.info(TAG, "handleCapsuleShow // renderer file loaded : " + this.webViewWrapper.isRendererReady());
        if (this.webViewWrapper.isRendererReady()) {
            showFlexWindow();
            this.capsuleViewModel.onUiReady();
        }
    }

    /**
     * Resets the stored height, expands the window and recomputes the top padding from the current
     * dialog text.
     */
    public void handleContentClear() {
        LogModule.MainUi.info(TAG, "handleContentClear");
        this.rendererHeight = 0;
        this.flexWindow.expandWindow();

        updateRendererTopPadding();
    }

    public void setContentViewApi(ContentViewApi contentViewApi) {
        this.contentViewApi = contentViewApi;
    }

    public void setContentViewWidth(final int width) {
        this.dialogView.setDialogTextViewWidth(width);
    }

    /**
     * Marks the result received and re-enables auto mic. It then resets the layout, prepares the
     * dialog text and sizes the WebView to its content. The volume warning shows only in the
     * expanded window, and a queued silent recording is dropped because a result arrived.
     */
    public void handleContentReady() {
        LogModule.MainUi.info(TAG, "/RENDERER/handleContentReady");
        MainUiUtils.setCapsuleState(ConversationState.RESULT_PROCESSING);

        this.capsuleResultReceived = true;
        this.autoMicOnCanceled = false;

        flexWindow.resetLayoutControl();
        dialogView.handleDialogText();
        webViewWrapper.setWebViewHeightToWrapContent();

        if (flexWindow.isExpanded()) {
            showVolumeWarning();
        }

        messageHandler.removeMessages(1);
    }

    /**
     * Stores the event and marks the launch in progress. Before the punch-out TTS, it unpauses the
     * lock, flags a pending punch-out if permission is needed and opens the CALL_PHONE permission
     * request. After the TTS, it sets RESULT_DONE.
     */
    public void handleAppLaunchActionRequest(AppLaunchEvent appLaunchEvent, AppLaunchState state) {
        LogModule.MainUi.info(TAG, "handleOnAppLaunchActionRequest: " + state);
        this.appLaunchEvent = appLaunchEvent;

        this.appLaunchDone = false;
        this.appLaunchInProgress = true;

        if (state == AppLaunchState.PRE_PUNCH_OUT_TTS) {
            capsuleViewModel.setLockPaused(false);
            if (appLaunchEvent.isReady() && appLaunchEvent.isNeedsPermission()) {
                callPunchOutPending = true;
            }
            LogModule.MainUi.info(TAG, "call permission needed : " + appLaunchEvent.isNeedsCallPermission());
            if (appLaunchEvent.isNeedsCallPermission()) {
                PermissionActivity.launchForPermission(getContext(), Manifest.permission.CALL_PHONE);
            }
        } else if (state == AppLaunchState.POST_PUNCH_OUT_TTS) {
            MainUiUtils.setCapsuleState(ConversationState.RESULT_DONE);
        }
    }

    /**
     * The parameter hides the field of the same name. A null event closes at once. Otherwise
     * return-to-app launches use handleDummyAppLaunch and others use handleDirectAppLaunch.
     */
    public void handleAppLaunchDone(AppLaunchEvent appLaunchEvent, AppLaunchResult appLaunchResult) {
        LogModule.MainUi.info(TAG, "handleOnAppLaunchDone");
        this.appLaunchDone = true;
        this.appLaunchInProgress = false;

        MainUiUtils.hideConversationView(getContext(), false);

        if (appLaunchEvent == null) {
            LogModule.MainUi.info(TAG, "appLaunchEvent null. Close Window.");
            closeWindow();
            return;
        }

        boolean needCloseWindow;
        if (appLaunchEvent.isReturnToApp()) {
            needCloseWindow = handleDummyAppLaunch(appLaunchEvent, appLaunchResult);
        } else {
            needCloseWindow = handleDirectAppLaunch(appLaunchEvent);
        }

        if (capsuleViewModel.isPlaybackActive()) {
            // A running quick command overrides any close decision while playback is active.
            if (contentViewApi.hasNextCommand() || !contentViewApi.isQuickCommandFinished()) {
                LogModule.MainUi.info(TAG, "Quick Command is running. Keep window");
                needCloseWindow = false;
            }
        }

        if (needCloseWindow) {
            Bundle bundle = new Bundle();
            // RESULT_DONE carries whether the call punch-out was allowed.
            bundle.putBoolean("is_accept_call_punchout", appLaunchEvent.isAllowed());

            MainUiUtils.sendCapsuleEvent(ConversationState.RESULT_DONE, bundle);
            closeWindow();

            // The event is kept when the window stays open, so handleTtsFinished can still close
            // it for a no-display launch.
            this.appLaunchEvent = null;
        } else {
            LogModule.MainUi.info(TAG, "handleOnAppLaunchDone: Keep Window");
        }
    }

    public void handlePaymentGatewayInvocation(PaymentGatewayEvent paymentGatewayEvent) {
        LogModule.MainUi.info(TAG, "handlePaymentGatewayInvocation");
        // Refreshes the window before the payment activity starts.
        refreshFlexWindow();
        FlexPaymentGatewayActivity.start(getContext(), paymentGatewayEvent);
    }

    public void handleRendererFileLoaded() {
        LogModule.MainUi.info(TAG, "handleRendererFileLoadedEvent: onStart? " + started + " mIsAppLaunch : " + appLaunchInProgress);
        // Covers a renderer that loads after onCapsuleStart. It does nothing before start or
        // during an app launch.
        if (started && !appLaunchInProgress) {
            capsuleViewModel.onUiReady();
        }
    }

    /**
     * Sets RESULT_DONE and hides the capsule, then cancels a pending permission launch. After that
     * it triggers delayed processing, resets the timer and collapses content that isn't closed.
     */
    void closeCapsuleSession() {
        MainUiUtils.setCapsuleState(ConversationState.RESULT_DONE);
        capsuleViewModel.hideCapsuleView();
        if (callPunchOutPending) {
            cancelAppLaunchAction();
        }

        capsuleSession.triggerProcessingWithDelay();
        flexWindow.getWindowController().resetTimer();

        if (!contentViewApi.isClosed()) {
            contentViewApi.collapse();
        }
    }

    /**
     * Only calls the superclass. Binding and collaborators are set later by onFinishInflate and
     * onCreateCapsuleView.
     */
    public CapsuleView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
