/*
 * Drives a rotated side-cover window through one voice interaction. Recognized speech streams into
 * the streaming text, quick-command progress shows an "n/total" title and the current command, and
 * spoken reply text fades in as a scrolling subtitle. onWindowStart rotates the root layout,
 * adjusts display density, queues a pre-draw layout pass and subscribes to the view-model and
 * cover-state streams, all disposed with this window. The flags commandActive, appLaunchPending
 * and hasResult are shared across these handlers and decide when TTS completion, an app launch or
 * an opened cover collapses or times out the window. inflateContent must run before onWindowStart
 * because every handler uses the binding, and onWindowStop restores the density changed at start.
 */
package com.samsung.android.bixby.agent.mainui.window.coverwindow;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.samsung.android.bixby.agent.QuickCommandData;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.CommonUtils;
import com.samsung.android.bixby.agent.conversation.data.ActionStatus;
import com.samsung.android.bixby.agent.conversation.data.AppLaunchData;
import com.samsung.android.bixby.agent.conversation.data.AppLaunchState;
import com.samsung.android.bixby.agent.conversation.data.AsrEvent;
import com.samsung.android.bixby.agent.conversation.data.QuickCommandProgress;
import com.samsung.android.bixby.agent.conversation.data.TtsState;
import com.samsung.android.bixby.agent.mainui.LayoutResourceIds;
import com.samsung.android.bixby.agent.mainui.AnimatorResIds;
import com.samsung.android.bixby.agent.mainui.MainUiDimens;
import com.samsung.android.bixby.agent.mainui.MainUiStrings;
import com.samsung.android.bixby.agent.mainui.binding.ClearSideCoverBinding;
import com.samsung.android.bixby.agent.mainui.cover.CoverState;
import com.samsung.android.bixby.agent.mainui.cover.CoverWindowController;
import com.samsung.android.bixby.agent.mainui.util.MainUiUtils;
import com.samsung.android.bixby.agent.mainui.util.NewApiWrapper;
import com.samsung.android.bixby.agent.mainui.util.TextAutoScroller;
import com.samsung.android.bixby.agent.mainui.util.UiLayoutUtils;
import com.samsung.android.bixby.agent.mainui.viewmodel.ConversationInfoViewModel;
import com.samsung.android.bixby.agent.mainui.window.WindowHelper;
import com.samsung.android.bixby.agent.mainui.window.WindowLayoutParamsFactory;
import com.samsung.android.bixby.agent.tts.TtsEvent;

import com.uber.autodispose.AutoDispose;

import java.util.List;

/**
 * Cover window for the side cover that shows listening, streamed query text, quick-command
 * progress and spoken replies, inside a root layout rotated by 90 degrees in onWindowStart.
 */
public class ClearSideCoverWindow extends AbsTtsPlayableWindow {

    private final Context coverContext;
    private ClearSideCoverBinding binding;
    /**
     * Last substring index reported by onTtsIndex and reset to 0 on each start; the reprompt after
     * a text animation is shown only while it is above 0.
     */
    private int scrollOffset;
    /**
     * Set on create and on each new intent and cleared by the first button click, so that click
     * sends the close broadcast once per launch.
     */
    private boolean firstLaunch;
    private ConversationInfoViewModel conversationViewModel;
    /**
     * Read from saved state with a default of 1; version 2 uses a 135 dp left margin, shows the
     * scrim, and scales the logo to 0.75 instead of 0.81.
     */
    private int coverVersion;
    private TextAutoScroller marquee;
    /**
     * Latest animator returned by the marquee, kept so onWindowStop can cancel it if it is still
     * running.
     */
    private Animator scrollAnimator;
    private String currentText;
    /**
     * Command list captured at progress step 1 and indexed by later steps, which carry only a
     * progress number.
     */
    private List<QuickCommandData> commandList;
    /**
     * True when the current progress equals the command count; applyBundleState needs it before
     * showing the execution-done text.
     */
    private boolean hasResult;
    /**
     * True between the initial and maximum quick-command progress; while set, app launches and TTS
     * completion do not close the window.
     */
    private boolean commandActive;
    /**
     * Set by every app-launch event and cleared on listening and on stop; TTS completion triggers
     * onTimeout only while it is set.
     */
    private boolean appLaunchPending;
    private DisplayDensityController sizer;

