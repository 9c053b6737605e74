/*
 * Runs a floating conversation window. It subscribes to a view model's streams for conversation
 * state, recognized text, volume, hints and TTS, and to cover-screen events from
 * CoverWindowController. It drives a binding-inflated conversation view through listening,
 * streaming, processing and stand-by looks. Handlers read and write a capsule state held in
 * MainUiUtils, alongside local flags such as currentState, isRendererLoaded, isOnCoverScreen and
 * isWakeupLessMode. Many dismissal paths go through cancelWindowWithReason or
 * hideConversationWindow, which collapse the window. A finish runnable posted on the handler
 * closes the window after an idle period.
 */
package com.samsung.android.bixby.agent.mainui.view.conversation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowInsets;
import android.view.WindowManager;

import com.samsung.android.bixby.agent.capsule.CapsuleInfo;
import com.samsung.android.bixby.agent.common.dex.DexUtils;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.session.CurrentSession;
import com.samsung.android.bixby.agent.common.sidekeyguide.SideKeyGuide;
import com.samsung.android.bixby.agent.common.util.CommonUtils;
import com.samsung.android.bixby.agent.common.util.device.FeatureFlag;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;
import com.samsung.android.bixby.agent.conversation.data.QuickCommandProgress;
import com.samsung.android.bixby.agent.conversation.data.TtsState;
import com.samsung.android.bixby.agent.conversation.data.provider.ExternalIntentMonitor;
import com.samsung.android.bixby.agent.conversation.core.ConversationSingleton;
import com.samsung.android.bixby.agent.latency.LatencyLogger;
import com.samsung.android.bixby.agent.mainui.DrawableResources;
import com.samsung.android.bixby.agent.mainui.MainUiStrings;
import com.samsung.android.bixby.agent.mainui.binding.ConversationWindowBinding;
import com.samsung.android.bixby.agent.mainui.cover.CoverState;
import com.samsung.android.bixby.agent.mainui.cover.CoverWindowController;
import com.samsung.android.bixby.agent.mainui.util.LocationStateHelper;
import com.samsung.android.bixby.agent.mainui.util.MainUiAnalytics;
import com.samsung.android.bixby.agent.mainui.util.MainUiUtils;
import com.samsung.android.bixby.agent.mainui.util.NewApiWrapper;
import com.samsung.android.bixby.agent.mainui.util.UiLayoutUtils;
import com.samsung.android.bixby.agent.mainui.view.actioncenter.ActionCenterView;
import com.samsung.android.bixby.agent.mainui.viewmodel.ConversationTextEvent;
import com.samsung.android.bixby.agent.mainui.viewmodel.ConversationViewModel;
import com.samsung.android.bixby.agent.mainui.viewcontrol.ViewControls;
import com.samsung.android.bixby.agent.mainui.window.BixbyWindow;
import com.samsung.android.bixby.agent.mainui.window.BixbyWindowUtils;
import com.samsung.android.bixby.agent.mainui.window.WindowLayoutParamsFactory;
import com.samsung.android.bixby.agent.mainui.window.lightbox.FlexLightboxWindow;
import com.samsung.android.bixby.agent.preferences.BixbyConfigPreferences;
import com.samsung.android.bixby.agent.conversation3.ConversationState;
import com.samsung.android.bixby.agent.tracker.TrackingEvent;
import com.samsung.android.bixby.framework.manager.WakeUpSettingUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import com.uber.autodispose.AutoDispose;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Overrides the BixbyWindow lifecycle: onCreate, inflateContent, onStart, onResume, onPause,
 * onStop and onDestroy. It also overrides input, inset and configuration callbacks, and keeps
 * per-launch state in the fields below between them.
 */
public class ConversationWindow extends BixbyWindow {
    private static final String TAG = "ConversationWindow";

    /**
     * Idle times before the finish timer closes the window: 4000 ms by default, 5000 ms in Dex
     * mode and 480000 ms (8 minutes) while a screen reader (Voice Assistant) runs.
     */
    private static final long DEFAULT_DISMISS_TIME_MS;
    private static final long DEX_DISMISS_TIME_MS;
    private static final long VA_DISMISS_TIME_MS;

    static {
        DEFAULT_DISMISS_TIME_MS = TimeUnit.SECONDS.toMillis(4);
        DEX_DISMISS_TIME_MS = TimeUnit.SECONDS.toMillis(5);
        VA_DISMISS_TIME_MS = TimeUnit.MINUTES.toMillis(8);
    }

    /**
     * The context passed at construction, given to helpers, the view model's launch handling and
     * broadcasts.
     */
    private final Context windowContext;
    /**
     * Null until inflateContent runs, so any method that touches binding views must only be
     * reached after inflation.
     */
    private ConversationWindowBinding binding;
    private final CoverWindowController coverController;
    /**
     * Started on each entry into the processing look and cancelled in both onStop and onDestroy.
     */
    private final ProcessingTimeoutMonitor processingTimeoutMonitor = new ProcessingTimeoutMonitor();
    /**
     * The no-argument Handler binds to the looper of the thread that builds the window. It carries
     * the finish timer, the delayed capsule cancel and the delayed hide.
     */
    private final Handler handler = new Handler();
    /**
     * Sampled from coverController.isCoverClosed() in bindListeners and cleared on cover state
     * changes. When true, hiding, quick-command finishing and dismissal take their cover-specific
     * branches.
     */
    private boolean isOnCoverScreen;
    /**
     * The last text event the conversation view accepted, reset to null in bindListeners. It is
     * replayed to the view model on back press, on dismissal while processing and after rotation.
     */
    private ConversationTextEvent lastTextEvent;
    /**
     * Compared with getOrientation() in onConfigurationChanged to detect a rotation.
     */
    private int lastOrientation;
    private ConversationViewModel viewModel;
    /**
     * One shared instance, so removeCallbacks in cancelFinishTimer can find every posted copy of
     * it.
     */
    private final Runnable finishRunnable = () -> onFinishTimerExpired();
    /**
     * Taken from the view when the processing-text hide animation starts. onHideRequested checks
     * it to avoid starting a second hide animation while one is running.
     */
    private Animator processingTextAnimator;
    /**
     * Updated only after onStateChanged's switch has run, so the enter methods called inside the
     * switch still see the previous state.
     */
    private ConversationState currentState;
    /**
     * Repeat count of the last headset-hook ACTION_DOWN. Zero means the button was not held long
     * enough to repeat.
     */
    private int earphoneRepeatCount;
    /**
     * Set when onHideRequested starts a hide animation, reset at each onStart, and reported in the
     * hide broadcast sent from onStop.
     */
    private boolean isHideAnimationRequested;
    /**
     * Read from "is_renderer_loaded" in the bundle on create and on new intents, and forced true
     * by a non-full-expansion hide request. While true, cancelling collapses the window instead of
     * going to stand-by, and hints are not shown.
     */
    private boolean isRendererLoaded;
    /**
     * When true, onStart does not start listening, and a final recognized text starts listening
     * instead.
     */
    private boolean isSilentRecording;
    /**
     * Last hint list and type accepted by setHint, kept so restoreProcessingView can show them
     * again after a rotation.
     */
    private List<CapsuleInfo> hintList;
    private String hintType;
    /**
     * Set by onCollapse while the window is still attaching, then run once by runPendingHide from
     * onResume.
     */
    private Runnable pendingHideRunnable;
    /**
     * Taken from "bixby_trigger_source_type", or -1 when that key is absent. It feeds analytics,
     * the panel state and state logging.
     */
    private int sourceType;
    /**
     * Reset at every onResume, so the first global layout after each resume records the launch
     * time exactly once.
     */
    private boolean isLaunchTimeRecorded = false;
    private boolean isWakeupLessMode;
    /**
     * Inverse of the bundle's "expose_nl" flag.
     */
    private boolean hideNl;

