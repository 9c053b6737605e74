/*
 * Shows a window with an unlock result message, speaks it through text-to-speech and closes it on
 * a timer, on Back, on an outside touch, on a dim-area click or on a cancel event. onCreate builds
 * the view model and loads its UnlockData from the bundle. onStart then reads that data and the
 * cover monitor to pick the shown text, which may be replaced by an additional message, and to
 * choose which buttons and notification appear. The view model's keepOpen, coverAttached,
 * givenMessage and additionalMessage fields are the state that the lifecycle callbacks, input
 * handlers and helpers share. onCreateLayoutParams and onStart read viewModel, so they rely on
 * onCreate having set it first.
 */
package com.samsung.android.bixby.agent.mainui.unlock.view;

import lifecycleutil.LifecycleHelper;

import android.animation.ObjectAnimator;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowManager;

import androidx.appcompat.widget.e_2;
import androidx.core.app.f0;
import androidx.core.app.g0_2;
import androidx.databinding.f_2;

import pendingintent.ForegroundAppTracker;

import com.samsung.android.bixby.agent.R;
import com.samsung.android.bixby.agent.common.util.HtmlUtils;
import com.samsung.android.bixby.agent.conversation.data.UnlockData;
import com.samsung.android.bixby.agent.coreservice.listener.CoreServiceListener;
import com.samsung.android.bixby.agent.eventdata.VoiceMatchScope;
import com.samsung.android.bixby.agent.mainui.common.bixbywindow.BixbyWindow;
import com.samsung.android.bixby.agent.mainui.util.ActivityFlags;
import com.samsung.android.bixby.agent.mainui.util.MainUiUtils;
import com.samsung.android.bixby.assistanthome.util.PromotionUtils;

import scope.ObservableSubscriber;

import com.samsung.android.bixby.agent.mainui.handlers.CameraActionHandler;

import com.samsung.android.bixby.agent.mainui.binding.UnlockMessageMainBinding;
import com.samsung.android.bixby.agent.mainui.binding.UnlockMessageMainBindingImpl;

import voice.VoiceUnlockChecker;

import com.samsung.android.bixby.agent.mainui.viewmodel.ViewModelFactory;

import click.ClickListener;

import windowstate.CoverType;
import windowstate.LightboxEvent;

import disposal.Subscriptions;

import observer.CallbackSubscriber;

import provider.ViewModelStoreProvider;

import params.WindowParamsBuilder;

import interpolator.FadeInterpolator;

import com.samsung.android.bixby.agent.common.AppComponents;

import settings.SettingsReader;

import monitor.CoverMonitor;
import monitor.DismissHandler;

import message.AdditionalMessage;
import message.AdditionalMessageType;

import stream.CallableStream;
import stream.EventStream;
import stream.ValueStream;

import com.samsung.android.bixby.agent.common.util.provision.FeatureFlags;

import callback.UnlockAction;
import callback.UnlockConsumer;

import viewmodel.MessageAction;
import viewmodel.UnlockMsgViewModel;

import preference.PreferenceStore;

import com.samsung.android.bixby.agent.common.logging.LogModule;

public class UnlockMsgWindow extends BixbyWindow {

    /**
     * Selector passed to the UnlockAction held in hideRunnable.
     */
    public static final int DEFAULT_VALUE = 0;
    public UnlockMessageMainBinding binding;
    public UnlockMsgViewModel viewModel;
    public boolean unlockReceiverRegistered;
    /**
     * Live subscription to unlock events; onStart registers a new one only when this is null or
     * already disposed, so a second onStart before onStop does not subscribe twice.
     */
    public CallbackSubscriber unlockReceiverSubscription;
    /**
     * Bound to the main looper, so every delayed action posted through it runs on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Kept as one instance because Handler.removeCallbacks matches by identity; posting a fresh
     * UnlockAction each time would leave earlier posts impossible to cancel.
     */
    public final UnlockAction hideRunnable = new UnlockAction(this, DEFAULT_VALUE);
    /**
     * Set only by playTts when the device is locked; cancelTtsSubscription disposes it and resets
     * it to null.
     */
    public CallbackSubscriber ttsSubscription;

    public UnlockMsgWindow(Context context) {
        super(context);
    }

