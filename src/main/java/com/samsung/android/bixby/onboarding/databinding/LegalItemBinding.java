/*
 * Exposes the notice's icon and text views as final fields, stored once by the constructor from
 * views the generated subclass resolves; TermsItemBinding keeps a binding of this type for its
 * included notice.
 */
package com.samsung.android.bixby.onboarding.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Terms notice: a legal icon beside the description that carries the terms links.
 */
public abstract class LegalItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView description;

    @NonNull
    public final ImageView legalIcon;

    protected LegalItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView description, ImageView legalIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.description = description;
        this.legalIcon = legalIcon;
    }
}
