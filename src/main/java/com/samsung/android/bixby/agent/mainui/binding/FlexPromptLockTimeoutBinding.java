/*
 * Exposes the root RelativeLayout and timeout text of one layout as final fields, and offers
 * static factories that inflate that layout. inflate passes DataBindingUtil's default component to
 * inflateWithComponent. That method has ViewDataBinding inflate
 * LayoutResourceIds.flex_prompt_lock_timeout_view and casts the returned binding to this type.
 */
package com.samsung.android.bixby.agent.mainui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.bixby.agent.mainui.LayoutResourceIds;

public abstract class FlexPromptLockTimeoutBinding extends ViewDataBinding {
    public final RelativeLayout rootLayout;
    public final TextView timeoutText;

    protected FlexPromptLockTimeoutBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout rootLayout, TextView timeoutText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.timeoutText = timeoutText;
    }

    public static FlexPromptLockTimeoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FlexPromptLockTimeoutBinding inflateWithComponent(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object localDataBindingComponent) {
        return (FlexPromptLockTimeoutBinding) ViewDataBinding.inflateInternal(inflater, LayoutResourceIds.flex_prompt_lock_timeout_view, root, attachToRoot, localDataBindingComponent);
    }

}
