/*
 * Switches the full logo's Lottie layers between conversation phases by setting visibility, alpha
 * and playback on views of one shared binding. The default and high layers move as a pair: every
 * method here that shows them also plays both, with the default layer opaque or transparent as the
 * phase needs and the high layer transparent, since ConversationLogoAnimator.setWidthOfIndicator
 * later sets its alpha from the indicator width. The processing layer takes over in showStandby
 * and stopAnimation. playGreeting hides every layer, and setComposition then brings back only the
 * logo layer to play alone.
 */
package com.samsung.android.bixby.agent.commonui.conversationlogo;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.model.KeyPath;
import com.samsung.android.bixby.agent.commonui.discover.IconLottieBinding;

public class FullConversationLogoView implements LogoAnimatorCallbacks {

    private final IconLottieBinding binding;

    public FullConversationLogoView(IconLottieBinding binding) {
        this.binding = binding;
    }

    /**
     * The "**" key path matches every layer, and SRC_ATOP keeps each layer's own alpha, so shapes
     * keep their outlines but are drawn gray.
     */
    private void applyColorFilter(LottieAnimationView lottieView) {
        lottieView.addValueCallback(new KeyPath("**"), LottieProperty.COLOR_FILTER,
                frameInfo -> new PorterDuffColorFilter(Color.GRAY, PorterDuff.Mode.SRC_ATOP));
    }

    @Override
    public void stopAll() {
        // Restores the listening look from any earlier state: container and both listening layers
        // visible, default opaque, high transparent, and both playing.
        binding.lottieContainer.setVisibility(View.VISIBLE);
        binding.defaultLottie.setVisibility(View.VISIBLE);
        binding.highLottie.setVisibility(View.VISIBLE);
        binding.defaultLottie.setAlpha(1f);
        binding.highLottie.setAlpha(0f);
        binding.defaultLottie.playAnimation();
        binding.highLottie.playAnimation();
    }

    @Override
    public void setComposition(LottieComposition lottieComposition) {
        binding.logoLottie.setVisibility(View.VISIBLE);
        binding.logoLottie.setProgress(0.0f);
        binding.logoLottie.setFrame(0);
        binding.logoLottie.setComposition(lottieComposition);
        binding.logoLottie.playAnimation();
    }

    @Override
    public void playGreeting() {
        // Hides every layer and clears the logo layer's view animation, so nothing from the
        // previous phase shows; setComposition makes the logo layer visible again.
        binding.lottieContainer.setVisibility(View.GONE);
        binding.defaultLottie.setVisibility(View.GONE);
        binding.highLottie.setVisibility(View.GONE);
        binding.processingLottie.setVisibility(View.GONE);
        binding.logoLottie.clearAnimation();
        binding.logoLottie.setVisibility(View.GONE);
    }

    @Override
    public void showStandby() {
        // Only shows and starts the processing layer; the default and high layers keep whatever
        // visibility and alpha they had.
        binding.lottieContainer.setVisibility(View.VISIBLE);
        binding.processingLottie.setVisibility(View.VISIBLE);
        binding.processingLottie.playAnimation();
    }

    @Override
    public void bindView(IconLottieBinding boundingBinding) {
        // Works on the binding passed in rather than the field, so the tint goes to whichever
        // binding the caller supplies.
        applyColorFilter(boundingBinding.logoLottie);
        applyColorFilter(boundingBinding.defaultLottie);
        applyColorFilter(boundingBinding.highLottie);
        applyColorFilter(boundingBinding.processingLottie);
        // The background color has to be set first: it gives each view a background drawable,
        // which the following lines then screen with gray.
        boundingBinding.defaultLottie.setBackgroundColor(Color.parseColor("#4DFAFAFA"));
        boundingBinding.highLottie.setBackgroundColor(Color.parseColor("#4DFAFAFA"));
        boundingBinding.processingLottie.setBackgroundColor(Color.parseColor("#4DFAFAFA"));
        boundingBinding.defaultLottie.getBackground().setColorFilter(new PorterDuffColorFilter(Color.GRAY, PorterDuff.Mode.SCREEN));
        boundingBinding.highLottie.getBackground().setColorFilter(new PorterDuffColorFilter(Color.GRAY, PorterDuff.Mode.SCREEN));
        boundingBinding.processingLottie.getBackground().setColorFilter(new PorterDuffColorFilter(Color.GRAY, PorterDuff.Mode.SCREEN));
    }

    @Override
    public void stopAnimation() {
        // Switches to the processing look without starting or stopping any playback: listening
        // layers gone, processing layer visible and opaque.
        binding.lottieContainer.setVisibility(View.VISIBLE);
        binding.processingLottie.setAlpha(1f);
        binding.processingLottie.setVisibility(View.VISIBLE);
        binding.defaultLottie.setVisibility(View.GONE);
        binding.highLottie.setVisibility(View.GONE);
        binding.processingLottie.setAlpha(1f);
    }

    @Override
    public void startListening() {
        // The processing layer is cancelled and made transparent but stays visible.
        binding.processingLottie.cancelAnimation();
        binding.processingLottie.setAlpha(0f);
        binding.defaultLottie.playAnimation();
        binding.defaultLottie.setAlpha(1f);
        binding.highLottie.playAnimation();
        // The high layer starts transparent; ConversationLogoAnimator.setWidthOfIndicator raises
        // its alpha as the indicator widens.
        binding.highLottie.setAlpha(0f);
    }

    @Override
    public void onGreetingEnd() {
        binding.lottieContainer.setVisibility(View.VISIBLE);
        binding.defaultLottie.setVisibility(View.VISIBLE);
        binding.highLottie.setVisibility(View.VISIBLE);
        // Both start transparent so a later fade can bring them in, such as
        // ConversationLogoAnimator's fade-in of the default layer from 0 to 1.
        binding.defaultLottie.setAlpha(0f);
        binding.highLottie.setAlpha(0f);
        binding.defaultLottie.playAnimation();
        binding.highLottie.playAnimation();
    }

    @Override
    public void onStandbyEnd() {
        // Unlike stopAll, leaves the container's visibility as it is.
        binding.defaultLottie.setVisibility(View.VISIBLE);
        binding.highLottie.setVisibility(View.VISIBLE);
        binding.defaultLottie.setAlpha(1f);
        binding.highLottie.setAlpha(0f);
        binding.defaultLottie.playAnimation();
        binding.highLottie.playAnimation();
    }
}