    public ClearSideCoverWindow(Context context) {
        super(context);
        coverContext = context;
    }

    /**
     * Records a pending launch so that a later TTS end can time out the window. A direct launch
     * with TTS outside a quick command collapses at once, and closes the cover activity too when
     * NewApiWrapper.isBeforeAndroidQLegacy() is true.
     */
    private void onAppLaunchEvent(@NonNull AppLaunchData appLaunchData) {
        LogModule.MainUi.info("ClearSideCoverWindow", "handleAppLaunchEvent");
        appLaunchPending = true;
        if (!commandActive && appLaunchData.getState() == AppLaunchState.DIRECT_APP_LAUNCH_WITH_TTS) {
            onCollapse();
            if (NewApiWrapper.isBeforeAndroidQLegacy()) {
                MainUiUtils.closeCoverActivity(coverContext);
            }
        }
    }

    /**
     * Each partial result replaces currentText and is streamed into the view. The final result
     * switches the logo to processing and starts the processing animation on the logo and
     * streaming text.
     */
    private void onQueryTextEvent(@NonNull AsrEvent event) {
        currentText = event.getText();
        binding.streamingText.setStreamingText(currentText, true, true);
        if (event.isFinal()) {
            binding.logoView.showProcessing();
            playProcessingAnimation();
        }
    }

    /**
     * The keys are checked in priority order, and only the first match is applied. For example, a
     * bundle with cover_listening_state true and a cover_message of "hi" shows only the listening
     * state. The done state also needs hasResult from quick-command progress, and is_prompt
     * replays the subtitle's current text.
     */
    private void applyBundleState(@Nullable Bundle bundle) {
        if (bundle == null) {
            return;
        }
        if (bundle.getBoolean("cover_listening_state")) {
            showListeningState();
        } else if (!TextUtils.isEmpty(bundle.getString("cover_message"))) {
            showMessageText(bundle.getString("cover_message"));
        } else if (bundle.getBoolean("key_result_done_state", false) && hasResult) {
            showExecutionDone();
        } else if (bundle.getBoolean("is_prompt")) {
            showMessageText(binding.subtitleText.getText().toString());
        }
    }

    /**
     * Any emitted state with isEnabled() true is logged as the cover opening, and the window
     * collapses; on the legacy pre-Q path the cover activity is closed as well.
     */
    private void onCoverStateChanged(CoverState state) {
        if (state.isEnabled()) {
            LogModule.MainUi.info("ClearSideCoverWindow", "handleCoverStateChanged cover open");
            onCollapse();
            if (NewApiWrapper.isBeforeAndroidQLegacy()) {
                MainUiUtils.closeCoverActivity(coverContext);
            }
        }
    }

    /**
     * Resets the per-turn flags so that a launch or result from the previous turn cannot time out
     * or finish this one. Alpha is forced back to 1 because the text animation leaves the logo and
     * streaming text at alpha 0.
     */
    private void showListeningState() {
        currentText = "";
        appLaunchPending = false;
        hasResult = false;
        binding.logoView.startGreeting();
        binding.logoView.setVisibility(View.VISIBLE);
        binding.streamingText.setVisibility(View.VISIBLE);
        binding.subtitleText.setVisibility(View.GONE);
        binding.logoView.setAlpha(1);
        binding.streamingText.setAlpha(1);
        binding.streamingText.setText(currentText);
        binding.titleText.setText("");
        binding.titleText.setVisibility(View.GONE);
    }

