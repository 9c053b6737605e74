/*
 * Drives the cover during a voice turn. It shows the logo and the streaming ASR text while
 * listening, runs a processing animation on a final result, and steps through quick-command
 * progress as an "n/total" counter with each command's text. TTS text and cover messages
 * cross-fade into the subtitle, which then auto-scrolls. If prompt listening is active when that
 * fade ends, the text is handed to MiniSViewWalletRepromptResultCoverWindow. The window collapses
 * on any cover state change, on quick-command progress at the initial or maximum value, and when
 * TTS or the action status ends for an app launch with no command pending. Screen off closes the
 * capsule.
 */
package com.samsung.android.bixby.agent.mainui.window.coverwindow;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.samsung.android.bixby.agent.QuickCommandData;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.CommonUtils;
import com.samsung.android.bixby.agent.conversation.rx.BroadcastObservables;
import com.samsung.android.bixby.agent.conversation.data.AppLaunchData;
import com.samsung.android.bixby.agent.conversation.data.ActionStatus;
import com.samsung.android.bixby.agent.conversation.data.AsrEvent;
import com.samsung.android.bixby.agent.conversation.data.QuickCommandProgress;
import com.samsung.android.bixby.agent.conversation.data.TtsState;
import com.samsung.android.bixby.agent.mainui.AnimatorResIds;
import com.samsung.android.bixby.agent.mainui.LayoutResourceIds;
import com.samsung.android.bixby.agent.mainui.MainUiStrings;
import com.samsung.android.bixby.agent.mainui.binding.MiniWalletCoverBinding;
import com.samsung.android.bixby.agent.mainui.cover.CoverState;
import com.samsung.android.bixby.agent.mainui.cover.CoverWindowController;
import com.samsung.android.bixby.agent.mainui.util.MainUiUtils;
import com.samsung.android.bixby.agent.mainui.util.TextAutoScroller;
import com.samsung.android.bixby.agent.mainui.viewmodel.ConversationInfoViewModel;
import com.samsung.android.bixby.agent.mainui.window.BixbyWindowUtils;
import com.samsung.android.bixby.agent.mainui.window.WindowHelper;
import com.samsung.android.bixby.agent.mainui.window.WindowLayoutParamsFactory;
import com.samsung.android.bixby.agent.tts.TtsEvent;

import com.uber.autodispose.AutoDispose;

import java.util.List;

public class MiniSViewWalletCoverWindow extends AbsTtsPlayableWindow {
    private static final String TAG = "MiniSViewWalletCoverWindow";

    private final Context context;

    private MiniWalletCoverBinding binding;
    @SuppressWarnings({"FieldCanBeLocal", "unused"})
    private ConversationInfoViewModel viewModel;
    private DisplayDensityController sizer;
    /**
     * The list is stored at step 1 and read for every later step.
     */
    private List<QuickCommandData> quickCommands;
    private String lastCommandText;
    private TextAutoScroller autoScroller;
    /**
     * This holds the last auto-scroll animator so that onWindowStop can cancel it.
     */
    private Animator animator;
    /**
     * This is true from an intermediate progress event until progress reaches the initial or
     * maximum value. While it is true, the end of TTS or of an action does not collapse the
     * window.
     */
    private boolean isCommandPending;
    /**
     * This is set by prompt events and cleared by handleListeningState. Together with the end of a
     * text fade, it decides whether the reprompt window opens.
     */
    private boolean isListening;
    /**
     * This is set on create and on each new intent and cleared by the first cancel, so the close
     * broadcast goes out once per show.
     */
    private boolean isFirstLaunch;
    /**
     * This is set by any active-item event and cleared on a new listening turn and on stop. It
     * gates the timeout collapse.
     */
    private boolean isTtsLaunch;
    /**
     * This becomes true when the shown step equals the command count. It is needed before a
     * result-done bundle shows the done text.
     */
    private boolean isResultDone;

