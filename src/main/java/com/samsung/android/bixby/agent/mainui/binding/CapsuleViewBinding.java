/*
 * Exposes the root FrameLayout, the capsule dialog view and its card view of one layout as final
 * fields, and inflates that layout through two static factories. inflate supplies
 * DataBindingUtil's default component to inflateWithComponent. That method has ViewDataBinding
 * inflate LayoutResourceIds.capsule_view and casts the returned binding to this type.
 */
package com.samsung.android.bixby.agent.mainui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.bixby.agent.mainui.LayoutResourceIds;
import com.samsung.android.bixby.agent.mainui.view.capsule.CapsuleDialogView;

public abstract class CapsuleViewBinding extends ViewDataBinding {
    public final FrameLayout rootLayout;
    public final CapsuleDialogView capsuleDialogView;
    public final CardView capsuleCardView;

    protected CapsuleViewBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout rootLayout, CapsuleDialogView capsuleDialogView, CardView capsuleCardView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.capsuleDialogView = capsuleDialogView;
        this.capsuleCardView = capsuleCardView;
    }

    public static CapsuleViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CapsuleViewBinding inflateWithComponent(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object localDataBindingComponent) {
        return (CapsuleViewBinding) ViewDataBinding.inflateInternal(inflater, LayoutResourceIds.capsule_view, root, attachToRoot, localDataBindingComponent);
    }

}
