/*
 * Exposes the capsule lock text and close button of one layout as final fields, and offers static
 * factories that inflate that layout. inflate passes DataBindingUtil's default component to
 * inflateWithComponent. That method has ViewDataBinding inflate
 * LayoutResourceIds.capsule_lock_view_layout and casts the returned binding to this type.
 */
package com.samsung.android.bixby.agent.mainui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.bixby.agent.mainui.LayoutResourceIds;

public abstract class CapsuleLockViewBinding extends ViewDataBinding {
    public final TextView capsuleLockText;
    public final ImageView closeButton;

    protected CapsuleLockViewBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView capsuleLockText, ImageView closeButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.capsuleLockText = capsuleLockText;
        this.closeButton = closeButton;
    }

    public static CapsuleLockViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CapsuleLockViewBinding inflateWithComponent(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object localDataBindingComponent) {
        return (CapsuleLockViewBinding) ViewDataBinding.inflateInternal(inflater, LayoutResourceIds.capsule_lock_view_layout, root, attachToRoot, localDataBindingComponent);
    }

}
