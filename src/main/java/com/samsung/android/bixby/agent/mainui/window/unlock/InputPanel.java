/*
 * Input panel that swaps the stock mic button for a looping vector animation view. After inflation
 * it builds that view and marks the keyboard and home buttons as important for accessibility. A
 * feature flag chooses the animation source, which loads asynchronously into applyMicAnimation. A
 * mic tap posts a timer event to the main thread and runs the base panel's optional post action.
 */
package com.samsung.android.bixby.agent.mainui.window.unlock;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.samsung.android.bixby.agent.common.util.device.FeatureFlag;
import com.samsung.android.bixby.agent.commonui.inputpanel.BaseInputPanel;
import com.samsung.android.bixby.agent.commonui.utils.UiLayoutUtils;
import com.samsung.android.bixby.agent.mainui.DrawableRawResourceIds;
import com.samsung.android.bixby.agent.mainui.DrawableResources;
import com.samsung.android.bixby.agent.mainui.MainUiDimens;
import com.samsung.android.bixby.agent.mainui.MainUiStrings;
import com.samsung.android.bixby.agent.mainui.util.MainUiUtils;

import java.util.Optional;

public class InputPanel extends BaseInputPanel {

    /**
     * Created in setupMicButton, which onFinishInflate calls, so it is null before inflation
     * finishes.
     */
    private LottieAnimationView micAnimationView;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public InputPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void loadMicAnimation() {
        (FeatureFlag.LIGHT_WEIGHT_ANIMATION_DEVICE.isEnabled()
                ? LottieCompositionFactory.fromRawRes(getContext(), DrawableRawResourceIds.common_ui_input_panel_mic)
                : LottieCompositionFactory.fromAsset(getContext(), "mic.json")).addListener(this::applyMicAnimation);
        micAnimationView.removeAllAnimatorListeners();
    }

    private void runPostAction(Runnable postAction) {
        // A null post action is skipped instead of run.
        Optional.ofNullable(postAction).ifPresent(Runnable::run);
    }

    private void setupClickListeners() {
        setupMicButton();
        binding.keyboardButton.setImportantForAccessibility(
                View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        binding.homeButton.setImportantForAccessibility(
                View.IMPORTANT_FOR_ACCESSIBILITY_YES);
    }

    private void setupMicButton() {
        // The same pixel size is used for width and height, so the mic view is square and centered
        // in its container.
        int size = UiLayoutUtils.getPixelSize(getContext(), MainUiDimens.conversation_logo_default_size);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(size, size, Gravity.CENTER);

        micAnimationView = new LottieAnimationView(getContext());
        micAnimationView.setOnClickListener(this::onMicClicked);
        micAnimationView.setBackgroundResource(DrawableResources.circle_icon_ripple);
        micAnimationView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        micAnimationView.setContentDescription(getContext().getString(MainUiStrings.mic_button_description));
        // The static mic button is hidden and the animation view takes its place in micContainer.
        binding.micButton.setVisibility(GONE);
        binding.micContainer.addView(micAnimationView, layoutParams);
        loadMicAnimation();
    }

    private void startVoiceRecognition() {
        final Context context = getContext();
        // Runs on the main thread because onMicClicked posts it through mainHandler.
        MainUiUtils.dispatchTimerEvent(context, false, 0L, 6);
    }

    private void onMicClicked(final View view) {
        // The dispatch is queued, so the post action below runs first and the timer event follows
        // once this click callback returns.
        mainHandler.post(this::startVoiceRecognition);
        runPostAction(getMicClickPostAction());
    }

    private void applyMicAnimation(LottieComposition composition) {
        // A null composition leaves the view without an animation.
        if (composition == null) return;
        micAnimationView.setComposition(composition);
        // On light-weight-animation devices the composition is set but never played; other devices
        // loop it endlessly.
        if (!FeatureFlag.LIGHT_WEIGHT_ANIMATION_DEVICE.isEnabled()) {
            micAnimationView.setRepeatCount(ValueAnimator.INFINITE);
            micAnimationView.playAnimation();
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Runs after the base class finishes its own inflation, before any click can reach
        // onMicClicked.
        setupClickListeners();
    }
}
