/*
 * Capsule-mode input panel that replaces the static mic button with a Lottie view built in code
 * and swaps it with a ConversationLogoView while in dot mode. Transitions run mic to dot
 * (mic_to_dot.json, then the logo) and dot to mic (dot_to_mic.json, then mic.json). Each
 * transition clears the Lottie view's animator listeners and adds its own, so only the latest one
 * reacts when an animation ends or is cancelled. Compositions load asynchronously from assets and
 * are applied in load callbacks, where a null composition is ignored. Delayed steps go through
 * handler2 on the main looper.
 */
package com.samsung.android.bixby.agent.mainui.view.capsule;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieDrawable;
import com.samsung.android.bixby.agent.common.dex.DexUtils;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.device.FeatureFlag;
import com.samsung.android.bixby.agent.commonui.conversationlogo.ConversationLogoView;
import com.samsung.android.bixby.agent.commonui.inputpanel.BaseInputPanel;
import com.samsung.android.bixby.agent.commonui.utils.UiLayoutUtils;
import com.samsung.android.bixby.agent.mainui.DrawableResources;
import com.samsung.android.bixby.agent.mainui.MainUiDimens;
import com.samsung.android.bixby.agent.mainui.MainUiStrings;
import com.samsung.android.bixby.agent.mainui.util.MainUiAnalytics;
import com.samsung.android.bixby.agent.mainui.util.MainUiUtils;
import com.samsung.android.bixby.agent.mainui.view.conversation.ConversationWindow;
import com.samsung.android.bixby.agent.mainui.window.BixbyWindowUtils;
import com.samsung.android.bixby.agent.mainui.window.typingcommand.TypingCommandWindow;
import com.samsung.android.bixby.agent.conversation3.ConversationState;

import java.util.Optional;

/**
 * Input panel for capsule mode.
 */
public class InputPanel extends BaseInputPanel {

    private final Handler handler2 = new Handler(Looper.getMainLooper());
    private LottieAnimationView lottieView;
    private ConversationLogoView logoView;
    /**
     * Set true only by animateMicToDot and false only by resetToMic and cancelConversationLogo.
     * MomentProcessingHandler reads it through isDotMode.
     */
    private boolean dotMode;
    private Runnable keyboardClickAction;
    private Runnable lottieClickAction;