    /**
     * Initial or maximum progress ends the command and collapses the window. Step 1 stores the
     * list and schedules the first command 100 ms later. Later steps index the stored list at
     * currentProgress - 1: with 3 commands, step 2 shows "2/3" and commands.get(1) with hasResult
     * false, and step 3 shows "3/3" with hasResult true.
     */
    private void onCommandStateChanged(@NonNull QuickCommandProgress state) {
        if (state == QuickCommandProgress.MAX_PROGRESS || state == QuickCommandProgress.INITIAL_PROGRESS) {
            commandActive = false;
            onCollapse();
            return;
        }
        commandActive = true;
        int currentProgress = state.getCurrentProgress();
        if (currentProgress == 1) {
            List<QuickCommandData> commands = state.getCommands();
            binding.titleText.setText(String.format("%s/%s", currentProgress, commands.size()));
            commandList = commands;
            hasResult = commands.size() == currentProgress;
            binding.titleText.setVisibility(View.VISIBLE);
            // An empty list would make showFirstCommand's get(0) throw, so nothing is scheduled.
            if (!commands.isEmpty()) {
                handler.postDelayed(() -> showFirstCommand(commands), 100L);
            }
        } else if (currentProgress > 1) {
            binding.titleText.setText(String.format("%s/%s", currentProgress, commandList.size()));
            // Bounds check so that a progress step beyond the stored list updates only the title.
            if (commandList.size() > currentProgress - 1) {
                showQuickCommandText(commandList.get(currentProgress - 1).getCommand());
            }
            hasResult = commandList.size() == currentProgress;
        }
    }

    /**
     * The subtitle starts invisible at alpha 0 so the text animation can fade it in. An empty text
     * is passed so the animation's end never shows a reprompt.
     */
    private void showMessageText(String message) {
        binding.logoView.startStreaming();
        binding.subtitleText.setVisibility(View.VISIBLE);
        binding.subtitleText.setAlpha(0f);
        binding.subtitleText.setText(message);
        playTextAnimation("");
    }

    /**
     * Shows the localized done string directly at full alpha, without animation, and hides the
     * streaming and title text.
     */
    private void showExecutionDone() {
        String text = getContext().getString(MainUiStrings.quick_command_execution_done);
        binding.subtitleText.setText(text);
        binding.streamingText.setVisibility(View.GONE);
        binding.titleText.setVisibility(View.GONE);
        binding.subtitleText.setVisibility(View.VISIBLE);
        binding.subtitleText.setAlpha(1f);
    }

    private void showFirstCommand(List<QuickCommandData> commands) {
        showQuickCommandText(commands.get(0).getCommand());
    }

    /**
     * Handles the screen-off events subscribed in onWindowCreate; the intent is not read, and the
     * capsule is closed on every event.
     */
    private void onLaunchIntent(Intent intent) {
        MainUiUtils.closeCapsule(coverContext);
    }

    /**
     * Hides the conversation view, sends the close broadcast only on the first click since launch,
     * unregisters the unlock receiver and releases TTS, then collapses 200 ms later.
     */
    private void onButtonClick(View view) {
        LogModule.MainUi.info("ClearSideCoverWindow", "onClickButton()");
        MainUiUtils.hideConversationView(coverContext, true);
        if (firstLaunch) {
            WindowHelper.sendCloseClearViewCover(coverContext);
            firstLaunch = false;
        }
        MainUiUtils.unregisterUnlockReceiver(getContext());
        releaseTts();
        postDelayed(this::onCollapse, 200L);
    }

    /**
     * Runs as a pre-draw condition once the container is measured. Because the root layout is
     * rotated 90 degrees, its width comes from the container's height minus 56 dp. For example, a
     * 400 dp tall container gives 344 dp, converted back to pixels. The left margin is 158 dp, or
     * 135 dp for version 2, which also shows the scrim and gives the cover image a 35 dp right
     * margin.
     */
    private boolean updateLayoutForDensity(int densityDpi) {
        // The density was captured when the condition was queued; if the configuration now reports
        // a different value, that captured value is handed to the sizer.
        if (densityDpi != coverContext.getResources().getConfiguration().densityDpi) {
            sizer.setDensityDpi(densityDpi);
        }

        final int rootLayoutHeight = 56;
        int newWidth = CommonUtils.pxToDp(coverContext, binding.container.getHeight()) - rootLayoutHeight;
        int newHeight = getResources().getDimensionPixelOffset(MainUiDimens.clear_side_view_cover_height);
        int leftMargin = 158;
        binding.scrim.setVisibility(View.GONE);
        if (coverVersion == 2) {
            leftMargin = 135;
            binding.scrim.setVisibility(View.VISIBLE);
            final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.coverImage.getLayoutParams();
            layoutParams.rightMargin = dpToPx(35);
            binding.coverImage.setLayoutParams(layoutParams);
        }
        final FrameLayout.LayoutParams frameLayoutParams = (FrameLayout.LayoutParams) binding.rootLayout.getLayoutParams();
        frameLayoutParams.width = dpToPx(newWidth);
        frameLayoutParams.height = newHeight;
        frameLayoutParams.gravity = Gravity.CENTER /* 17 */;
        frameLayoutParams.leftMargin = dpToPx(leftMargin);
        binding.rootLayout.setLayoutParams(frameLayoutParams);
        return false;
    }

