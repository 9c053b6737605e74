/*
 * Drives a Presentation on the secondary display that follows a conversation: it shows the
 * listening and processing logo, a quick-command counter, cover or error text with auto-scroll,
 * and then fades itself out. setCurrentState is the main entry and switches views by
 * ConversationState. The view-model streams subscribed in onStart set the flags (promptState,
 * repromptCount, capsuleLocked, serverTtsPlaying, appLaunchRequested) that setCurrentState and the
 * dismissal logic read. Dismissal runs through handleDismiss, which starts a fade-out animator and
 * queues delayed main-looper messages (1 hides, 2 moves the capsule activity); cancelDismiss
 * withdraws them. onStop clears the subscriptions and resets the per-session flags.
 */
package com.samsung.android.bixby.agent.mainui.frontdisplay;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Presentation;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.PathInterpolator;

import androidx.databinding.DataBindingUtil;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieCompositionFactory;
import com.samsung.android.bixby.agent.applaunch.AppLaunchEvent;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.CommonUtils;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;
import com.samsung.android.bixby.agent.common.util.device.FeatureFlag;
import com.samsung.android.bixby.agent.common.util.e1.Lazy;
import com.samsung.android.bixby.agent.commonui.conversationlogo.ConversationLogoView;
import com.samsung.android.bixby.agent.conversation.data.ActionStatus;
import com.samsung.android.bixby.agent.conversation.data.AppLaunchData;
import com.samsung.android.bixby.agent.conversation.data.AsrEvent;
import com.samsung.android.bixby.agent.conversation.data.CapsuleLockData;
import com.samsung.android.bixby.agent.conversation.data.QuickCommandProgress;
import com.samsung.android.bixby.agent.conversation.data.TtsState;
import com.samsung.android.bixby.agent.conversation.core.ConversationSingleton;
import com.samsung.android.bixby.agent.edgecase.EdgeCaseType;
import com.samsung.android.bixby.agent.mainui.AnimatorResIds;
import com.samsung.android.bixby.agent.mainui.LayoutResourceIds;
import com.samsung.android.bixby.agent.mainui.MainUiStrings;
import com.samsung.android.bixby.agent.mainui.binding.StreamingLayoutBinding;
import com.samsung.android.bixby.agent.mainui.fold.FoldState;
import com.samsung.android.bixby.agent.mainui.fold.FoldStateHelper;
import com.samsung.android.bixby.agent.mainui.util.ActivityWindowUtils;
import com.samsung.android.bixby.agent.mainui.util.MainUiAnalytics;
import com.samsung.android.bixby.agent.mainui.util.MainUiUtils;
import com.samsung.android.bixby.agent.mainui.util.TextAutoScroller;
import com.samsung.android.bixby.agent.mainui.view.conversation.ConversationWindow;
import com.samsung.android.bixby.agent.mainui.viewmodel.AccountViewModel;
import com.samsung.android.bixby.agent.mainui.window.BixbyWindowUtils;
import com.samsung.android.bixby.agent.mainui.window.FlexCapsuleWindow;
import com.samsung.android.bixby.agent.mainui.edgecase.view.FlexEdgeCaseMessageWindow;
import com.samsung.android.bixby.agent.mainui.window.unlock.UnlockMsgWindow;
import com.samsung.android.bixby.agent.conversation3.ConversationState;
import com.samsung.android.bixby.agent.location.util.Vendor;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Optional;

public class FrontDisplayPresentation extends Presentation {

    private static final String TAG = "FrontDisplayPresentation";
    /**
     * Lottie asset loaded asynchronously by showWakeupLessCommandView for the wakeup-less
     * listening background.
     */
    private static final String LOTTIE_BACKGROUND_PATH_LARGE = "greeting_wakeupless_360_dp.json";

    /**
     * The factory given to Lazy looks up the secondary display through DeviceInfoUtils. That
     * display may be null, and the constructor then falls back to Display.DEFAULT_DISPLAY for the
     * preferred display mode.
     */
    private static final Lazy<Context, FrontDisplayPresentation> instance =
            new Lazy<>(context -> {
                final Display display = DeviceInfoUtils.getSecondaryDisplay(context);
                return new FrontDisplayPresentation(context, display);
            });

    /**
     * Set by the QUICK_COMMAND state and cleared by QUICK_COMMAND_DONE, by a non-reprompt
     * CANCELED, by cancelQuickCommandExecution and by onStop. While it is true, RESULT_DONE and
     * the end of an auto-scroll do not request a dismissal.
     */
    private boolean quickCommandRunning;
    /**
     * Set by either app-launch stream and cleared on LISTENING. When it is true, the end of TTS
     * pushes RESULT_DONE, and handleDismiss uses the short 100/350 ms timing instead of the long
     * folded timing.
     */
    private boolean appLaunchRequested;
    /**
     * Comes from observePrompt. Combined with repromptCount > 0, it keeps the presentation up on
     * STAND_BY and keeps the prompt text in resetViews.
     */
    private boolean promptState;
    /**
     * True while server TTS or an auto-scroll is running. It blocks the RESULT_DONE dismissal
     * until the scroll listener or LISTENING clears it.
     */
    private boolean serverTtsPlaying;
    /**
     * Read from the EDGE_CASE/ERROR bundle. If it is still true when onStart runs, only the
     * fold-state stream is subscribed.
     */
    private boolean edgeCaseTtsPlaying;

