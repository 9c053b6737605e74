/*
 * Hooks through which ConversationLogoView passes compositions and greeting, standby, listening
 * and stop events to the implementation built by ConversationLogoViewFactory.
 */
package com.samsung.android.bixby.agent.commonui.conversationlogo;

import com.airbnb.lottie.LottieComposition;
import com.samsung.android.bixby.agent.commonui.discover.IconLottieBinding;

public interface LogoAnimatorCallbacks {
    void stopAll();
    void setComposition(LottieComposition composition);
    void playGreeting();
    void showStandby();
    void bindView(IconLottieBinding binding);
    void stopAnimation();
    void startListening();
    void onGreetingEnd();
    void onStandbyEnd();
}
