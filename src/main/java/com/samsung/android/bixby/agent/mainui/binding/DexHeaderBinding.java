/*
 * Abstract binding for the Dex header layout that holds its close and up buttons, the divider and
 * the root ConstraintLayout as final fields. DexHeaderBindingImpl fills every one of them from its
 * bindings array.
 */
package com.samsung.android.bixby.agent.mainui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class DexHeaderBinding extends ViewDataBinding {
    public final ImageView closeButton;
    public final ConstraintLayout rootLayout;
    public final View headerDivider;
    public final ImageView upButton;

    protected DexHeaderBinding(Object bindingComponent, View _root, int _localFieldCount, ImageView closeButton, ConstraintLayout rootLayout, View headerDivider, ImageView upButton) {
        super(bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.rootLayout = rootLayout;
        this.headerDivider = headerDivider;
        this.upButton = upButton;
    }
}
