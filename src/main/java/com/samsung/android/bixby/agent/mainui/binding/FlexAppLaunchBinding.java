/*
 * Exposes the root RelativeLayout and message text of one layout as final fields, and inflates
 * that layout through static factories. inflate supplies DataBindingUtil's default component to
 * inflateWithComponent. That method has ViewDataBinding inflate
 * LayoutResourceIds.flex_app_launch_view and casts the returned binding to this type.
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

public abstract class FlexAppLaunchBinding extends ViewDataBinding {
    public final RelativeLayout rootLayout;
    public final TextView messageText;

    protected FlexAppLaunchBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout rootLayout, TextView messageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.messageText = messageText;
    }

    public static FlexAppLaunchBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FlexAppLaunchBinding inflateWithComponent(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object localDataBindingComponent) {
        return (FlexAppLaunchBinding) ViewDataBinding.inflateInternal(inflater, LayoutResourceIds.flex_app_launch_view, root, attachToRoot, localDataBindingComponent);
    }

}
