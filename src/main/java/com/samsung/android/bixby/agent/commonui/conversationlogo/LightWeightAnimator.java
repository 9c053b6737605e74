/*
 * Animator for light-weight devices. It replaces the base fade-out with a 150 ms linear fade of
 * defaultLottie from opaque to transparent and inherits everything else from
 * ConversationLogoAnimator.
 */
package com.samsung.android.bixby.agent.commonui.conversationlogo;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;

import com.samsung.android.bixby.agent.commonui.discover.IconLottieBinding;

public class LightWeightAnimator extends ConversationLogoAnimator {
    public LightWeightAnimator(Context context, IconLottieBinding binding) {
        super(context, binding);
    }

    private void applyAlpha(ValueAnimator logoFadeOut,
                            ValueAnimator updatedAnimator) {
        // The alpha comes from the fade's own animated value, going from 1 to 0.
        binding.defaultLottie.setAlpha((float) logoFadeOut.getAnimatedValue());
    }

    @Override
    public ValueAnimator createFadeOutAnimator() {
        ValueAnimator logoFadeOut = ValueAnimator.ofFloat(1.0f, 0.0f);
        logoFadeOut.setDuration(150);
        logoFadeOut.setInterpolator(LINEAR_INTERPOLATOR);
        logoFadeOut.addUpdateListener(animator -> applyAlpha(logoFadeOut, animator));
        logoFadeOut.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Once the logo is fully transparent, its Lottie playback is stopped as well.
                binding.defaultLottie.cancelAnimation();
            }
        });

        return logoFadeOut;
    }
}