    private TextAutoScroller textScroller;
    /**
     * Decremented on CANCELED while a prompt is active, so each cancelled reprompt uses up one
     * count.
     */
    private int repromptCount;
    /**
     * Unlike the prompt flags, this keeps its value across onStop and is updated only from
     * observeCapsuleLock.
     */
    private boolean capsuleLocked = false;

    private StreamingLayoutBinding binding;

    /**
     * Recorded only at the end of setCurrentState, so the default branch and an unfolded
     * RESULT_PROCESSING leave the previous state in place.
     */
    private ConversationState currentState;
    /**
     * Cleared rather than disposed in onStop, so the same container can take new subscriptions on
     * the next onStart. playServerTts also adds to it.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Taken from the command list size at progress 1 and used as the denominator of the
     * "current/total" counter. It is zeroed on QUICK_COMMAND_DONE.
     */
    private int quickCommandTotal;

    /**
     * Makes sure the listening logo fade-in starts only once per Lottie playback. It is reset when
     * that playback ends or is cancelled.
     */
    private boolean greetingPlayed;
    /**
     * True from scheduleAutoScroll until the scroll ends. While it is set, a TTS start does not
     * swap the logo for the notice animation.
     */
    private boolean delayedScrollPending;

    private AccountViewModel controller;
    /**
     * Inflated fresh for each dismissal. Its isStarted() is how other methods tell whether a
     * fade-out is already under way.
     */
    private AnimatorSet dismissAnimator;
    private Animator autoScrollAnimator;

