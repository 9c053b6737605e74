/*
 * Supplies the placeholder BaseView for ViewId.NONE. It is bound to ViewController.DEFAULT and an
 * empty FlexWindow, its pause and resume hooks do nothing, and it creates no view.
 */
package com.samsung.android.bixby.agent.mainui.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.samsung.android.bixby.agent.mainui.common.bixbywindow.FlexWindow;

/**
 * "NONE" view used for default view
 */
public class EmptyView extends BaseView {
    public EmptyView(final Context context) {
        super(context, ViewController.DEFAULT, FlexWindow.createEmpty(context));
    }

    @Override
    public ViewId getViewId() {
        return ViewId.NONE;
    }

    @Override
    public View createView(final LayoutInflater layoutInflater) {
        // Returns null, so any caller that adds the created view to a container receives null for
        // this view.
        return null;
    }

    @Override
    public void prepareForPause() {
        // Do nothing
    }

    @Override
    public View getCreatedView() {
        return null;
    }

    @Override
    public void afterResume() {
        // Do nothing
    }
}
