/*
 * Exposes the five views of an unlock message layout as final fields and carries one bound
 * variable, a BixbyWindow controller. Unlike an inflate factory, bind wraps a view that is already
 * inflated. It passes DataBindingUtil's default component to bindWithComponent, which has
 * ViewDataBinding bind the view against LayoutResourceIds.unlock_message_main and casts the
 * result. The concrete subclass implements setController, reads the protected controller field
 * during binding and rebinds when it changes.
 */
package com.samsung.android.bixby.agent.mainui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.bixby.agent.mainui.LayoutResourceIds;
import com.samsung.android.bixby.agent.mainui.window.BixbyWindow;
import com.samsung.android.bixby.agent.mainui.window.unlock.InputPanel;

public abstract class UnlockMessageMainBinding extends ViewDataBinding {
    public final TextView goToSettingsButton;
    public final InputPanel inputPanel;
    public final FrameLayout inputPanelLayout;
    public final RelativeLayout rootLayout;
    public final TextView unlockTextView;
    /**
     * Written through setController and read when bindings run. It stays null until a controller
     * is set.
     */
    protected BixbyWindow controller;

    protected UnlockMessageMainBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView goToSettingsButton, InputPanel inputPanel, FrameLayout inputPanelLayout, RelativeLayout rootLayout, TextView unlockTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.goToSettingsButton = goToSettingsButton;
        this.inputPanel = inputPanel;
        this.inputPanelLayout = inputPanelLayout;
        this.rootLayout = rootLayout;
        this.unlockTextView = unlockTextView;
    }

    public static UnlockMessageMainBinding bind(View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static UnlockMessageMainBinding bindWithComponent(View view, Object localDataBindingComponent) {
        return (UnlockMessageMainBinding) ViewDataBinding.bind(localDataBindingComponent, view, LayoutResourceIds.unlock_message_main);
    }

    public abstract void setController(BixbyWindow controller);
}
