/*
 * Holds the four views of one terms-list row, an arrow image, a checkbox, a detail text and a
 * title, as public final fields set once by the constructor from OnboardingTncItemBindingImpl's
 * mapped array.
 */
package com.samsung.android.bixby.onboarding.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.ViewDataBinding;

public abstract class OnboardingTncItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView arrowButton;

    @NonNull
    public final AppCompatCheckBox checkbox;

    @NonNull
    public final TextView detail;

    @NonNull
    public final TextView title;

    /**
     * Arguments come alphabetically; the implementation draws them from slots 4, 1, 3 and 2.
     */
    public OnboardingTncItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView arrowButton,
            AppCompatCheckBox checkbox,
            TextView detail,
            TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.arrowButton = arrowButton;
        this.checkbox = checkbox;
        this.detail = detail;
        this.title = title;
    }
}
