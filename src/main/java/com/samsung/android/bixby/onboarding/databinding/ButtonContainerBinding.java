/*
 * Base binding that holds the bottom navigation's next button and label as final fields, each set
 * once by the constructor.
 */
package com.samsung.android.bixby.onboarding.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Bottom navigation of the guide screens: a next button that holds its label.
 */
public abstract class ButtonContainerBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout nextButton;

    @NonNull
    public final TextView nextLabel;

    /**
     * The int goes to ViewDataBinding as the observed-field count; ButtonContainerBindingImpl
     * passes 0.
     */
    protected ButtonContainerBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout nextButton, TextView nextLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nextButton = nextButton;
        this.nextLabel = nextLabel;
    }
}
