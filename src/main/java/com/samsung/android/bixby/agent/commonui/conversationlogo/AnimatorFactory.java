/*
 * Picks the logo animator: LightWeightAnimator when the LIGHT_WEIGHT_ANIMATION_DEVICE feature flag
 * is on, otherwise the standard ConversationLogoAnimator, both built on the given binding.
 */
package com.samsung.android.bixby.agent.commonui.conversationlogo;

import android.content.Context;

import com.samsung.android.bixby.agent.common.util.device.FeatureFlag;
import com.samsung.android.bixby.agent.commonui.discover.IconLottieBinding;

public class AnimatorFactory {
    public ConversationLogoAnimator create(Context context, IconLottieBinding binding) {
        if (FeatureFlag.LIGHT_WEIGHT_ANIMATION_DEVICE.isEnabled()) {
            return new LightWeightAnimator(context, binding);
        }

        return new ConversationLogoAnimator(context, binding);
    }
}
