/*
 * Runs a full-screen cover window that shows a listening animation, streamed recognition text,
 * loading and prompt messages, and dismisses itself when speech or the session finishes. The view
 * model supplies streams of text, volume, active items, speech state and session status. These are
 * subscribed on each start and tied to the window lifecycle by AutoDispose. Cover events with
 * isEnabled true collapse the window. The bundle selects a listening, message, final-speech or
 * prompt display, first during inflation and then on each new intent. Self-dismissal depends on
 * two flags: an active item must have arrived (awaitingSpeech), and the window must not have
 * started while listening (ttsBlocked).
 */
package com.samsung.android.bixby.agent.mainui.window.coverwindow;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.transition.ChangeBounds;
import android.transition.TransitionManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.CommonUtils;
import com.samsung.android.bixby.agent.conversation.data.AppLaunchData;
import com.samsung.android.bixby.agent.conversation.data.ActionStatus;
import com.samsung.android.bixby.agent.conversation.data.TtsState;
import com.samsung.android.bixby.agent.mainui.cover.CoverState;
import com.samsung.android.bixby.agent.mainui.cover.CoverWindowController;
import com.samsung.android.bixby.agent.mainui.MainUiDimens;
import com.samsung.android.bixby.agent.mainui.LayoutResourceIds;
import com.samsung.android.bixby.agent.mainui.binding.ClearFullCoverBinding;
import com.samsung.android.bixby.agent.mainui.util.MainUiUtils;
import com.samsung.android.bixby.agent.mainui.util.UiLayoutUtils;
import com.samsung.android.bixby.agent.mainui.util.NewApiWrapper;
import com.samsung.android.bixby.agent.mainui.viewmodel.ClearFullCoverViewModel;
import com.samsung.android.bixby.agent.mainui.viewmodel.ConversationTextEvent;
import com.samsung.android.bixby.agent.mainui.view.widget.MultiLineStreamingTextView;
import com.samsung.android.bixby.agent.mainui.window.WindowHelper;

import app.ui.animation.StandardEaseInOutInterpolator;
import com.uber.autodispose.AutoDispose;

public class ClearFullCoverWindow extends AbsTtsPlayableWindow {

    private final Context context;

    /**
     * Sets the fade-in target in startAlphaAnimation: 1.0 when true, 0.6 when false. It is written
     * just before each text-removal animation starts.
     */
    private boolean highlightMessage = false;
    private ClearFullCoverBinding binding;
    private ClearFullCoverViewModel viewModel;
    /**
     * Set true by any active item and cleared by showListeningState and onWindowStop. A finished
     * speech or session status can dismiss the window only while this is true.
     */
    private boolean awaitingSpeech;
    /**
     * Holds the last TTS index from onTtsIndex and is reset to 0 on each start. The delayed
     * reprompt in showMessageIfVisible fires only while it is above zero.
     */
    private int visibleState;
    private boolean ttsBlocked;
    private MultiLineStreamingTextView streamingText;
    /**
     * Limits the close-clear-view-cover message to one send per create or new intent. The first
     * tap sends it and clears this flag.
     */
    private boolean clearOnTap;

