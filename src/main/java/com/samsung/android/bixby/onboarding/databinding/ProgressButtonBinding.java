/*
 * Exposes a button, its relative-layout container and a progress bar as fields assigned once in
 * the constructor. The greeting and detail bindings both hold an instance of it for their bottom
 * navigation, which they reach through its button and progress fields.
 */
package com.samsung.android.bixby.onboarding.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.SeslProgressBar;
import androidx.databinding.ViewDataBinding;

public abstract class ProgressButtonBinding extends ViewDataBinding {
    public final Button button;
    public final RelativeLayout container;
    public final SeslProgressBar progress;

    protected ProgressButtonBinding(Object bindingComponent, View root, int localFieldCount, Button button2, RelativeLayout relativeLayout, SeslProgressBar seslProgressBar) {
        super(bindingComponent, root, localFieldCount);
        this.button = button2;
        this.container = relativeLayout;
        this.progress = seslProgressBar;
    }
}
