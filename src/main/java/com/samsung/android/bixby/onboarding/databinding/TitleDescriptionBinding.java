/*
 * Holds the title and description text views of one row as final fields, stored once by the
 * constructor from views the generated subclass resolves.
 */
package com.samsung.android.bixby.onboarding.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Sensitive permissions row: title and description.
 */
public abstract class TitleDescriptionBinding extends ViewDataBinding {
    @NonNull
    public final TextView description;

    @NonNull
    public final TextView title;

    protected TitleDescriptionBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView description, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.description = description;
        this.title = title;
    }
}
