/*
 * Exposes the icon, title and description views of one row as final fields. The generated subclass
 * looks each view up by id and passes it to the constructor, which stores it once, so callers
 * reach the views without searching the tree.
 */
package com.samsung.android.bixby.onboarding.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * One permission row: icon, title and description.
 */
public abstract class IconTextItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView description;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView title;

    protected IconTextItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView description, ImageView icon, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.description = description;
        this.icon = icon;
        this.title = title;
    }
}
