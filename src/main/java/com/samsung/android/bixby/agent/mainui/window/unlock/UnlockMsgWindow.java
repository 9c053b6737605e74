/*
 * Shows a message over the lock screen asking the user to unlock, optionally with an extra hint
 * and a settings button, speaks it, and closes itself on a timer. onStart reads the arguments into
 * the message and additionalInfo, subscribes to cover and keyguard-state events, resets the view,
 * sets up the buttons and starts TTS. TTS progress, online through findConversation or offline
 * through observeStateChanges, fades the message in and schedules hiding by sending message 1 on
 * timeoutHandler. In onStop, shouldShowUnlock decides whether hideCoverResult runs or the capsule
 * is cancelled, while isCoverVisible changes timeouts and outside-touch handling.
 */
package com.samsung.android.bixby.agent.mainui.window.unlock;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowManager;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.core.app.NotificationCompat;

import com.samsung.android.bixby.agent.OnDeviceBixbyFeatureChecker;
import com.samsung.android.bixby.agent.common.AppComponents;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.CommonUtils;
import com.samsung.android.bixby.agent.common.util.IntentBridge;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;
import com.samsung.android.bixby.agent.conversation.rx.BroadcastObservables;
import com.samsung.android.bixby.agent.conversation.rx.LocalBroadcastObservables;
import com.samsung.android.bixby.agent.conversation.data.ActionStatus;
import com.samsung.android.bixby.agent.conversation.data.TtsState;
import com.samsung.android.bixby.agent.conversation.core.ConversationSingleton;
import com.samsung.android.bixby.agent.mainui.DrawableResources;
import com.samsung.android.bixby.agent.mainui.LayoutResourceIds;
import com.samsung.android.bixby.agent.mainui.MainUiStrings;
import com.samsung.android.bixby.agent.mainui.binding.UnlockMessageMainBinding;
import com.samsung.android.bixby.agent.mainui.cover.CoverState;
import com.samsung.android.bixby.agent.mainui.cover.CoverWindowController;
import com.samsung.android.bixby.agent.mainui.util.MainUiUtils;
import com.samsung.android.bixby.agent.mainui.viewcontrol.ViewControls;
import com.samsung.android.bixby.agent.mainui.viewmodel.HomeHubViewModel;
import com.samsung.android.bixby.agent.mainui.window.WindowHelper;
import com.samsung.android.bixby.agent.mainui.window.unlock.UnlockMessageInfo.MessageType;
import com.samsung.android.bixby.agent.conversation3.ConversationState;

import com.uber.autodispose.AutoDispose;

import io.reactivex.disposables.Disposable;

import java.util.Optional;

public class UnlockMsgWindow extends AbsTtsPlayableWindow {

    /**
     * Source of keyguard state updates; subscribed in onStart through registerUnlockReceiver and
     * disposed in onStop.
     */
    private final UnlockStateObserver stateObserver = new UnlockStateObserver();

    /**
     * Null or disposed means no keyguard subscription is active; registerUnlockReceiver checks
     * both so it never holds two at once.
     */
    @Nullable
    private Disposable unlockReceiverSubscription;
    private HomeHubViewModel unlockController;
    /**
     * True means onStop hands off to hideCoverResult; every explicit cancel or close path clears
     * it, and onCreate and onNewIntent re-read it from the bundle.
     */
    private boolean shouldShowUnlock = true;
    /**
     * When true and shouldShowUnlock is false, onStop skips unregistering the unlock receiver and
     * cancelling the capsule.
     */
    private boolean alreadyUnlocked = false;
    /**
     * Built in setMessage unless the arguments ask for no additional message; null or empty makes
     * the window act as a plain message with no settings button.
     */
    @Nullable
    private UnlockMessageInfo additionalInfo;
    /**
     * Per-start flags read in readArguments and cleared in onStop.
     */
    private boolean withoutAdditionalMessage = false;
    private boolean doNotPlayTts = false;
    private UnlockMessageMainBinding binding;
    /**
     * Records that the bouncer appeared, so a later state with the keyguard showing and no bouncer
     * closes the window; cleared when consumed or when the keyguard subscription is disposed.
     */
    private boolean keyguardBouncerShown = false;
    private CoverWindowController coverManager;
    /**
     * Raw message kept when withoutAdditionalMessage is set, so online TTS speaks it in place of
     * the displayed text.
     */
    private String pendingMessage = "";
    private boolean isCoverVisible;
    /**
     * Online TTS subscription; stopTtsPlayback disposes and nulls it, while the offline path
     * relies on AutoDispose instead.
     */
    @Nullable
    private Disposable ttsSubscription;

