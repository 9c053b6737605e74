/*
 * Exposes the wear screen's FrameLayout container as a typed field and inflates its layout through
 * the data-binding runtime, leaving the concrete subclass to resolve the view.
 */
package com.samsung.android.bixby.onboarding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.bixby.onboarding.R;

public abstract class WearSimpleFragmentActivityBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout fragment;

    public WearSimpleFragmentActivityBinding(Object _bindingComponent, View _root,
        int _localFieldCount, FrameLayout fragment) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragment = fragment;
    }

    @NonNull
    public static WearSimpleFragmentActivityBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Uses the default binding component from DataBindingUtil.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static WearSimpleFragmentActivityBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflated with no parent and not attached, so the caller places the returned root itself.
        return ViewDataBinding.<WearSimpleFragmentActivityBinding>inflateInternal(
                inflater, R.layout.wear_simple_fragment_activity, null, false, bindingComponent);
    }
}
