/*
 * Abstract data binding exposing fourteen views of the conversation progress screen. These are the
 * logo area, a scrollable content area with description and step text, a "hi Bixby" container,
 * three progress icons and a Lottie completion animation. The implementing binding finds each view
 * by id and passes it to the constructor, which stores it in a public final field. Callers then
 * change these views directly, because the binding has no variables.
 */
package com.samsung.android.bixby.agent.commonui.discover;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.samsung.android.bixby.agent.commonui.conversationlogo.ConversationLogoView;

public abstract class ConversationProgressBinding extends ViewDataBinding {
    /**
     * Receives the view with id content, not a view with a matching layout id.
     */
    public final RelativeLayout contentLayout;
    public final ScrollView contentScroll;
    public final ConversationLogoView conversationLogoView;
    public final RelativeLayout conversationLogoContainer;
    public final TextView descriptionText;
    public final LottieAnimationView doneAnimation;
    public final TextView hiBixbyText;
    public final RelativeLayout hiBixbyContainer;
    public final RelativeLayout iconContainer;
    /**
     * Together with the two fields that follow, holds the views with ids icon_progress_first,
     * icon_progress_second and icon_progress_third, inside progressLayout.
     */
    public final ImageView firstIconProgress;
    public final ImageView secondIconProgress;
    public final ImageView thirdIconProgress;
    /**
     * Receives the view with id progress, which contains the three progress icons.
     */
    public final LinearLayout progressLayout;
    public final TextView stepText;

    /**
     * Parameters are positional, so swapping two views of the same type, such as two
     * RelativeLayouts, would compile but wire the wrong views.
     */
    protected ConversationProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                          RelativeLayout contentLayout, ScrollView contentScroll, ConversationLogoView conversationLogoView,
                                          RelativeLayout conversationLogoContainer, TextView descriptionText, LottieAnimationView doneAnimation,
                                          TextView hiBixbyText, RelativeLayout hiBixbyContainer, RelativeLayout iconContainer,
                                          ImageView firstIconProgress, ImageView secondIconProgress, ImageView thirdIconProgress,
                                          LinearLayout progressLayout, TextView stepText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.contentScroll = contentScroll;
        this.conversationLogoView = conversationLogoView;
        this.conversationLogoContainer = conversationLogoContainer;
        this.descriptionText = descriptionText;
        this.doneAnimation = doneAnimation;
        this.hiBixbyText = hiBixbyText;
        this.hiBixbyContainer = hiBixbyContainer;
        this.iconContainer = iconContainer;
        this.firstIconProgress = firstIconProgress;
        this.secondIconProgress = secondIconProgress;
        this.thirdIconProgress = thirdIconProgress;
        this.progressLayout = progressLayout;
        this.stepText = stepText;
    }
}