    public ClearFullCoverWindow(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * ASR text is shown with ignoreMargin true, so the current margin stays and may be animated up
     * from 0. Every other type first restores the default bottom margin. Deep-link text is shown
     * plainly. A loading message fades in at 0.6 alpha. Punch-out TTS text fades in at full alpha
     * and also starts the logo's streaming animation.
     */
    public void onStreamingEvent(ConversationTextEvent event) {
        if (event.getType() == ConversationTextEvent.Type2.ASR) {
            showText(event.getText(), true);
        } else {
            // This runs for every non-ASR event, including types that none of the branches below
            // handle, so those only reset the margin.
            resetStreamingMargin();
            if (event.getType() == ConversationTextEvent.Type2.DEEP_LINK) {
                showText(event.getText(), false);
            } else if (event.getType() == ConversationTextEvent.Type2.LOADING_MESSAGE) {
                setAnimatedMessage(event.getText(), false);
            } else if (event.getType() == ConversationTextEvent.Type2.PUNCH_OUT_TTS) {
                setAnimatedMessage(event.getText(), true);
                binding.logoView.startStreaming();
            }
        }
    }

    @Override
    protected void onWindowCreate(Bundle bundle) {
        LogModule.MainUi.info("ClearFullCoverWindow", "onCreate");
        super.onWindowCreate(bundle);
        clearOnTap = true;
        // Each screen-off intent closes the capsule, and the subscription ends with the window.
        WindowHelper.observeScreenOff(context)
                .as(AutoDispose.autoDisposable(this))
                .subscribe(this::onIntentReceived);

        // The view model must exist before onWindowStart, because that is where its streams are
        // subscribed.
        viewModel = WindowHelper.getViewModel(this, ClearFullCoverViewModel.class);
    }

    @Override
    protected View inflateContent(LayoutInflater layoutInflater) {
        // The locale is applied to the resources before inflation, so inflated strings use Bixby's
        // locale.
        CommonUtils.applyBixbyLocaleToResources(getResources());

        View view = layoutInflater.inflate(LayoutResourceIds.clear_full_cover_layout, this, false);
        view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);

        binding = ClearFullCoverBinding.bind(view);
        int sizeR = 248;
        // The 248 dp width is converted to pixels for this context before it is handed to the logo
        // view.
        binding.logoView.setLottieBackgroundWidth((int) CommonUtils.dpToPxInt(getContext(), sizeR));
        binding.logoView.attachBinding();

        // Taps on the cover view go to onButtonClicked.
        binding.setCoverViewHandler(this::onButtonClicked);
        streamingText = binding.streamingText;
        // Leaves an empty, fully visible text view with a bottom margin of 0 and a result layout
        // sized for its maximum line count plus one.
        resetStreamingText();

        // The initial bundle is read here, not in onWindowCreate, because readBundleState needs the
        // binding and streamingText set above.
        getBundle().ifPresent(this::readBundleState);
        return view;
    }

    @Override
    public void onWindowNewIntent(Bundle bundle) {
        super.onWindowNewIntent(bundle);
        // Re-arms the one-time close message, so the first tap after this intent sends it again.
        clearOnTap = true;
        // Unlike inflateContent, this applies the locale to the context rather than to the
        // resources, and it does so before the bundle is read.
        CommonUtils.applyBixbyLocale(getContext());
        readBundleState(bundle);
    }

    @Override
    protected void onWindowStart() {
        super.onWindowStart();
        // The subscriptions are made on every start and end with the window scope through
        // AutoDispose.
        observeViewModel();
        observeCoverState();
        // After each start, a reprompt needs a fresh TTS index.
        visibleState = 0;
        // ttsBlocked is set only here and cleared only in onWindowStop. If the window starts while
        // listening, speech and session events cannot close it for that whole start.
        ttsBlocked = viewModel.isListening();
    }

    @Override
    protected void onWindowStop() {
        LogModule.MainUi.info("ClearFullCoverWindow", "onStop");
        // Clearing both flags means the next start recomputes ttsBlocked, and dismissal waits for
        // a new active item.
        ttsBlocked = false;
        awaitingSpeech = false;
        super.onWindowStop();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // On Android R and later, navigation bars are also hidden through the insets controller.
        // Older versions rely only on the system UI flag set at inflation.
        if (NewApiWrapper.isAndroidRPlus()) {
            UiLayoutUtils.hideNavigationBars(getWindowInsetsController());
        }
    }

