/*
 * Abstract binding for the conversation layout that gives typed, final access to its views,
 * including the header stub. A subclass maps the layout and hands each view to the constructor.
 * The inflate helpers resolve that subclass through ViewDataBinding.inflateInternal, using the
 * conversation layout id.
 */
package com.samsung.android.bixby.agent.mainui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.samsung.android.bixby.agent.mainui.LayoutResourceIds;
import com.samsung.android.bixby.agent.mainui.view.actioncenter.ActionCenterView;
import com.samsung.android.bixby.agent.mainui.view.conversation.InputPanel;
import com.samsung.android.bixby.agent.mainui.view.widget.MultiLineStreamingTextView;

public abstract class ConversationViewBinding extends ViewDataBinding {
    public final ActionCenterView actionCenterView;
    public final FrameLayout bottomLayout;
    public final RelativeLayout contentLayout;
    public final InputPanel inputPanel;
    public final View root;
    public final FrameLayout panelLayout;
    public final MultiLineStreamingTextView streamingText;
    /**
     * Held through a ViewStubProxy, so the header's view and binding exist only after the stub has
     * been inflated.
     */
    public final ViewStubProxy headerBinding;

    /**
     * The arguments arrive in a different order from the field declarations; each one is stored in
     * the field of the same name. _localFieldCount tells the base class how many observable fields
     * to track.
     */
    protected ConversationViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
        View root, ViewStubProxy headerBinding, ActionCenterView actionCenterView,
        InputPanel inputPanel, FrameLayout panelLayout, RelativeLayout contentLayout,
        MultiLineStreamingTextView streamingText, FrameLayout bottomLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.headerBinding = headerBinding;
        this.actionCenterView = actionCenterView;
        this.inputPanel = inputPanel;
        this.panelLayout = panelLayout;
        this.contentLayout = contentLayout;
        this.streamingText = streamingText;
        this.bottomLayout = bottomLayout;
    }

    public static ConversationViewBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        // Falls back to the default component registered with DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ConversationViewBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object component) {
        // The cast relies on the conversation layout id mapping to a subclass of this type; any
        // other mapping throws ClassCastException.
        return (ConversationViewBinding) ViewDataBinding.inflateInternal(inflater, LayoutResourceIds.conversation_view, root, attachToRoot, component);
    }
}
