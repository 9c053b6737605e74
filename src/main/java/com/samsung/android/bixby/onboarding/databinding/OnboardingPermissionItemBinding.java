/*
 * Holds the permission name and summary text views of one list row as final fields. The generated
 * subclass looks both up by id and passes them, with the observed-field count, to the public
 * constructor.
 */
package com.samsung.android.bixby.onboarding.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * One row of the wear permission list: the permission name and its summary.
 */
public abstract class OnboardingPermissionItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView permission;

    @NonNull
    public final TextView summary;

    public OnboardingPermissionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView permission,
            TextView summary) {
        super(_bindingComponent, _root, _localFieldCount);
        this.permission = permission;
        this.summary = summary;
    }
}
