/*
 * Holds typed references to the five views of an action center layout, so callers reach them as
 * fields instead of looking them up by id. A subclass that maps the layout passes the views in.
 * The constructor gives the binding component, root and observed-field count to ViewDataBinding,
 * then stores each view in a final field.
 */
package com.samsung.android.bixby.agent.mainui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.bixby.agent.mainui.view.actioncenter.ActionCenterView;

public abstract class ActionCenterBinding extends ViewDataBinding {
    public final ActionCenterView actionCenterView;
    public final ConstraintLayout contentLayout;
    public final FrameLayout frameLayout;
    public final ProgressBar progressBar;
    public final TextView statusText;

    protected ActionCenterBinding(Object _bindingComponent, View _root, int _localFieldCount, ActionCenterView actionCenterView, ConstraintLayout contentLayout, FrameLayout frameLayout, ProgressBar progressBar, TextView statusText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionCenterView = actionCenterView;
        this.contentLayout = contentLayout;
        this.frameLayout = frameLayout;
        this.progressBar = progressBar;
        this.statusText = statusText;
    }

}
