/*
 * Exposes the service list container of one layout as a final field, and offers static factories
 * that inflate that layout. inflate passes DataBindingUtil's default component to
 * inflateWithComponent. That method has ViewDataBinding inflate
 * LayoutResourceIds.understanding_service_list_layout and casts the returned binding to this type.
 */
package com.samsung.android.bixby.agent.mainui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.bixby.agent.mainui.LayoutResourceIds;

public abstract class UnderstandingServiceListBinding extends ViewDataBinding {
    public final LinearLayout serviceList;

    protected UnderstandingServiceListBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout serviceList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.serviceList = serviceList;
    }

    public static UnderstandingServiceListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static UnderstandingServiceListBinding inflateWithComponent(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object localDataBindingComponent) {
        return (UnderstandingServiceListBinding) ViewDataBinding.inflateInternal(inflater, LayoutResourceIds.understanding_service_list_layout, root, attachToRoot, localDataBindingComponent);
    }

}