    public UnlockMsgWindow(Context base) { super(base); }

    /**
     * With no extra info it schedules the unlock broadcast at once, unless a cover is visible, and
     * returns before the input panel hooks are installed. Otherwise it shows the settings button,
     * posts the lock screen notification for wake-up types, and makes each input panel click close
     * the window through cancelAndHide.
     */
    private void updateActionButtons() {
        if (hasNoAdditionalMessage()) {
            if (!isCoverVisible) {
                MainUiUtils.scheduleUnlockBroadcast(context);
            }
            return;
        }
        switch (additionalInfo.getType()) {
            case AOM_WAKEUP_MESSAGE_WITH_VOICE_UNLOCK_OFF:
            case AOM_WAKEUP_MESSAGE_WITH_VOICE_UNLOCK_ON:
                showSmartLockNotification();
                setGoToSettingsButtonVisible(true);
                break;
            case PERSONAL_RESULTS_MESSAGE:
                setGoToSettingsButtonVisible(true);
                break;
            // NONE is not expected here, because its text is empty and the early return catches
            // empty infos.
            default:
                break;
        }

        binding.inputPanel.setDiscoverClickPostAction(this::cancelAndHide);
        binding.inputPanel.setKeyboardClickPostAction(this::cancelAndHide);
        binding.inputPanel.setMicClickPostAction(this::cancelAndHide);
    }

    private void registerUnlockReceiver() {
        if (unlockReceiverSubscription == null || unlockReceiverSubscription.isDisposed()) {
            LogModule.MainUi.info("UnlockMsgWindow", "registerUnlockReceiver");
            // onKeyguardStateChanged defers its own window work with post, so it does not depend
            // on the thread the observable emits on.
            unlockReceiverSubscription = stateObserver.observeState(context)
                    .subscribe(this::onKeyguardStateChanged);
        }
    }