    // Message 1 hides the presentation, message 2 moves the capsule activity
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Both messages are sent delayed by handleDismiss, STAND_BY, EDGE_CASE and app launch.
            // removeMessages in cancelDismiss and in the fold handler can withdraw a pending hide
            // before it runs.
            if (msg.what == 1) {
                dismiss();
            } else if (msg.what == 2) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("bloom_action_move", true);
                MainUiUtils.moveCapsuleActivity(getContext(), bundle);
            }
        }
    };

    private FrontDisplayPresentation(Context context, Display display) {
        super(context, display);
        // Dialog.create() runs onCreate right away, so binding and controller exist before any
        // setCurrentState call.
        create();
        FrontDisplayHelper.setPreferredDisplayMode(this, display != null ? display.getDisplayId() : Display.DEFAULT_DISPLAY);
    }

    public static FrontDisplayPresentation getInstance(Context context) {
        // Every caller goes through the Lazy holder with its own context; the constructor is
        // private.
        return instance.get(context);
    }

    // LifeCycle overrides
    //----------------------------------------------------------------------------------------------

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent and set as the content view, so the binding's root is the whole
        // window content.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), LayoutResourceIds.front_display_layout, null, false);
        setContentView(binding.getRoot());
        controller = FrontDisplayHelper.createViewModel(getContext());

        // The size depends on the model: 100.1 x 16 on isBloom2Model(), otherwise 60 x 28 (see
        // getLottieWidth/getLottieHeight).
        binding.logoView.updateInputLevel(getLottieWidth(), getLottieHeight());

        // isBloom2Model() allows three text lines and a 260 dp Lottie background. Other models use
        // a single line and 180 dp. streamingText is wrapped in Optional because the binding may
        // not have it.
        if (DeviceInfoUtils.isBloom2Model()) {
            binding.quickCommandIndexText.setMaxLines(3);
            binding.logoView.setLottieBackgroundWidth((int) CommonUtils.dpToPxInt(getContext(), 260));
            Optional.ofNullable(binding.streamingText).ifPresent(textView -> textView.setMaxLines(3));
        } else {
            binding.quickCommandIndexText.setSingleLine(true);
            binding.logoView.setLottieBackgroundWidth((int) CommonUtils.dpToPxInt(getContext(), 180));
        }
    }

    @Override
    protected void onStart() {
        LogModule.MainUi.info(TAG, "onStart()");
        super.onStart();

        // Locale and window flags are applied on every start. The two window flags are switched
        // back off in onStop.
        CommonUtils.applyBixbyLocale(getContext());
        ActivityWindowUtils.setTurnScreenOn(getWindow(), true);
        ActivityWindowUtils.setSecure(getWindow(), true);

        // Fold changes are subscribed before the edge-case check, so they are observed even when
        // the early return below skips everything else.
        disposables.add(FoldStateHelper.foldStates().subscribe(this::onFoldStateChanged,
                throwable -> LogModule.MainUi.error(TAG, "getFoldStates error")));

        // When an edge-case TTS is flagged, every controller stream is skipped, and so is the
        // close-button click listener at the end of this method.
        if (edgeCaseTtsPlaying) return;

        disposables.add(controller.observePrompt().subscribe(this::setPromptState,
                throwable -> LogModule.MainUi.error(TAG, "getPromptReceiveEvents error")));

        disposables.add(controller.observeProgress().subscribe(this::onQuickCommandProgress,
                throwable -> LogModule.MainUi.error(TAG, "getQuickCommandProgress error")));

        disposables.add(controller.observeRePromptNum().subscribe(value ->
                        setRepromptCount((int) value),
                throwable -> LogModule.MainUi.error(TAG, "getRepromptCount error")));

        disposables.add(controller.observeCapsuleLock().subscribe(this::applyCapsuleLockState,
                throwable -> LogModule.MainUi.error(TAG, "getCapsuleLockEvent error")));

        disposables.add(controller.observeVolume().subscribe(
                value -> onRmsChanged((float) value),
                throwable -> LogModule.MainUi.error(TAG, "getRmsValue error")
        ));

        disposables.add(controller.observeTtsState().subscribe(this::onTtsStateChanged,
                throwable -> LogModule.MainUi.error(TAG, "getTtsStates error")));

        // Both app-launch streams set appLaunchRequested. Only the active-items stream can also
        // hide the presentation right away.
        disposables.add(controller.getAppLaunchEvents().subscribe(this::markAppLaunch));
        disposables.add(controller.observeActiveItems().subscribe(this::handleAppLaunchAction));

        // Live ASR subtitles and account sentences are shown only on isBloom2Model().
        if (DeviceInfoUtils.isBloom2Model()) {
            disposables.add(controller.observeAsrText().subscribe(this::onAsrResult,
                    throwable -> LogModule.MainUi.error(TAG, "getAsrEvents error")));

            disposables.add(controller.observeAccountSentences().subscribe(this::onMessageReceived));
        }

        binding.closeButton.setOnClickListener(this::onCancelClicked);
    }

    @Override
    protected void onStop() {
        LogModule.MainUi.info(TAG, "onStop()");
        super.onStop();

        ActivityWindowUtils.setTurnScreenOn(getWindow(), false);
        ActivityWindowUtils.setSecure(getWindow(), false);

        // Cancelling runs the scroll's cancel listener, which clears serverTtsPlaying and
        // delayedScrollPending and may request a dismissal before the flags below are reset.
        if (autoScrollAnimator != null && autoScrollAnimator.isRunning()) {
            autoScrollAnimator.cancel();
        }
        disposables.clear();

        // Prompt, TTS and quick-command flags reset on stop. capsuleLocked and quickCommandTotal
        // keep their values into the next start.
        repromptCount = 0;
        serverTtsPlaying = false;
        edgeCaseTtsPlaying = false;
        promptState = false;
        quickCommandRunning = false;

        // Detached here to mirror onStart, which attaches it again.
        binding.closeButton.setOnClickListener(null);
    }

    public void setCurrentState(final ConversationState state, final Bundle bundle) {
        LogModule.MainUi.info(TAG, "setCurrentState with bundle : " + state);
        // A null bundle leaves both the views and currentState untouched.
        if (bundle == null) {
            LogModule.MainUi.info(TAG, "bundle is null");
            return;
        }

        switch (state) {
            case LISTENING:
                // Pending hide/move messages and any running fade-out are cancelled before show(),
                // so a hide queued by the last conversation cannot close the new listening view.
                cancelDismiss();
                show();

                // resetViews restarts the greeting logo and replays the fade-in.
                resetViews();

                serverTtsPlaying = false;
                delayedScrollPending = false;
                appLaunchRequested = false;
                if (autoScrollAnimator != null) autoScrollAnimator.cancel();
                break;

            case STREAMING:
                setNoticeVisibility(View.GONE);
                binding.logoView.setVisibility(View.VISIBLE);
                break;

            case PROCESSING:
            case DEEPLINK_PROCESSING:
                // A wakeup-less command only makes the window visible and leaves its views as they
                // are. Otherwise the prompt flag is dropped and the processing logo is shown.
                if (bundle.getBoolean("wakeup_less_command")) {
                    show();
                } else {
                    promptState = false;
                    showProcessing();
                }
                break;

            case PROCESSING_MOMENT:
                // Hides the cover text and stops its scroll before the processing logo takes over.
                binding.quickCommandIndexText.setVisibility(View.GONE);
                if (autoScrollAnimator != null) autoScrollAnimator.cancel();

                showProcessing();
                break;

            case QUICK_COMMAND:
                quickCommandRunning = true;
                // The counter appears only for multi-command runs. With a total of 3 it can read
                // "2/3"; with a total of 1 it stays hidden.
                if (quickCommandTotal > 1) {
                    binding.resultText.setVisibility(View.VISIBLE);
                    binding.resultText.setAlpha(1.0f);
                }
                break;

            case QUICK_COMMAND_DONE:
                quickCommandRunning = false;

                // The fade-out is requested before the total is zeroed. The next run sets its
                // total again at progress 1.
                requestDismiss();
                quickCommandTotal = 0;
                break;

            case EDGE_CASE:
            case ERROR:
                // The TTS flag is read first because setErrorMessage chooses its text by it.
                readEdgeCaseTtsFlag(bundle);
                show();
                cancelDismiss();

                binding.logoView.setVisibility(View.GONE);
                setNoticeVisibility(View.GONE);
                setSubtitleVisibility(View.GONE);
                binding.quickCommandIndexText.setVisibility(View.VISIBLE);
                binding.quickCommandIndexText.setAlpha(1.0f);

                setErrorMessage(bundle);
                binding.resultText.setVisibility(View.GONE);
                binding.closeButton.setAlpha(1.0f);
                // The scroll starts after 300 ms on models where scheduleAutoScroll is active.
                // isBloom2Model() instead schedules a hide 4000 ms later.
                scheduleAutoScroll(300);

                if (DeviceInfoUtils.isBloom2Model()) {
                    handler.removeMessages(1);
                    handler.sendEmptyMessageDelayed(1, 4000);
                }
                break;

            case STAND_BY:
                // A pending reprompt (prompt active and count > 0) keeps the presentation up.
                // Otherwise it either moves the capsule activity at once and hides after 750 ms,
                // or, with the feature flag off, dismisses at once.
                if (promptState && repromptCount > 0) {

                } else {
                    if (FeatureFlag.SHOULD_LAUNCH_ACTIVITY_ON_FRONT_DISPLAY.isEnabled()) {
                        handler.sendEmptyMessage(2);
                        handler.sendEmptyMessageDelayed(1, 750);
                    } else {

                        dismiss();
                    }
                }
                break;

            case UNLOCK:
                setNoticeVisibility(View.GONE);
                binding.logoView.setVisibility(View.GONE);
                break;

            case RESULT_DONE:
                // The break leaves the switch, so currentState still becomes RESULT_DONE while the
                // quick command keeps the window open.
                if (quickCommandRunning) {
                    LogModule.MainUi.info(TAG, "QuickCommand is running now");
                    binding.logoView.setVisibility(View.GONE);
                    break;
                }

                // The fade-out waits until no server TTS or scroll is running, the controller is
                // not busy, and no prompt is active or locked.
                if (!serverTtsPlaying && !controller.isBusy() && !isPromptLocked() && !promptState) {

                    requestDismiss();
                }
                break;

            case CANCELED:
                // Cancelling a reprompt just uses up one count; for example 2 becomes 1 and the
                // window stays. hide_all_ui, or no pending reprompt, clears the quick command and,
                // when folded, forces a cancel dismissal.
                if (!bundle.getBoolean("hide_all_ui") &&
                        promptState && repromptCount > 0) {

                    repromptCount--;
                } else {
                    quickCommandRunning = false;
                    if (DeviceInfoUtils.isBloomFamilyFolded()) {

                        handleDismiss(true);
                    }
                }
                break;

            case TIMEOUT:
                handleDismiss(true);
                break;

            case RESULT_PROCESSING:
                // When not folded, this returns early and skips the currentState update at the
                // end.
                if (!DeviceInfoUtils.isBloomFamilyFolded()) return;

                show();
                cancelDismiss();

                serverTtsPlaying = false;
                binding.logoView.setVisibility(View.GONE);
                binding.closeButton.setAlpha(1.0f);
                if (DeviceInfoUtils.isBloom2Model()) {
                    binding.quickCommandIndexText.setAlpha(1.0f);
                    binding.quickCommandIndexText.setVisibility(View.VISIBLE);
                    setSubtitleVisibility(View.GONE);
                } else {
                    binding.quickCommandIndexText.setVisibility(View.GONE);
                    setNoticeVisibility(View.VISIBLE);
                }

                // A single-command run hides the counter. A longer run keeps it visible next to
                // the cover text.
                if (quickCommandRunning) {
                    if (quickCommandTotal == 1) {
                        binding.resultText.setVisibility(View.GONE);
                    } else {
                        binding.resultText.setAlpha(1.0f);
                        binding.resultText.setVisibility(View.VISIBLE);
                    }
                } else {
                    binding.resultText.setVisibility(View.GONE);
                }

                // Scrolling is scheduled only when handleCoverMessage actually placed text in
                // quickCommandIndexText.
                if (handleCoverMessage(bundle)) {
                    scheduleAutoScroll(300);
                }
                break;

            case PREPARE:
                if (DeviceInfoUtils.isBloomFamilyFolded() &&
                        FeatureFlag.SHOULD_LAUNCH_ACTIVITY_ON_FRONT_DISPLAY.isEnabled()) {

                    // A fade-out already under way is ended with an immediate dismiss, so it does
                    // not overlap the wakeup-less view being set up.
                    if (dismissAnimator != null && dismissAnimator.isStarted()) dismiss();

                    if (bundle.getBoolean("wakeup_less_command")) {

                        showWakeupLessCommandView();
                    } else {
                        hideWakeupLessCommandView();
                    }
                }
                break;

            default:
                // States not listed return without recording currentState.
                return;
        }
        currentState = state;
    }

    /**
     * The order here is: analytics, hide the conversation view, and reopen the edge-case window
     * for ERROR/EDGE_CASE. Then the conversation is cancelled and the capsule is closed with the
     * cancel extra. When folded, a cancel dismissal hides the presentation at once.
     */
    private void onCancelClicked(View view) {
        LogModule.MainUi.info(TAG, "onCancelClicked()");
        dismissOtherWindows();
        MainUiUtils.hideConversationView(getContext(), true);
        if (currentState == ConversationState.ERROR || currentState == ConversationState.EDGE_CASE) {
            BixbyWindowUtils.showWindow(FlexEdgeCaseMessageWindow.class);
        }
        cancelQuickCommandExecution();

        controller.cancelConversation();
        Bundle bundle = new Bundle();
        bundle.putBoolean("bloom_action_cancel", true);
        MainUiUtils.closeCapsuleWithExtras(getContext(), bundle);
        if (DeviceInfoUtils.isBloomFamilyFolded()) {

            handleDismiss(true);
        }
    }

    private void onFoldStateChanged(final FoldState state) {
        LogModule.MainUi.info(TAG, "onFoldStateChanged() + " + state);
        // Opening on isBloom2Model() ends any fade-out, drops both pending messages and dismisses
        // right away. Other models fade out through requestDismiss. Closing also cancels a running
        // quick command.
        if (state == FoldState.OPEN) {
            if (DeviceInfoUtils.isBloom2Model()) {

                if (dismissAnimator != null && dismissAnimator.isStarted()) dismissAnimator.end();

                handler.removeMessages(1);
                handler.removeMessages(2);
                dismiss();
            } else {

                requestDismiss();
            }
        } else if (state == FoldState.CLOSE) {
            cancelQuickCommandExecution();

            requestDismiss();
        }
    }

    private void onTtsStateChanged(TtsState ttsState) {
        // The notice replaces the logo when TTS starts, unless a scroll is pending and will manage
        // those views itself.
        if (ttsState == TtsState.STARTED || ttsState == TtsState.DONE_BEFORE_PLAYING) {
            if (!delayedScrollPending) {
                setNoticeVisibility(View.VISIBLE);
                binding.logoView.setVisibility(View.GONE);
            }
        }
        // After an app launch, the end of TTS pushes RESULT_DONE so the normal result-done
        // dismissal path runs.
        if (ttsState.isEnded() && appLaunchRequested) {
            MainUiUtils.setCapsuleState(ConversationState.RESULT_DONE);
        }
    }

    private void markAppLaunch(ConversationSingleton conversationSingleton) {
        appLaunchRequested = true;
    }

    private void handleAppLaunchAction(AppLaunchData action) {
        LogModule.MainUi.info(TAG, "handleAppLaunchActionRequest()");
        appLaunchRequested = true;
        AppLaunchEvent appLaunchEvent = action.getEvent();
        // Any one of the three launch conditions hides the presentation at once. The queued
        // message 1 is removed first so that only one hide stays pending.
        if (appLaunchEvent.isAllowed() || appLaunchEvent.isShowAppScreen() || appLaunchEvent.isSkipLaunchTts()) {
            LogModule.MainUi.info(TAG, "isAcceptCallPunchOut Action. Hide FrontDisplay");

            handler.removeMessages(1);
            handler.sendEmptyMessage(1);
        }
    }

    private void onServerTtsFinished(ActionStatus event) {

        // requestDismiss is posted to the main-looper handler, so the fade-out starts on the UI
        // thread whatever thread the session stream emits on.
        handler.post(this::requestDismiss);
        MainUiUtils.hideConversationView(getContext(), true);
        BixbyWindowUtils.showWindow(FlexCapsuleWindow.class);
    }

    private void onQuickCommandProgress(QuickCommandProgress event) {
        // The initial and maximum progress values mark a run that has not started or has finished
        // or been cancelled, and they change no views.
        if (event == QuickCommandProgress.MAX_PROGRESS || event == QuickCommandProgress.INITIAL_PROGRESS) {
            LogModule.MainUi.info(TAG, "QuickCommand is Done or Canceled");
            return;
        }
        int currentProgress = event.getCurrentProgress();
        // Progress 1 records the total. A later step brings the counter in place of the cover text
        // if the counter is hidden. For example, 3 commands at step 2 set the text to "2/3".
        if (currentProgress == 1) {
            quickCommandTotal = event.getCommands().size();
        } else {
            if (binding.resultText.getVisibility() == View.GONE && currentProgress > 1) {
                binding.quickCommandIndexText.setVisibility(View.GONE);
                binding.resultText.setVisibility(View.VISIBLE);
                binding.resultText.setAlpha(1.0f);
            }
        }

        if (quickCommandTotal == 1) {
            binding.resultText.setVisibility(View.GONE);
        }
        delayedScrollPending = false;
        setNoticeVisibility(View.VISIBLE);
        binding.logoView.setVisibility(View.GONE);
        binding.resultText.setText(currentProgress + "/" + quickCommandTotal);
    }

    private boolean handleCoverMessage(final Bundle bundle) {
        // Returns true only when the cover text was placed in quickCommandIndexText.
        // setCurrentState uses that result to decide whether to scroll. A direct app launch during
        // a quick command returns false right away.
        if (quickCommandRunning && bundle.getBoolean("is_direct_app_launch")) return false;

        final String coverMessage =
                bundle.getString("cover_message");

        LogModule.MainUi.info(TAG, "handleBundleMessage + " + coverMessage);
        // The cover message needs a non-empty string plus one of: unlock_result, isBloom2Model(),
        // or a direct app launch.
        if (!TextUtils.isEmpty(coverMessage) &&
                (bundle.getBoolean("unlock_result") ||
                        DeviceInfoUtils.isBloom2Model() ||
                        bundle.getBoolean("is_direct_app_launch"))) {

            setNoticeVisibility(View.GONE);

            LogModule.MainUi.info(TAG, "handleBundleMessage  hide Logo view ");
            binding.logoView.setVisibility(View.GONE);
            if (binding.resultText.getVisibility() == View.VISIBLE && !DeviceInfoUtils.isBloom2Model()) {
                binding.resultText.setVisibility(View.GONE);
            }
            binding.closeButton.setAlpha(1.0f);

            // A running scroll is cancelled only when the new message differs from the text on
            // screen, so repeating the same message lets it keep scrolling.
            if (autoScrollAnimator != null && autoScrollAnimator.isRunning()) {
                if (!coverMessage.equals(binding.quickCommandIndexText.getText().toString())) {

                    autoScrollAnimator.cancel();
                }
            }
            // With a direct launch that has TTS on isBloomModel(), the logo and notice are already
            // hidden, but no text is set and false is returned.
            if (DeviceInfoUtils.isBloomModel() && bundle.getBoolean("is_direct_app_launch_with_tts")) {
                return false;
            }

            binding.quickCommandIndexText.setText(coverMessage);
            binding.quickCommandIndexText.setAlpha(1.0f);
            binding.quickCommandIndexText.setVisibility(View.VISIBLE);

            // Server TTS is requested only for a direct launch when the controller is idle and the
            // bundle does not turn it off.
            if (bundle.getBoolean("is_direct_app_launch") && !controller.isBusy() &&
                    !bundle.getBoolean("do_not_play_server_tts")) {

                playServerTts(coverMessage);
            }
            return true;
        }
        return false;
    }

    private void onMessageReceived(String msg) {
        LogModule.MainUi.info(TAG, "onMessageReceived()");
        binding.quickCommandIndexText.setText(msg);
        binding.quickCommandIndexText.setAlpha(1.0f);
    }

    private void onRmsChanged(float value) {
        binding.logoView.onStreamingLevel(value);
    }

    private void onAsrResult(final AsrEvent event) {
        final String subtitle = event.getText();
        binding.streamingText.setStreamingText(subtitle, true, true);

        // A final ASR result switches the logo to processing and plays the text hand-over
        // animation.
        if (event.isFinal()) {
            binding.logoView.startProcessing();
            playTextProcessingAnimation();
        }
    }

    // UI update logic
    //----------------------------------------------------------------------------------------------

    private void scheduleAutoScroll(int delay) {
        // A no-op on isBloom2Model(). Elsewhere the pending flag stays set until the scroll's end
        // or cancel listener clears it.
        if (DeviceInfoUtils.isBloom2Model()) return;
        delayedScrollPending = true;
        handler.postDelayed(this::prepareAutoScroll, delay);
    }

    private boolean isPromptLocked() {
        return promptState && capsuleLocked;
    }

    private void prepareAutoScroll() {
        // An EDGE_CASE text whose measured width is at most 260 px gets 30 as the scroller
        // argument. All other text gets 75.
        if (currentState == ConversationState.EDGE_CASE &&
                binding.quickCommandIndexText.getPaint().measureText(
                        binding.quickCommandIndexText.getText().toString()) <= 260) {

            textScroller = new TextAutoScroller(binding.quickCommandIndexText, 30);
        } else {
            textScroller = new TextAutoScroller(binding.quickCommandIndexText, 75);
        }
        startAutoScrolling();
    }

    private float getLottieWidth() {
        return DeviceInfoUtils.isBloom2Model() ? 100.1f : 60.0f;
    }

    private float getLottieHeight() {
        return DeviceInfoUtils.isBloom2Model() ? 16.0f : 28.0f;
    }

    private void playFadeIn() {
        final AnimatorSet playFadeIn = (AnimatorSet) AnimatorInflater.loadAnimator(getContext(),
                AnimatorResIds.front_display_fade_in);
        // The inflated set's first child is retargeted to the close button, so the animator
        // resource's child order must match.
        playFadeIn.setTarget(this);
        playFadeIn.getChildAnimations().get(0).setTarget(binding.closeButton);
        playFadeIn.start();
    }

    private void requestDismiss() {

        handleDismiss(false);
    }

    private void handleDismiss(boolean isCancelled) {
        // A fade-out that is already running ignores a plain request. A cancel request drops the
        // pending move, closes the capsule with the cancel extra, stops the fade and hides at
        // once.
        if (dismissAnimator != null && dismissAnimator.isStarted()) {
            if (isCancelled) {
                LogModule.MainUi.info(TAG, "Cancel event while processing handleDismiss()");
                handler.removeMessages(2);
                Bundle bundle = new Bundle();
                bundle.putBoolean("bloom_action_cancel", true);
                MainUiUtils.closeCapsuleWithExtras(getContext(), bundle);

                dismissAnimator.cancel();
                handler.removeMessages(1);
                handler.sendEmptyMessage(1);
            }
            return;
        }
        LogModule.MainUi.info(TAG, "handleDismiss()");
        dismissAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(getContext(), AnimatorResIds.front_display_fade_out);
        // Child 0 fades the close button. Child 1 fades the result text when it is visible,
        // otherwise the cover text if that is visible. If neither is visible, child 1 keeps the
        // target from the resource.
        dismissAnimator.getChildAnimations().get(0).setTarget(binding.closeButton);
        if (binding.resultText.getVisibility() == View.VISIBLE) {
            dismissAnimator.getChildAnimations().get(1).setTarget(binding.resultText);
        } else if (binding.quickCommandIndexText.getVisibility() == View.VISIBLE) {
            dismissAnimator.getChildAnimations().get(1).setTarget(binding.quickCommandIndexText);
        }

        // Folded, not cancelled and with no app launch, the fade starts after 3750 ms, the capsule
        // moves at 3200 ms and the hide comes at 4000 ms. Otherwise the fade starts at 100 ms and
        // the hide at 350 ms. Both timings give the fade 250 ms before the hide.
        if (DeviceInfoUtils.isBloomFamilyFolded() && !isCancelled && !appLaunchRequested) {
            dismissAnimator.setStartDelay(3750);
        } else {
            dismissAnimator.setStartDelay(100);
        }
        // Posted, so the animator starts on the main looper after the current call returns.
        handler.post(this::startDismissAnimation);

        if (DeviceInfoUtils.isBloomFamilyFolded() && !isCancelled && !appLaunchRequested) {
            handler.sendEmptyMessageDelayed(2, 3200);
            handler.sendEmptyMessageDelayed(1, 4000);
        } else {
            handler.sendEmptyMessageDelayed(1, 350);
        }
    }

    private void startDismissAnimation() {
        dismissAnimator.start();
    }

    private void startAutoScrolling() {
        LogModule.MainUi.info(TAG, "startAutoScrolling()");
        // The start listener marks serverTtsPlaying, which blocks the RESULT_DONE dismissal while
        // the text scrolls. End and cancel clear both flags and start the fade-out if a result
        // state has already arrived. This requires textScroller to have been set by
        // prepareAutoScroll.
        autoScrollAnimator = textScroller.startScrollAnimation(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                serverTtsPlaying = true;
                setNoticeVisibility(View.GONE);
                binding.logoView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

                serverTtsPlaying = false;
                delayedScrollPending = false;
                if (isResultState() && !quickCommandRunning) requestDismiss();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);

                serverTtsPlaying = false;
                delayedScrollPending = false;
                if (isResultState() && !quickCommandRunning) requestDismiss();
            }
        });
    }

    private boolean isResultState() {
        // Also false while the controller is busy, so a dismissal triggered by a scroll waits for
        // that work.
        return (currentState == ConversationState.RESULT_DONE
                || currentState == ConversationState.EDGE_CASE
                || currentState == ConversationState.ERROR
        ) && !controller.isBusy();
    }

    // UI update logic
    //----------------------------------------------------------------------------------------------

    private void cancelDismiss() {
        // Both the hide message and a queued capsule move (message 2) are removed.
        handler.removeMessages(1);
        handler.removeMessages(2);
        // cancel fade out animation on going
        if (dismissAnimator != null && dismissAnimator.isStarted()) dismissAnimator.cancel();
    }

    private void resetViews() {
        binding.resultText.setText("");
        binding.resultText.setVisibility(View.GONE);
        // While a reprompt is pending, the prompt text is kept so it is still there when the cover
        // text is shown again.
        if (!promptState || repromptCount <= 0)
            binding.quickCommandIndexText.setText("");
        binding.quickCommandIndexText.setVisibility(View.GONE);
        Optional.ofNullable(binding.streamingText).ifPresent(textView -> {
            textView.setText("");
            textView.setVisibility(View.VISIBLE);
            textView.setAlpha(1.0f);
        });

        setNoticeVisibility(View.GONE);
        // The greeting logo restarts and the close button fades in on every listening start.
        binding.logoView.startGreeting();
        binding.logoView.setVisibility(View.VISIBLE);
        binding.logoView.setAlpha(1.0f);
        binding.closeButton.setAlpha(1.0f);
        playFadeIn();
    }

    private void showProcessing() {
        // Any pending dismissal is withdrawn before the processing logo is shown.
        show();
        cancelDismiss();
        binding.logoView.startProcessing();
        setNoticeVisibility(View.GONE);
        binding.logoView.setVisibility(View.VISIBLE);
        binding.closeButton.setAlpha(1.0f);
    }

    private void dismissOtherWindows() {
        // Only logs on isBloom2Model(). The event is chosen by whichever window is shown, and
        // otherwise by whether the current state is a result state.
        if (!DeviceInfoUtils.isBloom2Model()) return;

        if (BixbyWindowUtils.isWindowShown(ConversationWindow.class)) {
            MainUiAnalytics.logEvent8011();
        } else if (BixbyWindowUtils.isWindowShown(UnlockMsgWindow.class)) {
            MainUiAnalytics.logEvent8041();
        } else  {
            switch (currentState) {
                case RESULT_PROCESSING:
                    MainUiAnalytics.logEvent8021();
                    break;
                case RESULT_DONE:
                    MainUiAnalytics.logEvent8021();
                    break;
                default:
                    break;
            }
        }
    }

    private void cancelQuickCommandExecution() {
        LogModule.MainUi.info(TAG, "cancelQuickCommandExecution()");
        // Cancels the controller conversation and clears the flag that holds dismissals back.
        controller.cancelConversation();
        quickCommandRunning = false;
    }

    private boolean isTtsFinished(ActionStatus event) {
        // DONE or STOP counts as finished only when no quick command is running, so TTS for each
        // quick-command step does not end the session.
        return !quickCommandRunning && (event == ActionStatus.DONE || event == ActionStatus.STOP);
    }

    private void playServerTts(String message) {
        // The flag blocks the RESULT_DONE dismissal until the server TTS session reports finished.
        // The subscription is kept in disposables, so onStop drops it.
        serverTtsPlaying = true;
        disposables.add(controller.observeSession(message)
                .filter(this::isTtsFinished)
                .subscribe(this::onServerTtsFinished, throwable ->
                        LogModule.MainUi.error(TAG, "playServerTts Error")));
    }

    private void setSubtitleVisibility(int visibility) {
        Optional.ofNullable(binding.streamingText).ifPresent(textView -> textView.setVisibility(visibility));
    }

    private void setRepromptCount(final int count) {
        LogModule.MainUi.info(TAG, "setRePromptCount : " + count);
        this.repromptCount = count;
    }

    private void setErrorMessage(final Bundle bundle) {
        LogModule.MainUi.info(TAG, "setErrorMessage()");
        // Priority order: when folded on isBloom2Model() with a NO_NETWORK or
        // FOLDED_PERMISSIONS_DENIED code, the cover message is used even if empty. Otherwise an
        // edge-case TTS shows the open-phone string. Otherwise, on isBloom2Model() with display
        // type 0, a non-empty cover message replaces the generic error.
        String errorMessage = getResources().getString(MainUiStrings.bloom_unexpected_error);
        if (DeviceInfoUtils.isBloom2Model() && DeviceInfoUtils.isBloomFamilyFolded() &&
                (bundle.getInt("key_error_code") == EdgeCaseType.NO_NETWORK.getErrorCode() ||
                        bundle.getInt("key_error_code") == EdgeCaseType.FOLDED_PERMISSIONS_DENIED.getErrorCode())) {
            // Use the edge case cover message
            errorMessage = bundle.getString("cover_message");
        } else if (edgeCaseTtsPlaying) {
            errorMessage = getResources().getString(MainUiStrings.open_phone_to_continue);
        } else if (DeviceInfoUtils.isBloom2Model() &&
                bundle.getInt("key_edge_case_display_type") == 0) {
            // Use the edge case cover message
            final String message = bundle.getString("cover_message");
            if (!TextUtils.isEmpty(message)) {
                errorMessage = message;
            }
        }
        binding.quickCommandIndexText.setText(errorMessage);
    }

    private void setNoticeVisibility(int visibility) {
        // The notice here is the greeting animation view. It is treated as optional because the
        // binding may not have it.
        Optional.ofNullable(binding.greetingAnimation).ifPresent(animationView -> animationView.setVisibility(visibility));
    }

    private void readEdgeCaseTtsFlag(final Bundle bundle) {
        // Defaults to false when the bundle or the key is missing.
        edgeCaseTtsPlaying = bundle != null && bundle.getBoolean("key_tts_playing_edge_case", false);
    }

    private void setPromptState(Boolean isOn) {
        LogModule.MainUi.info(TAG, "setPromptState() + " + isOn);
        promptState = isOn;
    }

    private void applyCapsuleLockState(CapsuleLockData data) {
        LogModule.MainUi.debug(TAG, "setCapsuleLockState  = " + data);
        // A null lock event leaves the previous lock state in place.
        if (data != null) {
            capsuleLocked = data.isEnabled();
        }
    }

    private void onLottieFrame(LottieAnimationView animationView, ObjectAnimator showAnimation, ValueAnimator valueAnimator) {
        // Once the background passes frame 48, the listening logo fade-in starts, once per
        // playback.
        if (animationView.getFrame() > 48 && !greetingPlayed) {
            greetingPlayed = true;
            showAnimation.start();
        }
    }

    private void showWakeupLessCommandView() {
        LogModule.MainUi.info(TAG, "showWakeupLessCommandView()");
        // Only isBloom2Model() switches to the wakeup-less layout. It hides the bottom controls,
        // makes the window transparent and lets touches pass through.
        if (!DeviceInfoUtils.isBloom2Model()) return;

        binding.bottomWrapper.setVisibility(View.GONE);
        binding.lessContainer.setVisibility(View.VISIBLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Let touches pass through this window
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            Vendor.getUiControl().applyWindowAttributes(getWindow().getAttributes());
        }

        final LottieAnimationView lottieAnimationView = binding.listeningAnimation;
        final ConversationLogoView logoView = binding.listeningLogoView;
        logoView.setVisibility(View.GONE);
        // Fades in over 300 ms. The logo stays GONE until the animation starts, then begins
        // streaming.
        ObjectAnimator showAnimation = ObjectAnimator.ofFloat(logoView, "alpha", 0.0f, 1.0f);
        showAnimation.setDuration(300);
        showAnimation.setInterpolator(new PathInterpolator(0.22f, 0.25f, 0.0f, 1.0f));

        showAnimation.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                logoView.setVisibility(View.VISIBLE);
                logoView.startStreaming();
            }
        });

        lottieAnimationView.addAnimatorUpdateListener(valueAnimator -> onLottieFrame(lottieAnimationView, showAnimation, valueAnimator));

        lottieAnimationView.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                lottieAnimationView.setVisibility(View.GONE);
                greetingPlayed = false;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                lottieAnimationView.setVisibility(View.GONE);
                greetingPlayed = false;
            }
        });

        // The asset loads asynchronously. A null composition leaves the view untouched; otherwise
        // frame and progress are reset to 0 so each play starts at the beginning.
        LottieCompositionFactory.fromAsset(getContext(), LOTTIE_BACKGROUND_PATH_LARGE).addListener(lottieComposition -> {
            if (lottieComposition == null) return;

            lottieAnimationView.setComposition(lottieComposition);
            lottieAnimationView.setFrame(0);
            lottieAnimationView.setProgress(0);
            lottieAnimationView.setVisibility(View.VISIBLE);
            lottieAnimationView.playAnimation();
        });
    }

    private void hideWakeupLessCommandView() {
        LogModule.MainUi.info(TAG, "hideWakeupLessCommandView()");
        // Reverses showWakeupLessCommandView on isBloom2Model(): it restores the bottom controls,
        // touch input and, on S and above, the vendor window attributes.
        if (!DeviceInfoUtils.isBloom2Model()) return;

        binding.bottomWrapper.setVisibility(View.VISIBLE);
        binding.lessContainer.setVisibility(View.GONE);

        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            Vendor.getUiControl().restoreWindowAttributes(getWindow().getAttributes());
        }
    }

    private void playTextProcessingAnimation() {
        final AnimatorSet handOverTextAnimation = (AnimatorSet) AnimatorInflater.loadAnimator(getContext(),
                AnimatorResIds.bloom_2_text_processing_animator);

        // Children 0 and 1 are retargeted to the logo and the subtitle text, so the resource must
        // list exactly those two animations in that order.
        handOverTextAnimation.getChildAnimations().get(0).setTarget(binding.logoView);
        handOverTextAnimation.getChildAnimations().get(1).setTarget(binding.streamingText);
        handOverTextAnimation.start();
    }

}
