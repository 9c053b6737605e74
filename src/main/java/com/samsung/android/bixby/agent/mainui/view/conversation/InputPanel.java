/*
 * Conversation input panel that owns the animated conversation logo and the keyboard and discover
 * icons around it. onFinishInflate builds the logo inside micContainer and binds the keyboard
 * button, so every logo method needs inflation to have finished first. The show and reset methods
 * move the logo between greeting, listening, streaming, processing and stand-by looks while
 * showing or hiding the two icons, and the fade methods animate the icons' alpha together.
 * onConversationStateChanged swaps the home button for a Lottie discover indicator. Its animation
 * loads asynchronously and is dropped if loading fails or the view was removed meanwhile.
 */
package com.samsung.android.bixby.agent.mainui.view.conversation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.view.animation.PathInterpolator;
import android.widget.FrameLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.model.KeyPath;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.commonui.conversationlogo.ConversationLogoView;
import com.samsung.android.bixby.agent.commonui.inputpanel.BaseInputPanel;
import com.samsung.android.bixby.agent.commonui.utils.UiLayoutUtils;
import com.samsung.android.bixby.agent.mainui.util.ViewUtils;
import com.samsung.android.bixby.agent.mainui.R;
import com.samsung.android.bixby.agent.mainui.ColorResources;
import com.samsung.android.bixby.agent.mainui.DrawableResources;
import com.samsung.android.bixby.agent.mainui.MainUiDimens;
import com.samsung.android.bixby.agent.mainui.MainUiStrings;
import com.samsung.android.bixby.agent.mainui.util.MainUiAnalytics;
import com.samsung.android.bixby.agent.mainui.util.MainUiUtils;
import com.samsung.android.bixby.agent.mainui.window.BixbyWindowUtils;
import com.samsung.android.bixby.agent.mainui.window.typingcommand.TypingCommandWindow;
import com.samsung.android.bixby.agent.conversation3.ConversationState;

import java.util.Optional;

public class InputPanel extends BaseInputPanel {
    /**
     * recreateLogo replaces this view, so listeners bound to the old logo are lost.
     */
    private ConversationLogoView conversationLogo;
    /**
     * Non-null only while the discover indicator is attached to discoverIconContainer.
     */
    private LottieAnimationView discoverLottieView;

    public InputPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void onMicClick(View view) {
        // The typing window reopens first, the CANCELED state is posted to run after this click
        // returns, and the conversation view is hidden immediately.
        BixbyWindowUtils.reopenWindow(TypingCommandWindow.class, new Bundle());
        post(() -> MainUiUtils.setCapsuleState(ConversationState.CANCELED));
        MainUiUtils.hideConversationView(getContext(), true);
        MainUiAnalytics.logEvent2201(getContext(), true);

        binding.keyboardButton.setPressed(false);
    }

    private void onVoiceButtonClick(View view) {
        // Stand-by and other states are logged as different events; the timer event is dispatched
        // either way.
        if (MainUiUtils.getCapsuleState() == ConversationState.STAND_BY) {
            MainUiAnalytics.logEvent2202Intent();
        } else {
            MainUiAnalytics.logEvent2202Pair(getContext(), true);
        }
        MainUiUtils.dispatchTimerEvent(getContext(), false, 0L, 6);
    }

    private void onDiscoverClick(View view) {
        openAssistantHome();
    }

    /**
     * Both fade callbacks read the value from the captured animator and ignore the second
     * argument, so the discover container and keyboard button always share one alpha.
     */
    private void onFadeOutUpdate(ValueAnimator fadeIn, ValueAnimator updatedAnimation) {
        binding.discoverIconContainer.setAlpha((float) fadeIn.getAnimatedValue());
        binding.keyboardButton.setAlpha((float) fadeIn.getAnimatedValue());
    }

    private void onFadeInUpdate(ValueAnimator fadeIn, ValueAnimator updatedAnimation) {
        binding.discoverIconContainer.setAlpha((float) fadeIn.getAnimatedValue());
        binding.keyboardButton.setAlpha((float) fadeIn.getAnimatedValue());
    }

    private void bindMicClick() {
        binding.keyboardButton.setOnClickListener(this::onMicClick);
    }

    private void addDiscoverLottieView() {
        LogModule.MainUi.info("ConversationInputPanel", "showDiscoverLottieView");
        // The indicator is sized like the main button and centred in its container.
        int discoverLottieSize = UiLayoutUtils.getPixelSize(getContext(), MainUiDimens.input_panel_bixby_main_btn_size);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                discoverLottieSize,
                discoverLottieSize,
                Gravity.CENTER);

