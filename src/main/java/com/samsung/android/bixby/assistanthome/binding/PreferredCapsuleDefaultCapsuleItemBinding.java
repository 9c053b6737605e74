/*
 * Abstract base binding for the preferred capsule screen's default-capsule item layout. It
 * declares the item field the concrete subclass binds, and inflates that layout through the data
 * binding runtime.
 */
package com.samsung.android.bixby.assistanthome.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.bixby.assistanthome.LayoutIds;
import com.samsung.android.bixby.assistanthome.marketplace.preferredcapsule.items.DefaultCapsuleItem;

public abstract class PreferredCapsuleDefaultCapsuleItemBinding extends ViewDataBinding {
    public static PreferredCapsuleDefaultCapsuleItemBinding inflate(final LayoutInflater inflater,
            final ViewGroup parent, final boolean attachToParent) {
        // Uses the default DataBindingComponent so callers need not supply one.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PreferredCapsuleDefaultCapsuleItemBinding inflate(final LayoutInflater inflater,
            final ViewGroup parent, final boolean attachToParent, final Object component) {
        // inflateInternal creates the binding generated for this layout id, and the result is cast
        // to this base type.
        return (PreferredCapsuleDefaultCapsuleItemBinding) ViewDataBinding.inflateInternal(inflater,
                LayoutIds.assistanthome_preferred_capsule_default_capsule_item, parent, attachToParent,
                component);
    }

    protected DefaultCapsuleItem item;

    protected PreferredCapsuleDefaultCapsuleItemBinding(final Object bindingComponent, final View root, final int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