    /**
     * Fades the message text from alpha 0 to 1 over 316 ms. onStart sets that alpha to 0 first, so
     * the text stays invisible until this animation runs.
     */
    public static void startMessageFadeIn(UnlockMsgWindow window) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(window.binding.messageText, View.ALPHA, 0.0F, 1.0F);
        animator.setDuration(316L);
        animator.setInterpolator(new FadeInterpolator(1));
        animator.addListener(new e_2(window, 13));
        animator.start();
    }

    @Override
    public final void onNewBundle(Bundle savedInstanceState) {
        super.onNewBundle(savedInstanceState);
        PromotionUtils.init(this.getContext());
        this.updateDataFromBundle(savedInstanceState);
    }

    @Override
    public final void onStart() {
        LogModule.MainUi.info("UnlockMsgWindow", "onStart()");
        super.onStart();
        com.samsung.context.sdk.samsunganalytics.internal.sender.b_2.u0();

        CoverMonitor coverMonitor = this.viewModel.coverMonitor;
        CoverType coverType = coverMonitor.coverType;
        // True only for the four listed cover types and only while the cover is closed; for
        // example, an LED cover that is open gives false. It is computed before setMessage and
        // before the branches below that read it.
        this.viewModel.coverAttached = (coverType == CoverType.CLEAR_COVER
                || coverType == CoverType.CLEAR_SIDE_VIEW_COVER
                || coverType == CoverType.LED_COVER
                || coverType == CoverType.MINI_S_VIEW_WALLET_COVER) && coverMonitor.isCoverClosed();
        this.setMessage();

        EventStream s = this.viewModel.coverMonitor.observeState();
        // Both cover-monitor streams are tied to this window's lifecycle scope through
        // LifecycleHelper.scopeOf.
        new ObservableSubscriber(LifecycleHelper.scopeOf(this), s).subscribe(new UnlockConsumer(this, 0));

        ValueStream m = this.viewModel.coverMonitor.observeChanges();
        new ObservableSubscriber(LifecycleHelper.scopeOf(this), m).subscribe(new UnlockConsumer(this, 1));

        // Removing before posting restarts the 3000 ms timer instead of stacking a second post
        // when onStart runs again; playTts may later cancel or reschedule it.
        this.handler.removeCallbacks(this.hideRunnable);
        this.handler.postDelayed(this.hideRunnable, 3000);

        // Resets the visuals before the content is known: the text is transparent, the extra
        // button is hidden, the guide is gone and the background is cleared.
        binding.messageText.setAlpha(0F);
        this.setAdditionalActionButtonVisible(false);
        binding.guideView.setVisibility(View.GONE);
        this.setBackgroundColor(0);

        if (this.unlockReceiverSubscription == null || this.unlockReceiverSubscription.isDisposed()) {
            this.unlockReceiverSubscription = this.registerUnlockReceiver();
        }

        // When voice-unlocked, the keyboard and settings buttons are not configured here.
        if (this.viewModel.isVoiceUnlocked()) {
            if (!this.viewModel.coverAttached) {
                ActivityFlags.instantiate(this.getContext());
            }
        } else {
            binding.keyboardButtonView.setKeyboardClickPostAction(new UnlockAction(this, 1));
            binding.keyboardButtonView.setKeyboardButtonVisibility(View.VISIBLE);
            binding.settingsButtonView.setSettingsClickPostAction(new UnlockAction(this, 2));

            AdditionalMessage additionalMessage = this.viewModel.additionalMessage;
            // A null additionalMessage maps to NONE and falls through to the empty default. The
            // AOM wakeup types post a notification and then show the action button, while the
            // personal-results and smart-home types only show the button.
            switch (additionalMessage == null ? AdditionalMessageType.NONE : additionalMessage.type) {
                case AOM_WAKEUP_MESSAGE_WITH_VOICE_UNLOCK_ON:
                case AOM_WAKEUP_MESSAGE_WITH_VOICE_UNLOCK_OFF:
                    this.updateSoundRelatedMessageWithNotification();
                    break;
                case PERSONAL_RESULTS_MESSAGE:
                case SMART_HOME_CONTROL_MESSAGE:
                    this.updateSoundRelatedMessage();
                    break;
                default:
                    break;
            }

            if (PromotionUtils.isPromotionEnabled(this.getContext()) && !FeatureFlags.isVoiceEnabled()) {
                ActivityFlags.instantiate(this.getContext());
            }
        }

        // Runs after setMessage because playTts reads the text already placed in messageText.
        this.playTts();

        androidx.room.b_2 activationCallable = new androidx.room.b_2(4);
        CallableStream a = new CallableStream(activationCallable, 0);
        new ObservableSubscriber(LifecycleHelper.scopeOf(this), a).subscribe(new UnlockConsumer(this, 2));

        if (FeatureFlags.isFingerprintAuthSupported()) {
            LogModule.MainUi.info("UnlockMsgWindow", "Activate lockScreen fingerprint auth: "
                    + FeatureFlags.getFingerprintAuthInfo(this.getContext()));
        }
    }

    @Override
    public final void onStop() {
        LogModule.MainUi.info("UnlockMsgWindow", "onStop()");
        // The order matters: the unlock subscription is dropped and the pending hideRunnable is
        // cancelled before anything else, so neither fires after the window has stopped.
        this.unregisterUnlockReceiver();
        this.releaseWindow();
        this.handler.removeCallbacks(this.hideRunnable);
        // keepOpen is true after every updateDataFromBundle call. It becomes false through
        // onCancel or Back with a non-empty additional message, and only then does the
        // destroy-and-log path run.
        if (this.viewModel.keepOpen) {
            this.handler.postDelayed(new UnlockAction(this, 3), 150);
        } else {
            ActivityFlags.destroy(this.getContext());
            MainUiUtils.logClose("UnlockMsgWindow processCancelUnlockEvent");
        }
        this.cancelTtsSubscription();

        com.samsung.context.sdk.samsunganalytics.internal.sender.b_2.v0();
        super.onStop();
        this.finishWindow();
    }

    /**
     * Clears coverAttached before closing, so later checks such as dispatchTouchEvent no longer
     * treat a cover as attached.
     */
    public final void hideWindow() {
        LogModule.MainUi.info("UnlockMsgWindow", "hideWindow()");
        if (this.viewModel.coverAttached) {
            this.viewModel.coverAttached = false;
        }
        this.closeWindow();
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        // Only ACTION_DOWN is handled, so one Back press runs the close sequence once rather than
        // twice for down and up; the event is still passed to super.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            LogModule.MainUi.info("UnlockMsgWindow", "onKeyDown()");
            DismissHandler dismissHandler = viewModel.dismissHandler;
            if (dismissHandler.isShowing()) {
                dismissHandler.dismiss();
            }
            AdditionalMessage additionalMessage = viewModel.additionalMessage;
            // keepOpen is cleared only when an additional message with text exists, which sends
            // onStop down the destroy path; otherwise keepOpen keeps its current value.
            if (additionalMessage != null && additionalMessage.text != null && !additionalMessage.text.isEmpty()) {
                viewModel.keepOpen = false;
            }
            this.hideWindow();
            this.cancelTtsSubscription();
            viewModel.clearState();
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent event) {
        // An outside touch closes the window only when it is voice-unlocked and no cover is
        // attached; in every other case the touch is just passed on.
        if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
            if (this.viewModel.coverAttached || !this.viewModel.isVoiceUnlocked()) {
                return super.dispatchTouchEvent(event);
            }
            LogModule.MainUi.info("UnlockMsgWindow", "dispatchTouchEvent : ACTION_OUTSIDE");
            this.cancelTtsSubscription();
            this.hideWindow();
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public final WindowInsets onApplyWindowInsets(WindowInsets insets) {
        // With null insets the margin work is skipped, but super still receives the null value.
        if (insets != null) {
            updateContentMargin(this.getContext(), binding.contentLayout, binding.buttonLayout);
            applyInsets(binding.contentLayout, insets);
        }
        return super.onApplyWindowInsets(insets);
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        this.updateContentMargin(this.getContext(), binding.contentLayout, binding.buttonLayout);
        this.applyInsets(binding.contentLayout, this.getRootWindowInsets());
    }

    @Override
    public final void onCancel(LightboxEvent type) {
        LogModule.MainUi.info("UnlockMsgWindow", "onCancel() : " + type);
        this.viewModel.keepOpen = false;
        if (LightboxEvent.SYSTEM_DIALOG.equals(type)) {
            this.viewModel.clearState();
        }
        this.closeWindow();
        super.onCancel(type);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        LogModule.MainUi.info("UnlockMsgWindow", "onCreate()");
        com.samsung.context.sdk.samsunganalytics.internal.sender.b_2.s0();
        super.onCreate(savedInstanceState);
        // The view model lives in this window's ViewModelStore and must exist before
        // updateDataFromBundle, which writes its fields.
        ViewModelFactory factory = new ViewModelFactory(this.getContext(), 9);
        this.viewModel = (UnlockMsgViewModel) new ViewModelStoreProvider(this.getViewModelStore(), factory)
                .get(UnlockMsgViewModel.class);
        PromotionUtils.init(this.getContext());
        this.updateDataFromBundle(savedInstanceState);

        EventStream checkAuth = this.viewModel.repository.status.observe();
        new ObservableSubscriber(LifecycleHelper.scopeOf(this), checkAuth).subscribe(new UnlockConsumer(this, 5));
    }

    @Override
    public final WindowManager.LayoutParams onCreateLayoutParams() {
        // Stays 0 unless an LED cover is closed, in which case one private flag bit is set.
        int privateFlag = 0;
        // private window flag used while an LED cover is closed
        if (this.viewModel.coverMonitor.isCoverClosed() && this.viewModel.coverMonitor.coverType == CoverType.LED_COVER) {
            privateFlag |= 2097152;
        }

        WindowParamsBuilder paramsBuilder = new WindowParamsBuilder(this.getContext(), this.getClass().getName());
        // Ors the flag in, so any flags the builder already set are kept.
        paramsBuilder.flags |= WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
        paramsBuilder.setPrivateFlags(privateFlag);
        paramsBuilder.type = 2009;
        paramsBuilder.windowAnimations = R.style.animation_coverWindow;

        WindowManager.LayoutParams layoutParams = paramsBuilder.build();
        this.setBixbyWindowLayoutParams(layoutParams);
        // The window is made untouchable right after its layout params are applied.
        this.setWindowUntouchable(true);

        return layoutParams;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater) {
        LogModule.MainUi.info("UnlockMsgWindow", "onCreateView()");
        View view = inflater.inflate(R.layout.unlock_message_main, this, false);
        binding = (UnlockMessageMainBinding) f_2.b(view, R.layout.unlock_message_main);
        binding.f.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
        UnlockMessageMainBindingImpl bindingImpl = (UnlockMessageMainBindingImpl) binding;
        bindingImpl.window = this;
        // The dirty flag is updated while holding the binding implementation's lock, and the
        // binding is then refreshed through its own calls.
        synchronized (bindingImpl) {
            bindingImpl.dirtyFlags |= 1L;
        }
        bindingImpl.g(44);
        bindingImpl.G();

        binding.additionalActionButton.setOnClickListener(new ClickListener(this, 25));
        setupDimView();

        // clear the light navigation bar flag
        setSystemUiVisibility(getSystemUiVisibility()
                & ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);

        return view;
    }

    @Override
    public final void onDestroy() {
        LogModule.MainUi.info("UnlockMsgWindow", "onDestroy()");
        com.samsung.context.sdk.samsunganalytics.internal.sender.b_2.t0();
        super.onDestroy();
    }

    @Override
    public final void onDimClickEvent(View view) {
        LogModule.MainUi.info("UnlockMsgWindow", "onDimClickEvent");
        this.viewModel.clearState();
        this.closeWindow();
    }

    /**
     * Puts the chosen text into messageText and sends it with unlock_result=true as a cover
     * message. An empty message is logged and returns early, so nothing is shown or sent. With
     * withoutAdditionalMessage the raw message is stored as givenMessage and shown as is, and
     * additionalMessage is not rebuilt here.
     */
    private void setMessage() {
        String message = this.viewModel.unlockData.message;
        if (message.isEmpty()) {
            LogModule.MainUi.error("UnlockMsgWindow", "setMessage() : message is empty");
            return;
        }
        UnlockData data = this.viewModel.unlockData;
        if (data.withoutAdditionalMessage) {
            this.viewModel.givenMessage = message;
        } else {
            boolean aomWakeup = data.aomWakeup;
            int inputSource = data.inputSource;
            boolean voiceMatchBypass = data.voiceMatchBypass;
            VoiceMatchScope voiceMatchScope = data.voiceMatchScope;
            LogModule.MainUi.info("UnlockMsgViewModel",
                    "isAomWakeup: " + aomWakeup + ", Input Source: " + inputSource + ", VoiceMatchByPass: "
                    + voiceMatchBypass + ", VoiceMatchScope: " + voiceMatchScope);
            AdditionalMessageType type = AdditionalMessageType.NONE;
            Context context = this.viewModel.context;
            PreferenceStore preferenceStore = this.viewModel.preferenceStore;
            MessageAction action = null;
            String additionalText = null;
            // The AOM branch applies only while the stored display count is below 4. For example,
            // a count of 3 picks an AOM type, but a count of 4 with aomWakeup true falls through
            // to the lock-screen branch below.
            if (aomWakeup && preferenceStore.sharedPreferences.getInt("aom_wakeup_message_display_count", 0) < 4) {
                type = VoiceUnlockChecker.isVoiceUnlockOn(context)
                        ? AdditionalMessageType.AOM_WAKEUP_MESSAGE_WITH_VOICE_UNLOCK_ON
                        : AdditionalMessageType.AOM_WAKEUP_MESSAGE_WITH_VOICE_UNLOCK_OFF;
                action = new MessageAction(this.viewModel, 0);
                additionalText = type.getMessage(context);
            } else if (SettingsReader.isEnabled("settings_allow_on_lock_screen") && voiceMatchBypass
                    && inputSource == 1) {
                if (voiceMatchScope == VoiceMatchScope.PERSONAL_DATA) {
                    // The personal-results prompt appears only while that setting is off and the
                    // preference store allows it.
                    if (!SettingsReader.isEnabled("settings_personal_results")
                            && preferenceStore.isPersonalResultsAllowed()) {
                        type = AdditionalMessageType.PERSONAL_RESULTS_MESSAGE;
                        action = new MessageAction(this.viewModel, 1);
                        additionalText = type.getMessage(context);
                    }
                } else if (voiceMatchScope == VoiceMatchScope.SMART_HOME_CONTROL) {
                    if (!SettingsReader.isEnabled("settings_smart_home_control")) {
                        type = AdditionalMessageType.SMART_HOME_CONTROL_MESSAGE;
                        // Only the smart-home text keeps the original message as a prefix, and
                        // this type gets no MessageAction.
                        additionalText = message + " " + type.getMessage(context);
                    }
                }
            }
            LogModule.MainUi.info("UnlockMsgViewModel", "Additional Message Type: " + type);
            // In this branch additionalMessage is always rebuilt, with NONE and null text when no
            // condition matched.
            this.viewModel.additionalMessage = new AdditionalMessage(additionalText, type, action);
            // The shown message is replaced only when the additional text is non-empty, so a NONE
            // result keeps the original message.
            if (additionalText != null && !additionalText.isEmpty()) {
                message = this.viewModel.additionalMessage.text;
            }
        }
        binding.messageText.setText(message);
        Bundle bundle = new Bundle();
        bundle.putString("cover_message", message);
        bundle.putBoolean("unlock_result", true);
        MainUiUtils.sendCoverMessage(bundle);
    }

    /**
     * With skipTts set, a voice-unlocked window runs hideRunnable at once (0 ms delay). Otherwise
     * UnlockAction 4 is queued on this view and the 3000 ms timer restarts. Without skipTts the
     * timer is cancelled and the text is spoken. The text is the displayed text, or givenMessage
     * when withoutAdditionalMessage is set and givenMessage is non-empty.
     */
    private void playTts() {
        LogModule.MainUi.debug("UnlockMsgWindow", "playTts(): isWithoutAdditionalMessage? "
                + this.viewModel.unlockData.withoutAdditionalMessage + ", Given Msg: " + this.viewModel.givenMessage);
        if (this.viewModel.unlockData.skipTts) {
            if (this.viewModel.isVoiceUnlocked()) {
                this.handler.removeCallbacks(this.hideRunnable);
                this.handler.postDelayed(this.hideRunnable, 0L);
            } else {
                post(new UnlockAction(this, 4));
                this.handler.removeCallbacks(this.hideRunnable);
                this.handler.postDelayed(this.hideRunnable, 3000L);
            }
        } else {
            this.handler.removeCallbacks(this.hideRunnable);
            String text = binding.messageText.getText().toString();
            if (this.viewModel.unlockData.withoutAdditionalMessage && !this.viewModel.givenMessage.isEmpty()) {
                text = this.viewModel.givenMessage;
            }
            // When the device is already unlocked nothing is spoken, and the hide timer removed
            // above is not posted again here.
            if (!FeatureFlags.isDeviceLocked(this.getContext())) {
                LogModule.MainUi.info("UnlockMsgWindow", "Already Unlocked. playTtS event Ignored!()");
            } else {
                this.ttsSubscription = (CallbackSubscriber) this.viewModel.ttsPlayer.speak(text)
                        .subscribe(new UnlockConsumer(this, 3));
            }
        }
    }

    private CallbackSubscriber registerUnlockReceiver() {
        LogModule.MainUi.info("UnlockMsgWindow", "registerUnlockReceiver");
        return (CallbackSubscriber) CoreServiceListener.observeUnlock(this.getContext())
                .subscribe(new UnlockConsumer(this, 4));
    }

    private void unregisterUnlockReceiver() {
        LogModule.MainUi.info("UnlockMsgWindow", "unregisterUnlockReceiver");
        // Disposes only a live subscription and leaves the field in place; onStart's isDisposed
        // check then allows a new registration.
        if (this.unlockReceiverSubscription != null && !this.unlockReceiverSubscription.isDisposed()) {
            Subscriptions.dispose(this.unlockReceiverSubscription);
            this.unlockReceiverRegistered = false;
        }
    }

    /**
     * A null bundle resets everything to defaults: a new UnlockData, an empty givenMessage and a
     * null additionalMessage. A non-null bundle replaces only unlockData. keepOpen becomes true in
     * both cases.
     */
    public final void updateDataFromBundle(Bundle bundle) {
        if (bundle == null) {
            LogModule.MainUi.error("UnlockMsgViewModel", "Bundle is null. Clear data");
            this.viewModel.unlockData = new UnlockData();
            this.viewModel.keepOpen = true;
            this.viewModel.givenMessage = "";
            this.viewModel.additionalMessage = null;
        } else {
            this.viewModel.keepOpen = true;
            this.viewModel.unlockData = (UnlockData) bundle.getParcelable("unlock_data");
            LogModule.MainUi.info("UnlockMsgViewModel", "updateDataFromBundle() - " + this.viewModel.unlockData);
        }
    }

    /**
     * Visibility and alpha change together, so a hidden button is also transparent. The label,
     * taken from the message type's action text, is set only when showing the button with a
     * non-empty additional message.
     */
    private void setAdditionalActionButtonVisible(boolean show) {
        binding.additionalActionButton.setVisibility(show ? View.VISIBLE : View.GONE);
        binding.additionalActionButton.setAlpha(show ? 1f : 0f);
        if (show) {
            AdditionalMessage additionalMessage = this.viewModel.additionalMessage;
            if (additionalMessage != null && additionalMessage.text != null && !additionalMessage.text.isEmpty()) {
                AdditionalMessage current = this.viewModel.additionalMessage;
                binding.additionalActionButton.setText(
                        (current == null ? AdditionalMessageType.NONE : current.type).getActionText(this.getContext()));
            }
        }
    }

    /**
     * Resets the field to null after disposing, so a repeat call does nothing.
     */
    public final void cancelTtsSubscription() {
        if (this.ttsSubscription != null && !this.ttsSubscription.isDisposed()) {
            Subscriptions.dispose(ttsSubscription);
            ttsSubscription = null;
        }
    }

    private void updateSoundRelatedMessage() {
        this.setAdditionalActionButtonVisible(true);
    }

    /**
     * Posts a notification about the hearables device and then shows the action button; if no
     * NotificationManager is available, it logs and still shows the button.
     */
    private void updateSoundRelatedMessageWithNotification() {
        NotificationManager nm = (NotificationManager) this.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
        if (nm == null) {
            LogModule.MainUi.error("UnlockMsgWindow", "sendSmartLockNotification(): Can't get NotificationManager. ");
        } else {
            String device = this.getContext().getString(R.string.galaxy_hearables);
            // On Android 14 (UPSIDE_DOWN_CAKE) and later the extend-unlock title is used; older
            // releases use the smart-lock title. The device name is formatted into both the title
            // and the text.
            int notificationTitle = Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE
                    ? R.string.extend_unlock_notification_title
                    : R.string.smart_lock_notification_title;
            String title = String.format(this.getContext().getString(notificationTitle), device);
            String text = String.format(this.getContext().getString(R.string.smart_lock_notification_text), device);

            Intent notificationIntent = CameraActionHandler.createIntent();
            PendingIntent unlockIntent = ForegroundAppTracker.getPendingIntent(this.getContext(), 6075, notificationIntent, false);

            g0_2 builder = new g0_2(this.getContext(), AppComponents.NotificationChannel2.IN_APP_NOTIFICATION_NEW_FEATURES.getChannelId());
            builder.w.icon = R.drawable.bixby_push_notification_icon;
            builder.e(HtmlUtils.fromHtml(title));
            f0 style = new f0();
            style.b = g0_2.c(text);
            builder.h(style);
            builder.j = 2;
            builder.g = unlockIntent;
            builder.f(16, true);

            // NotificationManager.notify with a fixed id replaces any earlier notification posted
            // with the same id rather than adding a new one.
            nm.notify(20200728, builder.b());
        }
        this.updateSoundRelatedMessage();
    }
}
