/*
 * Exposes the views of the terms section with a check box as final fields: the check box, its
 * container, an icon and a title. termsView is a binding for the included notice layout rather
 * than a view, so callers reach the notice's views through termsView's own fields.
 */
package com.samsung.android.bixby.onboarding.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Terms for Turkey: the terms notice (an included LegalItemBinding), then a check box row.
 */
public abstract class TermsItemBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout checkboxContainer;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final CheckBox termsCheckBox;

    @NonNull
    public final LegalItemBinding termsView;

    @NonNull
    public final TextView title;

    protected TermsItemBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout checkboxContainer, ImageView icon, CheckBox termsCheckBox, LegalItemBinding termsView, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkboxContainer = checkboxContainer;
        this.icon = icon;
        this.termsCheckBox = termsCheckBox;
        this.termsView = termsView;
        this.title = title;
    }
}