    /**
     * An ended, done-before-playing or not-received TTS state all mean no more speech is coming.
     * The window times out only when an app launch is pending and no quick command is running.
     */
    private void onTtsResultState(TtsState ttsState) {
        if ((ttsState.isEnded() || ttsState == TtsState.DONE_BEFORE_PLAYING || ttsState == TtsState.NOT_RECEIVED) &&
                (!commandActive && appLaunchPending)) {
            onTimeout();
            if (NewApiWrapper.isBeforeAndroidQLegacy()) {
                MainUiUtils.closeCoverActivity(coverContext);
            }
        }
    }

    /**
     * Same close rule as onTtsResultState, applied to terminal action statuses.
     */
    private void onTtsStatus(ActionStatus status) {
        if (status.isTerminal() && (!commandActive && appLaunchPending)) {
            onTimeout();
            if (NewApiWrapper.isBeforeAndroidQLegacy()) {
                MainUiUtils.closeCoverActivity(coverContext);
            }
        }
    }

    /**
     * Captures the current density now and defers the size change to pre-draw, because the
     * container's height is 0 until it has been laid out.
     */
    private void updateLayoutForRotation() {
        LogModule.MainUi.info("ClearSideCoverWindow", "setLayoutWidthForRotation");
        int newDensitiDpi = coverContext.getResources().getConfiguration().densityDpi;
        UiLayoutUtils.addPreDrawCondition(this, () -> updateLayoutForDensity(newDensitiDpi));
    }

    /**
     * Shows the command in quotes at full opacity, for example Good night becomes "Good night",
     * and hides the subtitle.
     */
    private void showQuickCommandText(String commandText) {
        binding.logoView.setVisibility(View.VISIBLE);
        binding.streamingText.setVisibility(View.VISIBLE);
        binding.subtitleText.setVisibility(View.GONE);
        binding.logoView.setAlpha(1);
        binding.streamingText.setAlpha(1);
        binding.streamingText.setText("\"" + commandText + "\"");
    }

    private void startScrollAnimation() {
        scrollAnimator = marquee.startAutoScroll();
    }

