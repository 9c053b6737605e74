/*
 * Declares the binding type for a preferred-capsule tool tip row. It holds the ToolTipItem that
 * the layout reads and offers static inflate helpers. Both helpers inflate
 * R.layout.assistanthome_preferred_capsule_tool_tip_item through ViewDataBinding.inflateInternal
 * and cast the result to this type.
 */
package com.samsung.android.bixby.assistanthome.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.bixby.assistanthome.R;

/**
 * Layout binding base class for tool tip text for preferred capsules.
 */
public abstract class CapsuleToolTipItemBinding extends ViewDataBinding {
    // Bindings
    protected com.samsung.android.bixby.assistanthome.marketplace.preferredcapsule.items.ToolTipItem toolTip;

    protected CapsuleToolTipItemBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @NonNull
    public static CapsuleToolTipItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with the default component set through
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CapsuleToolTipItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot behaves as for LayoutInflater: when true, the inflated view is added to
        // root.
        return (CapsuleToolTipItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.assistanthome_preferred_capsule_tool_tip_item, root, attachToRoot, component);
    }
}
