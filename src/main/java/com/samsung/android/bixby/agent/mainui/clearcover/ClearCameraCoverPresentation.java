/*
 * Shows the voice conversation on a secondary display as an Android Presentation: the streaming
 * speech text, a logo animation for listening and processing, result or error messages and quick
 * command step counts. It closes itself when the exchange ends or the cover state changes. The
 * constructor calls create(), which runs onCreate to inflate the layout and build the view model.
 * onStart subscribes to the view model streams and to cover state events, and onStop drops those
 * subscriptions. An outside caller drives the screen through setCurrentState, while the stream
 * callbacks keep the prompt, re-prompt, lock, quick command and server TTS fields that decide
 * whether a state closes the screen now, later or not at all.
 */
package com.samsung.android.bixby.agent.mainui.clearcover;

import android.app.Presentation;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;

import com.samsung.android.bixby.agent.QuickCommandData;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.CommonUtils;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;
import com.samsung.android.bixby.agent.conversation.data.ActionStatus;
import com.samsung.android.bixby.agent.conversation.data.AppLaunchData;
import com.samsung.android.bixby.agent.conversation.data.AsrEvent;
import com.samsung.android.bixby.agent.conversation.data.CapsuleLockData;
import com.samsung.android.bixby.agent.conversation.data.QuickCommandProgress;
import com.samsung.android.bixby.agent.conversation.data.TtsState;
import com.samsung.android.bixby.agent.conversation3.ConversationState;
import com.samsung.android.bixby.agent.mainui.LayoutResourceIds;
import com.samsung.android.bixby.agent.mainui.MainUiStrings;
import com.samsung.android.bixby.agent.mainui.binding.ConversationBinding;
import com.samsung.android.bixby.agent.mainui.cover.CoverState;
import com.samsung.android.bixby.agent.mainui.cover.CoverWindowController;
import com.samsung.android.bixby.agent.mainui.util.ActivityWindowUtils;
import com.samsung.android.bixby.agent.mainui.util.MainUiUtils;
import com.samsung.android.bixby.agent.mainui.viewmodel.PromptViewModel;
import com.samsung.android.bixby.agent.mainui.window.BixbyWindowUtils;
import com.samsung.android.bixby.agent.mainui.window.FlexCapsuleWindow;
import com.samsung.android.bixby.agent.mainui.edgecase.view.FlexEdgeCaseMessageWindow;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

public class ClearCameraCoverPresentation extends Presentation {