        // The wrapper gives the Lottie view an AppCompat DayNight theme regardless of the panel's
        // own context.
        discoverLottieView = new LottieAnimationView(new ContextThemeWrapper(getContext(), R.style.Theme_AppCompat_DayNight_NoActionBar));
        discoverLottieView.setBackgroundResource(DrawableResources.circle_icon_ripple);
        discoverLottieView.setImportantForAccessibility(
                IMPORTANT_FOR_ACCESSIBILITY_YES);
        final String discoverDescription = getContext().getString(MainUiStrings.discover_button_description);
        discoverLottieView.setContentDescription(discoverDescription);
        discoverLottieView.setTooltipText(discoverDescription);
        int discoverLottiePadding = getContext().getResources().getDimensionPixelSize(
                MainUiDimens.input_panel_keyboard_btn_padding);
        discoverLottieView.setPadding(discoverLottiePadding, discoverLottiePadding, discoverLottiePadding, discoverLottiePadding);
        discoverLottieView.setOnClickListener(this::onDiscoverClick);
        binding.discoverIconContainer.addView(discoverLottieView, params);
        // Playback is posted, so it starts after the view has been added.
        post(this::playDiscoverAnimation);
    }

    private void addConversationLogo() {
        conversationLogo = new ConversationLogoView(getContext());
        // Full width, at the logo's default height.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                UiLayoutUtils.getPixelSize(getContext(), MainUiDimens.conversation_logo_default_size));
        conversationLogo.setLayoutParams(params);
        conversationLogo.setVisibility(View.VISIBLE);
        conversationLogo.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_YES);
        String micDescription = getContext().getString(MainUiStrings.mic_button_description);
        conversationLogo.setContentDescription(micDescription);
        ViewUtils.setElementType(conversationLogo, getContext().getString(MainUiStrings.mic_button_element_type));
        binding.micContainer.addView(conversationLogo);
        invalidate();
    }

    private void removeDiscoverLottieView() {
        // Does nothing when no indicator exists; otherwise it stops the animation, detaches the
        // view and clears the field.
        if (discoverLottieView != null) {
            discoverLottieView.cancelAnimation();
            discoverLottieView.setVisibility(View.GONE);
            binding.discoverIconContainer.removeView(discoverLottieView);
            discoverLottieView = null;
        }
    }

    private void onDiscoverCompositionLoaded(LottieComposition logoComposition) {
        // A failed load, or an indicator removed while loading, falls back to the plain home
        // button.
        if (logoComposition == null || discoverLottieView == null) {
            binding.homeButton.setVisibility(VISIBLE);
            removeDiscoverLottieView();
        } else {
            int lightGray = getContext().getColor(ColorResources.common_ui_input_panel_button_color);

            // The ** key path matches every layer, so the whole animation is tinted with the panel
            // button colour.
            discoverLottieView.addValueCallback(
                    new KeyPath("**"),
                    LottieProperty.COLOR_FILTER,
                    frameInfo -> new PorterDuffColorFilter(lightGray, PorterDuff.Mode.SRC_ATOP));

            // A repeat count of 3 plays the animation four times, from progress 0.
            discoverLottieView.setRepeatCount(3);
            discoverLottieView.setProgress(0);
            discoverLottieView.setComposition(logoComposition);
            discoverLottieView.setVisibility(View.VISIBLE);
            discoverLottieView.playAnimation();
        }
    }

    public void playDiscoverAnimation() {
        LogModule.MainUi.info("ConversationInputPanel", "playDiscoverLottieAnimation");
        LottieCompositionFactory.fromAsset(getContext(), "discover_indicator.json")
                .addListener(this::onDiscoverCompositionLoaded);
    }

    public void resetLogoAndFadeOutIcons() {
        // The logo is forced fully opaque while only the icons fade out.
        conversationLogo.setAlpha(1.f);
        fadeOutIcons();
    }

    public void pauseLogoAnimation() {
        conversationLogo.stopAnimations();
    }

    public void showLogoWithIcons() {
        conversationLogo.startStreaming();
        setKeyBoardAndDiscoverIconsVisibility(View.VISIBLE);
    }

    public void resetLogo() {
        conversationLogo.reset();
        conversationLogo.cancelAllAnimations();
    }

    public void showLogoHideIcons() {
        conversationLogo.startStreaming();
        setKeyBoardAndDiscoverIconsVisibility(View.INVISIBLE);
    }

    public void bindVoiceClick() {
        conversationLogo.setOnClickListener(this::onVoiceButtonClick);
    }

    public void clearLogoListener() {
        conversationLogo.setAlpha(1.f);
        conversationLogo.hideLogo(null);
    }

    public void restoreIdleState() {
        setKeyBoardAndDiscoverIconsVisibility(View.VISIBLE);
        // When the logo is not in stand-by, the icons start transparent and fade in; otherwise
        // they appear at their current alpha.
        if (!isLogoActive()) {
            binding.keyboardButton.setAlpha(0.f);
            binding.discoverIconContainer.setAlpha(0.f);
            fadeInIcons();
        }
        // With the listener cleared, clicks on the logo do nothing until bindVoiceClick or
        // setLogoClickAction runs again.
        conversationLogo.setOnClickListener(null);
        conversationLogo.startGreeting();
    }

    public void showLogoAsStandBy() {
        conversationLogo.setAlpha(1.f);
        conversationLogo.startProcessing();
        setKeyBoardAndDiscoverIconsVisibility(View.INVISIBLE);
    }

    public void showLogoAsListening() {
        setKeyBoardAndDiscoverIconsVisibility(View.VISIBLE);
        conversationLogo.setAlpha(1.f);
        conversationLogo.showMicIcon();
        bindVoiceClick();
    }

    public void recreateLogo() {
        // The new logo starts without any click listener, so callers must rebind it if clicks are
        // needed.
        binding.micContainer.removeView(conversationLogo);
        addConversationLogo();
        conversationLogo.setAlpha(1.f);
        conversationLogo.showProcessing();
        setKeyBoardAndDiscoverIconsVisibility(View.INVISIBLE);
    }

    public void fadeOutIcons() {
        // Runs alpha from 1 to 0 over 150 ms. The icons end invisible with alpha 0, so setting
        // them VISIBLE alone will not show them until fadeInIcons restores the alpha.
        final ValueAnimator fadeIn = ValueAnimator.ofFloat(1.0f, 0.0f);
        fadeIn.setDuration(150);
        fadeIn.setInterpolator(new PathInterpolator(0.33f, 0, 0.67f, 1));
        fadeIn.addUpdateListener(animation -> onFadeOutUpdate(fadeIn, animation));
        fadeIn.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                setKeyBoardAndDiscoverIconsVisibility(View.INVISIBLE);
            }
        });
        fadeIn.start();
    }

    public void fadeInIcons() {
        final ValueAnimator fadeIn = ValueAnimator.ofFloat(0.0f, 1.0f);
        fadeIn.setDuration(150);
        // Starts 10 ms late and has no end listener; callers make the icons VISIBLE beforehand, as
        // restoreIdleState does.
        fadeIn.setStartDelay(10);
        fadeIn.setInterpolator(new PathInterpolator(0.33f, 0, 0.67f, 1));
        fadeIn.addUpdateListener(animation -> onFadeInUpdate(fadeIn, animation));
        fadeIn.start();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The logo has to exist before any other method here touches conversationLogo.
        addConversationLogo();
        bindMicClick();
    }

    public void setListeningToDot(Animator.AnimatorListener listener) {
        setKeyBoardAndDiscoverIconsVisibility(View.VISIBLE);
        // Icons are shown immediately while the logo animates back to stand-by and reports to the
        // given listener.
        conversationLogo.returnToStandby(listener);
    }

    public void setLogoClickAction(Runnable runnable) {
        // A null runnable still installs a listener, so the logo consumes clicks without acting.
        conversationLogo.setOnClickListener(v -> Optional.ofNullable(runnable).ifPresent(Runnable::run));
    }

    public void setToStreamingState(float level) {
        conversationLogo.setAlpha(1.f);
        conversationLogo.onStreamingLevel(level);
    }


    public void stopLogoAnimation() {
        conversationLogo.resetAnimations();
    }

    public void onConversationStateChanged(int state) {
        // Only state 14 shows the discover indicator, creating it once. Any other state restores
        // the home button and removes the indicator.
        if (state == 14) {
            binding.homeButton.setVisibility(GONE);
            if (discoverLottieView == null) {
                addDiscoverLottieView();
            }
        } else {
            binding.homeButton.setVisibility(VISIBLE);
            removeDiscoverLottieView();
        }
    }

    public boolean isLogoActive() {
        // Reports the logo's stand-by status; restoreIdleState uses it to decide whether to fade
        // the icons in.
        return conversationLogo.isStandby();
    }
}
