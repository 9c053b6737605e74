/*
 * Abstract binding shared by the result and standby layouts, so callers can drive either through
 * one type. ResultLayoutBindingImpl and StandbyLayoutBindingImpl each pass the views their layout
 * has and null for the rest, and the two layouts put different views behind some of the same
 * fields. All fields are final and set once in the constructor.
 */
package com.samsung.android.bixby.agent.mainui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.samsung.android.bixby.agent.commonui.conversationlogo.ConversationLogoView;
import com.samsung.android.bixby.agent.mainui.view.widget.MultiLineStreamingTextView;

public abstract class StreamingLayoutBinding extends ViewDataBinding {
    /**
     * Null for the standby layout, as are bottomWrapper, streamingText, listeningAnimation,
     * listeningLogoView and lessContainer.
     */
    public final RelativeLayout mainLayout;
    public final ImageView closeButton;
    public final ConversationLogoView logoView;
    public final RelativeLayout bottomWrapper;
    /**
     * Holds quick_command_index_text in both layouts, while quickCommandIndexText holds
     * result_text_view.
     */
    public final TextView resultText;
    public final TextView quickCommandIndexText;
    /**
     * Null for the result layout; for standby it is the standby_layout animation.
     */
    public final LottieAnimationView greetingAnimation;
    public final MultiLineStreamingTextView streamingText;
    /**
     * In the result layout this holds wakeup_less_greeting_view, and listeningLogoView holds
     * wakeup_less_listening_view.
     */
    public final LottieAnimationView listeningAnimation;
    public final ConversationLogoView listeningLogoView;
    public final RelativeLayout lessContainer;

    protected StreamingLayoutBinding(Object bindingComponent, View _root, int _localFieldCount, RelativeLayout mainLayout, ImageView closeButton, ConversationLogoView logoView, RelativeLayout bottomWrapper, TextView resultText, TextView quickCommandIndexText, LottieAnimationView greetingAnimation, MultiLineStreamingTextView streamingText, LottieAnimationView listeningAnimation, ConversationLogoView listeningLogoView, RelativeLayout lessContainer) {
        super(bindingComponent, _root, _localFieldCount);
        this.mainLayout = mainLayout;
        this.closeButton = closeButton;
        this.logoView = logoView;
        this.bottomWrapper = bottomWrapper;
        this.resultText = resultText;
        this.quickCommandIndexText = quickCommandIndexText;
        this.greetingAnimation = greetingAnimation;
        this.streamingText = streamingText;
        this.listeningAnimation = listeningAnimation;
        this.listeningLogoView = listeningLogoView;
        this.lessContainer = lessContainer;
    }
}
