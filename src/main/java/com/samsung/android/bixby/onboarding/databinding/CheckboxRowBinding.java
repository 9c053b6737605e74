/*
 * Gives typed access to the views of a checkbox row: an arrow button, a checkbox, its containing
 * relative layout and a title, all assigned once by the constructor. The implementing class passes
 * them in slot order 1, 3, 2, 4, so the parameter order here must stay as it is.
 */
package com.samsung.android.bixby.onboarding.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class CheckboxRowBinding extends ViewDataBinding {
    public final ImageButton arrowButton;
    public final CheckBox checkBox;
    public final RelativeLayout checkboxContainer;
    public final TextView title;

    protected CheckboxRowBinding(Object bindingComponent, View root, int localFieldCount, ImageButton imageButton, CheckBox checkBox2, RelativeLayout relativeLayout, TextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.arrowButton = imageButton;
        this.checkBox = checkBox2;
        this.checkboxContainer = relativeLayout;
        this.title = textView;
    }
}