    /**
     * Only stores the context and the shared cover controller. The view model and views are
     * created later, in onCreate and inflateContent.
     */
    public ConversationWindow(Context context) {
        super(context);
        windowContext = context;
        coverController = CoverWindowController.getInstance(context);
    }

    /**
     * Called from onAttachedToWindow, and from onNewIntent when the window is already shown. It
     * does nothing when the window has no bundle.
     */
    private void applyLaunchBundle() {
        getBundle().ifPresent(this::startSessionWithBundle);
    }

    private void startSessionWithBundle(Bundle bundle) {
        viewModel.handleLaunchRequest(windowContext, bundle);
    }

    private void applyBundleToView() {
        getBundle().ifPresent(this::applyBundleToResult);
    }

    /**
     * Lets the conversation view update its capsule lock panel from the launch bundle's extras.
     */
    private void applyBundleToResult(Bundle bundle) {
        binding.conversationView.updateCapsuleLockPanel(bundle);
    }

    /**
     * Example: no bundle makes the map empty, so orElse gives TRUE and hideNl is false. A bundle
     * with "expose_nl" set to false gives hideNl true.
     */
    private void readExposeNl() {
        hideNl = !getBundle()
                .map(newBundle -> newBundle.getBoolean("expose_nl", true))
                .orElse(Boolean.TRUE);
    }

    private void updateOrientation() {
        lastOrientation = getOrientation();
    }

    /**
     * Returns early when layout params do not exist yet. Otherwise it adds only FLAG_NOT_FOCUSABLE
     * and pushes the change to the window.
     */
    private void setNotFocusableFlag() {
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) getLayoutParams();

        if (params == null) {
            return;
        }