    public MiniSViewWalletCoverWindow(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Every ASR event replaces the streaming text. Only a final event switches the logo to
     * processing and starts the animation.
     */
    private void handleCommandResult(AsrEvent event) {
        lastCommandText = event.getText();
        binding.streamingText.setStreamingText(lastCommandText, true, true);
        if (event.isFinal()) {
            binding.logoView.showProcessing();
            startProcessingAnimation();
        }
    }

    /**
     * A state that is ended, DONE_BEFORE_PLAYING or NOT_RECEIVED counts as finished. onTimeout
     * runs only for an app launch with no quick command pending.
     */
    private void onFinalResult(TtsState finalResult) {
        if ((finalResult.isEnded() || finalResult == TtsState.DONE_BEFORE_PLAYING || finalResult == TtsState.NOT_RECEIVED)
                && !isCommandPending && isTtsLaunch) {
            onTimeout();
        }
    }

    /**
     * This follows the same gate as onFinalResult, but for terminal action statuses.
     */
    private void onPlaybackStateChanged(final ActionStatus actionStatus) {
        if (actionStatus.isTerminal() && !isCommandPending && isTtsLaunch) {
            onTimeout();
        }
    }

    /**
     * The event's contents are not read; any active item marks the turn as an app launch.
     */
    private void handleAppLaunchEvent(final AppLaunchData appLaunch) {
        LogModule.MainUi.info(TAG, "handleAppLaunchEvent()");
        isTtsLaunch = true;
    }

    private void setListening(final Boolean listening) {
        isListening = listening;
    }

    /**
     * This starts a new listening turn. It clears the text and the turn flags and brings back the
     * logo and streaming text at full opacity.
     */
    private void handleListeningState() {
        LogModule.MainUi.info(TAG, "handleListeningState");
        lastCommandText = "";
        isTtsLaunch = false;
        isResultDone = false;
        // Any running logo property animation is cancelled first, so it cannot change the alpha
        // and visibility set below.
        binding.logoView.animate().cancel();
        binding.logoView.reset();
        binding.logoView.setVisibility(View.VISIBLE);
        binding.streamingText.setVisibility(View.VISIBLE);
        binding.subtitleText.setVisibility(View.GONE);
        binding.logoView.setAlpha(1f);
        binding.streamingText.setAlpha(1f);
        binding.streamingText.setText(lastCommandText);
        binding.titleText.setText("");
        isListening = false;
    }

    /**
     * The initial or maximum progress ends the run: the counter is hidden, pending is cleared and
     * the window collapses. Otherwise n is the step. For example, with 3 commands, n=1 shows "1/3"
     * and the first command; n=2 shows "2/3" and commands[1]; n=3 shows "3/3" and commands[2] and
     * sets isResultDone. A value of n of 0 or less only marks the command as pending.
     */
    private void handleCommandEvent(final QuickCommandProgress progress) {
        if ((progress == QuickCommandProgress.MAX_PROGRESS) || (progress == QuickCommandProgress.INITIAL_PROGRESS)) {
            binding.titleText.setVisibility(View.GONE);
            isCommandPending = false;
            onCollapse();
        } else {
            isCommandPending = true;
            int n = progress.getCurrentProgress();
            if (n == 1) {
                List<QuickCommandData> commands = progress.getCommands();
                binding.titleText.setText(n + "/" + commands.size());
                quickCommands = commands;
                binding.titleText.setVisibility(View.VISIBLE);
                if (!commands.isEmpty()) {
                    // The lambda captures this event's list, not the field.
                    handler.postDelayed(() -> showFirstCommand(commands), 100);
                }
            } else if (n > 1) {
                // This depends on quickCommands having been stored by an earlier step-1 event.
                binding.titleText.setText(n + "/" + quickCommands.size());
                // The index n-1 is used only when it is within the list.
                if ((quickCommands.size() > n-1)) {
                    showCommandText(quickCommands.get(n - 1).getCommand());
                }
                isResultDone = (quickCommands.size() == n);
            }
        }
    }

    /**
     * The checks run in a fixed order: listening state, then a non-empty message, then result done
     * (only after the last step), then prompt. Prompt re-shows the current subtitle text through
     * the same fade. A null bundle does nothing.
     */
    private void handleCoverBundle(Bundle bundle) {
        if (bundle == null) {
            return;
        }
        if (bundle.getBoolean("cover_listening_state")) {
            handleListeningState();
        } else if (!TextUtils.isEmpty(bundle.getString("cover_message"))) {
            handleReceivedCoverMessage(bundle.getString("cover_message"));
        } else if (bundle.getBoolean("key_result_done_state", false) && isResultDone) {
            showCommandDone();
        } else if (bundle.getBoolean("is_prompt")) {
            handleReceivedCoverMessage(binding.subtitleText.getText().toString());
        }
    }

    /**
     * An enabled cover also hides the step counter. Every state collapses the window.
     */
    private void onCoverStateChanged(final CoverState coverState) {
        LogModule.MainUi.info(TAG, "onCoverStateChanged()");
        if (coverState.isEnabled()) {
            binding.titleText.setVisibility(View.GONE);
        }

        onCollapse();
    }

    @Override
    public void onStarted(TtsEvent event) {
        super.onStarted(event);
        if (binding.subtitleText.getScrollX() != 0) {
            binding.subtitleText.scrollTo(0, 0);
            handler.postDelayed(this::startAutoScrolling, 300);
        }
    }

    @Override
    protected void onWindowCreate(final Bundle bundle) {
        // This is set before super, so the first cancel of this show sends the close broadcast.
        isFirstLaunch = true;
        LogModule.MainUi.info(TAG, "onCreate()");
        super.onWindowCreate(bundle);
        BroadcastObservables
                .observeActions(context, Intent.ACTION_SCREEN_OFF)
                .as(AutoDispose.autoDisposable(this))
                .subscribe(this::onScreenOffReceived);

        viewModel = WindowHelper.getViewModel(this, ConversationInfoViewModel.class);
        viewModel.observeAsrText()
                .as(AutoDispose.autoDisposable(this))
                .subscribe(this::handleCommandResult);
        viewModel.observeProgress()
                .as(AutoDispose.autoDisposable(this))
                .subscribe(this::handleCommandEvent);
        viewModel.observePrompt()
                .as(AutoDispose.autoDisposable(this))
                .subscribe(this::setListening);
        viewModel.observeVolume()
                .as(AutoDispose.autoDisposable(this))
                .subscribe(this::setProgress);
        viewModel.observeActiveItems().as(AutoDispose.autoDisposable(this))
                .subscribe(this::handleAppLaunchEvent);
        // These two streams switch to the main thread because their handlers can collapse the
        // window.
        viewModel.observeTtsState()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(this))
                .subscribe(this::onFinalResult);
        viewModel.observeTtsStatus()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(this))
                .subscribe(this::onPlaybackStateChanged);

