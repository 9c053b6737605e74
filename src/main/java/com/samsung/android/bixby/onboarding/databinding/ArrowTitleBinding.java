/*
 * Exposes an image button and a title text view from an inflated layout as fields, fixed once in
 * the constructor, so callers reach them without looking views up by id.
 */
package com.samsung.android.bixby.onboarding.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ArrowTitleBinding extends ViewDataBinding {
    public final ImageButton arrowButton;
    public final TextView title;

    protected ArrowTitleBinding(Object bindingComponent, View root, int localFieldCount, ImageButton imageButton, TextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.arrowButton = imageButton;
        this.title = textView;
    }
}