    /**
     * Routes each view-model stream to its handler: texts to the display, volume to the logo,
     * active items to awaitingSpeech, speech state to onSpeechStateChanged, and session status to
     * onTtsStateChanged.
     */
    private void observeViewModel() {
        viewModel.observeTexts()
                .as(AutoDispose.autoDisposable(this))
                .subscribe(this::onStreamingEvent);

        viewModel.observeVolume()
                .as(AutoDispose.autoDisposable(this))
                .subscribe(this::setLottieProgress);

        viewModel.observeActiveItems()
                .as(AutoDispose.autoDisposable(this))
                .subscribe(this::onPlaybackStarted);

        viewModel.observeMessages()
                .as(AutoDispose.autoDisposable(this))
                .subscribe(this::onSpeechStateChanged);

        viewModel.observeSession()
                .as(AutoDispose.autoDisposable(this))
                .subscribe(this::onTtsStateChanged);
    }

    private void observeCoverState() {
        CoverWindowController.getInstance(context).getStateEvents()
                .as(AutoDispose.autoDisposable(this))
                .subscribe(this::onCoverStateChanged);
    }

    /**
     * Clearing awaitingSpeech keeps an earlier turn's finished speech from closing the listening
     * view. The logo and result area are shown, the message text is hidden, and the greeting
     * animation starts.
     */
    private void showListeningState() {
        awaitingSpeech = false;
        binding.logoView.setVisibility(View.VISIBLE);
        binding.resultLayout.setVisibility(View.VISIBLE);
        binding.messageText.setVisibility(View.GONE);
        binding.logoView.startGreeting();
    }

    private void playFinalSpeech() {
        binding.logoView.startProcessing();
    }

    private void setLottieProgress(float volumeProg) {
        binding.logoView.updateVolume(volumeProg);
    }

    /**
     * Any active item arms dismissal. Its content is not read.
     */
    private void onPlaybackStarted(AppLaunchData i) {
        awaitingSpeech = true;
    }

    /**
     * Speech counts as finished when it has ended, finished before playing, or was never received.
     * Dismissal then needs ttsBlocked to be false and awaitingSpeech to be true.
     */
    private void onSpeechStateChanged(TtsState state) {
        boolean isDone =
                state.isEnded() || state == TtsState.DONE_BEFORE_PLAYING || state == TtsState.NOT_RECEIVED;

        if (isDone && !ttsBlocked && awaitingSpeech) {
            onTimeout();
            // On legacy releases before Q, the cover activity is also closed explicitly after the
            // timeout.
            if (NewApiWrapper.isBeforeAndroidQLegacy()) {
                MainUiUtils.closeCoverActivity(context);
            }
        }
    }

    /**
     * Uses the same gate as onSpeechStateChanged, driven by a terminal session status instead.
     */
    private void onTtsStateChanged(ActionStatus status) {
        boolean isDone = status.isTerminal();

        if (isDone && !ttsBlocked && awaitingSpeech) {
            onTimeout();
            if (NewApiWrapper.isBeforeAndroidQLegacy()) {
                MainUiUtils.closeCoverActivity(context);
            }
        }
    }

    private void onCoverStateChanged(CoverState coverState) {
        // Only events with isEnabled true act. All other cover events are ignored.
        if (coverState.isEnabled()) {
            LogModule.MainUi.info("ClearFullCoverWindow", "handleCoverStateChanged cover open");
            onCollapse();
            if (NewApiWrapper.isBeforeAndroidQLegacy()) {
                MainUiUtils.closeCoverActivity(context);
            }
        }
    }

