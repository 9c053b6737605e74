/*
 * Holds the three views of the authorization screen as final fields. A subclass maps them from the
 * layout and passes them to the constructor, which stores them as given; no variables are declared
 * here.
 */
package com.samsung.android.bixby.agent.mainui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Authorization screen: the flex content container, the message and the progress bar.
 */
public abstract class FlexAuthorizationBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout flexContainer;

    @NonNull
    public final TextView messageView;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * _localFieldCount is passed to ViewDataBinding as the number of observed fields;
     * ProgressResponseBindingImpl passes 0.
     */
    protected FlexAuthorizationBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout flexContainer, TextView messageView, ProgressBar progressBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flexContainer = flexContainer;
        this.messageView = messageView;
        this.progressBar = progressBar;
    }
}
