/*
 * Exposes the views of a checkbox entry as fields fixed in the constructor: an arrow image button,
 * a checkbox, the relative layout holding the checkbox, and a title. Because the constructor's
 * parameter order differs from the array order used by the implementing class, callers must pass
 * them in exactly this order.
 */
package com.samsung.android.bixby.onboarding.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class CheckboxItemBinding extends ViewDataBinding {
    public final ImageButton arrowButton;
    public final CheckBox checkBox;
    public final RelativeLayout checkboxContainer;
    public final TextView title;

    protected CheckboxItemBinding(Object bindingComponent, View root, int localFieldCount, ImageButton imageButton, CheckBox checkBox, RelativeLayout relativeLayout, TextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.arrowButton = imageButton;
        this.checkBox = checkBox;
        this.checkboxContainer = relativeLayout;
        this.title = textView;
    }
}