    /**
     * A null bundle leaves the display unchanged. Keys are checked in priority order and the first
     * match wins. For example, a bundle with cover_listening_state true and a non-empty
     * cover_message shows the listening view. For is_prompt, the text already in messageText goes
     * back through setMessage, which re-arms the delayed reprompt.
     */
    private void readBundleState(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            return;
        }
        if (savedInstanceState.getBoolean("cover_listening_state")) {
            resetStreamingText();
            showListeningState();
        } else if (!TextUtils.isEmpty(savedInstanceState.getString("cover_message"))) {
            setMessage(savedInstanceState.getString("cover_message"));
        } else if (savedInstanceState.getBoolean("wallet_cover_final_speech")) {
            playFinalSpeech();
        } else if (savedInstanceState.getBoolean("is_prompt")) {
            setMessage(binding.messageText.getText().toString());
        }
    }

    @Override
    public void onTtsIndex(int index) {
        visibleState = index;
    }

    @Override
    public void onTtsText(String text) {
        LogModule.MainUi.info("ClearFullCoverWindow", "onMessageReceived : ");
        // Text that arrives while the window is not shown is dropped.
        if (isShown()) {
            setMessage(text);
        }
    }

    /**
     * A null message is logged and ignored. An empty string still switches the view to message
     * mode, but showMessageIfVisible then skips the reprompt. After 200 ms, the reprompt is posted
     * only if a TTS index above zero has arrived and the window is still shown.
     */
    private void setMessage(final String message) {
        if (message == null) {
            LogModule.MainUi.error("ClearFullCoverWindow", "setMessage() : message is empty");
            return;
        }
        LogModule.MainUi.debug("ClearFullCoverWindow", "setMessage() : " + message);
        binding.logoView.setVisibility(View.GONE);
        binding.resultLayout.setVisibility(View.GONE);
        binding.messageText.setVisibility(View.VISIBLE);
        binding.messageText.setText(message);
        handler.postDelayed(() -> showMessageIfVisible(message), 200L);
    }

    private void showMessageIfVisible(String message) {
        if (visibleState > 0 && !TextUtils.isEmpty(message) && isShown()) {
            WindowHelper.showFullCoverReprompt(message);
        }
    }

    /**
     * Restores alpha, scale and translation in case an earlier fade or transition changed them,
     * then empties the text, sets the margin to 0, and recomputes the layout height.
     */
    private void resetStreamingText() {
        streamingText.setVisibility(View.VISIBLE);
        streamingText.setAlpha(1.0f);
        streamingText.setScaleX(1.0f);
        streamingText.setScaleY(1.0f);
        streamingText.setTranslationY(0.0f);
        streamingText.setStreamingText("", false, true);
        setStreamingBottomMargin(0);
        resizeStreamingText();
    }

    private void setAnimatedMessage(String message, boolean highlight) {
        LogModule.MainUi.info("ClearFullCoverWindow", "setAnimatedMessage()");
        // Empty text and text equal to what is already shown are skipped, so a repeated loading
        // message does not fade out and back in.
        if (!TextUtils.isEmpty(message) && !TextUtils.equals(message, streamingText.getText())) {
            this.highlightMessage = highlight;
            startTextRemoveAnimation(message);
        }
    }

    /**
     * Fades out from the current alpha to 0 over 200 ms. The text is swapped only in
     * onAnimationEnd, so the new text never appears at the old alpha.
     */
    private void startTextRemoveAnimation(String message) {
        LogModule.MainUi.info("ClearFullCoverWindow", "startTextRemoveAnimation()");
        ObjectAnimator alphaAnimator =
                ObjectAnimator.ofFloat(streamingText, "alpha", streamingText.getAlpha(), 0.0f);
        alphaAnimator.setDuration(200L);
        alphaAnimator.setInterpolator(new LinearInterpolator());
        alphaAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                streamingText.setStreamingText(message, false, true);
                startAlphaAnimation();
            }
        });
        alphaAnimator.start();
    }

    private void startAlphaAnimation() {
        LogModule.MainUi.info("ClearFullCoverWindow", "startAnimatedMessageAlphaAnimation()");
        // Fades in over 150 ms, from 0 to 1.0 for highlighted text or to 0.6 otherwise.
        ObjectAnimator fadeInAnimator =
                ObjectAnimator.ofFloat(streamingText, "alpha", 0.0f, highlightMessage ? 1.0f : 0.6f);
        fadeInAnimator.setDuration(150L);
        fadeInAnimator.setInterpolator(new LinearInterpolator());
        fadeInAnimator.start();
    }

    private void resetStreamingMargin() {
        setStreamingBottomMargin(getStreamingTextLayoutDefaultBottomMargin());
    }

    private int getStreamingTextLayoutDefaultBottomMargin() {
        // getDimension returns pixels as a float, and the fraction is truncated by the int cast.
        int defaultBottomMargin = (int) getContext()
                .getResources()
                .getDimension(MainUiDimens.clear_full_cover_streaming_text_layout_bottom_margin);
        return defaultBottomMargin;
    }

    private void setStreamingBottomMargin(int value) {
        // The result layout's params must be RelativeLayout.LayoutParams; otherwise the cast
        // throws ClassCastException.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)
                binding.resultLayout.getLayoutParams();

        params.bottomMargin = value;
        binding.resultLayout.setLayoutParams(params);
    }

    private void resizeStreamingText() {
        RelativeLayout.LayoutParams layoutParams =
                (RelativeLayout.LayoutParams) binding.resultLayout.getLayoutParams();
        // Worked example: with a 60 px line height and 3 max lines, the height is 60 × 4 = 240 px,
        // one line more than the text can fill.
        layoutParams.height = streamingText.getLineHeight() * (streamingText.getMaxLines() + 1);
        binding.resultLayout.setLayoutParams(layoutParams);
    }

    private void startMarginAnimation() {
        // Animates the margin from 0 to the default over 400 ms. Each frame writes the current
        // value through setStreamingBottomMargin.
        ValueAnimator marginAnimator = ValueAnimator.ofInt(0, getStreamingTextLayoutDefaultBottomMargin());
        marginAnimator.setDuration(400L);
        marginAnimator.setInterpolator(new StandardEaseInOutInterpolator());
        marginAnimator.addUpdateListener(animator -> onMarginAnimated(marginAnimator, animator));

        marginAnimator.start();
    }

    private void onMarginAnimated(ValueAnimator animator, ValueAnimator animation) {
        // The value is read from the captured animator, which is the same object as the animation
        // argument.
        setStreamingBottomMargin((int) animator.getAnimatedValue());
    }

    /**
     * For ASR (ignoreMargin true), a 100 ms ChangeBounds transition on coverLayout animates the
     * resulting size changes. The margin animation runs only when formatText(null) is empty and
     * the incoming text is not, so later ASR updates for a non-empty view leave the margin alone.
     */
    private void showText(String text, boolean ignoreMargin) {
        LogModule.MainUi.debug("ClearFullCoverWindow", "showText" + text);
        if (ignoreMargin) {
            ChangeBounds changeBounds = new ChangeBounds();
            changeBounds.setDuration(100L);
            TransitionManager.beginDelayedTransition(binding.coverLayout, changeBounds);
        }

        boolean animateMargin = ignoreMargin && TextUtils.isEmpty(streamingText.formatText(null))
                && !TextUtils.isEmpty(text);

        if (animateMargin) {
            startMarginAnimation();
        }
        streamingText.setVisibility(View.VISIBLE);
        streamingText.updateStreamingText(text, ignoreMargin, animateMargin, true);
    }

    /**
     * Any screen-off intent closes the capsule; the intent's contents are not read.
     */
    private void onIntentReceived(Intent intent) {
        MainUiUtils.closeCapsule(context);
    }

    /**
     * Hides the conversation view, sends the close message only on the first tap, unregisters the
     * unlock receiver, and releases TTS before collapsing.
     */
    private void onButtonClicked(View view) {
        LogModule.MainUi.info("ClearFullCoverWindow", "onClickButton()");
        MainUiUtils.hideConversationView(context, true);
        if (clearOnTap) {
            WindowHelper.sendCloseClearViewCover(context);
            clearOnTap = false;
        }
        MainUiUtils.unregisterUnlockReceiver(getContext());
        releaseTts();
        onCollapse();
    }
}