    /**
     * Holds the stream subscriptions made in onStart and in playServerTts; cleared in onStop.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private final DisplayRemovedCallback coverListener;
    private ConversationBinding binding;
    private PromptViewModel presenter;
    private ConversationState currentState;
    private boolean ttsPlayingEdgeCase;
    private boolean serverTtsPending;
    /**
     * Re-prompts left, from the view model; while this is positive during an active prompt,
     * CANCELED and STAND_BY keep the screen open.
     */
    private int rePromptCount;
    private boolean promptActive;
    private boolean quickCommandRunning;
    /**
     * Command list captured at step 1 of a quick command; later steps take the total from it.
     */
    private List<QuickCommandData> quickCommands;
    private boolean capsuleLockState = false;
    private boolean lockPending = false;
    /**
     * Main-looper handler whose message 1 dismisses the presentation; dismissAfter posts it and
     * cancelHide removes it.
     */
    private final Handler hideHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                LogModule.MainUi.info("ClearCameraCoverPresentation", "handleMessage HIDE_LAYOUT");
                dismiss();
            }
        }
    };

    /**
     * A DONE or STOP result counts as finished only when no quick command is running, so quick
     * command steps cannot close the screen this way.
     */
    private boolean isTtsFinished(ActionStatus actionStatus) {
        return !quickCommandRunning
                && (actionStatus == ActionStatus.DONE || actionStatus == ActionStatus.STOP);
    }

    /**
     * Closes the presentation at once, hides the conversation view and brings back the capsule
     * window.
     */
    private void onTtsFinished(ActionStatus result) {
        dismissAfter(0);
        MainUiUtils.hideConversationView(getContext(), true);
        BixbyWindowUtils.showWindow(FlexCapsuleWindow.class);
    }

    /**
     * Cleared again on LISTENING; until then it shortens the RESULT_DONE delay and lets the end of
     * TTS move the capsule to RESULT_DONE.
     */
    private void onServerTtsRequested(AppLaunchData event) {
        serverTtsPending = true;
    }

    /**
     * create() runs onCreate here, so the binding and presenter exist before any setCurrentState
     * call; a null display falls back to id 0 for the preferred mode.
     */
    public ClearCameraCoverPresentation(Context context, Display display, DisplayRemovedCallback listener) {
        super(context, display);
        create();
        PresentationHelper.setPreferredDisplayMode(this, display != null ? display.getDisplayId() : 0);
        coverListener = listener;
    }

    /**
     * Handles an icon tap: hides the main conversation view and reopens the edge-case window only
     * when the last recorded state was ERROR or EDGE_CASE. It then stops any quick command,
     * confirms to the view model and closes.
     */
    private void onCancelClicked(View view) {
        LogModule.MainUi.info("ClearCameraCoverPresentation", "onCancelClicked()");
        MainUiUtils.hideConversationView(getContext(), true);
        if (currentState == ConversationState.ERROR || currentState == ConversationState.EDGE_CASE) {
            BixbyWindowUtils.showWindow(FlexEdgeCaseMessageWindow.class);
        }
        cancelQuickCommand();
        presenter.onConfirm();
        dismissAfter(0);
    }

    /**
     * Prompt text from the view model replaces the speech input line with the subtitle.
     */
    private void onMessageReceived(String message) {
        LogModule.MainUi.info("ClearCameraCoverPresentation", "onMessageReceived()");
        setInputVisibility(View.GONE);
        binding.subtitle.setVisibility(View.VISIBLE);
        binding.subtitle.setText(message);
    }

    /**
     * Subscribes to the result stream for this message and closes on the first finished status;
     * the subscription sits in disposables, so onStop ends it.
     */
    private void playServerTts(String message) {
        disposables.add(presenter.observeResult(message)
                .filter(this::isTtsFinished)
                .subscribe(this::onTtsFinished,
                        e -> LogModule.MainUi.error("ClearCameraCoverPresentation", "playServerTts Error")));
    }

    private void setCapsuleLockState(CapsuleLockData data) {
        LogModule.MainUi.info("ClearCameraCoverPresentation", "setCapsuleLockState  = " + data);
        // A null event keeps the previous lock state.
        if (data != null) {
            capsuleLockState = data.isEnabled();
        }
    }

    /**
     * Expects a non-null bundle. When readEdgeCaseFlag found the TTS edge-case flag, the bundle
     * text is replaced by the fixed open_phone_to_continue string.
     */
    private void showErrorMessage(Bundle args) {
        LogModule.MainUi.info("ClearCameraCoverPresentation", "setErrorMessage()");
        String message = args.getString("cover_message");
        if (ttsPlayingEdgeCase) {
            message = getResources().getString(MainUiStrings.open_phone_to_continue);
        }
        binding.subtitle.setText(message);
    }

    private void setPromptState(Boolean prompt) {
        LogModule.MainUi.info("ClearCameraCoverPresentation", "setPromptState() + " + prompt);
        promptActive = prompt;
    }

    private void setRePromptCount(int count) {
        LogModule.MainUi.info("ClearCameraCoverPresentation", "setRePromptCount : " + count);
        rePromptCount = count;
    }

    /**
     * An IllegalStateException from show() is logged and swallowed, leaving the presentation
     * hidden while state handling goes on.
     */
    private void showPresentation() {
        try {
            show();
        } catch (IllegalStateException e) {
            LogModule.MainUi.error("ClearCameraCoverPresentation", e.getMessage());
        }
    }

    /**
     * Cover state events: an enabled state closes the screen at once; any other state only cancels
     * a running quick command.
     */
    private void checkFoldStates() {
        disposables.add(CoverWindowController.getInstance(getContext())
                .getStateEvents()
                .subscribe(this::onCoverStateChanged,
                        e -> LogModule.MainUi.error("ClearCameraCoverPresentation", "getFoldStates error")));
    }

    /**
     * Two device models get their own margins, given in dp and converted to pixels; other devices
     * keep the layout's values.
     */
    private void applyMargins() {
        if (DeviceInfoUtils.isS906Model()) {
            RelativeLayout.LayoutParams bubbleLayoutParams = ((RelativeLayout.LayoutParams) binding.bubbleLayout.getLayoutParams());
            bubbleLayoutParams.topMargin = ((int) CommonUtils.dpToPx(getContext(), 18));
            binding.bubbleLayout.setLayoutParams(bubbleLayoutParams);
            RelativeLayout.LayoutParams textLayoutParams = ((RelativeLayout.LayoutParams) binding.subtitle.getLayoutParams());
            textLayoutParams.topMargin = ((int) CommonUtils.dpToPx(getContext(), 18));
            binding.subtitle.setLayoutParams(textLayoutParams);

            RelativeLayout.LayoutParams logoLayoutParams = ((RelativeLayout.LayoutParams) binding.logoView.getLayoutParams());
            logoLayoutParams.bottomMargin = ((int) CommonUtils.dpToPx(getContext(), 17));
            binding.logoView.setLayoutParams(logoLayoutParams);

            RelativeLayout.LayoutParams footerLayoutParams = ((RelativeLayout.LayoutParams) binding.footerLayout.getLayoutParams());
            footerLayoutParams.rightMargin = ((int) CommonUtils.dpToPx(getContext(), 16));
            binding.footerLayout.setLayoutParams(footerLayoutParams);

        } else if (DeviceInfoUtils.isS908Model()) {
            RelativeLayout.LayoutParams logoLayoutParams = ((RelativeLayout.LayoutParams) binding.logoView.getLayoutParams());
            logoLayoutParams.bottomMargin = ((int) CommonUtils.dpToPx(getContext(), 18));
            binding.logoView.setLayoutParams(logoLayoutParams);
        }
    }

    /**
     * Wires each view model stream to one setter; onStart calls this on every show, and onStop
     * clears the subscriptions so they do not pile up.
     */
    private void observeEvents() {
        disposables.add(presenter.observeLoading()
                .subscribe(this::setPromptState,
                        e -> LogModule.MainUi.error("ClearCameraCoverPresentation", "getPromptReceiveEvents error")));
        disposables.add(presenter.observeStates()
                .subscribe(this::onQuickCommandProgress,
                        e -> LogModule.MainUi.error("ClearCameraCoverPresentation", "getQuickCommandProgress error")));
        disposables.add(presenter.observeCodes()
                .subscribe(this::setRePromptCount,
                        e -> LogModule.MainUi.error("ClearCameraCoverPresentation", "getRepromptCount error")));
        disposables.add(presenter.observeEntries()
                .subscribe(this::setCapsuleLockState,
                        e -> LogModule.MainUi.error("ClearCameraCoverPresentation", "getCapsuleLockEvent error")));
        disposables.add(presenter.observeRates()
                .subscribe(this::setRmsLevel,
                        e -> LogModule.MainUi.error("ClearCameraCoverPresentation", "getRmsValue error")));
        disposables.add(presenter.observeTokens()
                .subscribe(this::onTtsStateChanged,
                        e -> LogModule.MainUi.error("ClearCameraCoverPresentation", "getTtsStates error")));

        disposables.add(presenter.observePrompts()
                .subscribe(this::onServerTtsRequested));
        disposables.add(presenter.observeDescriptions()
                .subscribe(this::onAsrEvent,
                        e -> LogModule.MainUi.error("ClearCameraCoverPresentation", "getAsrEvents error")));
        disposables.add(presenter.observePromptText()
                .subscribe(this::onMessageReceived));
    }

    /**
     * Sizes the bubble to one line more than the text may show; a line height of 40 px with 2 max
     * lines gives 120 px.
     */
    private void adjustInputHeight() {
        RelativeLayout.LayoutParams layoutParam = (RelativeLayout.LayoutParams) binding.bubbleLayout.getLayoutParams();
        final int height = binding.streamingText.getLineHeight() * (binding.streamingText.getMaxLines() + 1);
        layoutParam.height = (height);
        binding.bubbleLayout.setLayoutParams(layoutParam);
    }

    private void setRmsLevel(float level) {
        binding.logoView.onStreamingLevel(level);
    }


    private void cancelHide() {
        hideHandler.removeMessages(1);
    }

    private void setBottomMargin(int bottomMargin) {
        RelativeLayout.LayoutParams layoutParam = (RelativeLayout.LayoutParams) binding.bubbleLayout.getLayoutParams();
        layoutParam.bottomMargin = (bottomMargin);
        binding.bubbleLayout.setLayoutParams(layoutParam);
    }

    /**
     * Tells the view model to dismiss and drops the local quick command flag.
     */
    private void cancelQuickCommand() {
        LogModule.MainUi.info("ClearCameraCoverPresentation", "cancelQuickCommandExecution()");
        presenter.onDismiss();
        quickCommandRunning = false;
    }

    /**
     * The quick command flag is cleared on both paths. A delay of 0 or less dismisses now; a
     * positive delay replaces any pending hide message, so only the latest delay applies.
     */
    private void dismissAfter(long delay) {
        LogModule.MainUi.info("ClearCameraCoverPresentation", "dismiss : " + delay);
        quickCommandRunning = false;
        if (delay <= 0) {
            dismiss();
        } else {
            cancelHide();
            hideHandler.sendEmptyMessageDelayed(1, delay);
        }
    }

    /**
     * Partial recognition text streams into the input line; the final event switches the logo to
     * the processing animation.
     */
    private void onAsrEvent(AsrEvent event) {
        binding.streamingText.setStreamingText(event.getText(), true, true);
        if (event.isFinal()) {
            binding.logoView.startProcessing();
        }
    }

    /**
     * Bundles from a direct app launch are skipped while a quick command runs.
     */
    private void handleBundleMessage(Bundle bundle) {
        if (quickCommandRunning && bundle.getBoolean("is_direct_app_launch")) {
            return;
        }
        String message = bundle.getString("cover_message");
        LogModule.MainUi.info("ClearCameraCoverPresentation", "handleBundleMessage + " + message);

        // The subtitle is shown even for an empty message, keeping the text it already holds, and
        // in that case the logo stays visible.
        binding.subtitle.setVisibility(View.VISIBLE);

        if (!TextUtils.isEmpty(message)) {
            binding.logoView.setVisibility(View.GONE);
            binding.subtitle.setText(message);
            // Server TTS is played only for a direct app launch when the view model reports itself
            // unavailable and the bundle does not suppress it.
            if (bundle.getBoolean("is_direct_app_launch")
                    && !presenter.isAvailable()
                    && !bundle.getBoolean("do_not_play_server_tts")) {
                playServerTts(message);
            }
        }
    }

    private void onCoverStateChanged(CoverState state) {
        if (state.isEnabled()) {
            LogModule.MainUi.info("ClearCameraCoverPresentation", "handleCoverStateChanged cover open");
            dismissAfter(0);
        } else {
            cancelQuickCommand();
        }
    }

    /**
     * Keeps the subtitle text while a re-prompt is pending: promptActive with rePromptCount 1
     * keeps it, and rePromptCount 0 clears it.
     */
    private void resetViews() {
        binding.logoView.setVisibility(View.VISIBLE);
        binding.bubbleLayout.setVisibility(View.VISIBLE);
        binding.subtitle.setVisibility(View.GONE);
        if (!(promptActive && rePromptCount > 0)) {
            binding.subtitle.setText("");
        }
        binding.logoView.startGreeting();
        binding.title.setText("");
        binding.title.setVisibility(View.GONE);
    }

    private void resetState() {
        clearInput();
        resetViews();
    }

    /**
     * Cancels any scheduled hide, so a pending RESULT_DONE delay cannot close the screen during
     * new processing.
     */
    private void showProcessing() {
        showPresentation();
        cancelHide();
        binding.logoView.startProcessing();
        binding.logoView.setVisibility(View.VISIBLE);
    }

    /**
     * Set quick command progress
     *
     * @param progress progress
     */
    private void onQuickCommandProgress(QuickCommandProgress progress) {
        // MAX and INITIAL progress both close the screen. Step 1 stores the command list and shows
        // e.g. 1/3; later steps reuse that list for e.g. 2/3, so step 1 must arrive first. Steps
        // below 1 change nothing.
        if (progress == QuickCommandProgress.MAX_PROGRESS || progress == QuickCommandProgress.INITIAL_PROGRESS) {
            dismissAfter(0);
        } else {
            int currentProgress = progress.getCurrentProgress();
            if (currentProgress == 1) {
                final List<QuickCommandData> coms = progress.getCommands();
                binding.title.setText(currentProgress + "/" + coms.size());
                quickCommands = coms;
                binding.title.setVisibility(View.VISIBLE);
            } else if (currentProgress > 1) {
                binding.title.setText(currentProgress + "/" + quickCommands.size());
            }
        }
    }

    private void setInputVisibility(int visibility) {
        binding.streamingText.setVisibility(visibility);
    }

    private void readEdgeCaseFlag(Bundle bundle) {
        ttsPlayingEdgeCase = bundle != null && bundle.getBoolean("key_tts_playing_edge_case", false);
    }

    private void onTtsStateChanged(TtsState ttsState) {
        // STARTED and DONE_BEFORE_PLAYING hide the logo; when any ended state follows a server TTS
        // request, the capsule is moved to RESULT_DONE.
        if (ttsState == TtsState.STARTED || ttsState == TtsState.DONE_BEFORE_PLAYING) {
            binding.logoView.setVisibility(View.GONE);
        }

        if (ttsState.isEnded() && serverTtsPending) {
            MainUiUtils.setCapsuleState(ConversationState.RESULT_DONE);
        }
    }

    /**
     * Restores the input line to empty and fully opaque, with zero bottom margin, then recomputes
     * the bubble height.
     */
    private void clearInput() {
        setInputVisibility(View.VISIBLE);
        binding.streamingText.setAlpha(1.0f);
        binding.streamingText.setStreamingText("", false, true);
        setBottomMargin(0);
        adjustInputHeight();
    }

    /**
     * Results are held while a prompt is active and the capsule lock is enabled.
     */
    private boolean shouldHoldResult() {
        return promptActive && capsuleLockState;
    }

    /**
     * Sets current state with additional data in a Bundle
     *
     * @param state  conversation state
     * @param bundle data bundle
     */
    public void setCurrentState(ConversationState state, Bundle bundle) {
        LogModule.MainUi.info("ClearCameraCoverPresentation", "setCurrentState with bundle : " + state);

        // Each branch that breaks records the state in currentState; the default branch returns
        // early, so unlisted states leave it unchanged.
        switch (state) {
            case CANCELED:
                // Expects a non-null bundle. Unless hide_all_ui is set, an active prompt with
                // re-prompts left uses up one (2 becomes 1) and stays open; otherwise the screen
                // closes.
                if (!bundle.getBoolean("hide_all_ui") && promptActive && rePromptCount > 0) {
                    rePromptCount--;
                } else {
                    dismissAfter(0);
                }
                break;
            case LISTENING:
                // Cancels a pending hide before showing, then clears the input, resets the views
                // and forgets any earlier server TTS request.
                cancelHide();
                showPresentation();
                resetState();
                serverTtsPending = false;
                break;
            case PROCESSING:
            case DEEPLINK_PROCESSING:
                // Processing ends the prompt, so a later CANCELED or STAND_BY closes the screen.
                promptActive = false;
                showProcessing();
                break;
            case QUICK_COMMAND:
                // Set here and cleared by dismissAfter or cancelQuickCommand.
                quickCommandRunning = true;
                break;
            case RESULT_PROCESSING:
                setInputVisibility(View.GONE);
                handleBundleMessage(bundle);
                break;
            case TIMEOUT:
                dismissAfter(0);
                break;
            case STAND_BY:
                // Stays open while re-prompts remain for an active prompt.
                if (promptActive && rePromptCount > 0) {
                    break;
                } else {
                    dismissAfter(0);
                    break;
                }
            case RESULT_DONE:
                // Nothing is scheduled while a quick command runs, while the view model is
                // available, while a locked prompt holds the result, or while a prompt is active.
                // Otherwise the screen closes 250 ms after a server TTS request, or after 4000 ms
                // without one.
                if (quickCommandRunning || presenter.isAvailable() || shouldHoldResult()) {
                    break;
                }
                if (promptActive) {
                    break;
                }
                if (serverTtsPending) {
                    dismissAfter(250);
                } else {
                    dismissAfter(4000);
                }
                break;
            case EDGE_CASE:
            case ERROR:
                // The flag must be read before showErrorMessage so the fixed text can replace the
                // bundle message.
                readEdgeCaseFlag(bundle);
                showPresentation();
                cancelHide();
                showErrorMessage(bundle);
                break;
            case PROCESSING_MOMENT:
                showProcessing();
                break;
            case QUICK_COMMAND_DONE:
                dismissAfter(0);
                break;
            default:
                return;
        }
        currentState = state;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LogModule.MainUi.info("ClearCameraCoverPresentation", "onCreate");
        super.onCreate(savedInstanceState);

        // Locale is applied to the resources before inflating, so the layout's strings use it.
        CommonUtils.applyBixbyLocaleToResources(getResources());
        setContentView((binding = DataBindingUtil.inflate(
                LayoutInflater.from(getContext()), LayoutResourceIds.clear_camera_cover_layout, null, false)).getRoot());
        presenter = PresentationHelper.createPresenter(getContext());
        applyMargins();
        // Logo background width is 88 dp converted to pixels.
        binding.logoView.setLottieBackgroundWidth(((int) CommonUtils.dpToPx(getContext(), 88)));
        binding.logoView.updateInputLevel(31.0f, 9.2f);
        // Tapping the icon runs onCancelClicked.
        binding.icon.setOnClickListener(this::onCancelClicked);
    }

    /**
     * Informs the registered callback before the framework's own removal handling runs.
     */
    @Override
    public void onDisplayRemoved() {
        LogModule.MainUi.info("ClearCameraCoverPresentation", "onDisplayRemoved()");
        coverListener.onDisplayRemoved();
        super.onDisplayRemoved();
    }

    /**
     * Turns the screen on and marks the window secure while the presentation is started, then
     * subscribes to the view model and cover state streams.
     */
    @Override
    protected void onStart() {
        LogModule.MainUi.info("ClearCameraCoverPresentation", "onStart");
        super.onStart();
        ActivityWindowUtils.setTurnScreenOn(getWindow(), true);
        ActivityWindowUtils.setSecure(getWindow(), true);
        observeEvents();
        checkFoldStates();
    }

    @Override
    protected void onStop() {
        LogModule.MainUi.info("ClearCameraCoverPresentation", "onStop");
        super.onStop();
        ActivityWindowUtils.setTurnScreenOn(getWindow(), false);
        ActivityWindowUtils.setSecure(getWindow(), false);
        // clear() disposes the subscriptions but keeps the container usable for the next onStart;
        // prompt counters are reset so the next session starts without re-prompts.
        disposables.clear();
        rePromptCount = 0;
        promptActive = false;
    }
}
