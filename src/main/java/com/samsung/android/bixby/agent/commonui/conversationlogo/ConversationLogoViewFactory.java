/*
 * Returns the lightweight logo view when the lightweight-animation feature flag is on, otherwise
 * the full one; both drive the given binding.
 */
package com.samsung.android.bixby.agent.commonui.conversationlogo;

import com.samsung.android.bixby.agent.common.util.device.FeatureFlag;
import com.samsung.android.bixby.agent.commonui.discover.IconLottieBinding;

public class ConversationLogoViewFactory {
    public LogoAnimatorCallbacks create(IconLottieBinding boundingBinding) {
        if (FeatureFlag.LIGHT_WEIGHT_ANIMATION_DEVICE.isEnabled()) return new LightweightConversationLogoView(boundingBinding);
        return new FullConversationLogoView(boundingBinding);
    }
}
