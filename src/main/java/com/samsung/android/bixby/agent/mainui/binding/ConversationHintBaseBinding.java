/*
 * Holds final references to the views of the conversation hint layout, set once by the subclass
 * constructor from its slot array. One of them, discoverView, is a nested ContentGuideBinding
 * rather than a view, so callers reach its views through that binding.
 */
package com.samsung.android.bixby.agent.mainui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.bixby.agent.mainui.view.conversation.ConversationHintView;

public abstract class ConversationHintBaseBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final ConversationHintView hintView;
    @NonNull
    public final ContentGuideBinding discoverView;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final TextView mainTitle;

    /**
     * _localFieldCount tells the library how many watched fields the subclass tracks;
     * ConversationHintBinding passes 1, for discoverView.
     */
    protected ConversationHintBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout container, ConversationHintView hintView, ContentGuideBinding discoverView
        , LinearLayout contentLayout, TextView mainTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.hintView = hintView;
        this.discoverView = discoverView;
        this.contentLayout = contentLayout;
        this.mainTitle = mainTitle;
    }
}