    /**
     * The inflated set's first three children are targeted at the logo, streaming text and
     * subtitle in that order. When the subtitle child ends, the logo and streaming text are forced
     * to alpha 0 and the marquee starts 300 ms later. The reprompt is shown only if a TTS index
     * above 0 was reported, the text is non-empty and the window is still shown.
     */
    private void playTextAnimation(final String text) {
        AnimatorSet animatorSet;
        animatorSet = (AnimatorSet) AnimatorInflater.loadAnimator(getContext(),
                AnimatorResIds.clear_side_cover_dialog_text_animator);
        List<Animator> animatorList = animatorSet.getChildAnimations();
        animatorList.get(0).setTarget(binding.logoView);
        animatorList.get(1).setTarget(binding.streamingText);
        animatorList.get(2).setTarget(binding.subtitleText);

        animatorList.get(2).addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

                binding.logoView.setAlpha(0f);
                binding.streamingText.setAlpha(0f);
                handler.postDelayed(() -> startScrollAnimation(), 300L);
                if (scrollOffset > 0 && !TextUtils.isEmpty(text) && isShown()) {
                    WindowHelper.showSideCoverReprompt(text, coverVersion);
                }
            }
        });
        animatorSet.start();
    }

    /**
     * Targets the first two children of the processing animator set at the logo and streaming
     * text; no end listener is attached.
     */
    private void playProcessingAnimation() {
        final AnimatorSet animatorSet = (AnimatorSet) AnimatorInflater.loadAnimator(getContext(),
                AnimatorResIds.clear_side_cover_text_processing_animator);
        List<Animator> animatorList = animatorSet.getChildAnimations();
        animatorList.get(0).setTarget(binding.logoView);
        animatorList.get(1).setTarget(binding.streamingText);
        animatorSet.start();
    }

    private void observeCoverState() {
        CoverWindowController.getInstance(coverContext).getStateEvents().as(AutoDispose.autoDisposable(this))
                .subscribe(this::onCoverStateChanged);
    }

    /**
     * Called from every onWindowStart, and each subscription is disposed with this window. Volume
     * values are cast to float for the logo, and the remaining streams feed the text, progress,
     * launch and TTS handlers.
     */
    private void observeWindowEvents() {
        conversationViewModel.observeAsrText().as(AutoDispose.autoDisposable(this))
                .subscribe(this::onQueryTextEvent);
        conversationViewModel.observeProgress().as(AutoDispose.autoDisposable(this))
                .subscribe(c -> onCommandStateChanged(c));
        conversationViewModel.observeVolume().as(AutoDispose.autoDisposable(this))
                .subscribe(p -> updateProgress((float) p));
        conversationViewModel.observeActiveItems().as(AutoDispose.autoDisposable(this))
                .subscribe(this::onAppLaunchEvent);
        conversationViewModel.observeTtsState().as(AutoDispose.autoDisposable(this)).subscribe(t -> onTtsResultState(t));
        conversationViewModel.observeTtsStatus().as(AutoDispose.autoDisposable(this)).subscribe(a -> onTtsStatus(a));
    }

    @SuppressWarnings("SameParameterValue")
    private int dpToPx(int dp) {
        return (int) CommonUtils.dpToPxInt(coverContext, dp);
    }

    private void updateProgress(float progress) {
        binding.logoView.updateVolume(progress);
    }

    /**
     * If a previous marquee left the subtitle scrolled, it is reset to the top and scrolling
     * restarts 300 ms later, before the superclass handles the event.
     */
    @Override
    public void onStarted(TtsEvent event) {
        if (binding.subtitleText.getScrollY() != 0) {
            binding.subtitleText.scrollTo(0, 0);
            handler.postDelayed(() -> startScrollAnimation(), 300L);
        }
        super.onStarted(event);
    }

    /**
     * Besides the screen-off subscription and the view model, reads the cover version, which falls
     * back to 1 both when there is no saved state and when the key is missing.
     */
    @Override
    protected void onWindowCreate(@Nullable Bundle savedInstanceState) {
        LogModule.MainUi.info("ClearSideCoverWindow", "onCreate");
        firstLaunch = true;
        super.onWindowCreate(savedInstanceState);
        WindowHelper.observeScreenOff(coverContext)
                .as(AutoDispose.autoDisposable(this))
                .subscribe(this::onLaunchIntent);
        conversationViewModel = WindowHelper.getViewModel(this, ConversationInfoViewModel.class);
        coverVersion = savedInstanceState != null ? savedInstanceState.getInt("clear_side_view_cover_version", 1) : 1;
    }

    /**
     * Portrait layout parameters from the shared factory, with system-window fitting turned off
     * for this window.
     */
    @NonNull
    @Override
    public WindowManager.LayoutParams prepareLayoutParams() {
        WindowManager.LayoutParams params = WindowLayoutParamsFactory.createLayoutParams(coverContext,
                getClass().getName());
        WindowLayoutParamsFactory.setPortraitOrientation(params);
        setFitsSystemWindows(false);
        return params;
    }

    @Override
    protected View inflateContent(LayoutInflater inflater) {
        // The locale is applied before inflation so the inflated layout and later string lookups
        // use the Bixby locale.
        CommonUtils.applyBixbyLocaleToResources(getResources());
        View root = inflater.inflate(LayoutResourceIds.clear_side_cover_layout, this, false);
        root.setSystemUiVisibility(SYSTEM_UI_FLAG_LAYOUT_STABLE);

        binding = ClearSideCoverBinding.bind(root);
        binding.logoView.setLottieBackgroundWidth((int) CommonUtils.dpToPxInt(getContext(), 70));
        binding.logoView.setSize(25.0f, 12.0f);
        binding.setCoverHandler(v -> onButtonClick(v));
        binding.streamingText.setText("");
        // A single line lets TextAutoScroller scroll long replies instead of wrapping them.
        binding.subtitleText.setSingleLine();
        marquee = new TextAutoScroller(binding.subtitleText, 300);
        // Applied last because applyBundleState writes into views through the binding created
        // above.
        getBundle().ifPresent(this::applyBundleState);
        return root;
    }

    @Override
    public void onWindowNewIntent(@Nullable Bundle bundle) {
        LogModule.MainUi.info("ClearSideCoverWindow", "onNewIntent");
        // Reapplies the locale and resets firstLaunch, so the next button click sends the close
        // broadcast again before the new bundle is applied.
        super.onWindowNewIntent(bundle);
        CommonUtils.applyBixbyLocale(getContext());
        firstLaunch = true;
        applyBundleState(bundle);
    }

    @Override
    protected void onWindowStart() {
        LogModule.MainUi.info("ClearSideCoverWindow", "onStart");
        // The rotation direction depends on whether the cover text runs top to bottom (+90
        // degrees) or bottom to top (-90 degrees).
        if (WindowHelper.isCoverTextTopToBottom(coverContext)) {
            LogModule.MainUi.info("ClearSideCoverWindow", "onStart on isTopToBottom");
            binding.rootLayout.setRotation(90f);
        } else {
            LogModule.MainUi.info("ClearSideCoverWindow", "onStart on isBottomToTop");
            binding.rootLayout.setRotation(-90f);
        }
        // Created on every start and restored in onWindowStop; it must exist before
        // updateLayoutForRotation queues updateLayoutForDensity, which uses it.
        sizer = new DisplayDensityController(coverContext);
        sizer.applyDensityByThreshold(280, 420, 560);
        updateLayoutForRotation();
        binding.logoView.startGreeting();
        // For example, version 1 scales the logo to 0.81 and any other version to 0.75.
        float scale = coverVersion == 1 ? 0.81f : 0.75f;
        binding.logoView.setScaleX(scale);
        binding.logoView.setScaleY(scale);
        binding.streamingText.setScrollX(0);

        observeWindowEvents();
        observeCoverState();

        // Clears the TTS index from an earlier session so that a stale value cannot trigger a
        // reprompt.
        scrollOffset = 0;
        super.onWindowStart();
    }

    /**
     * Cancels a running marquee, drops a pending launch so it cannot time out the next session,
     * and restores the density changed in onWindowStart.
     */
    @Override
    protected void onWindowStop() {
        LogModule.MainUi.info("ClearSideCoverWindow", "onStop");
        if (scrollAnimator != null && scrollAnimator.isRunning()) {
            scrollAnimator.cancel();
        }
        appLaunchPending = false;
        sizer.restoreOriginalDensity();
        super.onWindowStop();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // On Android R and later, the navigation bars are hidden through the window insets
        // controller once the view is attached.
        if (NewApiWrapper.isAndroidRPlus()) {
            UiLayoutUtils.hideNavigationBars(getWindowInsetsController());
        }
    }

    @Override
    public void onTtsIndex(final int subStringIndex) {
        // Stores the latest index; only playTextAnimation's end listener reads it, to decide on
        // the reprompt.
        scrollOffset = subStringIndex;
    }

    @Override
    public void onTtsText(final String ttsText) {
        // Ignored while the window is not shown. Otherwise the subtitle starts at alpha 0 for the
        // fade-in, and the text is passed on so the animation's end can show it as a reprompt.
        if (isShown()) {
            binding.subtitleText.setVisibility(View.VISIBLE);
            binding.subtitleText.setAlpha(0f);
            binding.subtitleText.setText(ttsText);
            playTextAnimation(ttsText);
        }
    }
}
