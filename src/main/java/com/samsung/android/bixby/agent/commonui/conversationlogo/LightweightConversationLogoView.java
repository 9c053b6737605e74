/*
 * Takes the same per-phase steps as the full logo view, but with a single listening layer. The
 * high layer is never touched, and the default layer, given a drawable background and set to play
 * once in the constructor, is only shown, hidden and faded here, never started. The processing and
 * logo layers behave as in the full view. bindView tints three of the binding's layers.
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
import com.samsung.android.bixby.agent.commonui.DrawableRes;
import com.samsung.android.bixby.agent.commonui.discover.IconLottieBinding;

public class LightweightConversationLogoView implements LogoAnimatorCallbacks {

    private final IconLottieBinding binding;

    public LightweightConversationLogoView(IconLottieBinding binding) {
        this.binding = binding;
        initView();
    }

    /**
     * Runs once from the constructor, so every instance starts with this background and with the
     * default layer not looping.
     */
    private void initView() {
        LottieAnimationView defaultLottie = binding.defaultLottie;
        defaultLottie.setBackgroundResource(DrawableRes.listening_bg_033);
        defaultLottie.loop(false);
    }

    /**
     * The "**" key path matches every layer; SRC_ATOP keeps each layer's alpha and draws it gray.
     */
    private void applyColorFilter(LottieAnimationView lottieView) {
        lottieView.addValueCallback(new KeyPath("**"), LottieProperty.COLOR_FILTER,
                frameInfo -> new PorterDuffColorFilter(Color.GRAY, PorterDuff.Mode.SRC_ATOP));
    }

    @Override
    public void stopAll() {
        // Only the default layer is restored, at full opacity; nothing is played, so it shows
        // whatever frame it last held.
        binding.lottieContainer.setVisibility(View.VISIBLE);
        binding.defaultLottie.setVisibility(View.VISIBLE);
        binding.defaultLottie.setAlpha(1f);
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
        // Hides the same layers as the full view except the high layer, which this view never
        // uses.
        binding.lottieContainer.setVisibility(View.GONE);
        binding.defaultLottie.setVisibility(View.GONE);
        binding.processingLottie.setVisibility(View.GONE);
        binding.logoLottie.clearAnimation();
        binding.logoLottie.setVisibility(View.GONE);
    }

    @Override
    public void showStandby() {
        binding.lottieContainer.setVisibility(View.VISIBLE);
        binding.processingLottie.setVisibility(View.VISIBLE);
        binding.processingLottie.playAnimation();
    }

    @Override
    public void bindView(IconLottieBinding boundingBinding) {
        // Tints the logo, default and processing layers of the binding passed in; its high layer
        // is left as it is.
        applyColorFilter(boundingBinding.logoLottie);
        applyColorFilter(boundingBinding.defaultLottie);
        applyColorFilter(boundingBinding.processingLottie);
        // The background color has to come first: it gives each view a background drawable for the
        // gray screen filter below.
        boundingBinding.defaultLottie.setBackgroundColor(Color.parseColor("#4DFAFAFA"));
        boundingBinding.processingLottie.setBackgroundColor(Color.parseColor("#4DFAFAFA"));
        boundingBinding.defaultLottie.getBackground().setColorFilter(new PorterDuffColorFilter(Color.GRAY, PorterDuff.Mode.SCREEN));
        boundingBinding.processingLottie.getBackground().setColorFilter(new PorterDuffColorFilter(Color.GRAY, PorterDuff.Mode.SCREEN));
    }

    @Override
    public void stopAnimation() {
        // Same as the full view's stopAnimation, minus the high layer.
        binding.lottieContainer.setVisibility(View.VISIBLE);
        binding.processingLottie.setAlpha(1f);
        binding.processingLottie.setVisibility(View.VISIBLE);
        binding.defaultLottie.setVisibility(View.GONE);
        binding.processingLottie.setAlpha(1f);
    }

    @Override
    public void startListening() {
        binding.processingLottie.cancelAnimation();
        binding.processingLottie.setAlpha(0f);
        // Unlike the full view, the default layer is only made opaque, not played.
        binding.defaultLottie.setAlpha(1f);
    }

    @Override
    public void onGreetingEnd() {
        binding.lottieContainer.setVisibility(View.VISIBLE);
        binding.defaultLottie.setVisibility(View.VISIBLE);
        // Starts transparent so a later fade can bring it in.
        binding.defaultLottie.setAlpha(0f);
    }

    @Override
    public void onStandbyEnd() {
        // Shows the default layer opaque without touching the container or the processing layer.
        binding.defaultLottie.setVisibility(View.VISIBLE);
        binding.defaultLottie.setAlpha(1f);
    }
}