    /**
     * The notification opens the same lock screen settings intent as SettingsNavigator, wrapped in
     * an activity PendingIntent, and setAutoCancel removes it when tapped. Because the
     * notification id is fixed, a repeat call replaces the earlier notification instead of adding
     * a second one.
     */
    private void showSmartLockNotification() {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // If the NotificationManager is unavailable, nothing is shown.
        if (notificationManager != null) {
            String galaxyHearables = context.getString(MainUiStrings.galaxy_hearables);
            String title = String.format(context.getString(MainUiStrings.smart_lock_notification_title), galaxyHearables);
            String content = String.format(context.getString(MainUiStrings.smart_lock_notification_text), galaxyHearables);
            Intent intent = SettingsNavigator.createLockScreenIntent();
            PendingIntent pendingIntent = IntentBridge.createActivityPendingIntent(context, 6075, intent, false);
            Notification notification = new NotificationCompat.Builder(context,
                    AppComponents.NotificationChannel2.IN_APP_NOTIFICATION_NEW_FEATURES.getChannelId())
                    .setSmallIcon(DrawableResources.bixby_push_notification_icon)
                    .setContentTitle(title)
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(content))
                    .setPriority(NotificationCompat.PRIORITY_MAX)
                    .setContentIntent(pendingIntent)
                    .setAutoCancel(true)
                    .build();
            notificationManager.notify(20200728, notification);
        }
    }

    /**
     * Fades the message text from transparent to opaque over 316 ms. The root layout is made
     * visible and touchable at the start only when there is extra info and no cover. Both end and
     * cancel call showMessageView, so an interrupted fade still leaves the text fully opaque.
     */
    private void animateMessageIn() {
        final ObjectAnimator animator = ObjectAnimator.ofFloat(binding.unlockTextView, View.ALPHA, 0.f, 1.f);
        animator.setDuration(316);
        animator.setInterpolator(new app.ui.animation.StandardEaseInOutInterpolator());
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                showMessageView();
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                if (!hasNoAdditionalMessage() && !isCoverVisible) {
                    setWindowUntouchable(false);
                    binding.rootLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                showMessageView();
            }
        });
        animator.start();
    }

    /**
     * Both subscriptions are bound to this window's lifecycle through AutoDispose and are made
     * again on each onStart.
     */
    private void subscribeToCoverEvents() {
        coverManager.getStateEvents()
                .as(AutoDispose.autoDisposable(this))
                .subscribe(this::onCoverStateChanged);

        coverManager.getConversationEvents()
                .as(AutoDispose.autoDisposable(this))
                .subscribe(this::onCoverCloseEvent);
    }

    /**
     * keyguardBouncerShown is reset only when a live subscription is disposed, so a bouncer seen
     * during one start cannot carry over into the next.
     */
    private void unregisterUnlockReceiver() {
        LogModule.MainUi.info("UnlockMsgWindow", "unregisterUnlockReceiver");
        if (unlockReceiverSubscription != null && !unlockReceiverSubscription.isDisposed()) {
            unlockReceiverSubscription.dispose();
            keyguardBouncerShown = false;
        }
    }

    private void runAdditionalAction() {
        // Called when TTS starts; absent info or a null action does nothing.
        Optional.ofNullable(additionalInfo).ifPresent(UnlockMessageInfo::runAction);
    }

    /**
     * Post-action for the input panel buttons. Clearing shouldShowUnlock first makes onStop skip
     * hideCoverResult, and the capsule is marked cancelled before the window collapses.
     */
    private void cancelAndHide() {
        shouldShowUnlock = false;

        stopTtsPlayback();
        MainUiUtils.unregisterUnlockReceiver(getContext());

        MainUiUtils.setCapsuleState(ConversationState.CANCELED);

        finishUnlockFlow();
    }

    /**
     * Shared exit path: clears the cover flags, asks for the clear-view cover to close, then
     * collapses the window.
     */
    private void finishUnlockFlow() {
        if (isCoverVisible) {
            shouldShowUnlock = false;
            isCoverVisible = false;
        }
        WindowHelper.sendCloseClearViewCover(context);
        onCollapse();
    }

    /**
     * Chooses the extra hint. A wake-up with the home hub ready yields VOICE_UNLOCK_ON when
     * canShowHomeHub is true and VOICE_UNLOCK_OFF otherwise, with performAomAction as the
     * callback. Failing that, when the home hub is active, voice match was bypassed and the input
     * source is 1, PERSONAL_RESULTS_MESSAGE is chosen only if needsHomeHubSetup. Every other case
     * returns NONE with empty text and no action. Example: wake-up true, ready, canShowHomeHub
     * false gives VOICE_UNLOCK_OFF.
     */
    @MainThread
    private UnlockMessageInfo createAdditionalInfo(boolean isAomWakeup, int inputSource, boolean isVoiceMatchByPass) {
        String msg = "";
        UnlockMessageInfo.MessageAction action = null;

        MessageType type = MessageType.NONE;
        if (isAomWakeup && unlockController.isHomeHubReady()) {
            if (unlockController.isHomeHubReady()) {
                type = unlockController.canShowHomeHub(getContext()) ?
                        MessageType.AOM_WAKEUP_MESSAGE_WITH_VOICE_UNLOCK_ON :
                        MessageType.AOM_WAKEUP_MESSAGE_WITH_VOICE_UNLOCK_OFF;
                action = this::performAomAction;
                msg = type.getText(context);
            }
        } else if (unlockController.isHomeHubActive() && isVoiceMatchByPass && inputSource == 1) {
            if (unlockController.needsHomeHubSetup()) {
                type = MessageType.PERSONAL_RESULTS_MESSAGE;
                action = this::performPersonalResultsAction;
                msg = type.getText(context);
            }
        }

        LogModule.MainUi.info("UnlockMsgWindow", "Addition Message Type: " + type.toString());
        return new UnlockMessageInfo(msg, type, action);
    }

    /**
     * Acts only while isUnlockAllowed; otherwise isCoverVisible is forced false. isCoverVisible
     * takes the inverse of state.isEnabled(). An enabled state with no extra info schedules the
     * unlock broadcast if the layout is still hidden, and with extra info it shows the layout and
     * makes it touchable. A disabled state closes the window through onTimeout.
     */
    private void onCoverStateChanged(CoverState state) {
        if (isUnlockAllowed()) {
            isCoverVisible = !state.isEnabled();
            if (state.isEnabled()) {
                if (hasNoAdditionalMessage() && binding.rootLayout.getVisibility() != View.VISIBLE) {
                    MainUiUtils.scheduleUnlockBroadcast(context);
                }
                if (!hasNoAdditionalMessage()) {
                    setWindowUntouchable(false);
                    binding.rootLayout.setVisibility(View.VISIBLE);
                }
            } else {
                onTimeout();
            }
        } else {
            isCoverVisible = false;
        }
    }

    /**
     * Closes the window first. Then, if there is extra info, it gives the target to a new
     * SettingsNavigator, which opens that settings screen only after the keyguard is dismissed.
     * Wake-up types map to LOCK_SCREEN and personal results to PERSONAL_RESULTS; a NONE target
     * registers nothing. The window keeps no reference to the navigator, and its registered
     * receiver is what holds it.
     */
    private void handleGoToSettings() {
        LogModule.MainUi.debug("UnlockMsgWindow", "handleGoToSettingsAction");
        MainUiUtils.unregisterUnlockReceiver(getContext());
        MainUiUtils.setCapsuleState(ConversationState.CANCELED);

        finishUnlockFlow();

        if (additionalInfo == null) {
            LogModule.MainUi.error("UnlockMsgWindow", "handleGoToSettingsAction: No Additional Info. ignored.");
            return;
        }

        SettingsNavigator navigator = new SettingsNavigator(context);
        SettingsNavigator.SettingsTarget target = SettingsNavigator.SettingsTarget.NONE;
        if (isLockScreenInfo(additionalInfo)) {
            target = SettingsNavigator.SettingsTarget.LOCK_SCREEN;
        } else if (isPersonalResultsInfo(additionalInfo)) {
            target = SettingsNavigator.SettingsTarget.PERSONAL_RESULTS;
        }

        if (target != SettingsNavigator.SettingsTarget.NONE) {
            navigator.setTargetAndRegister(target);
        }
    }

    /**
     * Maps offline TTS states onto the ActionStatus values that handleTtsState expects: STOPPED
     * and ERROR both become STOP, and any other state is ignored.
     */
    private void handleOfflineTtsState(@NonNull TtsState ttsState) {
        LogModule.MainUi.info("UnlockMsgWindow", "handleOfflineTtsState : " + ttsState);
        ActionStatus actionStatus;
        switch (ttsState) {
            case STARTED:
                actionStatus = ActionStatus.STARTED;
                break;
            case DONE:
                actionStatus = ActionStatus.DONE;
                break;
            case STOPPED:
            case ERROR:
                actionStatus = ActionStatus.STOP;
                break;
            default:
                return;
        }
        handleTtsState(actionStatus);
    }

    /**
     * STARTED runs the extra action and posts the fade-in, DONE schedules the normal auto-hide,
     * and STOP or ERROR hides immediately.
     */
    private void handleTtsState(@NonNull ActionStatus actionStatus) {
        if (actionStatus == ActionStatus.STARTED) {
            runAdditionalAction();
            post(this::animateMessageIn);
        } else if (actionStatus == ActionStatus.DONE) {
            scheduleAutoHide();
        } else if (actionStatus == ActionStatus.STOP || actionStatus == ActionStatus.ERROR) {
            scheduleHideNow();
        }
    }

    private boolean hasNoAdditionalMessage() {
        return additionalInfo == null || additionalInfo.isEmpty();
    }

    private boolean isLockScreenInfo(@Nullable UnlockMessageInfo info) {
        return info != null && MessageType.isVoiceUnlockType(info.getType());
    }

    private boolean isPersonalResultsInfo(@Nullable UnlockMessageInfo info) {
        return info != null && MessageType.isPersonalResultsType(info.getType());
    }

    /**
     * True while a cover window is showing or DeviceInfoUtils.isCoverType17Attached reports true;
     * this gates all cover handling.
     */
    private boolean isUnlockAllowed() {
        return coverManager.isCoverWindowShowing() || DeviceInfoUtils.isCoverType17Attached(getContext());
    }

    private void performAomAction() {
        unlockController.startHomeHub();
    }

    private void performPersonalResultsAction() {
        unlockController.stopHomeHub();
    }

    private void onScreenOff(Intent intent) {
        MainUiUtils.closeCapsule(context);
    }

    private void onConversationCancel(ConversationSingleton event) {
        onCancel();
    }

    private void onGoToSettingsClicked(View v) {
        handleGoToSettings();
    }

    /**
     * The flags must be read before setMessage, which branches on withoutAdditionalMessage.
     */
    private void readArguments(Bundle arguments) {
        withoutAdditionalMessage = arguments.getBoolean("is_without_additional_message", false);
        doNotPlayTts = arguments.getBoolean("do_not_play_tts", false);
        setMessage(arguments);
    }

    /**
     * While the device is still locked, the local close broadcast is ignored.
     */
    private void onCloseConversation(Intent intent) {
        if (!DeviceInfoUtils.isDeviceLocked(context)) {
            onCollapse();
        }
    }

    /**
     * Runs 150 ms after onStop when the unlock hand-off should continue. It schedules the unlock
     * broadcast only if the message layout was visible, and marks the capsule RESULT_DONE in
     * either case.
     */
    private void hideCoverResult() {
        if (binding.rootLayout.getVisibility() == View.VISIBLE) {
            MainUiUtils.scheduleUnlockBroadcast(context);
        }
        MainUiUtils.setCapsuleState(ConversationState.RESULT_DONE);
    }

    /**
     * A state with the bouncer showing only sets the flag. A later state with the keyguard showing
     * and no bouncer, after a bouncer was seen and with no extra info, clears shouldShowUnlock and
     * posts onTimeout. When extra info is present, the window stays open.
     */
    private void onKeyguardStateChanged(@NonNull UnlockStateObserver.UnlockState unlockState) {
        if (unlockState.isBouncerShowing()) {
            keyguardBouncerShown = true;
            return;
        }
        if (unlockState.isShowing() && keyguardBouncerShown && hasNoAdditionalMessage()) {
            keyguardBouncerShown = false;
            shouldShowUnlock = false;
            post(this::onTimeout);
        }
    }

    /**
     * Hiding also sets alpha to 0, so showMessageView restores the button's alpha only when it is
     * visible.
     */
    private void setGoToSettingsButtonVisible(boolean isVisible) {
        binding.goToSettingsButton.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        if (isVisible) {
            binding.goToSettingsButton.setAlpha(1f);
        } else {
            binding.goToSettingsButton.setAlpha(0f);
        }
    }

    /**
     * Without key_message nothing is shown or sent, and additionalInfo keeps its previous value.
     * With withoutAdditionalMessage set, the raw text is shown and kept in pendingMessage.
     * Otherwise the hint replaces the message for wake-up types or is appended after a space for
     * other types: message "A" with hint "B" becomes "A B". The final text also goes to the
     * capsule as cover_message with unlock_result true.
     */
    private void setMessage(@NonNull Bundle arguments) {
        String errMsg = arguments.getString("key_message");
        if (errMsg == null) {
            LogModule.MainUi.error("UnlockMsgWindow", "setMessage() : errMsg is null");
            return;
        }

        if (withoutAdditionalMessage) {
            pendingMessage = errMsg;
        } else {
            final boolean isAomWakeup = arguments.getBoolean("aomWakeup", false);
            final int bixbyTriggerType = arguments.getInt("bixby_trigger_source_type", -1);
            final boolean isVoiceMatchByPass = arguments.getBoolean("voice_match_by_pass", false);
            LogModule.MainUi.info("UnlockMsgWindow","isAomWakeup: " + isAomWakeup
                    + ", Input Source: " + bixbyTriggerType
                    + ", VoiceMatchByPass: " + isVoiceMatchByPass);

            additionalInfo = createAdditionalInfo(isAomWakeup, bixbyTriggerType, isVoiceMatchByPass);
            // An empty NONE info leaves the message unchanged.
            if (!additionalInfo.isEmpty()) {
                // Voice unlock messages replace the original text instead of being appended
                if (isLockScreenInfo(additionalInfo)) {
                    errMsg = additionalInfo.getMessage();
                } else {
                    errMsg = errMsg + " " + additionalInfo.getMessage();
                }
            }
        }
        binding.unlockTextView.setText(errMsg);

        Bundle bundle = new Bundle();
        bundle.putString("cover_message", errMsg);
        bundle.putBoolean("unlock_result", true);
        MainUiUtils.sendCapsuleEvent(ConversationState.RESULT_PROCESSING, bundle);
    }

    private void onCoverCloseEvent(ConversationSingleton event) {
        handleCoverCloseButtonClicked();
    }

    /**
     * Returns the view to its hidden starting state on each start; animateMessageIn and
     * showMessageView bring it back.
     */
    private void resetMessageView() {
        binding.unlockTextView.setAlpha(0.f);
        setGoToSettingsButtonVisible(false);
        binding.rootLayout.setVisibility(View.GONE);
    }

    private void showMessageView() {
        binding.unlockTextView.setAlpha(1.f);
        if (binding.goToSettingsButton.getVisibility() == View.VISIBLE) {
            binding.goToSettingsButton.setAlpha(1.f);
        }
    }

    /**
     * When TTS is disabled or the result is not final, nothing is spoken. Message 1 is sent at
     * once when there is no extra info; otherwise the message fades in and message 1 is delayed
     * 3000 ms. On the speaking path, the fallback message 1 from onStart is removed and TTS
     * progress drives the window. The offline branch observes view model states and resets the
     * conversation. The online branch speaks the shown text, or pendingMessage when one was kept.
     */
    private void playTts() {
        LogModule.MainUi.debug("UnlockMsgWindow", "playTts() + " + withoutAdditionalMessage + " / " + pendingMessage);
        if (doNotPlayTts || !isFinalResult) {
            if (hasNoAdditionalMessage()) {
                timeoutHandler.sendEmptyMessage(1);
            } else {
                post(this::animateMessageIn);
                timeoutHandler.sendEmptyMessageDelayed(1, 3000L);
            }
        } else {
            timeoutHandler.removeMessages(1);
            if (OnDeviceBixbyFeatureChecker.getInstance().isOfflineCommandAvailable()) {
                unlockController.observeStateChanges()
                        .as(AutoDispose.autoDisposable(this))
                        .subscribe(this::handleOfflineTtsState);
                unlockController.resetConversation();
            } else {
                String message = binding.unlockTextView.getText().toString();
                if (withoutAdditionalMessage && !pendingMessage.isEmpty()) {
                    message = pendingMessage;
                }
                ttsSubscription = unlockController.findConversation(message)
                        .subscribe(this::handleTtsState);
            }
        }
    }

    /**
     * Also disposes the online TTS subscription, so no late status reaches handleTtsState after
     * playback is stopped.
     */
    @Override
    protected void stopTtsPlayback() {
        super.stopTtsPlayback();
        if (ttsSubscription != null && !ttsSubscription.isDisposed()) {
            ttsSubscription.dispose();
            ttsSubscription = null;
        }
    }

    /**
     * Clears shouldShowUnlock so onStop treats the window as cancelled instead of handing off to
     * hideCoverResult.
     */
    @Override
    protected void onCancel() {
        LogModule.MainUi.info("UnlockMsgWindow", "onCancel()");
        super.onCancel();
        shouldShowUnlock = false;
        onCollapse();
    }

    /**
     * ViewControls.destroyControl here pairs with initControl in onDestroy. shouldShowUnlock
     * defaults to true unless the bundle sets do_not_request_to_show_unlock, and alreadyUnlocked
     * defaults to false. Conversation-cancel events are observed only on the devices or cover
     * states checked at the end.
     */
    @MainThread
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        LogModule.MainUi.info("UnlockMsgWindow", "onCreate()");
        ViewControls.destroyControl();
        super.onCreate(savedInstanceState);
        unlockController = WindowHelper.getViewModel(this, HomeHubViewModel.class);
        CommonUtils.applyBixbyLocale(getContext());
        BroadcastObservables.observeActions(context, Intent.ACTION_SCREEN_OFF)
                .as(AutoDispose.autoDisposable(this))
                .subscribe(this::onScreenOff);

        coverManager = CoverWindowController.getInstance(context);
        clearLightStatusBar();
        clearSystemUiFlag();

        shouldShowUnlock = savedInstanceState == null || !savedInstanceState.getBoolean("do_not_request_to_show_unlock", false);
        alreadyUnlocked = savedInstanceState != null && savedInstanceState.getBoolean("already_unlocked", false);

        if (DeviceInfoUtils.isBloomFamily() || DeviceInfoUtils.isCoverType17Open(getContext())) {
            unlockController.observeInteractions()
                    .as(AutoDispose.autoDisposable(this))
                    .subscribe(this::onConversationCancel);
        }
    }

    /**
     * The window starts untouchable and becomes touchable only when extra info is shown, either
     * when the fade starts or when an enabled cover state arrives.
     */
    @MainThread
    @Override
    public WindowManager.LayoutParams prepareLayoutParams() {
        windowLayoutParams = super.prepareLayoutParams();
        if (windowLayoutParams != null) {
            // keyguard dialog window type, shown above the lock screen
            windowLayoutParams.type = WindowManager.LayoutParams.TYPE_KEYGUARD_DIALOG;
        }
        setWindowUntouchable(true);
        return windowLayoutParams;
    }

    /**
     * Binds the layout, exposes this window to data binding as its controller, and wires the
     * settings button once per inflation.
     */
    @MainThread
    @Override
    protected View inflateContent(LayoutInflater inflater) {
        LogModule.MainUi.info("UnlockMsgWindow", "onCreateView()");
        View view = inflater.inflate(LayoutResourceIds.unlock_message_main, this, false);
        binding = UnlockMessageMainBinding.bind(view);
        binding.rootLayout.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
        binding.setController(this);

        binding.goToSettingsButton.setOnClickListener(this::onGoToSettingsClicked);
        return view;
    }

    @MainThread
    @Override
    protected void onDestroy() {
        LogModule.MainUi.info("UnlockMsgWindow", "onDestroy()");
        ViewControls.initControl();
        super.onDestroy();
    }

    /**
     * Stops speech, marks the hand-off as unwanted and sends message 1 at once.
     */
    @VisibleForTesting
    void handleCoverCloseButtonClicked() {
        LogModule.MainUi.info("UnlockMsgWindow", "handleCoverCloseButtonClicked()");
        stopTtsPlayback();
        shouldShowUnlock = false;

        timeoutHandler.sendEmptyMessage(1);
    }

    /**
     * shouldShowUnlock stays set unless a cover is visible, so onStop may still run
     * hideCoverResult after a dim tap.
     */
    @Override
    public void onDimClick(View view) {
        LogModule.MainUi.info("UnlockMsgWindow", "onDimClickEvent");
        finishUnlockFlow();
    }

    /**
     * Re-reads the same two flags as onCreate, so a reused window picks up the flags of the new
     * request.
     */
    @MainThread
    @Override
    public void onNewIntent(@Nullable Bundle savedInstanceState) {
        super.onNewIntent(savedInstanceState);
        CommonUtils.applyBixbyLocale(getContext());
        shouldShowUnlock = savedInstanceState == null || !savedInstanceState.getBoolean("do_not_request_to_show_unlock", false);
        alreadyUnlocked = savedInstanceState != null && savedInstanceState.getBoolean("already_unlocked", false);
    }

    /**
     * Sets the delay after TTS finishes. It is 0 ms by default and 3000 ms for a personal results
     * hint, and 5000 ms whenever a cover is visible, which takes precedence: personal results with
     * a cover waits 5000 ms. Skipped when TTS is disabled, since playTts has already scheduled the
     * hide.
     */
    @VisibleForTesting
    public void scheduleAutoHide() {
        if (doNotPlayTts) {
            return;
        }

        timeoutHandler.removeMessages(1);
        long timeoutMs = 0L;
        if (additionalInfo != null && MessageType.isPersonalResultsType(additionalInfo.getType())) {
            timeoutMs = 3000L;
        }

        if (isCoverVisible) {
            timeoutMs = 5000L;
        }
        timeoutHandler.sendEmptyMessageDelayed(1, timeoutMs);
    }

    /**
     * Drops any pending delay and hides at once; this is also skipped when TTS is disabled.
     */
    @VisibleForTesting
    public void scheduleHideNow() {
        if (doNotPlayTts) {
            return;
        }

        timeoutHandler.removeMessages(1);
        timeoutHandler.sendEmptyMessage(1);
    }

    /**
     * Arguments are read before updateActionButtons and playTts, which depend on additionalInfo
     * and the flags. resetMessageView runs before them so the fade starts from hidden. The 3000 ms
     * message 1 is a fallback hide that playTts removes on the speaking path.
     */
    @MainThread
    @Override
    protected void onStart() {
        LogModule.MainUi.info("UnlockMsgWindow", "onStart()");
        super.onStart();
        ViewControls.pauseControl();
        isCoverVisible = isUnlockAllowed() && coverManager.isCoverOpen();

        getBundle().ifPresent(this::readArguments);
        subscribeToCoverEvents();

        timeoutHandler.removeMessages(1);
        timeoutHandler.sendEmptyMessageDelayed(1, 3000L);

        resetMessageView();

        registerUnlockReceiver();
        updateActionButtons();
        playTts();

        LocalBroadcastObservables.observeLocalActions(getContext(), "close_conversation_view")
                .as(AutoDispose.autoDisposable(this))
                .subscribe(this::onCloseConversation);

        if (DeviceInfoUtils.isBloomFamilyFolded()) {
            LogModule.MainUi.info("UnlockMsgWindow",
                    "Activate lockScreen fingerprint auth: " + DeviceInfoUtils.startLockScreenFingerprintAuth(context));
        }
    }

    /**
     * If shouldShowUnlock is still true, hideCoverResult is posted 150 ms later; removeMessages(1)
     * drops only message 1, so this runnable survives. If the window was dismissed and not already
     * unlocked, the unlock receiver is unregistered and the capsule cancelled. The per-start flags
     * are reset before super.onStop and unregisterWindow.
     */
    @MainThread
    @Override
    protected void onStop() {
        LogModule.MainUi.info("UnlockMsgWindow", "onStop()");
        unregisterUnlockReceiver();
        postRemoveKeepScreenOn(layoutParams);
        timeoutHandler.removeMessages(1);
        if (shouldShowUnlock) {
            timeoutHandler.postDelayed(this::hideCoverResult, 150L);
        } else if (!alreadyUnlocked) {
            MainUiUtils.unregisterUnlockReceiver(getContext());
            MainUiUtils.setCapsuleState(ConversationState.CANCELED);
        }
        stopTtsPlayback();
        isCoverVisible = false;
        ViewControls.resumeControl();

        withoutAdditionalMessage = false;
        doNotPlayTts = false;
        super.onStop();
        unregisterWindow();
    }

    /**
     * Back only stops speech here; the event still goes to the base class.
     */
    @MainThread
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            LogModule.MainUi.info("UnlockMsgWindow", "onKeyDown()");
            stopTtsPlayback();
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * An outside touch closes the window only when there is no cover and no extra info; otherwise
     * it simply goes on to the base class.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_OUTSIDE
                && !isCoverVisible
                && hasNoAdditionalMessage()) {
            LogModule.MainUi.info("UnlockMsgWindow", "dispatchTouchEvent : ACTION_OUTSIDE");
            stopTtsPlayback();
            onTimeout();
        }

        return super.dispatchTouchEvent(event);
    }

    @Nullable
    @Override
    public WindowInsets onApplyWindowInsets(@Nullable WindowInsets insets) {
        if (insets != null) {
            applyInsets(binding.rootLayout, insets);
        }
        return super.onApplyWindowInsets(insets);
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        applyInsets(binding.rootLayout, getRootWindowInsets());
    }

    /**
     * Common close path for timeouts, outside touches, a disabled cover state and the bouncer
     * case; isCoverVisible is cleared before collapsing.
     */
    @Override
    public void onTimeout() {
        LogModule.MainUi.info("UnlockMsgWindow", "hideWindow()");

        if (isCoverVisible) {
            isCoverVisible = false;
        }
        onCollapse();
    }
}