        params.flags |= WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        updateLayoutParams(params);
    }

    /**
     * Outside Dex mode the argument is ignored and the header is left as it is.
     */
    private void updateDexMode(boolean isEnabled) {
        if (DexUtils.isDexModeActive(windowContext)) {
            binding.conversationView.setDexHeaderHidden(isEnabled);
        }
    }

    /**
     * Called from onStart. Each stream is bound to this window as the AutoDispose scope, and each
     * one is routed to its own handler below.
     */
    private void observeViewModel() {
        viewModel.observeConversationState().as(AutoDispose.autoDisposable(this)).subscribe(this::onStateChanged);
        viewModel.observeTexts().as(AutoDispose.autoDisposable(this)).subscribe(this::onResultUpdated);
        viewModel.observeTemporaryMessages().as(AutoDispose.autoDisposable(this)).subscribe(this::onAnimatedMessage);
        viewModel.observeMaxProgress().as(AutoDispose.autoDisposable(this)).subscribe(this::onQuickCommandProgress);
        viewModel.observeRecordingStop().as(AutoDispose.autoDisposable(this)).subscribe(this::onStandByRequested);
        viewModel.observeEaExecution().as(AutoDispose.autoDisposable(this)).subscribe(this::onFocusableValue);
        viewModel.observeVolume().as(AutoDispose.autoDisposable(this)).subscribe(this::setAnimationLevel);
        viewModel.observeNoneActions().as(AutoDispose.autoDisposable(this)).subscribe(this::onNoneAction);
        viewModel.observeTtsState().as(AutoDispose.autoDisposable(this)).subscribe(this::onTtsState);
    }

    /**
     * The helper emits a Boolean that onHideRequested reads as full expansion (true) or a renderer
     * taking over (false).
     */
    private void observeHideRequests() {
        ConversationWindowHelper.observeSkipProcessingEnd(windowContext, this)
                .as(AutoDispose.autoDisposable(this))
                .subscribe(this::onHideRequested);
    }

    /**
     * Pocket-mode values toggle whether the window takes touches. Cancel-presentation events close
     * the window like any other outside interaction.
     */
    private void observePocketMode() {
        viewModel.observePocketMode().as(AutoDispose.autoDisposable(this)).subscribe(this::setWindowUntouchable);
        viewModel.observeCancelPresentation().as(AutoDispose.autoDisposable(this)).subscribe(this::onOtherInteractionEvent);
    }

    private void observeCoverState() {
        coverController.getStateEvents().as(AutoDispose.autoDisposable(this)).subscribe(this::onCoverStateChanged);
        coverController.getConversationEvents().as(AutoDispose.autoDisposable(this)).subscribe(this::onUserInteraction);
    }

    /**
     * Hints are moved to the main thread because setHint changes views.
     */
    private void observeHint() {
        viewModel.observeHints().observeOn(AndroidSchedulers.mainThread()).as(AutoDispose.autoDisposable(this))
                .subscribe(this::setHint);
    }

    /**
     * When hints are not allowed or the list is empty, it returns without storing anything, so an
     * earlier hintList and hintType are kept.
     */
    private void setHint(Pair<String, List<CapsuleInfo>> pair) {
        LogModule.MainUi.info(TAG, "setHint() Type : " + pair.first);
        if (!canShowHint() || pair.second.isEmpty()) {
            return;
        }
        LogModule.MainUi.info(TAG, "setHint() : " + pair.second.size());
        hintType = pair.first;
        binding.conversationView.setHint(pair.second);
        hintList = pair.second;
    }

    /**
     * Runs at each start, and on new intents while shown. It clears the last text and re-reads the
     * cover state. Touching the hint view pauses the finish timer, and releasing it restarts the
     * timer.
     */
    private void bindListeners() {
        lastTextEvent = null;
        isOnCoverScreen = coverController.isCoverClosed();

        binding.conversationView.setClickActions(this::onOtherInteraction, this::onCancelListening);

        binding.conversationView.setHintViewInteractListener(new ActionCenterView.InteractListener() {
            @Override
            public void onTouchEnd() {
                startStandByTimer();
            }

            @Override
            public void onTouchStart() {
                cancelFinishTimer();
            }
        });
    }

    /**
     * The cover filter shows only when the cover controller reports the cover open and Dex mode is
     * off.
     */
    private void updateCoverVisibility() {
        binding.coverFilterLayout.setVisibility(
                CoverWindowController.getInstance(getContext()).isCoverOpen()
                        && !DexUtils.isDexModeActive(getContext())
                        ? View.VISIBLE
                        : View.GONE);
    }

    /**
     * A null bundle leaves the previous sourceType unchanged.
     */
    private void setSourceType(Bundle bundle) {
        if (bundle == null) {
            return;
        }

        sourceType = bundle.getInt("bixby_trigger_source_type", -1);
    }

    /**
     * getLayoutOffset gives a dp value that is converted to pixels. Only the top padding is set;
     * the other three sides are reset to zero.
     */
    private void applyTopPadding() {
        final int padding = getLayoutOffset(getContext());

        binding.flexibleBg.setPadding(0, (int) CommonUtils.dpToPx(getContext(), padding), 0, 0);
    }

    private void applyWakeupBundle() {
        getBundle().ifPresent(this::applyWakeupBundleOnAttach);
    }

    /**
     * A bundle without "wakeup_less_command" falls back to the default layout. Window flags are
     * changed here only when the window is already shown; before that, prepareLayoutParams picks
     * flags from isWakeupLessMode.
     */
    private void applyWakeupBundleOnAttach(Bundle bundle) {
        if (bundle.getBoolean("wakeup_less_command")) {
            String extra = bundle.getString("wakeup_less_sender");
            showWakeupLess(extra);
        } else {
            showDefaultLayout();
        }

        if (isShown()) {
            setWindowFlags(isWakeupLessMode);
        }
    }

    /**
     * Sets or clears the same three flags together, so switching modes back and forth always
     * restores the same flag set. It returns early when no layout params exist.
     */
    private void setWindowFlags(boolean isPlainMode) {
        final WindowManager.LayoutParams params =
                (WindowManager.LayoutParams) getLayoutParams();

        if (params == null) {
            return;
        }

        if (isPlainMode) {
            params.flags |=
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                            | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                            | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
        } else {
            params.flags &=
                    ~(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                            | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                            | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }

        updateLayoutParams(params);
    }

    /**
     * The mode flag is set before setDimmed, so the view is dimmed with true. When the preference
     * hides ASR text, the whole conversation background is hidden instead.
     */
    private void showWakeupLess(String sender) {
        isWakeupLessMode = true;
        binding.wakeupLessCommandView.setVisibility(View.VISIBLE);
        binding.wakeupLessCommandView.show(sender);

        final BixbyConfigPreferences bixbyConfigPreferences = new BixbyConfigPreferences();
        if (bixbyConfigPreferences.isWakeuplessShowAsrText()) {
            binding.flexibleBg.setVisibility(View.VISIBLE);
            binding.conversationView.setDimmed(isWakeupLessMode);
        } else {
            binding.flexibleBg.setVisibility(View.GONE);
        }
    }

    /**
     * Clears the mode flag first, so setDimmed receives false and the background is always made
     * visible.
     */
    private void showDefaultLayout() {
        isWakeupLessMode = false;
        binding.wakeupLessCommandView.setVisibility(View.GONE);
        binding.wakeupLessCommandView.hide();
        binding.flexibleBg.setVisibility(View.VISIBLE);
        binding.conversationView.setDimmed(isWakeupLessMode);
    }

    /**
     * Records the capsule state, shows the processing look without history, starts the timeout
     * monitor, and counts the event per sourceType.
     */
    private void enterProcessingState(ConversationState eventType) {
        MainUiUtils.setCapsuleState(eventType);
        enterProcessingWithHistory(false);
        MainUiAnalytics.logEventWithCount(sourceType);
    }

    private void enterProcessingWithHistory(boolean isProcessing) {
        binding.conversationView.setToProcessingState(isProcessing);
        processingTimeoutMonitor.startMonitoring(viewModel);
    }

    /**
     * Only switches the text. Unlike enterProcessingState, it starts no timeout monitor.
     */
    private void showDeeplinkProcessing() {
        binding.conversationView.setToProcessingText(false);
    }

    /**
     * Because currentState still holds the previous state here, streaming is shown only right
     * after LISTENING. For example, a STAND_BY followed by STREAMING is ignored.
     */
    private void enterStreamingState(ConversationState eventType) {
        if (currentState != ConversationState.LISTENING) {
            return;
        }

        MainUiUtils.setCapsuleState(eventType);
        binding.conversationView.hideInputControls();
        binding.conversationView.setToStreamingLogoClickAction(this::onStreamingLogoClick);
        MainUiAnalytics.onStreaming();
    }

    private void enterListeningState() {
        binding.conversationView.setToListeningState(this::onCancelListening);
        MainUiAnalytics.onListening();
        sendBixbyInvocationLog();
    }

    /**
     * The mic is enabled only when the bundle carries "on_mic_permission_granted". The timer
     * starts only if the capsule state is already RESULT_DONE or STAND_BY.
     */
    private void enterStandByState() {
        getBundle().ifPresent(this::handleMicPermission);

        startStandByTimer();
        binding.conversationView.setToIdleState();
    }

    private void handleMicPermission(Bundle bundle) {
        if (bundle.getBoolean("on_mic_permission_granted", false)) {
            viewModel.enableMic();
        }
    }

    private void onWindowCanceled() {
        switchToStandByState();
    }

    private void onCancelListening() {
        viewModel.setStatus("Cancel Listening");
        switchToStandByState();
    }

    /**
     * Runs when the idle time from getWindowDismissTime passes with no cancel. It marks the
     * capsule CANCELED before hiding.
     */
    private void onFinishTimerExpired() {
        LogModule.MainUi.info(TAG, "Run standbyByEndRunnable");
        MainUiUtils.setCapsuleState(ConversationState.CANCELED);
        hideConversationWindow();
    }

    /**
     * When the listening animation ends, a loaded renderer makes the window collapse. Otherwise
     * the finish timer starts, unless the user is still touching the hint view.
     */
    private void processStandbyAnimation() {
        binding.conversationView.startListeningAnimation(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                LogModule.MainUi.info(TAG, "processStandbyAnimation() onAnimationEnd");

                if (isRendererLoaded) {
                    onCollapse();
                    return;
                }

                if (!binding.conversationView.isHintInteracting()) {
                    startStandByTimer();
                }
            }
        });
    }

    private void sendBixbyInvocationLog() {
        LogModule.MainUi.debug(TAG, "sendBixbyInvocationLog");
        getBundle().ifPresent(this::sendInvocationLog);
    }

    /**
     * The first-conversation guide is considered only while no renderer has taken over.
     */
    private void logFirstConversationIfNeeded() {
        if (!isRendererLoaded) {
            getBundle().ifPresent(this::logFirstConversation);
        }
    }

    /**
     * All four conditions must hold: no renderer, not driving mode, not Dex mode, and not a manual
     * unlock launch.
     */
    private boolean canShowHint() {
        return !isRendererLoaded
                && !MainUiUtils.isDrivingMode()
                && !DexUtils.isDexModeActive(windowContext)
                && !isUnlockManually();
    }

    private boolean isUnlockManually() {
        return getBundle()
                .map(bundle -> bundle.getBoolean("unlock_manually", false))
                .orElse(Boolean.FALSE);
    }

    private void sendInvocationLog(Bundle bundle) {
        ConversationWindowHelper.logWakeupSource(windowContext, bundle);
    }

    /**
     * Wakeup-less mode closes the whole window. Capsule states that are already idle or processing
     * keep the window after resetting the capsule view. A loaded renderer or an open cover cancels
     * and hides. Only the remaining case sends a STAND_BY event, and there isRendererLoaded is
     * always false, because the true case has already returned.
     */
    private void switchToStandByState() {
        if (isWakeupLessMode) {
            onOtherInteraction();
            return;
        }

        binding.conversationView.resetCapsule();

        if (MainUiUtils.getCapsuleState() == ConversationState.STAND_BY
                || MainUiUtils.getCapsuleState() == ConversationState.DEEPLINK_PROCESSING
                || MainUiUtils.getCapsuleState() == ConversationState.PROCESSING
                || MainUiUtils.getCapsuleState() == ConversationState.QUICK_COMMAND_DONE) {
            return;
        }

        if (isRendererLoaded || coverController.isCoverOpen()) {
            MainUiUtils.setCapsuleState(ConversationState.CANCELED);
            hideConversationWindow();
            return;
        }

        Bundle resultBundle = new Bundle();
        resultBundle.putBoolean("is_renderer_loaded", isRendererLoaded);
        MainUiUtils.sendCapsuleEvent(ConversationState.STAND_BY, resultBundle);

        LogModule.MainUi.info(TAG, "switchToStandByState() : to STAND-BY");
        processStandbyAnimation();
        logFirstConversationIfNeeded();

        // Clears any finish timer already posted. The stand-by animation's end listener starts a
        // new one when it finishes.
        cancelFinishTimer();

        MainUiAnalytics.onStandBy();
    }

    /**
     * On devices flagged for light-weight animation, the animator is skipped and the window hides
     * after a fixed delay.
     */
    private void playHideAnimation(boolean isEarlyDismiss) {
        if (FeatureFlag.LIGHT_WEIGHT_ANIMATION_DEVICE.isEnabled()) {
            hideAfterDelay(isEarlyDismiss);
        } else {
            playProcessingTextAnimation(isEarlyDismiss);
        }
    }

    /**
     * A full expansion hides the window at once. Otherwise a renderer has taken over. During
     * listening the window stays open so listening is not cut off. In other states the mic is
     * hidden and a hide animation plays, which dismisses early when a quick command is running.
     */
    private void onHideRequested(Boolean isFullExpansion) {
        if (isFullExpansion) {
            hideConversationWindow();
            viewModel.setStatus("Conversation Window Close");
            return;
        }

        isRendererLoaded = true;

        if (currentState == ConversationState.LISTENING) {
            LogModule.MainUi.info(TAG, "Skip hideConversationWindow since listening mode");
            return;
        }

        binding.conversationView.hideMic(true);
        if (processingTextAnimator == null || !processingTextAnimator.isRunning()) {    // 애니메이션이 여러번 겹치지 않도록 잠시 막아둠.
            isHideAnimationRequested = true;
            playHideAnimation(viewModel.isQuickCommandRunning());
        }
    }

    /**
     * Both a finished TTS and a TTS error end a silent recording session.
     */
    private void onTtsState(TtsState state) {
        LogModule.MainUi.info(TAG, "getTtsState : " + state);
        if (state.isDone() || state == TtsState.ERROR) {
            cancelSilentRecording();
        }
    }

    /**
     * Resets the session and shows the processing text, then marks the capsule CANCELED after 260
     * ms. That delayed step is skipped if the state is already CANCELED when this method is
     * called.
     */
    private void cancelSilentRecording() {
        if (!isSilentRecording) {
            return;
        }

        LogModule.MainUi.info(TAG, "cancel silent recording");
        viewModel.setStatus("Silent Recording Canceled");
        viewModel.resetSession();
        binding.conversationView.startProcessingText(viewModel.isQuickCommandRunning());
        if (MainUiUtils.getCapsuleState() != ConversationState.CANCELED) {
            handler.postDelayed(
                    () -> MainUiUtils.setCapsuleState(ConversationState.CANCELED),
                    260L);
        }
    }

    /**
     * The event payload is ignored; any conversation event from the cover controller closes the
     * window.
     */
    private void onUserInteraction(ConversationSingleton event) {
        onOtherInteraction();
    }

    private void onNoneAction(ConversationSingleton event) {
        handleNoneAction();
    }

    /**
     * Example: PROCESSING or DEEPLINK_PROCESSING becomes RESULT_DONE and the window collapses. Any
     * other state, such as LISTENING, is left as it is.
     */
    private void handleNoneAction() {
        final ConversationState state = MainUiUtils.getCapsuleState();

        LogModule.MainUi.info(TAG, "handleNoneAction : " + state);
        if (state == ConversationState.PROCESSING
                || state == ConversationState.DEEPLINK_PROCESSING) {
            MainUiUtils.setCapsuleState(ConversationState.RESULT_DONE);
            onCollapse();
        }
    }

    private void onOtherInteractionEvent(ConversationSingleton event) {
        onOtherInteraction();
    }

    /**
     * Ignored in ERROR, CANCELED and STAND_BY, so a session that has ended or already idles is not
     * switched again.
     */
    private void onStandByRequested(ConversationSingleton event) {
        final ConversationState state = MainUiUtils.getCapsuleState();
        if (state != ConversationState.ERROR
                && state != ConversationState.CANCELED
                && state != ConversationState.STAND_BY) {
            switchToStandByState();
        }
    }

    /**
     * Only the value 0 changes anything. No other value clears the not-focusable flag.
     */
    private void onFocusableValue(Integer value) {
        if (value == 0) {
            setNotFocusableFlag();
        }
    }

    /**
     * When the NL text is hidden, a show broadcast is sent before the temporary message appears.
     */
    private void onAnimatedMessage(ConversationTextEvent event) {
        if (hideNl) {
            ConversationWindowHelper.sendShowBroadcast(windowContext, 2, -1, false, true);
        }
        binding.conversationView.setAnimatedMessage(event.getText());
    }

    /**
     * The view returns null for events it does not apply, and only applied events replace
     * lastTextEvent. During silent recording, a final result starts listening.
     */
    private void onResultUpdated(ConversationTextEvent event) {
        ConversationTextEvent applied = binding.conversationView.handleConversationEvent(event);
        if (applied != null) {
            lastTextEvent = applied;
            if (isSilentRecording && applied.isFinal()) {
                viewModel.startListening();
            }
        }
    }

    /**
     * Collapses the window, marks the capsule CANCELED, then records the reason and resets the
     * session. The state and session change even when hideConversationWindow keeps the window for
     * a cover quick command.
     */
    private void cancelWindowWithReason(String reason) {
        LogModule.MainUi.info(TAG, "cancelWindow(), reason:" + reason);

        hideConversationWindow();
        MainUiUtils.setCapsuleState(ConversationState.CANCELED);

        viewModel.setStatus(reason);
        viewModel.resetSession();
    }

    /**
     * The progress value is not used. Only a cover screen with the cover window showing closes the
     * window.
     */
    private void onQuickCommandProgress(QuickCommandProgress progress) {
        finishQuickCommand();
    }

    private void finishQuickCommand() {
        LogModule.MainUi.info(TAG, "finishQuickCommandUi");
        if (isOnCoverScreen && coverController.isCoverWindowShowing()) {
            onOtherInteraction();
        }
    }

    /**
     * Triggered by a top fling on the pseudo status bar. It closes the window, then asks the
     * helper to turn location back on if needed.
     */
    private void dismissQuickCommandView() {
        onOtherInteraction();
        LocationStateHelper.enableLocationIfNeeded(windowContext);
    }

    /**
     * The timer is posted only in RESULT_DONE or STAND_BY. For example, outside Dex and without a
     * screen reader, the window closes 4000 ms later unless cancelFinishTimer runs first.
     */
    private void startStandByTimer() {
        LogModule.MainUi.info(TAG, "startFinishTimerIfNeeded");
        if (MainUiUtils.getCapsuleState() == ConversationState.RESULT_DONE
                || MainUiUtils.getCapsuleState() == ConversationState.STAND_BY) {
            handler.postDelayed(finishRunnable, getWindowDismissTime());
        }
    }

    private void cancelFinishTimer() {
        LogModule.MainUi.info(TAG, "cancelFinishTimer");
        handler.removeCallbacks(finishRunnable);
    }

    private void setAnimationLevel(float level) {
        binding.conversationView.setStreamingProgress(level);
    }

    /**
     * A missing bundle or a missing "silent_recording" key both give false.
     */
    private void readSilentRecording() {
        final Bundle bundle = getBundle().isPresent() ? getBundle().get() : null;
        isSilentRecording = bundle != null && bundle.getBoolean("silent_recording", false);
        LogModule.MainUi.info(TAG, "is silent recording : " + isSilentRecording);
    }

    private void readRendererLoaded(Bundle bundle) {
        isRendererLoaded = bundle.getBoolean("is_renderer_loaded");
    }

    /**
     * Resets to false first, so a launch with no bundle, or a bundle without the key, clears a
     * value left from an earlier launch.
     */
    private void refreshRendererLoaded() {
        isRendererLoaded = false;
        getBundle().ifPresent(this::readRendererLoaded);
        LogModule.MainUi.info(TAG, "refreshIsRendererLoaded : " + isRendererLoaded);
    }

    private boolean isOrientationChanged() {
        return lastOrientation != getOrientation();
    }

    /**
     * Re-applies the view look for the capsule state after a rotation. RESULT_DONE shows the
     * listening logo only when the last conversation state was LISTENING, and unlisted states
     * leave the view unchanged.
     */
    private void restoreViewForState() {
        ConversationState state = MainUiUtils.getCapsuleState();
        switch (state) {
            case LISTENING:
                if (viewModel.isRecording()) {
                    binding.conversationView.showListeningLogo();
                } else {
                    binding.conversationView.setToIdleState();
                }
                break;
            case STREAMING:
                binding.conversationView.hideInputControls();
                break;
            case PROCESSING:
            case RESULT_PROCESSING:
                binding.conversationView.setToProcessingState(false);
                break;
            case DEEPLINK_PROCESSING:
                binding.conversationView.setToProcessingText(false);
                break;
            case STAND_BY:
                binding.conversationView.setToIdleState();
                break;
            case RESULT_DONE:
                if (currentState == ConversationState.LISTENING) {
                    binding.conversationView.showListeningLogo();
                }
                break;
            default:
                break;
        }
    }

    /**
     * On the cover screen it only refreshes the controller. Otherwise it also resends the last
     * text to the view model and shows the stored hints again when no text is showing.
     */
    private void restoreProcessingView() {
        if (isOnCoverScreen) {
            getWindowController().refresh();
            return;
        }

        getWindowController().refresh();
        viewModel.updateText(lastTextEvent);
        if (hintList != null && (lastTextEvent == null || lastTextEvent.getText().isEmpty())) {
            setHint(new Pair<>(hintType, hintList));
        }

    }

    /**
     * The listener hides the window when the animation ends or is cancelled, unless the capsule is
     * already CANCELED. It then removes itself so a later run of the same animator does not fire
     * it again.
     */
    private void playProcessingTextAnimation(boolean isEarlyDismiss) {
        binding.conversationView.startProcessingText(isEarlyDismiss);
        processingTextAnimator = binding.conversationView.getProcessingTextAnimator();
        processingTextAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (MainUiUtils.getCapsuleState() != ConversationState.CANCELED) {
                    hideConversationWindow();
                }
                processingTextAnimator.removeListener(this);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                if (MainUiUtils.getCapsuleState() != ConversationState.CANCELED) {
                    hideConversationWindow();
                }
                processingTextAnimator.removeListener(this);
            }
        });

        processingTextAnimator.start();
    }

    /**
     * The hide is posted 260 ms later, and only when the capsule is not already CANCELED.
     */
    private void hideAfterDelay(boolean isEarlyDismiss) {
        binding.conversationView.startProcessingText(isEarlyDismiss);
        binding.conversationView.hideStreamingText();
        if (MainUiUtils.getCapsuleState() != ConversationState.CANCELED) {
            handler.postDelayed(this::hideConversationWindow, 260L);
        }
    }

    /**
     * While a quick command runs on a cover screen with the cover window showing, the window is
     * kept. Otherwise the finish timer is cancelled and the window collapses.
     */
    private void hideConversationWindow() {
        LogModule.MainUi.info(TAG, "hideConversationWindow");

        if (viewModel.isQuickCommandRunning() && isOnCoverScreen && coverController.isCoverWindowShowing()) {
            return;
        }

        cancelFinishTimer();

        onCollapse();
    }

    /**
     * Tapping the logo during streaming stops listening and logs the stand-by state.
     */
    private void onStreamingLogoClick() {
        ConversationWindowHelper.logStandByState();
        viewModel.stopListening();
    }

    /**
     * An enabled cover state takes the window off the cover. It restores the filter and navigation
     * bars, then closes the window for a running quick command, or closes the capsule if the cover
     * window shows while listening. A state that is not enabled closes the window, and type NONE
     * also clears the cover flag.
     */
    private void onCoverStateChanged(CoverState state) {
        if (state.isEnabled()) {
            isOnCoverScreen = false;
            updateCoverVisibility();
            if (NewApiWrapper.isAndroidRPlus()) {
                UiLayoutUtils.showNavigationBars(getWindowInsetsController());
            }
            if (viewModel.isQuickCommandRunning()) {
                hideConversationWindow();
            } else if (coverController.isCoverWindowShowing()
                    && currentState == ConversationState.LISTENING) {
                MainUiUtils.closeCapsule(windowContext);
            }
        } else {
            onOtherInteraction();
        }

        if (state.getState() == CoverWindowController.CoverType.NONE) {
            isOnCoverScreen = false;
        }
    }

    /**
     * The guide is shown only when the source type is 2 and the device is a beta device or has a
     * left-side key.
     */
    private void logFirstConversation(Bundle bundle) {
        boolean isTriggeredWithSideKey =
                bundle.getInt("bixby_trigger_source_type", -1) == 2
                        && (DeviceInfoUtils.isBetaDevice()
                        || DeviceInfoUtils.hasLeftSideBixbyKey());
        if (isTriggeredWithSideKey) {
            SideKeyGuide.showSideKeyGuide(getContext(), "First conversation (3)");
        }
    }

    /**
     * A CLOCK_ALARM_HUN hide is dropped while the cover is open and cover suppression applies.
     * Every other event goes to the base handling.
     */
    @Override
    protected void onConversationEvent(ExternalIntentMonitor.HideAction state) {
        CoverWindowController controller = CoverWindowController.getInstance(windowContext);
        if (state == ExternalIntentMonitor.HideAction.CLOCK_ALARM_HUN
                && controller.isCoverOpen()
                && controller.shouldSuppressCover()) {
            return;
        }

        super.onConversationEvent(state);
    }

    @Override
    public boolean hasConfigurationChanged() {
        return super.hasConfigurationChanged();
    }

    /**
     * Stops TTS and closes the window before the base class handles the cancel.
     */
    @Override
    protected void onCancel() {
        LogModule.MainUi.info(TAG, "onCancel");
        viewModel.stopTts();
        onOtherInteraction();

        super.onCancel();
    }

    /**
     * Runs the stored hide at most once, then clears it.
     */
    public void runPendingHide() {
        Runnable pending = pendingHideRunnable;
        if (pending != null) {
            pending.run();
            pendingHideRunnable = null;
        }
    }

    /**
     * The view model must be obtained before any handler uses it. Listening starts immediately,
     * the renderer flag is read from the launch bundle, and a stop-TTS broadcast is sent.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        LogModule.MainUi.info(TAG, "onCreate");

        viewModel = ConversationWindowHelper.getViewModel(this);
        viewModel.startListening();

        observeHideRequests();
        observePocketMode();

        refreshRendererLoaded();

        ConversationWindowHelper.sendStopTtsBroadcast(windowContext);

        applyDrivingMode(getContext(), bundle);

        observeHint();

        setSourceType(bundle);
    }

    /**
     * The binding is created first, because the wakeup, bundle and cover steps that follow all
     * write into its views. The panel state is set from the current sourceType.
     */
    @Override
    public View inflateContent(LayoutInflater inflater) {
        LogModule.MainUi.info(TAG, "onCreateView() /start/");
        super.inflateContent(inflater);

        binding = ConversationWindowBinding.inflate(inflater, this, false);
        binding.setWindow(this);

        applyWakeupBundle();
        applyBundleToView();
        readSilentRecording();

        binding.getRoot().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
        binding.flexibleBg.setBackgroundResource(DrawableResources.flex_init_view_background);
        binding.flexibleBg.setAccessibilityDelegate(ConversationWindowHelper.createAccessibilityDelegate());

        if (NewApiWrapper.isAndroid9OrLater()) {
            setAccessibilityPaneTitle(getContext().getString(MainUiStrings.bixby_button_description));
        }

        binding.pseudoStatusBar.setTopFlingListener(this::dismissQuickCommandView);

        updateCoverVisibility();
        updateOrientation();

        clearLightStatusBar();
        clearSystemUiFlag();

        updateDexMode(isRendererLoaded);

        binding.conversationView.setPanelState(sourceType);

        LogModule.MainUi.info(TAG, "onCreateView() /end/");

        return binding.getRoot();
    }

    /**
     * Example: outside the cover and Dex, and not wakeup-less, windowFlags is 0x80000080 and
     * extraFlags is 0x218. In Dex wakeup-less mode, windowFlags is 0x80000298 and extraFlags is
     * 0x200000. The result is stored in the base field before the base method runs.
     */
    @Override
    public WindowManager.LayoutParams prepareLayoutParams() {
        int extraFlags;

        if ((isOnCoverScreen && coverController.shouldSuppressCover())
                || DexUtils.isDexModeActive(getContext())) {
            extraFlags = 0x200000;
        } else {
            extraFlags = 0;
        }

        LogModule.MainUi.info(TAG, "onCreateLayoutParams");

        // the wakeup-less view keeps 0x218 in the window flags instead of the extra flags
        int windowFlags = 0x80000080;
        if (isWakeupLessMode) {
            windowFlags = 0x80000298;
        } else {
            extraFlags |= 0x218;
        }

        windowLayoutParams = WindowLayoutParamsFactory
                .createLayoutParamsFull(windowContext, this.getClass().getName(), windowFlags, extraFlags, false);


        return super.prepareLayoutParams();
    }

    /**
     * Releases the window controller, resets the view controls and stops the timeout monitor
     * before base teardown.
     */
    @Override
    protected void onDestroy() {
        windowController.release();

        ViewControls.initControl();
        processingTimeoutMonitor.cancelMonitoring();
        super.onDestroy();
    }

    /**
     * Touching the dim area goes through the same dismissal rules as an aborted window.
     */
    @Override
    public void onDimClick(View v) {
        LogModule.MainUi.debug(TAG, "onDimClickEvent");
        handleWindowDismiss("Dim Touch");
    }

    /**
     * Re-reads bundle-driven state for the new launch. When the window is already shown and the
     * intent is a pre-intent from wakeup, it returns early and skips the wakeup layout, sourceType
     * and panel updates. Otherwise a shown window restarts its listeners and launch handling.
     */
    @Override
    public void onNewIntent(Bundle extra) {
        LogModule.MainUi.info(TAG, "onNewIntent");
        super.onNewIntent(extra);

        // A new launch closes the lightbox left open by the previous result.
        BixbyWindowUtils.hideWindow(FlexLightboxWindow.class);


        updateCoverVisibility();
        applyBundleToView();
        readSilentRecording();
        refreshRendererLoaded();

        clearLightStatusBar();

        ConversationWindowHelper.sendStopTtsBroadcast(windowContext);

        applyDrivingMode(getContext(), extra);
        binding.flexibleBg.setBackgroundResource(DrawableResources.flex_init_view_background);
        updateDexMode(isRendererLoaded);

        if (isShown()) {
            if (extra != null
                    && extra.getBoolean("pre_intent_from_wakeup")) {
                LogModule.MainUi.info(TAG, "onNewIntent - ignore preIntentFromWakeup");
                return;
            }

            cancelFinishTimer();
            bindListeners();

            applyLaunchBundle();
        }

        applyWakeupBundle();

        setSourceType(extra);

        binding.conversationView.setPanelState(sourceType);
    }

    /**
     * Pauses the view's animations before the base pause.
     */
    @Override
    protected void onPause() {
        LogModule.MainUi.info(TAG, "onPause");
        binding.conversationView.pauseAnimations();

        super.onPause();
    }

    /**
     * A hide deferred while the window was attaching is run here.
     */
    @Override
    protected void onResume() {
        super.onResume();
        isLaunchTimeRecorded = false;
        runPendingHide();
        LatencyLogger.markKey(TAG, "conversation_window_on_resume");
    }

    /**
     * Each start sends a foreground tracking utterance, starts listening unless recording
     * silently, binds listeners and subscribes to the streams. It then broadcasts an open type of
     * 2 when hints can show and the NL text is exposed, and 0 otherwise.
     */
    @Override
    protected void onStart() {
        super.onStart();
        LogModule.MainUi.info(TAG, "onStart()");
        LatencyLogger.markKey(TAG, "conversation_window_on_start");
        // The window is kept and started again, so it takes its hold on the controller at each
        // start, as onStop releases it at each stop.
        ViewControls.destroyControl();

        viewModel.sendUtterance(TrackingEvent.FOREGROUND_APP_OR_CAPSULE, CurrentSession.getToken());

        if (!isSilentRecording) {
            viewModel.startListening();
        }

        ViewControls.pauseControl();

        bindListeners();
        observeCoverState();
        observeViewModel();

        ConversationWindowHelper.dismissTouchLock(windowContext);

        readExposeNl();

        int vuiOpenType = 0;
        if (canShowHint() && !hideNl) {
            vuiOpenType = 2;
        }

        ConversationWindowHelper.sendShowBroadcast(windowContext, vuiOpenType, -1, hideNl, false);

        isHideAnimationRequested = false;
    }

    /**
     * A null inset skips the flag, padding and layout updates, but is still passed to the base
     * class.
     */
    @Override
    public WindowInsets onApplyWindowInsets(WindowInsets insets) {
        if (insets != null) {
            updateSystemUiFlags();
            applyInsets(binding.flexibleBg, insets);
            applyTopPadding();
            registerLayoutListener();
        }

        return super.onApplyWindowInsets(insets);
    }

    /**
     * The launch bundle is applied once the window is attached. On Android R and later, navigation
     * bars are hidden while on the cover screen.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        applyLaunchBundle();

        if (isOnCoverScreen && NewApiWrapper.isAndroidRPlus()) {
            UiLayoutUtils.hideNavigationBars(getWindowInsetsController());
        }
    }

    /**
     * Each call adds a one-shot listener that removes itself after the first global layout. It
     * records the launch time only if that has not been done since the last resume, then sizes the
     * streaming text to the measured background width.
     */
    private void registerLayoutListener() {
        binding.flexibleBg
                .getViewTreeObserver()
                .addOnGlobalLayoutListener(
                        new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                LogModule.MainUi.info(TAG, "onGlobalLayout");

                                if (!isLaunchTimeRecorded) {
                                    isLaunchTimeRecorded = true;
                                    long currentTime = System.currentTimeMillis();
                                    WakeUpSettingUtil.setLastUpdateTime(windowContext, currentTime);
                                    LogModule.MainUi.info(TAG, "setClientLaunchTime: " + currentTime);
                                }

                                binding
                                        .flexibleBg
                                        .getViewTreeObserver()
                                        .removeOnGlobalLayoutListener(this);

                                binding.conversationView.setStreamingWidth(binding.flexibleBg.getWidth());
                            }
                        });
    }

    /**
     * While the window is attaching, the collapse is stored and retried from onResume instead of
     * running now.
     */
    @Override
    public void onCollapse() {
        if (isAttaching()) {
            LogModule.MainUi.info(TAG, " hide() called: isWindowAttaching()? true");
            pendingHideRunnable = this::onCollapse;
            return;
        }

        super.onCollapse();
    }

    /**
     * Sends the hide broadcast and stops the timeout monitor. It then resets the background, hint
     * listener, animations, streaming view, capsule and greeting, and hands view control back.
     */
    @Override
    protected void onStop() {
        LogModule.MainUi.info(TAG, "onStop");

        ConversationWindowHelper.sendHideBroadcast(windowContext, isHideAnimationRequested);
        getBundle().ifPresent(ConversationWindowHelper::logUnlockManually);

        processingTimeoutMonitor.cancelMonitoring();

        binding.flexibleBg.setBackgroundResource(DrawableResources.flex_init_view_background);
        binding.conversationView.setHintViewInteractListener(null);
        binding.conversationView.pauseAnimations();
        binding.conversationView.hideStreamingView();
        binding.conversationView.resetCapsule();
        binding.wakeupLessCommandView.stopGreeting();
        logFirstConversationIfNeeded();
        ViewControls.resumeControl();

        super.onStop();
    }

    /**
     * A change in the home hub docking state compared with the base class's cached flag closes the
     * window. A rotation rebuilds the view for the current state. When the base class reports no
     * configuration change, insets and padding are applied again.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (cachedFlag != DeviceInfoUtils.isHomeHubDocked()) {
            onOtherInteraction();
            return;
        }

        if (isOrientationChanged()) {
            updateOrientation();
            binding.conversationView.resetCapsule();
            restoreProcessingView();
            restoreViewForState();
        }

        if (!hasConfigurationChanged()) {
            applyInsets(binding.flexibleBg, getRootWindowInsets());
            applyTopPadding();
            registerLayoutListener();
        }
    }

    /**
     * Back closes the window, resends the last text and stops TTS, then still falls through to the
     * base dispatch. The headset hook is always consumed, and its release is handled 100 ms later.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            LogModule.MainUi.info(TAG, "onKeyDown()");
            cancelWindowWithReason("Back Pressed");
            viewModel.updateText(lastTextEvent);
            viewModel.stopTts();
        }

        if (event.getKeyCode() == KeyEvent.KEYCODE_HEADSETHOOK) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                earphoneRepeatCount = event.getRepeatCount();
            } else if (KeyEvent.ACTION_UP == event.getAction()) {
                postDelayed(this::onEarphoneButtonShort, 100);
            }
            return true;
        }

        return super.dispatchKeyEvent(event);
    }

    /**
     * In wakeup-less mode every touch only hides the hint text and returns false without
     * dispatching. An outside touch closes the window unless it is untouchable or in Dex mode, and
     * the event is still dispatched.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (isWakeupLessMode) {
            binding.wakeupLessCommandView.hideHintText();
            return false;
        }

        if (!isWindowUntouchable()
                && !DexUtils.isDexModeActive(windowContext)
                && ev.getAction() == MotionEvent.ACTION_OUTSIDE) {
            LogModule.MainUi.info(TAG, "dispatchTouchEvent : ACTION_OUTSIDE");
            onOtherInteraction();
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Ignored while the wakeup-less command view shows. Otherwise it dismisses through
     * handleWindowDismiss.
     */
    public void onAborted() {
        LogModule.MainUi.debug(TAG, "Aborted");
        if (isWakeupLessMode) {
            LogModule.MainUi.info(TAG, "Ignore Activity Resume event while showing wakeupLess command view");
            return;
        }
        handleWindowDismiss("Window Action Aborted");
    }

    public void onDexModeEntered() {
        updateDexMode(true);
    }

    /**
     * A repeat count above zero means the button was held, so only a short press closes the
     * window.
     */
    private void onEarphoneButtonShort() {
        if (earphoneRepeatCount == 0) {
            LogModule.MainUi.info(TAG, "Earphone button shot pressed()");
            onOtherInteraction();
        }
    }

    /**
     * States without a case, such as RESULT_DONE or ERROR, are only recorded in currentState.
     */
    private void onStateChanged(ConversationState newState) {
        switch (newState) {
            case CANCELED:
                onWindowCanceled();
                break;
            case LISTENING:
                enterListeningState();
                break;
            case STREAMING:
                enterStreamingState(newState);
                break;
            case PROCESSING:
                enterProcessingState(newState);
                break;
            case DEEPLINK_PROCESSING:
                showDeeplinkProcessing();
                break;
            case STAND_BY:
                enterStandByState();
                break;
            default:
                // DO NOTHING
        }
        currentState = newState;
    }

    /**
     * Dex mode is checked first, so a Dex session with a screen reader on still gets 5000 ms
     * rather than 8 minutes.
     */
    private long getWindowDismissTime() {
        if (DexUtils.isDexModeActive(getContext())) {
            LogModule.MainUi.info(TAG, "getWindowDismissTime : on Dex");
            return DEX_DISMISS_TIME_MS;
        }

        if (com.samsung.android.bixby.agent.util.NewApiWrapper.isVoiceAssistantEnabled(windowContext)) {
            LogModule.MainUi.info(TAG, "getWindowDismissTime : VA");
            return VA_DISMISS_TIME_MS;
        }

        return DEFAULT_DISMISS_TIME_MS;
    }

    private void onOtherInteraction() {
        cancelWindowWithReason("Other Interaction");
    }

    /**
     * In Dex mode nothing happens. Off the cover, listening with a loaded renderer resets the
     * session and plays the stand-by animation instead of closing; every other case closes the
     * window. On the cover, only processing states record the reason. Afterwards the text is
     * resent while processing with streaming text, TTS stops, and a screen reader user hears the
     * stand-by phrase when no text was recognized.
     */
    private void handleWindowDismiss(String reason) {
        LogModule.MainUi.info(TAG, "handleWindowDismissAction: " + reason);

        if (DexUtils.isDexModeActive(windowContext)) {
            return;
        }

        if (!isOnCoverScreen) {
            if (currentState == ConversationState.LISTENING && isRendererLoaded) {
                viewModel.setStatus(reason);
                viewModel.resetSession();
                processStandbyAnimation();
            } else {
                cancelWindowWithReason(reason);
            }
            ConversationWindowHelper.logState(windowContext, currentState, sourceType);
        } else if (currentState == ConversationState.PROCESSING
                || currentState == ConversationState.DEEPLINK_PROCESSING) {
            viewModel.setStatus(reason);
        }

        if ((currentState == ConversationState.PROCESSING
                || currentState == ConversationState.DEEPLINK_PROCESSING)
                && !TextUtils.isEmpty(binding.conversationView.getStreamingText())) {
            viewModel.updateText(lastTextEvent);
        }
        viewModel.stopTts();

        // talkback 관련
        if (DeviceInfoUtils.isTouchExplorationEnabled(getContext())) {
            // The stand-by phrase is spoken only when no recognized text exists, so recognized
            // speech is not talked over.
            if (lastTextEvent == null || lastTextEvent.getText().isEmpty()) {
                String talkbackText = getContext().getString(MainUiStrings.talkback_bixby_standby);
                ConversationWindowHelper.speakText(getContext(), talkbackText);
            }
        }
    }
}