    public InputPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    //region onFinishInflate

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // lottieView and logoView are created only here, so every method that uses them needs
        // inflation to have finished.
        setupClickListeners();
        setupKeyboardButtonListener();
    }

    //endregion

    //region PublicHandlers

    @Override
    public void setKeyboardClickPostAction(Runnable action) {
        LogModule.MainUi.info("CapsuleInputPanel", "setKeyboardClickPostAction");
        this.keyboardClickAction = action;
    }

    public void setLottieViewClickPostAction(Runnable action) {
        this.lottieClickAction = action;
    }

    //endregion

    //region Private Handlers

    private void showInputIfIdle() {
        // This check runs when the delayed call fires, 450 ms after scheduling. So a conversation
        // window that is still open at that moment cancels the show.
        if (isConversationWindowOpen()) {
            return;
        }

        showInputPanel();

        // The animation is started only if it is not already running, so a running one is not
        // restarted.
        if (!lottieView.isAnimating()) {
            lottieView.playAnimation();
        }
    }

    private void onMicClicked(View view) {
        // Opens the typing command window with an empty bundle, then runs the keyboard post action
        // and logs the analytics event.
        BixbyWindowUtils.reopenWindow(TypingCommandWindow.class, new Bundle());
        runPostAction(keyboardClickAction);
        MainUiAnalytics.logEvent2201(getContext(), false);

        // In Dex mode the keyboard button's pressed state is cleared by hand after the click.
        if (DexUtils.isDexModeActive(getContext())) {
            binding.keyboardButton.setPressed(false);
        }
    }

    public void animateMicToDot() {
        // dotMode is set at once, before the composition has loaded or played.
        dotMode = true;
        lottieView.removeAllAnimatorListeners();

        LottieCompositionFactory.fromAsset(getContext(), "mic_to_dot.json")
                .addListener(this::applyMicToDotComposition);

        // This listener is added right after the load request. The animation end it waits for
        // comes in later frames, after applyMicToDotComposition starts playing.
        lottieView.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The logo is added only when it has no parent, because adding a view that already
                // has a parent throws IllegalStateException.
                if (!isLogoAttached()) {
                    binding.micContainer.addView(logoView);
                }
                lottieView.setVisibility(INVISIBLE);
                logoView.reset();
                logoView.startLogoAnimation();
            }
        });
    }

    private void applyMicToDotComposition(LottieComposition composition) {
        if (composition == null) return;
        // Repeat count 0 plays the transition once, so onAnimationEnd fires and swaps in the logo.
        lottieView.setRepeatCount(0);
        lottieView.setComposition(composition);
        lottieView.playAnimation();
    }

    private void onLottieClicked(View view) {
        MainUiAnalytics.logEvent2202Pair(getContext(), false);
        runPostAction(lottieClickAction);
        // Analytics and the post action run first. launchVoiceInput is posted to the main looper,
        // so it runs after this click callback returns.
        handler2.post(this::launchVoiceInput);
    }

    private void launchVoiceInput() {
        MainUiUtils.dispatchTimerEvent(getContext(), false, 0L, 6);
    }

    private void resetToMic() {
        dotMode = false;
        if (isLogoAttached()) {
            binding.micContainer.removeView(logoView);
        }
        setDotToMicLottieView(true);
    }

    /**
     * Both the end and the cancel of the transition lead to playMicAnimation. With reset true,
     * dot_to_mic.json is made visible and playAnimation() is called; with false, the composition is only set
     * at progress 0.
     */
    private void setDotToMicLottieView(boolean reset) {
        // Clearing first drops any mic_to_dot end listener, which would otherwise re-attach the
        // logo when an earlier animation ends. The listener added here calls playMicAnimation,
        // which clears all listeners, so it fires at most once.
        lottieView.removeAllAnimatorListeners();
        lottieView.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                playMicAnimation();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                playMicAnimation();
            }
        });

        // With reset false, dot_to_mic is only staged. It leads to mic.json only when something
        // later plays it, such as showInputPanel in the CANCELED state or removeLogoAndPause.
        LottieCompositionFactory.fromAsset(getContext(), "dot_to_mic.json")
                .addListener(composition -> applyDotComposition(reset, composition));
    }

    /**
     * mic.json is applied in its load callback, which may run after the removeAllAnimatorListeners() call below.
     */
    private void playMicAnimation() {
        LottieCompositionFactory.fromAsset(getContext(), "mic.json")
                .addListener(this::applyMicComposition);
        // After this clear, the mic animation's own end or cancel no longer calls
        // playMicAnimation.
        lottieView.removeAllAnimatorListeners();
    }

    private void applyMicComposition(LottieComposition composition) {
        // A null result leaves the current composition in place.
        if (composition == null) return;
        lottieView.setComposition(composition);
        // Light-weight animation devices show a still first frame; other devices loop without end.
        if (FeatureFlag.LIGHT_WEIGHT_ANIMATION_DEVICE.isEnabled()) {
            lottieView.setFrame(0);
        } else {
            lottieView.setRepeatCount(LottieDrawable.INFINITE);
            lottieView.playAnimation();
        }
    }

    private boolean isLogoAttached() {
        // Attached means the logo has any parent; micContainer is the only parent this class gives
        // it.
        return logoView != null && logoView.getParent() != null;
    }

    private boolean isConversationWindowOpen() {
        return BixbyWindowUtils.isWindowShown(ConversationWindow.class);
    }

    private void runPostAction(Runnable action) {
        // A null action is skipped, so callers need not set either post action.
        Optional.ofNullable(action).ifPresent(Runnable::run);
    }

    private void setupClickListeners() {
        // setupLottieView creates lottieView here. The logo view is created next but stays
        // detached until dot mode.
        setupTouchBlocker();
        setupLottieView();
        logoView = new ConversationLogoView(getContext());

        binding.keyboardButton.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_YES);
        binding.homeButton.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_YES);
        // The keyboard and discover icons start hidden through the base class method.
        setKeyBoardAndDiscoverIconsVisibility(GONE);
    }

    private void setupKeyboardButtonListener() {
        setupMicClickListener();
    }

    private void setupMicClickListener() {
        binding.keyboardButton.setOnClickListener(this::onMicClicked);
    }

    private void setupTouchBlocker() {
        // The listener returns true, so every touch on contentContainer is consumed there.
        binding.contentContainer.setOnTouchListener((v, event) -> true);
    }

    /**
     * The Lottie view is built in code, sized to conversation_logo_default_size and centred in
     * micContainer. micButton stays hidden until showMicButton.
     */
    private void setupLottieView() {
        int size = UiLayoutUtils.getPixelSize(getContext(), MainUiDimens.conversation_logo_default_size);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size, size, Gravity.CENTER);
        lottieView = new LottieAnimationView(getContext());
        lottieView.setOnClickListener(this::onLottieClicked);
        lottieView.setBackgroundResource(DrawableResources.circle_icon_ripple);
        lottieView.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_YES);
        lottieView.setContentDescription(getContext().getString(MainUiStrings.mic_button_description));
        binding.micButton.setVisibility(GONE);
        binding.micContainer.addView(lottieView, params);
    }

    private void removeLogoAndPause() {
        // Removes the logo, then shows and plays the Lottie view. When called from
        // cancelConversationLogo, it plays the staged dot_to_mic at progress 0 if that has loaded
        // by then.
        binding.micContainer.removeView(logoView);
        lottieView.setVisibility(VISIBLE);
        lottieView.playAnimation();
    }

    private void applyDotComposition(boolean reset, LottieComposition composition) {
        if (composition == null) return;

        // The animation is rewound to progress 0 and set to play once, so the end listener from
        // setDotToMicLottieView fires when the transition finishes.
        lottieView.setRepeatCount(0);
        lottieView.setProgress(0);
        lottieView.setComposition(composition);

        if (reset) {
            lottieView.setVisibility(VISIBLE);
            lottieView.playAnimation();
        }
    }

    private void scheduleShowInput() {
        // After 450 ms, showInputIfIdle runs and checks the conversation window again.
        handler2.postDelayed(this::showInputIfIdle, 450);
    }

    //endregion

    //region Public Handlers

    public void restoreMicState() {
        // There are three cases. With the window open and not in dot mode, dot_to_mic is staged.
        // In dot mode, with or without the window, it is staged and the logo animation is stopped
        // without a listener. With the window closed and not in dot mode, nothing happens. dotMode
        // itself is not changed here.
        if (isConversationWindowOpen() && !dotMode) {
            setDotToMicLottieView(false);
        } else if (dotMode) {
            setDotToMicLottieView(false);
            if (isLogoAttached()) {
                logoView.stopLogoAnimation(null);
            }
        }
    }

    public void cancelConversationLogo() {
        // There are two paths. With the logo attached, its animation stops, dot_to_mic is staged,
        // and 300 ms later the logo is removed and the staged transition plays. With no logo,
        // dot_to_mic is shown and played at once. Either path ends in mic.json once the transition
        // finishes.
        dotMode = false;
        if (isLogoAttached()) {
            logoView.stopLogoAnimation(null);
            setDotToMicLottieView(false);
            handler2.postDelayed(() -> removeLogoAndPause(), 300);
        } else {
            setDotToMicLottieView(true);
        }
    }

    public void showConversationLogo() {
        if (isLogoAttached()) return;

        if (logoView != null) {
            logoView = new ConversationLogoView(getContext());
        }
        // Clearing listeners first stops a pending transition's end callback from running while
        // the logo is shown. dotMode is not set here.
        lottieView.removeAllAnimatorListeners();
        lottieView.setVisibility(INVISIBLE);
        binding.micContainer.addView(logoView);
        // The keyboard and home buttons are hidden together with the logo being shown. No method
        // in this class makes them visible again.
        binding.keyboardButton.setVisibility(GONE);
        binding.homeButton.setVisibility(GONE);
        logoView.reset();
        logoView.startLogoAnimation();
    }

    public void showInputPanel() {
        // Acts only when micContainer is not visible, so repeated calls do nothing. playAnimation() is called
        // again only in the CANCELED or RESULT_PROCESSING state.
        if (binding.micContainer.getVisibility() != VISIBLE) {
            // The Lottie view is rewound to frame 0 and paused before the container becomes
            // visible.
            lottieView.setFrame(0);
            lottieView.pauseAnimation();
            binding.micContainer.setVisibility(VISIBLE);

            if (MainUiUtils.getCapsuleState() == ConversationState.CANCELED
                    || MainUiUtils.getCapsuleState() == ConversationState.RESULT_PROCESSING) {
                lottieView.playAnimation();
            }
        }
    }

    public boolean isDotMode() {
        return dotMode;
    }

    public void hideInputPanel() {
        // GONE also counts as not INVISIBLE, so the panel is hidden and dot_to_mic staged from
        // either the VISIBLE or the GONE state.
        if (binding.micContainer.getVisibility() != INVISIBLE) {
            binding.micContainer.setVisibility(INVISIBLE);
            setDotToMicLottieView(false);
        }
    }

    public void dismissConversationLogo() {
        // Removing the logo first lets showConversationLogo pass its attached check. The logo is
        // then re-added, and its animation is reset and restarted.
        if (isLogoAttached()) {
            binding.micContainer.removeView(logoView);
        }
        showConversationLogo();
    }

    public void animateLogoOut() {
        // Acts only when the logo is attached. After its stop animation ends, the logo is removed
        // and dot_to_mic is shown and played. dotMode is left unchanged.
        if (isLogoAttached()) {
            logoView.stopLogoAnimation(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    binding.micContainer.removeView(logoView);
                    setDotToMicLottieView(true);
                }
            });
        }
    }

    public void showMicButton() {
        binding.micButton.setVisibility(VISIBLE);
    }

    public void onMicTapped() {
        // With the conversation window open, the input is shown after 450 ms. In dot mode, the
        // panel returns to the mic through dot_to_mic. Otherwise the panel is shown and the mic
        // animation is loaded directly.
        if (isConversationWindowOpen()) {
            scheduleShowInput();
        } else if (dotMode) {
            resetToMic();
        } else {
            showInputPanel();
            playMicAnimation();
        }
    }

    //endregion
}