        sizer = new DisplayDensityController(context);
        // Density is applied only here, and onWindowStop restores it.
        sizer.applyDensityByThreshold(420, 480, 540);
    }

    @Override
    public WindowManager.LayoutParams prepareLayoutParams() {
        // The layout parameters come from the shared factory, keyed by this class's name.
        final WindowManager.LayoutParams lp = WindowLayoutParamsFactory.createLayoutParams(context, getClass().getName());
        WindowLayoutParamsFactory.setPortraitOrientation(lp);
        setFitsSystemWindows(false);

        return lp;
    }

    @Override
    protected View inflateContent(final LayoutInflater inflater) {
        // The locale is applied before inflation, so the inflated strings resolve in it.
        CommonUtils.applyBixbyLocaleToResources(getResources());
        @SuppressLint("InflateParams") final View view = inflater.inflate(
                LayoutResourceIds.mini_sview_wallet_cover_layout, this, false);
        // Lay the content out as if the navigation bar were hidden
        view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
        binding = MiniWalletCoverBinding.bind(view);

        binding.setCoverHandler(view1 -> onCancelClicked(view1));

        binding.streamingText.setText("");
        binding.subtitleText.setSingleLine();

        // This scroller drives the subtitle only; the streaming text is reset separately in
        // onWindowStart.
        autoScroller = new TextAutoScroller(binding.subtitleText, 200, 300);
        binding.logoView.setSize(33f, 16f);

        // The first bundle is handled here and not in onWindowCreate, because handleCoverBundle touches
        // the binding, which exists only from this point.
        getBundle().ifPresent(this::handleCoverBundle);

        return view;
    }

    @Override
    public void onWindowNewIntent(final Bundle bundle) {
        LogModule.MainUi.info(TAG, "onNewIntent()");
        super.onWindowNewIntent(bundle);
        // This is reset so that the first cancel after a new intent sends the close broadcast
        // again.
        isFirstLaunch = true;
        handleCoverBundle(bundle);
    }

    @Override
    protected void onWindowPause() {
        LogModule.MainUi.info(TAG, "onPause()");
        super.onWindowPause();
    }

    @Override
    protected void onWindowResume() {
        LogModule.MainUi.info(TAG, "onResume()");
        requestFocus();
        super.onWindowResume();
    }

    @Override
    protected void onWindowStart() {
        super.onWindowStart();
        LogModule.MainUi.info(TAG, "onStart()");
        // The streaming text is rewound so that a new start does not open on a scrolled position.
        binding.streamingText.setScrollX(0);

        binding.logoView.reset();
        observeCoverState();
    }

    @Override
    protected void onWindowStop() {
        LogModule.MainUi.info(TAG, "onStop()");
        // A scroll that is still running is stopped so that it does not keep animating after stop.
        if (animator != null && animator.isRunning()) {
            animator.cancel();
        }

        isTtsLaunch = false;
        sizer.restoreOriginalDensity();
        super.onWindowStop();
    }

    private void setProgress(final float progress) {
        binding.logoView.updateVolume(progress);
    }

    /**
     * Text is applied only while the window is shown. The subtitle starts fully transparent, and
     * the logo and streaming text are hidden before the fade starts.
     */
    @Override
    public void onTtsText(String text) {
        LogModule.MainUi.info(TAG, "onMessageReceived");
        if (isShown()) {
            binding.subtitleText.setVisibility(View.VISIBLE);
            binding.subtitleText.setAlpha(0f);
            binding.subtitleText.setText(text);
            binding.streamingText.setVisibility(View.GONE);
            binding.logoView.setVisibility(View.GONE);

            startDialogTextAnimation(text);
        }
    }

    /**
     * Unlike onTtsText, this does not check isShown. The logo and streaming text stay until the
     * fade's end callback hides them.
     */
    private void handleReceivedCoverMessage(final String text) {
        LogModule.MainUi.info(TAG, "handleReceivedCoverMessage");
        binding.logoView.returnToStandby(null);
        binding.subtitleText.setVisibility(View.VISIBLE);
        binding.subtitleText.setAlpha(0f);
        binding.subtitleText.setText(text);

        startDialogTextAnimation(text);
    }

    /**
     * The done text is shown at full opacity with no fade and no scroll.
     */
    private void showCommandDone() {
        String commandDoneText = getContext().getString(
                MainUiStrings.quick_command_execution_done);
        binding.subtitleText.setText(commandDoneText);

        binding.streamingText.setVisibility(View.GONE);
        binding.titleText.setVisibility(View.GONE);
        binding.subtitleText.setVisibility(View.VISIBLE);
        binding.subtitleText.setAlpha(1f);
    }

    /**
     * Callers pass a non-empty list.
     */
    private void showFirstCommand(final List<QuickCommandData> quickCommands) {
        showCommandText(quickCommands.get(0).getCommand());
    }

    private void onScreenOffReceived(Intent ignored) {
        LogModule.MainUi.info(TAG, "onScreenOff Received()");
        MainUiUtils.closeCapsule(context);
    }

    /**
     * The order of steps is: hide the conversation, send the one-time broadcast, unregister the
     * unlock receiver, release TTS, then collapse.
     */
    private void onCancelClicked(final View view) {
        LogModule.MainUi.info(TAG, "onCancelClicked()");
        MainUiUtils.hideConversationView(context, true);
        if (isFirstLaunch) {
            sendCloseWalletBroadcast();
            isFirstLaunch = false;
        }
        MainUiUtils.unregisterUnlockReceiver(getContext());
        releaseTts();
        onCollapse();
    }

    private void sendCloseWalletBroadcast() {
        Intent intent = new Intent("close_wallet_cover");
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * The message is passed under the same cover_message key that the reprompt window reads.
     */
    private void showRepromptResult(String message) {
        LogModule.MainUi.info(TAG, "showMiniSViewWalletRepromptResultCoverWindow()");
        Bundle bundle = new Bundle();
        bundle.putString("cover_message", message);
        BixbyWindowUtils.showWindow(MiniSViewWalletRepromptResultCoverWindow.class, bundle);
    }

    private void showCommandText(String commandText) {
        binding.logoView.setVisibility(View.VISIBLE);
        binding.streamingText.setVisibility(View.VISIBLE);
        binding.subtitleText.setVisibility(View.GONE);
        binding.logoView.setAlpha(1f);
        binding.streamingText.setAlpha(1f);
        binding.streamingText.setText("\"" + commandText + "\"");
    }

    private void startAutoScrolling() {
        LogModule.MainUi.info(TAG, "startAutoScrolling() ");
        // The animator is kept so onWindowStop can cancel a scroll that is still running.
        animator = autoScroller.startAutoScroll();
    }

    /**
     * The animator resource must hold at least three children, in the order logo, streaming text,
     * subtitle. Only the subtitle child's end does the follow-up work: it hides the other two
     * views, starts scrolling 300 ms later and, if the text is non-empty, the window is shown and
     * prompt listening is active, opens the reprompt window.
     */
    private void startDialogTextAnimation(final String text) {
        LogModule.MainUi.info(TAG, "startDialogTextAnimation()");
        final AnimatorSet animatorSet = (AnimatorSet) AnimatorInflater.loadAnimator(getContext(),
                AnimatorResIds.clear_side_cover_dialog_text_animator);

        final List<Animator> childAnimatorList = animatorSet.getChildAnimations();
        childAnimatorList.get(0).setTarget(binding.logoView);
        childAnimatorList.get(1).setTarget(binding.streamingText);
        childAnimatorList.get(2).setTarget(binding.subtitleText);
        childAnimatorList.get(2).addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                binding.logoView.setAlpha(0f);
                binding.streamingText.setAlpha(0f);

                binding.logoView.setVisibility(View.GONE);
                binding.streamingText.setVisibility(View.GONE);

                handler.postDelayed(MiniSViewWalletCoverWindow.this::startAutoScrolling, 300);

                if (!TextUtils.isEmpty(text) && isShown() && isListening) {
                    showRepromptResult(text);
                }
            }
        });

        animatorSet.start();
    }

    /**
     * This resource must hold at least two children, in the order logo, then streaming text.
     */
    private void startProcessingAnimation() {
        final AnimatorSet animatorSet = (AnimatorSet) AnimatorInflater.loadAnimator(getContext(),
                AnimatorResIds.clear_side_cover_text_processing_animator);
        final List<Animator> childAnimatorList = animatorSet.getChildAnimations();
        childAnimatorList.get(0).setTarget(binding.logoView);
        childAnimatorList.get(1).setTarget(binding.streamingText);

        animatorSet.start();
    }

    /**
     * Each call adds a subscription tied to this window's AutoDispose scope. It runs from every
     * onWindowStart.
     */
    private void observeCoverState() {
        CoverWindowController.getInstance(context).getStateEvents()
                .as(AutoDispose.autoDisposable(this))
                .subscribe(this::onCoverStateChanged);
    }
}
